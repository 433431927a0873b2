/*
 * Shows an AdChina AdView inside the AdByView, replacing whatever the layout held. handle resolves
 * the weakly held layout and its activity, stopping quietly if either is gone, then builds the
 * view. The callback methods are all empty, and this class registers no listener.
 */
package com.lannedor.adapter;

import android.app.Activity;

import com.lannedor.widget.AdByView;
import com.adchina.android.ads.views.AdView;

public class AdChinaAdapter extends AdAdapter {

	private AdByView adMogoLayout;
	private Activity activity;

	public AdChinaAdapter(AdByView adMogoLayout) {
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

			// Old children are removed before building, so a failed build leaves the layout empty
			// when rollover runs.
			adMogoLayout.removeAllViews();
			// 创建广告视图
			adView = new AdView(activity);
			adMogoLayout.addView(adView);

		} catch (Exception e) {
			// As in the other adapters, a setup failure makes the layout roll over.
			adMogoLayout.rollover();
			return;
		}

	}

	private AdView adView;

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
