package com.lannedor.star;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;

import com.cyrevan.adsdk.AdSpaceTest;
import com.cyrevan.sdk.AdSpace;

import adserver.AdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: opens the launcher tiao, follows it to the main screen and prints
 * what that screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StarStart {
	@Test
	public void start() throws Exception {
		// The local ad server must run before MainUI requests the ad bar's content.
		AdServer.start();
		Activity splash = Robolectric.buildActivity(tiao.class).setup().get();
		System.out.println("Launcher tiao shows " + name(splash, shadowOf(splash.findViewById(R.id.wv1).getBackground()).getCreatedFromResId()));
		// This is a real-time wait of 3500 ms, long enough for the splash to start MainUI.
		Thread.sleep(3500);
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity main = Robolectric.buildActivity(MainUI.class, next).setup().get();
		System.out.println("Opened " + main.getLocalClassName() + " (splash finishing: " + splash.isFinishing() + ")");
		GridView grid = (GridView) main.findViewById(R.id.gridView1);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			ImageView entry = (ImageView) grid.getAdapter().getView(i, null, grid);
			System.out.println("  menu entry " + (i + 1) + ": " + name(main, shadowOf(entry.getDrawable()).getCreatedFromResId()));
		}
		final AdSpace space = (AdSpace) main.findViewById(R.id.adView1);
		// getFlipper gives null until the space has loaded, so the wait checks for null before
		// counting the flipper's two views.
		AdSpaceTest.waitFor("the ad bar", () -> AdSpace.getFlipper(space) != null && AdSpace.getFlipper(space).getChildCount() == 2);
		System.out.println("  ad bar " + name(main, R.id.linbottom) + " > AdSpace " + name(main, space.getId()) + " ("
				+ space.getLayoutParams().width + "x" + space.getLayoutParams().height + "), flipping these ads:");
		for (int i = 0; i < AdSpace.getFlipper(space).getChildCount(); i++) {
			WebView ad = (WebView) AdSpace.getFlipper(space).getChildAt(i);
			// Each ad is a WebView filled through loadDataWithBaseURL, so the printed data is its
			// HTML.
			System.out.println("    " + shadowOf(ad).getLastLoadDataWithBaseURL().data);
		}
	}

	/**
	 * This gives the resource's entry name, for example "a1" for R.drawable.a1.
	 */
	private static String name(Activity activity, int resId) {
		return activity.getResources().getResourceEntryName(resId);
	}
}
