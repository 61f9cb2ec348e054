/*
 * Checks that a location fix fills in the city on More and on the detail edit screen for a new
 * user whose profile has no city. Without a fix, both stay empty and no location info is stored.
 * city opens one screen on its own and reads one TextView.
 */
package com.ixtetro.lessthanlover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.ixtetro.lessthanlover.storage.PreferenceHelper;

import org.junit.Test;

import stubserver.App;

/** J36: the located city fills in on More and the detail edit screen where the profile has none. */
public class LocationTest extends AppTest {

	static String city(Class<? extends Activity> screen, String view) {
		App app = App.start(intent(screen));
		return app.<TextView>view(view).getText().toString();
	}

	@Test
	public void locatedCityFillsInWhereProfileHasNone() {
		BDLocation fix = new BDLocation();
		fix.setLocType(161);
		fix.setRadius(40);
		fix.setProvince("Guangdong");
		fix.setCity("Shenzhen");
		// From here on, the location client reports this fix.
		LocationClient.setLocation(fix);
		// Waits until the app has stored the fix in preferences before opening the screens that
		// read it.
		newUserOn("13712000011", MainPageActivity.class).waitFor(() -> PreferenceHelper.geSharePrefHelper().getLocationInfoStr() != null);
		assertEquals("Shenzhen", city(MoreActivity.class, "txtArea"));
		assertEquals("Shenzhen", city(UserDetailInfoEditActivity.class, "txtview_city"));
	}

	@Test
	public void noFixLeavesCityEmptyWithoutCrash() {
		// No fix was set, so the app has nothing to store.
		newUserOn("13712000012", MainPageActivity.class);
		assertEquals("", city(MoreActivity.class, "txtArea"));
		assertEquals("", city(UserDetailInfoEditActivity.class, "txtview_city"));
		assertNull(PreferenceHelper.geSharePrefHelper().getLocationInfoStr());
	}
}
