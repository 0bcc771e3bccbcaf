/*
 * Wraps a full-screen interstitial ad. load checks the zone, runs the shared configure, creates an
 * instance and starts loading. The SDK callbacks are passed to m_listener: loaded, failed and
 * expired go to onAdReady, shown goes to onAdShown, closed goes to onAdHidden(true), and a failed
 * show goes to onAdHidden(false). hide does nothing, so a close is reported only through onClosed.
 */
package com.cydevan.rcs.ads;

import android.util.Log;

import com.millennialmedia.InterstitialAd;
import com.millennialmedia.InterstitialAd.InterstitialErrorStatus;
import com.millennialmedia.InterstitialAd.InterstitialListener;
import com.millennialmedia.MMException;
import com.cydevan.fusion.Globals;

import java.util.HashMap;

class MillennialMediaSdkInterstitial extends AdsSdkBase implements InterstitialListener {
    private static final String TAG = "MillennialMediaSdkInterstitial";

    /**
     * This is null before the first load and after destroy.
     */
    private InterstitialAd m_interstitial;

    @Override
    void destroy() {
        // Clearing the listener stops callbacks from a released ad.
        if (m_interstitial != null) {
            m_interstitial.setListener(null);
            m_interstitial = null;
        }
    }

    @Override
    void hide() {
    }

    @Override
    void load(HashMap<String, String> params) {
        String appId = params.get("appId");
        // Unlike the banner, the whole zoneId string is used, with no splitting and no HD flag.
        String zoneId = params.get("zoneId");
        if (zoneId == null) {
            Log.e(TAG, "Invalid configuration");
            if (m_listener != null)
                m_listener.onAdReady(false);
            return;
        }

        String coppaEnabledStr = params.get("coppaEnabled");
        // Only the exact string "true" turns COPPA on.
        boolean coppaEnabled = coppaEnabledStr != null && coppaEnabledStr.equals("true");

        MillennialMediaSdk.configure(appId, coppaEnabled);

        try {
            // Every load creates a new instance and registers this object as its listener.
            m_interstitial = InterstitialAd.createInstance(zoneId);
            m_interstitial.setListener(this);
            // Load the ad.
            m_interstitial.load(Globals.getActivity(), null);
        } catch (MMException e) {
            // A creation or load error is logged and reported as not ready.
            Log.e(TAG, "Failed create interstitial: " + e.toString());
            if (m_listener != null)
                m_listener.onAdReady(false);
        }
    }

    @Override
    public void onAdLeftApplication(InterstitialAd ad) {
    }

    @Override
    public void onClicked(InterstitialAd ad) {
        if (m_listener != null)
            m_listener.onClick();
    }

    @Override
    public void onClosed(InterstitialAd ad) {
        if (m_listener != null)
            m_listener.onAdHidden(true);
    }

    @Override
    public void onExpired(InterstitialAd ad) {
        // An expired ad counts as not ready, so a later poke should find isReady false.
        if (m_listener != null)
            m_listener.onAdReady(false);
    }

    @Override
    public void onLoadFailed(InterstitialAd ad, InterstitialErrorStatus status) {
        // A null status is logged as an empty message.
        String error = status != null ? status.toString() : "";
        Log.e(TAG, "onLoadFailed: " + error);
        if (m_listener != null)
            m_listener.onAdReady(false);
    }

    @Override
    public void onLoaded(InterstitialAd ad) {
        if (m_listener != null)
            m_listener.onAdReady(true);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onShowFailed(InterstitialAd ad, InterstitialErrorStatus status) {
        String error = status != null ? status.toString() : "";
        Log.e(TAG, "onShowFailed: " + error);
        // A failed show is reported as a hide that did not succeed.
        if (m_listener != null)
            m_listener.onAdHidden(false);
    }

    @Override
    public void onShown(InterstitialAd ad) {
        if (m_listener != null)
            m_listener.onAdShown();
    }

    @Override
    void poke() {
        // Readiness comes from the SDK each time rather than from a stored flag, so expiry is
        // reflected. It is false when there is no instance.
        boolean ready = false;
        if (m_interstitial != null)
            ready = m_interstitial.isReady();
        if (m_listener != null)
            m_listener.onAdReady(ready);
    }

    @Override
    void show() {
        // With no instance, show does nothing and sends no callback.
        if (m_interstitial != null) {
            try {
                // Show the ad in immersive mode.
                InterstitialAd.DisplayOptions options = new InterstitialAd.DisplayOptions().setImmersive(true);

                m_interstitial.show(Globals.getActivity(), options);
            } catch (MMException e) {
                // If show throws, the error is logged and reported as onAdHidden(false), the same
                // as onShowFailed.
                Log.e(TAG, "Failed to display ad: " + e.toString());
                if (m_listener != null)
                    m_listener.onAdHidden(false);
            }
        }
    }
}
