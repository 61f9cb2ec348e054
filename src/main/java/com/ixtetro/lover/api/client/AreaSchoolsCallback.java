/*
 * Turns the reply to a school lookup into one call on the caller's listener, with a status code
 * and, on success, a list of Area2. SchoolApiImpl.loadAreaSchools builds a new instance for each
 * request and passes it to NetClient.doPost. The HTTP layer then calls either onFailure or
 * onSuccess.
 */
package com.ixtetro.lover.api.client;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixtetro.lover.model.Area2;
import com.ixtetro.lover.net.ApiResponse;

import java.util.List;

final class AreaSchoolsCallback extends RequestCallBack<String> {

	/**
	 * Each path through onFailure or onSuccess ends in exactly one call to this listener.
	 */
	private final com.ixtetro.lover.api.AreaSchoolsCallback listener;

	final SchoolApiImpl schoolApi;

	AreaSchoolsCallback(SchoolApiImpl schoolApi,
			com.ixtetro.lover.api.AreaSchoolsCallback callback) {
		this.schoolApi = schoolApi;
		this.listener = callback;
	}

	@Override
	public void onFailure(HttpException error, String msg) {

		// Transport errors report -1 with no list. The HttpException and message are not
		// forwarded.
		this.listener.onAreaSchoolLoaded(-1, null);
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {

		int statusCode = response.statusCode;

		// A non-200 status and a missing body both give -2, so a 500 reply and an empty one look
		// the same to the listener.
		if (statusCode != 200 || response.result == null) {
			this.listener.onAreaSchoolLoaded(-2,null);
			return;
		}

		final ApiResponse responseObj = SchoolApiImpl.parseObject(response.result,
				ApiResponse.class);

		if (responseObj == null) {
			this.listener.onAreaSchoolLoaded(-2,null);
			return;
		}

		final int error = responseObj.getErrcode();
		// Only errcode 10000 counts as success. Any other value, such as 10001, yields 2 and a
		// null list.
		if (error == 10000) {
			List<Area2> schools = responseObj
					.getData(new AreaSchoolsTypeReference(this));
			this.listener.onAreaSchoolLoaded(0, schools);
		} else {
			this.listener.onAreaSchoolLoaded(2, null);
		}
	}
}
