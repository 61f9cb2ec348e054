/*
 * Decodes the reply to the full province list and reports it to the caller's listener with a
 * status code. SchoolApiImpl.loadProvinces creates one for each request and passes it to
 * NetClient.doPost. The HTTP layer later calls onFailure or onSuccess exactly once.
 */
package com.ixtetro.lover.api.client;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixtetro.lover.model.Province;
import com.ixtetro.lover.net.ApiResponse;

import java.util.List;

final class ProvincesCallback extends RequestCallBack<String> {

	private final com.ixtetro.lover.api.ProvincesCallback listener;

	final SchoolApiImpl schoolApi;

	ProvincesCallback(SchoolApiImpl schoolApi,
			com.ixtetro.lover.api.ProvincesCallback callback) {
		this.schoolApi = schoolApi;
		this.listener = callback;
	}

	@Override
	public void onFailure(HttpException error, String msg) {

		// Transport failure is reported as -1 with a null list.
		this.listener.onProvincesLoaded(-1, null);
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {

		int statusCode = response.statusCode;

		// Non-200 status or a missing body yields -2, and the body is not parsed.
		if (statusCode != 200 || response.result == null) {
			this.listener.onProvincesLoaded(-2, null);
			return;
		}

		final ApiResponse responseObj = SchoolApiImpl.parseObject(response.result,
				ApiResponse.class);

		// A body that parses to null also gives -2.
		if (responseObj == null) {
			this.listener.onProvincesLoaded(-2, null);
			return;
		}

		final int error = responseObj.getErrcode();
		// Errcode 10000 produces code 0 with the list. Any other errcode, for example 20000,
		// produces 2 and null.
		if (error == 10000) {
			List<Province> provinces = responseObj
					.getData(new ProvincesTypeReference(this));
			this.listener.onProvincesLoaded(0, provinces);
		} else {
			this.listener.onProvincesLoaded(2, null);
		}
	}
}
