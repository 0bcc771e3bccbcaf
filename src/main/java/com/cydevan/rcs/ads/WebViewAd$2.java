/*
 * Runnable that closes the ad through handleClose when run.
 */
package com.cydevan.rcs.ads;

class WebViewAd$2 implements Runnable {
    final WebViewAd ad;

    WebViewAd$2(WebViewAd ad) {
        this.ad = ad;
    }

    public void run() {
        this.ad.handleClose();
    }
}
