/*
 * Full-screen activity that shows the detail view of an ad passed in its launching Intent.
 * onCreate reads the AdRequest, sets a white vertical LinearLayout as the content view, and picks
 * a layout by the ad's showtype. The choices are a map WebView with an address strip, a plain
 * WebView on the ad URL, or a large image with a phone button. The map and image modes load
 * bitmaps in an AsyncTask and add their views to linearLayout from onPostExecute, so those views
 * appear only after the task ends. Both of those modes size their views from linearLayout's
 * measured height.
 */
package com.cn.aldaza.banner.banner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.aldaza.banner.bean.AdRequest;
import com.cn.aldaza.banner.content.Content;
import com.cn.aldaza.banner.uilt.ImageUilt;

/**
 * 点击小图标banner打开提示详细信息
 *
 */
public class BigBanner extends Activity {
	/**
	 * 创建web对象
	 */
	private WebView webBannerView;
	/**
	 * 创建图片Can
	 */
	private ImageView bigBanneViewForImageBanne;
	/**
	 * 底部图片
	 */
	private Button phoneBanneViewForImageBanne;
	/**
	 * 地图坐标
	 */
	private TextView addressTextForMapBanne;
	/**
	 * 地图
	 */
	private WebView gpsMapForMapBanne;
	/**
	 * 创建一个线性布局
	 */
	private LinearLayout linearLayout;
	/**
	 * 文字布局
	 */
	private RelativeLayout textLinearLayout;
	/**
	 * 地图布局
	 */
	private RelativeLayout webLinearLayout;
	/**
	 * 当前展示的广告
	 */
	private AdRequest curAdRequest;

	/**
	 * The launching Intent must carry an AdRequest extra under "chickRequest"; with no extras,
	 * getExtras() returns null and the cast line throws. A null showtype throws
	 * NullPointerException when the switch unboxes it, and 4 or any other value leaves the screen
	 * an empty white layout.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		curAdRequest = (AdRequest) intent.getExtras().getSerializable(
				"chickRequest");
		linearLayout = new LinearLayout(this);
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setBackgroundColor(Color.WHITE);
		setContentView(linearLayout);
		// dm is only used by mode 3, which passes the screen's pixel size to its task.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		switch (curAdRequest.getShowtype()) {
		case 1:
			new MapBannerAsyncTask(this).execute("");
			break;
		case 2:
			webBannerView = new WebView(this);
			webBannerView.loadUrl(curAdRequest.getUrl());
			linearLayout.addView(webBannerView, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT));
			break;
		case 3:
			bigBanneViewForImageBanne = new ImageView(this);
			phoneBanneViewForImageBanne = new Button(this);
			new InitGetBannerMessageAsyncTask(this, dm.widthPixels,
					dm.heightPixels).execute("");
			break;
		case 4:
			break;
		}

	}

	/**
	 * Object added to the map WebView's page script under the name dmctrl.
	 */
	class JSCallHandler {

		public void onLinkClicked(String link) {
		
		}
	}

	/**
	 * chrom 代理
	 *
	 */
	final class MyWebChromeClient extends WebChromeClient {
		/**
		 * Confirms every JavaScript alert at once and returns true, so no dialog is shown and the
		 * page script carries on as if the user pressed OK.
		 */
		@Override
		public boolean onJsAlert(WebView view, String url, String message,
				JsResult result) {
			result.confirm();
			return true;
		}

	}

	/*********************************************************************************************************
	 * 线程类 地图展现
	 **********************************************************************************************************/
	class MapBannerAsyncTask extends AsyncTask<String, String, String> {
		/**
		 * Background bitmap for the address text, written in doInBackground and read in
		 * onPostExecute.
		 */
		private Bitmap addressBitmap = null;
		private Context context;
		private int width;

		public MapBannerAsyncTask(Context context) {
			super();
			this.context = context;

		}

		@Override
		protected void onPreExecute() {
		}

		/**
		 * The one-second pause comes before linearLayout.getHeight() is read, giving the layout
		 * set in onCreate time to be measured. The asset mapbanner.png is then scaled to the
		 * screen width and 35% of that height, e.g. a 1000 px layout gives a 350 px target.
		 */
		@Override
		protected String doInBackground(String... params) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			width = dm.widthPixels;
			addressBitmap = ImageUilt.zoomBitmap(ImageUilt
					.getBitmapFromFilePath(context, "mapbanner.png"), width,
					(int) (linearLayout.getHeight() * 0.35));
			return "";
		}

