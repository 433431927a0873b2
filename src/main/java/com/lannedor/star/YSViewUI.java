/*
 * Displays one HTML page from the assets folder ys/ in a WebView with zoom allowed and larger
 * text. The launching intent must carry extras with a "name" entry.
 */
package com.lannedor.star;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.aldaza.utils.Utils;

public class YSViewUI extends BugActivity {
	private String baseUrl="file:///android_asset/ys/";
	public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.ui_txt_reader); 
		 String indexitem=getIntent().getExtras().getString("name");
		 WebView wv = (WebView) findViewById(R.id.wv1);
	     WebSettings bs = wv.getSettings();	     
	     bs.setSupportZoom(true);
	     bs.setSupportMultipleWindows(false);
	     bs.setTextSize(WebSettings.TextSize.LARGER);	     
	     // The file name is the string that Utils.getMD5Str returns for that name, lowercased,
	     // with ".html" appended.
	     String url=baseUrl+Utils.getMD5Str(indexitem).toLowerCase()+".html"; 
	     wv.loadUrl(url);
	}
}
