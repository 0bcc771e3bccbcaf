/*
 * Listener for the ad's show animation. When the animation ends, a fullscreen ad with close
 * enabled and a positive interval schedules the close-button reveal on the root view.
 */
package com.cydevan.rcs.ads;

import android.view.animation.Animation;

class WebViewAd$1 implements Animation.AnimationListener {
    final WebViewAd ad;

    WebViewAd$1(WebViewAd ad) {
        this.ad = ad;
    }

    public void onAnimationEnd(Animation animation) {
        // Show the close button only after the configured delay
        if (this.ad.m_fullscreen && this.ad.m_closeEnabled && this.ad.m_closeInterval > 0) {
            // While m_closeRunnable is non-null, the back key cannot close a fullscreen ad and
            // custom-close requests leave the button hidden.
            this.ad.m_closeRunnable = new WebViewAd$1$1(this);

            this.ad.m_rootView.postDelayed(this.ad.m_closeRunnable, this.ad.m_closeInterval);
        }

        // Runs on every animation end, whether or not a delay was scheduled.
        this.ad.m_listener.onViewVisible();
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
