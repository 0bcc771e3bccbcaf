package com.cydevan.fusion;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Test helper: waits until what was posted to the GL thread so far has run. */
public final class GLThread
{
	/**
	 * Posts run in order on one thread, so once the latch opens, everything posted earlier has
	 * run. The first call also starts that thread.
	 */
	public static void drain() throws InterruptedException
	{
		CountDownLatch latch = new CountDownLatch(1);
		Globals.runOnGLThread(latch::countDown);
		// The time limit makes a stuck GL thread fail the test instead of hanging it.
		if (!latch.await(10, TimeUnit.SECONDS))
			throw new AssertionError("GL thread did not run");
	}
}
