package com.ixtetro.lessthanlover;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.fragment.FragmentMe;
import com.ixtetro.lessthanlover.storage.PreferenceHelper;

import org.junit.Test;

import stubserver.App;

/** J5: logging out from the Me tab's Settings. */
public class LogoutTest extends AppTest {

	@Test
	public void exitRowOpensLoginAndNextLaunchGoesToLoginPre() {
		App.server().createUser("13800000051", "secret5", "Eve", 1);
		PreferenceHelper.geSharePrefHelper().setFirstStart(false);	// the guide was seen
		LoginTest.firstLogin("13800000051", "secret5");
		App app = LoginTest.login("13800000051", "secret5");
		// a few seconds on the main page, as a user takes (its delayed followers request runs)
		app.waitFor(() -> app.current instanceof MainPageActivity).after(3000);

		app.click("layout_tab3");
		for (Fragment f : ((FragmentActivity) app.current).getSupportFragmentManager().getFragments())
			if (f instanceof FragmentMe)
				f.getView().findViewById(R.id.txtTitleRight).performClick();
		app.idle();
		assertTrue(app.current instanceof SettingActivity);
		app.click("layout_exit");
		assertTrue(app.current instanceof LoginActivity);
		assertNull(LoginUser.getLastLoginUser());

		App.closeAll();
		App next = App.launch().after(5000);
		assertTrue(next.current instanceof LoginPreActivity);
	}
}
