/*
 * Holds one element's settings in final fields filled once by the constructor and read back
 * through plain getters, so an element never changes after it is built.
 */
package com.cydevan.skynest.channel;

/**
 * One promo element as ChannelPromoViewActivity shows it: where it sits, what it shows and opens,
 * how it animates, how long it stays, and its normal and pressed sizes in pixels.
 */
public class ChannelPromoViewUIElement {
	private final String mName;
	/**
	 * Positions are kept as the strings given and are not parsed here.
	 */
	private final String mRelativePosX;
	private final String mRelativePosY;
	/**
	 * The image, action and redirect addresses stay strings; nothing here loads or opens them.
	 */
	private final String mImageUrl;
	private final String mActionUrl;
	private final String mRedirectUrl;
	private final String mAnimationType;
	private final String mAnimationDirection;
	/**
	 * A time span in seconds as a float, such as 0.5 for half a second.
	 */
	private final float mDurationInSeconds;
	private final float mScaleFactorX;
	private final float mScaleFactorY;
	private final int mWidth;
	private final int mHeight;
	/**
	 * Pressed sizes are stored as given, in pixels, not derived from the normal width and height.
	 */
	private final int mWidthPressed;
	private final int mHeightPressed;

	/**
	 * Values are stored as passed, with no check for null strings or for zero or negative sizes.
	 */
	public ChannelPromoViewUIElement(String name, String type, String relativePosX, String relativePosY,
			String imageUrl, String actionUrl, String redirectUrl, String animationType,
			String animationDirection, float durationInSeconds, float scaleFactorX, float scaleFactorY,
			float scaleFactorPressedX, float scaleFactorPressedY, int width, int height,
			int widthPressed, int heightPressed) {
		mName = name;
		mRelativePosX = relativePosX;
		mRelativePosY = relativePosY;
		mImageUrl = imageUrl;
		mActionUrl = actionUrl;
		mRedirectUrl = redirectUrl;
		mAnimationType = animationType;
		mAnimationDirection = animationDirection;
		mDurationInSeconds = durationInSeconds;
		mScaleFactorX = scaleFactorX;
		mScaleFactorY = scaleFactorY;
		mWidth = width;
		mHeight = height;
		mWidthPressed = widthPressed;
		mHeightPressed = heightPressed;
	}

	public String getName() { return mName; }
	public String getRelativePosX() { return mRelativePosX; }
	public String getRelativePosY() { return mRelativePosY; }
	public String getImageUrl() { return mImageUrl; }
	public String getActionUrl() { return mActionUrl; }
	public String getRedirectUrl() { return mRedirectUrl; }
	public String getAnimationType() { return mAnimationType; }
	public String getAnimationDirection() { return mAnimationDirection; }
	public float getDurationInSeconds() { return mDurationInSeconds; }
	public float getScaleFactorX() { return mScaleFactorX; }
	public float getScaleFactorY() { return mScaleFactorY; }
	public int getWidth() { return mWidth; }
	public int getHeight() { return mHeight; }
	public int getWidthPressed() { return mWidthPressed; }
	public int getHeightPressed() { return mHeightPressed; }
}
