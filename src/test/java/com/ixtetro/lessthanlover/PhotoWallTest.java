/*
 * Checks the photo wall on More. Pictures are added from the gallery, either ticked in its grid or
 * selected in its paging preview, and each is uploaded to the server. The wall's preview pages
 * through them and deletes them there. wall() waits until the grid shows a given number of cells,
 * and photos() reads the server list to confirm each upload or delete. Once a gallery screen is
 * done, app.current is set back to More so that later view lookups search More.
 */
package com.ixtetro.lessthanlover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;

import org.junit.Test;

import stubserver.App;

/** J10: the photo wall on More: adding from the gallery, the previews, deleting. */
public class PhotoWallTest extends AppTest {

	/** More's photo wall once it shows that many cells (photos and the add cell). */
	static GridView wall(App app, int cells) {
		// Each poll advances 20 ms; the count includes the add cell, so two photos give 3
		// children.
		app.waitFor(() -> app.after(20).<GridView>view("gridPhotoWall").getChildCount() == cells);
		return app.view("gridPhotoWall");
	}

	static JSONArray photos(long user) {
		// The server's own photo list, independent of what the screens show.
		return (JSONArray) call("photo/get_user_photos", "{user_id:" + user + "}");
	}

	static String index(App app, String id) {
		// Reads a page counter, which has the form "index/total", such as "2/2".
		return app.<TextView>view(id).getText().toString();
	}

	@Test
	public void addPhotosFromTheGalleryPageAndDeleteOne() throws Exception {
		// Both pictures are only in the gallery, so the wall starts with the add cell alone.
		long me = App.server().createUser("13700000091", "secret6", "Dee", 0);
		MeTabTest.galleryPhoto("a1.png");
		MeTabTest.galleryPhoto("a2.png");
		App app = MainPageTest.mainPage("13700000091");
		Activity more = ProfileEditTest.more(app)[1];

		// The add cell opens the gallery; one picture ticked and confirmed is uploaded.
		wall(app, 1).getChildAt(0).findViewById(R.id.butAdd).performClick();
		MeTabTest.pickFirstPhoto(app.idle());
		// The pick returns to More; setting current makes the next lookups search More.
		app.current = more;

		// The other one through the preview: page to it, select it, done.
		wall(app, 2).getChildAt(1).findViewById(R.id.butAdd).performClick();
		GridView grid = MeTabTest.gallery(app.idle());
		// Tapping the second gallery cell opens the gallery preview at "1/2"; paging to the second
		// picture, ticking it and finishing uploads that picture.
		grid.performItemClick(grid.getChildAt(1), 1, 0);
		app.idle();
		assertEquals("1/2", index(app, "text_index"));
		app.<ViewPager>view("vp_container").setCurrentItem(1);
		assertEquals("2/2", index(app, "text_index"));
		app.click("check_select").click("but_finish");
		app.current = more;
		wall(app, 3).getChildAt(0).findViewById(R.id.imgView).performClick();
		Activity preview = app.idle().current;
		// By now both uploads are on the server.
		assertEquals(2, photos(me).size());
		assertEquals("1/2", index(app, "txtIndex"));
		app.<ViewPager>view("vpContainer").setCurrentItem(1);
		assertEquals("2/2", index(app, "txtIndex"));
		app.click("layoutDel");
		// Deleting on page 2 of 2 leaves "1/1", and the preview stays open while any photo
		// remains.
		app.waitFor(() -> index(app, "txtIndex").equals("1/1"));
		assertEquals(1, photos(me).size());
		assertFalse(preview.isFinishing());
	}

	@Test
	public void deletingOnTheLastPageStepsBackToThePreviousPhoto() {
		long me = App.server().createUser("13700000093", "secret6", "Fay", 1);
		for (String name : new String[] { "p1", "p2", "p3" })
			call("photo/upload_photo", "{user_id:" + me + ",url:'" + App.server().url() + "/files/" + name + ".png'}");
		App app = MainPageTest.mainPage("13700000093");
		ProfileEditTest.more(app);
		// Three photos plus the add cell make four cells.
		wall(app, 4).getChildAt(0).findViewById(R.id.imgView).performClick();
		PhotoWallPreviewActivity preview = (PhotoWallPreviewActivity) app.idle().current;
		// Starting on the last page, index 2, the preview must step back to the previous photo
		// once it is deleted, which shows as "2/2".
		preview.vpContainer.setCurrentItem(2);
		app.click("layoutDel");
		app.waitFor(() -> photos(me).size() == 2);
		assertEquals("2/2", index(app, "txtIndex"));
		// Records the photo on screen before the second delete; the one left on the server must be
		// a different photo.
		String shown = preview.userPhotos.get(preview.vpContainer.getCurrentItem()).getUrl();
		app.click("layoutDel");
		app.waitFor(() -> photos(me).size() == 1);
		assertFalse(photos(me).getJSONObject(0).getString("url").equals(shown));
	}

	@Test
	public void deletingTheLastPhotoClosesThePreview() {
		long me = App.server().createUser("13700000092", "secret6", "Eve", 1);
		call("photo/upload_photo", "{user_id:" + me + ",url:'" + App.server().url() + "/files/only.png'}");
		App app = MainPageTest.mainPage("13700000092");
		ProfileEditTest.more(app);
		wall(app, 2).getChildAt(0).findViewById(R.id.imgView).performClick();
		Activity preview = app.idle().current;
		assertEquals("1/1", index(app, "txtIndex"));
		app.click("layoutDel");
		// Deleting the only photo finishes the preview.
		app.waitFor(preview::isFinishing);
		assertTrue(photos(me).isEmpty());
	}
}
