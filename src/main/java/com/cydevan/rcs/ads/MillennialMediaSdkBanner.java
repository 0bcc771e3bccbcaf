/*
 * Shows an inline ad as a banner pinned to the top-right corner of the root view group. load reads
 * the zone settings, runs the shared configure, releases any earlier banner and requests a new ad
 * into a fresh RelativeLayout. Request results arrive through the InlineListener callbacks and are
 * passed to m_listener as onAdReady. show and hide attach and detach that layout with a 700 ms
 * slide, and whether it has a parent is the shown state. Both do nothing until load has created a
 * banner.
 */
package com.cydevan.rcs.ads;

import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.millennialmedia.InlineAd;
import com.millennialmedia.InlineAd.InlineErrorStatus;
import com.millennialmedia.InlineAd.InlineListener;
import com.millennialmedia.MMException;
import com.cydevan.fusion.Globals;

import java.util.HashMap;

class MillennialMediaSdkBanner extends AdsSdkBase implements InlineListener {
    private static final String TAG = "MillennialMediaSdkBanner";

    private static final int HD_BANNER_WIDTH = 728;
    private static final int HD_BANNER_HEIGHT = 90;
    private static final int SD_BANNER_WIDTH = 320;
    private static final int SD_BANNER_HEIGHT = 50;

    private String m_zoneId;
    private Handler m_configureWatchdog;
    private int m_bannerHeight;
    /**
     * This is the container the ad renders into. load creates a new one each time, destroy sets it
     * to null, and it is in the root view only while shown.
     */
    RelativeLayout m_bannerView;
    InlineAd m_banner;
    /**
     * A successful request sets this and destroy clears it, so poke reports false until the next
     * success.
     */
    private boolean m_isAdLoaded;

    @Override
    void destroy() {
        m_isAdLoaded = false;
        if (m_banner != null) {
            Globals.getRootViewGroup().removeView(m_bannerView);
            m_bannerView.setVisibility(View.GONE);
            m_bannerView = null;
            m_banner.setListener(null);
            m_banner = null;
        }
    }

