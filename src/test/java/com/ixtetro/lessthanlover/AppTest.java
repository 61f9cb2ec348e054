package com.ixtetro.lessthanlover;

import com.ixtetro.lessthanlover.bean.LoginUser;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.App;

/** Base of the job tests: each ends as a user leaving the app would, logged out. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@After
	public void leave() {
		App.closeAll();
		if (LoginUser.getLastLoginUser() != null) {
			LoginUser.ExitLoging();
		}
	}
}
