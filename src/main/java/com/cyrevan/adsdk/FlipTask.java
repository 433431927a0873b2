/*
 * A timer task, run once per second on the Timer's thread, that adds a tick to the current ad's
 * count until it reaches the space's interval. Once the interval is reached and there is more than
 * one ad, it reports views and posts to flipHandler so the flip itself happens on the UI thread.
 */
package com.cyrevan.adsdk;

import android.os.Message;
import android.view.View;

import com.cyrevan.sdk.AdLoader;
import com.cyrevan.sdk.AdSpace;

import java.util.TimerTask;

final class FlipTask extends TimerTask
{
	private AdFlipper flipper;
	
	FlipTask(AdFlipper flipper)
	{
		this.flipper = flipper;
	}
	
	@Override
	public final void run()
	{
		if (AdSpace.getFlipper(flipper.adSpace).getVisibility() == View.VISIBLE && flipper.flipping) {
			AdWebView awv = (AdWebView) AdSpace.getFlipper(flipper.adSpace).getCurrentView();

			if(null != awv){
				// With an interval of 5, ticks raise the count from 0 to 5 and the sixth tick
				// flips; with a single ad, the count stays at the interval and nothing is sent.
				if (awv.getDisplayCount() < flipper.adSpace.interval) {
					awv.incrementDisplayCount();
				} else if (AdSpace.getFlipper(flipper.adSpace).getChildCount() > 1) {
					AdData data = awv.getAdData();
					
					if (awv.getDisplayCount() > 3) {
						AdLoader.getInstance().sendTracking(1, data.getAdType(), data.getCampaignId(), data.getAdId(), flipper.adSpace.interval);
					}
					
					// The count is reset here and again by FlipHandler on the new view, so the
					// next ad also starts from 0.
					awv.resetDisplayCount();
					
					flipper.flipHandler.sendMessage(new Message());
				}
			}
		}
	}
}
