package com.cyrevan.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import com.aldaza.utils.Utils;
import com.cyrevan.adsdk.AdConfig;
import com.cyrevan.adsdk.AdData;
import com.cyrevan.adsdk.AdSpaceDataHandler;
import com.cyrevan.adsdk.ApkInstallTask;
import com.cyrevan.adsdk.DeviceInfo;
import com.cyrevan.adsdk.PermissionChecker;
import com.cyrevan.adsdk.StorageConfig;
import com.cyrevan.adsdk.StreamCallback;
import com.cyrevan.adsdk.UrlPinger;
import com.cyrevan.sdk.io.AppInstaller;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's one loader, made by init with the publisher's keycode: it knows the device, loads
 * ad spaces and ads from the ad network, sends tracking and acts on clicked ads.
 */
public final class AdLoader {
	private static final String SPACE_URL = "http://api.adsdk.example/space.ashx?";
	private static final String TRACKING_URL = "http://api.adsdk.example/track.ashx?";

	/**
	 * Null until init runs with the SDK enabled; every getInstance caller must allow for null.
	 */
	private static AdLoader instance = null;

	public Context context;
	public AppInstaller installer;
	public PermissionChecker permissions;
	public AdConfig appConfig = new AdConfig();
	private String keycode;
	private DeviceInfo deviceInfo;
	private StorageConfig storageConfig;
	private final ExecutorService executor = Executors.newCachedThreadPool();

	private AdLoader(Context context, String keycode) {
		// The application context outlives any activity, so the loader never holds a screen.
		this.context = context.getApplicationContext();
		this.keycode = keycode;
		// Each helper gets this loader while it is still being built: a field assigned after a
		// helper is still null if that helper reads it in its constructor.
		this.installer = new AppInstaller(this.context);
		this.permissions = new PermissionChecker(this, this.context);
		this.deviceInfo = new DeviceInfo(this, this.context);
		this.storageConfig = new StorageConfig(this, keycode);
	}

	public static AdLoader getInstance() {
		return instance;
	}

	/** Makes the loader, unless the SDK is switched off. */
	public static void init(Context context, String keycode) {
		// With the SDK off, instance keeps its earlier value, which is null in a new process.
		if (AdConfig.enabled) {
			instance = new AdLoader(context, keycode);
		}
	}

