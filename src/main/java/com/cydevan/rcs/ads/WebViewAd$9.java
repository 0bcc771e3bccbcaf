/*
 * Size listener that reports positions offset by m_webViewFrame's left and top, e.g. frame left 20
 * plus left 5 gives x 25, then passes width and height.
 */
package com.cydevan.rcs.ads;

class WebViewAd$9 implements AdsWebView$OnSizeChangedListener {
    final WebViewAd ad;

    WebViewAd$9(WebViewAd ad) {
        this.ad = ad;
    }

    public void onSizeChanged(int left, int top, int right, int bottom) {
        if (this.ad.m_mraidController != null) {
            this.ad.m_mraidController.onPositionChanged(this.ad.m_webViewFrame.getLeft() + left, this.ad.m_webViewFrame.getTop() + top, right - left, bottom - top);
        }

    }
}
