package com.lannedor.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads values from the manifest <meta-data> of this app's own package; a lookup failure is logged
 * and the default is returned, as it is when the manifest declares no meta-data.
 */
public class MetaUtil {
	public static String getMetaByString(Context activity,String key) {
		String value = "";
		ApplicationInfo appInfo;
		try {
			appInfo = activity.getPackageManager().getApplicationInfo(
					activity.getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = appInfo.metaData;
			// metaData is null when the manifest declares no meta-data, which keeps the default; a
			// missing key yields null, not "".
			if (bundle != null)
				value = bundle.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return value;
	}
	public static boolean getMetaByBool(Context activity,String key) {
		boolean value = false;
		ApplicationInfo appInfo;
		try {
			appInfo = activity.getPackageManager().getApplicationInfo(
					activity.getPackageName(), PackageManager.GET_META_DATA);
			// An absent key reads as true, so leaving "debug" out of the manifest, or declaring no
			// meta-data at all, selects the handle path.
			value = appInfo.metaData == null || appInfo.metaData.getBoolean(key,true);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return value;
	}
}
