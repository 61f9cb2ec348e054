package com.ixtetro.lessthanlover;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.LocationClient;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.location.LocationService;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import stubserver.App;

/** Base of the job tests: each ends as a user leaving the app would, logged out. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@After
	public void leave() throws ReflectiveOperationException {
		App.closeAll();
		if (LoginUser.getLastLoginUser() != null) {
			LoginUser.ExitLoging();
		}
		// The location fix and the process-wide LocationService that kept it go too.
		LocationClient.setLocation(null);
		Field f = LocationService.class.getDeclaredField("instance");
		f.setAccessible(true);
		f.set(null, null);
	}

	/** Runs an endpoint as another client would (for other users' state): its data. */
	static Object call(String path, String params) {
		JSONObject r = App.server().call(path, params);
		assertEquals(path, 10000, r.getIntValue("errcode"));
		return r.get("data");
	}

	/** An account as registering leaves it (with a portrait), password "secret1", with money in its wallet. */
	static long user(String phone, String name, int gender, double money) {
		long id = App.server().createUser(phone, "secret1", name, gender);
		call("user/modify_user_base_data", "{user_id:" + id + ",portrait:'" + App.server().url() + "/files/p" + id + ".jpg'}");
		if (money > 0) {
			App.server().addMoney(id, money);
		}
		return id;
	}

	static Intent intent(Class<? extends Activity> c) {
		return new Intent(RuntimeEnvironment.getApplication(), c);
	}

	/** Logs in through the screens (password "secret1"), then opens the given screen as its caller does. */
	static App open(String phone, Intent intent) {
		LoginTest.firstLogin(phone, "secret1");
		return App.start(intent);
	}

	/** A new account without a portrait logs in for the first time and opens the screen. */
	static App newUserOn(String phone, Class<? extends Activity> screen) {
		App.server().createUser(phone, "secret1", "Sam", 1);
		return open(phone, intent(screen));
	}

	/** Comes back to a screen left open below: Android pauses and resumes it. */
	static App back(App app, Activity screen) {
		Instrumentation i = InstrumentationRegistry.getInstrumentation();
		i.callActivityOnPause(screen);
		i.callActivityOnResume(screen);
		app.current = screen;
		return app.after(300);
	}

	static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	static String text(App app, String idName) {
		return text(app.view(idName));
	}

	static String text(ListView list, int row, String idName) {
		int id = list.getResources().getIdentifier(idName, "id", list.getContext().getPackageName());
		return text(list.getChildAt(row).findViewById(id));
	}

	/** The latest toast's text, read once. */
	static String toast() {
		String t = ShadowToast.getTextOfLatestToast();
		ShadowToast.reset();
		return t;
	}
}
