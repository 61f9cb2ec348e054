package stubserver;

import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app from its launcher against the stub server and prints each screen (see README):
 * mvn -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false -Daccount=13800000001:secret1 -Dsteps=viewpager=4,button_go
 * -Daccount registers phone:password on the server first. Each step clicks the view with that id
 * name, types text into it (name=text), or turns a ViewPager to a page (name=N).
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void run() {
		String account = System.getProperty("account");
		if (account != null) {
			String[] a = account.split(":");
			App.server().createUser(a[0], a[1], "Demo", 1);
		}
		App app = App.launch();
		System.out.println(app.screen());
		for (String step : System.getProperty("steps", "").split(",")) {
			if (step.isEmpty()) {
				continue;
			}
			int eq = step.indexOf('=');
			if (eq < 0) {
				app.click(step);
			} else {
				View v = app.view(step.substring(0, eq));
				if (v instanceof ViewPager) {
					((ViewPager) v).setCurrentItem(Integer.parseInt(step.substring(eq + 1)));
					app.idle();
				} else {
					app.type(step.substring(0, eq), step.substring(eq + 1));
				}
			}
			app.after(2000);
			System.out.println("after " + step + ":\n" + app.screen());
		}
	}
}
