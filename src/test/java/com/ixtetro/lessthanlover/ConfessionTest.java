/*
 * Robolectric tests of the confession board, a confession's detail, writing a confession and the
 * my/read lists. Other users' state is set up by calling server endpoints directly through call,
 * before the logged-in user opens the screens; results are then checked both in the views and by
 * asking the same endpoints again. board waits until the stars have been drawn, and swipeUp
 * imitates a finger so list paging runs as it does on a device.
 */
package com.ixtetro.lessthanlover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixtetro.lessthanlover.bean.ReadableStar;
import com.ixtetro.lessthanlover.view.DynamicFrameLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.App;

/** J25 the confession board, J26 a confession's detail, J27 a new confession, J28 my and read confessions. */
public class ConfessionTest extends AppTest {

	/**
	 * Posts as the given user and returns the new confession's id; content sits between single
	 * quotes in the request, so it must not contain one.
	 */
	static long confess(long user, String content) {
		return ((JSONObject) call("confession/post_confession", "{user_id:" + user + ",content:'" + content + "'}")).getLongValue("confess_id");
	}

	/**
	 * Each board test that shows another user's confession has the viewer mark the poster first.
	 */
	static void mark(long from, long to) {
		call("follow/mark", "{user_id:" + from + ",mark_user_id:" + to + ",mark_level:3}");
	}

	/** The board once laid out: its stars are drawn 100 ms after it has a width. */
	static ViewGroup board(App app) {
		// Width above zero proves layout ran; after 100 ms the refresh handler must have no
		// message 0 pending, meaning the stars are drawn.
		ViewGroup board = app.view("flayout_content");
		assertTrue(board.getWidth() > 0);
		app.after(100);
		assertFalse(((LoveConfessionsActivity) app.current).refreshHandler.hasMessages(0));
		return board;
	}

