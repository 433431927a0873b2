/*
 * Shows the banner SDK chosen by AdAdapter.handleBy in the AdByView, and rolls the layout over
 * when the SDK reports a failed ad. handle builds the Banner with this class as its listener
 * before clearing the layout and adding the view.
 */
package com.lannedor.adapter;

import android.app.Activity;
import android.util.Log;

import com.lannedor.widget.AdByView;
import com.cn.aldaza.banner.api.AdListener;
import com.cn.aldaza.banner.banner.Banner;

public class BannerAdapter extends AdAdapter implements AdListener {

	private AdByView adMogoLayout;
	private Activity activity;

	public BannerAdapter(AdByView adMogoLayout) {
		super(adMogoLayout);
	}

	@Override
	public void handle() {

		// The whole setup sits inside the try, so an exception at any step rolls over.
		// adMogoLayout is assigned first so the catch can use it.
		try {

			adMogoLayout = adMogoLayoutReference.get();
			if (adMogoLayout == null) {
				return;
			}

			activity = adMogoLayout.activityReference.get();

			adView = new Banner(activity, null);
			adView.setAdListener(this);
			
			adMogoLayout.removeAllViews();
			adMogoLayout.addView(adView);

		} catch (Exception e) {
			e.printStackTrace();
			adMogoLayout.rollover();
		}

	}

	private Banner adView;

	@Override
	public void finish() {
	}

	@Override
	public void onClickAd() {

	}

	@Override
	public void onFailedReceiveAd() {
		
		Log.i("ada", "获取宝亿广告失败");
		// Depends on handle having set adMogoLayout before the listener was registered.
		adMogoLayout.rollover();

	}

	@Override
	public void onReceiveAd() {

	}

}
