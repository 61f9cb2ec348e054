/*
 * Decodes the reply to the combined city and area lookup for a province into a List<City>.
 * SchoolApiImpl.loadProvinceCityAndArea creates it for each request and passes it to
 * NetClient.doPost. The shared listener then receives exactly one call from whichever of onFailure
 * or onSuccess runs.
 */
package com.ixtetro.lover.api.client;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixtetro.lover.model.City;
import com.ixtetro.lover.net.ApiResponse;

import java.util.List;

/**
 * Shares api.ProvinceCitiesCallback with ProvinceCitiesCallback, so both endpoints report through
 * onProvinceCitiesLoaded with the same codes. -1 means transport failure, and -2 means a bad
 * status or unparsed body. 0 means errcode 10000, and 2 covers anything else.
 */
final class ProvinceCityAndAreaCallback extends RequestCallBack<String> {

	/**
	 * Lives only for this one request, and each branch below ends in exactly one call to it.
	 */
	private final com.ixtetro.lover.api.ProvinceCitiesCallback listener;

	final SchoolApiImpl schoolApi;

	ProvinceCityAndAreaCallback(SchoolApiImpl schoolApi,
			com.ixtetro.lover.api.ProvinceCitiesCallback callback) {
		this.schoolApi = schoolApi;
		this.listener = callback;
	}

	@Override
	public void onFailure(HttpException error, String msg) {

		// The HttpException and message are dropped, and only the -1 code reaches the listener.
		this.listener.onProvinceCitiesLoaded(-1, null);
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {

		int statusCode = response.statusCode;

		// Parsing is attempted only for status 200 with a non-null body.
		if (statusCode != 200 || response.result == null) {
			this.listener.onProvinceCitiesLoaded(-2, null);
			return;
		}

		final ApiResponse responseObj = SchoolApiImpl.parseObject(response.result,
				ApiResponse.class);

		// parseObject returning null stops here with -2, so getData is never reached with a
		// missing response.
		if (responseObj == null) {
			this.listener.onProvinceCitiesLoaded(-2, null);
			return;
		}

		final int error = responseObj.getErrcode();
		// With errcode 10000, the data field is decoded and sent with code 0. For example, errcode
		// 10002 sends 2 and null.
		if (error == 10000) {
			List<City> cities = responseObj
					.getData(new ProvinceCityAndAreaTypeReference(this));
			this.listener.onProvinceCitiesLoaded(0, cities);
		} else {
			this.listener.onProvinceCitiesLoaded(2, null);
		}
	}
}
