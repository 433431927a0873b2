// Stand-in for the Tencent MobWin ad SDK's ad view (the SDK itself cannot be had here): a plain view that
// shows it is that network's ad slot.
package com.tencent.mobwin;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {
	public AdView(Context context) {
		super(context);
		setText("Tencent MobWin ad slot");
	}
}
