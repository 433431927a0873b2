package com.cyrevan.sdk.io;

import android.content.BroadcastReceiver;
import android.content.Context;

/**
 * Holds the context, and the receiver that the install broadcast handler unregisters.
 */
public final class AppInstaller 
{
	public BroadcastReceiver receiver;
    public Context context;

	public AppInstaller(Context context) {
		this.context = context;
	}
}
