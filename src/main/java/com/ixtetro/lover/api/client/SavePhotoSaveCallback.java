/*
 * Receives the OSS upload result started by PhotoClient.saveUserPhoto and passes it to
 * SavePhotoCallback: 2 with no URL on failure, 0 with a URL on success.
 */
package com.ixtetro.lover.api.client;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.ixtetro.lover.api.SavePhotoCallback;

final class SavePhotoSaveCallback extends SaveCallback {
	final PhotoClient photoClient;

	private final SavePhotoCallback callback;

	SavePhotoSaveCallback(PhotoClient photoClient, SavePhotoCallback callback) {
		this.photoClient = photoClient;

		this.callback = callback;
	}

	@Override
	public void onFailure(String objectKey, OSSException exception) {
		callback.onPhotoSaved(2, null);
	}

	@Override
	public void onProgress(String objectKey, int current, int total) {

	}

	@Override
	public void onSuccess(String objectKey) {
		// Plain concatenation adds no separator, so serverUrl2 must end with "/" for the URL to be
		// well formed.
		callback.onPhotoSaved(0, PhotoClient.serverUrl2 + objectKey);
	}

}
