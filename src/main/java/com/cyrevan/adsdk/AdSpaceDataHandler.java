/*
 * A SAX handler for an ad space's XML. Each "ad" element with an id starts an asynchronous load of
 * that ad's own XML, parsed by a new AdDataHandler. The "space" element sets the space's colours
 * and passes its state and isonpush values to static AdSpace setters. onFinished only logs a
 * failed load.
 */
package com.cyrevan.adsdk;

import android.graphics.Color;
import android.util.Log;

import com.cyrevan.sdk.AdLoader;
import com.cyrevan.sdk.AdSpace;

import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Space data handler.
 */
public final class AdSpaceDataHandler extends DefaultHandler implements StreamCallback {
	
	private AdSpace adSpace = null;
	
	public AdSpaceDataHandler(AdSpace adSpace) {
		this.adSpace = adSpace;
	}
	
	private List parsedAdIds = new LinkedList();
	
	@Override
	public final void startElement(String uri, String localName, String name, Attributes attributes) {
		if (localName.equals("ad")) {
			if (attributes.getIndex("id") >= 0) {
				// A non-numeric id throws NumberFormatException, which onStream catches, ending
				// the parse, so later ads are not loaded.
				int adId = Integer.parseInt(attributes.getValue("id"));
				
				String subpath = AdPathResolver.resolvePath(adId);
				String deviceId = AdLoader.getInstance().getDeviceId();
				
				// The per-ad URL joins a fixed host path, the resolved sub-path and the device id.
				String uriString = "http://static.cyrevan.com/file/ad/" + subpath + "/" + deviceId + ".xml";
				
				// Each ad gets its own handler, so parse state such as the current element is
				// never shared between ads.
				AdLoader.getInstance().loadAsync(uriString, 2, new AdDataHandler(adSpace));
				
				parsedAdIds.add(Integer.valueOf(adId));
			}
		}
		
		if (localName.equals("space")) {
			if (attributes.getIndex("background") >= 0) {
				// Color.parseColor accepts forms such as "#RRGGBB"; bad text throws
				// IllegalArgumentException, which also ends the parse.
				int background = Color.parseColor(attributes.getValue("background"));
				adSpace.setBgColor(background);
			}
			if (attributes.getIndex("bordercolor") >= 0) {
				int bordercolor = Color.parseColor(attributes.getValue("bordercolor"));
				adSpace.setBorderColor(bordercolor);
			}
			if (attributes.getIndex("fontcolor") >= 0) {
				int fontcolor = Color.parseColor(attributes.getValue("fontcolor"));
				adSpace.setTextColor(fontcolor);
			}
			if (attributes.getIndex("state") >= 0) {
				int state = Integer.parseInt(attributes.getValue("state"));
				// These two values go to static setters on AdSpace, not to this instance.
				AdSpace.setAdMode(state);
			}
			if (attributes.getIndex("isonpush") >= 0) {
				int isonpush = Integer.parseInt(attributes.getValue("isonpush"));
				AdSpace.setTimerMode(isonpush);
			}
			
		}
	}
	
	@Override
	public final void endElement(String uri, String localName, String name) {
		
	}
	
	@Override
	public final void onStream(InputStream inputStream) {
		try {
			SAXParser saxParser = SAXParserFactory.newInstance().newSAXParser();
			
			saxParser.parse(inputStream, this);
		} catch (Exception e) {
			Log.e("AdSpaceDataHandler", e.getMessage(), e);
		}
	}
	
	@Override
	public final void onFinished() {
		Log.e("AdSpaceDataHandler", "load ad space data failure");
	}
}
