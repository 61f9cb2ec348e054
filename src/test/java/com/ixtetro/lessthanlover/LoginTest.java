/*
 * Checks logging in through the screens. The first login of an account opens Contacts and later
 * ones open the main page. A wrong password toasts an error and stays on Login, and a malformed
 * phone shows an inline error without any request. login types and taps but does not wait, while
 * firstLogin waits for Contacts; other tests reuse both.
 */
package com.ixtetro.lessthanlover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.App;

/** J2: logging in from LoginPre against the stub server. */
public class LoginTest extends AppTest {

	static App login(String phone, String password) {
		App app = App.start(intent(LoginPreActivity.class)).click("butLogin");
		// Returns at once, so callers wait for whatever outcome they expect.
		return app.type("editTextTiqiaLoginPhone", phone).type("editTextTiqiaLoginPassword", password).click("btnTiqiaLogin");
	}

	/** A first login, through the screens, up to the Contacts screen it opens. */
	static App firstLogin(String phone, String password) {
		App app = login(phone, password);
		return app.waitFor(() -> app.current instanceof ContactsActivity);
	}

	@Test
	public void firstLoginOpensContactsLaterOnesTheMainPage() {
		App.server().createUser("13800000001", "secret1", "Ann", 1);
		App app = login("13800000001", "secret1");
		app.waitFor(() -> app.current instanceof ContactsActivity);

		App again = login("13800000001", "secret1");
		again.waitFor(() -> again.current instanceof MainPageActivity);
	}

	@Test
	public void wrongPasswordToastsAndMalformedPhoneIsNotSent() {
		App.server().createUser("13800000002", "secret2", "Bob", 0);
		App app = login("13800000002", "wrong22");
		app.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(app.current.getString(R.string.login_tiqia_login_error), ShadowToast.getTextOfLatestToast());
		assertTrue(app.current instanceof LoginActivity);

		// Clears the earlier toast so the null check below sees only what this attempt shows.
		ShadowToast.reset();
		app.type("editTextTiqiaLoginPhone", "12800000002").type("editTextTiqiaLoginPassword", "secret2").click("btnTiqiaLogin");
		// The inline error shows and no toast follows, since nothing reached the server.
		assertEquals(View.VISIBLE, app.view("txtUsrNameError").getVisibility());
		assertNull(ShadowToast.getTextOfLatestToast());
		assertTrue(app.current instanceof LoginActivity);
	}
}
