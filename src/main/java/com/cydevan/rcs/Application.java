package com.cydevan.rcs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.cydevan.fusion.Globals;
import com.obmetec.lib.SWebView;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * The launcher activity: hands itself and its root view to Globals and passes its lifecycle calls
 * and results on to the registered listeners.
 */
public class Application extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		RelativeLayout root = new RelativeLayout(this);
		setContentView(root);
		// Must come before any bridge call, since getActivity throws until then. Views the bridges
		// add, such as the age gate, go into root.
		Globals.init(this, root);
		Cocos2dxHelper.init(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The listeners run after the activity's own handling.
		Globals.onResume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		Globals.onPause();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		Globals.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Every listener sees every result and picks out its own request code.
		Globals.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed()
	{
		// While the web overlay is up, the back key is its own and goes no further.
		if (SWebView.getInstance().isWebViewCreated())
		{
			SWebView.getInstance().onBackPressed();
			return;
		}
		super.onBackPressed();
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// Unlike the other calls, this one reaches the listeners on the GL thread, after anything
		// posted there earlier.
		Globals.runOnGLThread(new NewIntentRunnable(intent));
	}

	/**
	 * Passes a new intent on to Globals.onNewIntent when run.
	 */
	final class NewIntentRunnable implements Runnable {
		final Intent intent;
		NewIntentRunnable(Intent intent) {
			this.intent = intent;
		}
		@Override
		public void run() {
			Globals.onNewIntent(intent);
		}
	}
}
