/*
 * Drives the main page after a first login. The follower count and location load, four tab buttons
 * switch the four pager pages and colour their labels, and a fifth tab opens LoveConfessions. The
 * publish overlay opens the publish screen in Mood or Task mode, and back exits only when pressed
 * twice. mainPage expects accounts created with password secret6.
 */
package com.ixtetro.lessthanlover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.ixtetro.lessthanlover.PublishActivity.PublishType;
import com.ixtetro.lessthanlover.location.LocationService;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.App;

/** J6: the main page's pages and tabs, the publish overlay, the follower count and leaving. */
public class MainPageTest extends AppTest {

	/** First login of an account (password secret6): Contacts, whose left icon opens the main page. */
	static App mainPage(String phone) {
		App app = LoginTest.firstLogin(phone, "secret6");
		// After a first login Contacts is showing, and its left icon goes on to the main page.
		return app.click("leftIcon");
	}

	/** The device's location stand-in reports a fix in that city from now on. */
	static void locatedIn(String province, String city) {
		BDLocation fix = new BDLocation();
		fix.setLocType(61);
		fix.setRadius(30);
		fix.setProvince(province);
		fix.setCity(city);
		LocationClient.setLocation(fix);
	}

	@Test
	public void tabsPublishOverlayFollowerCountAndBackTwice() {
		long me = App.server().createUser("13700000061", "secret6", "Mia", 0);
		long fan = App.server().createUser("13700000062", "secret6", "Leo", 1);
		// Leo follows Mia, so Mia's follower count should read 1.
		call("follow/mark", "{user_id:" + fan + ",mark_user_id:" + me + ",mark_level:2}");
		locatedIn("浙江省", "杭州市");

		App app = mainPage("13700000061");
		Activity main = app.current;
		assertTrue(main instanceof MainPageActivity);
		TextView fans = app.view("txt_fans_count");
		app.waitFor(() -> fans.getText().toString().equals("1") && LocationService.getLocManager(main).getLocationInfo() != null);
		assertEquals(View.VISIBLE, fans.getVisibility());

		ViewPager pager = app.view("vp_container");
		assertEquals(4, pager.getAdapter().getCount());
		String[] tabs = { "layout_tab1", "layout_tab2", "layout_tab3", "layout_tab0" };
		String[] labels = { "txt_he", "txt_chat", "txt_discovery", "txt_me" };
		// Each click should select page (i + 1) % 4: tab1 gives 1, tab2 gives 2, tab3 gives 3 and
		// tab0 gives 0. That page's label should take txt_common_color.
		for (int i = 0; i < tabs.length; i++) {
			app.click(tabs[i]);
			assertEquals((i + 1) % 4, pager.getCurrentItem());
			TextView label = app.view(labels[(i + 1) % 4]);
			assertEquals(main.getResources().getColor(R.color.txt_common_color), label.getCurrentTextColor());
		}
		// layout_tab4 is not a pager page; it opens another screen.
		app.click("layout_tab4");
		assertTrue(app.current instanceof LoveConfessionsActivity);

		// Points app back at the main page, so the next lookups and clicks happen there and not on
		// the screen just opened.
		app.current = main;
		app.click("img_publish_task");
		assertEquals(View.VISIBLE, app.view("text1").getVisibility());
		app.click("text1");
		// -1 is the fallback for a missing extra, so it cannot match a PublishType ordinal.
		assertEquals(PublishType.Mood.ordinal(), app.current.getIntent().getIntExtra("PublishType", -1));
		app.current = main;
		app.click("img_publish_task").click("text2");
		assertEquals(PublishType.TASK.ordinal(), app.current.getIntent().getIntExtra("PublishType", -1));

		// The first back press only toasts; the second finishes the page.
		main.onBackPressed();
		assertEquals(main.getString(R.string.toast_app_exit), ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}
}
