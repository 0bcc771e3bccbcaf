/*
 * UI-thread task that undoes an MRAID expand or resize. Afterwards it hides the close button and
 * tells the listener the view collapsed.
 */
package com.cydevan.rcs.ads;

import android.view.View;

class WebViewAd$MraidListener$2 implements Runnable {
    final WebViewAd$MraidListener mraidListener;

    WebViewAd$MraidListener$2(WebViewAd$MraidListener mraidListener) {
        this.mraidListener = mraidListener;
    }

    public void run() {
        if (this.mraidListener.ad.m_rootView != null) {
            // Only a URL expand creates m_expandedWebView, so its presence decides which undo path
            // runs.
            if (this.mraidListener.ad.m_expandedWebView != null) {
                this.mraidListener.ad.m_expandedWebView.setVisibility(View.GONE);
                this.mraidListener.ad.m_rootView.removeView(this.mraidListener.ad.m_expandedWebView);
                this.mraidListener.ad.m_expandedWebView.destroy();
                // Nulling it lets a later URL expand build a fresh view.
                this.mraidListener.ad.m_expandedWebView = null;
            } else {
                // Restores the main view to m_x, m_y, m_width and m_height and clears its dimmed
                // background, undoing a URL-less expand or a resize.
                this.mraidListener.ad.resizeMainView(this.mraidListener.ad.m_x, this.mraidListener.ad.m_y, this.mraidListener.ad.m_width, this.mraidListener.ad.m_height);
                this.mraidListener.ad.m_webView.setBackgroundColor(WebViewAd.TRANSPARENT_COLOR);
            }

            this.mraidListener.ad.showCloseButton(false);
            this.mraidListener.ad.m_listener.onViewCollapsed();
        }

    }
}
