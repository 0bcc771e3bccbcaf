/*
 * Back-key handler for the ad view. Only fullscreen or MRAID ads react to the key.
 */
package com.cydevan.rcs.ads;

import android.view.KeyEvent;
import android.view.View;

class WebViewAd$4 implements View.OnKeyListener {
    final WebViewAd ad;

    WebViewAd$4(WebViewAd ad) {
        this.ad = ad;
    }

    public boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && (this.ad.m_fullscreen || this.ad.m_jsBindings == WebViewAd$JSBindings.MRAID)) {
            boolean expanded;
            if (this.ad.m_mraidController != null && this.ad.m_mraidController.isExpanded()) {
                expanded = true;
            } else {
                expanded = false;
            }

            // && binds tighter than ||, so an expanded view always closes, while a fullscreen ad
            // closes only when close is enabled and the delayed button has appeared.
            if (this.ad.m_closeEnabled && this.ad.m_closeRunnable == null && this.ad.m_fullscreen || expanded) {
                this.ad.handleClose();
            }

            // A collapsed, non-fullscreen MRAID ad returns false, so the key is not consumed.
            result = this.ad.m_fullscreen || expanded;
        }

        return result;
    }
}