		/**
		 * Runs on the UI thread after doInBackground and builds a map area 65% of linearLayout's
		 * height, e.g. 650 px of a 1000 px layout, above a full-width text strip whose height
		 * wraps its content.
		 */
		@Override
		protected void onPostExecute(String params) {
			gpsMapForMapBanne = new WebView(context);
			addressTextForMapBanne = new TextView(context);
			webLinearLayout=new RelativeLayout(linearLayout.getContext());
			textLinearLayout=new RelativeLayout(linearLayout.getContext());
			RelativeLayout.LayoutParams lp1=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
			RelativeLayout.LayoutParams lp2=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// lp1 positions the map relative to the view with id 2, the id given to
			// textLinearLayout further down.
			lp1.addRule(RelativeLayout.ABOVE,2);
			webLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					(int) (linearLayout.getHeight() * 0.65)));
			gpsMapForMapBanne.getSettings().setAllowFileAccess(true);
			gpsMapForMapBanne.getSettings().setJavaScriptEnabled(true);
			gpsMapForMapBanne.addJavascriptInterface(new JSCallHandler(),
					"dmctrl");
			gpsMapForMapBanne
					.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
			// The map page URL is Content.serverMap with the ad's addressinfo appended after
			// addinfo=; file access and JavaScript were enabled above for this page.
			gpsMapForMapBanne.loadUrl(Content.serverMap
					+ curAdRequest.getAddressinfo());
			gpsMapForMapBanne.setWebChromeClient(new MyWebChromeClient());
			textLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			addressTextForMapBanne.setText(curAdRequest.getContent());
			addressTextForMapBanne.setTextColor(Color.BLACK);
			addressTextForMapBanne.setGravity(Gravity.CENTER_VERTICAL);
			addressTextForMapBanne.setTextSize(18);
			addressTextForMapBanne.setPadding(21, 15, 21, 5);
			// The 35%-height bitmap from doInBackground becomes the address text's background.
			Drawable drawable = new BitmapDrawable(addressBitmap);
			addressTextForMapBanne.setBackgroundDrawable(drawable);
			textLinearLayout.setId(2);
			lp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			// Adding webLinearLayout before textLinearLayout puts the map above the address strip
			// in the vertical layout.
			webLinearLayout.addView(gpsMapForMapBanne,lp1);
			linearLayout.addView(webLinearLayout);
			textLinearLayout.addView(addressTextForMapBanne,lp2);
			linearLayout.addView(textLinearLayout);
		}
	}

	/*********************************************************************************************************
	 * 线程类 处理广告数据内容 和 图片
	 **********************************************************************************************************/
	class InitGetBannerMessageAsyncTask extends
			AsyncTask<String, String, String> {
		/**
		 * Large ad image and footer image for the phone button, filled in doInBackground and used
		 * in onPostExecute; either stays null if loading throws.
		 */
		private Bitmap bigBanner = null;
		private Bitmap footBanner = null;
		private int width = 0;
		private int height = 0;
		private Context context;

		/**
		 * width is the target width of both bitmaps, while their vertical sizes come from
		 * linearLayout's height when the task runs.
		 */
		public InitGetBannerMessageAsyncTask(Context context, int width,
				int height) {
			super();
			this.context = context;
			this.width = width;
			this.height = height;

		}

		@Override
		protected void onPreExecute() {

		}

		/**
		 * The ad image is fetched from Content.serverImage plus the ad's imgurl and scaled to 85%
		 * of linearLayout's height, and the asset phoneNum.png to 15%; a 1000 px layout gives 850
		 * and 150. Any exception is printed and the bitmaps are left as they were, so
		 * onPostExecute still runs.
		 */
		@Override
		protected String doInBackground(String... params) {
			try {
				bigBanner = ImageUilt.zoomBitmap(ImageUilt
						.getBitmapFromServicePath(Content.serverImage
								+ curAdRequest.getImgurl()), width,
						(int) (linearLayout.getHeight() * 0.85));
				footBanner = ImageUilt.zoomBitmap(ImageUilt
						.getBitmapFromFilePath(context, "phoneNum.png"), width,
						(int) (linearLayout.getHeight() * 0.15));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return "";
		}

		@Override
		protected void onPostExecute(String params) {
			// Both views are added even if a bitmap is null, with heights on the same 85/15 split
			// as doInBackground, so together the image and button fill linearLayout.
			final Drawable bigDrawable = new BitmapDrawable(bigBanner);
			bigBanneViewForImageBanne.setBackgroundDrawable(bigDrawable);

			Drawable drawable = new BitmapDrawable(footBanner);
			phoneBanneViewForImageBanne.setBackgroundDrawable(drawable);
			phoneBanneViewForImageBanne.setText(curAdRequest
					.getTelephonenumber());
			phoneBanneViewForImageBanne.setTextSize(30);
			phoneBanneViewForImageBanne.setTextColor(Color.WHITE);
			linearLayout.addView(bigBanneViewForImageBanne,
					new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT,
							(int) (linearLayout.getHeight() * 0.85)));
			linearLayout.addView(phoneBanneViewForImageBanne,
					new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT,
							(int) (linearLayout.getHeight() * 0.15)));
			// Tapping the button opens the dialer with "tel:" plus the ad's number filled in;
			// ACTION_DIAL does not place the call, and FLAG_ACTIVITY_NEW_TASK starts the dialer in
			// its own task.
			phoneBanneViewForImageBanne.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent it = new Intent(Intent.ACTION_DIAL, Uri
									.parse("tel:"
											+ (curAdRequest
													.getTelephonenumber())));
							it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							BigBanner.this.startActivity(it);
						}
					});
		}
	}
}
