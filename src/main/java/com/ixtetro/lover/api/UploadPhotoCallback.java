/*
 * Receives the status code from PhotoApi.uploadPhoto.
 */
package com.ixtetro.lover.api;

public interface UploadPhotoCallback {

	public abstract void onGotErrCode(int errCode);
}
