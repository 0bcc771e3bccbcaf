/*
 * UI-thread task for an MRAID close request; it hides the ad with hide(true) unless the root view
 * is already null.
 */
package com.cydevan.rcs.ads;

class WebViewAd$MraidListener$1 implements Runnable {
    final WebViewAd$MraidListener mraidListener;

    WebViewAd$MraidListener$1(WebViewAd$MraidListener mraidListener) {
        this.mraidListener = mraidListener;
    }

    public void run() {
        if (this.mraidListener.ad.m_rootView != null) {
            this.mraidListener.ad.hide(true);
        }

    }
}
