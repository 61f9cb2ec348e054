/*
 * Decodes the reply to an area lookup for one city into a List<Area> and reports it once to the
 * caller's listener. SchoolApiImpl.loadCityAreas creates a fresh instance for each request, and
 * NetClient later calls onFailure or onSuccess.
 */
package com.ixtetro.lover.api.client;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixtetro.lover.model.Area;
import com.ixtetro.lover.net.ApiResponse;

import java.util.List;

final class CityAreasCallback extends RequestCallBack<String> {

	private final com.ixtetro.lover.api.CityAreasCallback listener;

	final SchoolApiImpl schoolApi;

	CityAreasCallback(SchoolApiImpl schoolApi,
			com.ixtetro.lover.api.CityAreasCallback callback) {
		this.schoolApi = schoolApi;
		this.listener = callback;
	}

	@Override
	public void onFailure(HttpException error, String msg) {

		// Reports -1 when the request never produced a response, with a null list.
		this.listener.onCityAreasLoaded(-1, null);
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {

		int statusCode = response.statusCode;

		// A status other than 200, or a null body, is reported as -2 before any parsing is tried.
		if (statusCode != 200 || response.result == null) {
			this.listener.onCityAreasLoaded(-2, null);
			return;
		}

		final ApiResponse responseObj = SchoolApiImpl.parseObject(response.result,
				ApiResponse.class);

		// A body that parseObject cannot turn into an ApiResponse also maps to -2, the same code
		// as a bad status.
		if (responseObj == null) {
			this.listener.onCityAreasLoaded(-2, null);
			return;
		}

		final int error = responseObj.getErrcode();
		// Code 0 plus the decoded list only when errcode is 10000. Otherwise the code is 2 and the
		// list is null.
		if (error == 10000) {
			List<Area> areas = responseObj
					.getData(new CityAreasTypeReference(this));
			this.listener.onCityAreasLoaded(0, areas);
		} else {
			this.listener.onCityAreasLoaded(2, null);
		}
	}
}
