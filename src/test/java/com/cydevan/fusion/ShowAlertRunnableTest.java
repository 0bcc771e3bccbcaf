/*
 * Drives ShowAlertRunnable.showAlert under Robolectric with dialog 11, listener 22 and type 3, and
 * replaces the native onAlertResult with a shadow that records its arguments and the thread name.
 * Each test clicks or dismisses the alert, runs the main looper, then drains the GL thread so the
 * result has arrived before it checks both the value and that it ran on GLThread.
 */
package com.cydevan.fusion;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.cydevan.rcs.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShowAlertRunnableTest.ShadowResult.class)
public class ShowAlertRunnableTest
{
	@Implements(ShowAlertResultRunnable.class)
	public static class ShadowResult
	{
		/**
		 * Static and shared by both tests, so start clears it.
		 */
		public static final List<String> received = new ArrayList<String>();

		@Implementation
		protected void onAlertResult(long dialog, long listener, int type, int result)
		{
			received.add(dialog + " " + listener + " " + type + " " + result + " on " + Thread.currentThread().getName());
		}
	}

	@Before
	public void start()
	{
		ShadowResult.received.clear();
		// The activity must exist first, since the bridges take it from Globals.
		Robolectric.buildActivity(Application.class).setup();
	}

	static AlertDialog show(String button1, String button2, String button3)
	{
		ShowAlertRunnable.showAlert(11L, 22L, 3, "Title", "Message", button1, button2, button3);
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	@Test
	public void clickedButtonReachesTheGameOnDismiss() throws Exception
	{
		AlertDialog alert = show("Yes", "Later", "No");
		assertTrue(alert.isShowing());
		assertEquals("Yes", alert.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		assertEquals("Later", alert.getButton(DialogInterface.BUTTON_NEUTRAL).getText());
		// The three labels map to the positive, neutral and negative buttons in the order given.
		assertEquals("No", alert.getButton(DialogInterface.BUTTON_NEGATIVE).getText());

		alert.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		GLThread.drain();

		assertFalse(alert.isShowing());
		// The neutral click gives result 1.
		assertEquals("[11 22 3 1 on GLThread]", ShadowResult.received.toString());
	}

	@Test
	public void dismissWithoutClickGivesMinusOneAndNullLabelLeavesButtonOut() throws Exception
	{
		// A null second label: its neutral button is gone while the others show.
		AlertDialog alert = show("Yes", null, "No");
		assertEquals(View.GONE, alert.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
		assertEquals(View.VISIBLE, alert.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

		alert.dismiss();
		shadowOf(Looper.getMainLooper()).idle();
		GLThread.drain();

		// Dismissing with no button pressed gives -1.
		assertEquals("[11 22 3 -1 on GLThread]", ShadowResult.received.toString());
	}
}
