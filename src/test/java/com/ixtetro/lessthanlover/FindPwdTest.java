/*
 * Checks the forgotten-password flow. verify walks from LoginPre through the phone-code step and,
 * when asked, enters the code App.server() last issued for that phone. One test shows that after a
 * reset only the new password logs in. The other shows that an unknown phone gets no code, and
 * that two differing passwords leave the old one in force.
 */
package com.ixtetro.lessthanlover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.App;

/** J4: resetting a forgotten password from Login. */
public class FindPwdTest extends AppTest {

	/** FindPwd from Login, with the code sent to phone and, if given, the code checked. */
	static App verify(String phone, boolean check) {
		App app = App.start(intent(LoginPreActivity.class)).click("butLogin")
				.click("txtviewTiqiaLoginForgetPassword");
		app.type("editText_tiqia_login_phone", phone).click("get_verify_code").waitFor(RegisterTest::landed);
		// An unregistered phone gets no code, so callers pass false for it.
		if (check)
			app.type("login_verify_code", App.server().lastCode(phone)).click("btn_next_step").waitFor(RegisterTest::landed);
		return app;
	}

	@Test
	public void newPasswordLogsInOldOneNoLonger() {
		App.server().createUser("13800000041", "oldpass", "Fay", 1);
		App app = verify("13800000041", true);
		assertEquals(View.VISIBLE, app.view("layoutFindPwd").getVisibility());
		app.type("editPwd", "newpass1").type("editPwd2", "newpass1").click("butFinish");
		app.waitFor(() -> app.current instanceof LoginActivity);
		assertEquals("13800000041", text(app, "editTextTiqiaLoginPhone"));
		assertEquals(app.current.getString(R.string.reset_pass_done), toast());

		App old = LoginTest.login("13800000041", "oldpass");
		// login returns before the server answers, so this waits for the toast.
		old.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(old.current.getString(R.string.login_tiqia_login_error), toast());
		assertTrue(old.current instanceof LoginActivity);
		// This is the account's first successful login, so it opens Contacts.
		LoginTest.firstLogin("13800000041", "newpass1");
	}

	@Test
	public void unknownPhoneAndMismatchedPasswordsAreRefused() {
		App app = verify("13800000042", false);
		assertEquals(app.current.getString(R.string.tip_phone_verifycodes_sent_failed), toast());
		// No code was issued for the unknown phone.
		assertNull(App.server().lastCode("13800000042"));

		App.server().createUser("13800000043", "oldpass", "Gus", 0);
		app = verify("13800000043", true);
		app.type("editPwd", "newpass1").type("editPwd2", "newpass2").click("butFinish");
		assertEquals(app.current.getString(R.string.two_pass_not_match), toast());
		assertTrue(app.current instanceof FindPwdActivity);
		// After the refused reset, the old password still logs in.
		App.closeAll();
		LoginTest.firstLogin("13800000043", "oldpass");
	}
}
