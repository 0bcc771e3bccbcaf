/*
 * Wraps an AdMob full-screen interstitial whose fetch starts in load rather than in show. Each SDK
 * callback is passed on to m_listener: loaded or failed becomes onAdReady, opened becomes
 * onAdShown, closed becomes onAdHidden(true), and leaving the app becomes onClick. show only
 * displays an ad that has finished loading and otherwise reports onAdHidden(false) at once. poke
 * re-reports readiness from isLoaded.
 */
package com.cydevan.rcs.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.cydevan.fusion.Globals;

import java.util.HashMap;

class AdMobSdkInterstitial extends AdsSdkBase
{
    private static final String TAG = "AdMobSdkInterstitial";
    /**
     * Null before load, after a load without an appId and after destroy; show, poke and destroy
     * check for that.
     */
    private InterstitialAd m_interstitial = null;

    private void setupListener()
    {
        m_interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed()
            {
                if(m_listener != null)
                {
                    m_listener.onAdHidden(true);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                Log.e(TAG, "failed to load AdMob interstitial. code: " + errorCode);

                if(m_listener != null)
                {
                    m_listener.onAdReady(false);
                }
            }

            @Override
            public void onAdLeftApplication()
            {
                if(m_listener != null)
                {
                    m_listener.onClick();
                }
            }

            @Override
            public void onAdOpened()
            {
                if(m_listener != null)
                {
                    m_listener.onAdShown();
                }
            }

            @Override
            public void onAdLoaded()
            {
                if(m_listener != null)
                {
                    m_listener.onAdReady(true);
                }
            }
        });
    }

    @Override
    void destroy()
    {
        if(m_interstitial != null)
        {
            // Detaching the listener stops any later callbacks from reaching m_listener.
            m_interstitial.setAdListener(null);
            m_interstitial = null;
        }
    }

    /**
     * Left empty because closing arrives through onAdClosed instead.
     */
    @Override
    void hide()
    {
    }

    @Override
    void load(HashMap<String, String> params)
    {
        String pubId = params.get("appId");

        if(pubId == null)
        {
            Log.e(TAG, "Invalid appId");
            if(m_listener != null)
            {
                m_listener.onAdReady(false);
            }
        }
        else
        {
            String coppaEnabledString = params.get("coppaEnabled");

            m_interstitial = new InterstitialAd(Globals.getActivity());
            setupListener();
            m_interstitial.setAdUnitId(pubId);
            // The zone id only decides test-device tagging in createRequest; the appId serves as
            // the ad unit id.
            AdRequest adRequest = AdMobSdk.createRequest(params.get("zoneId"), coppaEnabledString != null && coppaEnabledString.equals("true"));
            m_interstitial.loadAd(adRequest);
        }
    }

    @Override
    void poke()
    {
        if(m_listener != null)
        {
            // False when nothing was created and also while the fetch is pending or after it
            // failed.
            boolean ready = (m_interstitial != null) && m_interstitial.isLoaded();
            m_listener.onAdReady(ready);
        }
    }

    @Override
    void show()
    {
        if((m_interstitial != null) && m_interstitial.isLoaded())
        {
            m_interstitial.show();
        }
        else
        {
            if(m_listener != null)
            {
                // Sending onAdHidden(false) gives the host an answer even when no ad could be
                // shown.
                m_listener.onAdHidden(false);
            }
        }
    }
}
