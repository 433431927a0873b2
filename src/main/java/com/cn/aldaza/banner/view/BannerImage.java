/*
 * A View that draws one given bitmap scaled by ImageUilt.zoomBitmap to the screen width minus 2
 * pixels and a tenth of the screen height, offset one pixel from the left.
 */
package com.cn.aldaza.banner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.View;

import com.cn.aldaza.banner.uilt.ImageUilt;

public class BannerImage extends View {

	private Context context;
	private Paint imagePaint;
	private Bitmap tempBitmap;
	private Bitmap bitmap;

	public BannerImage(Context context, Bitmap bitmap) {
		super(context);
		this.context = context;
		this.bitmap=bitmap;
		initData();
	}

	@Override
	public void onDraw(Canvas canvas) {

		imagePaint.setAntiAlias(false);
		imagePaint.setDither(true);
		imagePaint.setFilterBitmap(true);

		drawBannerImage(canvas);

	}

	private void initData() {
		imagePaint = new Paint();
		
	}

	private void drawBannerImage(Canvas canvas) {
		try {
			DisplayMetrics datt = context.getResources().getDisplayMetrics();
			// The bitmap is rescaled on every draw from the current metrics; for example, a
			// 1080×1920 screen gives 1078×192.
			tempBitmap = ImageUilt.zoomBitmap(bitmap, datt.widthPixels - 2,
					(int) (datt.heightPixels * 0.1));
			canvas.drawBitmap(tempBitmap, 1, 0, imagePaint);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
}
