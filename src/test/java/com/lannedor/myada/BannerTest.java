package com.lannedor.myada;

import static com.cyrevan.adsdk.AdSpaceTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.cn.aldaza.banner.banner.Banner;
import com.cn.aldaza.banner.banner.BigBanner;
import com.cn.aldaza.banner.bean.AdRequest;
import com.cn.aldaza.banner.content.Content;
import com.cn.aldaza.banner.view.BannerImage;
import com.cn.aldaza.banner.view.BannerText;
import com.lannedor.widget.AdByView;
import com.mt.airad.AirAD;

import adserver.AdServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.Permission;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Banner ads from the ad-server stand-in, in AdUI's AdByView on the release path. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

	/** Set while the ad server is to be unreachable. */
	static volatile boolean serverDown;

	@BeforeClass
	public static void startAdServer() throws Exception {
		AdServer.start();
		// The platform's rule, which the JVM lacks: no connection from the main thread.
		System.setSecurityManager(new SecurityManager() {
			// checkPermission does nothing, so installing this manager denies nothing else.
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkConnect(String host, int port) {
				// checkConnect runs on the connecting thread, so a connection from the main thread
				// is caught here.
				if (Looper.getMainLooper().isCurrentThread()) {
					throw new NetworkOnMainThreadException();
				}
				if (serverDown) {
					// While serverDown is set, every connection fails as if refused.
					throw new SecurityException("connection refused");
				}
			}
		});
	}

	@AfterClass
	public static void dropNetworkRule() {
		// Removed so later test classes connect freely.
		System.setSecurityManager(null);
	}

	static Banner openBanner() {
		AdByView slot = AdDispatchTest.adByView(Robolectric.buildActivity(AdUI.class).setup().get());
		return (Banner) slot.getChildAt(0);
	}

	static BigBanner openBigBanner(Intent intent) {
		return Robolectric.buildActivity(BigBanner.class, intent).setup().get();
	}

	@Test
	public void showsATextBannerThenRotatesToAnImageBanner() throws Exception {
		final Banner banner = openBanner();
		// The server's inventory gives a text banner first.
		waitFor("the text banner", () -> banner.getChildCount() == 1 && banner.getChildAt(0) instanceof BannerText);
		// Every 15 s the banner shows the ad it fetched last; the inventory's next ads are images.
		waitFor("the image banner", () -> {
			// Each poll moves the clock 15 s, one rotation.
			shadowOf(Looper.getMainLooper()).idleFor(15, TimeUnit.SECONDS);
			return banner.getChildCount() == 1 && banner.getChildAt(0) instanceof BannerImage;
		});
		assertTrue(banner.getParent() instanceof AdByView);
	}

	@Test
	public void anImageBannerFirstThenTheNextAd() throws Exception {
		final Banner banner = openBanner();
		// Robolectric keeps statics between tests, so this value stays for tests that run after.
		Content.bannerOrder = 2;
		waitFor("the image banner", () -> banner.getChildCount() == 1 && banner.getChildAt(0) instanceof BannerImage);
		final View first = banner.getChildAt(0);
		waitFor("the next ad", () -> {
			shadowOf(Looper.getMainLooper()).idleFor(15, TimeUnit.SECONDS);
			return banner.getChildAt(0) != first;
		});
		assertTrue(banner.getParent() instanceof AdByView);
	}

	@Test
	public void aFailedLoadRollsOver() throws Exception {
		Bundle meta = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("com.lannedor.myada").applicationInfo.metaData;
		// An app id the network refuses; restored in finally.
		meta.putString("APPID", "unknown-app");
		try {
			assertRollsOver("an app the network refuses");
		} finally {
			meta.putString("APPID", "myada-demo");
		}
		serverDown = true;
		try {
			assertRollsOver("an unreachable server");
		} finally {
			serverDown = false;
		}
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network; the load must still roll over.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertRollsOver("a device with no network");
	}

	private static void assertRollsOver(String what) throws Exception {
		final AdByView slot = AdDispatchTest.adByView(Robolectric.buildActivity(AdUI.class).setup().get());
		// Rolling over means the slot's ad is replaced by AirAD.
		waitFor("the rollover with " + what, () -> slot.getChildAt(0) instanceof AirAD);
	}

	@Test
	public void aClickIsTrackedAndOpensTheMapPage() throws Exception {
		final Banner banner = openBanner();
		waitFor("the text banner", () -> banner.getChildAt(0) instanceof BannerText);
		// Cleared so only this click's request is read.
		AdServer.CLICKS.clear();
		banner.performClick();
		waitFor("the click request", () -> !AdServer.CLICKS.isEmpty());
		Map<String, String> click = AdServer.CLICKS.get(0);
		assertEquals("101", click.get("adid"));
		assertEquals("myada-demo", click.get("apkid"));
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The clicked ad travels in the "chickRequest" extra, the same key BigBanner is opened
		// with.
		AdRequest clicked = (AdRequest) intent.getSerializableExtra("chickRequest");
		assertEquals(Integer.valueOf(1), clicked.getShowtype());

		final ViewGroup page = content(openBigBanner(intent));
		// Two children: the map's container and the address's.
		waitFor("the map page", () -> page.getChildCount() == 2);
		WebView map = (WebView) ((ViewGroup) page.getChildAt(0)).getChildAt(0);
		// The map page receives the ad's longitude,latitude in addinfo.
		assertEquals("http://ad.example/map.jsp?addinfo=116.397,39.908", shadowOf(map).getLastLoadedUrl());
		TextView address = (TextView) ((ViewGroup) page.getChildAt(1)).getChildAt(0);
		assertEquals("Lannedor Cafe, 1 East Chang'an Avenue", address.getText().toString());
	}

	@Test
	public void webPageAdOpensItsUrl() {
		AdRequest ad = new AdRequest(1, 102, 2, "images/banner102.png", "", 2, "", "",
				"http://ad.example/ad.jsp?id=102", "Spring sale: everything half price", "");
		ViewGroup page = content(openBigBanner(new Intent().putExtra("chickRequest", ad)));
		// A web page ad loads its url in the page's first child.
		assertEquals("http://ad.example/ad.jsp?id=102", shadowOf((WebView) page.getChildAt(0)).getLastLoadedUrl());
	}

	@Test
	public void phoneAdShowsItsImageAndItsButtonDials() throws Exception {
		AdRequest ad = new AdRequest(1, 103, 2, "images/banner103.png", "", 3, "images/big103.png", "01012345678",
				"", "Call for a free ride", "");
		BigBanner bigBanner = openBigBanner(new Intent().putExtra("chickRequest", ad));
		final ViewGroup page = content(bigBanner);
		// The image and the button arrive asynchronously, hence the wait.
		waitFor("the image and the button", () -> page.getChildCount() == 2);
		// A background with width shows the big image was loaded.
		assertTrue(page.getChildAt(0).getBackground().getIntrinsicWidth() > 0);
		Button call = (Button) page.getChildAt(1);
		assertEquals("01012345678", call.getText().toString());
		call.performClick();
		Intent dial = shadowOf(bigBanner).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:01012345678", dial.getDataString());
	}

	private static ViewGroup content(BigBanner bigBanner) {
		// BigBanner's page is the first child of its content root.
		return (ViewGroup) ((ViewGroup) bigBanner.findViewById(android.R.id.content)).getChildAt(0);
	}
}
