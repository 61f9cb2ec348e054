// Stand-in for Baidu location's LocationClient, a device: it reports the location a test set, else a failure (loc type 62).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private static volatile BDLocation deviceLocation;

	private final List<BDLocationListener> listeners = new ArrayList<>();
	private boolean started;

	public LocationClient(Context context) {
	}

	/** Test hook: the fix the device reports from now on (null: no fix). */
	public static void setLocation(BDLocation location) {
		deviceLocation = location;
	}

	public void setLocOption(LocationClientOption option) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	/** No fix is remembered between requests. */
	public BDLocation getLastKnownLocation() {
		return null;
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	/** Reports to the registered listeners on the main looper, if started. */
	public void requestLocation() {
		if (!started) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(() -> {
			BDLocation location = deviceLocation;
			if (location == null) {
				location = new BDLocation();
				location.setLocType(62);
			}
			for (BDLocationListener l : new ArrayList<>(listeners)) {
				l.onReceiveLocation(location);
			}
		});
	}
}
