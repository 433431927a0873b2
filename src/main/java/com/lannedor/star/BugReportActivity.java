/*
 * Shows a crash report built from a stack trace passed in the launching intent, and lets the user
 * mail it or dismiss it. onCreate fills the scrolling text view and wires two buttons. Either
 * button finishes this screen and then opens MainUI through gohome.
 */
package com.lannedor.star;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

public class BugReportActivity extends Activity {
	/**
	 * Intent extra key under which the launching code must put the trace text; onCreate reads it
	 * back with this same key.
	 */
	static final String STACKTRACE = "fbreader.stacktrace";
	
	/**
	 * Any failure in the package lookup is swallowed, so the header and the mail subject then
	 * carry no version text.
	 */
	private String getVersionName() {
		String s = "";
		try {
			s = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (Exception e) {
		}
		return s;
	}
	/**
	 * Adds one labelled line per Build field after a leading blank line; Build.VERSION.SDK is the
	 * SDK level as a string.
	 */
	public String getphoneinfo(){
		String result="\n";
		result+="\n手机类型:"+Build.MODEL;
		result+="\n手机系统版本:"+Build.VERSION.SDK;
		result+="\n手机TYPE:"+Build.TYPE;
		result+="\n手机DEVICE:"+Build.DEVICE;
		result+="\n手机CPU_ABI:"+Build.CPU_ABI;
		result+="\n手机DISPLAY:"+Build.DISPLAY;
		return result;
	}
	
	@Override
	public void onCreate(final Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.bug_report_view);
		// A null extra can occur if the activity is started without a trace; it then reads as an
		// empty trace.
		final String extra = getIntent().getStringExtra(STACKTRACE);
		final String stackTrace = extra == null ? "" : extra;
		final TextView reportTextView = (TextView)findViewById(R.id.report_text);
		reportTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
		reportTextView.setClickable(false);
		reportTextView.setLongClickable(false);
		final String versionName = getVersionName();
		reportTextView.append(getString(R.string.app_name) + versionName + 
								" 信息反馈，感谢你的反馈\n\n");
		reportTextView.append(stackTrace);
		final String mtype=android.os.Build.MODEL; // 手机型号
		
		findViewById(R.id.send_report).setOnClickListener(
			new View.OnClickListener() {
				public void onClick(final View view) {
					Intent sendIntent = new Intent(Intent.ACTION_SEND);
					sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "bugreport@mail.example" });
					// The mail body carries the trace followed by the device lines, while the
					// screen shows only the header and the trace.
					sendIntent.putExtra(Intent.EXTRA_TEXT, stackTrace+getphoneinfo());
					sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + versionName + " exception report"+"来至:"+mtype);
					// The message/rfc822 type steers the chooser toward apps that handle mail.
					sendIntent.setType("message/rfc822");
					startActivity(sendIntent);
					finish();
					gohome();
				}
			}
		);
		findViewById(R.id.cancel_report).setOnClickListener(
			new View.OnClickListener() {
				public void onClick(final View view) {
					finish();
					gohome();
				}
			}
		);
	}
	
	private void gohome(){
		Intent intent=new Intent(BugReportActivity.this,MainUI.class);
		startActivity(intent);
	}
}
