/*
 * Drives the app's people screens with Robolectric against the stub server. Each test first seeds
 * accounts, marks, shields and profile fields through direct server calls. It then logs in through
 * the screens, taps views looked up by resource name, and checks both what the screens show and
 * what the server now holds. The static phones map ties the helpers together: user() records each
 * new account's phone and login() reads it back, so login works only for ids made by user(). The
 * dialog helpers always act on the latest dialog shown, so each one must come after the tap that
 * opened that dialog.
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

import com.alibaba.fastjson.JSONObject;
import com.ixtetro.lessthanlover.storage.PreferenceHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import stubserver.App;

/** J11–J17: another user's profile, the He tab, adding friends, Contacts, classmate/fellow search, fans, blocks. */
public class PeopleTest extends AppTest {

	/**
	 * Maps each id made by user() to its phone; its current size also numbers the next phone.
	 */
	static final Map<Long, String> phones = new HashMap<>();

	/** A fresh account with a portrait, as registering makes one (phones 1398008xxxx, password secret1): its id. */
	static long user(String name) {
		// The map's size is the four-digit suffix: an empty map gives 13980080000 and, after two
		// accounts, the next is 13980080002.
		String phone = String.format("1398008%04d", phones.size());
		// The id is stored only once the four-argument overload has returned, so a failed creation
		// does not use up a number.
		long id = user(phone, name, 1, 0);
		phones.put(id, phone);
		return id;
	}

	static int mark(long from, long to) {
		// The viewed user goes in user_id and the viewer in request_user_id, so this reads the
		// level from gave to; after an unmark it reads 0.
		return ((JSONObject) call("user/get_user_detail_info", "{user_id:" + to + ",request_user_id:" + from + "}")).getIntValue("mark");
	}

	static void mark(long from, long to, int level) {
		// Sets the level directly on the server as setup, with no screens involved.
		call("follow/mark", "{user_id:" + from + ",mark_user_id:" + to + ",mark_level:" + level + "}");
	}

	/** Logs in through the screens; a first login lands on Contacts. */
	static App login(long id) {
		// Every account from user() shares the password secret1, so only the phone is looked up;
		// an id not made by user() gives a null phone.
		return LoginTest.firstLogin(phones.get(id), "secret1");
	}

	static View inDialog(String idName) {
		android.content.Context c = RuntimeEnvironment.getApplication();
		// Resolves the id from its resource name at run time, so tests can name dialog views as
		// strings; an unknown name resolves to 0 and no view is found.
		return ShadowDialog.getLatestDialog().findViewById(c.getResources().getIdentifier(idName, "id", c.getPackageName()));
	}

	static App clickInDialog(App app, String idName) {
		inDialog(idName).performClick();
		// Idling runs what the click posted, such as the server reply and its toast, before the
		// caller asserts.
		return app.idle();
	}

	static String str(int res, Object... args) {
		// Formats the app's own resource, so assertions compare against exactly the text the
		// screens build.
		return RuntimeEnvironment.getApplication().getString(res, args);
	}

