// Stand-in for the AdChina ad SDK's ad view (the SDK itself cannot be had here): a plain view that
// shows it is that network's ad slot.
package com.adchina.android.ads.views;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {
	public AdView(Context context) {
		super(context);
		setText("AdChina ad slot");
	}
}
