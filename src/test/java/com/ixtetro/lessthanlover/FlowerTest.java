package com.ixtetro.lessthanlover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.App;

/** J18: watering a flower on the Me tab and on another user's profile; J19: this month's keepers. */
public class FlowerTest extends AppTest {

	/** Logs in on the user's other phone: the verify token saved here goes stale. */
	static String otherPhoneLogin(String phone) {
		return ((JSONObject) call("user/login", "{phone:'" + phone + "',password:'secret1'}")).getString("verify_token");
	}

	/** Waters owner's flower from the user's other phone. */
	static void otherPhoneWaters(String phone, long user, long owner, int money) {
		call("flower/keep_flower", "{user_id:" + user + ",flower_owner_id:" + owner + ",type:0,money:" + money + ",verify_token:'" + otherPhoneLogin(phone) + "'}");
	}

	static double balance(long user) {
		return ((JSONObject) call("user/get_my_money", "{user_id:" + user + "}")).getDoubleValue("money");
	}

	/** Logs in for the first time (Contacts opens). */
	static void login(String phone) {
		LoginTest.firstLogin(phone, "secret1");
	}

	/** The Me tab of the main page, as the launcher opens it for a logged-in user. */
	static App me() {
		return App.start(intent(MainPageActivity.class)).click("layout_tab3");
	}

	/** Another user's profile, as the He list or a push opens it. */
	static App profile(long user) {
		return App.start(intent(UserInfoActivity.class).putExtra("userId", user));
	}

	/** On another user's flower: the kettle opens the amount panel, amount is a preset row or typed text (null: none), the badge waters. */
	static void water(App app, String amount) {
		app.click("imgKettle").after(1000);
		if (amount != null && amount.startsWith("layout_")) {
			app.click(amount);
		} else if (amount != null) {
			app.type("txt_money_edit", amount);
		}
		app.click("layout_watering").after(3000);
	}

	/** A view's text in a row of a list on screen. */
	static String row(App app, String list, int i, int id) {
		ListView l = app.view(list);
		app.waitFor(() -> l.getChildCount() > i);
		return text(l.getChildAt(i).findViewById(id));
	}

	static String charm(App app, int charm) {
		return app.current.getString(R.string.UserInfo_Charm) + charm;
	}

	@Test
	public void wateringMovesMoneyAndRefreshesFlowerAndBalance() {
		long ann = user("15709100001", "Ann", 1, 100);
		long bob = user("15709100002", "Bob", 0, 0);
		login("15709100001");
		App app = me();
		assertEquals("Balance (¥100.00)", text(app, "txtMoney"));

		App bobs = profile(bob);
		water(bobs, "layout_money5");
		bobs.waitFor(() -> text(bobs, "txtCharm").equals(charm(bobs, 6)));
		assertEquals("+6", text(bobs, "txtFlowerCount"));
		assertEquals(95, balance(ann), 0);

		App main = me();
		assertEquals("Balance (¥95.00)", text(main, "txtMoney"));
		main.click("imgKettle").after(3000);
		main.waitFor(() -> text(main, "txtCharm").equals("1"));
		assertTrue(text(main, "txtLastTime").startsWith(main.current.getString(R.string.text_last_watering_time)));
	}

	@Test
	public void freeOnceADayAtLeastFiveAndWithoutMoneyOpensCharge() {
		user("15709100011", "Ann", 1, 0);
		long bob = user("15709100012", "Bob", 0, 0);
		login("15709100011");
		App bobs = profile(bob);
		water(bobs, null);
		bobs.waitFor(() -> text(bobs, "txtCharm").equals(charm(bobs, 1)));

		water(bobs, null);
		assertEquals(bobs.current.getString(R.string.toast_keep_flower_faild), ShadowToast.getTextOfLatestToast());
		water(bobs, "3");
		assertEquals(bobs.current.getString(R.string.toast_keep_flower_min5), ShadowToast.getTextOfLatestToast());
		water(bobs, "99999999999");	// more than an amount holds: the last amount stays
		assertEquals(bobs.current.getString(R.string.toast_keep_flower_min5), ShadowToast.getTextOfLatestToast());
		assertEquals(charm(bobs, 1), text(bobs, "txtCharm"));

		water(bobs, "20");
		bobs.waitFor(() -> bobs.current instanceof ChargeActivity);
		assertEquals(bobs.current.getString(R.string.toast_keep_flower_no_money), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void staleVerifyTokenIsResetAndTheWateringRetried() {
		user("15709100021", "Ann", 1, 0);
		long bob = user("15709100022", "Bob", 0, 0);
		login("15709100021");
		otherPhoneLogin("15709100021");

		App bobs = profile(bob);
		water(bobs, null);
		bobs.waitFor(() -> text(bobs, "txtCharm").equals(charm(bobs, 1)));
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void keepersOfTheMonthRankedByContribution() {
		long bob = user("15709100031", "Bob", 0, 0);
		long ann = user("15709100032", "Ann", 1, 100);
		long carl = user("15709100033", "Carl", 0, 100);
		otherPhoneWaters("15709100032", ann, bob, 5);
		otherPhoneWaters("15709100033", carl, bob, 20);

		login("15709100031");
		App app = me().click("layoutKeepers");
		assertTrue(app.current instanceof KeeperListActivity);
		assertEquals("Carl", row(app, "listKeepers", 0, R.id.nameTextView));
		assertEquals(app.current.getString(R.string.txt_templete_contribution_amount, 21), row(app, "listKeepers", 0, R.id.txtContributionValue));
		assertEquals("Ann", row(app, "listKeepers", 1, R.id.nameTextView));
		assertEquals(app.current.getString(R.string.txt_templete_contribution_amount, 6), row(app, "listKeepers", 1, R.id.txtContributionValue));
	}
}
