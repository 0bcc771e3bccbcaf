/*
 * Robolectric tests for the game activity and the listener hub in Globals. The first test sets up
 * Application, checks that Globals then holds it as the current activity with a RelativeLayout
 * root directly under the content view, and checks that pause, resume, activity results, new
 * intents and destroy reach a registered IActivityListener in order. The second test drives
 * Globals.onActivityResult directly to check duplicate registration and a listener removing itself
 * during dispatch.
 */
package com.cydevan.rcs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cydevan.fusion.GLThread;
import com.cydevan.fusion.Globals;
import com.cydevan.fusion.IActivityListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest
{
	/**
	 * Appends one string per callback, so a whole sequence can be compared through a single
	 * toString. When unregisterOnResult is set, it removes itself from Globals inside
	 * onActivityResult, before recording, to exercise removal in the middle of a dispatch.
	 */
	static class Recorder implements IActivityListener
	{
		final List<String> calls = new ArrayList<String>();
		boolean unregisterOnResult;

		public void onActivityResult(int requestCode, int resultCode, Intent data)
		{
			if (unregisterOnResult)
				Globals.unregisterActivityListener(this);
			calls.add("result " + requestCode + " " + resultCode);
		}
		public void onResume() { calls.add("resume"); }
		public void onPause() { calls.add("pause"); }
		public void onDestroy() { calls.add("destroy"); }
		public void onNewIntent(Intent intent)
		{
			// The thread name is recorded because the first test expects "GLThread" here, not the
			// test's own thread.
			calls.add("intent " + intent.getAction() + " on " + Thread.currentThread().getName());
		}
	}

	@Test
	public void startHandsOverActivityAndPassesLifecycleToListeners() throws Exception
	{
		ActivityController<Application> controller = Robolectric.buildActivity(Application.class).setup();
		Application activity = controller.get();
		assertSame(activity, Globals.getActivity());
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(Globals.getRootViewGroup() instanceof RelativeLayout);
		assertSame(content, Globals.getRootViewGroup().getParent());

		Recorder recorder = new Recorder();
		Globals.registerActivityListener(recorder);
		// The listener is registered after setup(), so only this pause and resume are recorded,
		// not the creation lifecycle.
		controller.pause().resume();
		Intent request = new Intent("pick");
		activity.startActivityForResult(request, 7);
		// RESULT_OK has the value -1, which is why the expected entry reads "result 7 -1".
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
		controller.newIntent(new Intent("news"));
		// The new-intent entry is expected on GLThread, so this call comes before the final checks
		// for that entry to be in the list.
		GLThread.drain();
		// No "stop" entry is expected, because Recorder has no stop callback.
		controller.pause().stop().destroy();
		// The listener list is static in Globals, so removing the recorder keeps it out of later
		// tests.
		Globals.unregisterActivityListener(recorder);

		assertEquals("[pause, resume, result 7 -1, intent news on GLThread, pause, destroy]",
				recorder.calls.toString());
	}

	@Test
	public void listenerUnregisteringItselfDoesNotStopTheNextOne()
	{
		Recorder first = new Recorder();
		first.unregisterOnResult = true;
		Recorder second = new Recorder();
		Globals.registerActivityListener(first);
		Globals.registerActivityListener(second);
		// The second registration must not double delivery: second is expected to record each
		// result once.
		Globals.registerActivityListener(second);

		// Trace: call 1 reaches first, which unregisters itself, and still reaches second. Call 2
		// reaches only second. After second is unregistered, call 3 reaches nobody.
		Globals.onActivityResult(1, 2, null);
		Globals.onActivityResult(3, 4, null);
		Globals.unregisterActivityListener(second);
		Globals.onActivityResult(5, 6, null);

		assertEquals("[result 1 2]", first.calls.toString());
		assertEquals("[result 1 2, result 3 4]", second.calls.toString());
	}
}
