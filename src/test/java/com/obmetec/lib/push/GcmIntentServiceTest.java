/*
 * Robolectric tests for the push path: a RECEIVE broadcast reaches the receiver, which starts
 * GcmIntentService while holding a wake lock. Each test then runs the service's onHandleIntent
 * itself and checks the notification with id 20, the count of calls to the game's native push
 * callback, and that the wake lock is released. ShadowHelper replaces Cocos2dxHelper's native
 * method with a counter, so no native library is needed.
 */
package com.obmetec.lib.push;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.cydevan.rcs.Application;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GcmIntentServiceTest.ShadowHelper.class)
public class GcmIntentServiceTest
{
	@Implements(Cocos2dxHelper.class)
	public static class ShadowHelper
	{
		static int pushes;

		@Implementation
		protected static void nativeOnReceivedBattlePush() { pushes++; }
	}

	final Context context = RuntimeEnvironment.getApplication();
	final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

	@Before
	public void start()
	{
		// The counter is static, so it is reset here to keep counts from leaking between tests.
		ShadowHelper.pushes = 0;
		// Sets up the Application activity before each test, so every push arrives while it is
		// started.
		Robolectric.buildActivity(Application.class).setup();
	}

	/** Sends a push as the push service does, and runs the service with what the receiver started. */
	void push(Intent message)
	{
		// This action is the one the receiver is sent by the push service, and the one that makes
		// it handle the intent.
		context.sendBroadcast(message.setAction("com.google.android.c2dm.intent.RECEIVE"));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
		// The lock must already be held here, taken by the receiver before it handed off to the
		// service.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		// create() alone does not deliver the intent, so onHandleIntent is called directly with
		// the same intent the receiver started.
		Robolectric.buildService(GcmIntentService.class, started).create().get().onHandleIntent(started);
	}

	@Test
	public void pushMessagePostsNotificationAndTellsTheRunningGame()
	{
		push(new Intent().putExtra("title", "T").putExtra("tickerText", "M"));

		Notification notification = shadowOf(manager).getNotification(20);
		assertEquals("T", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("M", notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(1, ShadowHelper.pushes);
		// The service releases the receiver's wake lock once it has handled the push.
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void emptyTitleGivesTheDefaultTitle()
	{
		// An empty title, not just a missing one, must fall back to R.string.push_title.
		push(new Intent().putExtra("title", "").putExtra("tickerText", "M"));
		assertEquals(context.getString(R.string.push_title),
				shadowOf(manager).getNotification(20).extras.getString(Notification.EXTRA_TITLE));
	}

	@Test
	public void deletedMessagesPostNothing()
	{
		// The message type comes from the "message_type" extra, so this push is not a plain
		// message: nothing is posted, the game is not told, yet the wake lock is still released.
		push(new Intent().putExtra("message_type", "deleted_messages").putExtra("title", "T"));
		assertEquals(0, shadowOf(manager).size());
		assertEquals(0, ShadowHelper.pushes);
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}
}
