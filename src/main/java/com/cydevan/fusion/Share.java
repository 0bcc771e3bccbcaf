package com.cydevan.fusion;

import android.app.Activity;
import android.content.Intent;

/**
 * The game's share call: Android's chooser for a text, whose close is reported back to the game
 * with the callback number the game gave.
 */
public class Share
{
	static native void onShareClosed(int callbackNumber);

	/**
	 * Can be called from any thread; the chooser starts on the UI thread. Throws
	 * IllegalStateException if no activity has been handed over.
	 */
	public static void share(final String text, final int callbackNumber)
	{
		final Activity activity = Globals.getActivity();
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				// The chooser's result comes back to the start with the callback number as
				// request code; the listener reports it and unregisters itself.
				Globals.registerActivityListener(new ShareCloseListener(callbackNumber));
				Intent send = new Intent(Intent.ACTION_SEND);
				send.setType("text/plain");
				send.putExtra(Intent.EXTRA_TEXT, text);
				// The callback number is the request code. A negative number gets no result back,
				// so onShareClosed would never come.
				activity.startActivityForResult(Intent.createChooser(send, null), callbackNumber);
			}
		});
	}
}
