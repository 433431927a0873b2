// Stand-in for the Smartmad ad SDK's ad view (the SDK itself cannot be had here): a plain view that
// shows it is that network's ad slot.
package com.madhouse.android.ads;

import android.content.Context;
import android.widget.TextView;
import android.util.AttributeSet;

public class AdView extends TextView {
	public AdView(Context context, AttributeSet attrs, int defStyle, String appId, int refreshSeconds, int animation, int adSize, boolean testMode) {
		super(context);
		setText("Smartmad ad slot");
	}
}
