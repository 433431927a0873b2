/*
 * A SAX handler that turns an ads XML stream into AdData objects. startElement creates one per
 * "ad" element from its attributes, and characters appends the text of "horizontal" and "vertical"
 * children to the current ad. endElement posts each finished ad to the space's handler in a
 * Message. onStream runs the parse on the stream the loader supplies, and onFinished only logs a
 * failure.
 */
package com.cyrevan.adsdk;

import android.graphics.Color;
import android.os.Message;
import android.util.Log;

import com.cyrevan.sdk.AdSpace;

import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Ad data handler.
 * Parse ads xml
 */
public final class AdDataHandler extends DefaultHandler implements StreamCallback {
	
	private AdData currentAd = null;
	/**
	 * This holds the last start-tag name; end tags do not reset it, so character data up to the
	 * next start tag still counts toward that element.
	 */
	private String currentElement = "";
	private final List ads = new LinkedList();
	private AdSpace adSpace = null;
	
	protected AdDataHandler(AdSpace adSpace) {
		this.adSpace = adSpace;
	}
	
	@Override
	public final void characters(char[] ch, int start, int length) {
		if (currentElement.equals("horizontal")) {
			String horizontal = new String(ch, start, length);
			
			currentAd.appendHorizontalText(horizontal);
		} else if (currentElement.equals("vertical")) {
			String vertical = new String(ch, start, length);
			
			currentAd.appendVerticalText(vertical);
		}
	}
	
	@Override
	public final void startElement(String uri, String localName, String name, Attributes attributes) {
		if (localName.equals("ad")) {
			AdData data = new AdData();
			
			// Each attribute is optional and a missing one keeps the AdData default; bad numeric
			// or colour text throws, which ends the whole parse in onStream.
			if (attributes.getIndex("id") >= 0) {
				data.setAdId(Integer.parseInt(attributes.getValue("id")));
			}
			if (attributes.getIndex("state") >= 0) {
				data.setState(Integer.parseInt(attributes.getValue("state")));
			}
			if (attributes.getIndex("cid") >= 0) {
				data.setCampaignId(Integer.parseInt(attributes.getValue("cid")));
			}
			if (attributes.getIndex("link") >= 0) {
				String linkUrl = attributes.getValue("link");
				// Links starting with "/" get a fixed host path prefixed, and any other value is
				// kept as given.
				if(linkUrl.startsWith("/"))
					linkUrl = "http://static.cyrevan.com/ImgUpload/ads"+linkUrl;
				data.setLinkUrl(linkUrl);
			}
			if (attributes.getIndex("name") >= 0) {
				data.setAdName(attributes.getValue("name"));
			}
			if (attributes.getIndex("type") >= 0) {
				data.setAdType(attributes.getValue("type"));
			}
			if (attributes.getIndex("bordercolor") >= 0) {
				data.setBorderColor(Color.parseColor(attributes.getValue("bordercolor")));
			}
			
			ads.add(data);
			
			currentAd = data;
		}
		currentElement = localName;
	}
	
	@Override
	public final void endElement(String uri, String localName, String name) {
		if (localName.equals("ad")) {
			// The receiver must read the ad under the key "data"; sendMessage hands it to the
			// thread of the handler's looper.
			Message m = new Message();
			
			m.getData().putSerializable("data", currentAd);
			
			adSpace.handler.sendMessage(m);
		}
	}
	
	@Override
	public final void onStream(InputStream inputStream) {
		try {
			SAXParser saxParser = SAXParserFactory.newInstance().newSAXParser();
			saxParser.parse(inputStream, this);
		} catch (Exception e) {
			// Ads already posted before an error stay delivered, and any later ones are lost.
			Log.e("AdDataHandler", e.getMessage(), e);
		}
	}
	
	@Override
	public final void onFinished() {
		Log.e("AdDataHandler", "load ad data failure");
	}
}
