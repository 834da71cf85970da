/*
 * Robolectric tests start the manifest's launcher activity and expect a full-screen SecondActivity
 * whose flipper begins on its first page with its layout, flipper, button and ad view laid out and
 * visible. Horizontal drags on the layout should move the flipper forward and back, while a tap
 * should leave it in place. The button should open a market listing, or a web listing once only an
 * http browser can resolve intents.
 */
package com.valberex.worldwar3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {

	/** Starts whatever the manifest names as the launcher activity. */
	private static Activity launch() throws Exception {
		// Resolving the launcher through the package manager makes the test follow the manifest.
		// With no launcher declared, this is null and the next line throws.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.valberex.worldwar3");
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() runs the lifecycle through resume and makes the activity visible, so views get
		// the layout sizes that the loop below checks.
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	@Test
	public void launcherStartsFullScreenGallery() throws Exception {
		Activity activity = launch();

		assertTrue(activity instanceof SecondActivity);
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(0, ((ViewFlipper) activity.findViewById(R.id.flipper1)).getDisplayedChild());
		// A view passes only when it is shown and has nonzero width and height.
		for (int id : new int[] { R.id.liLayout1, R.id.flipper1, R.id.button1, R.id.adView }) {
			View view = activity.findViewById(id);
			assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
		}
	}

	@Test
	public void swipesFlipPagesAndTapsDoNot() throws Exception {
		Activity activity = launch();
		View layout = activity.findViewById(R.id.liLayout1);
		ViewFlipper flipper = activity.findViewById(R.id.flipper1);

		// From 300 to 20 is a 280-pixel leftward drag, expected to reach child 1. From 20 to 300
		// returns to child 0. From 150 to 150 moves nowhere, like a tap.
		swipe(layout, 300, 20);
		assertEquals(1, flipper.getDisplayedChild());
		swipe(layout, 20, 300);
		assertEquals(0, flipper.getDisplayedChild());
		swipe(layout, 150, 150);
		assertEquals(0, flipper.getDisplayedChild());
	}

	private static void swipe(View view, float fromX, float toX) {
		// Only a down at 0 ms and an up at 50 ms are sent, both at y 100, with no move events
		// between.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	@Test
	public void buttonOpensMarketListingElseWebListing() throws Exception {
		Activity activity = launch();
		View button = activity.findViewById(R.id.button1);

		button.performClick();
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.valberex.worldwar4", market.getDataString());

		IntentFilter http = new IntentFilter(Intent.ACTION_VIEW);
		http.addCategory(Intent.CATEGORY_DEFAULT);
		http.addDataScheme("http");
		ComponentName browser = new ComponentName("browser", "browser.Browser");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, http);
		// With checking on, starting an unresolvable intent throws. Only the registered filter
		// (VIEW, default category, http scheme) resolves, so the web URL is expected.
		shadowOf(activity.getApplication()).checkActivities(true);

		button.performClick();
		Intent web = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://play.google.com/store/apps/details?id=com.valberex.worldwar4",
				web.getDataString());
	}
}
