/*
 * A serializable ad record that the XML parser fills and then sends in a Message bundle. The HTML
 * for each orientation is built with append calls because the parser delivers character data in
 * pieces, and the getters return the joined text.
 */
package com.cyrevan.adsdk;

import java.io.Serializable;

public final class AdData implements Serializable {
	/**
	 * An explicit serialVersionUID keeps the serialized identity independent of the defaults the
	 * compiler would compute.
	 */
	private static final long serialVersionUID = 4341766006642591747L;
	
	private int adId;
	private int campaignId;
	private String adType = "";
	private String adName = "";
	private String linkUrl = "";
	
	private StringBuilder horizontalText = new StringBuilder();
	private StringBuilder verticalText = new StringBuilder();
	
	/**
	 * This field stays 0, which equals Color.TRANSPARENT, until it is set; AdWebView treats that
	 * value as no border and may copy in the space's colour.
	 */
	private int borderColor;
	
	public final int getAdId() {
		return adId;
	}
	
	public final void setAdId(int adId) {
		this.adId = adId;
	}
	
	public final int getCampaignId() {
		return campaignId;
	}
	
	public final void setCampaignId(int campaignId) {
		this.campaignId = campaignId;
	}
	
	public final String getLinkUrl() {
		return linkUrl;
	}
	
	public final void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}
	
	public final void setAdType(String adType) {
		this.adType = adType;
	}
	
	public final String getAdType() {
		return this.adType;
	}
	
	public final void setState(int state) {
		// state is not stored
	}
	
	/**
	 * Appends are never reset, so chunks join in order: "<b>" then "Hi</b>" gives "<b>Hi</b>".
	 */
	public final void appendHorizontalText(String text) {
		horizontalText.append(text);
	}
	
	public final String getHorizontalText() {
		return horizontalText.toString();
	}
	
	public final void appendVerticalText(String text) {
		verticalText.append(text);
	}
	
	public final String getVerticalText() {
		return verticalText.toString();
	}
	
	public final void setAdName(String adName) {
		this.adName = adName;
	}
	
	public final String getAdName() {
		return adName;
	}

	public final void setBorderColor(int borderColor) {
		this.borderColor = borderColor;
	}

	public final int getBorderColor() {
		return borderColor;
	}
}
