/*
 * Handles the reply to a school name search and reports a code and a List<Area2> to a
 * UserSearchListener. SchoolApiImpl.search_school creates it for each request and hands it to
 * NetClient.doPost, which later calls onFailure or onSuccess.
 */
package com.ixtetro.lover.api.client;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixtetro.lover.api.UserSearchListener;
import com.ixtetro.lover.model.Area2;
import com.ixtetro.lover.net.ApiResponse;

import java.util.List;

final class SearchSchoolCallback extends RequestCallBack<String> {

	private final UserSearchListener listener;

	final SchoolApiImpl schoolApi;

	SearchSchoolCallback(SchoolApiImpl schoolApi,
			UserSearchListener callback) {
		this.schoolApi = schoolApi;
		this.listener = callback;
	}

	@Override
	public void onFailure(HttpException error, String msg) {

		// Code -1 with no list marks a request that never got a response.
		this.listener.onSearchDone(-1, null);
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {

		int statusCode = response.statusCode;

		// Any status besides 200, or a missing body, is reported as -2.
		if (statusCode != 200 || response.result == null) {
			this.listener.onSearchDone(-2, null);
			return;
		}

		final ApiResponse responseObj = SchoolApiImpl.parseObject(response.result,
				ApiResponse.class);

		// A body that parseObject cannot read is reported as -2 as well.
		if (responseObj == null) {
			this.listener.onSearchDone(-2, null);
			return;
		}

		final int error = responseObj.getErrcode();
		// Only errcode 10000 yields code 0 with results. Other values, such as 10003, yield 2 and
		// null.
		if (error == 10000) {
			List<Area2> users = responseObj
					.getData(new SearchSchoolTypeReference(this));
			this.listener.onSearchDone(0, users);
		} else {
			this.listener.onSearchDone(2, null);
		}
	}
}
