/*
 * Delayed task that shows the ad's close button and then clears m_closeRunnable, which marks the
 * close delay as over.
 */
package com.cydevan.rcs.ads;

class WebViewAd$1$1 implements Runnable {
    final WebViewAd$1 listener;

    WebViewAd$1$1(WebViewAd$1 listener) {
        this.listener = listener;
    }

    public void run() {
        this.listener.ad.showCloseButton(true);
        this.listener.ad.m_closeRunnable = null;
    }
}
