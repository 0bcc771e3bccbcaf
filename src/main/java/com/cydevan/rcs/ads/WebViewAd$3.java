/*
 * Animation listener whose end marks the ad as no longer visible through
 * onVisibilityChanged(false); start and repeat are ignored.
 */
package com.cydevan.rcs.ads;

import android.view.animation.Animation;

class WebViewAd$3 implements Animation.AnimationListener {
    final WebViewAd ad;

    WebViewAd$3(WebViewAd ad) {
        this.ad = ad;
    }

    public void onAnimationEnd(Animation animation) {
        this.ad.onVisibilityChanged(false);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
