package com.ixtetro.lover.utils;

import android.util.Log;

/**
 * Error log that stays silent until setAllLogOn is called.
 */
public final class AppLog {

	private static boolean on;

	public static void setAllLogOn() {
		on = true;
	}

	public static void e(String tag, String msg) {
		if (on) {
			Log.e(tag, msg);
		}
	}
}
