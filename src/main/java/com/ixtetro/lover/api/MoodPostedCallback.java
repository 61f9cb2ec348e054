/*
 * Receives the status code from MoodApi.postUserMood.
 */
package com.ixtetro.lover.api;

public interface MoodPostedCallback {

	public void onMoodPosted(int errCode);
}
