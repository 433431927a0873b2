/*
 * Shows an AirAD banner in the AdByView. handle resolves the weak layout and its activity,
 * returning early if either is gone, clears the layout, builds the AirAD view with this class as
 * its listener and adds it. Any exception during setup rolls the layout over. Every listener
 * callback body is empty, so later failures reported by the SDK cause no rollover.
 */
package com.lannedor.adapter;

import android.app.Activity;

import com.lannedor.util.MetaUtil;
import com.lannedor.widget.AdByView;
import com.mt.airad.AirAD;
import com.mt.airad.AirADListener;

public class AirAdapter extends AdAdapter implements AirADListener {

	private AdByView adMogoLayout;
	private Activity activity;

	public AirAdapter(AdByView adMogoLayout) {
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
			// 创建广告视图

			MetaUtil.getMetaByString(activity, "AIRKEY");

			adView = new AirAD(activity);
			adView.setAirADListener(this);
			adMogoLayout.addView(adView);

		} catch (Exception e) {
			adMogoLayout.rollover();
			return;
		}

	}

	private AirAD adView;

	@Override
	public void finish() {
	}

	public void onAdBannerClicked() {

	}

	public void onAdBannerDidDismiss() {

	}

	public void onAdBannerDidShow() {

	}

	public void onAdBannerWillDismiss() {

	}

	public void onAdBannerWillShow() {

	}

	public void onAdContentDidDismiss() {

	}

	public void onAdContentDidShow() {

	}

	public void onAdContentLoadFinished() {

	}

	public void onAdContentWillDismiss() {

	}

	public void onAdContentWillShow() {

	}

	public void onAdReceived() {

	}

	public void onAdReceivedFailed() {

	}

	public void onAirADFailed() {

	}

	public void onAdBannerShown() {

	}

	public void onAdContentClose() {

	}

	public void onAdContentShow() {

	}

	public void onAdReceivedFailed(int i) {

	}

}
