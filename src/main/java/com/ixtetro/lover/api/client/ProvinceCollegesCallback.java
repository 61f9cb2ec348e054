/*
 * Turns the reply to a college lookup for one province into a code and a List<County> for the
 * caller's listener. SchoolApiImpl.loadProvinceColleges builds it for each request and gives it to
 * NetClient.doPost, which later runs onFailure or onSuccess.
 */
package com.ixtetro.lover.api.client;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixtetro.lover.model.County;
import com.ixtetro.lover.net.ApiResponse;

import java.util.List;

final class ProvinceCollegesCallback extends RequestCallBack<String> {

	private final com.ixtetro.lover.api.ProvinceCollegesCallback listener;

	final SchoolApiImpl schoolApi;

	ProvinceCollegesCallback(SchoolApiImpl schoolApi,
			com.ixtetro.lover.api.ProvinceCollegesCallback callback) {
		this.schoolApi = schoolApi;
		this.listener = callback;
	}

	@Override
	public void onFailure(HttpException error, String msg) {

		// A failed request reports -1 and no list.
		this.listener.onProvinceCollegesLoaded(-1, null);
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {

		int statusCode = response.statusCode;

		// A status other than 200 or a null body gives -2 before parsing.
		if (statusCode != 200 || response.result == null) {
			this.listener.onProvinceCollegesLoaded(-2, null);
			return;
		}

		final ApiResponse responseObj = SchoolApiImpl.parseObject(response.result,
				ApiResponse.class);

		// If the body cannot be parsed into an ApiResponse, the listener also gets -2.
		if (responseObj == null) {
			this.listener.onProvinceCollegesLoaded(-2, null);
			return;
		}

		final int error = responseObj.getErrcode();
		// Only errcode 10000 gives code 0 with the decoded List<County>. All other errcodes give 2
		// and null.
		if (error == 10000) {
			List<County> users = responseObj
					.getData(new ProvinceCollegesTypeReference(this));
			this.listener.onProvinceCollegesLoaded(0, users);
		} else {
			this.listener.onProvinceCollegesLoaded(2, null);
		}
	}
}
