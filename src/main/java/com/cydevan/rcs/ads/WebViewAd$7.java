/*
 * Click listener that closes the ad through handleClose on any click of its view.
 */
package com.cydevan.rcs.ads;

import android.view.View;

class WebViewAd$7 implements View.OnClickListener {
    final WebViewAd ad;

    WebViewAd$7(WebViewAd ad) {
        this.ad = ad;
    }

    public void onClick(View view) {
        this.ad.handleClose();
    }
}
