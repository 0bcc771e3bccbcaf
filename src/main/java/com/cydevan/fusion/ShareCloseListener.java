/*
 * Waits for the activity result whose request code matches its callback number, then stops
 * listening and reports that share as closed.
 */
package com.cydevan.fusion;

import android.content.Intent;

final class ShareCloseListener implements IActivityListener
{
	final int callbackNumber;
	
	ShareCloseListener(int callbackNumber)
	{
		this.callbackNumber = callbackNumber;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if(callbackNumber == requestCode)
		{
			// Unregisters first, so any later result with this code is ignored.
			Globals.unregisterActivityListener(this);
			Share.onShareClosed(callbackNumber);
		}
	}
	
	public void onResume() { }
	public void onPause() { }
	public void onDestroy() { }
	public void onNewIntent(Intent intent) { }
}
