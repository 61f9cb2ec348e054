/*
 * Checks the Me tab for a user with money and one keeper. The tab shows name, balance, charm and
 * flower count, each listed control opens its own screen, and a gallery picture becomes the
 * portrait after cropping. galleryPhoto places a picture where PhotoSelect finds it, and gallery
 * and pickFirstPhoto drive PhotoSelect. The test then checks the uploaded portrait against the
 * server and its URL. Views are read from the FragmentMe page, because app.current moves to each
 * screen that opens.
 */
package com.ixtetro.lessthanlover;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.fragment.FragmentMe;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.App;

/** J7: the Me tab shows the own profile, opens its screens and changes the portrait. */
public class MeTabTest extends AppTest {

	/** Puts a small picture in the gallery where PhotoSelect looks: a MediaStore row and its file. */
	static void galleryPhoto(String name) throws IOException {
		ContentResolver r = RuntimeEnvironment.getApplication().getContentResolver();
		ContentValues v = new ContentValues();
		v.put(MediaStore.Images.Media.DISPLAY_NAME, name);
		v.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
		// The inserted row's DATA column gives the file path, so the row is queried back before
		// the file is written.
		try (Cursor c = r.query(r.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v), null, null, null, null)) {
			c.moveToNext();
			File f = new File(c.getString(c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
			// The folders of that path may not exist yet.
			f.getParentFile().mkdirs();
			try (OutputStream o = new FileOutputStream(f)) {
				// The picture is 40 by 30, not square, so the square portrait checked later shows
				// that the crop took effect.
				Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
			}
		}
	}

	/** PhotoSelect's grid once it shows the gallery (its first cell opens the camera). */
	static GridView gallery(App app) {
		// Advances 20 ms on each check. More than one child means at least one picture besides the
		// camera cell.
		app.waitFor(() -> app.after(20).<GridView>view("grid_photos").getChildCount() > 1);
		return app.view("grid_photos");
	}

	/** In PhotoSelect, ticks the first picture of the grid and confirms. */
	static void pickFirstPhoto(App app) {
		// Child 0 is the camera cell, so child 1 is the first picture.
		gallery(app).getChildAt(1).findViewById(R.id.checkSelect).performClick();
		app.click("but_photowall_preview_finish");
	}

	/**
	 * Looks the id up only within the given page.
	 */
	static String text(View page, int id) {
		return text(page.findViewById(id));
	}

	@Test
	public void showsProfileMoneyAndKeepersOpensItsScreensAndChangesThePortrait() throws Exception {
		long me = App.server().createUser("13700000071", "secret6", "Mia", 0);
		// 12.5 should show as Balance (¥12.50).
		App.server().addMoney(me, 12.5);
		long keeper = App.server().createUser("13700000072", "secret6", "Leo", 1);
		call("user/modify_user_base_data", "{user_id:" + keeper + ",portrait:'" + App.server().url() + "/files/leo.png'}");
		// keep_flower needs the keeper's verify token, got here through an API login.
		String token = ((JSONObject) call("user/login", "{phone:'13700000072',password:'secret6'}")).getString("verify_token");
		// A watering with money 0 should give Mia charm 1 and a flower count of +1, and make the
		// keepers row show.
		call("flower/keep_flower", "{user_id:" + keeper + ",flower_owner_id:" + me + ",type:0,money:0,verify_token:'" + token + "'}");

		App app = MainPageTest.mainPage("13700000071").click("layout_tab3");
		Activity main = app.current;
		View page = ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
				.filter(f -> f instanceof FragmentMe).findFirst().get().getView();
		app.waitFor(() -> text(page, R.id.txtMoney).equals("Balance (¥12.50)") && text(page, R.id.txtName).equals("Mia"));
		assertEquals("1", text(page, R.id.txtCharm));
		assertEquals("+1", text(page, R.id.txtFlowerCount));
		assertEquals(View.VISIBLE, page.findViewById(R.id.layoutKeepers).getVisibility());

		// Keeps insertion order, so the controls are clicked in the order listed.
		Map<Integer, Class<?>> buttons = new LinkedHashMap<>();
		buttons.put(R.id.txtTitleRight, SettingActivity.class);
		buttons.put(R.id.txtRule, MoneyRuleActivity.class);
		buttons.put(R.id.txtMore, MoreActivity.class);
		buttons.put(R.id.layoutLoveCount, FollowMeActivity.class);
		buttons.put(R.id.layoutMytask, MyTaskActivity.class);
		buttons.put(R.id.layoutMygottask, MyGotTaskActivity.class);
		buttons.put(R.id.txtSign, PublishActivity.class);
		buttons.put(R.id.layoutKeepers, KeeperListActivity.class);
		buttons.put(R.id.txtMoney, MoneyActivity.class);
		for (Map.Entry<Integer, Class<?>> b : buttons.entrySet()) {
			page.findViewById(b.getKey()).performClick();
			app.idle();
			assertEquals(b.getValue(), app.current.getClass());
			// Returns to the main page so the next control is clicked on the Me tab.
			app.current = main;
		}

		galleryPhoto("me.png");
		page.findViewById(R.id.imgIcon).performClick();
		app.idle();
		pickFirstPhoto(app);
		// The crop view belongs to the Me page, so lookups go back there.
		app.current = main;
		assertEquals(View.VISIBLE, page.findViewById(R.id.layoutCropView).getVisibility());
		app.click("btnCropFinish");
		// Waits for the logged-in user's portrait URL to appear before comparing it with the
		// server's.
		app.waitFor(() -> LoginUser.getLastLoginUser().getImgUrl() != null);
		String url = LoginUser.getLastLoginUser().getImgUrl();
		assertEquals(url, ((JSONObject) call("user/get_user_detail_info", "{user_id:" + me + ",request_user_id:" + me + "}")).getString("portrait"));
		// The URL the app saved must be served by the server.
		assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
		Bitmap shown = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.imgIcon)).getDrawable()).getBitmap();
		// Equal sides show that the 40 by 30 picture was cropped square.
		assertEquals(shown.getHeight(), shown.getWidth());
		assertEquals(View.VISIBLE, page.findViewById(R.id.layoutBaseInfo).getVisibility());
	}
}
