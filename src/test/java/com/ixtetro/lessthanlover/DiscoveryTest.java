/*
 * Checks that public-service messages sent to a logged-in user show on the Discovery tab, newest
 * first, are still listed after a new login, and open the screen or web page they carry. publish
 * sends a text message whose body is the JSON of a MessageExtra wrapping a PublicService.
 * discovery logs in and switches to the tab, and list finds that tab's own ListView.
 */
package com.ixtetro.lessthanlover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.bean.MessageExtra;
import com.ixtetro.lessthanlover.bean.PublicService;
import com.ixtetro.lessthanlover.fragment.FragmentDiscovery;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;

import org.junit.Test;

import stubserver.App;

/** J31: the public-service messages on the Discovery tab. */
public class DiscoveryTest extends AppTest {

	/** A public-service message as the service account sends it: the extra travels as the text body. */
	static void publish(int type, String title, String target, String image) {
		PublicService ps = new PublicService();
		ps.setType(type);
		ps.setTitle(title);
		ps.setContent(title + " today");
		ps.setImgUrl(image);
		// Type 0 carries an activity class name to open; any other type carries a URL.
		if (type == 0) ps.setActivity(target); else ps.setUrl(target);
		MessageExtra extra = new MessageExtra();
		extra.setPublicService(ps);
		extra.setUpUserId(1);
		extra.setName("LessThanLover");
		ECMessage m = ECMessage.createECMessage(ECMessage.Type.TXT);
		m.setForm("service");
		// Needs a user already logged in, since the message is addressed to that user's IM token.
		m.setTo(LoginUser.getLastLoginUser().getImToken());
		m.setBody(new ECTextMessageBody(JSON.toJSONString(extra)));
		ECDevice.getECChatManager().sendMessage(m, null);
	}

	static App discovery() {
		App main = LoginTest.login("13900000051", "secret1");
		// Clicking layout_tab2 moves the main pager to the Discovery page.
		main.waitFor(() -> main.current instanceof MainPageActivity).click("layout_tab2");
		return main;
	}

	/** The Discovery page's list (the chat page's list has the same id). */
	static ListView list(App main) {
		// Searches inside FragmentDiscovery, because looking up listView1 on the whole screen
		// could return the chat page's list.
		for (Fragment f : ((MainPageActivity) main.current).getSupportFragmentManager().getFragments())
			if (f instanceof FragmentDiscovery)
				return f.getView().findViewById(R.id.listView1);
		throw new AssertionError("no Discovery page");
	}

	@Test
	public void keptMessagesOpenTheirActivityOrWebPage() {
		String image = App.server().setPortrait(ChatTest.person("13900000051", "secret1", "Ivy"), ChatTest.png());
		// Uses up the first login, which opens Contacts, so the login inside discovery lands on
		// the main page.
		LoginTest.firstLogin("13900000051", "secret1");
		App main = discovery();
		publish(0, "Rules", MoneyRuleActivity.class.getName(), image);
		// Moves the clock on a minute so the two messages differ in time; the later one, Party, is
		// expected in row 0.
		main.after(60000);
		publish(1, "Party", "http://127.0.0.1/party", image);
		main.waitFor(() -> list(main).getChildCount() == 2);
		assertEquals("Party", ((TextView) list(main).getChildAt(0).findViewById(R.id.txt_public_service_title)).getText().toString());

		App again = discovery();	// the messages were kept in the DB
		ListView rows = list(again);
		assertEquals(2, rows.getAdapter().getCount());
		// Row 0 is Party, of type 1, so it opens WebViewActivity with the PublicService as JSON in
		// its intent.
		rows.getChildAt(0).findViewById(R.id.layout_public_service_root).performClick();
		again.idle();
		assertTrue(again.current instanceof WebViewActivity);
		assertEquals("http://127.0.0.1/party", JSON.parseObject(again.current.getIntent().getStringExtra("PublicService"), PublicService.class).getUrl());
		// Row 1 is Rules, of type 0, whose class name opens MoneyRuleActivity.
		rows.getChildAt(1).findViewById(R.id.layout_public_service_root).performClick();
		again.idle();
		assertTrue(again.current instanceof MoneyRuleActivity);
	}
}
