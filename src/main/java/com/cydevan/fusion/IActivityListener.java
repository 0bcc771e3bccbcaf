package com.cydevan.fusion;

import android.content.Intent;

/**
 * Receives the main activity's lifecycle calls and results once registered with Globals.
 */
public interface IActivityListener
{
	/**
	 * Every registered listener gets every result, so each one must compare requestCode with its
	 * own.
	 */
	void onActivityResult(int requestCode, int resultCode, Intent data);
	void onResume();
	void onPause();
	void onDestroy();
	void onNewIntent(Intent intent);
}
