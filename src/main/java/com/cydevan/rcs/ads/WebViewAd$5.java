/*
 * Touch filter for the ad view that decides which touches it consumes and which reach the web
 * content.
 */
package com.cydevan.rcs.ads;

import android.view.MotionEvent;
import android.view.View;

class WebViewAd$5 implements View.OnTouchListener {
    final WebViewAd ad;

    WebViewAd$5(WebViewAd ad) {
        this.ad = ad;
    }

    public boolean onTouch(View view, MotionEvent event) {
        boolean consumed;
        if (this.ad.m_fullscreen) {
            // In fullscreen any touch cancels the auto-hide timer, but the touch itself still
            // reaches the view.
            this.ad.stopAutoHideTimer();
            consumed = false;
        } else if (this.ad.m_scrollable) {
            consumed = false;
        } else {
            // Expanded MRAID ads keep full touch handling, and taps on a collapsed ad still pass
            // through.
            boolean expanded;
            if (this.ad.m_mraidController == null || !this.ad.m_mraidController.isExpanded()) {
                expanded = false;
            } else {
                expanded = true;
            }

            // Swallow move events so a non-scrollable, collapsed ad cannot be scrolled
            consumed = !expanded && event.getAction() == MotionEvent.ACTION_MOVE;
        }

        return consumed;
    }
}
