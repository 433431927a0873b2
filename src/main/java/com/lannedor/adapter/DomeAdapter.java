/*
 * Shows a Domob banner in the AdByView: sets the publisher ID from the "DOMOB_PID" metadata, then
 * requests a fresh ad. The layout is a local variable here, and only IllegalArgumentException is
 * caught. Any other exception therefore propagates to the caller of AdAdapter.handle.
 */
package com.lannedor.adapter;

import android.app.Activity;
import android.util.Log;

import cn.domob.android.ads.DomobAdListener;
import cn.domob.android.ads.DomobAdManager;
import cn.domob.android.ads.DomobAdView;

import com.lannedor.util.MetaUtil;
import com.lannedor.widget.AdByView;

public class DomeAdapter extends AdAdapter implements DomobAdListener {

	private DomobAdView adView;
	private Activity activity;

	public DomeAdapter(AdByView adMogoLayout) {
		super(adMogoLayout);
	}

	@Override
	public void handle() {

		AdByView adMogoLayout = adMogoLayoutReference.get();
		if (adMogoLayout == null) {
			return;
		}

		activity = adMogoLayout.activityReference.get();
		if (activity == null) {
			return;
		}

		// The view is built before the ID is set and outside any try.
		adView = new DomobAdView(activity);
		String pid = null;
		try {
			pid = MetaUtil.getMetaByString(activity, "DOMOB_PID");
			Log.i("广告DOMOB_PID", pid);
			// Both settings use static DomobAdManager calls, so they hold process-wide rather than
			// for this view alone.
			DomobAdManager.setPublisherId(pid);
		} catch (IllegalArgumentException e) {
			adMogoLayout.rollover();
			return;
		}
		adView.setAdListener(this);

		DomobAdManager.setIsTestMode(false);
		adMogoLayout.removeAllViews();
		adMogoLayout.addView(adView);
		// The request is made only after the listener is set and the view is attached.
		adView.requestFreshAd();

	}

	@Override
	public void finish() {
	}

	/**
	 * Empty, so a failed fresh ad does not roll the layout over.
	 */
	public void onFailedToReceiveFreshAd(DomobAdView arg0) {

	}

	public void onLandingPageClose() {

	}

	public void onLandingPageOpening() {

	}

	public void onReceivedFreshAd(DomobAdView arg0) {

	}

}
