/*
 * Bridges native code to an Android promo screen: createPromoView and addPromoElement pack layout,
 * scaling, animation, image-URL and action parameters into Intent extras and start
 * ChannelPromoViewActivity on the UI thread. createPromoView also registers this object for the
 * main activity's lifecycle callbacks and stores the native handle, so each later onPause of the
 * main activity reports back through the native onPromoViewCreated. destroy clears the handle,
 * after which onPause no longer calls into native code.
 */
package com.cydevan.skynest.channel;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.cydevan.fusion.Globals;
import com.cydevan.fusion.IActivityListener;

public class ChannelPromoViewWrapper implements IActivityListener {
	
	/**
	 * Compile-time constant, so if it is set to false the compiler can drop every Log.d branch
	 * guarded by it.
	 */
	private static final boolean ENABLE_LOGGING = true;
	
	/**
	 * Native-side handle stored by the last createPromoView; 0 means none, and onPause then skips
	 * the native callback.
	 */
	private long mHandle;
	
	/**
	 * Implemented in native code and called with the handle that createPromoView stored.
	 */
	private native void onPromoViewCreated(long handle);
	
	/**
	 * May be called off the UI thread: it stores the handle at once but defers building and
	 * starting the activity to runOnUiThread, so the activity may not exist yet when this returns.
	 * Every argument is final so the Runnable can capture it.
	 */
	void createPromoView(final int x, final int y, final int width, final int height, 
			final int refScreenWidth, final int refScreenHeight, final float durationInSeconds, final float scaleFactorX, 
			final float scaleFactorY, final float scaleFactorPressedX, 
			final float scaleFactorPressedY, final String type, final String name, 
			final String relativePosx, final String relativePosy, 
			final String imageUrlLow, final String imageUrlMedium, final String imageUrlHigh,
			final String animationType, final String animationFromDirection, 
			final String actionForAndroid, final String actionForRedirect,
			final long handle) {
		if (ENABLE_LOGGING)
			Log.d("ChannelPromoViewWrapper", "createPromoView...");
		
		// register to Android main activity
		Globals.registerActivityListener(this);
		
		this.mHandle = handle;
		
		Globals.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Activity activity = Globals.getActivity();
				Intent intent = new Intent(activity, ChannelPromoViewActivity.class);
				intent.putExtra("PositionX", x);
		    	intent.putExtra("PositionY", y);
		    	intent.putExtra("Width", width);
		    	intent.putExtra("Height", height);
		    	intent.putExtra("RefScreenWidth", refScreenWidth);
		    	intent.putExtra("RefScreenHeight", refScreenHeight);
		    	intent.putExtra("DurationInSeconds", durationInSeconds);
		    	intent.putExtra("ScaleFactorX", scaleFactorX);
		    	intent.putExtra("ScaleFactorY", scaleFactorY);
		    	intent.putExtra("ScaleFactorPressed_X", scaleFactorPressedX);
		    	intent.putExtra("ScaleFactorPressed_Y", scaleFactorPressedY);
		    	intent.putExtra("Type", type);
		    	intent.putExtra("Name", name);
		    	intent.putExtra("Relative_posx", relativePosx);
		    	intent.putExtra("Relative_posy", relativePosy);
		    	intent.putExtra("ImageUrl_low", imageUrlLow);
		    	intent.putExtra("ImageUrl_medium", imageUrlMedium);
		    	intent.putExtra("ImageUrl_high", imageUrlHigh);
		    	intent.putExtra("AnimationType", animationType);
		    	intent.putExtra("AnimationFromDirection", animationFromDirection);
		    	intent.putExtra("ActionForAndroid", actionForAndroid);
		    	intent.putExtra("ActionForRedirect", actionForRedirect);
		    	intent.putExtra("Handle", handle);
		    	activity.startActivity(intent);
			}
		});
	}

	/**
	 * Sends the same extras as createPromoView but neither registers a listener nor changes
	 * mHandle, so the onPause callback keeps using whatever handle createPromoView stored.
	 */
	void addPromoElement(final int x, final int y, final int width, final int height, 
			final int refScreenWidth, final int refScreenHeight, final float durationInSeconds, final float scaleFactorX, 
			final float scaleFactorY, final float scaleFactorPressedX, 
			final float scaleFactorPressedY, final String type, final String name, 
			final String relativePosx, final String relativePosy, 
			final String imageUrlLow, final String imageUrlMedium, final String imageUrlHigh,
			final String animationType, final String animationFromDirection, 
			final String actionForAndroid, final String actionForRedirect,
			final long handle) {
		if (ENABLE_LOGGING)
			Log.d("ChannelPromoViewWrapper", "addPromoElement...");
		
		Globals.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Activity activity = Globals.getActivity();
				Intent intent = new Intent(activity, ChannelPromoViewActivity.class);
				intent.putExtra("PositionX", x);
		    	intent.putExtra("PositionY", y);
		    	intent.putExtra("Width", width);
		    	intent.putExtra("Height", height);
		    	intent.putExtra("RefScreenWidth", refScreenWidth);
		    	intent.putExtra("RefScreenHeight", refScreenHeight);
		    	intent.putExtra("DurationInSeconds", durationInSeconds);
		    	intent.putExtra("ScaleFactorX", scaleFactorX);
		    	intent.putExtra("ScaleFactorY", scaleFactorY);
		    	intent.putExtra("ScaleFactorPressed_X", scaleFactorPressedX);
		    	intent.putExtra("ScaleFactorPressed_Y", scaleFactorPressedY);
		    	intent.putExtra("Type", type);
		    	intent.putExtra("Name", name);
		    	intent.putExtra("Relative_posx", relativePosx);
		    	intent.putExtra("Relative_posy", relativePosy);
		    	intent.putExtra("ImageUrl_low", imageUrlLow);
		    	intent.putExtra("ImageUrl_medium", imageUrlMedium);
		    	intent.putExtra("ImageUrl_high", imageUrlHigh);
		    	intent.putExtra("AnimationType", animationType);
		    	intent.putExtra("AnimationFromDirection", animationFromDirection);
		    	intent.putExtra("ActionForAndroid", actionForAndroid);
		    	intent.putExtra("ActionForRedirect", actionForRedirect);
		    	intent.putExtra("Handle", handle);
		    	// With FLAG_ACTIVITY_SINGLE_TOP, if ChannelPromoViewActivity is already at the top
		    	// of the task, Android delivers this intent to its onNewIntent instead of creating
		    	// a second instance.
		    	intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		    	activity.startActivity(intent);
			}
		});
	}

	/**
	 * Only clears the handle; the listener registration made by createPromoView stays in place, so
	 * lifecycle callbacks keep arriving but onPause ignores them.
	 */
	void destroy() {
		if (ENABLE_LOGGING)
			Log.d("ChannelPromoViewWrapper", "destroy");
		
		this.mHandle = 0;
	}
	
	/**
	 * The lifecycle hooks other than onPause are left empty; this wrapper only reacts to the main
	 * activity pausing.
	 */
	@Override
	public void onNewIntent(Intent intent) {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onPause() {
		if (ENABLE_LOGGING)
			Log.d("ChannelPromoViewWrapper", "main activity onPause()");
		
		// Starting ChannelPromoViewActivity over the main activity pauses it, so this is where
		// native code hears that the promo view came up; it also fires on any other pause while
		// the handle is nonzero.
		if (mHandle != 0)
			this.onPromoViewCreated(mHandle);
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onDestroy() {
	}
}
