/*
 * Posts a user's mood, given as a Feedback model, to the mood endpoint and reports the outcome to
 * the callback as an integer code.
 */
package com.ixtetro.lover.api.client;

import android.content.Context;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixtetro.lover.api.MoodApi;
import com.ixtetro.lover.api.MoodPostedCallback;
import com.ixtetro.lover.model.Feedback;
import com.ixtetro.lover.net.ApiResponse;
import com.ixtetro.lover.net.NetClient;

public final class MoodClient extends BaseClient implements MoodApi {

	/**
	 * Chosen once from the enabled flag at class initialization, like the base paths of the other
	 * clients.
	 */
	private static final String MOOD_URL;
	private NetClient httpHelper;
	static {
		MOOD_URL = enabled ? (testServerUrl + "/lessthanlover/tjtt/mood") : (serverUrl + "/lessthanlover/tjtt/mood");
	}

	public MoodClient(Context context) {
		super();
		httpHelper = new NetClient(context);
		this.context = context;
	}

	@Override
	public void postUserMood(final Feedback feedback, final MoodPostedCallback callback) {
		String url = MOOD_URL + "/post_user_mood";
		// The Feedback object is handed to doPost as the whole request body; no user id or token
		// is added here.
		httpHelper.doPost(url, feedback, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException e, String s) {
				callback.onMoodPosted(-1);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (responseInfo.statusCode == 200 && responseInfo.result != null) {
					ApiResponse apiRep = parseObject(responseInfo.result, ApiResponse.class);
					if (apiRep != null) {
						// Code 10002 reports 1 and 10000 reports 0; any other code, a non-200,
						// empty or unparseable response reports -2, and transport failure -1.
						if (apiRep.getErrcode() == 10002) {
							callback.onMoodPosted(1);
						} else if (apiRep.getErrcode() == 10000) {
							callback.onMoodPosted(0);
						} else {
							callback.onMoodPosted(-2);
						}
					} else {
						callback.onMoodPosted(-2);
					}
				} else {
					callback.onMoodPosted(-2);
				}
			};
		});
	}

}
