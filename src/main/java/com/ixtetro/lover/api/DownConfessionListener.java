/*
 * Callback receiving only a result code after voting down a confession.
 */
package com.ixtetro.lover.api;

public interface DownConfessionListener {
	void onDownConfession(int resultCode);
}
