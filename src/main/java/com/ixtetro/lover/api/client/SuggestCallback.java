/*
 * Reports the result of sending a suggestion as a single code, with no payload.
 * SchoolApiImpl.suggest builds it for each request and passes it to NetClient.doPost, which later
 * calls onFailure or onSuccess.
 */
package com.ixtetro.lover.api.client;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixtetro.lover.api.SuggestListener;
import com.ixtetro.lover.net.ApiResponse;

final class SuggestCallback extends RequestCallBack<String> {

	private final SuggestListener listener;

	final SchoolApiImpl schoolApi;

	SuggestCallback(SchoolApiImpl schoolApi, SuggestListener callback) {
		this.schoolApi = schoolApi;
		this.listener = callback;
	}

	@Override
	public void onFailure(HttpException error, String msg) {

		// Code -1 means the request failed at the transport level.
		this.listener.onSuggestDone(-1);
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {

		int statusCode = response.statusCode;

		// A status other than 200, or a null body, gives -2.
		if (statusCode != 200 || response.result == null) {
			this.listener.onSuggestDone(-2);
			return;
		}

		final ApiResponse responseObj = SchoolApiImpl.parseObject(response.result,
				ApiResponse.class);

		// A body that cannot be parsed also gives -2.
		if (responseObj == null) {
			this.listener.onSuggestDone(-2);
			return;
		}

		final int error = responseObj.getErrcode();
		// Errcode 10000 maps to 0 and anything else to 2. No data is read from the reply.
		if (error == 10000) {
			this.listener.onSuggestDone(0);
		} else {
			this.listener.onSuggestDone(2);
		}
	}
}
