package com.lannedor.star;

import android.app.Activity;
import android.os.Bundle;

public class BugActivity extends Activity {

	/**
	 * Installs the application's uncaught exception handler for this activity.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This replaces the process-wide default handler, so every thread is covered from the
		// first activity created after this one, not just this activity.
		Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandler(this));
	}
}
