/*
 * Drives phone registration end to end against the stub server. sendCode opens registration from
 * the LoginPre screen, types a phone, asks for a code and returns once the progress dialog is
 * gone. The first test checks the resend countdown with the Choreographer paused, enters the code
 * the server issued, picks a gallery photo as portrait, fills name, birthday, password and sex,
 * and then logs in with the new account. The second test checks the refusals for a malformed
 * phone, an already registered phone, a wrong code and a code aged past its lifetime.
 */
package com.ixtetro.lessthanlover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.ixtetro.lessthanlover.bean.LoginUser;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import stubserver.App;

/** J3: registering from LoginPre (code, portrait, name, birthday, password, sex), then logging in. */
public class RegisterTest extends AppTest {

	/** Register from LoginPre with the phone typed and "get code" tapped, once the reply has landed. */
	static App sendCode(String phone) {
		// click and type return the same App, so the steps chain on one object.
		App app = App.start(intent(LoginPreActivity.class)).click("butRegist");
		app.type("editText_tiqia_login_phone", phone).click("get_verify_code");
		// with the Choreographer paused, the dialog's frame must pass before the reply is handled
		for (int i = 0; i < 30 && !landed(); i++)
			app.after(20);
		// The result of waitFor is returned so that callers can keep chaining on it.
		return app.waitFor(RegisterTest::landed);
	}

	/**
	 * True when no dialog has been shown, or when the latest one is dismissed; a dialog from an
	 * earlier step that has already closed also counts as landed.
	 */
	static boolean landed() {
		return ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing();
	}

	@Test
	public void registerWithPortraitThenLogIn() throws IOException {
		// The photo must be in the gallery before the picker opens further down, where the grid is
		// expected to hold two cells.
		MeTabTest.galleryPhoto("me.png");
		ShadowChoreographer.setPaused(true);	// the countdown advances with the looper's clock only
		App app = sendCode("13800000031");
		TextView get = app.view("get_verify_code");
		app.after(1000);	// the first frame starts the countdown
		// After 1 s and then 30 s the label still shows 30 seconds left, which fits a 60-second
		// countdown from the first frame; after a further 30 s the button is back to its plain
		// label and enabled.
		app.after(30000);
		assertEquals(app.current.getString(R.string.txt_retry_veri_code, 30), get.getText().toString());
		assertFalse(get.isEnabled());
		app.after(30000);
		assertEquals(app.current.getString(R.string.btn_get_verify_code), get.getText().toString());
		assertTrue(get.isEnabled());
		// Frames run normally again, and the short step lets pending ones through before the
		// dialogs and layouts that follow.
		ShadowChoreographer.setPaused(false);
		app.after(100);

		// The code is read from the server's record for this phone. A visible user layout
		// afterwards shows that the code was accepted.
		app.type("login_verify_code", App.server().lastCode("13800000031")).click("btn_next_step").waitFor(RegisterTest::landed);
		assertEquals(View.VISIBLE, app.view("layout_register_user").getVisibility());

		// The register screen is kept because the photo wall becomes current and then finishes, so
		// current is set back to it by hand.
		Activity register = app.current;
		app.click("layout_add_picture");
		GridView grid = app.view("grid_photos");
		app.waitFor(() -> grid.getChildCount() == 2);
		((CheckBox) grid.getChildAt(1).findViewById(R.id.checkSelect)).setChecked(true);
		app.click("but_photowall_preview_finish");
		assertTrue(app.current.isFinishing());
		app.current = register;
		app.click("btn_crop_finish");

		app.type("editText_true_name", "Cat").click("text_user_birthday");
		// Confirming without moving the picker gives 1990年1月1日, so the picker opens on that date.
		app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnpositive));
		assertEquals("1990年1月1日", text(app, "text_user_birthday"));
		// The man option is expected to be stored as sex 0, as the assertion on the logged-in user
		// checks.
		app.type("editText_tiqia_login_password", "secret3").click("txt_user_man").click("btn_tiqia_register");
		app.waitFor(() -> app.current instanceof LoginActivity);
		assertEquals("13800000031", text(app, "editTextTiqiaLoginPhone"));

		app.type("editTextTiqiaLoginPassword", "secret3").click("btnTiqiaLogin");
		app.waitFor(() -> app.current instanceof ContactsActivity);
		LoginUser me = LoginUser.getLastLoginUser();
		assertEquals("Cat", me.getName());
		assertEquals(0, me.getSex());
		// The portrait URL must serve a decodable image, which shows that the upload reached the
		// server.
		try (InputStream in = new URL(me.getImgUrl()).openStream()) {
			assertNotNull(BitmapFactory.decodeStream(in));
		}
	}

	@Test
	public void malformedPhoneWrongOrExpiredCodeAndRegisteredPhoneAreRefused() {
		// A number starting with 12 is refused before any code is issued, so the server keeps
		// none.
		App app = sendCode("12800000032");
		assertEquals(app.current.getString(R.string.tip_phone_incorrect_usr_name), toast());
		assertNull(App.server().lastCode("12800000032"));

		// The user is created first, so this phone is already registered and sending a code to it
		// fails.
		App.server().createUser("13800000033", "secret3", "Dan", 0);
		app.type("editText_tiqia_login_phone", "13800000033").click("get_verify_code").waitFor(RegisterTest::landed);
		assertEquals(app.current.getString(R.string.tip_verifycode_sent_failed), toast());
		assertNull(App.server().lastCode("13800000033"));

		app.type("editText_tiqia_login_phone", "13800000032").click("get_verify_code").waitFor(RegisterTest::landed);
		String code = App.server().lastCode("13800000032");
		// This always gives a code that differs from the real one: 000001 when the issued code is
		// 000000, and 000000 otherwise.
		app.type("login_verify_code", code.equals("000000") ? "000001" : "000000").click("btn_next_step").waitFor(RegisterTest::landed);
		assertEquals(app.current.getString(R.string.tip_regist_sms_verifycode_error), toast());
		// 11 × 60,000 ms is 11 minutes of age, enough for the correct code to be refused as
		// overtime while the user layout stays hidden.
		App.server().ageCodes(11 * 60_000);
		app.type("login_verify_code", code).click("btn_next_step").waitFor(RegisterTest::landed);
		assertEquals(app.current.getString(R.string.tip_regist_sms_verifycode_overtime), toast());
		assertEquals(View.GONE, app.view("layout_register_user").getVisibility());
	}
}
