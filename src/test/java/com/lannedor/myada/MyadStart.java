package com.lannedor.myada;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cn.aldaza.banner.banner.Banner;
import com.cyrevan.adsdk.AdSpaceTest;
import com.cn.aldaza.banner.bean.AdRequest;
import com.lannedor.widget.AdByView;

import adserver.AdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: opens the launcher MyadActivity, taps button1 and prints what AdUI
 * shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class MyadStart {
	/**
	 * AdServer.start() runs first because the ads the activities fetch are answered by this local
	 * server. Calling it again does nothing, since the server starts once per JVM.
	 */
	@Test
	public void start() throws Exception {
		AdServer.start();
		Activity main = Robolectric.buildActivity(MyadActivity.class).setup().get();
		Button button = (Button) main.findViewById(R.id.button1);
		System.out.println("MyadActivity shows button1 \"" + button.getText() + "\"; tapping it");
		button.performClick();
		// Robolectric records the start without launching it, so AdUI is built by hand from the
		// intent that button1 started.
		Intent next = shadowOf(main).getNextStartedActivity();
		Activity adUi = Robolectric.buildActivity(AdUI.class, next).setup().get();
		AdByView slot = AdDispatchTest.adByView(adUi);
		System.out.println("Opened " + adUi.getLocalClassName() + "; its AdByView holds " + slot.getChildCount() + " view(s):");
		for (int i = 0; i < slot.getChildCount(); i++) {
			View ad = slot.getChildAt(i);
			System.out.println("  " + ad.getClass().getName() + (ad instanceof TextView ? ": " + ((TextView) ad).getText() : ""));
		}
		// Only a Banner is waited on and tapped; any other network's view is just listed above.
		if (slot.getChildAt(0) instanceof Banner) {
			final Banner banner = (Banner) slot.getChildAt(0);
			System.out.println("Waiting for the banner's location fix and its first ad");
			AdSpaceTest.waitFor("the banner", () -> banner.getChildCount() > 0);
			banner.performClick();
			Intent click = shadowOf(adUi).getNextStartedActivity();
			// The tapped ad travels as the serializable extra "chickRequest".
			AdRequest ad = (AdRequest) click.getSerializableExtra("chickRequest");
			// An ad with smalltype 1 is printed as its text; any other smalltype is printed as its
			// image URL.
			System.out.println("  Banner shows " + banner.getChildAt(0).getClass().getSimpleName() + " for ad " + ad.getId()
					+ (ad.getSmalltype() == 1 ? ": \"" + ad.getSmallcomments() + "\"" : ": image " + ad.getSmallimgeurl()));
			System.out.println("  tapping it opens " + click.getComponent().getShortClassName() + " (showtype " + ad.getShowtype()
					+ "): " + ad.getContent());
		}
	}
}
