// Stand-in for xUtils 2 BitmapUtils: decodes an http(s) URL or a local file (path or file:// URL) on a background thread and reports on the main looper.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

import java.io.InputStream;
import java.net.URL;

public class BitmapUtils {
	public BitmapUtils(Context context) {
	}

	public <T extends View> void display(final T container, final String uri, final BitmapLoadCallBack<T> callBack) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			Bitmap bitmap = null;
			try {
				if (uri.startsWith("http://") || uri.startsWith("https://")) {
					try (InputStream in = new URL(uri).openStream()) {
						bitmap = BitmapFactory.decodeStream(in);
					}
				} else {
					bitmap = BitmapFactory.decodeFile(uri.startsWith("file://") ? uri.substring(7) : uri);
				}
			} catch (Exception e) {
				// reported as a failed load below
			}
			final Bitmap loaded = bitmap;
			main.post(() -> {
				if (loaded != null) {
					callBack.onLoadCompleted(container, uri, loaded, new BitmapDisplayConfig(), BitmapLoadFrom.URI);
				} else {
					callBack.onLoadFailed(container, uri, null);
				}
			});
		}).start();
	}
}
