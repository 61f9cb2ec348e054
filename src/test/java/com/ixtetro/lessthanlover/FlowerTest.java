package com.ixtetro.lessthanlover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import stubserver.App;

import static java.nio.charset.StandardCharsets.UTF_8;

/** J18: watering a flower on the Me tab and on another user's profile; J19: this month's keepers. */
public class FlowerTest extends AppTest {

	/** A request to the stub server as the user's other phone would send it; returns the reply's data. */
	static Object post(String path, Object params) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(App.server().url() + "/lessthanlover/tjtt/" + path).openConnection();
			c.setDoOutput(true);
			try (OutputStream o = c.getOutputStream()) {
				o.write(("token=other&params=" + URLEncoder.encode(JSON.toJSONString(params), "UTF-8")).getBytes(UTF_8));
			}
			JSONObject reply = JSON.parseObject(new String(c.getInputStream().readAllBytes(), UTF_8));
			assertEquals(10000, reply.getIntValue("errcode"));
			return reply.get("data");
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	static JSONObject json(Object... kv) {
		JSONObject o = new JSONObject();
		for (int i = 0; i < kv.length; i += 2) {
			o.put((String) kv[i], kv[i + 1]);
		}
		return o;
	}

	/** An account as registration leaves it (with a portrait), password "secret1", with money in its wallet. */
	static long user(String phone, String name, int gender, double money) {
		long id = App.server().createUser(phone, "secret1", name, gender);
		post("user/modify_user_base_data", json("user_id", id, "portrait", App.server().url() + "/files/p" + id + ".jpg"));
		if (money > 0) {
			App.server().addMoney(id, money);
		}
		return id;
	}

	/** Logs in on the user's other phone: the verify token saved here goes stale. */
	static String otherPhoneLogin(String phone) {
		return ((JSONObject) post("user/login", json("phone", phone, "password", "secret1"))).getString("verify_token");
	}

	/** Waters owner's flower from the user's other phone. */
	static void otherPhoneWaters(String phone, long user, long owner, int money) {
		post("flower/keep_flower", json("user_id", user, "flower_owner_id", owner, "type", 0, "money", money, "verify_token", otherPhoneLogin(phone)));
	}

	static double balance(long user) {
		return ((JSONObject) post("user/get_my_money", json("user_id", user))).getDoubleValue("money");
	}

	/** Logs in for the first time (Contacts opens). */
	static void login(String phone) {
		App app = LoginTest.firstLogin(phone, "secret1");
	}

	/** The Me tab of the main page, as the launcher opens it for a logged-in user. */
	static App me() {
		return App.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class)).click("layout_tab3");
	}

	/** Another user's profile, as the He list or a push opens it. */
	static App profile(long user) {
		return App.start(new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("userId", user));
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

	static String text(App app, String id) {
		return app.<TextView>view(id).getText().toString();
	}

	/** A view's text in a row of a list on screen. */
	static String row(App app, String list, int i, int id) {
		ListView l = app.view(list);
		app.waitFor(() -> l.getChildCount() > i);
		return ((TextView) l.getChildAt(i).findViewById(id)).getText().toString();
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