	@Test
	public void j11ProfileOfAnotherUser() {
		// Her has a photo, a task and a flower kept by Keeper, and Me marks her at level 2, all
		// before the profile opens.
		long her = user("Her"), keeper = user("Keeper"), me = user("Me");
		call("photo/upload_photo", "{user_id:" + her + ",url:'" + App.server().url() + "/files/her1.jpg'}");
		call("task/post_task", "{user_id:" + her + ",title:'Walk',content:'the dog',enlisted:[]}");
		// keep_flower wants a verify_token, which is taken here from Keeper's direct login reply.
		String token = ((JSONObject) call("user/login", "{phone:'" + phones.get(keeper) + "',password:'secret1'}")).getString("verify_token");
		call("flower/keep_flower", "{user_id:" + keeper + ",flower_owner_id:" + her + ",money:0,verify_token:'" + token + "'}");
		mark(me, her, 2);
		login(me);

		App app = App.start(intent(UserInfoActivity.class).putExtra("userId", her));	// as a push opens it
		Activity profile = app.current;
		assertEquals("Her", text(app, "txtName"));
		assertEquals("Walk:the dog", text(app, "txtTask"));
		assertEquals("+1", text(app, "txtFlowerCount"));
		assertEquals(View.VISIBLE, app.view("layout_photo_wall").getVisibility());

		// The shield row's label reflects the current state, so the first round shields and shows
		// the shielded toast, and the second round, now labelled cancel, removes the shield.
		app.click("title_right_relative");
		assertEquals(str(R.string.ShiledUser), text(inDialog("txtShield")));
		clickInDialog(app, "layoutShield");
		assertEquals(str(R.string.ShiledUserDone), ShadowToast.getTextOfLatestToast());
		assertTrue(call("user/get_my_shields", "{user_id:" + me + "}").toString().contains("Her"));
		app.click("title_right_relative");
		assertEquals(str(R.string.CancelShieldUser), text(inDialog("txtShield")));
		clickInDialog(app, "layoutShield");
		assertEquals("[]", call("user/get_my_shields", "{user_id:" + me + "}").toString());

		app.click("title_right_relative");
		// Re-marking opens the heart dialog; heart 4 and then the negative button confirm, and the
		// server then reports level 4.
		clickInDialog(app, "layoutReMark");
		clickInDialog(app, "imageView_love_heart4");
		clickInDialog(app, "negative");
		assertEquals(4, mark(me, her));

		app.click("butChat");
		assertTrue(app.current instanceof ChatActivity);
		// Each back(app, profile) returns to the profile before the next button is tried.
		back(app, profile).click("butTask");
		assertTrue(app.current instanceof PublishActivity);
		assertEquals(her, app.current.getIntent().getLongExtra("userId", 0));
		// Grabbing takes two taps; the chat opens once the grab answers, and the server then lists
		// Her's task among Me's grabbed tasks.
		back(app, profile).click("butRobTask").click("butRobTask");
		app.waitFor(() -> app.idle().current instanceof ChatActivity);
		assertTrue(call("task/get_my_grab_tasks", "{user_id:" + me + "}").toString().contains("the dog"));

		back(app, profile).click("title_right_relative");
		// Unmarking both clears the level to 0 and finishes the profile.
		clickInDialog(app, "layoutUnMark");
		assertEquals(0, mark(me, her));
		assertTrue(profile.isFinishing());
	}

