package com.cyrevan.adsdk;

/**
 * Path of an ad's documents on the file server: ads are grouped by thousands, e.g. 1001 lies
 * under "1/1001".
 */
public final class AdPathResolver {
	public static String resolvePath(int adId) {
		// Integer division: 999 lies under "0/999", 2500 under "2/2500".
		return (adId / 1000) + "/" + adId;
	}
}
