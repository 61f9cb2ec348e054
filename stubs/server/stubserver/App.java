package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the app in its host (Robolectric) as a user would: starts the manifest's launcher against
 * the stub server, follows each activity the app starts, clicks and types into views by id name,
 * and prints what the screen holds. Used by RunApp and by the tests.
 */
public final class App {

	static StubServer server;

	/** The stub server of this JVM; the app's clients read its URL once, when they load. */
	public static StubServer server() {
		if (server == null) {
			server = StubServer.start(0);
			System.setProperty("lover.server", server.url());
			System.setProperty("lover.files", server.url() + "/files/");
			// The remote.* classes build their clients once, with the context of the test that loads
			// them; load them all here so they share one context (and its preferences), as in one process.
			for (String api : new String[] { "UserApi", "FlowerApi", "FollowApi", "PhotoApi", "MoodApi", "TaskApi" }) {
				try {
					Class.forName("com.ixtetro.lessthanlover.remote." + api);
				} catch (ClassNotFoundException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return server;
	}

	public Activity current;

	static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

	/** Destroys every activity opened since the last call, as leaving the app would. */
	public static void closeAll() {
		for (ActivityController<? extends Activity> c : opened) {
			try {
				c.pause().stop().destroy();
			} catch (RuntimeException e) {
				// already finished or destroyed
			}
		}
		opened.clear();
	}

	/** Starts the launcher activity as the home screen does. */
	public static App launch() {
		server();
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		return start(intent);
	}

	public static App start(Intent intent) {
		server();
		App app = new App();
		app.open(intent);
		return app;
	}

	void open(Intent intent) {
		try {
			ComponentName c = intent.getComponent();
			Class<? extends Activity> cls = Class.forName(c.getClassName()).asSubclass(Activity.class);
			ActivityController<? extends Activity> ac = Robolectric.buildActivity(cls, intent);
			opened.add(ac);
			current = ac.setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		idle();
	}

	/** Runs the main looper and waits for background replies, then follows a started activity. */
	public App idle() {
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			sleep(30);
		}
		shadowOf(Looper.getMainLooper()).idle();
		return follow();
	}

	/** Follows an activity the app has started, if any. */
	App follow() {
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (next != null && next.getComponent() != null) {
			open(next);
		}
		return this;
	}

	/** Lets the given time pass on the main looper's clock (delayed posts run). */
	public App after(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		return idle();
	}

	/** Waits until the condition holds (at most 20 s), running the main looper and following started activities meanwhile. */
	public App waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out on " + current.getClass().getSimpleName() + "\n" + screen());
			}
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				open(next);	// a reply landing after idle() may start the screen waited for
			}
			sleep(20);
			follow();
		}
		return idle();
	}

	public <V extends View> V view(String idName) {
		int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
		V v = current.findViewById(id);
		if (v == null) {
			throw new AssertionError("no view " + idName + " on " + current.getClass().getSimpleName());
		}
		return v;
	}

	public App click(String idName) {
		view(idName).performClick();
		return idle();
	}

	/** A finger's tap on the middle of a view (of any window), delivered through its window. */
	public App tap(View v) {
		idle();	// lets a new window lay out first
		int[] at = new int[2];
		v.getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent e = MotionEvent.obtain(now, now, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0);
			v.getRootView().dispatchTouchEvent(e);
			e.recycle();
		}
		return idle();
	}

	public App type(String idName, String text) {
		this.<TextView>view(idName).setText(text);
		return this;
	}

	/** The visible views of the current screen, one a line, with their id names and texts. */
	public String screen() {
		StringBuilder sb = new StringBuilder(current.getClass().getName()).append('\n');
		dump(current.getWindow().getDecorView(), 0, sb);
		return sb.toString();
	}

	static void dump(View v, int depth, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		String id = "";
		if (v.getId() > 0 && (v.getId() >>> 24) == 0x7f) {
			id = " #" + v.getResources().getResourceEntryName(v.getId());
		}
		String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
		if (!id.isEmpty() || !text.isEmpty()) {
			sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName()).append(id).append(text).append('\n');
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				dump(g.getChildAt(i), depth + 1, sb);
			}
		}
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
