/*
 * Reports the reply to the upload-photo POST from PhotoClient.uploadPhoto as a single status to
 * UploadPhotoCallback.onGotErrCode, using the same status scheme as the delete-photo callback.
 */
package com.ixtetro.lover.api.client;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixtetro.lover.api.UploadPhotoCallback;
import com.ixtetro.lover.net.ApiResponse;

final class UploadPhotoRequestCallback extends RequestCallBack<String> {
	final PhotoClient photoClient;

	private final UploadPhotoCallback callback;

	UploadPhotoRequestCallback(PhotoClient photoClient, UploadPhotoCallback callback) {
		this.photoClient = photoClient;

		this.callback = callback;
	}

	@Override
	public void onFailure(HttpException exception, String message) {
		callback.onGotErrCode(-1);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// Parsing needs a 200 status and a body; anything else, or a null parse, falls through to
		// -2. Errcode 10000 gives 0 and any other errcode gives 2.
		if (responseInfo.statusCode == 200 && responseInfo.result != null) {
			ApiResponse llResponse = PhotoClient.parseObject(responseInfo.result, ApiResponse.class);
			if (llResponse != null) {
				if (llResponse.getErrcode() == 10000) {
					callback.onGotErrCode(0);
				} else {
					callback.onGotErrCode(2);
				}

				return;
			}
		}

		callback.onGotErrCode(-2);
	}

};
