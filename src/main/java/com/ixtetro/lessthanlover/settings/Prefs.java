/*
 * Reads and writes three boolean flags in the private push_settings preferences file, opening it
 * through the application context on every call.
 */
package com.ixtetro.lessthanlover.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtetro.lessthanlover.app.MyApplication;

/**
 * Push settings: notifications, and their sound and vibration. All on until turned off.
 */
public final class Prefs {

	private static SharedPreferences prefs() {
		// MyApplication.getAppContext is null until MyApplication.onCreate runs, so any getter or
		// setter called before then fails here.
		return MyApplication.getAppContext().getSharedPreferences("push_settings", Context.MODE_PRIVATE);
	}

	private static void put(String key, boolean value) {
		// The apply call updates the in-memory value at once, so the next getter sees it, while
		// the disk write finishes in the background.
		prefs().edit().putBoolean(key, value).apply();
	}

	public static boolean getNotification() {
		return prefs().getBoolean("notification", true);
	}

	public static void setNotification(boolean on) {
		put("notification", on);
	}

	public static boolean getVibrate() {
		return prefs().getBoolean("vibrate", true);
	}

	public static void setVibrate(boolean on) {
		put("vibrate", on);
	}

	public static boolean getVoice() {
		return prefs().getBoolean("voice", true);
	}

	public static void setVoice(boolean on) {
		put("voice", on);
	}
}
