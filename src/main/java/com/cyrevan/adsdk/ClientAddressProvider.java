package com.cyrevan.adsdk;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * The device's network (MAC) address, as DeviceInfo reports it.
 */
public final class ClientAddressProvider {
	public static String getAddress(Context context) {
		// Reading the connection info needs the ACCESS_WIFI_STATE permission.
		WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		return wifi.getConnectionInfo().getMacAddress();
	}
}
