/*
 * UI-thread task that runs a script in web views chosen by a bit mask. Bit 1 selects the main view
 * and bit 2 the expanded view, so BOTH_VIEWS (3) runs it in both, main first.
 */
package com.cydevan.rcs.ads;

class WebViewAd$MraidListener$6 implements Runnable {
    final WebViewAd$MraidListener mraidListener;
    final int targetViews;
    final String js;

    WebViewAd$MraidListener$6(WebViewAd$MraidListener mraidListener, int targetViews, String js) {
        this.mraidListener = mraidListener;
        this.targetViews = targetViews;
        this.js = js;
    }

    public void run() {
        if ((this.targetViews & WebViewAd$MraidListener.MAIN_VIEW) == WebViewAd$MraidListener.MAIN_VIEW) {
            this.mraidListener.ad.executeJavaScript(this.mraidListener.ad.m_webView, this.js);
        }

        if ((this.targetViews & WebViewAd$MraidListener.EXPANDED_VIEW) == WebViewAd$MraidListener.EXPANDED_VIEW) {
            this.mraidListener.ad.executeJavaScript(this.mraidListener.ad.m_expandedWebView, this.js);
        }

    }
}
