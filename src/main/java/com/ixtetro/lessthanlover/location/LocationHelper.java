/*
 * Wraps the Baidu location SDK client in a process-wide singleton that answers locate requests
 * through a stored callback. locate keeps the callback and builds and configures a LocationClient
 * on demand, with itself as listener. If the client's last known location converts to a
 * LocationInfo, it answers at once; otherwise it starts the client and requests a fix.
 * onReceiveLocation converts that fix, hands the result or null to the stored callback, then tears
 * the client down through onTerminate, so the next locate builds a fresh client.
 */
package com.ixtetro.lessthanlover.location;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public final class LocationHelper implements BDLocationListener,Locator
{

	private static LocationHelper instance;
	private LocationClient locationClient;
	private LocationCallback callback;
	private Context context;
	
	private LocationHelper(Context context1) {
		Log.d(TAG, "BDLocHelper..........#######........");
		context = context1;
	}

	/**
	 * Only the context from the first call is kept; later calls return the same instance and
	 * ignore their context.
	 */
	public static synchronized LocationHelper getLocHelper(Context context)
	{
		if(instance == null)
		{
			instance = new LocationHelper(context);
		}
		Log.v(TAG, "BDLocHelper.....getLocationManager..........#######........");
		return instance;
	}

	/**
	 * Returns null unless the location is non-null, has a non-zero radius and has one of the three
	 * accepted loc types; only city, district and province are copied, so id and country stay
	 * unset.
	 */
	private static LocationInfo toLocationInfo(BDLocation location)
	{
		LocationInfo locationInfo = null;
		if (location != null && location.getRadius() != 0 && (location.getLocType() == 65 || location.getLocType() == 61 || location.getLocType() == 161))
		{
			locationInfo = new LocationInfo();
			locationInfo.setCity(location.getCity());
			locationInfo.setDistrict(location.getDistrict());
			locationInfo.setProvince(location.getProvince());
		}
		return locationInfo;
	}
	
	@Override
	public final void locate(LocationCallback callback1)
	{
		Log.d(TAG, (new StringBuilder()).append("BDLocHelper.....locate............this -> ").append(this).append(",mLocationClient = ").append(locationClient).toString());
		// Only the latest callback is kept, so a second locate before a fix arrives replaces the
		// first caller's callback.
		callback = callback1;
						
		// The client is null on the first call and again after every onTerminate, so setup and
		// listener registration run once per client.
		if(locationClient == null)
		{
			Log.w(TAG, "BDLocHelper.....locate...........mLocationClient = null ,现在初始化");

			Log.d(TAG, (new StringBuilder()).append("initBDLocationClient.........................初始化百度地位").toString());
			locationClient = new LocationClient(context);
			LocationClientOption option = new LocationClientOption();
			option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
			option.setCoorType("bd09ll");
			option.setNeedDeviceDirect(false);
			option.setIsNeedAddress(true);
			option.setOpenGps(false);
			locationClient.setLocOption(option);
			locationClient.registerLocationListener(this);
		}else{
			Log.i(TAG, "BDLocHelper.....locate...........已经初始化");
		}
		
		BDLocation lastLoc = locationClient.getLastKnownLocation();
		
		if(lastLoc != null)
		{
			Log.i(TAG, "BDLocHelper.....locate........有已知坐标... lastLoc.addr = "+lastLoc.getAddrStr());			
			LocationInfo locInfo = toLocationInfo(lastLoc);
			
			// A usable cached fix answers synchronously and returns without starting the client or
			// requesting a new fix.
			if(locInfo != null)
			{
				callback.onLocated(locInfo);
				
				return;
			}
		}
		
		Log.d(TAG, (new StringBuilder()).append("BDLocHelper.....locate..........请求定位 ").toString());
		// Starting is skipped when the client already runs, but requestLocation is issued in both
		// cases.
		if(!locationClient.isStarted())
		{
			locationClient.start();
			Log.i(TAG, (new StringBuilder()).append("BDLocHelper.....locate..........开启定位 ").toString());
		}else{
			
			Log.w(TAG, (new StringBuilder()).append("BDLocHelper.....locate..........已开启").toString());
		}
		
		locationClient.requestLocation();
		
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		if(location == null)
		{
			Log.e(TAG, (new StringBuilder()).append("onReceiveLocation.......####....BDLocHelper = ").append(this).append("....location = null ").toString());
			callback.onLocated(null);
		}else{
			Log.w(TAG, (new StringBuilder()).append("onReceiveLocation.......####....BDLocHelper = ").append(this).append(".....location.error_code ").append(location.getLocType()).toString());
			LocationInfo ds_loaction = toLocationInfo(location);
			
			// An unusable fix still reaches the callback, as null from toLocationInfo.
			callback.onLocated(ds_loaction);
						
			Log.d(TAG, (new StringBuilder()).append("onReceiveLocation.......................ds_loaction = ").append(JSON.toJSONString(ds_loaction)).toString());
			Log.e(TAG, (new StringBuilder()).append("onReceiveLocation.......####.定位成功，关闭定位...mLocationClient.stop").toString());			
			// Every non-null fix stops and drops the client, whether or not it converted.
			onTerminate();
		}
	}

    /**
     * Does nothing when the client is already null; otherwise it unregisters this listener, stops
     * the client if it was started and clears the field.
     */
    public final void onTerminate() {
		if(locationClient != null)
		{
			locationClient.setLocOption(null);
			locationClient.unRegisterLocationListener(this);
			if(locationClient.isStarted())
			{
				locationClient.stop();
			}
			locationClient = null;
		}
	}
}
