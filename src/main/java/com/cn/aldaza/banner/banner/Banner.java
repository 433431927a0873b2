package com.cn.aldaza.banner.banner;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.location.LocationChangedListener;
import com.baidu.location.LocationClient;
import com.baidu.location.ReceiveListener;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.cn.aldaza.banner.anim.Animations;
import com.cn.aldaza.banner.api.AdListener;
import com.cn.aldaza.banner.bean.AdRequest;
import com.cn.aldaza.banner.bean.ModileReqest;
import com.cn.aldaza.banner.content.Content;
import com.cn.aldaza.banner.service.PhoneService;
import com.cn.aldaza.banner.view.BannerImage;
import com.cn.aldaza.banner.view.BannerText;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告条主类
 */
public class Banner extends LinearLayout{

	private Timer timer = null;
	private Handler bannerHandler = null;
	
	private LocationClient mLocClient = null; 
	private BaiduAddress baiduAddress;
	private int count = 0;
	private ModileReqest modileReqest = null;
	private AdRequest adRequest = null,chickRequest = null;
	private PhoneService phoneService = null;
	private Animations animations = null;
	private boolean isDestroy = false;//控件是否被卸载了
	private Integer failedCount = 0;//服务器获取失败次数，达到3次通知广告加载失败
	private Bitmap curBanner;
	
	// 广告加载监听
	private AdListener adListener;
	
	private LinearLayout.LayoutParams bannerLayoutParams;
	
	private GetBanner getbanner;
	
	private AttributeSet attset ;