    @Override
    void hide() {
        // A container with a parent is on screen. Hiding one without a parent does nothing, so
        // onAdHidden is not sent a second time.
        if (m_banner != null && m_bannerView.getParent() != null) {
            // The view slides up by its own height, from its place to just above the top edge.
            final TranslateAnimation hideAd = new TranslateAnimation(0, 0, 0, -m_bannerView.getHeight());
            hideAd.setDuration(700);
            hideAd.setAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    (new Handler()).post(new Runnable() {
                        @Override
                        public void run() {
                            // destroy may have run during the slide, and in that case it has
                            // already removed the view.
                            if (m_banner != null) {
                                Globals.getRootViewGroup().removeView(m_bannerView);
                            }
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            m_bannerView.startAnimation(hideAd);

            // The hidden event is sent when the slide starts, not when the view is removed.
            if (m_listener != null)
                m_listener.onAdHidden(true);
        }
    }

    @Override
    void load(HashMap<String, String> params) {
        String appId = params.get("appId");
        String [] tokens;
        // zoneId holds tokens split on whitespace or commas. "123, HD" gives ["123","HD"], which
        // selects HD with zone 123. "123" alone gives SD.
        String zoneIds = params.get("zoneId");
        if (zoneIds != null)
            tokens = zoneIds.split("[\\s,]+");
        else
            tokens = new String[0];
        if (tokens.length > 0)
            m_zoneId = tokens[0];
        boolean shouldUseHDAds = tokens.length > 1 && tokens[1].equals("HD");
        // With no zone, load reports not ready and returns before the SDK is touched.
        if (m_zoneId == null) {
            Log.e(TAG, "Invalid configuration");
            if (m_listener != null)
                m_listener.onAdReady(false);
            return;
        }

        String coppaEnabledStr = params.get("coppaEnabled");
        // Only the exact string "true" turns COPPA on. Any other value or a missing key leaves it
        // off.
        boolean coppaEnabled = coppaEnabledStr != null && coppaEnabledStr.equals("true");

        MillennialMediaSdk.configure(appId, coppaEnabled);

        // A banner from an earlier load is released first, so its view does not stay attached.
        destroy();

        // Sizes in dp are multiplied by screen density to get pixels. At density 2.0, SD gives
        // 640×100 px. At density 1.5, HD gives 1092×135 px.
        m_bannerHeight = Math.round((shouldUseHDAds ? HD_BANNER_HEIGHT : SD_BANNER_HEIGHT) * Globals.getActivity().getResources().getDisplayMetrics().density);
        final int bannerWidthPx = Math.round((shouldUseHDAds ? HD_BANNER_WIDTH : SD_BANNER_WIDTH) * Globals.getActivity().getResources().getDisplayMetrics().density);
        m_bannerView = new RelativeLayout(Globals.getActivity());
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(bannerWidthPx, m_bannerHeight);
        lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        m_bannerView.setLayoutParams(lp1);

        // Software layers only exist on API 11 and above, so the call is skipped on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            m_bannerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        try {
            m_banner = InlineAd.createInstance(m_zoneId, m_bannerView);
            m_banner.setListener(this);
            m_banner.setRefreshInterval(0); // Disable auto-refresh
            // The requested ad size matches the container: HD asks for LEADERBOARD (728×90),
            // otherwise BANNER (320×50).
            InlineAd.AdSize adSize = shouldUseHDAds ? InlineAd.AdSize.LEADERBOARD : InlineAd.AdSize.BANNER;
            InlineAd.InlineAdMetadata inlineMetadata = new InlineAd.InlineAdMetadata().setAdSize(adSize);
            // Request the ad.
            m_banner.request(inlineMetadata);
        } catch (MMException e) {
            // If creating or requesting the ad throws, the listener is told the ad is not ready.
            if (m_listener != null)
                m_listener.onAdReady(false);
        }
    }

    @Override
    public void onAdLeftApplication(InlineAd ad) {
    }

    @Override
    public void onClicked(InlineAd ad) {
        if (m_listener != null)
            m_listener.onClick();
    }

    @Override
    public void onCollapsed(InlineAd ad) {
    }

    @Override
    public void onExpanded(InlineAd ad) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onRequestFailed(InlineAd ad, InlineErrorStatus status) {
        if (m_listener != null)
            m_listener.onAdReady(false);
    }

    @Override
    public void onRequestSucceeded(InlineAd ad) {
        // The flag is stored so poke can report it again later.
        m_isAdLoaded = true;
        if (m_listener != null)
            m_listener.onAdReady(true);
    }

    @Override
    public void onResize(InlineAd ad, int width, int height) {
    }

    @Override
    public void onResized(InlineAd ad, int width, int height, boolean toOriginalSize) {
    }

    @Override
    public void onResume() {
    }

    @Override
    void poke() {
        // poke sends the current ready state again without making a new request.
        if (m_listener != null)
            m_listener.onAdReady(m_isAdLoaded);
    }

    @Override
    void show() {
        // This needs a loaded banner that is not already attached, so a repeated show does
        // nothing.
        if (m_banner != null && m_bannerView.getParent() == null) {
            // The view starts one banner height above its final place and slides down into it.
            final TranslateAnimation showAd = new TranslateAnimation(0, 0, -m_bannerHeight, 0);
            showAd.setDuration(700);
            showAd.setAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (m_listener != null) {
                        // The size is reported when the animation starts, which is after the
                        // addView call below.
                        m_listener.onAdSizeChanged(m_bannerView.getWidth(), m_bannerView.getHeight());
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            Globals.getRootViewGroup().addView(m_bannerView);
            m_bannerView.startAnimation(showAd);
            // onAdShown is sent right after the animation starts, not when it ends.
            if (m_listener != null)
                m_listener.onAdShown();
        }
    }
}
