/*
 * Forwards web view size changes to the MRAID controller, converting edges to a size; e.g. left 10
 * and right 110 give width 100.
 */
package com.cydevan.rcs.ads;

class WebViewAd$10 implements AdsWebView$OnSizeChangedListener {
    final WebViewAd ad;

    WebViewAd$10(WebViewAd ad) {
        this.ad = ad;
    }

    public void onSizeChanged(int left, int top, int right, int bottom) {
        if (this.ad.m_mraidController != null) {
            this.ad.m_mraidController.onPositionChanged(left, top, right - left, bottom - top);
        }

    }
}
