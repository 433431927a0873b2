package com.lannedor.star;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
	/**
	 * This is read when the test object is built, before MainUI's setup installs its crash
	 * handler. Restoring it after each test keeps that handler out of later tests in the same JVM.
	 */
	private final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();

	@After
	public void restoreHandler() {
		Thread.setDefaultUncaughtExceptionHandler(original);
	}

	private BugReportActivity crashAndReport() {
		MainUI main = Robolectric.buildActivity(MainUI.class).setup().get();
		// The handler is called directly instead of letting an exception escape, so the test
		// thread survives and only the handler's reaction is checked.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
				new IllegalStateException("boom in main"));
		Intent report = shadowOf(main).getNextStartedActivity();
		assertEquals(BugReportActivity.class.getName(), report.getComponent().getClassName());
		assertTrue(report.getStringExtra(BugReportActivity.STACKTRACE).contains("boom in main"));
		// The report screen is built from the captured intent, because Robolectric records the
		// start without launching it.
		return Robolectric.buildActivity(BugReportActivity.class, report).setup().get();
	}

	@Test
	public void sendMailsTheTraceThenReturnsToTheMenu() {
		BugReportActivity report = crashAndReport();
		assertTrue(((TextView) report.findViewById(R.id.report_text)).getText().toString()
				.contains("IllegalStateException: boom in main"));
		report.findViewById(R.id.send_report).performClick();
		// Robolectric hands back the most recently started first: MainUI, then the mail.
		assertEquals(MainUI.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());
		Intent mail = shadowOf(report).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("boom in main"));
		assertTrue(report.isFinishing());
	}

	@Test
	public void aReportWithoutATraceStillOpens() {
		// Without the STACKTRACE extra, the text still ends with the fixed closing line and two
		// newlines.
		BugReportActivity report = Robolectric.buildActivity(BugReportActivity.class).setup().get();
		assertTrue(((TextView) report.findViewById(R.id.report_text)).getText().toString().endsWith("感谢你的反馈\n\n"));
	}

	@Test
	public void cancelReturnsToTheMenu() {
		BugReportActivity report = crashAndReport();
		report.findViewById(R.id.cancel_report).performClick();
		assertEquals(MainUI.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());
		assertTrue(report.isFinishing());
	}
}
