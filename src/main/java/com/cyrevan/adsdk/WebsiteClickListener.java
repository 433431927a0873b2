package com.cyrevan.adsdk;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyrevan.sdk.AdSpace;

public final class WebsiteClickListener implements View.OnClickListener {
	public WebsiteClickListener(AdSpace adSpace) {
	}

	public final void onClick(View view) {
		Uri uri = Uri.parse("http://www.adsdk.example/");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		view.getContext().startActivity(intent);
	}
}
