/*
 * Declares photo operations for listing, saving, deleting and uploading, each reporting to its own
 * callback; all but saveUserPhoto take a user id.
 */
package com.ixtetro.lover.api;

public interface PhotoApi {

	public abstract void getUserPhotos(long userId,
			UserPhotosCallback callback);

	public abstract void saveUserPhoto(String photoId,
			SavePhotoCallback callback);

	public abstract void deletePhoto(long userId, String photoName,
			DeletePhotoCallback callback);

	public abstract void uploadPhoto(long userId, String fileName,
			UploadPhotoCallback callback);
}
