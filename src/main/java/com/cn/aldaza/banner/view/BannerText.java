/*
 * A View that draws the asset "textBanner.png" as a strip, scaled like BannerImage, then writes
 * the given text over it in black at 16 dip. The text is centred vertically in the strip and
 * starts 14 pixels from the left.
 */
package com.cn.aldaza.banner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.cn.aldaza.banner.uilt.ImageUilt;

import java.io.IOException;
import java.io.InputStream;

public class BannerText extends View {

	private Context context;
	private Paint imagePaint;
	private Paint textPaint;
	private Bitmap tempBitmap;
	private Bitmap bitmap;

	private String smallcomments;

	public BannerText(Context context, String smallcomments) {
		super(context);
		this.context = context;
		this.smallcomments = smallcomments;
		initData();
	}

	@Override
	public void onDraw(Canvas canvas) {

		imagePaint.setAntiAlias(false);
		imagePaint.setDither(true);
		imagePaint.setFilterBitmap(true);
		// Text size and colour are reapplied on every draw, using the current display density.
		textPaint.setTextSize(dip2px(context, 16));
		textPaint.setColor(Color.BLACK);

		drawBannerImage(canvas);

	}

	private void initData() {
		imagePaint = new Paint();
		textPaint = new Paint();
		InputStream is;
		try {
			is = context.getAssets().open("textBanner.png");
			// If the asset cannot be opened, the exception is only printed and bitmap stays null.
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Converts dip to pixels, rounding to the nearest pixel: 16 dip at density 2.0 gives (int)
	 * 32.5 = 32.
	 */
	public static int dip2px(Context context, float dipValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	private void drawBannerImage(Canvas canvas) {
		try {
			DisplayMetrics datt = context.getResources().getDisplayMetrics();

			tempBitmap = ImageUilt.zoomBitmap(bitmap, datt.widthPixels - 2,
					(int) (datt.heightPixels * 0.1));
			canvas.drawBitmap(tempBitmap, 1, 0, imagePaint);

			Paint.FontMetrics fm = textPaint.getFontMetrics();
			// With strip height H = heightPixels × 0.1 and line height h = bottom − top, the
			// baseline is H − (H − h) / 2 − bottom; for example, H = 192, h = 40 and bottom = 9
			// give 192 − 76 − 9 = 107.
			float textHeight = fm.bottom - fm.top;

			// 使用 View Canvas 绘制居中文本
			float textBaseY = (float) (datt.heightPixels * 0.1
					- ((datt.heightPixels * 0.1) - textHeight) / 2 - fm.bottom);
			Log.d("ada", textBaseY + "");
			canvas.drawText(smallcomments, 14, textBaseY, textPaint);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
