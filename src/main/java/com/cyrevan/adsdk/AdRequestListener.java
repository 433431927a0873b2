package com.cyrevan.adsdk;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Callback of the push request that PushTimerTask sends; the answer is read and logged.
 */
public final class AdRequestListener implements StreamCallback {
	@Override
	public final void onStream(InputStream stream) {
		try {
			StringBuilder text = new StringBuilder();
			byte[] buffer = new byte[1024];
			// Reads until end of stream; a read failure is reported through onFinished, the same
			// as a failed request.
			for (int n; (n = stream.read(buffer)) != -1; ) {
				text.append(new String(buffer, 0, n, "UTF-8"));
			}
			// The answer is only logged.
			Log.d("AdRequestListener", "push: " + text);
		} catch (IOException e) {
			onFinished();
		}
	}

	@Override
	public final void onFinished() {
		Log.e("AdRequestListener", "push request failure");
	}
}
