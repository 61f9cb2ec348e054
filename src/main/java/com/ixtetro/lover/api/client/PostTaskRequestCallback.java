/*
 * Reduces the reply to a post-task request to one status for PostTaskCallback.onPostTask. It gives
 * -1 from onFailure, -2 when the reply lacks a 200 status, a body or a parseable ApiResponse, 0
 * for errcode 10000, and 2 for every other errcode.
 */
package com.ixtetro.lover.api.client;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixtetro.lover.api.PostTaskCallback;
import com.ixtetro.lover.net.ApiResponse;

final class PostTaskRequestCallback extends RequestCallBack<String> {
	final TaskClient taskClient;

	private final PostTaskCallback callback;

	PostTaskRequestCallback(TaskClient taskClient, PostTaskCallback callback) {
		this.taskClient = taskClient;

		this.callback = callback;
	}

	@Override
	public void onFailure(HttpException exception, String message) {
		callback.onPostTask(-1);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		if (responseInfo.statusCode == 200 && responseInfo.result != null) {
			ApiResponse llResponse = TaskClient.parseObject(responseInfo.result, ApiResponse.class);
			if (llResponse != null) {
				if (llResponse.getErrcode() == 10000) {
					callback.onPostTask(0);
				} else {
					callback.onPostTask(2);
				}

				// Without this return, the -2 call below would also run and the callback would
				// fire twice.
				return;
			}
		}

		callback.onPostTask(-2);
	}

};
