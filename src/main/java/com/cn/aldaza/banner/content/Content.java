/*
 * Holds the ad server endpoints and the SD card image folder as constants. It also keeps mutable
 * static values shared by the whole program: GPS coordinates and address text, display order and
 * text defaults, a stored-image counter, a list of provinces, and one shared DiskImageCache.
 */
package com.cn.aldaza.banner.content;

import com.cn.aldaza.banner.uilt.DiskImageCache;

/**
 * 常量
 *
 */
public class Content {
	/**
	 * 获取广告图片路径
	 */
	public static final  String serverImage="http://ad.example/";
	/**
	 * 广告地址
	 */
	public final static String serverURL="http://ad.example/adservice.action";
	/**
	 * 地图位置地址
	 */
	public final static String serverMap="http://ad.example/map.jsp?addinfo=";
	/**
	 * 广告点击时服务器
	 */
	public static final String  serverClick="http://ad.example/clickservice.action";
	/**
	 * 广告图片存储路径
	 */
	public static final String bannerDirectory = "/sdcard/BYbanner/";
	/**
	 * 获取GPS经度
	 */
	public static String X;
	/**
	 * 获取GPS纬度
	 */
	public static String Y;
	/**
	 * 获取GPS位置地址
	 */
	public static String address = "未找到";
	/**
	 * 用于顺序显示图片用的下标
	 */
	public static Integer bannerOrder=1;
	/**
	 * 初始化banner展现文字颜色
	 */
	public static Integer textColor=0;
	/**
	 * 初始化banner展现文字大小
	 */
	public static Integer textSize=16;
	/**
	 * 图片存储数
	 */
	public static Integer successCount=0;
	
	/**
	 * 省份信息
	 */
	public static final String[] Province = new String[] { "北京", "天津","河北","山西","内蒙古","黑龙江","吉林",
		"辽宁","山东","江苏","安徽","浙江","福建","上海","广东","广西","海南","湖北","湖南","河南","江西","宁夏","新疆","青海","陕西","甘肃","四川","云南","贵州","西藏","重庆","台湾","香港","澳门"};
	/**
	 * 遍历图片SD一次返回
	 */
	public static DiskImageCache instance=new DiskImageCache();
	/**
	 * Returns the shared instance; if instance has been set to null, each call builds a new
	 * DiskImageCache without storing it, so callers then get separate caches.
	 */
	public static DiskImageCache getInstance(){
		return instance==null?new DiskImageCache():instance;
	}
}
