/*
 * A banner layout holding an ad listener; on construction it posts a task that reports a failed ad
 * request to that listener if one was given.
 */
package com.cn.aldaza.banner.banner;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import com.cn.aldaza.banner.api.AdListener;

public class ABanner extends LinearLayout {
	private AdListener adListener;
	Handler handler=new Handler();
	private Thread thread=new Thread(new Runnable() {
		
		@Override
		public void run() {
			Log.d("ada", "方法执行前111");
			if (adListener != null) {
				adListener.onFailedReceiveAd();
			}
		}
	});
	/**
	 * 构造方法
	 *  @param context	Activity
	 *  @param attrs	AttributeSet
	 *  @param adListener	广告触发事件
	 */
	public ABanner(Context context, AttributeSet attrs, AdListener adListener) {
		super(context, attrs);
		this.adListener = adListener;
		// The Thread is only used as a Runnable: the handler calls its run method on the
		// constructing thread's looper after the constructor returns.
		handler.post(thread);	
	}

	
	
	

}
