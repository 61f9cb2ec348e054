/*
 * Receives PhotoApi.getUserPhotos results as a status code and Avatar list.
 */
package com.ixtetro.lover.api;

import com.ixtetro.lover.model.Avatar;

import java.util.List;

public interface UserPhotosCallback {

	void onUserPhotoGot(int errCode, List<Avatar> avatars);

}
