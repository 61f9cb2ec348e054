package com.ixtetro.lessthanlover;

import com.baidu.location.LocationClient;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.location.LocationService;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
