/*
 * Parses a location JSON reply and stores its point coordinates and a trimmed address in the
 * static fields of Content for other code to read; a JSONException is printed and can leave those
 * fields partly updated.
 */
package com.cn.aldaza.banner.json;

import com.cn.aldaza.banner.content.Content;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMap {
	public void analyMapJson(String mapResute){
		try {
			JSONObject jsonobject = new JSONObject(mapResute);
			JSONObject casedata = jsonobject.getJSONObject("content");
			String point = casedata.get("point").toString();
			String addr = casedata.get("addr").toString();
			// The point and addr values are taken as text and parsed again, so each must be a
			// nested object or object text.
			JSONObject jsonobject1 = new JSONObject(point);
			
			Content.X = jsonobject1.get("x").toString();
			Content.Y = jsonobject1.get("y").toString();
			
			JSONObject addr1 = new JSONObject(addr);
			
			String addrr=addr1.get("detail").toString();
			
			// 截取"省"之前的部分，没有"省"时取整个地址
			int num = addrr.indexOf("省");
			
			// For example, "广东省深圳市" becomes "广东", while an address without "省" is kept whole.
			String address = num == -1 ? addrr : addrr.substring(0, num);
			Content.address = address;
			
			
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
