/*
 * Abstracts a location source that reports its result asynchronously through a LocationCallback.
 */
package com.ixtetro.lessthanlover.location;

public interface Locator {
	
	public static final String TAG = Locator.class.getName();
	
	public void locate(LocationCallback callback);
}
