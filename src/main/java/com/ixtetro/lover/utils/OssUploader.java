package com.ixtetro.lover.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.ixtetro.lover.api.client.PhotoClient;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Uploads a local file to the photo store under a key: POST of the raw bytes to PhotoClient.serverUrl2 + key,
 * signed with a token from the app server. The outcome reaches the callback on the main looper.
 */
public final class OssUploader {

	private static OssUploader instance;

	private OssUploader() {
	}

	public static synchronized OssUploader getInstance(Context context) {
		if (instance == null) {
			instance = new OssUploader();
		}
		return instance;
	}

	public void asyncUpload(final String key, final String localPath, final SaveCallback callback) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The string signed by the server's user/get_oss_token; the token goes in the Authorization header.
					String token = OssUtil.generateToken("POST\n/" + key);
					if (token == null) {
						throw new IOException("no upload token");
					}
					HttpURLConnection conn = (HttpURLConnection) new URL(PhotoClient.serverUrl2 + key).openConnection();
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setRequestProperty("Authorization", token);
					conn.setRequestProperty("Content-Type", "application/octet-stream");
					try (OutputStream out = conn.getOutputStream()) {
						Files.copy(Paths.get(localPath), out);
					}
					int status = conn.getResponseCode();
					conn.disconnect();
					if (status / 100 != 2) {
						throw new IOException("upload failed: HTTP " + status);
					}
					main.post(new Runnable() {
						@Override
						public void run() {
							callback.onSuccess(key);
						}
					});
				} catch (final Exception e) {
					main.post(new Runnable() {
						@Override
						public void run() {
							callback.onFailure(key, new OSSException(e));
						}
					});
				}
			}
		}).start();
	}
}
