/*
 * Photo operations for a user: listing, sending and deleting photo URLs through JSON POSTs to the
 * photo backend, and uploading a local file to OSS. Each backend call builds a JSONObject, posts
 * it through the inherited apiClient and hands the reply to a dedicated RequestCallBack.
 * saveUserPhoto goes instead through OssUploader and SavePhotoSaveCallback.
 */
package com.ixtetro.lover.api.client;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.ixtetro.lover.api.DeletePhotoCallback;
import com.ixtetro.lover.api.PhotoApi;
import com.ixtetro.lover.api.SavePhotoCallback;
import com.ixtetro.lover.api.UploadPhotoCallback;
import com.ixtetro.lover.api.UserPhotosCallback;
import com.ixtetro.lover.net.NetClient;
import com.ixtetro.lover.utils.OssUploader;
import com.ixtetro.lover.utils.OssUtil;

public final class PhotoClient extends BaseClient implements PhotoApi {
	/**
	 * The inherited enabled flag picks the test server root over the production one; this choice
	 * is made once, when the class loads.
	 */
	private static String photoUrl = enabled ? testServerUrl + "/lessthanlover/tjtt/photo" : serverUrl + "/lessthanlover/tjtt/photo";							// 相册后台根URL

	public PhotoClient(Context context) {
		this.context = context;

		apiClient = new NetClient(context);
	}

	@Override
	public void deletePhoto(long userId, String url, DeletePhotoCallback callback) {
		String urlSavePhoto = photoUrl + "/delete_photo";

		JSONObject json = new JSONObject();
		json.put("user_id", userId);
		json.put("url", url);
		apiClient.doPost(urlSavePhoto, json, new DeletePhotoRequestCallback(this, callback));
	}

	@Override
	public void getUserPhotos(long userId, UserPhotosCallback callback) {
		String urlSavePhoto = photoUrl + "/get_user_photos";

		JSONObject json = new JSONObject();
		json.put("user_id", userId);
		apiClient.doPost(urlSavePhoto, json, new UserPhotosRequestCallback(this, callback));
	}

	public static String serverUrl2 = System.getProperty("lover.files", "http://files.example/");

	@Override
	public void saveUserPhoto(String localPath, SavePhotoCallback callback) {
	
		OssUploader ossUploader=OssUploader.getInstance(context);
		try {
			// The extension is the text after the last dot: "/sdcard/a.b.jpg" gives the key
			// "<random>.jpg". A path with no dot uses the whole path as the extension.
			String[] arr = localPath.split("\\.");
			
			ossUploader.asyncUpload(OssUtil.getRandomString()+"."+arr[arr.length-1], localPath, new SavePhotoSaveCallback(this, callback));
		}catch (Exception e) {
			Log.e("PhotoClient", "path illegal:"+localPath);
			callback.onPhotoSaved(2, null);
		}

	}

	@Override
	public void uploadPhoto(long userId, String url, UploadPhotoCallback callback) {
		String urlSavePhoto = photoUrl + "/upload_photo";

		JSONObject json = new JSONObject();
		json.put("user_id", userId);
		json.put("url", url);
		apiClient.doPost(urlSavePhoto, json, new UploadPhotoRequestCallback(this, callback));
	}

}
