package com.ixtetro.lessthanlover.push;

import android.graphics.Bitmap;

import com.ixtetro.lessthanlover.app.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves bitmaps as JPEG files in the app's cache directory.
 */
public final class ImageFileManager {

	private static final ImageFileManager instance = new ImageFileManager();

	public static ImageFileManager getInstance() {
		return instance;
	}

	/**
	 * Returns the absolute path of the saved file, or null when it cannot be written.
	 */
	public String savaBitmap(String name, Bitmap bitmap) {
		File file = new File(MyApplication.getAppContext().getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			return null;
		}
		return file.getAbsolutePath();
	}
}
