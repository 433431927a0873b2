/*
 * Watches for an app install tied to an ad. The receiver reports a tracking event for the
 * installed package with its tracking, campaign and source ids. It then launches the app if it has
 * a launch intent and unregisters itself.
 */
package com.cyrevan.sdk.io;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyrevan.sdk.AdLoader;

public final class AppInstaller 
{
	/**
	 * Must hold the registered receiver, because onReceive unregisters whatever this field points
	 * to.
	 */
	public BroadcastReceiver receiver;
    public Context context;

	public AppInstaller(Context context) {
		this.context = context;
	}

	public static class InstalledBroadcastReceiver extends BroadcastReceiver {
		public InstalledBroadcastReceiver(AppInstaller installer, int trackingId, int campaignId, int sourceId) {
			super();
			this.installer = installer;
			this.trackingId = trackingId;
			this.campaignId = campaignId;
			this.sourceId = sourceId;
		}

		private int trackingId;
		private int campaignId;
		private int sourceId;
		private AppInstaller installer;

		@Override
		public void onReceive(Context context, Intent intent) {
			String data = intent.getDataString();
			AdLoader.getInstance().sendTrackingWithType(3, data, this.trackingId, this.campaignId, 0, this.sourceId);
			// The data string has the form "package:com.example.app"; stripping the prefix leaves
			// the package name for the launch lookup.
			Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(data.replace("package:", ""));
			if (launchIntent != null)
				context.startActivity(launchIntent);
			context.unregisterReceiver(installer.receiver);
		}
	}
}