	@Test
	public void j12HeTab() {
		// Fan marks Me but Me does not mark Fan back, which is what the fans prompt counts.
		long her = user("Her"), fan = user("Fan"), me = user("Me");
		mark(me, her, 2);
		// A follow by phone and name for a number with no account becomes the unregistered second
		// row.
		call("follow/mark", "{user_id:" + me + ",mark_user_phone:'13980089999',mark_user_name:'Nobody',mark_level:1}");
		mark(fan, me, 3);
		App app = login(me).click("title_right_relative");
		Activity main = app.current;
		ListView list = app.view("listMyFollow");
		// Two rows, Her then Nobody; Fan is not there because Me follows only these two.
		assertEquals(2, list.getCount());
		assertEquals("Nobody", text(list.getChildAt(1).findViewById(R.id.textView_followed_name)));

		app.after(2000);	// the fans request waits 2 s; one fan is not followed back
		// Fan is the one fan not followed back, so the title reads the count 1; its positive
		// button opens the fans screen.
		assertEquals(str(R.string.msg__fans_comment_num, 1), text(inDialog("title")));
		app.tap(inDialog("btnpositive"));
		assertTrue(app.current instanceof FollowMeActivity);

		back(app, main);
		// A registered row opens that user's profile.
		list.performItemClick(list.getChildAt(0), 0, 0);
		app.idle();
		assertEquals("Her", text(app, "txtName"));

		back(app, main);
		// On the unregistered row, follow reveals the invite panel instead of a profile, and its
		// share option reports success by toast.
		list.getChildAt(1).findViewById(R.id.button_follow).performClick();
		app.idle();
		assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.linearLayout_follow_type_un_regist).getVisibility());
		list.getChildAt(1).findViewById(R.id.textView_share_wxchat).performClick();
		app.idle();
		assertEquals(str(R.string.share_success), ShadowToast.getTextOfLatestToast());

		((View) list.getParent()).findViewById(R.id.txtTitleRight).performClick();
		// The title's right text, found through the list's parent, opens adding friends.
		app.idle();
		assertTrue(app.current instanceof AddFriendsActivity);
	}

	@Test
	public void leavingBeforeTheFansAnswerKeepsThePromptForLater() {
		// Fan marks Me so that the fans request has something to answer.
		long fan = user("Fan"), me = user("Me");
		mark(fan, me, 3);
		App app = login(me).click("title_right_relative");
		App.closeAll();	// the user leaves before the fans request, which waits 2 s, answers
		app.after(2000);
		// The shown flag must still be false: an answer that arrives after the screens are closed
		// does not count as having shown the dialog, so it is offered again later.
		assertFalse(PreferenceHelper.geSharePrefHelper().getHasShowGetFansDialog());
	}

	@Test
	public void j13AddFriends() {
		long her = user("Her"), me = user("Me");
		login(me);
		App app = App.start(intent(AddFriendsActivity.class));
		Activity add = app.current;

		// Typing a registered phone shows its single result row with her name.
		app.type("searchedittext", phones.get(her)).idle();
		assertEquals(View.VISIBLE, app.view("layout_searchPhoneResult").getVisibility());
		assertEquals("Her", text(app, "textUsrName"));
		app.click("imgviewFollow");
		clickInDialog(app, "imageView_love_heart3");
		// Tapping a heart updates the level label before anything is saved; negative then saves
		// level 3 and hides the follow icon.
		assertEquals(str(R.string.love_level_state3), text(inDialog("textviewLove")));
		clickInDialog(app, "negative");
		assertEquals(3, mark(me, her));
		assertEquals(View.GONE, app.view("imgviewFollow").getVisibility());

		// Invite shares through the dialog and reports success by toast.
		app.click("layout_invite");
		clickInDialog(app, "txtviewQQ");
		assertEquals(str(R.string.share_success), ShadowToast.getTextOfLatestToast());
		app.click("layout_search_classmate");
		// The same search screen serves both searches: the extra is 2 from the classmate entry and
		// 1 from the fellow entry.
		assertEquals(2, app.current.getIntent().getIntExtra("search_persion", 0));
		back(app, add).click("layout_search_fellow");
		assertEquals(1, app.current.getIntent().getIntExtra("search_persion", 0));
		back(app, add).click("layout_contact");
		assertTrue(app.current instanceof ContactsActivity);
		// Contacts opened from here hides its own add-friends entry.
		assertEquals(View.GONE, app.view("layout_add_friends").getVisibility());
	}

	@Test
	public void j14ContactsHub() {
		long me = user("Me"), fan = user("Fan");
		// One fan at level 1, so Contacts' right text counts 1.
		mark(fan, me, 1);
		// A first login lands on Contacts, which is then the screen under test.
		App app = login(me);
		Activity contacts = app.current;
		assertEquals(str(R.string.msg__fans_comment_num, 1), text(app, "rightText"));

		app.click("layoutFindMore");
		clickInDialog(app, "share_weixin_circle");
		assertEquals(str(R.string.share_success), ShadowToast.getTextOfLatestToast());
		app.click("layoutFindClassmate");
		assertEquals(2, app.current.getIntent().getIntExtra("search_persion", 0));
		back(app, contacts).click("layoutFindHometownFollow");
		assertEquals(1, app.current.getIntent().getIntExtra("search_persion", 0));
		// The title's right button moves on to the main page and finishes Contacts.
		back(app, contacts).click("title_right_relative");
		assertTrue(app.current instanceof MainPageActivity);
		assertTrue(contacts.isFinishing());
	}

	@Test
	public void j15SearchFellowsAfterFillingTheHometown() {
		long ann = user("Ann"), amy = user("Amy"), me = user("Me");
		// Ann and Amy share one hometown code, which Me gets only by picking it below.
		for (long id : new long[] { ann, amy })
			call("user/modify_user_detail_data", "{user_id:" + id + ",hometown:30101}");
		login(me);
		App app = App.start(intent(SearchUserActivity.class).putExtra("search_persion", 1));
		Activity search = app.current;
		// Me has no hometown yet, so the no-info panel shows in place of results.
		assertEquals(View.VISIBLE, app.view("layout_no_info").getVisibility());

		app.click("btn_complete_info");	// no hometown yet: pick one
		GridView hot = app.view("gv_hot_city");
		hot.performItemClick(hot.getChildAt(2), 2, 0);	// Guangzhou
		app.idle();
		GridView areas = app.view("gv_city");
		areas.performItemClick(areas.getChildAt(0), 0, 0);	// Tianhe
		// Robolectric delivers no activity result by itself, so the picker's result is handed to
		// the search screen together with the intent the search started.
		shadowOf(search).receiveResult(shadowOf(search).getNextStartedActivityForResult().intent,
				shadowOf(app.current).getResultCode(), shadowOf(app.current).getResultIntent());
		// With the hometown set, both Ann and Amy are found.
		back(app, search).waitFor(() -> app.<ListView>view("listview_search_result").getCount() == 2);

		ListView list = app.view("listview_search_result");
		// The add icon on Ann's row marks her at level 2 and is then hidden.
		list.getChildAt(0).findViewById(R.id.imageView_add_user).performClick();
		clickInDialog(app, "imageView_love_heart2");
		clickInDialog(app, "negative");
		assertEquals(2, mark(me, ann));
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.imageView_add_user).getVisibility());

		app.type("edtxt_search", "Amy").idle();
		// Filtering by name narrows the two results to Amy.
		assertEquals(1, list.getCount());
		search.onBackPressed();
		// Backing out after a filter offers to save the results as a group named after the query;
		// btnnegative saves it, toasts success and closes the search.
		assertEquals(str(R.string.text_save_fellow_group, "Amy"), text(inDialog("txt_friends_group_title")));
		app.tap(inDialog("btnnegative"));
		assertEquals(str(R.string.text_save_friend_group_successfully), ShadowToast.getTextOfLatestToast());
		assertTrue(search.isFinishing());
	}

	@Test
	public void j16WhoLikesMe() {
		long fan = user("Fan"), friend = user("Friend"), me = user("Me");
		// Fan marks Me at level 4 one way; Friend and Me mark each other at level 2.
		mark(fan, me, 4);
		mark(friend, me, 2);
		mark(me, friend, 2);
		login(me);
		App app = App.start(intent(FollowMeActivity.class));
		ListView list = app.view("listFollowMe");
		assertEquals(2, list.getCount());
		assertEquals("Friend", text(list.getChildAt(0).findViewById(R.id.name_text_view)));	// mutual first
		View fanRow = list.getChildAt(1);
		// loveTo is hidden on Fan's row while Me has not marked Fan.
		assertEquals(View.GONE, fanRow.findViewById(R.id.loveTo).getVisibility());

		fanRow.findViewById(R.id.operation_view_image_view).performClick();
		clickInDialog(app, "imageView_love_heart3");
		assertEquals(str(R.string.livelife), text(inDialog("loveSetText")));
		clickInDialog(app, "negative");
		// Marking Fan at level 3 from the row shows loveTo, and Fan stays in the second row.
		assertEquals(3, mark(me, fan));
		assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.loveTo).getVisibility());
		assertEquals("Fan", text(list.getChildAt(1).findViewById(R.id.name_text_view)));
	}

	@Test
	public void j17BlockList() {
		long her = user("Her"), him = user("Him"), me = user("Me");
		for (long id : new long[] { her, him })
			call("user/shield", "{user_id:" + me + ",shield_user_id:" + id + "}");
		login(me);
		App app = App.start(intent(ShieldActivity.class));
		ListView list = app.view("listShieldList");
		assertEquals(2, list.getCount());
		// Her, shielded first, heads the list.
		assertEquals("Her", text(list.getChildAt(0).findViewById(R.id.textView_followed_name)));

		list.getChildAt(0).findViewById(R.id.button_remove_shield).performClick();
		app.idle();
		assertEquals(str(R.string.friend_remove_shield_success), ShadowToast.getTextOfLatestToast());
		// Removing a shield drops that row in place, leaving Him first, and the server no longer
		// lists Her.
		assertEquals(1, list.getCount());
		assertEquals("Him", text(list.getChildAt(0).findViewById(R.id.textView_followed_name)));
		assertFalse(call("user/get_my_shields", "{user_id:" + me + "}").toString().contains("Her"));
	}

	@Test
	public void markingAgainAndAnUnregisteredPhone() {
		long her = user("Her"), me = user("Me");
		// Me already follows Her at level 1, so confirming level 1 again changes nothing.
		mark(me, her, 1);
		login(me);
		App app = App.start(intent(AddFriendsActivity.class));
		app.type("searchedittext", phones.get(her)).idle().click("imgviewFollow");
		clickInDialog(app, "negative");	// level 1 again
		// Marking at the same level only toasts that she is already a friend, and still hides the
		// icon.
		assertEquals(str(R.string.toast_has_add_to_friend), ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, app.view("imgviewFollow").getVisibility());

		// An unregistered number shows no result row; the title holds the not-found text with the
		// number.
		app.type("searchedittext", "13980089998").idle();
		assertEquals(View.GONE, app.view("layout_searchPhoneResult").getVisibility());
		assertEquals(str(R.string.toast_username_not_found, "13980089998"), text(app, "txtviewTitleSign"));
		app.click("btn_follow");
		// Following by phone hides the button and adds the bare phone to Me's followees on the
		// server.
		assertEquals(View.GONE, app.view("btn_follow").getVisibility());
		assertTrue(call("follow/get_my_followee", "{user_id:" + me + "}").toString().contains("\"phone\":\"13980089998\""));
		// Clearing the toasts ensures the next assertion sees only the toast from the second
		// attempt.
		ShadowToast.reset();
		app.type("searchedittext", "13980089998").idle().click("btn_follow");	// followed already
		assertEquals(str(R.string.toast_has_add_to_friend), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void classmatesShareASchoolOrNoneIsFound() {
		long other = user("Other"), me = user("Me");
		// Different high school codes, so the classmate search finds no one.
		call("user/modify_user_detail_data", "{user_id:" + me + ",high_school:2}");
		call("user/modify_user_detail_data", "{user_id:" + other + ",high_school:4}");
		login(me);
		App app = App.start(intent(SearchUserActivity.class).putExtra("search_persion", 2));
		assertEquals(View.VISIBLE, app.view("layout_no_result").getVisibility());
		// The no-result text names Me's own school, and the result list stays hidden.
		assertEquals(str(R.string.text_search_no_result_notic, "海淀实验中学"), text(app, "txt_no_result_notic"));
		assertEquals(View.GONE, app.view("listview_search_result").getVisibility());

		call("user/modify_user_detail_data", "{user_id:" + other + ",high_school:2}");
		// A fresh search screen runs after Other moves to Me's school, and now finds exactly one
		// classmate.
		App mates = App.start(intent(SearchUserActivity.class).putExtra("search_persion", 2));
		mates.waitFor(() -> mates.<ListView>view("listview_search_result").getCount() == 1);
		View row = mates.<ListView>view("listview_search_result").getChildAt(0);
		// The info line wraps the shared school in dashes.
		assertEquals("-海淀实验中学-", text(row.findViewById(R.id.textView_search_result_info)));
	}
}
