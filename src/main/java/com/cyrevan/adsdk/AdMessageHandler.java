package com.cyrevan.adsdk;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cyrevan.sdk.AdLoader;
import com.cyrevan.sdk.AdSpace;

import java.util.Timer;

public final class AdMessageHandler extends Handler {
	private AdSpace adSpace;

	public AdMessageHandler(AdSpace adSpace) {
		this.adSpace = adSpace;
	}

	public final void handleMessage(Message message) {
		AdData adData = (AdData) message.getData().get("data");
		if (adData != null) {
			if (!AdSpace.isReady(adSpace)) {
				AdSpace.markReady(adSpace, true);

				AdSpace.initFlipper(adSpace);
				AdSpace.initLogo(adSpace);
				adSpace.setVisibility(View.VISIBLE);
				AdSpace.getFlipper(adSpace).setFlipAnimations();
				
				AdSpace.getFlipper(adSpace)
						.setLayoutParams(
								new RelativeLayout.LayoutParams(
										ViewGroup.LayoutParams.WRAP_CONTENT,
										ViewGroup.LayoutParams.WRAP_CONTENT));
				ViewGroup.LayoutParams layoutParams = adSpace.getLayoutParams();
				if (AdLoader.getInstance().isLandscape()) {
					layoutParams.width = adSpace.expandedSize[0];
					layoutParams.height = adSpace.expandedSize[1];
				} else {
					layoutParams.width = adSpace.collapsedSize[0];
					layoutParams.height = adSpace.collapsedSize[1];
				}
				adSpace.setLayoutParams(layoutParams);

				AdSpace.getFlipper(adSpace).startFlipping();
			}
			
			AdWebView dWebView = new AdWebView(adSpace, adData);
			
			AdSpace.getFlipper(adSpace).addView(dWebView,
					new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT,
							ViewGroup.LayoutParams.FILL_PARENT));
			
			if ((AdSpace.getTimer(adSpace) == null) && (AdConfig.refreshSeconds > 0)) {
				AdSpace.setTimer(adSpace , new Timer());

				if (AdConfig.timerMode == 1)
					AdSpace.getTimer(adSpace).scheduleAtFixedRate(
							new PushTimerTask(this), 30000L, (AdConfig.refreshSeconds * 1000));
			}
		}
	}
}
