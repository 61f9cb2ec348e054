/*
 * Robolectric tests of one-to-one chat, driven through the real screens. talk sets up both
 * accounts on the server from App.server(), logs the peer in and out once to learn its IM token,
 * then logs the main user in; chat opens the conversation addressed by that token. Incoming
 * messages are made by receive, which sends through ECDevice's chat manager to the logged-in
 * user's token, so a login must come first. Results are checked in the chat list's adapter, in
 * DbManager's stored messages and in shadowed notifications. Time only moves through App.after,
 * which drives the countdowns, recording and playback checked here.
 */
package com.ixtetro.lessthanlover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.bean.ECMessageForDb;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.bean.MessageExtra;
import com.ixtetro.lessthanlover.bean.VoiceMessageInfo;
import com.ixtetro.lessthanlover.remote.UserApi;
import com.ixtetro.lessthanlover.storage.DbManager;
import com.ixtetro.lessthanlover.storage2.ShieldUserCache;
import com.ixtetro.lover.model.ImUser;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECMessageBody;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.App;

/** J29: chatting through the IM stand-in. */
public class ChatTest extends AppTest {

	/** An account with a portrait, as registering leaves one. */
	static long person(String phone, String password, String name) {
		// Gender is fixed at 1; the returned id is what the shield test passes to
		// UserApi.ShieldUser.
		long id = App.server().createUser(phone, password, name, 1);
		App.server().setPortrait(id, png());
		return id;
	}

