// Stands in for an ACache-style key/value store: each key is a file under <cacheDir>/DataCache.
package org.cache.store;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DataCache {

	private final File dir;

	private DataCache(File dir) {
		this.dir = dir;
	}

	public static DataCache get(Context context) {
		File dir = new File(context.getCacheDir(), "DataCache");
		dir.mkdirs();
		return new DataCache(dir);
	}

	private File file(String key) {
		return new File(dir, URLEncoder.encode(key, StandardCharsets.UTF_8));
	}

	public void put(String key, String value) {
		try {
			Files.write(file(key).toPath(), value.getBytes(StandardCharsets.UTF_8));
		} catch (IOException ignored) {
		}
	}

	/** Null when the key was never put. */
	public String getAsString(String key) {
		try {
			return new String(Files.readAllBytes(file(key).toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return null;
		}
	}
}
