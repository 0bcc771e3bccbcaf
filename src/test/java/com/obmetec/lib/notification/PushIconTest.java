/*
 * Robolectric tests for PushIcon's alarm broadcast: each sends an "alarm" intent carrying a
 * message and a type, runs the main looper so the receiver finishes, then checks the posted
 * notification and the FightAlarm preferences. The type picks the preference keys, so type 2 reads
 * alarm2 and repeat2.
 */
package com.obmetec.lib.notification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushIconTest
{
	final Context context = RuntimeEnvironment.getApplication();
	final SharedPreferences alarms = context.getSharedPreferences("FightAlarm", Context.MODE_PRIVATE);

	/**
	 * Names PushIcon by class so the broadcast reaches it directly. Robolectric delivers
	 * broadcasts on the main looper, so without the idle the receiver would not yet have run when
	 * the assertions read its results.
	 */
	void alarm(String message, int type)
	{
		context.sendBroadcast(new Intent("alarm").setClassName(context, PushIcon.class.getName())
				.putExtra("message", message).putExtra("type", type));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void alarmPostsNotificationOpeningTheStartAndClearsOneShotAlarm() throws Exception
	{
		// commit, not apply, so the value is stored before the receiver reads it.
		alarms.edit().putInt("alarm2", 7).commit();
		alarm("Hi", 2);

		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// 20 is the notification id the receiver posts under.
		Notification notification = shadowOf(manager).getNotification(20);
		assertEquals(context.getString(R.string.push_title), notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Hi", notification.extras.getString(Notification.EXTRA_TEXT));
		Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals("com.cydevan.rcs.Application", opens.getComponent().getClassName());
		// With no repeat2 set, the alarm counts as one-shot and its stored 7 is reset to 0.
		assertEquals(0, alarms.getInt("alarm2", -1));
		// Passes when the notification has a channel, or when the app targets an SDK below 26,
		// where channels are not required.
		assertTrue("shown on Android 8+", notification.getChannelId() != null
				|| context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).targetSdkVersion < 26);
	}

	@Test
	public void repeatingAlarmKeepsItsValue()
	{
		// With repeat3 true, the receiver must leave the stored 7 alone.
		alarms.edit().putInt("alarm3", 7).putBoolean("repeat3", true).commit();
		alarm("Again", 3);
		assertEquals(7, alarms.getInt("alarm3", -1));
	}
}
