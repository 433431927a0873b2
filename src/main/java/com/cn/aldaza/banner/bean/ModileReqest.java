package com.cn.aldaza.banner.bean;

/**
 * 手机向服务器申请广告的请求实体
 *
 */
public class ModileReqest {
	/**
	 * All fields are boxed, so a field never set stays null rather than 0 or 0.0; readers of the
	 * request must allow for that.
	 */
	private Integer adId;// 当前广告id
	private String area;// 省份
	private Integer type;// 0 首次申请, 1 后续申请
	private String apkId;// 应用id
	private String deviceId;// 设备id
	private String devicecode;// 手机型号
	private Integer index;// 广告顺序
	/**
	 * Longitude and latitude are separate Doubles; either may be null when no position was set.
	 */
	private Double lng;// 经度
	private Double lat;// 纬度

	public Integer getAdId() {
		return adId;
	}

	public void setAdId(Integer adId) {
		this.adId = adId;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getApkId() {
		return apkId;
	}

	public void setApkId(String apkId) {
		this.apkId = apkId;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getDevicecode() {
		return devicecode;
	}

	public void setDevicecode(String devicecode) {
		this.devicecode = devicecode;
	}

	public void setIndex(Integer index) {
		this.index = index;
	}

	public Double getLng() {
		return lng;
	}

	public void setLng(Double lng) {
		this.lng = lng;
	}

	public Double getLat() {
		return lat;
	}

	public void setLat(Double lat) {
		this.lat = lat;
	}
}
