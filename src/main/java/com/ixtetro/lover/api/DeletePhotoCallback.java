/*
 * Receives the status code from PhotoApi.deletePhoto.
 */
package com.ixtetro.lover.api;

public interface DeletePhotoCallback {

	void onGotErrCode(int errCode);

}
