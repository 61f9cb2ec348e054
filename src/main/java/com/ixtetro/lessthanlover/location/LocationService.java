/*
 * Keeps the app's current LocationInfo in a process-wide singleton. At construction it is loaded
 * from a preferences entry when that entry is younger than 12 hours. getLocationInfo and
 * getLocationInfoJson return what is held and call startLocate when nothing is held. startLocate
 * posts a LocationHelper locate to the main thread; its callback replaces the held info, drops the
 * cached JSON and saves any non-null result with the current time. Because results arrive
 * asynchronously, a read that triggers locating still returns null or an empty string, and the fix
 * shows up only on a later read.
 */
package com.ixtetro.lessthanlover.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.storage.PreferenceHelper;

import java.util.Date;

public final class LocationService
{
	static LocationService instance;

	Context context;

	private String cachedJson;

	static String TAG = "LocManager";

	LocationInfo locationInfo;

	LocationManager locationManager;

	Handler handler;

	private LocationService(Context context)
	{
		this.context = context;
		locationManager = (LocationManager)this.context.getSystemService("location");
		// Bound to the main looper, so the locate request runs on the main thread whatever thread
		// calls startLocate.
		handler = new Handler(Looper.getMainLooper());
		locationInfo = loadCachedLocation();
	}

	public static synchronized LocationService getLocManager(Context context)
	{
		if(instance == null)
		{
			// Stores the application context rather than the caller's context.
			instance = new LocationService(context.getApplicationContext());
		}
		return instance;
	}

	private LocationInfo loadCachedLocation()
	{
		LocationInfo result = null;
		if(context != null)
		{
			String loc_data = PreferenceHelper.geSharePrefHelper().getLocationInfoStr();
			Date datenow;
			// The entry has the form "<millis>&<json>" and must contain an ampersand to be
			// considered.
			if(loc_data != null && !loc_data.trim().equals("") && loc_data.contains("&"))
			{
				String arr[] = loc_data.split("&");
				// Exactly two parts are required, so a JSON value that itself contains an
				// ampersand makes the whole entry ignored.
				if(arr != null && arr.length == 2)
				{
					long tm;
					try
					{
						tm = Long.parseLong(arr[0]);
						datenow = new Date();
						// the cached location is used for at most 12 hours
						if(datenow.getTime() - tm < 43200000L)
						{
							String json = arr[1];
							if(json != null && !json.trim().equals(""))
							{
								result = JSON.parseObject(json, LocationInfo.class);
							}
						}
					}
					catch(Exception e)
					{
						// an unreadable cache entry counts as no cached location
					}
				}
				Log.i(TAG, "获取缓存的定位信息....cache_data = " + loc_data);
			}
		}

		return result;
	}

	public final LocationInfo getLocationInfo()
	{
		if(locationInfo == null)
		{
			startLocate();
		}
		return locationInfo;
	}

	/**
	 * Returns an empty string, not null, while no location is held.
	 */
	public final String getLocationInfoJson()
	{
		if(locationInfo != null)
		{
			// Serialized at most once per held value; the locate callback resets cachedJson
			// whenever locationInfo changes.
			if(cachedJson == null)
			{
				cachedJson = JSON.toJSONString(locationInfo);
			}
			return cachedJson;
		} else
		{
			startLocate();
			return "";
		}
	}

	public final void startLocate()
	{
		Log.d(TAG, "startLocate.........####....");
		// Does nothing when a location is already held, so repeated reads do not re-locate.
		if(locationInfo != null)
		{
			Log.i(TAG, (new StringBuilder()).append("startLocate...........已经有定位信息  -> ").append(JSON.toJSONString(locationInfo)).toString());
		} else
		{
			// Each call made before a result arrives posts another locate.
			handler.post(new Runnable() {
                @Override
                public final void run() {
                    Locator locHelper = LocationHelper.getLocHelper(context);
                    Log.w(TAG, (new StringBuilder()).append("startLocate..........locHelper = ").append(locHelper).toString());
                    locHelper.locate(new LocationCallback() {
                        @Override
                            public final void onLocated(LocationInfo ds_location) {
                            Log.v(TAG, (new StringBuilder()).append("startLocate........onLocated...定位回调  -> ").append(JSON.toJSONString(ds_location)).toString());
                            // A null result also clears the held value, so the next read starts
                            // locating again.
                            locationInfo = ds_location;
                            cachedJson = null;
                            // Only a non-null result is saved, stamped with the current time that
                            // loadCachedLocation later compares against.
                            if (ds_location != null) {
                                PreferenceHelper.geSharePrefHelper().setLocationInfo((new Date()).getTime(), ds_location);
                            }
                        }
                    });
                }
            });
		}
	}

}
