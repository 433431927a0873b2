// Stand-in for the Domob ad SDK's ad view (the SDK itself cannot be had here): a plain view that
// shows it is that network's ad slot.
package cn.domob.android.ads;

import android.content.Context;
import android.widget.TextView;

public class DomobAdView extends TextView {
	public DomobAdView(Context context) {
		super(context);
		setText("Domob ad slot");
	}

	public void setAdListener(DomobAdListener listener) {
	}

	public void requestFreshAd() {
	}
}
