/*
 * Static helpers for object storage: fetching an upload token from the server, making random
 * names, and rewriting photo URLs to a small-size variant.
 */
package com.ixtetro.lover.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtetro.lover.api.client.UserClient;
import com.ixtetro.lover.net.ApiResponse;
import com.ixtetro.lover.net.NetClient;

import java.util.UUID;

public final class OssUtil {

	public static String generateToken(String content) {
		String token = null;
		ApiResponse response = null;
		try {
			NetClient client = new NetClient();

			JSONObject jsonObject = new JSONObject();
			jsonObject.put("content", content);

			String result = client.sendSync(UserClient.userUrl + "/get_oss_token", jsonObject);
			response = JSON.parseObject(result, ApiResponse.class);

			// Only errcode 10000 yields a token. Any other code, or any exception on the way,
			// including a null response, makes the method log and return null.
			if (response.getErrcode() == 10000) {
				jsonObject = response.getData(JSONObject.class);

				token = jsonObject.getString("token");
			}
		} catch (Exception e) {
			Log.e("Utils", "generate oss Token failed!" + e);
		}
		return token;
	}

	public static String getRandomString() {
		// Removing the hyphens leaves 32 hex characters.
		return UUID.randomUUID().toString().replaceAll("-", "");
	}
	
	public static String transferPhotoUrlToSmall(String url) {
		
		String transferedUrl = "";
		
		try {
			// Only the last two segments are kept: a/b/c/d.jpg becomes .../c/d.jpg@!small. A null
			// URL, or one with no slash, throws, and the method returns an empty string.
			String[] urls = url.split("/");
			
			transferedUrl = "http://cdn.example/" + urls[urls.length - 2] + "/" + urls[urls.length - 1] + "@!small";
		} catch (Exception e) {
			// malformed url: fall back to an empty string
		}
		
		return transferedUrl;
	}
}
