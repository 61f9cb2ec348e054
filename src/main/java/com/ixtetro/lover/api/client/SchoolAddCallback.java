/*
 * Reports whether adding a school succeeded as one code passed to the caller's listener.
 * SchoolApiImpl.addSchool builds a new instance for each request and passes it to
 * NetClient.doPost, which then calls onFailure or onSuccess.
 */
package com.ixtetro.lover.api.client;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixtetro.lover.net.ApiResponse;

final class SchoolAddCallback extends RequestCallBack<String> {

	private final com.ixtetro.lover.api.SchoolAddCallback listener;

	final SchoolApiImpl schoolApi;

	SchoolAddCallback(SchoolApiImpl schoolApi,
			com.ixtetro.lover.api.SchoolAddCallback callback) {
		this.schoolApi = schoolApi;
		this.listener = callback;
	}

	@Override
	public void onFailure(HttpException error, String msg) {

		// The -1 code stands for a transport failure, and the exception is not passed on.
		this.listener.onSchoolAdd(-1);
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {

		int statusCode = response.statusCode;

		// Any status besides 200, or a null body, reports -2.
		if (statusCode != 200 || response.result == null) {
			this.listener.onSchoolAdd(-2);
			return;
		}

		final ApiResponse responseObj = SchoolApiImpl.parseObject(response.result,
				ApiResponse.class);

		// A body that parseObject cannot read also reports -2.
		if (responseObj == null) {
			this.listener.onSchoolAdd(-2);
			return;
		}

		final int error = responseObj.getErrcode();
		// Only errcode 10000 is reported as 0. The reply's data field is never read.
		if (error == 10000) {
			this.listener.onSchoolAdd(0);
		} else {
			this.listener.onSchoolAdd(2);
		}
	}
}
