package com.cn.aldaza.banner.uilt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 图片工具
 */
public class ImageUilt {
	/**
	 * 将图片缩放到指定宽高
	 */
	public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
		Matrix matrix = new Matrix();
		// Width and height scale apart, so the aspect ratio is not kept: 100x50 to 200x200 scales
		// by 2 and 4.
		matrix.postScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
		// The last argument turns on filtering for a smoother scaled image.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/**
	 * 读取assets中的图片
	 */
	public static Bitmap getBitmapFromFilePath(Context context, String fileName) {
		try {
			// A missing asset gives null through the catch; decodeStream also returns null for
			// data that is no image.
			InputStream is = context.getAssets().open(fileName);
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			is.close();
			return bitmap;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 从服务器下载图片
	 */
	public static Bitmap getBitmapFromServicePath(String url) throws IOException {
		// Blocks on the network, so call it off the main thread; Android refuses connections made
		// from it.
		InputStream is = new URL(url).openStream();
		Bitmap bitmap = BitmapFactory.decodeStream(is);
		is.close();
		return bitmap;
	}
}
