// Stand-in for Baidu's location client, a device service that cannot be had here. It delivers one
// fix, read from the properties file (x, y, detail) that the system property "baidu.location.fix"
// names, as the JSON the real client hands to its receive listeners, on the main thread as an
// Android SDK does. Without that setting it has no fix and delivers nothing.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class LocationClient {
	private final Handler mainHandler;
	private final List<LocationChangedListener> changedListeners = new ArrayList<LocationChangedListener>();
	private final List<ReceiveListener> receiveListeners = new ArrayList<ReceiveListener>();
	private boolean started;

	public LocationClient(Context context) {
		mainHandler = new Handler(context.getMainLooper());
	}

	public void addLocationChangedlistener(LocationChangedListener listener) {
		changedListeners.add(listener);
	}

	public void addRecerveListener(ReceiveListener listener) {
		receiveListeners.add(listener);
	}

	public void removeLocationChangedLiteners() {
		changedListeners.clear();
	}

	public void removeReceiveListeners() {
		receiveListeners.clear();
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	/** Asks for the current fix; the listeners get it on the main thread. */
	public void getLocation() {
		final String json = readFix();
		if (!started || json == null) {
			return;
		}
		mainHandler.post(new Runnable() {
			public void run() {
				for (LocationChangedListener listener : new ArrayList<LocationChangedListener>(changedListeners)) {
					listener.onLocationChanged();
				}
				for (ReceiveListener listener : new ArrayList<ReceiveListener>(receiveListeners)) {
					listener.onReceive(json);
				}
			}
		});
	}

	private static String readFix() {
		String path = System.getProperty("baidu.location.fix");
		if (path == null) {
			return null;
		}
		Properties fix = new Properties();
		try (Reader reader = new InputStreamReader(new FileInputStream(path), "UTF-8")) {
			fix.load(reader);
			JSONObject point = new JSONObject().put("x", fix.getProperty("x")).put("y", fix.getProperty("y"));
			JSONObject addr = new JSONObject().put("detail", fix.getProperty("detail"));
			return new JSONObject().put("content", new JSONObject().put("point", point).put("addr", addr)).toString();
		} catch (IOException | JSONException e) {
			return null;
		}
	}
}