	private Context context ;
	/**
	 * 广告条
	 * 
	 * @param context
	 * @param attrs
	 */
	public Banner(Context context, AttributeSet attrs) {
		super(context, attrs);
		Log.d("ada", "方法执行前log1");
		this.context = context;
		this.attset = attrs ;
		Content.bannerOrder = 1 ;
		DisplayMetrics dm = context.getResources().getDisplayMetrics(); 
		bannerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int)(dm.heightPixels*0.10));
		initDirectory();
		getbanner = new GetBanner();
		timer = new Timer();
		if(isOffline()){
			Log.d("ada", "没有网络");
			notifyAdFailed();
		}else{
			getMap();
		}
	}
	 
	/**
	* 占位构造，不能用此方法
	* 
	* @param context
	* @param apk
	* @param textSize
	* @param textColor
	*/
	public Banner(Context context, String apk, Integer textSize, Integer textColor) {
		super(context);
		this.context = context ;
		initDirectory();
		if(!isOffline()){
			getMap();
		}
	}
	
	/**
	 * @param adListener
	 *            设置广告监听
	 */
	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}
	
	private void notifyAdFailed(){
		bannerHandler = new Handler(context.getMainLooper());
		bannerHandler.post(new  Runnable() {
			@Override
			public void run() {
				if (adListener != null) {
					Log.d("ada", "调用失败");
					adListener.onFailedReceiveAd();
				}
			}
		});
	}
	
	public void getMap(){
		mLocClient = new LocationClient(context); 
		mLocClient.addLocationChangedlistener(new MyLocationChangedListener());
		mLocClient.addRecerveListener(new MyReceiveListenner());
		mLocClient.start();
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		baiduAddress = new BaiduAddress();
		timer.schedule(baiduAddress, 5000);
	}
	
	class MyLocationChangedListener  implements  LocationChangedListener{

		@Override
		public void onLocationChanged() {
		}
	}
	
	class MyReceiveListenner implements ReceiveListener{
		@Override
		public void onReceive(String strData){
			if(strData != null){
				analyMapJson(strData);
				if (Content.address.equals("未找到")) {
					if(count==4){
						notifyAdFailed();
					}else{
						count++;
						mLocClient.stop();
						getMap();
					}
				} else {
					phoneService = new PhoneService(context);
					animations = new Animations(Banner.this);
					mLocClient.removeLocationChangedLiteners();
					mLocClient.removeReceiveListeners();
					bannerHandler = new Handler();
					new InitGetServerMessageAsyncTask(context).execute();
				}
			}
		}
	}
	
	/**
	 * 解析百度地图返回的数据
	 * @param json
	 */
	public void analyMapJson(String json) {
		try {
			JSONObject obj = new JSONObject(json).getJSONObject("content");
			String point = obj.get("point").toString();
			String addr = obj.get("addr").toString();
			JSONObject obj2 = new JSONObject(point);
			Content.X = obj2.get("x").toString();
			Content.Y = obj2.get("y").toString();
			
			String addrr = new JSONObject(addr).get("detail").toString();
			String adr="其他";
			for(int i = 0;i<Content.Province.length;i++){
				if(addrr.indexOf(Content.Province[i])!=-1){
					adr = Content.Province[i];
				}
			}
			Log.d("ada", adr);
			Content.address = adr;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 判断网络状态，没有可用网络时返回true
	 */
	public boolean isOffline() { 
		boolean noNet = false;  
		ConnectivityManager cwjManager = (ConnectivityManager) 
						context.getSystemService(Context.CONNECTIVITY_SERVICE);   
		NetworkInfo networkInfo = cwjManager.getActiveNetworkInfo();    
		if (networkInfo == null) 
		{  
			noNet = true;  
		} else {  
			if(!networkInfo.isAvailable()){    
				noNet = true;  
			}else{ 
				noNet = false; 
			}
		}
		return noNet;
	}
	
	/**
	 * 初始化缓存文件夹
	 */
	public void initDirectory(){
		String directString = "/sdcard/BYbanner/";
		File disk = new File(directString);
		if(!disk.exists() && !disk.isDirectory()){
			disk.mkdirs();
		}
	}
	
	/**
	 * 第一次向服务器申请广告
	 */
	class InitGetServerMessageAsyncTask extends AsyncTask<String, String, String> {
		private Context context;

		public InitGetServerMessageAsyncTask(Context context) {
			this.context = context;
		}

		protected void onPreExecute(String params) {
		}

		@Override
		protected String doInBackground(String... params) {
			Log.i("ada", "第一次进入"+Content.bannerOrder);

			if(Content.successCount ==0){
				modileReqest = new ModileReqest();
				modileReqest.setAdId(0);
				modileReqest.setArea(Content.address);
				modileReqest.setType(0);
				modileReqest.setApkId(phoneService.getAPKID());
				modileReqest.setDeviceId(phoneService.getPhoneDeviceID());
				modileReqest.setDevicecode(phoneService.getPhoneType());
				modileReqest.setIndex(Content.bannerOrder);
				modileReqest.setLng(new Double(Content.Y));
				modileReqest.setLat(new Double(Content.X));
			}else{
				modileReqest.setType(0);
			}
			
			Log.d("ada", "读取服务器信息");
			adRequest = sendJson();
			return "";
		}

		@Override
		protected void onPostExecute(String params) {
			if(adRequest!=null){
				Log.d("ada", "读取服务器信息成功");
				try{
						if(adRequest.getStatus()==-1){
							isDestroy = true;
							notifyAdFailed();
						}else{
							chickRequest = adRequest;
							modileReqest.setAdId(adRequest.getId());
							if (adRequest.getSmalltype() == 1) {
								removeAllViews();
								randomAnimations();
								addView(new BannerText(context, adRequest.getSmallcomments()), bannerLayoutParams);
								if (adListener != null) {
									adListener.onReceiveAd();
								}
								modileReqest.setType(1);
								new GetServerMessageAsyncTask(context).execute();
								Content.bannerOrder = Content.bannerOrder+1;
								bannerHandler.postDelayed(getbanner,15000);
								setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View v) {
										//跳转页面 
										clickAnimations();
										Log.i("ada", "单击");
										clickSend();//发送单击监测
										Intent intent = new Intent(InitGetServerMessageAsyncTask.this.context, BigBanner.class);
										Bundle bundle = new Bundle(); 
										//传递一个对象
										bundle.putSerializable("chickRequest", chickRequest);
										intent.putExtras(bundle); 
										InitGetServerMessageAsyncTask.this.context.startActivity(intent); 
										};
								});
							}else if(adRequest.getSmalltype()==2){
								new InitGetBannerMessageAsyncTask(context).execute();
							}
						}
				}catch(Exception e){
					notifyAdFailed();
				}
			}else{
				notifyAdFailed();
			}
		}
	}
	
	/**
	 * 发送异步请求回服务器
	 */
	public AdRequest sendJson() {
		AdRequest adR = null;
		HttpClient client = new DefaultHttpClient();
		HttpConnectionParams.setConnectionTimeout(client.getParams(), 10000); // 设置连接超时
		HttpResponse response;
		String result = "";
		try {
			HttpPost post = new HttpPost("http://ad.adnet.example/adservice.action");
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
			nameValuePair.add(new BasicNameValuePair("index",Content.bannerOrder+""));
			nameValuePair.add(new BasicNameValuePair("adid", modileReqest.getAdId()+""));
			nameValuePair.add(new BasicNameValuePair("area", modileReqest.getArea()));
			nameValuePair.add(new BasicNameValuePair("type", modileReqest.getType()+""));
			nameValuePair.add(new BasicNameValuePair("apkid", modileReqest.getApkId()));
			nameValuePair.add(new BasicNameValuePair("deviceid", modileReqest.getDeviceId()));
			nameValuePair.add(new BasicNameValuePair("devicecode", modileReqest.getDevicecode()));
			nameValuePair.add(new BasicNameValuePair("lng", modileReqest.getLng()+""));
			nameValuePair.add(new BasicNameValuePair("lat", modileReqest.getLat()+""));
			post.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
			response = client.execute(post);
			// 接收返回的值
			if (response != null) {
				StringBuilder builder = new StringBuilder();
				BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
				String line = reader.readLine();
				while (line != null) {
					builder.append(line);
					line = reader.readLine();
				}
				result = builder.toString();
				adR = analyHttpJson(result);
				reader.close();
			}
		} catch (Exception e){
			e.printStackTrace();
			notifyAdFailed();
		} finally {
			client.getConnectionManager().shutdown();
		}
		return adR;
	}
	
	public AdRequest analyHttpJson(String json) {
		AdRequest ADR = null;
		Log.d("ada", json);
		try {
			ADR = new AdRequest();
			JSONObject obj = new JSONObject(json);
			ADR.setId(Integer.valueOf(obj.get("id").toString()));
			ADR.setImgurl(obj.get("imgurl").toString());
			ADR.setStatus(Integer.valueOf(obj.get("status").toString()));
			ADR.setShowtype(Integer.valueOf(obj.get("showtype").toString()));
			ADR.setSmalltype(Integer.valueOf(obj.get("smalltype").toString()));
			ADR.setSmallimgeurl(obj.get("smallimgeurl").toString());
			ADR.setSmallcomments(obj.get("smallcomments").toString());
			ADR.setUrl(obj.get("url").toString());
			ADR.setTelephonenumber(obj.get("telephonenumber").toString());
			ADR.setContent(obj.get("content").toString());
			ADR.setAddressinfo(obj.get("addressinfo").toString());
		} catch (JSONException e) {
			e.printStackTrace();
			ADR = null;
		}
		return ADR;
	}
	
	/**
	 * 初始化广告，包括显示
	 */
	class InitGetBannerMessageAsyncTask extends AsyncTask<String, String, String> {
		private Context context;
		
		public InitGetBannerMessageAsyncTask(Context context) {
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(String... params) {
			Log.i("ada", "第一次图片进入"+Content.bannerOrder);
			if(adRequest!=null){
				curBanner = Content.getInstance().get("http://ad.adnet.example/"+adRequest.getSmallimgeurl());
				if(curBanner == null){
					curBanner = Content.getInstance().put("http://ad.adnet.example/"+adRequest.getSmallimgeurl(),curBanner );
					curBanner = Content.getInstance().get("http://ad.adnet.example/"+adRequest.getSmallimgeurl());
				}
			}
			return "";

		}

		@Override
		protected void onPostExecute(String params) {
			if (curBanner != null) {
				removeAllViews();
				randomAnimations();
				addView(new BannerImage(context, curBanner), bannerLayoutParams);
				if (adListener != null) {
					adListener.onReceiveAd();
				}
				setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// 跳转页面
						clickAnimations();
						Log.i("ada", "单击");
						clickSend();//发送单击监测
						Intent intent = new Intent(context, BigBanner.class);
						Bundle bundle = new Bundle(); 
						//传递一个对象
						bundle.putSerializable("chickRequest", chickRequest);
						intent.putExtras(bundle); 
						context.startActivity(intent); 
						};
				});
				
				modileReqest.setType(1);
				new GetServerMessageAsyncTask(context).execute();
				Content.bannerOrder = Content.bannerOrder+1;
				bannerHandler.postDelayed(getbanner,15000);
			}else{
				notifyAdFailed();
			}
			
		}
	}
	

	/**
	 * 第N次向服务器申请广告显示
	 */
	class GetServerMessageAsyncTask extends AsyncTask<String, String, String> {
		private Context context;

		public GetServerMessageAsyncTask(Context context) {
			this.context = context;
		}

		protected void onPreExecute(String params) {

		}

		@Override
		protected String doInBackground(String... params) {
			Log.i("ada", "第N次进入"+Content.bannerOrder);
			adRequest = sendJson();
			return "";
		}

		@Override
		protected void onPostExecute(String params) {
			if(adRequest!=null){
				if(adRequest.getStatus()==-1){
					isDestroy = true;
					notifyAdFailed();
				}else{
					Content.bannerOrder = Content.bannerOrder+1;
				}
			}
		}
	}
	
	/**
	 * 第N次获取广告展现
	 */
	class GetBannerMessageAsyncTask extends AsyncTask<String, String, String> {
		private Context context;
		
		public GetBannerMessageAsyncTask(Context context) {
			this.context = context;
		}

		@Override
		protected String doInBackground(String... params) {
			Log.i("ada", "第N次图片进入"+Content.bannerOrder);
			if(adRequest!=null){
				curBanner = Content.getInstance().get("http://ad.adnet.example/"+adRequest.getSmallimgeurl());
				if(curBanner == null){
					curBanner = Content.getInstance().put("http://ad.adnet.example/"+adRequest.getSmallimgeurl(),curBanner );
					curBanner = Content.getInstance().get("http://ad.adnet.example/"+adRequest.getSmallimgeurl());
				}
			}
			return "";
		}

		@Override
		protected void onPostExecute(String params) {
			if (adRequest == null || curBanner == null) {
				notifyAdFailed();
				return;
			}
			chickRequest = adRequest;
			modileReqest.setAdId(adRequest.getId());
			removeAllViews();
			randomAnimations();
			addView(new BannerImage(context, curBanner), bannerLayoutParams);
			if (adListener != null) {
				adListener.onReceiveAd();
			}
			new GetServerMessageAsyncTask(context).execute();
			Content.bannerOrder = Content.bannerOrder+1;
			bannerHandler.postDelayed(getbanner,15000);
		}
		
		@Override
		protected void onPreExecute() {
			
		}
	}
	
	private class GetBanner implements Runnable{
		@Override
		public void run() {
			if(!isDestroy){
				if(adRequest!=null){
					if (adRequest.getSmalltype() == 1) {
						chickRequest = adRequest;
						modileReqest.setAdId(adRequest.getId());
						removeAllViews();
						randomAnimations();
						addView(new BannerText(context, adRequest.getSmallcomments()), bannerLayoutParams);
						if (adListener != null) {
							adListener.onReceiveAd();
						}
						new GetServerMessageAsyncTask(context).execute();
						bannerHandler.postDelayed(getbanner,15000);
					}else if(adRequest.getSmalltype()==2){
						new GetBannerMessageAsyncTask(context).execute();
					}
				}else{
					if(failedCount==3){
						notifyAdFailed();
					}else{
						failedCount++;
						new GetServerMessageAsyncTask(context).execute();
						bannerHandler.postDelayed(getbanner,15000);
					}
				}
			}
		}
	}
	/**
	 * 广告点击监测发送
	 */
	public void clickSend() {
		// 创建AsyncHttpClient对象
		Log.i("ada", "开始发送单击");
		AsyncHttpClient httpClient =  new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("adid", modileReqest.getAdId()+"");
		params.put("apkid", modileReqest.getApkId()+"");
		httpClient.get("http://ad.adnet.example/clickservice.action", params,
			new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(String response) {
					// 响应成功时的操作
					if (response != null) {
						Log.i("ada",response);
					}
				}
			});
	}
	
	private class BaiduAddress extends TimerTask
	{
		@Override
		public void run() {
			if(!isDestroy){
				mLocClient.getLocation();
			}
		}
	}
	
	public void randomAnimations(){
		Random random = new Random();
		int randomNum = random.nextInt(3);
		switch(randomNum){
			case 0:
				animations.alphaAnimation();
				break;
			case 1:
				animations.smallToBigAnimation();
				break;
			case 2:
				animations.rightToLeftAnimation();
				break;
			default:
				animations.alphaAnimation();
				break;
		}
	}
	
	public void clickAnimations(){
		animations.clickAnimation();
	}
	
	@Override
	protected void onDetachedFromWindow() {
		isDestroy = true;
		if (timer != null) {
			timer.cancel();
		}
		if (mLocClient != null) {
			mLocClient.stop();
			mLocClient.removeLocationChangedLiteners();
			mLocClient.removeReceiveListeners();
		}
		super.onDetachedFromWindow();
	}
}
