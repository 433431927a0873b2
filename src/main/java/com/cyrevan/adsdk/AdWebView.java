/*
 * A WebView that shows one ad's HTML, using the vertical text in landscape and the horizontal text
 * otherwise, with an optional one-pixel border and the space's background. Its first draw can make
 * the space visible and fires the space's drawn listener once. Touches send tracking and hand the
 * ad to AdLoader, with a two-second guard. displayCount is the tick counter that FlipTask and
 * AdFlipper use for flip timing and reporting.
 */
package com.cyrevan.adsdk;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.webkit.WebView;

import com.cyrevan.sdk.AdLoader;
import com.cyrevan.sdk.AdSpace;

/**
 * Ad WebView
 */
public final class AdWebView extends WebView {
	
	private AdSpace adSpace = null;
	private AdData adData = null;
	private long lastClickTime = 0;
	/**
	 * This counts one-second ticks the ad has been shown and is reset on each flip.
	 */
	int displayCount;
	
	protected AdWebView(AdSpace adSpace, AdData data) {
		super(adSpace.getContext());
		
		this.adSpace = adSpace;
		
		this.setDrawingCacheEnabled(true);
		
		adData = data;
		
		// A null ad leaves an empty view with default settings and no content loaded.
		if (adData == null) {
			return;
		}
		
		
		this.setAnimationCacheEnabled(true);
		this.setDrawingCacheEnabled(true);
		
		getSettings().setSupportMultipleWindows(false);
		getSettings().setSupportZoom(true);
		getSettings().setJavaScriptEnabled(true);
		getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
		setHorizontalScrollBarEnabled(false);
		setVerticalScrollBarEnabled(false);

        // The ad's own border colour wins, and only a transparent (0) one takes the space's
        // colour.
        if (adSpace.borderColor != Color.TRANSPARENT && data.getBorderColor() == Color.TRANSPARENT) {
        	data.setBorderColor(adSpace.borderColor);
        }
        
        if (data.getBorderColor() != Color.TRANSPARENT) {
        	// One-pixel padding keeps content off the border lines that onDraw draws.
        	setPadding(1, 1, 1, 1);
        }
        
        if (adSpace.bgColor != Color.TRANSPARENT) {
            setBackgroundColor(adSpace.bgColor);
        } else {
        	setBackgroundColor(Color.TRANSPARENT);
        }
		
		if (AdLoader.getInstance().isLandscape()) {
	        loadDataWithBaseURL("about:blank", adData.getVerticalText(), "text/html", "utf-8", "http://www.cyrevan.com/");
		} else {
	        loadDataWithBaseURL("about:blank", adData.getHorizontalText(), "text/html", "utf-8", "http://www.cyrevan.com/");
		}
	}
	
	protected final void resetDisplayCount() {
		displayCount = 0;
	}
	
	protected final void incrementDisplayCount() {
		displayCount ++;
	}
	
	protected final int getDisplayCount() {
		return displayCount;
	}
	
	protected final AdData getAdData() {
		return adData;
	}
	
	@Override
	protected final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		int borderColor = adData.getBorderColor();

        if (borderColor != Color.TRANSPARENT) {
	        Paint paint = new Paint();
	        paint.setColor(borderColor);
	        
	        int left = this.getLeft();
	        int top = this.getTop();
	        // Subtracting one keeps the lines on the last pixel column and row; for example, a
	        // view from left 0 to right 100 draws its right edge at x 99.
	        int right = this.getRight() - 1;
	        int bottom = this.getBottom() - 1;

	        canvas.drawLine(left, top, right, top, paint);
	        canvas.drawLine(right, top, right, bottom, paint);
	        canvas.drawLine(right, bottom, left, bottom, paint);
	        canvas.drawLine(left, bottom, left, top, paint);
        }
        
        // The first draw of any ad makes the whole space visible.
        if (adSpace.getVisibility() != View.VISIBLE) {
        	adSpace.setVisibility(View.VISIBLE);
        }
        
        // Locking on adSpace makes the listener fire at most once, since it is cleared right after
        // the call.
        synchronized(adSpace) {
	        if (AdSpace.getListener(adSpace) != null) {
	        	AdSpace.getListener(adSpace).onAdSpaceDrawn(adSpace);
	        	AdSpace.clearListener(adSpace, null);
	        }
        }
	}
	
	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if(null == adData || adSpace.animating){
			return false;
		}
		
		// ignore clicks within 2 seconds of the last one
		long currentTimeMillis = System.currentTimeMillis();
		// The first tap always passes because lastClickTime starts at 0; after a tap at t ms, taps
		// until t + 2000 ms are dropped.
		if ((currentTimeMillis - lastClickTime) > 2000) {
			lastClickTime = currentTimeMillis;
		} else {
			return false;
		}

		AdLoader.getInstance().sendTrackingFlag(1, adData.getAdType(), adData.getCampaignId(), adData.getAdId(), 2, false);

		// Tracking is sent before the action, so a failing action still leaves the click recorded.
		AdLoader.getInstance().handleAction(adData);
		
		ScaleAnimation alphaAnimation = new ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        alphaAnimation.setFillEnabled(true);
        
        startAnimation(alphaAnimation);
        
		// Returning false without calling super means the WebView's own touch handling never runs.
		return false;
	}

}
