/*
 * Receives MRAID commands for a WebViewAd and turns them into ad actions. Commands that change
 * views wrap their work in a Runnable passed to runOnUIThread, while open and playVideo call the
 * ad directly. The mask constants pick target web views for execJS.
 */
package com.cydevan.rcs.ads;

class WebViewAd$MraidListener {
    private static final String TAG = "MraidListener";
    final WebViewAd ad;
    static final int MAIN_VIEW = 1;
    static final int EXPANDED_VIEW = 2;
    static final int BOTH_VIEWS = 3;

    WebViewAd$MraidListener(WebViewAd ad) {
        this.ad = ad;
    }

    /**
     * Limits value to [min, max]; when max is below min, min wins, e.g. clamp(5, 10, 3) gives 10.
     */
    final int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    void close() {
        this.ad.runOnUIThread(new WebViewAd$MraidListener$1(this));
    }

    void execJS(String js, int targetViews) {
        this.ad.runOnUIThread(new WebViewAd$MraidListener$6(this, targetViews, js));
    }

    void expand(String url) {
        this.ad.runOnUIThread(new WebViewAd$MraidListener$3(this, url));
    }

    void open(String url) {
        this.ad.openExternalUrl(url);
    }

    void playVideo(String url) {
        // Empty video id, link and link id give an MRAID video whose player has linkDisabled set
        // to true.
        this.ad.playVideo(url, "", "", "");
    }

    void resize(int x, int y, int width, int height, boolean allowOffscreen) {
        this.ad.runOnUIThread(new WebViewAd$MraidListener$4(this, x, y, width, height, allowOffscreen));
    }

    void shrink() {
        this.ad.runOnUIThread(new WebViewAd$MraidListener$2(this));
    }

    void useCustomClose(boolean useCustomClose, int position) {
        this.ad.runOnUIThread(new WebViewAd$MraidListener$5(this, useCustomClose, position));
    }
}
