/*
 * Opens a public-service page in WebViewActivity as a logged-in user. The test checks that the
 * loaded URL carries the user's id, that a link clicked inside the page loads in the same WebView,
 * and that sharing to WeChat hands the platform, URL and title to ShareAction and toasts success.
 * It ends by checking that the share callback screen is declared.
 */
package com.ixtetro.lessthanlover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.bean.PublicService;
import com.ixtetro.lessthanlover.wxapi.WXEntryActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.App;

/** J35: a public-service page opens with the user id, keeps its links inside and is shared. */
public class WebPageTest extends AppTest {

	@Test
	public void pageLoadsWithUserIdKeepsLinksAndShares() throws Exception {
		App.server().createUser("13712000021", "secret1", "Wen", 1);
		PublicService page = new PublicService();
		page.setType(1);
		page.setTitle("Spring fair");
		page.setUrl(App.server().url() + "/files/fair.html");
		// The page reaches the screen as a JSON string extra under the key "PublicService".
		App app = open("13712000021", intent(WebViewActivity.class).putExtra("PublicService", JSON.toJSONString(page)));

		WebView web = app.view("webview");
		String url = page.getUrl() + "?user_id=" + LoginUser.getLastLoginUser().getId();
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		// Returning true means the client loads the link in the same WebView, which the next
		// assertion confirms as the last loaded URL.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://files.example/more.html"));
		assertEquals("http://files.example/more.html", shadowOf(web).getLastLoadedUrl());

		app.click("title_right_relative");
		Dialog choose = ShadowDialog.getLatestDialog();
		choose.findViewById(R.id.btn_wx).performClick();
		// Runs the posted work so that the chooser is dismissed and the share result arrives
		// before the checks.
		app.idle();
		assertFalse(choose.isShowing());
		assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.last.platform);
		// The shared URL is the one that carries the user id, not the bare page URL.
		assertEquals(url, ShareAction.last.targetUrl);
		assertEquals("Spring fair", ShareAction.last.title);
		assertEquals(app.current.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
		// the share callback screen is declared, so a WeChat client could reach it
		app.current.getPackageManager().getActivityInfo(new ComponentName(app.current, WXEntryActivity.class), 0);
	}
}
