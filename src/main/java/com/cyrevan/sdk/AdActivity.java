package com.cyrevan.sdk;

import android.app.Activity;

/**
 * The SDK's activity; its manifest entry carries the publisher's keycode meta-data
 * "com.cyrevan.sdk.keycode" that AdSpace reads.
 */
public class AdActivity extends Activity {
}
