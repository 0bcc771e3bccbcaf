/*
 * Wraps a full-screen interstitial: load validates the config, configures the SDK, creates the
 * interstitial and requests an ad at once, and SDK callbacks are turned into listener events for
 * ready, shown, hidden and clicked. show asks the SDK to display it; hide does nothing.
 * m_adVisible records whether the ad is on screen and lets onResume report it hidden if no close
 * callback arrived.
 */
package com.cydevan.rcs.ads;

import android.util.Log;

import com.torroza.android.TorrozaAdManager;
import com.torroza.android.TorrozaInterstitial;
import com.cydevan.fusion.Globals;

import java.util.HashMap;

class TorrozaSdkInterstitial
	extends AdsSdkBase
	implements com.torroza.android.TorrozaInterstitialListener
{
	private static final String TAG = "TorrozaSdkInterstitial";
	/**
	 * True from onInterstitialDisplay until a completion, dismissal or onResume clears it.
	 */
	private boolean m_adVisible;
	private String m_zoneId;

	private TorrozaInterstitial m_interstitial;

	@Override
	void destroy()
	{
		if(m_interstitial != null)
		{
			m_interstitial.setListener(null);
			m_interstitial = null;
		}
	}

	@Override
	void hide()
	{
	}

	@Override
	void load(HashMap<String, String> config)
	{
		String appId = config.get("appId");
		m_zoneId = config.get("zoneId");

		// An invalid configuration answers not ready, as the banner does.
		if(appId == null || m_zoneId == null)
		{
			Log.e(TAG, "Invalid configuration");
			if(m_listener != null) m_listener.onAdReady(false);
			return;
		}

		String coppaString = config.get("coppaEnabled");
		boolean coppaEnabled = (coppaString != null && coppaString.equals("true"));
		TorrozaSdk.configureTorroza(appId, coppaEnabled);

		m_interstitial = new TorrozaInterstitial(m_zoneId, Globals.getActivity(), this);
		// The request goes out immediately; readiness arrives later through onInterstitialReceived
		// or onInterstitialFailedToReceive.
		m_interstitial.getNewAd(Globals.getActivity(), this);
	}

	public void onInterstitialClicked(TorrozaInterstitial nads) {
		if(m_listener != null) m_listener.onClick();
	}

	public void onInterstitialCompleted(TorrozaInterstitial nads) {
		m_adVisible = false;
		// Completion reports hidden with true, a dismissal with false.
		if(m_listener != null) m_listener.onAdHidden(true);
	}

	public void onInterstitialDismiss(TorrozaInterstitial nads) {
		m_adVisible = false;
		if(m_listener != null) m_listener.onAdHidden(false);
	}

	public void onInterstitialDisplay(TorrozaInterstitial nads) {
		m_adVisible = true;
		if(m_listener != null) m_listener.onAdShown();
	}

	public void onInterstitialFailedToReceive(TorrozaInterstitial nads) {
		if(m_listener != null) m_listener.onAdReady(false);
	}

	public void onInterstitialReceived(TorrozaInterstitial nads) {
		if(m_listener != null) m_listener.onAdReady(true);
	}

	public void onPause()
	{
		TorrozaAdManager.pauseTorrozaSDK();
	}

	public void onResume()
	{
		// an ad still marked visible when coming back to the foreground is reported as hidden
		if(m_adVisible && m_listener != null)
		{
			m_listener.onAdHidden(false);
		}
		// Cleared unconditionally so the hidden report happens at most once per display.
		m_adVisible = false;

		TorrozaAdManager.resumeTorrozaSDK();
	}

	@Override
	void poke()
	{
		// Unlike the banner, poke answers not ready.
		if(m_listener != null) m_listener.onAdReady(false);
	}

	@Override
	void show()
	{
		if(m_interstitial != null)
		{
			// With no interstitial built, show does nothing and reports nothing.
			m_interstitial.display();
		}
	}
}
