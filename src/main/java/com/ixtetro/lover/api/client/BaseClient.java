/*
 * Shared base for API clients, holding a network client, an Android context, the server addresses
 * and a JSON parsing helper.
 */
package com.ixtetro.lover.api.client;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lover.net.NetClient;

public abstract class BaseClient {



	protected NetClient apiClient;
	protected Context context;


	/**
	 * Read once at class load from the lover.server system property, with a built-in default when
	 * the property is unset.
	 */
	protected static String testServerUrl = System.getProperty("lover.server", "http://192.168.0.116:8080");

	protected static String serverUrl = "https://api.example:8080";

	static boolean enabled = true;




	/**
	 * Any parse exception is logged and swallowed, so callers get null on failure and must check
	 * for it.
	 */
	protected static <T> T parseObject(String response, Class<T> clazz) {
		T data = null;
		try {
			data = JSON.parseObject(response, clazz);
		} catch (Exception e) {
			Log.e("AbstractClient", "JsonParseObject failed!" + e);
			e.printStackTrace();
		}

		return data;
	}

}
