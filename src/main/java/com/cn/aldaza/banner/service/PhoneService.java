/*
 * Wraps a Context to report the telephony device identifier, the device model from Build, and the
 * APPID entry from the app's manifest meta-data.
 */
package com.cn.aldaza.banner.service;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

public class PhoneService {
	private Context context;
	private TelephonyManager telephonyManager = null;

	public PhoneService(Context context) {
		this.context = context;
		telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

	}

	public String getPhoneDeviceID() {
		return telephonyManager.getDeviceId();
	}

	public String getPhoneType() {
		return Build.MODEL;
	}

	/**
	 * String.valueOf turns a missing key into the text "null" rather than returning null.
	 */
	public String getAPKID() {
		return String.valueOf(readKey(context, "APPID"));
	}

	/**
	 * Looks up keyName among the app's own manifest meta-data, returning null when the package
	 * lookup fails.
	 */
	private static Object readKey(Context context, String keyName) {
		Object ob = null;
		try {
			PackageManager packageManager = context.getPackageManager();
			ApplicationInfo appinfo = packageManager.getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = appinfo.metaData;
			ob = bundle.get(keyName);
		} catch (PackageManager.NameNotFoundException e) {
			// not found: return null
		}
		return ob;
	}
}