	public boolean isLandscape() {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	public String getDeviceId() {
		return deviceInfo.deviceId;
	}

	/** The SDK's image of that name (an asset name.png), or null when there is none. */
	public Drawable loadDrawable(String name) {
		try {
			InputStream in = context.getAssets().open(name + ".png");
			Drawable drawable = Drawable.createFromStream(in, name);
			in.close();
			return drawable;
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Sizes the space for its type and this screen, then asks the network for the space's
	 * document, which AdSpaceDataHandler parses.
	 */
	public void loadSpace(AdSpace space) {
		// adSizes[type][0] gives the collapsed size and [type][1] the expanded one, each per
		// density level as width then height; the int cast drops fractions.
		float[] portrait = AdConfig.adSizes[space.type][0][deviceInfo.densityLevel];
		float[] landscape = AdConfig.adSizes[space.type][1][deviceInfo.densityLevel];
		space.setCollapsedSize((int) portrait[0], (int) portrait[1]);
		space.setExpandedSize((int) landscape[0], (int) landscape[1]);
		// Cache slot 1 sets how long a space's document is reused.
		loadAsync(SPACE_URL + buildKeywordParams(space.type, space.keywords), 1, new AdSpaceDataHandler(space));
	}

	/**
	 * Fetches url off the main thread and hands its stream to the callback; the answer is kept in
	 * the cache for AdConfig.timeouts[cacheIndex] seconds. The callback's onFinished tells of a
	 * failure.
	 */
	public void loadAsync(final String url, final int cacheIndex, final StreamCallback callback) {
		executor.execute(new Runnable() {
			public void run() {
				try {
					// Seconds become milliseconds in long arithmetic, so a large timeout cannot
					// overflow int.
					InputStream in = open(url, storageConfig.timeouts[cacheIndex] * 1000L);
					// onStream runs on a pool thread, not the main thread. An IOException from
					// close after onStream still calls onFinished, so one callback can see both.
					callback.onStream(in);
					in.close();
				} catch (IOException e) {
					Log.e("AdLoader", url + ": " + e);
					callback.onFinished();
				}
			}
		});
	}

	private InputStream open(String url, long lifetime) throws IOException {
		// A lifetime of zero or less, or no usable cache folder, reads straight from the network
		// and stores nothing.
		if (lifetime <= 0 || !storageConfig.cacheReady) {
			return new URL(url).openStream();
		}
		// The MD5 of the url names the file, so one url always maps to one file whatever
		// characters it holds.
		File cached = new File(storageConfig.cacheDir, Utils.getMD5Str(url));
		// Example: a 300 s timeout refetches a file older than 300000 ms.
		if (!cached.isFile() || System.currentTimeMillis() - cached.lastModified() > lifetime) {
			save(url, cached);
		}
		return new FileInputStream(cached);
	}

	/** Downloads url into the file target. */
	public static void save(String url, File target) throws IOException {
		InputStream in = new URL(url).openStream();
		// Overwrites target; the file is complete only once the loop ends.
		OutputStream out = new FileOutputStream(target);
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) != -1; ) {
			out.write(buffer, 0, n);
		}
		out.close();
		in.close();
	}

	/** The query that tells the network who asks and for what. */
	public String buildKeywordParams(int type, String keywords) {
		// Text values are URL-encoded, with null sent as empty; numbers go in as they are.
		return "keycode=" + encode(keycode) + "&type=" + type + "&keywords=" + encode(keywords)
				+ "&deviceid=" + encode(deviceInfo.deviceId) + "&model=" + encode(deviceInfo.model)
				+ "&density=" + deviceInfo.density + "&network=" + encode(deviceInfo.networkType);
	}

	public void sendTracking(int type, String adType, int campaignId, int adId, int count) {
		track(type, "&adtype=" + encode(adType) + "&cid=" + campaignId + "&adid=" + adId + "&count=" + count);
	}

	public void sendTrackingFlag(int type, String adType, int campaignId, int adId, int value, boolean flag) {
		track(type, "&adtype=" + encode(adType) + "&cid=" + campaignId + "&adid=" + adId + "&value=" + value
				+ "&flag=" + (flag ? 1 : 0));
	}

	public void sendTrackingWithType(int type, String data, int adId, int campaignId, int value, int sourceId) {
		track(type, "&data=" + encode(data) + "&adid=" + adId + "&cid=" + campaignId + "&value=" + value
				+ "&source=" + sourceId);
	}

	private void track(int type, String params) {
		try {
			// MalformedURLException is an IOException, hence the catch; the request itself runs on
			// the pool.
			executor.execute(new UrlPinger(this, new URL(TRACKING_URL + "type=" + type + "&keycode=" + encode(keycode)
					+ "&deviceid=" + encode(deviceInfo.deviceId) + params)));
		} catch (IOException e) {
			Log.e("AdLoader", "tracking: " + e);
		}
	}

	/** Opens a clicked ad's link; an app (.apk link) is downloaded and handed to the installer. */
	public void handleAction(AdData data) {
		String link = data.getLinkUrl();
		// Only a lowercase ".apk" ending counts as an app. The file name is the text after the
		// last '/': ".../starpuzzle.apk" gives "starpuzzle.apk".
		if (link.endsWith(".apk")) {
			executor.execute(new ApkInstallTask(this, link, data.getAdId(), data.getCampaignId(),
					link.substring(link.lastIndexOf('/') + 1), 0));
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
			// Starting an activity from the application context needs a new task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	private static String encode(String value) {
		try {
			// UTF-8 is always supported, so the catch is not expected to run.
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
