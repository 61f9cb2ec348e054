/*
 * Callback receiving a result code and the new confession's id after posting.
 */
package com.ixtetro.lover.api;

public interface PostConfessionListener {
	void onPostConfession(int resultCode, long confessionId);
}
