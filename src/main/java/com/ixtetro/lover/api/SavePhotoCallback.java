/*
 * Receives PhotoApi.saveUserPhoto's status code and a photo id string.
 */
package com.ixtetro.lover.api;

public interface SavePhotoCallback {

	void onPhotoSaved(int errCode, String photoId);

}
