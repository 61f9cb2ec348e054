/*
 * Tests the settings screen, push settings and feedback, each starting from a new user on
 * SettingActivity with a different phone number. The tests open the row screens and the version
 * check, persist the push toggles across a fresh start, and send or refuse feedback. kept reads
 * the feedback rows the server stored and keeps only the logged-in user's.
 */
package com.ixtetro.lessthanlover;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ToggleButton;

import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.settings.Prefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import stubserver.App;

/** J32 settings, J33 push settings, J34 feedback. */
public class SettingsTest extends AppTest {

	/** The feedback the server kept from the logged-in user. */
	static List<Object[]> kept() {
		// A row is an Object array of user id, type and text, as the feedback test's assertion
		// shows; element 0 is compared with the boxed id.
		long me = LoginUser.getLastLoginUser().getId();
		return App.server().suggestions().stream().filter(f -> f[0].equals(me)).collect(Collectors.toList());
	}

	@Test
	public void rowsOpenTheirScreensAndVersionRowFindsNoUpdate() {
		App app = newUserOn("13712000001", SettingActivity.class);
		// Each row click makes its own screen current, so current is reset to the settings screen
		// before the next click.
		Activity settings = app.current;
		assertTrue(app.click("layout_shield").current instanceof ShieldActivity);
		app.current = settings;
		assertTrue(app.click("layout_feedback").current instanceof FeedBackActivity);
		app.current = settings;
		assertTrue(app.click("layout_push").current instanceof PushSettingActivity);
		app.current = settings;
		// The version row shows a dialog that must be dismissed again, followed by the
		// no-newer-version toast.
		app.click("layout_version");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(settings.getString(R.string.no_newest_version), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pushSwitchesAreKeptAndVoiceVibrateFollowNotification() {
		App app = newUserOn("13712000002", SettingActivity.class).click("layout_push");
		// Vibrate is switched off while notifications are still on; switching notifications off
		// then disables both voice and vibrate.
		app.click("toggleVibrate").click("toggleNotifacation");
		assertFalse(app.view("toggleVoice").isEnabled());
		assertFalse(app.view("toggleVibrate").isEnabled());
		app.current.finish();

		// A fresh screen reads the saved states: notification off, voice still on and vibrate off,
		// which Prefs also reports.
		App again = App.start(intent(PushSettingActivity.class));
		assertFalse(again.<ToggleButton>view("toggleNotifacation").isChecked());
		assertTrue(again.<ToggleButton>view("toggleVoice").isChecked());
		assertFalse(again.<ToggleButton>view("toggleVibrate").isChecked());
		assertFalse(again.view("toggleVoice").isEnabled());
		assertFalse(Prefs.getNotification() || Prefs.getVibrate());
		// Switching notifications back on enables voice and vibrate again.
		again.click("toggleNotifacation");
		assertTrue(again.view("toggleVoice").isEnabled() && again.view("toggleVibrate").isEnabled());
	}

	@Test
	public void feedbackIsSentWithItsTypeAndKept() {
		App app = newUserOn("13712000003", SettingActivity.class).click("layout_feedback");
		// The suggestion type is stored as 1, and the title-bar right button sends the feedback.
		app.click("radioSuggestion").type("editContent", "More colours please").click("title_right_relative");
		app.waitFor(() -> app.current.isFinishing());
		assertEquals(app.current.getString(R.string.feedback_commit_ok), ShadowToast.getTextOfLatestToast());
		// The first stored row for this user must hold the id, the type and the text in that
		// order.
		assertArrayEquals(new Object[] { LoginUser.getLastLoginUser().getId(), 1, "More colours please" }, kept().get(0));
	}

	@Test
	public void emptyFeedbackIsNotSent() {
		App app = newUserOn("13712000004", SettingActivity.class).click("layout_feedback");
		// Text made only of spaces counts as empty: the hint toast shows, the screen stays open
		// and nothing is stored.
		app.type("editContent", "  ").click("title_right_relative");
		assertEquals(app.current.getString(R.string.feedback_content_hint), ShadowToast.getTextOfLatestToast());
		assertFalse(app.current.isFinishing());
		assertTrue(kept().isEmpty());
	}
}
