/*
 * Shows a Youmi AdView in the AdByView. handle resolves the weak layout and activity, returning
 * early if either is gone, clears the layout, adds the new view, and rolls over on any exception.
 * It reads the "AIRKEY" metadata and declares the same empty callback methods as AirAdapter, but
 * it registers no listener.
 */
package com.lannedor.adapter;

import android.app.Activity;

import com.lannedor.util.MetaUtil;
import com.lannedor.widget.AdByView;

import net.youmi.android.AdView;

public class YoumiAdapter extends AdAdapter {

	private AdByView adMogoLayout;
	private Activity activity;

	public YoumiAdapter(AdByView adMogoLayout) {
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

			adView = new AdView(activity);
			adMogoLayout.addView(adView);

		} catch (Exception e) {
			adMogoLayout.rollover();
			return;
		}

	}

	private AdView adView;
	@Override
	public void finish() {
	}

	/**
	 * This class never registers a listener, and none of these empty methods is called from within
	 * it.
	 */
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
