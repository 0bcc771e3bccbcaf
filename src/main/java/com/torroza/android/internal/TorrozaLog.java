/*
 * Routes all SDK logging to Android's log under one tag. Verbose, debug and info output needs
 * logDisabled set to false plus its level flag; warnings, errors and exceptions are always written
 * and also handed to LogCollector, warnings at level 2 and errors at 3. Tagged calls and untagged
 * debug and info calls pass through formatMessage, which keeps a per-thread id in a ThreadLocal.
 */
package com.torroza.android.internal;

import android.util.Log;

public class TorrozaLog {

	/**
	 * A Boolean so that null counts as disabled until it is explicitly set to false.
	 */
	public static Boolean logDisabled = null;
	public static boolean debugEnabled = true;
	public static boolean infoEnabled = true;
	public static boolean includeThreadName = false;

	private static ThreadLocal<String> threadLogId = new ThreadLocal<String>();

	public static void startWorker() {
		try {
			Thread t = new LogThread();
			t.start();
		} catch (Exception ex) {
			// ignore
		}
	}

	public static void logVerbose(String msg) {
		if (logDisabled == null || logDisabled) {
			return;
		}

		if (debugEnabled) {
			// Written as given, without tag or thread id.
			Log.v("TorrozaSDK", msg);
		}
	}

	public static void logVerboseTagged(String tag, String msg) {
		if (logDisabled == null || logDisabled)
			return;
		if (debugEnabled) {
			Log.v("TorrozaSDK", "[" + tag + "] " + msg);
		}
	}

	public static void logException(String tag, String msg, Throwable e) {
		msg = formatMessage(tag, msg);
		Log.e("TorrozaSDK", msg, e);
		LogCollector.add(3, msg);
	}

	public static void clearThreadId() {
		// The next formatMessage call on this thread generates a fresh id.
		threadLogId.set(null);
	}

	public static void logDebug(String msg) {
		if (logDisabled == null || logDisabled)
			return;
		if (debugEnabled) {
			Log.d("TorrozaSDK", formatMessage(null, msg));
		}
	}

	public static void logDebugTagged(String tag, String msg) {
		if (logDisabled == null || logDisabled)
			return;
		if (debugEnabled) {
			Log.d("TorrozaSDK", formatMessage(tag, msg));
		}
	}

	public static void logInfo(String msg) {
		if (logDisabled == null || logDisabled)
			return;
		if (infoEnabled) {
			Log.i("TorrozaSDK", formatMessage(null, msg));
		}
	}

	public static void logInfoTagged(String tag, String msg) {
		if (logDisabled == null || logDisabled)
			return;
		if (infoEnabled) {
			Log.i("TorrozaSDK", formatMessage(tag, msg));
		}
	}

	public static void logWarning(String msg) {
		// Bypasses formatMessage, so no thread id is attached or assigned.
		Log.w("TorrozaSDK", msg);
		LogCollector.add(2, msg);
	}

	public static void logWarningTagged(String tag, String msg) {
		msg = formatMessage(tag, msg);
		Log.w("TorrozaSDK", msg);
		LogCollector.add(2, msg);
	}

	public static void logError(String msg) {
		Log.e("TorrozaSDK", msg);
		LogCollector.add(3, msg);
	}

	public static void logErrorTagged(String tag, String msg) {
		msg = formatMessage(tag, msg);
		Log.e("TorrozaSDK", msg);
		LogCollector.add(3, msg);
	}

	private static String formatMessage(String tag, String msg) {
		String tid = threadLogId.get();
		if (tid == null) {
			// Lazily assigned from the clock: 1700000012345 % 10000 gives "2345", kept for this
			// thread until cleared or replaced.
			tid = "" + (System.currentTimeMillis() % 10000);
			threadLogId.set(tid);
		}

		// Untagged messages come back unchanged, though the thread id is still assigned. A tagged
		// one looks like "[Net:main] [2345] text" when includeThreadName is on.
		if (tag != null) {
			StringBuilder sb = new StringBuilder();
			if (tag != null) {
				sb.append("[").append(tag);

				if (includeThreadName)
					sb.append(":").append(Thread.currentThread().getName());

				sb.append("] ");
			}
			if (tid != null) {
				sb.append("[").append(tid).append("] ");
			}

			sb.append(msg);
			msg = sb.toString();
		}

		return msg;
	}

	public static void setThreadId(String id) {
		threadLogId.set(id);
	}
}
