/*
 * Delivers custom push payloads, a JSON object with type and data, to the push agent. It then
 * checks the notification each payload posts and which screen that notification opens. push()
 * cancels notification id 1, delivers, and waits until id 1 is posted again, so each check sees
 * the new notification. open() starts the intent saved in the notification's pending intent, as a
 * tap would. The test object subscribes to the event bus only while the comment payload is
 * delivered, to collect the event it raises. The second test toggles push settings and checks both
 * push and chat notifications.
 */
package com.ixtetro.lessthanlover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ixtetro.lessthanlover.event.Event;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import stubserver.App;

/** J30: custom push payloads become notifications that open their screens. */
public class PushTest extends AppTest {

	static NotificationManager nm() {
		// Robolectric's shadow of this manager records posted notifications so they can be read
		// back by id.
		return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	static void deliver(int type, Object data) {
		// The agent receives the payload as a JSON string holding the type and its data.
		JSONObject payload = new JSONObject();
		payload.put("type", type);
		payload.put("data", data);
		PushAgent.getInstance(RuntimeEnvironment.getApplication()).deliverCustom(payload.toJSONString());
	}

	/** Delivers the payload and waits for its notification (PushUtils posts them all as id 1). */
	static Notification push(App app, int type, Object data) {
		// Cancelling first lets the wait below detect a new post; otherwise it would find the
		// previous case's notification at once.
		nm().cancel(1);
		deliver(type, data);
		app.waitFor(() -> shadowOf(nm()).getNotification(1) != null);
		return shadowOf(nm()).getNotification(1);
	}

	/** Taps the notification: the screen it opens. */
	static App open(Notification n) {
		// getSavedIntent unwraps the intent the pending intent was built from.
		return App.start(shadowOf(n.contentIntent).getSavedIntent());
	}

	/**
	 * Builds the user block carried in payloads; the token field carries the chat id, and gender
	 * and birthday are fixed.
	 */
	static JSONObject user(long id, String name, String portrait, String im) {
		JSONObject u = new JSONObject();
		u.put("user_id", id);
		u.put("name", name);
		u.put("gender", 1);
		u.put("portrait", portrait);
		u.put("birthday", 946684800000L);
		u.put("token", im);
		return u;
	}

	/**
	 * Filled by onEvent while the test is registered.
	 */
	List<Event> events = new ArrayList<>();

	/**
	 * EventBus dispatches to public methods named onEvent whose parameter type matches the posted
	 * event.
	 */
	public void onEvent(Event e) {
		events.add(e);
	}

	@Test
	public void eachPayloadNotifiesAndOpensItsScreen() {
		ChatTest.Talk talk = ChatTest.talk("13900000041", "Gus", "13900000042", "Hal");
		long halId = talk.peerId();
		String portrait = App.server().setPortrait(halId, ChatTest.png());
		String halIm = talk.peer();
		App app = talk.app();
		JSONObject hal = user(halId, "Hal", portrait, halIm);
		Context ctx = app.current;

		// two tasks posted to me, one after the other: the one notification opens the newer task
		push(app, 1001, with(with(hal, "task_id", 1), "content", "Watch a film with me"));
		// The second task replaces the first under id 1, so title and text come from Rita's newer
		// task.
		Notification n = push(app, 1001, with(with(user(halId + 1, "Rita", portrait, halIm), "task_id", 2), "content", "A walk by the river"));
		assertEquals(ctx.getString(R.string.push_post_task_title, "Rita"), shadowOf(n).getContentTitle().toString());
		assertEquals("A walk by the river", shadowOf(n).getContentText().toString());
		App rob = open(n);
		assertTrue(rob.current instanceof RobTaskActivity);
		assertEquals("Rita", text(rob, "txtName"));
		assertEquals(ctx.getString(R.string.txt_need) + "A walk by the river", text(rob, "taskContent"));

		// Each row holds the type, the data, the expected screen and the expected title; type 1030
		// opens a different screen depending on the type field inside its data.
		Object[][] cases = {
				{ 1010, hal, AddFriendsActivity.class, ctx.getString(R.string.push_search_user_registered_title, "Hal") },
				{ 1020, hal, FollowMeActivity.class, ctx.getString(R.string.push_be_marked_title) },
				{ 1030, with(hal, "type", 2), FollowMeActivity.class, ctx.getString(R.string.push_be_marked_title) },
				{ 1030, with(hal, "type", 1), UserInfoActivity.class, ctx.getString(R.string.push_be_marked_title) },
				{ 1040, hal, UserInfoActivity.class, ctx.getString(R.string.push_mark_user_registered_title) },
				{ 1050, with(new JSONObject(), "money", 20), ChargeRecordActivity.class, "充值成功" },
				{ 1060, with(new JSONObject(), "money", 5), MoneyActivity.class, ctx.getString(R.string.push_register_reward_title) },
		};
		// Rows run in order, with each push() clearing id 1 before it delivers.
		for (Object[] c : cases) {
			n = push(app, (Integer) c[0], c[1]);
			assertEquals(c[3], shadowOf(n).getContentTitle().toString());
			assertEquals(c[2], open(n).current.getClass());
		}

		// Registering only around this delivery means only the comment's event is collected.
		EventBus.getDefault().register(this);
		JSONObject comment = new JSONObject();
		comment.put("id", 7);
		comment.put("confess_id", 3);
		comment.put("content", "nice");
		deliver(1070, comment);
		app.idle();
		EventBus.getDefault().unregister(this);
		// The first collected event carries id 10024.
		assertEquals(10024, events.get(0).getId());
	}

	@Test
	public void pushSettingsMuteOrSilenceBothPushAndChatNotifications() {
		String kim = ChatTest.talk("13900000043", "Jo", "13900000044", "Kim").peer();
		JSONObject charge = with(new JSONObject(), "money", 20);

		App settings = App.start(intent(PushSettingActivity.class));
		// Turning sound and vibration off must silence both the charge push and a chat message.
		settings.click("toggleVoice").click("toggleVibrate");
		assertSilent(push(settings, 1050, charge));
		ChatTest.receive(kim, "quiet", false);
		// Chat notifications are tagged with the peer's chat id and use id 2.
		settings.waitFor(() -> shadowOf(nm()).getNotification(kim, 2) != null);
		assertSilent(shadowOf(nm()).getNotification(kim, 2));

		settings.click("toggleNotifacation");
		// Cancelling everything first means a size of 0 proves that nothing was posted once
		// notifications were switched off.
		nm().cancelAll();
		deliver(1050, charge);
		ChatTest.receive(kim, "still there?", false);
		settings.idle();
		assertEquals(0, shadowOf(nm()).size());
	}

	static void assertSilent(Notification n) {
		// Masks out just the sound and vibration defaults; any other default flags do not matter.
		assertEquals(0, n.defaults & (Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE));
	}

	static JSONObject with(JSONObject o, String key, Object value) {
		// Puts the key on a clone instead of on o, so shared bases such as hal can feed several
		// rows.
		JSONObject c = (JSONObject) o.clone();
		c.put(key, value);
		return c;
	}
}
