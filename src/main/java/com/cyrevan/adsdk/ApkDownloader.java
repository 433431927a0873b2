package com.cyrevan.adsdk;

import android.content.Context;

import com.cyrevan.sdk.AdLoader;

import java.io.File;
import java.io.IOException;

/**
 * Downloads an ad's app into the app's cache folder.
 */
public final class ApkDownloader {
	/**
	 * Reports the download with tracking type trackingCode, then saves url as fileName; returns
	 * the saved file's path, or null when the download fails.
	 */
	public static String download(Context context, String url, int adId, int adSpaceId, String fileName, int trackingCode) {
		// Tracking goes out before the download, so it is sent even when saving fails; adSpaceId
		// travels as the campaign id.
		AdLoader.getInstance().sendTrackingWithType(trackingCode, url, adId, adSpaceId, 0, 0);
		File target = new File(context.getCacheDir(), fileName);
		try {
			AdLoader.save(url, target);
			return target.getAbsolutePath();
		} catch (IOException e) {
			// Removes a partly written file, so no broken app stays in the cache.
			target.delete();
			return null;
		}
	}
}
