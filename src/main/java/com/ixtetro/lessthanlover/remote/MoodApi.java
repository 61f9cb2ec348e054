/*
 * Sends a user's mood text through MoodClient and, only on result code 0, saves it in preferences
 * as that user's last mood before passing the result on.
 */
package com.ixtetro.lessthanlover.remote;

import com.ixtetro.lessthanlover.app.MyApplication;
import com.ixtetro.lessthanlover.storage.PreferenceHelper;
import com.ixtetro.lover.api.MoodPostedCallback;
import com.ixtetro.lover.api.client.MoodClient;
import com.ixtetro.lover.model.Feedback;

public final class MoodApi {
	private static MoodClient api = new MoodClient(MyApplication.getAppContext());
	public static void PostUserMood(final long user_id, final String content, final MoodPostedCallback callback) {
		Feedback feedback = new Feedback();
		feedback.setContent(content);
		feedback.setUser_id(user_id);
		
		api.postUserMood(feedback, new MoodPostedCallback() {
			
			@Override
			public void onMoodPosted(int resultCode) {

				if(resultCode==0)
				{
					PreferenceHelper.geSharePrefHelper().setLastMood(user_id, content);
				}
								
				// The callback receives every result code, including failures, whose text is not
				// saved.
				callback.onMoodPosted(resultCode);
			}
		});
	}

}
