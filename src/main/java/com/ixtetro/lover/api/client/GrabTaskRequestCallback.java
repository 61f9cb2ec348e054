/*
 * Converts the reply to a grab-task POST into a status for GrabTaskCallback.onGrabTask, invoked
 * once per reply. Unlike the other task callbacks, it separates four specific errcodes from the
 * generic error value.
 */
package com.ixtetro.lover.api.client;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixtetro.lover.api.GrabTaskCallback;
import com.ixtetro.lover.net.ApiResponse;

final class GrabTaskRequestCallback extends RequestCallBack<String> {
	final TaskClient taskClient;

	private final GrabTaskCallback callback;

	GrabTaskRequestCallback(TaskClient taskClient, GrabTaskCallback callback) {
		this.taskClient = taskClient;

		this.callback = callback;
	}

	@Override
	public void onFailure(HttpException exception, String message) {
		callback.onGrabTask(-1);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		if (responseInfo.statusCode == 200 && responseInfo.result != null) {
			ApiResponse llResponse = TaskClient.parseObject(responseInfo.result, ApiResponse.class);
			if (llResponse != null) {
				// Errcodes 10000 and 10201 through 10204 map to 0 and 3 through 6 in order; for
				// example, 10203 gives 5. Any other errcode gives 2, and an unparsed reply gives
				// -2.
				if (llResponse.getErrcode() == 10000) {
					callback.onGrabTask(0);
				} else if (llResponse.getErrcode() == 10201)
					callback.onGrabTask(3);
				else if (llResponse.getErrcode() == 10202)
					callback.onGrabTask(4);
				else if (llResponse.getErrcode() == 10203)
					callback.onGrabTask(5);
				else if (llResponse.getErrcode() == 10204)
					callback.onGrabTask(6);
				else {
					callback.onGrabTask(2);
				}

				return;
			}
		}

		callback.onGrabTask(-2);
	}

};
