/*
 * Manages a banner ad view that is attached to the app's root view group, pinned to the top-right,
 * and slid down from above once an ad arrives. load reads the config, configures the SDK, builds
 * the view with a pixel size derived from fixed dp sizes, and reports readiness. show attaches the
 * view and arms a watchdog that reports not-ready unless onReceiveAd or onFailedToReceiveAd
 * cancels it first. hide slides the view up and detaches it, and destroy tears it down. load must
 * run before show or hide, since both need m_banner.
 */
package com.cydevan.rcs.ads;

import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.torroza.android.TorrozaAdManager;
import com.torroza.android.TorrozaAdView;
import com.cydevan.fusion.Globals;

import java.util.HashMap;

class TorrozaSdkBanner
	extends AdsSdkBase
	implements com.torroza.android.TorrozaAdViewListener
{
	private static final String TAG = "TorrozaSdkBanner";
	private static final int SD_BANNER_WIDTH = 320;
	private static final int SD_BANNER_HEIGHT = 50;
	private static final int HD_BANNER_WIDTH = 728;
	private static final int HD_BANNER_HEIGHT = 90;
	/**
	 * Milliseconds, because it is passed to postDelayed.
	 */
	private static final int WATCHDOG_TIMEOUT = 5000;

	private String m_zoneId;
	/**
	 * Pixel height computed in load, used by doShow as the slide-in start offset.
	 */
	private int m_bannerHeight;
	/**
	 * Non-null only while a watchdog is pending, from show until an ad arrives, fails, or hide or
	 * destroy runs.
	 */
	private Handler m_configureWatchdog;

	TorrozaAdView m_banner;

	/**
	 * Called only from onReceiveAd while the banner is attached, so the slide always starts from a
	 * visible parent.
	 */
	private void doShow()
	{
		// slide in
		TranslateAnimation anim = new TranslateAnimation(0, 0, -m_bannerHeight, 0);
		anim.setDuration(700);
		anim.setAnimationListener(new Animation.AnimationListener()
		{
			public void onAnimationEnd(Animation animation) { }
			public void onAnimationRepeat(Animation animation) { }
			public void onAnimationStart(Animation animation)
			{
				if(m_listener != null)
				{
					// animation starts. report the ad size
					m_listener.onAdSizeChanged(m_banner.getWidth(), m_banner.getHeight()); 
				}
			}
		});
		m_banner.startAnimation(anim);

		// onAdShown fires as soon as the animation is started, before the size report from
		// onAnimationStart.
		if(m_listener != null) m_listener.onAdShown();	
	}

	private void stopWatchdog()
	{
		if(m_configureWatchdog != null)
		{
			// The null token clears every pending callback on this handler, including the watchdog
			// runnable.
			m_configureWatchdog.removeCallbacksAndMessages(null);
			m_configureWatchdog = null;
		}
	}

	@Override
	void destroy()
	{
		if(m_banner != null)
		{
			stopWatchdog();

			Globals.getRootViewGroup().removeView(m_banner);
			// Clearing the listener keeps late SDK callbacks away from a banner whose reference is
			// about to be dropped.
			m_banner.setListener(null);
			m_banner.setVisibility(View.GONE);
			m_banner = null;
		}
	}

	@Override
	void hide()
	{
		// The parent check makes a second hide, or a hide before show, a no-op.
		if(m_banner != null && m_banner.getParent() != null)
		{
			// A pending watchdog would report a banner that is going away.
			stopWatchdog();

			// slide out.
			TranslateAnimation anim = new TranslateAnimation(0, 0, 0, -m_banner.getHeight());
			anim.setDuration(700);
			anim.setAnimationListener(new Animation.AnimationListener()
			{
				public void onAnimationEnd(Animation animation)
				{
					// remove the view once the animation has finished
					(new Handler()).post(new Runnable()
					{
						public void run()
						{
							// The check covers destroy having nulled m_banner before this posted
							// runnable runs.
							if(m_banner != null)
							{
								Globals.getRootViewGroup().removeView(m_banner);
							}
						}
					});
				}
				public void onAnimationRepeat(Animation animation) { }
				public void onAnimationStart(Animation animation) { }
			});
			m_banner.startAnimation(anim);

			// Reported immediately, while the slide-out is still running.
			if(m_listener != null) m_listener.onAdHidden(true);
		}
	}

	@Override
	void load(HashMap<String, String> config)
	{
		String appId = config.get("appId");
		String zoneString = config.get("zoneId");

		// Splits on any run of spaces or commas, so "1234, HD" gives ["1234", "HD"].
		String tokens[] = (zoneString != null) ? zoneString.split("[\\s,]+") : new String[0];
		if(tokens.length > 0) m_zoneId = tokens[0];

		// Only an exact, case-sensitive "HD" selects 728x90; any other second token keeps 320x50.
		boolean isHD = (tokens.length > 1) ? tokens[1].equals("HD") : false;

		if(appId == null || m_zoneId == null)
		{
			Log.e(TAG, "Invalid configuration");
			if(m_listener != null) m_listener.onAdReady(false);
			return;
		}

		String coppaString = config.get("coppaEnabled");
		boolean coppaEnabled = (coppaString != null && coppaString.equals("true"));
		TorrozaSdk.configureTorroza(appId, coppaEnabled);

		// dp times display density, rounded: 50 dp at density 1.5 gives 75 px, 90 dp at density 2
		// gives 180 px.
		m_bannerHeight = Math.round((isHD ? HD_BANNER_HEIGHT : SD_BANNER_HEIGHT) * Globals.getActivity().getResources().getDisplayMetrics().density);
		int bannerWidth = Math.round((isHD ? HD_BANNER_WIDTH : SD_BANNER_WIDTH) * Globals.getActivity().getResources().getDisplayMetrics().density);
		m_banner = new TorrozaAdView(m_zoneId, Globals.getActivity());
		m_banner.setRefreshInterval(0);
		m_banner.setListener(this);
		m_banner.setGravity(Gravity.RIGHT | Gravity.TOP);

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(bannerWidth, m_bannerHeight);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		m_banner.setLayoutParams(lp);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			m_banner.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		// Ready is reported once the view exists, before any ad is fetched; ad arrival later
		// drives doShow.
		if(m_listener != null) m_listener.onAdReady(true);
	}

	public void onDismissScreen(final TorrozaAdView view)
	{
	}

	public void onFailedToReceiveAd(TorrozaAdView view)
	{
		// Cancelling first keeps the watchdog from reporting failure a second time.
		stopWatchdog();
		if(m_listener != null) m_listener.onAdReady(false);
	}

	public void onPause()
	{
		TorrozaAdManager.pauseTorrozaSDK();
	}

	public void onPresentScreen(final TorrozaAdView view)
	{
	}

	public void onReceiveAd(TorrozaAdView view)
	{
		stopWatchdog();
		// An ad that arrives after hide() has detached the banner is not shown.
		if(m_banner != null && m_banner.getParent() != null) doShow();
	}

	public void onResize(TorrozaAdView view, int width, int height)
	{
	}

	public void onResizeClosed(TorrozaAdView view)
	{
	}

	public void onResume()
	{
		TorrozaAdManager.resumeTorrozaSDK();
	}

	@Override
	void poke()
	{
		if(m_listener != null) m_listener.onAdReady(true);
	}

	@Override
	void show()
	{
		// Only when built and detached, so repeated show calls neither add the view twice nor arm
		// a second watchdog.
		if(m_banner != null && m_banner.getParent() == null)
		{
			Globals.getRootViewGroup().addView(m_banner);

			// report failure if no ad arrives within the timeout
			m_configureWatchdog = new Handler();
			m_configureWatchdog.postDelayed(new Runnable()
			{
				public void run()
				{
					if(m_listener != null) m_listener.onAdReady(false);
				}
			}, WATCHDOG_TIMEOUT);
		}
	}
}
