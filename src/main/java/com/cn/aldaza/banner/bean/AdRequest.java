/*
 * Serializable data holder for one ad, with each field exposed through a plain getter and setter.
 * It carries the status, id, small banner type, small image URL and its colour text, and the
 * showtype that picks BigBanner's detail layout. It also holds the large image path, phone number,
 * web URL, text and address. Being Serializable lets it travel as the "chickRequest" Intent extra
 * that BigBanner reads.
 */
package com.cn.aldaza.banner.bean;

import java.io.Serializable;

/**
 * 提交Ad广告对象实体
 *
 */
public class AdRequest implements Serializable{
   /**
    * A fixed version ID keeps serialized instances readable across builds while the fields stay
    * compatible.
    */
   private static final long serialVersionUID = 1L;
   /**
    * status is a primitive int, so it is 0 when unset, while the Integer fields can be null.
    */
   private int status;// banner状态
   private Integer id; // 广告id
   private Integer smalltype;// banner类型
   private String smallimgeurl;// 小图片URL
   private String smallcomments; // 小图片背景色
   /**
    * BigBanner switches on this: 1 shows a map, 2 a web page at url, 3 a large image plus phone
    * button, and 4 nothing; a null value throws there when unboxed.
    */
   private Integer showtype; // banner展现模式
   private String imgurl; // 大图片
   private String telephonenumber; // 电话号码
   private String url;// URL地址
   private String content;// 广告内容
   private String addressinfo;// 坐标
  
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getSmalltype() {
		return smalltype;
	}

	public void setSmalltype(Integer smalltype) {
		this.smalltype = smalltype;
	}

	

	public String getSmallimgeurl() {
		return smallimgeurl;
	}

	public void setSmallimgeurl(String smallimgeurl) {
		this.smallimgeurl = smallimgeurl;
	}

	public String getSmallcomments() {
		return smallcomments;
	}

	public void setSmallcomments(String smallcomments) {
		this.smallcomments = smallcomments;
	}

	public Integer getShowtype() {
		return showtype;
	}

	public void setShowtype(Integer showtype) {
		this.showtype = showtype;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public String getTelephonenumber() {
		return telephonenumber;
	}

	public void setTelephonenumber(String telephonenumber) {
		this.telephonenumber = telephonenumber;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	
	public String getAddressinfo() {
		return addressinfo;
	}

	public void setAddressinfo(String addressinfo) {
		this.addressinfo = addressinfo;
	}

	/**
	 * Sets all eleven fields in declaration order; callers must keep the argument order, since
	 * many adjacent parameters share the type String.
	 */
	public AdRequest (int status,Integer id, Integer smalltype, String smallimgeurl,
			 String smallcomments,Integer  showtype,String imgurl,String
			 telephonenumber,
			 String url,String content,String addressinfo) {
		super();
		this.status=status;
		this.id = id;
		this.smalltype = smalltype;
		this.smallimgeurl = smallimgeurl;
		this.smallcomments = smallcomments;
		this.showtype = showtype;
		this.imgurl=imgurl;
		this.telephonenumber=telephonenumber;
		this.url=url;
		this.content=content;
		this.addressinfo=addressinfo;
	}

	/**
	 * Leaves status at 0 and every other field null, to be filled in with the setters.
	 */
	public AdRequest(){

}
}
