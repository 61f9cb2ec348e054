/*
 * Tests moods and tasks against the stub server. Users, follow marks, posts and grabs are set up
 * directly through server calls, and the app's screens are then driven to publish, grab and list
 * them. postTask posts a task on a user's behalf and spaces posts apart so that the submit-time
 * order is fixed. waitOpened waits for screens that are started from a server reply rather than
 * directly by a click.
 */
package com.ixtetro.lessthanlover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixtetro.lessthanlover.remote.UserApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.App;

/** J22 publish a mood or a task, J23 grab a task, J24 my tasks. */
public class TaskTest extends AppTest {

	/** Waits until the last step's reply has started the given screen, and follows it there. */
	static void waitOpened(App app, Class<?> c) {
		// The wait ends when the current screen is already of the wanted class or when any
		// activity start is queued. The assertion, which uses the screen description as its
		// message, then fails if a different screen was opened.
		app.waitFor(() -> c.isInstance(app.current) || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		assertTrue(app.screen(), c.isInstance(app.current));
	}

	/**
	 * Posts a task from one user to the enlisted ids, which are sent as a JSON array. The content
	 * is the title followed by "!", which the grab test expects in the chat message ("Coffee!").
	 * Returns the task id from the reply.
	 */
	static long postTask(long from, String title, long... to) {
		JSONObject r = (JSONObject) call("task/post_task", JSON.toJSONString(new JSONObject()
				.fluentPut("user_id", from).fluentPut("title", title).fluentPut("content", title + "!").fluentPut("enlisted", to)));
		try {
			// Without this pause, two tasks posted in a row, such as First and Second, could share
			// a submit time and list in either order.
			Thread.sleep(5);	// tasks are ordered by submit time
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
		return r.getLongValue("task_id");
	}

	@Test
	public void moodShowsOnTheMeTabAndATaskGoesToTheChosenFollowee() {
		long ann = user("15810100001", "Ann", 1, 0);
		long bob = user("15810100002", "Bob", 1, 0);
		long cat = user("15810100003", "Cat", 1, 0);
		// Ann follows Bob and Cat with different mark levels; the task grid later shows both of
		// them as two cells.
		call("follow/mark", "{user_id:" + ann + ",mark_user_id:" + bob + ",mark_level:3}");
		call("follow/mark", "{user_id:" + ann + ",mark_user_id:" + cat + ",mark_level:2}");

		// The third tab is the Me tab named in the class comment; tapping the signature there
		// opens the publish screen.
		App app = open("15810100001", intent(MainPageActivity.class)).click("layout_tab3").click("txtSign");
		assertTrue(app.current instanceof PublishActivity);
		app.type("editMood", "Sunny today").click("butPublishMood");
		app.waitFor(() -> app.current.isFinishing());
		assertEquals("Posted", toast());
		// A new main page is opened to check that the posted mood now shows as the signature.
		App me = App.start(intent(MainPageActivity.class)).click("layout_tab3");
		me.waitFor(() -> "Sunny today".equals(text(me, "txtSign")));

		// PublishType 1 opens the task form, and 0 opens the mood form as used in the next test.
		App task = App.start(intent(PublishActivity.class).putExtra("PublishType", 1));
		task.type("editTaskTitle", "Movie").type("editTaskContent", "Watch a film with me");
		GridView grid = task.view("gridFollow");
		assertEquals(2, grid.getCount());
		// The first cell is chosen, and the server check below expects Bob as the only assignee.
		grid.getChildAt(0).performClick();
		task.click("butPublishTask").waitFor(() -> task.current.isFinishing());
		assertEquals("Task posted", toast());
		JSONObject posted = ((JSONArray) call("task/get_my_submit_tasks", "{user_id:" + ann + "}")).getJSONObject(0);
		assertEquals("Movie", posted.getString("title"));
		assertEquals("Bob", posted.getJSONArray("assignees").getJSONObject(0).getString("name"));
		assertEquals(1, posted.getJSONArray("assignees").size());
	}

	@Test
	public void emptyFieldsShowTheirToastsAndPostNothing() {
		long dan = user("15810100011", "Dan", 1, 0);
		long eve = user("15810100012", "Eve", 1, 0);
		call("follow/mark", "{user_id:" + dan + ",mark_user_id:" + eve + ",mark_level:3}");
		// Each toast names the first missing piece: no mood; then for a task no text, only a
		// title, and finally no chosen followee.
		App app = open("15810100011", intent(PublishActivity.class).putExtra("PublishType", 0));
		app.click("butPublishMood");
		assertEquals("Please write your mood", toast());

		App task = App.start(intent(PublishActivity.class).putExtra("PublishType", 1)).click("butPublishTask");
		assertEquals("Please write the task", toast());
		task.type("editTaskTitle", "Lunch").click("butPublishTask");
		assertEquals("Please enter a title and content", toast());
		task.type("editTaskContent", "Eat with me").click("butPublishTask");
		assertEquals("Please choose who sees the task", toast());
		// Neither screen may finish, and the server must hold no task from Dan.
		assertFalse(app.current.isFinishing() || task.current.isFinishing());
		assertEquals(0, ((JSONArray) call("task/get_my_submit_tasks", "{user_id:" + dan + "}")).size());
	}

	@Test
	public void grabbingATaskOpensChatWithTheMessage() {
		long fay = user("15810100021", "Fay", 1, 0);
		long gus = user("15810100022", "Gus", 1, 0);
		postTask(fay, "Coffee", gus);

		// Gus opens Fay's page, which must show her task before it can be grabbed.
		App app = open("15810100022", intent(UserInfoActivity.class).putExtra("userId", fay));
		app.waitFor(() -> text(app, "txtTask").startsWith("Coffee"));
		// The first tap on the page opens the grab screen, and the second tap on that screen grabs
		// the task.
		app.click("butRobTask");
		assertTrue(app.current instanceof RobTaskActivity);
		app.click("butRobTask");
		waitOpened(app, ChatActivity.class);
		assertTrue(ShadowToast.showedToast("Task taken"));
		// The chat opens with a message built from txt_task_say, Fay's id as text and the task
		// content.
		assertEquals(app.current.getString(R.string.txt_task_say, String.valueOf(fay), "Coffee!"), app.current.getIntent().getStringExtra("TxtMessage"));
		assertEquals(1, ((JSONArray) call("task/get_my_grab_tasks", "{user_id:" + gus + "}")).size());
	}

	@Test
	public void aTaskAlreadyGrabbedShowsItsToast() {
		long hal = user("15810100031", "Hal", 1, 0);
		long ida = user("15810100032", "Ida", 1, 0);
		long jon = user("15810100033", "Jon", 1, 0);
		long task = postTask(hal, "Walk", ida, jon);
		// Ida takes the task first, so Jon's later grab is refused.
		call("task/grab_task", "{user_id:" + ida + ",task_id:" + task + "}");

		App app = open("15810100033", intent(UserInfoActivity.class).putExtra("userId", hal));
		Activity page = app.current;
		app.waitFor(() -> text(app, "txtTask").startsWith("Walk"));
		// Both taps happen, but the grab fails, so the grab screen stays current.
		app.click("butRobTask").click("butRobTask");
		app.waitFor(() -> "Someone already took this task".equals(toast()));
		assertTrue(app.current instanceof RobTaskActivity);

		// Hal takes the task down: back on his page, his signature shows again.
		call("task/delete_task", "{task_id:" + task + "}");
		// Set before going back to Hal's page, whose reload must show the task section gone and
		// the signature back.
		UserApi.setIgnoreCache(hal, true);
		back(app, page).waitFor(() -> app.view("layoutTask").getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, app.view("txtSign").getVisibility());
	}

	@Test
	public void myTasksAndGrabbedTasksListNewestFirst() {
		long kim = user("15810100041", "Kim", 1, 0);
		long lea = user("15810100042", "Lea", 1, 0);
		// Kim posts First and Second to Lea, Lea posts Third and Fourth to Kim, and Kim grabs both
		// of Lea's tasks.
		postTask(kim, "First", lea);
		postTask(kim, "Second", lea);
		long third = postTask(lea, "Third", kim);
		long fourth = postTask(lea, "Fourth", kim);
		call("task/grab_task", "{user_id:" + kim + ",task_id:" + third + "}");
		call("task/grab_task", "{user_id:" + kim + ",task_id:" + fourth + "}");

		App mine = open("15810100041", intent(MyTaskActivity.class));
		// Kim's own list holds only the two tasks he posted, with the later one, Second, on top.
		mine.waitFor(() -> mine.<ListView>view("listviewMytask").getChildCount() == 2);
		ListView list = mine.view("listviewMytask");
		assertEquals("Second", text(list, 0, "txtview_task_title"));
		assertEquals("First", text(list, 1, "txtview_task_title"));

		App got = App.start(intent(MyGotTaskActivity.class));
		got.waitFor(() -> got.<ListView>view("listviewMygottask").getChildCount() == 2);
		list = got.view("listviewMygottask");
		// The grabbed list also puts the later task first and shows Lea as its poster.
		assertEquals("Fourth", text(list, 0, "txtview_task_title"));
		assertEquals("Third", text(list, 1, "txtview_task_title"));
		assertEquals("Lea", text(list, 0, "txtName"));
	}
}