	/** Swipes the list up as a finger would, then lets the fling settle. */
	static void swipeUp(App app, ListView list) {
		// Starts 5 px above the bottom and moves up in five steps of y/5, 10 ms apart, ending at
		// 0: for a 500 px list, y = 495 and each step is 99 px. The 2 s lets the fling settle and
		// a page load finish.
		long t = SystemClock.uptimeMillis();
		float x = list.getWidth() / 2f, y = list.getHeight() - 5;
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 5; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * (y / 5), 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, 0, 0));
		app.after(2000);
	}

	@Test
	public void boardShowsTheCircleAndAStarOrTheRandomButtonOpensADetail() {
		long amy = user("15810200001", "Amy", 1, 0);
		long ben = user("15810200002", "Ben", 1, 0);
		mark(amy, ben);
		confess(ben, "I like someone");

		// The fourth tab opens the board, where Ben's one confession is the only star.
		App app = open("15810200001", intent(MainPageActivity.class)).click("layout_tab4");
		assertTrue(app.current instanceof LoveConfessionsActivity);
		android.app.Activity wall = app.current;
		ViewGroup board = board(app);
		assertEquals(1, board.getChildCount());
		board.getChildAt(0).performClick();
		app.idle();
		assertTrue(app.current instanceof ConfessionDetailActivity);
		assertEquals("I like someone", text(app, "txtview_content"));

		// The detail screen is on top, so the board is made current again before tapping the
		// random button.
		app.current = wall;
		app.click("img_get_star");
		app.waitFor(() -> !text(app, "txtview_content").isEmpty());
		// The drawn confession must be the first of Amy's read confessions on the server.
		JSONArray drawn = (JSONArray) call("confession/get_read_confession", "{user_id:" + amy + ",page:0}");
		assertEquals(drawn.getJSONObject(0).getString("content"), text(app, "txtview_content"));
	}

	@Test
	public void starsFillTheBoardWithoutCrossingItsEdge() {
		// With cells of 55, a star fits only if it starts at 110 or less on each axis; each of the
		// nine must fit.
		DynamicFrameLayout board = new DynamicFrameLayout(RuntimeEnvironment.getApplication());
		board.setStarWidth(50);	// cells of 55: a 3 x 3 grid
		board.setFrameWidth(165);
		board.setFrameHeight(165);
		for (int i = 0; i < 9; i++) {
			ReadableStar star = new ReadableStar();
			board.addStar(star);
			assertTrue(star.getPosition().getPosition_x() + 55 <= 165 && star.getPosition().getPosition_y() + 55 <= 165);
		}
	}

	@Test
	public void detailTakesAVoteAndACommentAndVotesOnComments() {
		long cal = user("15810200011", "Cal", 1, 0);
		long dee = user("15810200012", "Dee", 1, 0);
		long eli = user("15810200013", "Eli", 1, 0);
		mark(cal, dee);
		long id = confess(dee, "Guess who");
		call("confession/comment_confession", "{user_id:" + eli + ",confess_id:" + id + ",content:'Me?'}");

		App app = open("15810200011", intent(LoveConfessionsActivity.class));
		board(app).getChildAt(0).performClick();
		app.idle().click("rlayout_support");
		app.waitFor(() -> "1".equals(text(app, "txtview_support")));

		app.type("edit_comment", "Tell us").click("txt_send");
		ListView comments = app.view("listview_comments");
		app.waitFor(() -> comments.getChildCount() == 2);
		assertEquals("Tell us", text(comments, 1, "content"));

		// Voting up the first comment (Eli's) is checked on screen and in the server's circle
		// data: one confession vote, two comments, one vote on the first.
		comments.getChildAt(0).findViewById(R.id.up_container).performClick();
		app.waitFor(() -> "1".equals(text(comments, 0, "up_count")));
		JSONObject moment = ((JSONArray) call("confession/get_circle_confession", "{user_id:" + cal + "}")).getJSONObject(0);
		assertEquals(1, moment.getJSONArray("upIds").size());
		assertEquals(2, moment.getJSONArray("comments").size());
		assertEquals(1, moment.getJSONArray("comments").getJSONObject(0).getJSONArray("upIds").size());
	}

	@Test
	public void secondVotesAndVotesOnOnesOwnCommentAreRefused() {
		long fin = user("15810200021", "Fin", 1, 0);
		long gil = user("15810200022", "Gil", 1, 0);
		mark(fin, gil);
		long id = confess(gil, "Shy");
		Object gils = call("confession/comment_confession", "{user_id:" + gil + ",confess_id:" + id + ",content:'Very'}");
		call("confession/comment_confession", "{user_id:" + fin + ",confess_id:" + id + ",content:'Mine'}");
		call("confession/up_confession", "{user_id:" + fin + ",confess_id:" + id + "}");
		call("confession/up_comment", "{user_id:" + fin + ",comment_id:" + ((JSONObject) gils).getLongValue("comment_id") + "}");

		App app = open("15810200021", intent(LoveConfessionsActivity.class));
		board(app).getChildAt(0).performClick();
		app.idle().click("rlayout_opposition");
		// toast() reads and clears the latest toast, so the wait polls until the expected one
		// appears.
		app.waitFor(() -> "Already liked".equals(toast()));
		assertEquals("0", text(app, "txtview_opposition"));

		ListView comments = app.view("listview_comments");
		comments.getChildAt(0).findViewById(R.id.down_container).performClick();
		app.waitFor(() -> "Already voted".equals(toast()));
		comments.getChildAt(1).findViewById(R.id.up_container).performClick();
		app.waitFor(() -> "Could not vote".equals(toast()));
		assertEquals("0", text(comments, 0, "down_count"));
		assertEquals("0", text(comments, 1, "up_count"));
	}

	@Test
	public void deletingOnesOwnConfessionRemovesItsStar() {
		// Only one's own confession shows the delete button; deleting finishes the detail screen
		// and removes the star from the board left below.
		long hed = user("15810200031", "Hed", 1, 0);
		confess(hed, "Delete me");

		App app = open("15810200031", intent(LoveConfessionsActivity.class));
		ViewGroup board = board(app);
		assertEquals(1, board.getChildCount());
		board.getChildAt(0).performClick();
		app.idle();
		assertEquals(View.VISIBLE, app.view("txtview_delete").getVisibility());
		app.click("txtview_delete");
		app.waitFor(() -> app.current.isFinishing());
		assertEquals(0, board.getChildCount());
		assertEquals(0, ((JSONArray) call("confession/get_my_confession", "{user_id:" + hed + ",page:0}")).size());
	}

	@Test
	public void aNewConfessionShowsOnTheBoardOnReturn() {
		// An empty board shows its empty text; sending nothing only raises a toast.
		long ivy = user("15810200041", "Ivy", 1, 0);
		App app = open("15810200041", intent(LoveConfessionsActivity.class));
		ViewGroup board = board(app);
		assertEquals("Nothing here yet", text(app, "txt_error_loading"));
		app.click("img_star");
		assertTrue(app.current instanceof NewConfessionActivity);
		app.click("btn_send");
		assertEquals("Please write your confession", toast());
		app.type("edit_confession", "First words").click("btn_send");
		app.waitFor(() -> app.current.isFinishing());
		// After the new confession's screen finishes, 100 ms lets the board redraw with one star
		// and hide its empty panel.
		app.after(100);
		assertEquals(1, board.getChildCount());
		assertEquals(View.GONE, ((View) board.getParent()).findViewById(R.id.loading_error).getVisibility());
		assertEquals(1, ((JSONArray) call("confession/get_my_confession", "{user_id:" + ivy + ",page:0}")).size());
	}

	@Test
	public void myAndReadConfessionsArePagedBy20() {
		// Jay posts 25 and votes on the first 21 of Kai's 25, so Jay has read 21.
		long jay = user("15810200051", "Jay", 1, 0);
		long kai = user("15810200052", "Kai", 1, 0);
		for (int i = 0; i < 25; i++) {
			confess(jay, "Mine " + i);
			long other = confess(kai, "Read " + i);
			if (i < 21) {
				call("confession/up_confession", "{user_id:" + jay + ",confess_id:" + other + "}");
			}
		}
		App app = open("15810200051", intent(LoveConfessionsActivity.class)).click("img_my_star");
		MyConfessionsActivity screen = (MyConfessionsActivity) app.current;
		ListView read = screen.seenFragment.getView().findViewById(R.id.listview_confessions);
		ListView mine = screen.mineFragment.getView().findViewById(R.id.listview_confessions);
		// The first page holds 20 of each, newest first, so the read list starts with "Read 20".
		app.waitFor(() -> read.getCount() == 20 && mine.getCount() == 20);
		assertEquals("Read 20", text(read, 0, "content"));

		// Swiping to the end loads the next page: read grows to 21 and mine to all 25, the oldest
		// last.
		swipeUp(app, read);
		app.waitFor(() -> read.getCount() == 21);
		app.click("txt_mine");
		swipeUp(app, mine);
		app.waitFor(() -> mine.getCount() == 25);
		assertEquals("Mine 0", ((com.ixtetro.lessthanlover.bean.ReadableStar) mine.getItemAtPosition(24)).getContent());
	}

	@Test
	public void emptyListsShowTheirText() {
		// Both empty lists show their own text in the error panel.
		long lou = user("15810200061", "Lou", 1, 0);
		App app = open("15810200061", intent(MyConfessionsActivity.class));
		MyConfessionsActivity screen = (MyConfessionsActivity) app.current;
		View read = screen.seenFragment.getView(), mine = screen.mineFragment.getView();
		app.waitFor(() -> read.findViewById(R.id.loading_error).getVisibility() == View.VISIBLE
				&& mine.findViewById(R.id.loading_error).getVisibility() == View.VISIBLE);
		assertEquals("Nothing new to read", ((TextView) read.findViewById(R.id.txt_error_loading)).getText().toString());
		assertEquals("No confessions yet", ((TextView) mine.findViewById(R.id.txt_error_loading)).getText().toString());

		// Lou reads one, then taps the panel to try again.
		long kim = user("15810200062", "Kim", 0, 0);
		// Voting on Kim's confession puts it in Lou's read list; tapping the panel loads again and
		// shows that one row.
		call("confession/up_confession", "{user_id:" + lou + ",confess_id:" + confess(kim, "Read me") + "}");
		read.findViewById(R.id.loading_error).performClick();
		app.waitFor(() -> read.findViewById(R.id.loading).getVisibility() == View.GONE
				&& ((ListView) read.findViewById(R.id.listview_confessions)).getAdapter().getCount() == 1);
	}
}
