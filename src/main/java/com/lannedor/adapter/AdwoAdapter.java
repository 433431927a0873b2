/*
 * Shows an Adwo banner in the AdByView, using the publisher ID read from the "Adwo_PID" metadata.
 * handle builds the view, registers this class as its listener and adds the view. After that, the
 * listener rolls the layout over when the first ad or a refreshed ad fails to arrive.
 */
package com.lannedor.adapter;

import android.app.Activity;
import android.util.Log;

import com.lannedor.util.MetaUtil;
import com.lannedor.widget.AdByView;
import com.adwo.adsdk.AdListener;
import com.adwo.adsdk.AdwoAdView;
import com.adwo.adsdk.ErrorCode;
import com.adwo.adsdk.FSAdUtil;

public class AdwoAdapter extends AdAdapter implements AdListener {

	final static int SPLASH_AD_REQUEST = 10;

	private AdwoAdView adView;
	private FSAdUtil adUtil;

	private AdByView adMogoLayout;
	private Activity activity;

	public AdwoAdapter(AdByView adMogoLayout) {
		super(adMogoLayout);
	}

	@Override
	public void handle() {

		adMogoLayout = adMogoLayoutReference.get();
		if (adMogoLayout == null) {
			return;
		}

		activity = adMogoLayout.activityReference.get();
		if (activity == null) {
			return;
		}

		try {
			adMogoLayout.removeAllViews();

			String pid = MetaUtil.getMetaByString(activity, "Adwo_PID");

			adView = new AdwoAdView(activity, pid, false, 20);

			adView.setListener(this);
			adMogoLayout.addView(adView);

		} catch (Exception e) {
			adMogoLayout.rollover();
		}

	}

	@Override
	public void finish() {
	}

	/**
	 * handle sets adMogoLayout before registering the listener, so it is non-null here.
	 */
	public void onFailedToReceiveAd(AdwoAdView arg0) {
		adMogoLayout.rollover();

	}

	/**
	 * This overload does nothing, so only the one-argument failure callbacks trigger rollover.
	 */
	public void onFailedToReceiveAd(AdwoAdView arg0, ErrorCode arg1) {

	}

	public void onFailedToReceiveRefreshedAd(AdwoAdView arg0) {
		adMogoLayout.rollover();
	}

	public void onReceiveAd(AdwoAdView arg0) {
		Log.i("ada", "收到安窝广告");
	}

}
