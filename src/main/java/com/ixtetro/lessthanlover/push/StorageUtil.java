package com.ixtetro.lessthanlover.push;

import android.os.Environment;

import com.ixtetro.lessthanlover.app.MyApplication;

import java.io.File;

/**
 * Where voice messages are stored.
 */
public final class StorageUtil {

	public static boolean isExistExternalStore() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * The app's external "voice" directory, or null when external storage is not available.
	 */
	public static String getVoicePathName() {
		File dir = MyApplication.getAppContext().getExternalFilesDir("voice");
		return dir == null ? null : dir.getAbsolutePath();
	}
}
