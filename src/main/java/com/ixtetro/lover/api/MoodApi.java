/*
 * Declares one operation that posts a Feedback bean and reports through MoodPostedCallback.
 */
package com.ixtetro.lover.api;

import com.ixtetro.lover.model.Feedback;

public interface MoodApi {
	public void postUserMood(Feedback bean ,
			MoodPostedCallback callback);
}
