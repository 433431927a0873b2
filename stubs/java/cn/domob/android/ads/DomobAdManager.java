// Stand-in for the Domob SDK's settings (the SDK itself cannot be had here).
package cn.domob.android.ads;

public class DomobAdManager {
	public static void setPublisherId(String publisherId) {
	}

	public static void setIsTestMode(boolean testMode) {
	}
}
