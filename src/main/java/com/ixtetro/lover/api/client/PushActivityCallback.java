/*
 * Reports the outcome of a push activity request as a single code, with no payload.
 * SchoolApiImpl.pushActivity creates it for each request and hands it to NetClient.doPost, which
 * later calls onFailure or onSuccess.
 */
package com.ixtetro.lover.api.client;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixtetro.lover.net.ApiResponse;

final class PushActivityCallback extends RequestCallBack<String> {

	private final com.ixtetro.lover.api.PushActivityCallback listener;

	final SchoolApiImpl schoolApi;

	PushActivityCallback(SchoolApiImpl schoolApi,
			com.ixtetro.lover.api.PushActivityCallback callback) {
		this.schoolApi = schoolApi;
		this.listener = callback;
	}

	@Override
	public void onFailure(HttpException error, String msg) {

		// Code -1 means the request failed before any response arrived.
		this.listener.onPushActivity(-1);
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {

		int statusCode = response.statusCode;

		// Status other than 200, or a null body, gives -2.
		if (statusCode != 200 || response.result == null) {
			this.listener.onPushActivity(-2);
			return;
		}

		final ApiResponse responseObj = SchoolApiImpl.parseObject(response.result,
				ApiResponse.class);

		// An unparseable body is also -2.
		if (responseObj == null) {
			this.listener.onPushActivity(-2);
			return;
		}

		final int error = responseObj.getErrcode();
		// Errcode 10000 maps to 0. Every other errcode maps to 2, and any data in the reply is
		// ignored.
		if (error == 10000) {
			this.listener.onPushActivity(0);
		} else {
			this.listener.onPushActivity(2);
		}
	}
}
