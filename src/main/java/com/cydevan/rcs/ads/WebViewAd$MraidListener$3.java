/*
 * UI-thread task for an MRAID expand request. With a URL and no expanded view yet, it builds a
 * second web view that fills the root, injects the MRAID script and loads the URL. With a null
 * URL, the main view itself stretches to the full root. The listener is told the view expanded in
 * every case where the root exists, even when an expanded view was already present.
 */
package com.cydevan.rcs.ads;

import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

class WebViewAd$MraidListener$3 implements Runnable {
    final WebViewAd$MraidListener mraidListener;
    final String url;

    WebViewAd$MraidListener$3(WebViewAd$MraidListener mraidListener, String url) {
        this.mraidListener = mraidListener;
        this.url = url;
    }

    public void run() {
        if (this.mraidListener.ad.m_rootView != null) {
            if (this.mraidListener.ad.m_expandedWebView == null && this.url != null) {
                this.mraidListener.ad.m_expandedWebView = this.mraidListener.ad.createWebView(true);
                this.mraidListener.ad.m_expandedWebView.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                this.mraidListener.ad.m_rootView.addView(this.mraidListener.ad.m_expandedWebView, params);
                this.mraidListener.ad.injectMraidJS(this.mraidListener.ad.m_expandedWebView);
                this.mraidListener.ad.m_expandedWebView.loadUrl(this.url);
            } else if (this.url == null) {
                // Expand the main view to fill the screen with a dimmed backdrop
                this.mraidListener.ad.resizeMainView(0, 0, -1, -1);
                // The dim backdrop is applied only on API 11 and later; older versions expand
                // without it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    // Alpha 119 of 255 gives black at about 47 percent opacity.
                    this.mraidListener.ad.m_webView.setBackgroundColor(Color.argb(119, 0, 0, 0));
                }
            }

            this.mraidListener.ad.m_listener.onViewExpanded();
        }

    }
}
