/*
 * Runs Share against the real launcher activity under Robolectric, with a shadow replacing the
 * game's native onShareClosed that records each callback number; the test checks the chooser Share
 * starts and that only its own result is reported, and only once.
 */
package com.cydevan.fusion;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.cydevan.rcs.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShareTest.ShadowShare.class)
public class ShareTest
{
	@Implements(Share.class)
	public static class ShadowShare
	{
		/**
		 * Static, so it is cleared at the start of the test.
		 */
		public static final List<Integer> closed = new ArrayList<Integer>();

		@Implementation
		protected static void onShareClosed(int callbackNumber)
		{
			closed.add(callbackNumber);
		}
	}

	@Test
	public void shareStartsChooserAndReportsItsCloseOnce()
	{
		ShadowShare.closed.clear();
		// setup runs onCreate, so Globals holds this activity before Share asks for it.
		Activity activity = Robolectric.buildActivity(Application.class).setup().get();
		Share.share("Look at this", 42);
		shadowOf(Looper.getMainLooper()).idle();

		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(42, started.requestCode);
		assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
		Intent send = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Look at this", send.getStringExtra(Intent.EXTRA_TEXT));

		Intent other = new Intent("other");
		// A result under request code 41 must not reach the game.
		activity.startActivityForResult(other, 41);
		shadowOf(activity).receiveResult(other, Activity.RESULT_OK, null);
		assertTrue(ShadowShare.closed.isEmpty());

		// Robolectric delivers this under request code 42; the listener reports it and removes
		// itself, so the second round with code 42 adds nothing.
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		activity.startActivityForResult(started.intent, 42);
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		assertEquals("[42]", ShadowShare.closed.toString());
	}
}
