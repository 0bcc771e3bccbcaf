/*
 * UI-thread task for an MRAID resize request. It can clamp the requested rectangle to the root
 * view, then resizes the main view and reports it as expanded.
 */
package com.cydevan.rcs.ads;

class WebViewAd$MraidListener$4 implements Runnable {
    final WebViewAd$MraidListener mraidListener;
    final int x;
    final int y;
    final int width;
    final int height;
    final boolean allowOffscreen;

    WebViewAd$MraidListener$4(WebViewAd$MraidListener mraidListener, int x, int y, int width, int height, boolean allowOffscreen) {
        this.mraidListener = mraidListener;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.allowOffscreen = allowOffscreen;
    }

    public void run() {
        if (this.mraidListener.ad.m_rootView != null) {
            int newX = this.x;
            int newY = this.y;
            int newWidth = this.width;
            int newHeight = this.height;
            if (!this.allowOffscreen) {
                // Sizes are clamped to 1..root size; e.g. with a root width of 320, a width of 400
                // becomes 320 and a width of 0 becomes 1.
                newWidth = this.mraidListener.clamp(this.width, 1, this.mraidListener.ad.m_rootView.getWidth());
                newHeight = this.mraidListener.clamp(this.height, 1, this.mraidListener.ad.m_rootView.getHeight());
                // Position uses the clamped size, so the resized view stays inside the root.
                newX = this.mraidListener.clamp(this.x, 0, this.mraidListener.ad.m_rootView.getWidth() - newWidth);
                // E.g. root height 480, height 100 and y 450: the highest allowed y is 380, so y
                // becomes 380 and the view ends at the bottom edge.
                newY = this.mraidListener.clamp(this.y, 0, this.mraidListener.ad.m_rootView.getHeight() - newHeight);
            }

            // With allowOffscreen set, the raw values pass through unchanged and the view may
            // extend past the root.
            this.mraidListener.ad.resizeMainView(newX, newY, newWidth, newHeight);
            this.mraidListener.ad.m_listener.onViewExpanded();
        }

    }
}
