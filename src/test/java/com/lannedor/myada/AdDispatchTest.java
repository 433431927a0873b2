package com.lannedor.myada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.aldaza.banner.banner.Banner;
import com.cyrevan.adsdk.AdSpaceTest;
import com.cyrevan.sdk.AdSpace;
import com.lannedor.adapter.CyreVanAdapter;
import com.lannedor.widget.AdByView;
import com.mt.airad.AirAD;

import adserver.AdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdDispatchTest {

	static AdByView adByView(Activity activity) {
		// The AdByView is the first child of the layout's root view.
		ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		return (AdByView) root.getChildAt(0);
	}

	private static AdUI openAdUi() {
		MyadActivity main = Robolectric.buildActivity(MyadActivity.class).setup().get();
		// button1 starts AdUI; that intent is replayed to build the screen.
		main.findViewById(R.id.button1).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(AdUI.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(AdUI.class, next).setup().get();
	}

	@Test
	public void releasePathShowsTheBanner() {
		AdByView slot = adByView(openAdUi());
		assertEquals(1, slot.getChildCount());
		assertTrue(slot.getChildAt(0) instanceof Banner);
		// Removes the banner from the slot after the checks.
		slot.removeAllViews();
	}

	@Test
	public void debugPathShowsTheFirstSdkPresentInProbeOrder() {
		Bundle meta = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("com.lannedor.myada").applicationInfo.metaData;
		// Undone in finally, so later parts of the test see the package as it was.
		meta.putBoolean("debug", true);
		try {
			assertShowsAirAd();
		} finally {
			meta.putBoolean("debug", false);
		}
		// A manifest without meta-data leaves "debug" out too.
		ApplicationInfo app = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("com.lannedor.myada").applicationInfo;
		// Null meta-data must lead to AirAD as well.
		app.metaData = null;
		try {
			assertShowsAirAd();
		} finally {
			app.metaData = meta;
		}
	}

	private static void assertShowsAirAd() {
		AdByView slot = adByView(openAdUi());
		assertEquals(1, slot.getChildCount());
		View ad = slot.getChildAt(0);
		assertTrue(ad instanceof AirAD);
		assertEquals("AirAD ad slot", ((TextView) ad).getText().toString());
	}

	@Test
	public void cyreVanAdapterShowsAnAdSpaceWithItsAds() throws Exception {
		// This class has no class setup, so the server is started here.
		AdServer.start();
		AdUI adUi = Robolectric.buildActivity(AdUI.class).setup().get();
		AdByView slot = adByView(adUi);
		new CyreVanAdapter(slot).handle();
		assertEquals(1, slot.getChildCount());
		final AdSpace space = (AdSpace) slot.getChildAt(0);
		AdSpaceTest.waitFor("the space's ads", () -> AdSpace.getFlipper(space) != null && AdSpace.getFlipper(space).getChildCount() == 2);
		assertEquals(View.VISIBLE, space.getVisibility());
	}
}
