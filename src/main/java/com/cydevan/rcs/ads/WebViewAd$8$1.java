/*
 * Player callbacks for a video started from the ad. Clicks and events reach the ad listener only
 * while the root view is not INVISIBLE, using the video id, link and link id captured by the
 * parent task.
 */
package com.cydevan.rcs.ads;

import android.view.View;

class WebViewAd$8$1 implements VideoPlayer$VideoPlayerListener {
    final WebViewAd$8 parent;

    WebViewAd$8$1(WebViewAd$8 parent) {
        this.parent = parent;
    }

    /**
     * Any custom control counts as a link click; the control name and position are ignored, and a
     * "click" event is tracked with the link id.
     */
    public void onCustomControlClicked(String control, float position) {
        if (this.parent.ad.m_rootView.getVisibility() != View.INVISIBLE) {
            this.parent.ad.m_listener.onLinkClicked(this.parent.link);
            this.parent.ad.m_listener.onCydevanTrackEvent("click", this.parent.linkId);
        }

    }

    public void onEndCardClick(String link) {
    }

    public void onEndCardTrackEvent(String event, String data) {
    }

    public void onVideoEnded(boolean completed, float progress) {
        if (this.parent.ad.m_rootView.getVisibility() != View.INVISIBLE) {
            this.parent.ad.m_listener.onVideoEnded(this.parent.videoId, progress);
        }

        // Cleared even when hidden, so a later request can start a new video.
        this.parent.ad.m_videoPlaying = false;
    }

    public void onVideoTrackEvent(String event) {
        if ("start".equals(event) && this.parent.ad.m_rootView.getVisibility() != View.INVISIBLE) {
            this.parent.ad.m_listener.onVideoStarted();
        }

    }
}
