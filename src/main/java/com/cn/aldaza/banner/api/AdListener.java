package com.cn.aldaza.banner.api;

/**
 * 广告触发事件接口
 * 
 */
public interface AdListener {

	/**
	 * 开始请求广告的事件
	 */
	public void onReceiveAd();
	
	/**
	 * 请求广告失败的事件
	 */
	public void onFailedReceiveAd();

	/**
	 * 点击广告事件
	 */
	public void onClickAd();
	

}
