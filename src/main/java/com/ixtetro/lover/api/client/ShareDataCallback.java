/*
 * Decodes the reply to a user's share data request into a single Notice and reports it once to the
 * caller's listener with a status code. SchoolApiImpl.getUserShareData creates it for each request
 * and passes it to NetClient.doPost, which later calls onFailure or onSuccess.
 */
package com.ixtetro.lover.api.client;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixtetro.lover.api.ShareDataListener;
import com.ixtetro.lover.model.Notice;
import com.ixtetro.lover.net.ApiResponse;

final class ShareDataCallback extends RequestCallBack<String> {

	private final ShareDataListener listener;

	final SchoolApiImpl schoolApi;

	ShareDataCallback(SchoolApiImpl schoolApi, ShareDataListener callback) {
		this.schoolApi = schoolApi;
		this.listener = callback;
	}

	@Override
	public void onFailure(HttpException error, String msg) {

		// Transport failure reports -1 with a null Notice.
		this.listener.onShareDataLoaded(-1, null);
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {

		int statusCode = response.statusCode;

		// Status other than 200, or a null body, reports -2.
		if (statusCode != 200 || response.result == null) {
			this.listener.onShareDataLoaded(-2, null);
			return;
		}

		final ApiResponse responseObj = SchoolApiImpl.parseObject(response.result,
				ApiResponse.class);

		// An unparseable body also reports -2.
		if (responseObj == null) {
			this.listener.onShareDataLoaded(-2, null);
			return;
		}

		final int error = responseObj.getErrcode();
		if (error == 10000) {
			// Notice is not generic, so its class object is enough for getData and no
			// TypeReference subclass is needed.
			Notice s = responseObj.getData(Notice.class);
			this.listener.onShareDataLoaded(0, s);
		} else {
			this.listener.onShareDataLoaded(2, null);
		}
	}
}
