/*
 * A ViewFlipper for an ad space that drives flips with its own one-second Timer running FlipTask.
 * The timer starts when the window has focus and is visible, and stops otherwise. FlipTask counts
 * ticks on the current AdWebView and asks flipHandler to show the next child on the UI thread. The
 * flipping flag blocks double starts and is also read by FlipTask, and stopping reports the
 * current ad's display count.
 */
package com.cyrevan.adsdk;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.cyrevan.sdk.AdLoader;
import com.cyrevan.sdk.AdSpace;

import java.util.Timer;
import java.util.TimerTask;

public final class AdFlipper extends ViewFlipper {
	
	AdSpace adSpace = null;
	boolean flipping = false;
	
	private Timer timer = null;
	private TimerTask flipTask = null;
	
	/**
	 * A Handler created with no looper argument binds to the constructing thread, so messages the
	 * timer thread sends run there.
	 */
	public Handler flipHandler = new FlipHandler(this);
	
	public AdFlipper(AdSpace space, Context context) 
	{
		super(context);
		
		adSpace = space;
	}
	
	@Override
	public final void startFlipping() 
	{
		if (!flipping) {
			Log.d("AdSpace", "Flipping timer");
			// A new Timer and task are made on each start because a cancelled Timer cannot be
			// scheduled again.
			flipTask = new FlipTask(this);
			timer = new Timer();
			// The first tick comes one second after start, then one every second.
			timer.scheduleAtFixedRate(flipTask, 1000, 1000);
			flipping = true;
		}
	}
	
	@Override
	public final void onWindowFocusChanged(boolean hasWindowFocus)
	{
		// super.getVisibility() is this view's own visibility, so a hidden flipper stops even
		// while its window has focus.
		if (hasWindowFocus && super.getVisibility() == View.VISIBLE) {
			startFlipping();
		} else {
			stopFlipping();
		}
		
		super.onWindowFocusChanged(hasWindowFocus);
	}
	
	@Override
	protected final void onWindowVisibilityChanged(int visibility)
	{
		if (visibility == View.VISIBLE && super.getVisibility() == View.VISIBLE) {
			startFlipping();
		} else {
			stopFlipping();
		}
		
		super.onWindowVisibilityChanged(visibility);
	}
	
	@Override
	public final void stopFlipping()
	{
		if (flipping) {
			flipping = false;
			flipTask.cancel();
			timer.cancel();
			
			// The current child is read through AdSpace and cast, which requires every child to be
			// an AdWebView.
			AdWebView awv = (AdWebView) AdSpace.getFlipper(adSpace).getCurrentView();
			if(null != awv){
				AdData data = awv.getAdData();
				
				// ignore the first 3 times pv
				if (null != data && awv.getDisplayCount() > 3) {
					// For example, stopping after 5 ticks reports a count of 5.
					AdLoader.getInstance().sendTrackingFlag(1, data.getAdType(), data.getCampaignId(), data.getAdId(), awv.getDisplayCount(), false);
				}
			}
		}
	}
	
	protected final void setFlipAnimations() 
	{
		// The incoming view slides up from one parent height below into place over 200 ms while
		// the outgoing one slides out the top. Both listeners set adSpace.animating for the
		// duration, so AdWebView ignores taps mid-flip.
		TranslateAnimation inAnimation = new TranslateAnimation(
			Animation.RELATIVE_TO_PARENT, 0.0f,
			Animation.RELATIVE_TO_PARENT, 0.0f,
			Animation.RELATIVE_TO_PARENT, 1.0f,
			Animation.RELATIVE_TO_PARENT, 0.0f);
		
		inAnimation.setDuration(200);
		inAnimation.setInterpolator(new DecelerateInterpolator());
		inAnimation.setAnimationListener(new FlipInAnimationListener(this));
		setInAnimation(inAnimation);
		
		TranslateAnimation outAnimation = new TranslateAnimation(
			Animation.RELATIVE_TO_PARENT, 0.0f,
			Animation.RELATIVE_TO_PARENT, 0.0f,
			Animation.RELATIVE_TO_PARENT, 0.0f,
			Animation.RELATIVE_TO_PARENT, -1.0f);
		
		outAnimation.setDuration(200);
		outAnimation.setInterpolator(new DecelerateInterpolator());
		outAnimation.setAnimationListener(new FlipOutAnimationListener(this));
		setOutAnimation(outAnimation);
	}
}
