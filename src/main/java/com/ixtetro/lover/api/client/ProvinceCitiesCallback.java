/*
 * Converts the reply to a city lookup for one province into a List<City> and a status code for the
 * caller's listener. SchoolApiImpl.loadProvinceCities makes a new instance for each request, and
 * NetClient later calls onFailure or onSuccess on it.
 */
package com.ixtetro.lover.api.client;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixtetro.lover.model.City;
import com.ixtetro.lover.net.ApiResponse;

import java.util.List;

final class ProvinceCitiesCallback extends RequestCallBack<String> {

	private final com.ixtetro.lover.api.ProvinceCitiesCallback listener;

	final SchoolApiImpl schoolApi;

	ProvinceCitiesCallback(SchoolApiImpl schoolApi,
			com.ixtetro.lover.api.ProvinceCitiesCallback callback) {
		this.schoolApi = schoolApi;
		this.listener = callback;
	}

	@Override
	public void onFailure(HttpException error, String msg) {

		// Reports -1 with a null list when the HTTP request itself failed.
		this.listener.onProvinceCitiesLoaded(-1, null);
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {

		int statusCode = response.statusCode;

		// Anything but status 200 with a non-null body reports -2, and nothing is parsed.
		if (statusCode != 200 || response.result == null) {
			this.listener.onProvinceCitiesLoaded(-2, null);
			return;
		}

		final ApiResponse responseObj = SchoolApiImpl.parseObject(response.result,
				ApiResponse.class);

		// An unparseable body also maps to -2, so the listener cannot tell it apart from a bad
		// status.
		if (responseObj == null) {
			this.listener.onProvinceCitiesLoaded(-2, null);
			return;
		}

		final int error = responseObj.getErrcode();
		// Success (code 0) requires errcode 10000. Every other errcode becomes 2 with a null list.
		if (error == 10000) {
			List<City> cities = responseObj
					.getData(new ProvinceCitiesTypeReference(this));
			this.listener.onProvinceCitiesLoaded(0, cities);
		} else {
			this.listener.onProvinceCitiesLoaded(2, null);
		}
	}
}
