/*
 * Shows one promotional image button over a transparent full-screen activity, built from the
 * launching intent's extras, and reports its shown, clicked and closed events to native code
 * through a handle. onCreate measures the screen, picks an image resolution level and a height
 * correction factor. Each onResume then calls createAndShowPromoElement, which sizes and places
 * the button and starts a LoadImage download. When the image arrives, it plays the entry
 * animation, may schedule a PromoTimerTask to hide the button, and reports it as shown. The maps,
 * keyed by element name, tie these steps together; a click on the button or a touch elsewhere ends
 * in notifyPromoViewClosed.
 */
package com.cydevan.skynest.channel;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

public class ChannelPromoViewActivity extends Activity {
	private final static boolean 	ENABLE_LOGGING = true;
	/**
	 * Gap in pixels from the parent's edge; the layout margins and the slide animation offsets
	 * both use it.
	 */
	private static int BUTTON_MARGIN = 40;
	
	private Context mContext;
	/**
	 * Stays Medium unless onCreate picks High or Low; it decides which image URL extra is
	 * downloaded.
	 */
	private String mResolutionLevel = "Medium";
	private String mPackageName;
	/**
	 * Native listener handle; zero means there is nothing to notify, or the close was already
	 * reported, and every notify method then skips its native call.
	 */
	private long mHandle;
	/**
	 * Screen size in pixels, set in onCreate before any element is sized.
	 */
	private int mScreenWidth;
	private int mScreenHeight;
	/**
	 * Scales heights so the element keeps the shape it had on the reference screen: reference
	 * 720x1280 and screen 1080x2160 give (1080/720)*1280/2160 ≈ 0.889, so scale factors 0.5 and
	 * 0.1 give 540x192, the same 2.81 ratio as 360x128 on the reference screen.
	 */
	private float mRefinedHeightFactor;
	private Timer mPromoTimer;
	private TimerTask mPromoTimerTask;
	private Vector<String> mUIElementIds;	
	/**
	 * Maps filled per element name: its description, its downloaded full-size bitmap, its button
	 * and its hide timer.
	 */
	Map<String, ChannelPromoViewUIElement> mPromoUIElements;
	Map<String, Bitmap> mButtonBitmaps;
	Map<String, ImageButton> mImageButtons;
	Map<String, Timer> mElementTimers;
	/**
	 * Root view and content view; touches that the button does not handle reach its listener and
	 * close the view.
	 */
	RelativeLayout mTopRelativeLayout;
	
