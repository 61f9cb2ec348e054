/*
 * Checks the launcher. A first start shows a five-page guide whose go button appears only on the
 * last page, and pressing it clears the first-start flag. Once that flag is false, a launch opens
 * LoginPre, whose two buttons lead to Register and Login.
 */
package com.ixtetro.lessthanlover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixtetro.lessthanlover.storage.PreferenceHelper;

import org.junit.Test;

import stubserver.App;

/** J1: the launcher shows the guide on a first start, later starts go on to LoginPre. */
public class LaunchTest extends AppTest {

	@Test
	public void firstStartShowsGuideAndEnterGoesOn() {
		App app = App.launch();
		ViewPager pager = app.view("viewpager");
		assertEquals(5, pager.getAdapter().getCount());
		assertEquals(View.VISIBLE, app.view("indicator").getVisibility());
		assertEquals(View.GONE, app.view("button_go").getVisibility());

		// Index 4 is the fifth and last page, where button_go is expected to show.
		pager.setCurrentItem(4);
		app.idle();
		assertEquals(View.VISIBLE, app.view("button_go").getVisibility());
		pager.setCurrentItem(3);
		assertEquals(View.GONE, app.view("button_go").getVisibility());
		pager.setCurrentItem(4);

		app.click("button_go");
		assertTrue(app.current instanceof LoginPreActivity);
		assertEquals(false, PreferenceHelper.geSharePrefHelper().getFirstStart());
	}

	@Test
	public void laterStartOpensLoginPreWhoseButtonsOpenRegisterAndLogin() {
		App first = App.launch();
		// Finds the guide's pager, so the first launch has reached the guide before the flag is
		// cleared.
		first.view("viewpager");
		PreferenceHelper.geSharePrefHelper().setFirstStart(false);

		App app = App.launch();
		assertTrue(app.current instanceof LoginPreActivity);
		app.click("butRegist");
		assertTrue(app.current instanceof RegisterActivity);

		app = App.launch().click("butLogin");
		assertTrue(app.current instanceof LoginActivity);
	}
}
