package com.ixtetro.lessthanlover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.ixtetro.lessthanlover.storage.PreferenceHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.App;

/** J36: the located city fills in on More and the detail edit screen where the profile has none. */
public class LocationTest extends AppTest {

	/** Logs a new user (no city in the profile) in and opens the main page, which starts locating. */
	static App mainPage(String phone) {
		App.server().createUser(phone, "secret1", "Lou", 0);
		App login = LoginTest.firstLogin(phone, "secret1");
		return App.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class));
	}

	static String city(Class<?> screen, String view) {
		App app = App.start(new Intent(RuntimeEnvironment.getApplication(), screen));
		return app.<TextView>view(view).getText().toString();
	}

	@Test
	public void locatedCityFillsInWhereProfileHasNone() {
		BDLocation fix = new BDLocation();
		fix.setLocType(161);
		fix.setRadius(40);
		fix.setProvince("Guangdong");
		fix.setCity("Shenzhen");
		LocationClient.setLocation(fix);
		mainPage("13712000011").waitFor(() -> PreferenceHelper.geSharePrefHelper().getLocationInfoStr() != null);
		assertEquals("Shenzhen", city(MoreActivity.class, "txtArea"));
		assertEquals("Shenzhen", city(UserDetailInfoEditActivity.class, "txtview_city"));
	}

	@Test
	public void noFixLeavesCityEmptyWithoutCrash() {
		mainPage("13712000012");
		assertEquals("", city(MoreActivity.class, "txtArea"));
		assertEquals("", city(UserDetailInfoEditActivity.class, "txtview_city"));
		assertNull(PreferenceHelper.geSharePrefHelper().getLocationInfoStr());
	}
}
