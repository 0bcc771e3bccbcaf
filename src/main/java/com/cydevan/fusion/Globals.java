package com.cydevan.fusion;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * What the bridges share: the running activity and its root view group as the start hands them
 * over, the thread that stands for the engine's GL thread, and the activity listeners.
 */
public final class Globals
{
	/**
	 * Set only by init; until then getActivity throws rather than return null.
	 */
	private static Activity sActivity;
	/**
	 * Null until init, and returned unchecked, so callers before onCreate get null.
	 */
	private static ViewGroup sRootViewGroup;
	/**
	 * Made on the first runOnGLThread call. Every later post goes to the same thread, named
	 * "GLThread", and runs in posting order.
	 */
	private static Handler sGLHandler;
	private static final List<IActivityListener> sListeners = new ArrayList<IActivityListener>();

	private Globals() { }

	/**
	 * A second call replaces both values, so the bridges then use the newer activity.
	 */
	public static void init(Activity activity, ViewGroup rootViewGroup)
	{
		sActivity = activity;
		sRootViewGroup = rootViewGroup;
	}

	public static Activity getActivity()
	{
		if (sActivity == null)
			throw new IllegalStateException("No activity has been handed over");
		return sActivity;
	}

	public static ViewGroup getRootViewGroup()
	{
		return sRootViewGroup;
	}

	/**
	 * Synchronized so two first calls cannot start two threads. Posts run one at a time, in the
	 * order they were made.
	 */
	public static synchronized void runOnGLThread(Runnable runnable)
	{
		if (sGLHandler == null)
		{
			HandlerThread thread = new HandlerThread("GLThread");
			thread.start();
			sGLHandler = new Handler(thread.getLooper());
		}
		sGLHandler.post(runnable);
	}

	public static void registerActivityListener(IActivityListener listener)
	{
		synchronized (sListeners)
		{
			// Adding the same listener twice keeps one entry, so it still gets each call once.
			if (!sListeners.contains(listener))
				sListeners.add(listener);
		}
	}

	public static void unregisterActivityListener(IActivityListener listener)
	{
		synchronized (sListeners)
		{
			sListeners.remove(listener);
		}
	}

	// A listener may unregister itself while it is called, so each call goes over a copy.
	private static List<IActivityListener> listeners()
	{
		synchronized (sListeners)
		{
			return new ArrayList<IActivityListener>(sListeners);
		}
	}

	/**
	 * Listeners are called in registration order.
	 */
	public static void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		for (IActivityListener listener : listeners())
			listener.onActivityResult(requestCode, resultCode, data);
	}

	public static void onResume()
	{
		for (IActivityListener listener : listeners())
			listener.onResume();
	}

	public static void onPause()
	{
		for (IActivityListener listener : listeners())
			listener.onPause();
	}

	public static void onDestroy()
	{
		for (IActivityListener listener : listeners())
			listener.onDestroy();
	}

	public static void onNewIntent(Intent intent)
	{
		for (IActivityListener listener : listeners())
			listener.onNewIntent(intent);
	}
}
