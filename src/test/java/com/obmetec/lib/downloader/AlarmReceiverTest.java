/*
 * Sends a broadcast to AlarmReceiver and checks which service it starts. When no main expansion
 * file exists, it starts DataDownloader. Run here, that service stops itself and leaves the
 * licensing-refused status in DownloaderService's status preferences. When the expected main .obb
 * file exists, the broadcast starts nothing.
 */
package com.obmetec.lib.downloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest
{
	final Application context = RuntimeEnvironment.getApplication();

	Intent wake()
	{
		// The explicit class name routes the broadcast to AlarmReceiver. Idling the main looper
		// delivers it.
		context.sendBroadcast(new Intent("alarm").setClassName(context, AlarmReceiver.class.getName()));
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(context).getNextStartedService();
	}

	@Test
	public void missingExpansionFileStartsDownloaderWhichEndsRefused() throws Exception
	{
		Intent started = wake();
		assertEquals(DataDownloader.class.getName(), started.getComponent().getClassName());

		DataDownloader service = Robolectric.buildService(DataDownloader.class, started).create().startCommand(0, 1).get();
		// Polls up to 500 times at 10 ms for the service to stop itself.
		for (int i = 0; i < 500 && !shadowOf(service).isStoppedBySelf(); i++)
			Thread.sleep(10);

		assertTrue(shadowOf(service).isStoppedBySelf());
		assertEquals(DownloaderService.STATUS_LICENSING_REFUSED, context.getSharedPreferences(
				DownloaderService.STATUS_PREFERENCES, Context.MODE_PRIVATE).getString(DownloaderService.STATUS, null));
		// Ending refused must not start any further service.
		assertNull(shadowOf(context).getNextStartedService());
	}

	@Test
	public void presentExpansionFileStartsNothing() throws Exception
	{
		int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		File obbDir = new File(Environment.getExternalStorageDirectory(), "Android/obb/" + context.getPackageName());
		obbDir.mkdirs();
		// The file is named main.<versionCode>.<package>.obb. For example, version 3 of package p
		// gives main.3.p.obb.
		assertTrue(new File(obbDir, "main." + versionCode + "." + context.getPackageName() + ".obb").createNewFile());

		assertNull(wake());
	}
}
