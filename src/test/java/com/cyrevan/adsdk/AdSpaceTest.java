package com.cyrevan.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cyrevan.sdk.AdActivity;
import com.cyrevan.sdk.AdLoader;
import com.cyrevan.sdk.AdSpace;
import com.lannedor.star.MainUI;
import com.lannedor.star.R;

import adserver.AdServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** The CyreVan ad bar on the star app's main screen, served by the ad-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdSpaceTest {

	/**
	 * Started once for the class; every test's application talks to it.
	 */
	@BeforeClass
	public static void startAdServer() throws Exception {
		AdServer.start();
	}

	/**
	 * Robolectric makes a new application for each test but keeps statics: start from no loader, as
	 * a new app process does, so that the loader holds this test's application.
	 */
	@Before
	public void newProcess() throws Exception {
		// AdLoader offers no reset, so its private static is cleared by reflection.
		Field instance = AdLoader.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
		// Polls every 50 ms for up to 20 s; idling the main looper each round lets work posted to
		// the main thread run.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The main screen's ad space, once both of its ads arrived. */
	public static AdSpace filledAdSpace() throws Exception {
		MainUI main = Robolectric.buildActivity(MainUI.class).setup().get();
		final AdSpace space = (AdSpace) main.findViewById(R.id.adView1);
		// Two children in the flipper mean both ads have arrived from the server.
		waitFor("the space's two ads", () -> AdSpace.getFlipper(space) != null && AdSpace.getFlipper(space).getChildCount() == 2);
		return space;
	}

	private static boolean tracked(String adId, String key, String value) {
		// Read while holding the list's monitor, since another thread may add to it.
		synchronized (AdServer.TRACKING) {
			for (Map<String, String> request : AdServer.TRACKING) {
				if (adId.equals(request.get("adid")) && value.equals(request.get(key))) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void mainScreenAdBarShowsItsAdsFlipsAndActsOnClicks() throws Exception {
		AdSpace space = filledAdSpace();
		assertEquals(View.VISIBLE, space.getVisibility());
		assertEquals(320, space.getLayoutParams().width);
		assertEquals(48, space.getLayoutParams().height);
		AdFlipper flipper = AdSpace.getFlipper(space);
		Set<String> names = new HashSet<String>();
		for (int i = 0; i < 2; i++) {
			AdWebView ad = (AdWebView) flipper.getChildAt(i);
			names.add(ad.getAdData().getAdName());
			assertTrue(shadowOf(ad).getLastLoadDataWithBaseURL().data.contains(ad.getAdData().getAdName()));
		}
		assertEquals(new HashSet<String>(Arrays.asList("Lannedor Tea House", "Star Puzzle")), names);

		// Shown for its interval, the first ad flips to the second and its impressions are tracked.
		final AdWebView first = (AdWebView) flipper.getCurrentView();
		// Counting interval displays triggers the flip; the tracked count must then equal
		// interval.
		for (int i = 0; i < space.interval; i++) {
			first.incrementDisplayCount();
		}
		waitFor("the flip", () -> flipper.getCurrentView() != first);
		final String firstId = String.valueOf(first.getAdData().getAdId());
		waitFor("the impressions' tracking", () -> tracked(firstId, "count", String.valueOf(space.interval)));
		// Runs main-thread work due within the next second before the clicks.
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

		for (int i = 0; i < 2; i++) {
			AdWebView ad = (AdWebView) flipper.getChildAt(i);
			final String id = String.valueOf(ad.getAdData().getAdId());
			// A single ACTION_DOWN counts as the click; its tracking carries value 2.
			ad.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
			waitFor("the click's tracking", () -> tracked(id, "value", "2"));
			// Ad 1001 links to a web page, the other ad to an app.
			if (id.equals("1001")) {
				Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
				assertEquals(Intent.ACTION_VIEW, open.getAction());
				assertEquals("http://www.lannedor.example/tea", open.getDataString());
			} else {
				waitFor("the app's download", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
				Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
				assertEquals("application/vnd.android.package-archive", install.getType());
				assertTrue(install.getData().getPath().endsWith("starpuzzle.apk"));
				// Installed, the app is reported, though it has no launcher activity to open.
				RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.starpuzzle")));
				// Tracking type 3 reports the install.
				waitFor("the install's tracking", () -> tracked(id, "type", "3"));
			}
		}

		// The logo opens the ad network's site.
		AdSpace.getLogoView(space).performClick();
		assertEquals("http://www.adsdk.example/", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
	}

	@Test
	public void aDeviceWithoutWifiOrAUsableCacheStillGetsTheAds() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE);
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The wifi permission is granted, yet there is no wifi network info.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		// The memory card is mounted, but a file stands where the cache folder would be made.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File card = Environment.getExternalStorageDirectory();
		card.mkdirs();
		// A file named .adsdk blocks the cache folder, so loads go straight to the network.
		new File(card, ".adsdk").createNewFile();
		filledAdSpace();
	}

	@Test
	public void aSpaceWithoutAKeycodeStaysHidden() throws Exception {
		for (ActivityInfo activity : shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("com.lannedor.star").activities) {
			if (activity.name.equals(AdActivity.class.getName())) {
				// Without this meta-data there is no keycode.
				activity.metaData = null;
			}
		}
		MainUI main = Robolectric.buildActivity(MainUI.class).setup().get();
		AdSpace space = (AdSpace) main.findViewById(R.id.adView1);
		// The space is still laid out, but hidden, and no loader is made.
		assertTrue(space.getWidth() > 0);
		assertEquals(View.INVISIBLE, space.getVisibility());
		assertEquals(null, AdLoader.getInstance());
	}
}
