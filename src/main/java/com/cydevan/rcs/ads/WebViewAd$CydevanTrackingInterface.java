/*
 * Bridge exposed to page JavaScript. It forwards video requests to the ad and sends tracking
 * events straight to the ad listener.
 */
package com.cydevan.rcs.ads;

import android.webkit.JavascriptInterface;

class WebViewAd$CydevanTrackingInterface {
    final WebViewAd ad;

    WebViewAd$CydevanTrackingInterface(WebViewAd ad) {
        this.ad = ad;
    }

    @JavascriptInterface
    public void cydevanPlayVideo(String url, String videoId, String link, String linkId) {
        this.ad.playVideo(url, videoId, link, linkId);
    }

    @JavascriptInterface
    public void cydevanTrackEvent(String event, String id) {
        this.ad.m_listener.onCydevanTrackEvent(event, id);
    }
}
