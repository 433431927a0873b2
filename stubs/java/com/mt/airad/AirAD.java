// Stand-in for the AirAD ad SDK's ad view (the SDK itself cannot be had here): a plain view that
// shows it is that network's ad slot.
package com.mt.airad;

import android.content.Context;
import android.widget.TextView;

public class AirAD extends TextView {
	public AirAD(Context context) {
		super(context);
		setText("AirAD ad slot");
	}

	public void setAirADListener(AirADListener listener) {
	}
}
