package stubserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app from its launcher against the stub server and prints each screen:
 * mvn -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false -Dsteps=btn_login,edit_phone=13800000000
 * Each step clicks the view with that id name, or types text into it (name=text).
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void run() {
		App app = App.launch();
		System.out.println(app.screen());
		for (String step : System.getProperty("steps", "").split(",")) {
			if (step.isEmpty()) {
				continue;
			}
			int eq = step.indexOf('=');
			if (eq > 0) {
				app.type(step.substring(0, eq), step.substring(eq + 1));
			} else {
				app.click(step);
			}
			System.out.println("after " + step + ":\n" + app.screen());
		}
	}
}
