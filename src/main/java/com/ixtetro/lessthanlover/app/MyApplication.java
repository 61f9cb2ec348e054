package com.ixtetro.lessthanlover.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.ixtetro.lessthanlover.push.PushUtils;
import com.ixtetro.lessthanlover.storage.PreferenceHelper;
import com.ixtetro.lover.utils.TokenUtil;

/**
 * The app's Application: keeps the app context for the static helpers, counts live activities and
 * does the start-up that no screen does (preferences, request token, push).
 */
public class MyApplication extends Application {

	private static Context appContext;

	/** Activities created and not yet destroyed. */
	public static int activityCount;

	public static Context getAppContext() {
		return appContext;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// First: the remote.* classes build their clients from it when they load.
		appContext = this;
		PreferenceHelper.geSharePrefHelper().init(this);
		// The package name is the token key; lover module 1, app module 1.
		TokenUtil.init(this, getPackageName(), 1, 1);
		PushUtils.init(this);
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle state) {
				activityCount++;
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				activityCount--;
			}

			@Override
			public void onActivityStarted(Activity activity) {
			}

			@Override
			public void onActivityResumed(Activity activity) {
			}

			@Override
			public void onActivityPaused(Activity activity) {
			}

			@Override
			public void onActivityStopped(Activity activity) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle state) {
			}
		});
	}
}