	/**
	 * Reads the element from the current intent's extras, so it depends on onCreate having set the
	 * screen size, the factor and the maps.
	 */
	private void createAndShowPromoElement()
    {
    	if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "createAndShowPromoElement");
    	Bundle bundle = getIntent().getExtras();
    	float durationInSeconds = bundle.getFloat("DurationInSeconds");
    	float scaleFactorX = bundle.getFloat("ScaleFactorX");
    	float scaleFactorY = bundle.getFloat("ScaleFactorY");
    	float scaleFactorPressedX = bundle.getFloat("ScaleFactorPressed_X");
    	float scaleFactorPressedY = bundle.getFloat("ScaleFactorPressed_Y");
    	String type = bundle.getString("Type");
    	String name = bundle.getString("Name");
    	String relativePosX = bundle.getString("Relative_posx");
    	String relativePosY = bundle.getString("Relative_posy");
    	String imageURL = "";
    	// A missing high or low URL falls back to the medium one; for example, High with an empty
    	// high URL uses the medium URL.
    	if(mResolutionLevel.equals("High") && !bundle.getString("ImageUrl_high").isEmpty()){
    		imageURL = bundle.getString("ImageUrl_high");
    	} else if(mResolutionLevel.equals("Low") && !bundle.getString("ImageUrl_low").isEmpty()) {
    		imageURL = bundle.getString("ImageUrl_low");
    	} else {
    		imageURL = bundle.getString("ImageUrl_medium");
    	}
    	if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "imageUrl=" + imageURL);
    	// A pause without a stop resumes with the element already made, so it is made only once.
    	if(!imageURL.isEmpty() && !mPromoUIElements.containsKey(name))
    	{
    		String animationType = bundle.getString("AnimationType");
    		String animationDirection = bundle.getString("AnimationFromDirection");
    		String actionUrl = bundle.getString("ActionForAndroid");
    		String redirectUrl = bundle.getString("ActionForRedirect");
    		// The handle is taken only when an element is first built.
    		mHandle = bundle.getLong("Handle");
    		LayoutParams layoutParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    		// Any horizontal value other than left or right centers the element; the vertical
    		// value below works the same way, and only edge-aligned sides get the margin.
    		if (relativePosX.equals("left")) {
    			layoutParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
    			layoutParam.leftMargin = BUTTON_MARGIN;
    		} else if (relativePosX.equals("right")) {
    			layoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
    			layoutParam.rightMargin = BUTTON_MARGIN;
    		} else {
    			layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
    		}
    		if (relativePosY.equals("top")) {
    			layoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
    			layoutParam.topMargin = BUTTON_MARGIN;
    		} else if (relativePosY.equals("bottom")) {
    			layoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE); 			
    			layoutParam.bottomMargin = BUTTON_MARGIN;
    		} else {
    			layoutParam.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
    		}
    		// Width scales with screen width; height scales with screen height and the refined
    		// factor, e.g. 1080 * 0.5 = 540 wide.
    		layoutParam.width = (int)(mScreenWidth * scaleFactorX);
    		layoutParam.height = (int)(mScreenHeight * scaleFactorY * mRefinedHeightFactor);
    		// The enlarged size shown during a long press, derived the same way as the normal
    		// size.
    		int pressedWidth = (int)(mScreenWidth * scaleFactorPressedX);
    		int pressedHeight = (int)(mScreenHeight * scaleFactorPressedY * mRefinedHeightFactor);
    		
    		if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "scaleFactorX=" + scaleFactorX + " scaleFactorY=" + scaleFactorY);
    		if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "layoutParam.width=" + layoutParam.width + " layoutParam.height=" + layoutParam.height);
    		final ChannelPromoViewUIElement element = new ChannelPromoViewUIElement(name,
    																				type,
    																				relativePosX,
    																				relativePosY,
    																				imageURL, 
    																				actionUrl,
    																				redirectUrl,
    																				animationType,
    																				animationDirection,
    																				durationInSeconds,
    																				scaleFactorX,
    																				scaleFactorY,
    																				scaleFactorPressedX,
    																				scaleFactorPressedY,
    																				layoutParam.width,
    																				layoutParam.height,
    																				pressedWidth,
    																				pressedHeight);
    		// Registered before the button is created, since the download's completion looks the
    		// element up by this name.
    		mPromoUIElements.put(name, element);
    		// The download starts here, so the button is added empty and receives its image later.
    		ImageButton imageButt = createImageButton(element);
    		if(imageButt != null){
    			imageButt.setLayoutParams(layoutParam);
    			imageButt.setBackgroundColor(Color.TRANSPARENT);
    			// The bitmap is already scaled to the exact button size, so CENTER shows it at
    			// that size with no further scaling.
    			imageButt.setScaleType(ImageView.ScaleType.CENTER);
    			mImageButtons.put(name, imageButt);
    			mTopRelativeLayout.addView(imageButt);    			
    		}    		
    	}   	
    }
    
	// Runs a fade animation to make a promo element enter or leave the screen
	final void createAndStartAlphaAnimation(final String name, boolean isStartShow)
	{
    	if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "createAndStartAlphaAnimation start");
		// Set up the animation
		Animation animation = null;
		// Both directions keep the final alpha through fill-after and last one second; only the
		// easing differs.
		if(isStartShow){
			animation = new AlphaAnimation(0, 1); // Change alpha from invisible to fully visible
			animation.setInterpolator(new AccelerateDecelerateInterpolator()); 
		} else {
			animation = new AlphaAnimation(1, 0);
			animation.setInterpolator(new DecelerateInterpolator());
		}
		animation.setFillAfter(true);
		animation.setDuration(1000); // duration - one second
		// The button must already exist under this name; the entry call comes from the download
		// completion and the exit call from the timer.
		mImageButtons.get(name).startAnimation(animation);
    	if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "createAndStartAlphaAnimation end");
	}
	
	// Runs a slide animation to make a promo element enter or leave the screen
	final void createAndStartTranslateAnimation(final String name, boolean isStartShow)
	{	
    	if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "createAndStartTranslateAnimation, name=" + name + " isStartShow=" + isStartShow);
    	if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "imagebutton top=" + mImageButtons.get(name).getTop() + " left= " + mImageButtons.get(name).getLeft());
    	if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "imagebutton width=" + mImageButtons.get(name).getWidth() + " height= " + mImageButtons.get(name).getHeight());
		// Positions use the root layout's size rather than the screen size, mirroring the layout
		// rules set in createAndShowPromoElement.
		int left = mTopRelativeLayout.getLeft();
		int top = mTopRelativeLayout.getTop();
		int width = mTopRelativeLayout.getWidth();
		int height = mTopRelativeLayout.getHeight();
		float scaleFactorX = mPromoUIElements.get(name).getScaleFactorX();
		float scaleFactorY = mPromoUIElements.get(name).getScaleFactorY();
		String relativePosX = mPromoUIElements.get(name).getRelativePosX();
		String relativePosY = mPromoUIElements.get(name).getRelativePosY();
		if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "createAndStartTranslateAnimation, relative_posx=" + relativePosX);
		if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "createAndStartTranslateAnimation, relative_posy=" + relativePosY);
		// Same formulas as the layout size, so the offsets match the button's real size.
		int elementWidth = (int)(scaleFactorX*mScreenWidth);
		int elementHeight = (int)(scaleFactorY*mScreenHeight*mRefinedHeightFactor);
		Point elementPosition = new Point(0, 0);
		if (relativePosX.equals("left")) {
			elementPosition.x = BUTTON_MARGIN;
		} else if (relativePosX.equals("right")) {
			elementPosition.x = width - BUTTON_MARGIN - elementWidth;
		} else {
			elementPosition.x = (width - elementWidth)/2;
		}
		if (relativePosY.equals("top")) {
			elementPosition.y = BUTTON_MARGIN;
		} else if (relativePosY.equals("bottom")) {
			elementPosition.y = height - BUTTON_MARGIN - elementHeight;
		} else {
			elementPosition.y = (height - elementHeight)/2;
		}
		if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "createAndStartTranslateAnimation, elementPosition.x=" + elementPosition.x);
		if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "createAndStartTranslateAnimation, elementPosition.y=" + elementPosition.y);
		if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "createAndStartTranslateAnimation, elementWidth=" + elementWidth);
		if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "createAndStartTranslateAnimation, elementHeight=" + elementHeight);
		// Set up the animation
		Animation animation = null;
		float fromXDelta = 0;
		float toXDelta = 0;
		float fromYDelta = 0;
		float toYDelta = 0;
		// Offsets are relative to the button's laid-out place: entry starts at the offset and ends
		// at zero, exit does the reverse. With height 192, from top moves by -384 and from bottom
		// by 2*192+40 = 424; an unknown direction leaves every delta at zero.
		String animDirection = mPromoUIElements.get(name).getAnimationDirection();
		if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "createAndStartTranslateAnimation, animDirection=" + animDirection);
		if(animDirection.equals("top")){
			if(isStartShow){
				fromYDelta = 0 - elementHeight*2;
			} else {
				toYDelta = 0 - elementHeight*2;
			}
		} else if(animDirection.equals("left")){
			if(isStartShow){
				fromXDelta = 0 - elementWidth*2;
			} else {
				toXDelta = 0 - elementWidth*2;
			}
		} else if(animDirection.equals("bottom")){
			if(isStartShow){
				fromYDelta = elementHeight*2 + BUTTON_MARGIN;
			} else {
				toYDelta = elementHeight*2 + BUTTON_MARGIN;
			}			
		} else if(animDirection.equals("right")){
			if(isStartShow){
				fromXDelta = elementWidth*2 + BUTTON_MARGIN;
			} else {
				toXDelta = elementWidth*2 + BUTTON_MARGIN;
			}
		}
		if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "createAndStartTranslateAnimation, fromXDelta=" + fromXDelta);
		if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "createAndStartTranslateAnimation, toXDelta=" + toXDelta);
		if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "createAndStartTranslateAnimation, fromYDelta=" + fromYDelta);
		if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "createAndStartTranslateAnimation, toYDelta=" + toYDelta);
		// ABSOLUTE makes the deltas plain pixel offsets.
		animation = new TranslateAnimation(
				Animation.ABSOLUTE, fromXDelta,
				Animation.ABSOLUTE, toXDelta,
				Animation.ABSOLUTE, fromYDelta,
				Animation.ABSOLUTE, toYDelta);
			animation.setDuration(1000);

		// Both cases keep the end state through fill-after, so an exit slide leaves the button
		// drawn at its offset place.
		if(isStartShow){
			animation.setFillAfter(true);
			animation.setInterpolator(new AccelerateDecelerateInterpolator());
		} else {
			animation.setFillAfter(true);
			animation.setInterpolator(new DecelerateInterpolator());
		}
		mImageButtons.get(name).startAnimation(animation);
	}
	
	/**
	 * Returns at once with an empty button; the image is set when LoadImage finishes.
	 */
	private ImageButton createImageButton(final ChannelPromoViewUIElement element) {
		ImageButton imageButt = new ImageButton(this);
	    LoadImage task = new LoadImage(this, element.getName(), element.getAnimationType(), 
	    								imageButt, element.getWidth(), element.getHeight());
		task.execute(element.getImageUrl());	
		imageButt.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	onDownloadButtClicked(v, element);
	        }
	    });
		
		// Enlarge the button to its pressed size on long press
		imageButt.setOnLongClickListener(new View.OnLongClickListener() {
	        public boolean onLongClick(View v) {
				Bitmap scaledBitmap = mButtonBitmaps.get(element.getName());
				// No image until its download has finished, so nothing to enlarge yet.
				if (scaledBitmap == null) return false;
				// Scaling starts from the stored full-size bitmap each time, so repeated presses
				// don't compound scaling loss.
				scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap, element.getWidthPressed(), element.getHeightPressed(), false);
				((ImageButton) v).setImageBitmap(scaledBitmap);
				ViewGroup.LayoutParams layoutParam = v.getLayoutParams();
				layoutParam.width = element.getWidthPressed();
				layoutParam.height = element.getHeightPressed();
				v.setLayoutParams(layoutParam);
				v.requestLayout();
	        	// Returning false leaves the long press unconsumed, so releasing afterwards still
	        	// delivers the click.
	        	return false;
	        }
		});
	    
		// Restore the normal size when the touch is released
		imageButt.setOnTouchListener(new View.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	        	// Only the release restores the normal size, again scaling from the stored
	        	// full-size bitmap.
	        	if(event.getAction() == MotionEvent.ACTION_UP) {	
					Bitmap scaledBitmap = mButtonBitmaps.get(element.getName());
					// No image until its download has finished, so nothing to restore yet.
					if (scaledBitmap == null) return false;
					scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap, element.getWidth(), element.getHeight(), false);
					((ImageButton) v).setImageBitmap(scaledBitmap);
					ViewGroup.LayoutParams layoutParam = v.getLayoutParams();
					layoutParam.width = element.getWidth();
					layoutParam.height = element.getHeight();
					v.setLayoutParams(layoutParam);
					v.requestLayout();
	        	}
	        	
	        	// Returning false lets the button's own click and long-click handling still run.
	        	return false;
	        }
	    });
		
		return imageButt;
	}
	
	private void notifyPromoViewClicked(String name, String url)
	{
		if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "notify promo view clicked");		
		// Skipped once the close has been reported, because notifyPromoViewClosed zeroes the
		// handle.
		if (mHandle != 0) {
			onPromoViewClicked(mHandle, name, url);
		}
	}
	
	final void notifyPromoViewClosed()
	{
    	if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "start notify promo view closed");
		// Zeroing the handle makes the close report happen at most once, even though a touch, a
		// click, a failed download and onDestroy can all reach here.
		if (mHandle != 0) {
			onPromoViewClosed(mHandle);
			mHandle = 0;
		}
		// Finishes on every call, whether or not a close was reported.
		finish();		
	}
	
	final void notifyPromoViewShown(String name)
	{
		if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "notify promo view shown");		
		if (mHandle != 0) {
			onPromoViewShown(mHandle, name);
		}
	}
	
	// JNI to C
	// Call this to notify that a promo has been clicked
	private native void onPromoViewClicked(long handle, String name, String url);

	// JNI to C
	// Call this to notify that a promo has been closed
	private native void onPromoViewClosed(long handle);
	
	// JNI to C
	// Call this to notify that a promo has been shown
	private native void onPromoViewShown(long handle, String name);
	
	/**
	 * Three cases: an empty action URL opens the redirect URL, if any; an action URL without "://"
	 * is treated as a package name for the store; anything else is opened as given. The URL
	 * actually used is reported.
	 */
	final void onDownloadButtClicked(View v, ChannelPromoViewUIElement element)
	{
    	if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "download button clicked");
		// Open the store page or a webpage in the browser
		String actionUrl = element.getActionUrl();
		if (element.getActionUrl().isEmpty()) {			
			String redirectUrl = element.getRedirectUrl();
			if (!redirectUrl.isEmpty()) {
		    	if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "open redirect url=" + redirectUrl);
				if (!redirectUrl.toLowerCase().contains("://")) {
					redirectUrl = "http://" + redirectUrl;
				}
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl));
				startActivity(intent);
				actionUrl = redirectUrl;
			} else {
				// With both URLs empty nothing is opened, and an empty URL is reported.
				actionUrl = redirectUrl;				
			}
		} else if(!element.getActionUrl().toLowerCase().contains("://")){
			String packageName = element.getActionUrl();
	    	try {
	    		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
	    		actionUrl = "market://details?id=" + packageName;
	    	} catch (ActivityNotFoundException anf)
			{
	    		try {
	    			startActivity(new Intent(Intent.ACTION_VIEW, 
                                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
	    			actionUrl = "https://play.google.com/store/apps/details?id=" + packageName;
	    		} catch (ActivityNotFoundException anf2)
	    		{
		    		startActivity(new Intent(Intent.ACTION_VIEW, 
                            Uri.parse("http://" + packageName)));
		    		actionUrl = "http://" + packageName;
	    		}
		    		
			}
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(element.getActionUrl()));
	    	startActivity(intent);
	    	actionUrl = element.getActionUrl();
		}
    	if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "action url opened"+ actionUrl);
		// Click must be reported before close, since closing zeroes the handle and would block the
		// click report.
		notifyPromoViewClicked(element.getName(), actionUrl);
		notifyPromoViewClosed();
	}
	
	/**
	 * Only measures and sets up state; the element itself is built in onResume, which always
	 * follows onCreate.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "onCreate");
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
    	int refScreenWidth = bundle.getInt("RefScreenWidth");
		int refScreenHeight = bundle.getInt("RefScreenHeight");
		mContext = this;
		mPackageName = mContext.getPackageName();
		mPromoUIElements = new HashMap<String, ChannelPromoViewUIElement>();
		mButtonBitmaps = new HashMap<String, Bitmap>();
		mImageButtons = new HashMap<String, ImageButton>();
		mElementTimers = new HashMap<String, Timer>();
		mTopRelativeLayout = new RelativeLayout(this);
		LayoutParams layoutParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mTopRelativeLayout.setLayoutParams(layoutParam);
		mTopRelativeLayout.setBackgroundColor(Color.TRANSPARENT);
		// Touching outside the promo element closes the view
		mTopRelativeLayout.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
            public boolean onTouch(View v, MotionEvent event) {
				// Only the first touch-down counts, and it closes the whole view.
				boolean consumed = false;
            	if(event.getAction() == MotionEvent.ACTION_DOWN)
            	{ 
            		notifyPromoViewClosed();
            		consumed = true;
        		}
                return consumed;
            }
		});
		setContentView(mTopRelativeLayout);

		Display display = ((android.app.Activity)mContext).getWindowManager().getDefaultDisplay();
		// Newer APIs fill a Point through getSize; older ones use the getWidth and getHeight
		// calls.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1)
		{
			Point size = new Point();
			display.getSize(size);
			mScreenWidth = size.x;
			mScreenHeight = size.y;
		}
		else {
			mScreenWidth = display.getWidth();
			mScreenHeight = display.getHeight();
		}
    	if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "Screen width=" + mScreenWidth + " Screen height=" + mScreenHeight);
	    
		// Select resolution level
	    if(mScreenWidth > 1900 || mScreenHeight > 1900){
	    	mResolutionLevel = "High";
	    } else if(mScreenWidth < 900 && mScreenHeight < 900){
	    	mResolutionLevel = "Low";
	    }
    	if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "mResolutionLevel=" + mResolutionLevel);
	    
	    // Calculate height factor to refine width/height proportion
    	mRefinedHeightFactor = ((float)mScreenWidth/refScreenWidth)*refScreenHeight/mScreenHeight;
    	if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "mRefinedHeightFactor=" + mRefinedHeightFactor);
	}

	@Override
	protected void onPause() {
		if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "onPause");
		super.onPause();
	}

	@Override
	protected void onResume() {
		if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "onResume");
		super.onResume();
		// Runs on every resume; the name check inside keeps an element from being built twice.
		createAndShowPromoElement();
	}
	
	@Override
	protected void onRestart() {
		if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "onRestart");
		super.onRestart();
		// Returning after being stopped closes the activity instead of showing it again.
		finish();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "onNewIntent");
		super.onNewIntent(intent);
		// Stores the new intent so the next onResume builds from its extras; an element with a new
		// name is added beside the old one.
		setIntent(intent);
	}

	@Override
	protected void onDestroy() {
		if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "onDestroy");
		super.onDestroy();
		// Cancels pending hide timers so no task runs against the destroyed activity, then reports
		// the close if it is still pending.
		for (Timer timer : mElementTimers.values()) {
			timer.cancel();
		}
		notifyPromoViewClosed();
	}
	
	/**
	 * Downloads the image off the UI thread, then applies it on the UI thread; it holds the
	 * activity and button directly and uses args[0] as the URL.
	 */
	public static class LoadImage extends AsyncTask<String, Void, Bitmap> {
		final ChannelPromoViewActivity activity;
		String mName;
		String mAnimationType;
		ImageButton mImageButt;
		int mWidth;
		int mHeight;
		
		public LoadImage(ChannelPromoViewActivity act, String name, String animationType, 
								ImageButton imageButt, int width, int height) {
			activity = act;
			mName = name;
			mAnimationType = animationType;
			mImageButt = imageButt;
			mWidth = width;
			mHeight = height;
		}     
		    	
    	@Override
		protected Bitmap doInBackground(String... args) {
    		InputStream inStream = null;
		   	URL url = null;
		    Bitmap bitmap = null;
		    HttpURLConnection conn = null;
			try {
		    	if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "LoadImage image url: " + args[0]);
		    	url = new URL(args[0]);
		    	conn = (HttpURLConnection) url.openConnection();
		    	// Reads time out after 10 seconds and connects after 15, so a stalled server ends
		    	// in a failure rather than a hang.
		    	conn.setReadTimeout(10000 /* milliseconds */);
			    conn.setConnectTimeout(15000 /* milliseconds */);
			    conn.setRequestMethod("GET");
			    conn.setDoInput(true);
			    // Starts the query
			    conn.connect();
			    // The response code is only logged; the body is decoded whatever the code, and
			    // data that cannot be decoded yields null.
			    int response = conn.getResponseCode();
			    if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "The response is: " + response);
			    inStream = conn.getInputStream();
			    bitmap = BitmapFactory.decodeStream(inStream);// convert it to a Bitmap
			} catch (IOException e) {
				if (e.getMessage() != null) {
					Log.e("ChannelPromoViewActivity", e.getMessage());
					e.printStackTrace();
				}
			} finally {
				if (conn != null) {
					conn.disconnect();
				}
			}
			return bitmap;
		}
			
    	@Override
		protected void onPostExecute(final Bitmap bitmap) {
			// A failed download leaves nothing to show, so the view closes.
			if (bitmap == null) {
				activity.notifyPromoViewClosed();
				return;
			}
			// The full-size bitmap is kept for the press handlers, while the button shows a copy
			// scaled to the normal size.
			activity.mButtonBitmaps.put(mName, bitmap);
			Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, mWidth, mHeight, false);
			mImageButt.setImageBitmap(scaledBitmap);
			// Any other animation type shows the button at once with no animation.
			if(mAnimationType.equals("slide")){
				activity.createAndStartTranslateAnimation(mName, true);
			} else if(mAnimationType.equals("fade")){
				activity.createAndStartAlphaAnimation(mName, true);
			}
	    	if(ENABLE_LOGGING) Log.d("ChannelPromoViewActivity", "image download complete");	
	    	
	    	// Start the timer that hides the element after its duration
	    	ChannelPromoViewUIElement element = activity.mPromoUIElements.get(mName);
	    	// E.g. 2.5 seconds gives 2500 ms; zero or less schedules nothing, so the button stays
	    	// until the view closes.
	    	final long durationInMillis = (long) (element.getDurationInSeconds() * 1000);
	    	if(durationInMillis > 0){
	    		// Each element gets its own timer, kept in the map so onDestroy can cancel it.
	    		Timer timer =  new Timer();
				activity.mElementTimers.put(mName, timer);
				timer.schedule(new PromoTimerTask(activity, mName), durationInMillis);
	    	}
	    	
	    	// Reported after the entry animation has started, and skipped once the close has been
	    	// reported.
	    	activity.notifyPromoViewShown(mName);
	    }    
	}
	
	/**
	 * Runs on the timer's thread and posts its work to the UI thread, since it touches views.
	 */
	static class PromoTimerTask extends TimerTask {
		final ChannelPromoViewActivity activity;
		String mName;
		
		public PromoTimerTask(ChannelPromoViewActivity act, String name) 
		{
			activity = act;
			mName = name;
		}
		
		@Override
		public void run() {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					String animationType = activity.mPromoUIElements.get(mName).getAnimationType();
					if(animationType.equals("slide")){
						activity.createAndStartTranslateAnimation(mName, false);
					} else if(animationType.equals("fade")){
						activity.createAndStartAlphaAnimation(mName, false);
					}
					// The button is removed as soon as the exit animation starts; the activity
					// itself stays open and no close is reported.
					activity.mTopRelativeLayout.removeView(activity.mImageButtons.get(mName));
				}
			});
		}
	} 
	
}
