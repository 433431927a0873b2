/*
 * Acts as an ad container that hands itself to AdAdapter for ad dispatch as soon as it is
 * inflated. The manifest "debug" flag chooses between AdAdapter.handle and AdAdapter.handleBy, and
 * any Throwable from that call falls back to handle through rollover. rolloverBy and rollover let
 * callers rerun either path later, with any failure only logged.
 */
package com.lannedor.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import com.lannedor.adapter.AdAdapter;
import com.lannedor.facotry.AdapterFactory;
import com.lannedor.util.MetaUtil;

import java.lang.ref.WeakReference;

public class AdByView extends LinearLayout {
	//参数
	private AdAdapter adapter;
	AdapterFactory factory;
	Handler handler = new Handler();
	// view 载进来的参数
	private Context context;
	// 运营对象
	public WeakReference<Activity> activityReference;
	
	/**
	 * 广告插件
	 * 
	 * @param context
	 *            context会作为this base进入，
	 *            也就说实现插件获取this的mainActivity对象context
	 * @param attrs
	 *            XML传入的参数集合
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public  AdByView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		this.activityReference=new WeakReference(context);
		// getMetaByBool reads an absent flag as true, so only an explicit false takes the handleBy
		// path.
		boolean isdebug=MetaUtil.getMetaByBool(context, "debug");
		try {
			if(isdebug){
				AdAdapter.handle(this);
				Log.i("ada","测试模式");
			}else{
				AdAdapter.handleBy(this);
			}
		} catch (Throwable e) {
			e.printStackTrace();
			//回归原来的模式
			rollover();
		}
	}
	/**
	 * 通过AdAdapter.handleBy分发广告
	 */
	public void rolloverBy() {
		try {
			AdAdapter.handleBy(this);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	/**
	 * 通过AdAdapter.handle分发广告
	 */
	public void rollover() {
		try {
			AdAdapter.handle(this);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

}
