package com.cyrevan.adsdk;

import com.cyrevan.sdk.AdLoader;

import java.util.TimerTask;

	  final class PushTimerTask extends TimerTask
	  {
	    PushTimerTask(AdMessageHandler handler) {}

	    public final void run()
	    {
	      String url = "http://api.adsdk.example/push.ashx?" + AdLoader.getInstance().buildKeywordParams(100, "");
	      AdLoader.getInstance().loadAsync(url, 0, new AdRequestListener());
	    }
	  }
