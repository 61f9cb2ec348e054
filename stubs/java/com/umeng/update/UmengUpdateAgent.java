// Stand-in for Umeng update's UmengUpdateAgent: there is no update server, so every check answers "no update" (status 1).
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
	private static UmengUpdateListener listener;

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	public static void setUpdateAutoPopup(boolean autoPopup) {
	}

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	/** Reports "no update" to the listener on the main looper. */
	public static void forceUpdate(Context context) {
		final UmengUpdateListener l = listener;
		if (l != null) {
			new Handler(Looper.getMainLooper()).post(() -> l.onUpdateReturned(1, null));
		}
	}

	/** Finds no update, so shows nothing. */
	public static void silentUpdate(Context context) {
	}

	/** Never reached: no update is offered. */
	public static void showUpdateDialog(Context context, UpdateResponse response) {
	}
}
