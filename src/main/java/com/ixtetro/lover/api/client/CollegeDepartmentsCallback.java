/*
 * Handles the reply to a department lookup for one college and reports a code and, on success, a
 * list to the caller's listener. SchoolApiImpl.loadCollegeDepartments builds one for each request
 * and hands it to NetClient.doPost, which later invokes onFailure or onSuccess.
 */
package com.ixtetro.lover.api.client;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixtetro.lover.net.ApiResponse;

import java.util.List;

final class CollegeDepartmentsCallback extends RequestCallBack<String> {

	private final com.ixtetro.lover.api.CollegeDepartmentsCallback listener;

	final SchoolApiImpl schoolApi;

	CollegeDepartmentsCallback(SchoolApiImpl schoolApi,
			com.ixtetro.lover.api.CollegeDepartmentsCallback callback) {
		this.schoolApi = schoolApi;
		this.listener = callback;
	}

	@Override
	public void onFailure(HttpException error, String msg) {

		// The -1 code with a null list marks a request that failed at the transport level.
		this.listener.onCollegeDepartmentLoaded(-1, null);
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {

		int statusCode = response.statusCode;

		// Both a non-200 status and a missing body give -2, and parsing is skipped.
		if (statusCode != 200 || response.result == null) {
			this.listener.onCollegeDepartmentLoaded(-2,null);
			return;
		}

		final ApiResponse responseObj = SchoolApiImpl.parseObject(response.result,
				ApiResponse.class);

		// parseObject returning null is treated like a bad status and also gives -2.
		if (responseObj == null) {
			this.listener.onCollegeDepartmentLoaded(-2,null);
			return;
		}

		final int error = responseObj.getErrcode();
		// Errcode 10000 delivers code 0 with the list as typed Object elements. Any other errcode
		// gives 2 and null.
		if (error == 10000) {
			List<Object> departments = responseObj
					.getData(new CollegeDepartmentsTypeReference(this));
			this.listener.onCollegeDepartmentLoaded(0, departments);
		} else {
			this.listener.onCollegeDepartmentLoaded(2, null);
		}
	}
}
