/*
 * Displays a CyreVan AdSpace in the AdByView after resolving the weak layout and its activity,
 * returning early when either is gone.
 */
package com.lannedor.adapter;

import android.app.Activity;

import com.lannedor.widget.AdByView;
import com.cyrevan.sdk.AdSpace;

/**
 * Shows a CyreVan ad space with no listener, so only a construction failure triggers rollover.
 */
public class CyreVanAdapter extends AdAdapter  {

	private AdByView adMogoLayout;
	private Activity activity;

	public CyreVanAdapter(AdByView adMogoLayout) {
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
			// Clearing comes before construction, so a failed build leaves the layout empty when
			// rollover is called.
			adMogoLayout.removeAllViews();

			adView = new AdSpace(activity);

			adMogoLayout.addView(adView);

		} catch (Exception e) {
			adMogoLayout.rollover();
		}

	}

	private AdSpace adView;

	@Override
	public void finish() {
	}


}
