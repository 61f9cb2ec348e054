/*
 * Handles the reply to a college name search and reports a code and a List<County> to a
 * SearchListener. SchoolApiImpl.search_college builds it for each request and passes it to
 * NetClient.doPost, which later calls onFailure or onSuccess.
 */
package com.ixtetro.lover.api.client;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixtetro.lover.model.County;
import com.ixtetro.lover.net.ApiResponse;

import java.util.List;

final class SearchCollegeCallback extends RequestCallBack<String> {

	private final com.ixtetro.lover.api.SearchListener listener;

	final SchoolApiImpl schoolApi;

	SearchCollegeCallback(SchoolApiImpl schoolApi,
			com.ixtetro.lover.api.SearchListener callback) {
		this.schoolApi = schoolApi;
		this.listener = callback;
	}

	@Override
	public void onFailure(HttpException error, String msg) {

		// Reports -1 with a null list on a transport failure.
		this.listener.onSearchDone(-1, null);
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {

		int statusCode = response.statusCode;

		// A status other than 200, or a null body, gives -2 without parsing.
		if (statusCode != 200 || response.result == null) {
			this.listener.onSearchDone(-2, null);
			return;
		}

		final ApiResponse responseObj = SchoolApiImpl.parseObject(response.result,
				ApiResponse.class);

		// An unparseable body also gives -2.
		if (responseObj == null) {
			this.listener.onSearchDone(-2, null);
			return;
		}

		final int error = responseObj.getErrcode();
		// Errcode 10000 gives code 0 with the decoded list. Any other errcode gives 2 and null.
		if (error == 10000) {
			List<County> users = responseObj
					.getData(new SearchCollegeTypeReference(this));
			this.listener.onSearchDone(0, users);
		} else {
			this.listener.onSearchDone(2, null);
		}
	}
}
