/*
 * Shows a Madhouse Smartmad AdView built with the app ID read from the "APP_ID" metadata. If any
 * step inside the try throws, the layout rolls over.
 */
package com.lannedor.adapter;

import android.app.Activity;
import android.util.Log;

import com.lannedor.util.MetaUtil;
import com.lannedor.widget.AdByView;
import com.madhouse.android.ads.AdView;

public class SmartmadAdapter extends AdAdapter {

	private AdByView adMogoLayout;
	private Activity activity;

	public SmartmadAdapter(AdByView adMogoLayout) {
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
			// The lookup and the Log.i call are inside the try, so an exception from either also
			// leads to rollover.
			String appId = MetaUtil.getMetaByString(activity, "APP_ID");
			Log.i("广告APP_ID", appId);
			adView = new AdView(activity,null, 0, appId,60,0,1,true);

			adMogoLayout.addView(adView);

		} catch (Exception e) {
			adMogoLayout.rollover();
		}

	}

	private AdView adView;

	/**
	 * The view stays attached here. The next adapter's handle clears it through removeAllViews.
	 */
	@Override
	public void finish() {
	}

}
