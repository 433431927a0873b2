/*
 * Shows a Tencent Mobwin AdView in the AdByView. handle resolves the weak layout and activity,
 * returning early if either is gone, swaps in the new view, and rolls the layout over if building
 * it throws. No listener is attached.
 */
package com.lannedor.adapter;

import android.app.Activity;

import com.lannedor.widget.AdByView;
import com.tencent.mobwin.AdView;

public class MobwinAdapter extends AdAdapter {

	private AdByView adMogoLayout;
	private Activity activity;

	public MobwinAdapter(AdByView adMogoLayout) {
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

}
