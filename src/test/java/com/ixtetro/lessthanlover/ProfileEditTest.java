package com.ixtetro.lessthanlover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixtetro.lessthanlover.push.DateFormats;
import com.ixtetro.lessthanlover.view.PickerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.App;

/** J8 and J9: editing the own profile from More; the server keeps it and More and Me show it. */
public class ProfileEditTest extends AppTest {

	/** Hands the finished screen's result to the one that started it for a result, as Android does. */
	static App returnTo(App app, Activity caller) {
		ShadowActivity done = shadowOf(app.current);
		shadowOf(caller).receiveResult(app.current.getIntent(), done.getResultCode(), done.getResultIntent());
		app.current = caller;
		return app.idle();
	}

	/** Taps the row of a list or grid that shows the text, once it is there. */
	static App tap(App app, String list, String text) {
		app.waitFor(() -> row(app.after(20), list, text) != null);
		AdapterView<?> v = app.view(list);
		View row = row(app, list, text);
		v.performItemClick(row, v.getPositionForView(row), 0);
		return app.idle();
	}

	static View row(App app, String list, String text) {
		AdapterView<?> v = app.view(list);
		for (int i = 0; i < v.getChildCount(); i++) {
			if (text.equals(((TextView) v.getChildAt(i)).getText().toString())) {
				return v.getChildAt(i);
			}
		}
		return null;
	}

	/** Waits until the view shows the text. */
	static App shows(App app, String id, String text) {
		return app.waitFor(() -> text.equals(text(app, id)));
	}

	/** SelectHomeTown: province, city, area. */
	static App pickArea(App app, String... names) {
		for (String n : names) {
			tap(app, "gv_city", n);
		}
		return app;
	}

	/** SearchSchool: types the name and taps the result showing it. */
	static App searchSchool(App app, String name) {
		return tap(app.type("edittext_search", name).idle(), "listview_shool", name);
	}

	/** Main page, Me tab, More; returns the three screens. */
	static Activity[] more(App app) {
		Activity main = app.click("layout_tab3").current;
		return new Activity[] { main, app.click("txtMore").current };
	}

	@Test
	public void basicInfoAndSchoolsSavedAndShownOnMoreAndMe() {
		App.server().createUser("13700000081", "secret6", "Ann", 1);
		App app = LoginTest.firstLogin("13700000081", "secret6");
		Activity contacts = app.current;

		// From Contacts' classmate search, the missing schools are filled in on SchoolDetailEdit.
		Activity search = app.click("layoutFindClassmate").current;
		Activity schools = app.after(100).click("btn_complete_info").current;
		app.click("layout_select_university");
		returnTo(searchSchool(app, "北京理工学院"), schools);
		app.click("btn_complete");
		assertEquals(Activity.RESULT_OK, shadowOf(schools).getResultCode());
		returnTo(app, search);
		app.current = contacts;

		Activity[] screens = more(app.click("leftIcon"));
		Activity edit = shows(app, "txtUniversity", "北京理工学院").click("imgBasicEdit").current;
		app.type("txtview_user_name", "Annie").click("txtview_birthday");
		Dialog picker = ShadowDialog.getLatestDialog();
		((PickerView) picker.findViewById(R.id.spin_yr)).setSelected("1995年");
		app.tap(picker.findViewById(R.id.btnpositive));
		app.click("layout_hometown");
		returnTo(pickArea(app, "广东省", "深圳市", "南山区"), edit);
		app.click("layout_select_junior_school");
		returnTo(searchSchool(app, "东城第一中学"), edit);
		// A school the search does not find is added in its area, then picked.
		Activity find = app.click("layout_select_senior_school").type("edittext_search", "前海中学").idle().current;
		app.waitFor(() -> app.view("layout_add_school").getVisibility() == View.VISIBLE);
		app.click("img_add_school");
		returnTo(pickArea(app, "广东省", "深圳市", "南山区"), find);
		returnTo(tap(app, "listview_shool", "前海中学"), edit);
		app.click("title_right_relative").waitFor(edit::isFinishing);

		shows(back(app, screens[1]), "txtName", "Annie");
		assertEquals("1995年01月01日", text(app, "txtBirthDay"));
		assertEquals("南山区", text(app, "txtHomeTown"));
		assertEquals("东城第一中学", text(app, "txtMiddleSchool"));
		assertEquals("前海中学", text(app, "txtHighSchool"));
		assertEquals("北京理工学院", text(app, "txtUniversity"));
		shows(back(app, screens[0]), "txtName", "Annie");
	}

	@Test
	public void detailInfoSavedAndShownOnMore() {
		App.server().createUser("13700000082", "secret6", "Bob", 0);
		MainPageTest.locatedIn("浙江省", "杭州市");
		App app = MainPageTest.mainPage("13700000082");
		Activity more = more(app)[1];
		shows(app, "txtArea", "杭州市");
		Activity edit = app.click("imgDetailEdit").current;
		assertEquals("杭州市", text(app, "txtview_city"));

		app.type("txtview_sign", "Hello there").type("txtview_company", "Acme").click("layout_money");
		Dialog picker = ShadowDialog.getLatestDialog();
		String earning = edit.getString(DateFormats.EARNING_TEXTS[2]);
		((PickerView) picker.findViewById(R.id.user_detail_money_select)).setSelected(earning);
		app.tap(picker.findViewById(R.id.btnpositive));
		assertEquals(earning, text(app, "txtview_money"));
		app.click("layout_city");
		returnTo(pickArea(app, "浙江省", "宁波市", "海曙区"), edit);
		app.click("title_right_relative").waitFor(edit::isFinishing);

		shows(back(app, more), "txtSign", "Hello there");
		assertEquals("海曙区", text(app, "txtArea"));
		assertEquals(earning, text(app, "txt_money"));
		assertEquals("Acme", text(app, "txtCompany"));
	}

	@Test
	public void anEditTheServerRefusesLeavesTheOldValues() {
		long me = App.server().createUser("13700000083", "secret6", "Cid", 1);
		App app = MainPageTest.mainPage("13700000083");
		Activity more = more(app)[1];
		Activity edit = shows(app, "txtName", "Cid").click("imgBasicEdit").current;
		app.click("layout_hometown");
		returnTo(pickArea(app, "广东省", "深圳市", "南山区"), edit);
		// A high school picked as the middle school: the server refuses the whole background.
		app.click("layout_select_junior_school");
		returnTo(searchSchool(app, "海淀实验中学"), edit);
		App.server().delayNext("user/modify_user_base_data", 500);	// the name's save, which succeeds, answers last
		app.click("title_right_relative").waitFor(edit::isFinishing);
		assertEquals(edit.getString(R.string.modify_fail), toast());

		shows(back(app, more), "txtName", "Cid");
		assertEquals("", text(app, "txtHomeTown"));
		assertEquals("", text(app, "txtMiddleSchool"));
		JSONObject profile = (JSONObject) call("user/get_user_detail_info", "{user_id:" + me + ",request_user_id:" + me + "}");
		assertNull(profile.get("hometown"));
		assertNull(profile.get("middle_school"));
	}
}
