/*
 * Turns the reply to the user-photos query into a status plus a list of Avatar for
 * UserPhotosCallback.onUserPhotoGot. It distinguishes more errcodes than the other photo
 * callbacks, and only the errcode 10000 path carries a list.
 */
package com.ixtetro.lover.api.client;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixtetro.lover.api.UserPhotosCallback;
import com.ixtetro.lover.model.Avatar;
import com.ixtetro.lover.net.ApiResponse;

import java.util.List;

final class UserPhotosRequestCallback extends RequestCallBack<String> {
	final PhotoClient photoClient;

	private final UserPhotosCallback callback;

	UserPhotosRequestCallback(PhotoClient photoClient, UserPhotosCallback callback) {
		this.photoClient = photoClient;

		this.callback = callback;
	}

	@Override
	public void onFailure(HttpException exception, String message) {
		callback.onUserPhotoGot(-1, null);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		if (responseInfo.statusCode == 200 && responseInfo.result != null) {
			ApiResponse llResponse = PhotoClient.parseObject(responseInfo.result, ApiResponse.class);
			if (llResponse != null) {

				// Errcode 10000 gives 0 with avatars read through UserPhotosTypeReference; 10002
				// gives 1, 10108 gives 3, and any other errcode gives 2.
				if (llResponse.getErrcode() == 10000) {
					List<Avatar> avatars = llResponse.getData(new UserPhotosTypeReference(this));
					callback.onUserPhotoGot(0, avatars);
				} else if (llResponse.getErrcode() == 10002) {
					callback.onUserPhotoGot(1, null);
				} else if (llResponse.getErrcode() == 10108) {
					callback.onUserPhotoGot(3, null);
				} else {
					callback.onUserPhotoGot(2, null);
				}

				return;
			}
		}

		// -2 covers a non-200 status, a null body, or a body that parsed to null.
		callback.onUserPhotoGot(-2, null);
	}

};
