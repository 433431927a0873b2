// Stand-in for the Adwo ad SDK's ad view (the SDK itself cannot be had here): a plain view that
// shows it is that network's ad slot.
package com.adwo.adsdk;

import android.content.Context;
import android.widget.TextView;

public class AdwoAdView extends TextView {
	public AdwoAdView(Context context, String pid, boolean testMode, int refreshSeconds) {
		super(context);
		setText("Adwo ad slot");
	}

	public void setListener(AdListener listener) {
	}
}
