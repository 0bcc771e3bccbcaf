/*
 * UI-thread task for an MRAID custom-close request. It records whether the close button is drawn
 * transparent and where it sits, then shows it unless a delayed reveal is pending.
 */
package com.cydevan.rcs.ads;

class WebViewAd$MraidListener$5 implements Runnable {
    final WebViewAd$MraidListener mraidListener;
    final boolean useCustomClose;
    final int position;

    WebViewAd$MraidListener$5(WebViewAd$MraidListener mraidListener, boolean useCustomClose, int position) {
        this.mraidListener = mraidListener;
        this.useCustomClose = useCustomClose;
        this.position = position;
    }

    public void run() {
        this.mraidListener.ad.m_closeTransparent = this.useCustomClose;
        // A position of 0 keeps the current m_closePosition.
        if (this.position != 0) {
            this.mraidListener.ad.m_closePosition = this.position;
        }

        if (this.mraidListener.ad.m_rootView != null && this.mraidListener.ad.m_closeRunnable == null) {
            this.mraidListener.ad.showCloseButton(true);
        }

    }
}