	/**
	 * A 64 x 64 RGB image, black because a new BufferedImage starts zeroed; the burn-image test
	 * checks the 64-pixel width of what it shows.
	 */
	static byte[] png() {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", out);
			return out.toByteArray();
		} catch (IOException e) {
			// Wrapped unchecked so that person and the tests can call png without declaring
			// IOException.
			throw new UncheckedIOException(e);
		}
	}

	/** Logs the account in once to learn its IM token, then out again. */
	static String imToken(String phone, String password) {
		// The token only exists once login has finished, hence the wait; closing the screens,
		// logging out and idling let the next account's first login start from nothing left over.
		App app = LoginTest.login(phone, password);
		app.waitFor(() -> LoginUser.getLastLoginUser() != null && LoginUser.getLastLoginUser().getImToken() != null);
		String token = LoginUser.getLastLoginUser().getImToken();
		App.closeAll();
		LoginUser.ExitLoging();
		app.idle();
		return token;
	}

	/** I (password secret1) and a peer (secret2), accounts with portraits: the peer logs in once for its IM token, then I log in for the first time. */
	record Talk(App app, long peerId, String peer) {
	}

	/**
	 * Order matters: both accounts exist before the peer logs in, and the main user logs in last,
	 * so it is the one logged in when the returned Talk is used.
	 */
	static Talk talk(String phone, String name, String peerPhone, String peerName) {
		person(phone, "secret1", name);
		long peerId = person(peerPhone, "secret2", peerName);
		String peer = imToken(peerPhone, "secret2");
		return new Talk(LoginTest.firstLogin(phone, "secret1"), peerId, peer);
	}

	/** A message from another account, sent through the IM stand-in to the one logged in here. */
	static void receive(String from, ECMessage.Type type, ECMessageBody body, boolean burn) {
		// The recipient is read from LoginUser.getLastLoginUser(), which is null when nobody is
		// logged in, so this fails before any login. The burn flag travels as MessageExtra JSON in
		// the user data.
		ECMessage m = ECMessage.createECMessage(type);
		m.setForm(from);
		m.setTo(LoginUser.getLastLoginUser().getImToken());
		MessageExtra extra = new MessageExtra();
		extra.setBurn(burn);
		m.setUserData(JSON.toJSONString(extra));
		m.setBody(body);
		// No callback is given; tests wait on list rows, storage or notifications instead of the
		// send result.
		ECDevice.getECChatManager().sendMessage(m, null);
	}

	static void receive(String from, String text, boolean burn) {
		receive(from, ECMessage.Type.TXT, new ECTextMessageBody(text), burn);
	}

	/**
	 * Written to the app's cache directory; a second call with the same name overwrites the file.
	 */
	static File file(String name, byte[] data) throws IOException {
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(f)) {
			out.write(data);
		}
		return f;
	}

	/** An AMR clip of the given seconds: header and 13-byte frames of 20 ms. */
	static byte[] amr(int seconds) {
		// 50 frames make a second at 20 ms each, so 3 s gives 6 + 3 × 50 × 13 = 1956 bytes; only
		// the header is set, the frames stay zero.
		byte[] b = new byte[6 + seconds * 50 * 13];
		System.arraycopy("#!AMR\n".getBytes(), 0, b, 0, 6);
		return b;
	}

	static void touch(View v, int action) {
		// Down and event time are both now, at (10, 10), dispatched straight to the view rather
		// than through the window.
		v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, 10, 0));
	}

	static App chat(String imToken) {
		// The peer's token goes in as the IMTOKEN extra; the wait on the input row makes callers
		// see a finished screen before typing or counting rows.
		App chat = App.start(intent(ChatActivity.class).putExtra("IMTOKEN", imToken));
		chat.waitFor(() -> chat.view("layoutInput").getVisibility() == View.VISIBLE);
		return chat;
	}

	static int rows(App app, String list) {
		// Counts adapter items, so rows off screen are included.
		return app.<ListView>view(list).getAdapter().getCount();
	}

	static List<ECMessageForDb> saved() {
		// Tests index the result in sending order, as the first test's four checks rely on.
		return DbManager.getInstance().getAllMessagesBySelf(LoginUser.getLastLoginUser());
	}

	/** With storage on the device, switches to voice and holds the talk button that long: the button. */
	static View holdToTalk(App chat, long ms) {
		// The recorder needs mounted storage with free space, so both are faked with 100000 free
		// blocks before switching to voice mode. The button is pressed, the clock advanced by ms,
		// then released.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
		chat.click("iv_mode_toggle");
		View voice = chat.view("btn_voice");
		touch(voice, MotionEvent.ACTION_DOWN);
		chat.after(ms);
		touch(voice, MotionEvent.ACTION_UP);
		return voice;
	}

	@Test
	public void sendsTextImageAndVoiceAndListsTheConversation() throws IOException {
		// Only Bob's IM token is needed; the session itself comes from App.start below.
		String bob = talk("13900000011", "Ann", "13900000012", "Bob").peer();

		App chat = chat(bob);
		ChatActivity screen = (ChatActivity) chat.current;
		assertEquals("Bob", text(chat, "title_left_text"));
		chat.type("edit_chat", "hello bob").click("btn_send");
		assertEquals("", text(chat, "tv_content_to"));	// burn on: hidden until tapped
		// Tapping the title's right side turns burn off, so the second text is stored without it.
		chat.click("title_right_relative");
		assertEquals(chat.current.getString(R.string.burn_image), text(chat, "title_right_text"));
		chat.type("edit_chat", "plain").click("btn_send");

		MeTabTest.galleryPhoto("pic.png");
		chat.click("imgbtn_mic");
		assertTrue(chat.current instanceof PhotoSelectActivity);
		// The picture is in the second cell of the two, whose checkbox is ticked before finishing
		// the preview.
		chat.waitFor(() -> chat.<GridView>view("grid_photos").getChildCount() == 2);
		chat.<GridView>view("grid_photos").getChildAt(1).findViewById(R.id.checkSelect).performClick();
		chat.click("but_photowall_preview_finish");
		chat.current = screen;
		// Three rows: the two texts plus the picture.
		chat.waitFor(() -> rows(chat, "listChatList") == 3);

		holdToTalk(chat, 3000);
		chat.waitFor(() -> rows(chat, "listChatList") == 4);
		assertEquals("4s", text(chat, "tv_Length_to"));	// 3 s of audio plus the AMR header rounds up

		// Stored types are compared as ECMessage.Type ordinals.
		List<ECMessageForDb> saved = saved();
		assertEquals(4, saved.size());
		assertEquals("hello bob", saved.get(0).getMessage());
		assertTrue(saved.get(0).ifBurnMsg());
		assertEquals(false, saved.get(1).ifBurnMsg());
		assertEquals(ECMessage.Type.IMAGE.ordinal(), saved.get(2).getType());
		assertEquals(ECMessage.Type.VOICE.ordinal(), saved.get(3).getType());

		// Logging in again shows the session list on the first tab with one row for Bob; opening
		// it reloads all four messages from storage.
		App main = LoginTest.login("13900000011", "secret1");
		main.waitFor(() -> main.current instanceof MainPageActivity).click("layout_tab1");
		main.waitFor(() -> rows(main, "listView1") == 1 && "Bob".equals(text(main, "name")));
		ListView sessions = main.view("listView1");
		sessions.performItemClick(sessions.getChildAt(0), 0, 0);
		main.idle();
		assertTrue(main.current instanceof ChatActivity);
		main.waitFor(() -> rows(main, "listChatList") == 4);
	}

	@Test
	public void receivedMessagesNotifyOpenTheChatAndPlay() throws IOException {
		Talk talk = talk("13900000021", "Cat", "13900000022", "Dan");
		String dan = talk.peer();

		// With no chat open, a plain text becomes a notification tagged with the sender's token,
		// id 2, titled with the sender's name.
		receive(dan, "hi cat", false);
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		talk.app().waitFor(() -> shadowOf(nm).getNotification(dan, 2) != null);
		Notification n = shadowOf(nm).getNotification(dan, 2);
		assertEquals("Dan", shadowOf(n).getContentTitle().toString());
		assertEquals("hi cat", shadowOf(n).getContentText().toString());

		// The intent saved in the notification's PendingIntent opens the chat, and opening it
		// clears the notification.
		App chat = App.start(shadowOf(n.contentIntent).getSavedIntent());
		assertTrue(chat.current instanceof ChatActivity);
		chat.waitFor(() -> rows(chat, "listChatList") == 1);
		assertEquals("hi cat", text(chat, "tv_content_to"));
		assertNull(shadowOf(nm).getNotification(dan, 2));

		// A 3-second clip and a picture arrive while the chat is open, so they go straight into
		// the list.
		receive(dan, ECMessage.Type.VOICE, new ECVoiceMessageBody(file("hi.amr", amr(3)), 0), false);
		receive(dan, ECMessage.Type.IMAGE, new ECImageMessageBody(file("hi.png", png())), false);
		chat.waitFor(() -> rows(chat, "listChatList") == 3);
		TextView voice = chat.view("tv_Length_to");
		assertEquals("4s", voice.getText().toString());
		List<ECMessageForDb> saved = saved();
		assertEquals(3, saved.size());
		// The voice row stores VoiceMessageInfo as JSON; its local path must point at the
		// downloaded file.
		VoiceMessageInfo clip = JSON.parseObject(saved.get(1).getMessage(), VoiceMessageInfo.class);
		assertTrue(new File(clip.getLocalUrl()).exists());	// downloaded
		// Gives the shadowed player a 3000 ms length for that file, so playback can reach its end
		// when time moves on.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getLocalUrl()), new ShadowMediaPlayer.MediaInfo(3000, 0));
		voice.performClick();
		chat.idle();
		// While playing, the length label's left drawable is a running animation; once playback
		// ends it is replaced.
		assertTrue(((AnimationDrawable) chat.<TextView>view("tv_Length_to").getCompoundDrawables()[0]).isRunning());
		chat.after(3100);	// played to its end
		assertFalse(chat.<TextView>view("tv_Length_to").getCompoundDrawables()[0] instanceof AnimationDrawable);
	}

	@Test
	public void receivedBurnMessagesAreRemovedAfterTheirCountdown() throws IOException {
		String flo = talk("13900000023", "Ed", "13900000024", "Flo").peer();
		App chat = chat(flo);

		// A burn text shows nothing until tapped, then counts down from 20; after 21 s both the
		// row and the stored message are gone.
		receive(flo, "burn this", true);
		chat.waitFor(() -> rows(chat, "listChatList") == 1);
		assertEquals("", text(chat, "txtInfo"));
		chat.view("layoutTxt").performClick();
		assertEquals("burn this", text(chat, "txtInfo"));
		assertEquals("20", text(chat, "txtLevelTime"));
		chat.after(21000);
		assertEquals(0, rows(chat, "listChatList"));
		assertEquals(0, saved().size());

		// A burn picture is shown while held; by 300 ms in, its row and stored copy are already
		// removed, and releasing hides the full-screen layer.
		receive(flo, ECMessage.Type.IMAGE, new ECImageMessageBody(file("secret.png", png())), true);
		chat.waitFor(() -> rows(chat, "listChatList") == 1);
		View picture = chat.view("imgView");
		touch(picture, MotionEvent.ACTION_DOWN);
		chat.after(300);	// held: shown full-screen until its countdown ends
		ImageView full = chat.view("layoutBurnImage").findViewById(R.id.imgView);
		assertEquals(64, ((BitmapDrawable) full.getDrawable()).getBitmap().getWidth());
		assertEquals(0, rows(chat, "listChatList"));
		assertEquals(0, saved().size());
		touch(picture, MotionEvent.ACTION_UP);
		chat.idle();
		assertEquals(View.GONE, chat.view("layoutBurnImage").getVisibility());
	}

	@Test
	public void voiceUnderASecondIsNotSentAndAShieldedPeersMessagesAreDropped() {
		Talk talk = talk("13900000031", "Eve", "13900000032", "Fay");
		String fay = talk.peer();

		App chat = chat(fay);
		// Half a second is under the one-second minimum: nothing is sent, and the button stays
		// disabled for the notice before becoming usable again 500 ms later.
		View voice = holdToTalk(chat, 500);
		chat.idle();
		assertEquals(false, voice.isEnabled());	// the too-short notice, then ready again
		chat.after(500);
		assertTrue(voice.isEnabled());
		assertEquals(0, rows(chat, "listChatList"));
		assertEquals(0, saved().size());

		// The shield request needs both the peer's user id and IM token; the empty callback
		// ignores the result, so the wait below checks the local shield cache instead.
		ImUser u = new ImUser();
		u.setUser_id(talk.peerId());
		u.setIm_token(fay);
		UserApi.ShieldUser(u, code -> { });
		chat.waitFor(() -> ShieldUserCache.InShieldList(fay));
		// A shielded sender's message leaves no row, no stored message and no notification.
		receive(fay, "let me in", false);
		chat.idle();
		assertEquals(0, rows(chat, "listChatList"));
		assertEquals(0, saved().size());
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(0, shadowOf(nm).size());

		// Opening a shielded peer's chat offers a dialog whose positive button leads to
		// ShieldActivity.
		App again = chat(fay);
		Dialog offer = ShadowDialog.getLatestDialog();
		assertTrue(offer.isShowing());
		again.tap(offer.findViewById(R.id.btnpositive));
		assertTrue(again.current instanceof ShieldActivity);
	}
}
