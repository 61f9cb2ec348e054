/*
 * Checks the wallet and top-up screens against App.server(). It covers the rules page, exchanging
 * charm for money and the record this leaves, refusal when nothing is left to exchange, and an
 * unpaid order listed as abnormal. It also covers top-ups that fail or succeed depending on the
 * payment result set for PayTask. charmedBob prepares a Bob whose charm Ann's watering raised, and
 * lastOrder and balance read the server's side to compare with the screens.
 */
package com.ixtetro.lessthanlover;

import static com.ixtetro.lessthanlover.FlowerTest.balance;
import static com.ixtetro.lessthanlover.FlowerTest.login;
import static com.ixtetro.lessthanlover.FlowerTest.me;
import static com.ixtetro.lessthanlover.FlowerTest.otherPhoneWaters;
import static com.ixtetro.lessthanlover.FlowerTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.App;

/** J20: the wallet (balance, charm exchange, records, rules); J21: topping up through the Alipay stand-in. */
public class MoneyTest extends AppTest {

	/** Confirms the latest dialog. */
	static void confirm(App app) {
		// Taps the positive button of the dialog the last action raised.
		app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnpositive));
	}

	/** The user's latest order on the server. */
	static JSONObject lastOrder(long user) {
		// Takes the first record as the latest order.
		return ((JSONArray) call("user/get_money_record", "{user_id:" + user + "}")).getJSONObject(0);
	}

	static void waitForToast(App app, int id) {
		app.waitFor(() -> app.current.getString(id).equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Bob, whose charm Ann watered up from her other phone, logs in: Bob's id. */
	static long charmedBob(String phone, String annPhone, int money) {
		long bob = user(phone, "Bob", 0, 0);
		// Ann, starting with 100, waters Bob by direct calls before Bob logs in through the
		// screens.
		otherPhoneWaters(annPhone, user(annPhone, "Ann", 1, 100), bob, money);
		login(phone);
		return bob;
	}

	@Test
	public void walletShowsBalanceAndCharmExchangesAndListsRecords() {
		long bob = charmedBob("15709200001", "15709200002", 30);
		App app = me();
		Activity main = app.current;
		app.click("txtRule");
		assertTrue(app.current instanceof MoneyRuleActivity);
		assertTrue(app.screen().contains(app.current.getString(R.string.money_rules)));

		app.current = main;
		app.click("txtMoney");
		assertTrue(app.current instanceof MoneyActivity);
		// Watering with 30 should give the pair 31 and 30: the first value stays 31 after an
		// exchange, and the second is what can be exchanged.
		app.waitFor(() -> text(app, "txtCharm").equals(app.current.getString(R.string.my_charm, 31, 30)));
		assertEquals("¥0.00", text(app, "txtMoney"));
		app.click("butExchange");
		confirm(app);
		// Exchanging all 30 should show ¥30.00 and leave the pair at 31 and 0.
		app.waitFor(() -> text(app, "txtMoney").equals("¥30.00"));
		waitForToast(app, R.string.exchange_success);
		app.waitFor(() -> text(app, "txtCharm").equals(app.current.getString(R.string.my_charm, 31, 0)));
		assertEquals(30, balance(bob), 0);

		app.click("txtRecord");
		assertEquals("兑换", row(app, "listChargeRecord", 0, R.id.txtType));
		assertEquals(app.current.getString(R.string.txt_record_alreadyRecord), row(app, "listChargeRecord", 0, R.id.butMoney));
		assertEquals("￥ +30.00", row(app, "listChargeRecord", 0, R.id.txtMoney));
	}

	@Test
	public void exchangeRefusedWithoutEnoughAndAbnormalRecordOpensOrderException() {
		long bob = charmedBob("15709200011", "15709200012", 10);
		App app = me();
		Activity main = app.current;
		// Keeps this first wallet screen, which will still show the charm from before the
		// exchange.
		Activity first = app.click("txtMoney").current;
		app.current = main;
		app.click("txtMoney").click("butExchange");
		confirm(app);
		waitForToast(app, R.string.exchange_success);

		// Back on the first screen, a second exchange is refused and the balance stays at 10.
		app.current = first;
		app.click("butExchange");
		confirm(app);
		waitForToast(app, R.string.exchange_fail_no_money);
		assertEquals(10, balance(bob), 0);

		// An order created but never paid, which the records list as abnormal.
		String order = ((JSONObject) call("user/generate_order_num", "{user_id:" + bob + ",money:20}")).getString("orderNum");
		app.click("txtRecord");
		assertEquals(app.current.getString(R.string.txt_record_abnormal), row(app, "listChargeRecord", 0, R.id.butMoney));
		View contact = ((ListView) app.view("listChargeRecord")).getChildAt(0).findViewById(R.id.butContect);
		assertEquals(View.VISIBLE, contact.getVisibility());
		contact.performClick();
		app.idle();
		assertTrue(app.current instanceof OrderExceptionActivity);
		// The exception screen shows that order's number and its amount of 20.
		assertEquals(order, text(app, "text_trans"));
		assertEquals("20", text(app, "text_money"));
	}

	@Test
	public void unpaidTopUpToastsCancelsTheOrderAndKeepsTheBalance() {
		long ann = user("15709200021", "Ann", 1, 20);
		login("15709200021");
		App app = me().click("txtMoney").click("butChange");
		assertTrue(app.current instanceof ChargeActivity);
		assertEquals(app.current.getString(R.string.my_money, "20.00"), text(app, "txtMoney"));

		// No payment result was set, so the pay_fail toast is expected.
		app.click("layoutCharge50");
		waitForToast(app, R.string.pay_fail);
		// Status 2 is the value taken here as the cancelled order, and the 50 ordered must not
		// reach the balance of 20.
		app.waitFor(() -> lastOrder(ann).getIntValue("status") == 2);
		assertEquals(50, lastOrder(ann).getDoubleValue("money"), 0);
		assertEquals(20, balance(ann), 0);
		assertEquals(app.current.getString(R.string.my_money, "20.00"), text(app, "txtMoney"));
	}

	@Test
	public void typedAmountFrom500AndOnlyAPaidResultSetByTheTestIsVerified() {
		long ann = user("15709200031", "Ann", 1, 0);
		login("15709200031");
		App app = App.start(intent(ChargeActivity.class));
		app.click("layoutChargeMore");
		assertEquals(View.VISIBLE, app.view("layoutEditMore").getVisibility());
		// 300 is below the 500 the test name sets as the least, so the charge button hides; 800
		// makes it show.
		app.type("editChange", "300");
		assertEquals(View.GONE, app.view("butCharge").getVisibility());
		app.type("editChange", "800");
		assertEquals(View.VISIBLE, app.view("butCharge").getVisibility());

		// Sets the result of the next payment, after which the app verifies the order and the
		// server records it with status 1.
		PayTask.setNextResult("resultStatus={9000};memo={};result={paid}");
		app.click("butCharge");
		waitForToast(app, R.string.verify_success);
		assertEquals(800, lastOrder(ann).getDoubleValue("money"), 0);
		assertEquals(1, lastOrder(ann).getIntValue("status"));
	}
}
