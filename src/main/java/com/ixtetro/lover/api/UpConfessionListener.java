/*
 * Callback receiving only a result code after voting up a confession.
 */
package com.ixtetro.lover.api;

public interface UpConfessionListener {
	void onUpConfession(int resultCode);
}
