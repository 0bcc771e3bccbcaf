/*
 * Shows an AdMob banner pinned to the top-right of the root view, sliding it down from above once
 * it loads and sliding it back up on hide. load only reads params and builds the hidden AdView,
 * then reports ready at once. The fetch itself happens in show, which attaches the view, arms a
 * ten-second timeout and requests an ad. onAdLoaded stops the timer and runs doShow, while a load
 * failure or the timeout reports onAdReady(false). Whether the view has a parent is the shown or
 * hidden state that show and hide test.
 */
package com.cydevan.rcs.ads;

import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.cydevan.fusion.Globals;

import java.util.HashMap;

class AdMobSdkBanner extends AdsSdkBase
{
    private static final int FETCH_TIMEOUT = 10000; // 10 Seconds
    private static final String TAG = "AdMobSdkBanner";
    /**
     * Created in show; stopTimer cancels the pending timeout and nulls it.
     */
    private Handler m_fetchTimer = null;
    AdView m_banner = null;
    private String m_pubId = null;
    private String m_zoneId = null;
    private boolean m_coppaEnabled = false;

    void doShow()
    {
        // The slide starts one ad height above the final spot, so the banner drops into place; the
        // height comes from the AdSize in pixels rather than from the view's own height.
        final int adHeight = m_banner.getAdSize().getHeightInPixels(Globals.getActivity());
        final TranslateAnimation translation = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, -adHeight,
                Animation.ABSOLUTE, 0);
        translation.setDuration(700);

        translation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation)
            {
            }
            public void onAnimationRepeat(Animation animation)
            {
            }
            public void onAnimationStart(Animation animation)
            {
                // The host is told the new size when the slide begins, using the view's current
                // width and the ad height computed above.
                if (m_listener != null)
                    m_listener.onAdSizeChanged(m_banner.getWidth(), adHeight);
            }
        });

        m_banner.setVisibility(View.VISIBLE);
        m_banner.startAnimation(translation);

        // onAdShown fires right away, not after the 700 ms slide finishes.
        if(m_listener != null)
        {
            m_listener.onAdShown();
        }
    }

    /**
     * Only load success or failure stops the fetch timer; a click that leaves the app is passed on
     * as onClick.
     */
    private void setupListener()
    {
        m_banner.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                Log.e(TAG, "failed to load AdMob banner. code: " + errorCode);
                // Cancelling first keeps the timeout from sending a second onAdReady(false) after
                // this one.
                stopTimer();
                if (m_listener != null)
                    m_listener.onAdReady(false);
            }

            @Override
            public void onAdLeftApplication()
            {
                if (m_listener != null)
                    m_listener.onClick();
            }

            @Override
            public void onAdLoaded()
            {
                stopTimer();
                doShow();
            }
        });
    }

    void stopTimer()
    {
        if(m_fetchTimer != null)
        {
            // The handler only ever holds the timeout runnable, so clearing everything cancels
            // just that.
            m_fetchTimer.removeCallbacksAndMessages(null);
            m_fetchTimer = null;
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    void destroy()
    {
        // After this m_banner is null, so show and hide do nothing until load runs again.
        stopTimer();
        if(m_banner != null)
        {
            Globals.getRootViewGroup().removeView(m_banner);
            // Clearing the listener keeps late SDK callbacks from reaching m_listener once the
            // view is torn down.
            m_banner.setAdListener(null);
            m_banner.setVisibility(View.GONE);
            m_banner.destroy();
            m_banner = null;
        }
    }

    @Override
    void hide()
    {
        // Does nothing unless the banner is currently attached, which means it was shown.
        if((m_banner != null) && (m_banner.getParent() != null))
        {
            TranslateAnimation translation = new TranslateAnimation(
                    Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, -m_banner.getHeight());
            translation.setDuration(700);
            translation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation anim)
                {
                }

                @Override
                public void onAnimationRepeat(Animation anim)
                {
                }

                @Override
                public void onAnimationEnd(Animation anim)
                {
                    // Removal is posted rather than done inside onAnimationEnd, so the view change
                    // runs after the animation callback has returned.
                    Handler mainHandler = new Handler();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run()
                        {
                            // destroy may run before the posted task, hence the null check.
                            if (m_banner != null)
                                Globals.getRootViewGroup().removeView(m_banner);
                            if (m_listener != null)
                                m_listener.onAdHidden(true);
                        }
                    });
                }
            });
            m_banner.startAnimation(translation);
        }
    }

    @Override
    void load(HashMap<String, String> params)
    {
        // This appId is later set as the ad unit id in show.
        m_pubId = params.get("appId");

        String zoneId = params.get("zoneId");

        String[] zones = null;
        if(zoneId != null)
            zones = zoneId.split("[\\s,]+");    //Separated with , or any whitespace
        else
            zones = new String[0];

        boolean wideAd = false;
        if(zones.length > 1)
        {
            m_zoneId = zones[0];
            wideAd = zones[1].equals("HD");
        }
        else if (zones.length > 0)
        {
            m_zoneId = zones[0];
            // With a single entry that entry is both zone and size flag, so zoneId "HD" makes
            // m_zoneId HD and also asks for a leaderboard.
            wideAd = m_zoneId.equals("HD");
        }

        if(m_pubId == null)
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
            // Only the exact string true enables COPPA; anything else, including a missing key,
            // leaves it off.
            m_coppaEnabled = (coppaEnabledString != null && coppaEnabledString.equals("true"));

            m_banner = new AdView(Globals.getActivity());
            // HD picks the wider leaderboard size; every other value gets the standard banner.
            AdSize adSize = (wideAd ? AdSize.LEADERBOARD : AdSize.BANNER);
            m_banner.setAdSize(adSize);
            this.setupListener();

            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

            m_banner.setLayoutParams(adParams);
            // Kept GONE until doShow, so attaching it in show puts nothing visible on screen
            // before an ad arrives.
            m_banner.setVisibility(View.GONE);

            // Use software rendering for the banner where layer types are supported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
               m_banner.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }


            if(m_listener != null)
            {
                // Ready is reported before any ad is fetched, since the fetch only starts in show.
                m_listener.onAdReady(true);
            }
        }
    }

    @Override
    public void onPause()
    {
        // Both lifecycle hooks do nothing before load or after destroy.
        if(m_banner != null)
        {
            m_banner.pause();
        }
    }

    @Override
    public void onResume()
    {
        if(m_banner != null)
        {
            m_banner.resume();
        }
    }

    @Override
    void poke()
    {
        if(m_listener != null)
        {
            // Reports ready whether or not a banner was built or loaded.
            m_listener.onAdReady(true);
        }
    }

    @Override
    void show()
    {
        // A null parent means not yet shown; a second call while attached does not request again.
        if((m_banner != null) && (m_banner.getParent() == null))
        {
            AdRequest adRequest = AdMobSdk.createRequest(m_zoneId, m_coppaEnabled);

            Globals.getRootViewGroup().addView(m_banner);

            // Start a timer for when the Ad request is timed-out.
            m_fetchTimer = new Handler();
            // The timeout only reports failure; the view stays attached and the load keeps
            // running, so a late onAdLoaded can still slide the banner in.
            m_fetchTimer.postDelayed(new Runnable() {
                                        public void run() {
                                            if(m_listener != null)
                                            {
                                                m_listener.onAdReady(false);
                                            }
                                        }
                                   }, FETCH_TIMEOUT);
            // The ad unit id has to be set before loadAd is called.
            m_banner.setAdUnitId(m_pubId);

            m_banner.loadAd(adRequest);
        }
    }
}
