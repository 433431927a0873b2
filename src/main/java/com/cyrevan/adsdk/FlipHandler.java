/*
 * A Handler that, on any message, shows the flipper's next child and zeroes the new current
 * AdWebView's display count, so its tick counting starts fresh on the UI thread.
 */
package com.cyrevan.adsdk;

import android.os.Handler;
import android.os.Message;

import com.cyrevan.sdk.AdSpace;

final class FlipHandler extends Handler
{
	private AdFlipper flipper;
	
	FlipHandler(AdFlipper flipper)
	{
		this.flipper = flipper;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		AdSpace.getFlipper(flipper.adSpace).showNext();
		
		AdWebView awv = (AdWebView) AdSpace.getFlipper(flipper.adSpace).getCurrentView();
		awv.resetDisplayCount();
	}
}
