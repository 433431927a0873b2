/*
 * A bitmap cache keyed by image URL that prefers a file in a fixed SD-card folder, named by the
 * MD5 of the key plus ".png", and falls back to an in-memory weak map. put downloads the URL's
 * bytes into that file rather than storing the given bitmap, and only a failed download puts the
 * bitmap in the map. get therefore tries the file first and the map second.
 */
package com.cn.aldaza.banner.uilt;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.aldaza.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.WeakHashMap;

public class DiskImageCache extends WeakHashMap<String, Bitmap>
{

	/**
	 * 获取图片缓存信息，SD卡有图片缓存则读取，否则从map中获取
	 */
	@Override
	public Bitmap get(Object key)
	{
		Bitmap bitmap=null;
		// A null key throws here, since toString is called on it.
		String pic=key.toString();
		String filess = Utils.getMD5Str(pic);
		File fileitem= new File("/sdcard/BYbanner/"+filess+".png");
		if (!fileitem.exists())//判断本地文件是否存在
		{
			bitmap=super.get(key);
		}else 
		{
			FileInputStream fis;
			try {
				fis = new FileInputStream(fileitem);
				bitmap = BitmapFactory.decodeStream(fis);
				fis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// A file that exists but cannot be decoded falls back to the in-memory entry.
			if (bitmap==null) {
				bitmap=super.get(key);
			}
		}
		return bitmap;
	}

	/**
	 * 将图片缓存在本地
	 */
	@Override
	public Bitmap put(String imageUrl, Bitmap bitmap)
	{
		String filess = Utils.getMD5Str(imageUrl);
		File fileitem= new File("/sdcard/BYbanner/"+filess+".png");
		// Files of 100 bytes or fewer count as missing and are fetched again; keys not starting
		// with "http" are neither saved nor put in the map.
		if (!fileitem.exists()||fileitem.length()<=100)//判断本地文件是否存在或过小
		{
			if (imageUrl.startsWith("http")) {
				downfiles(imageUrl, bitmap, fileitem);
			}
		}
		return bitmap;
	}
	/**
	 * 下载图片保存到本地，失败时将图片放到map中
	 * @param imageUrl
	 * @param bitmap
	 * @param fileitem
	 */
	private void downfiles(String imageUrl, Bitmap bitmap,File fileitem) {
		try {
			URL url = new URL(imageUrl);
			URLConnection conn = url.openConnection();
			conn.setDoInput(true);
			int length = conn.getContentLength();
			InputStream is = conn.getInputStream();
			FileOutputStream output;
			// Only a reported length of exactly zero skips writing; an unknown length (-1) still
			// copies the stream.
			if (length!=0) {
			
				output = new FileOutputStream(fileitem);
				byte[] buffer = new byte[1024*6];
				int temp=0;    
				while((temp=is.read(buffer))!=-1){    
					output.write(buffer,0,temp);    
				}
				output.flush();
				output.close();
			}
			is.close();
		} catch (MalformedURLException e) {
			super.put(imageUrl, bitmap);
		} catch (IOException e) {
			super.put(imageUrl, bitmap);
		}
		
	}
}
