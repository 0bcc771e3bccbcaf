/*
 * Task that starts in-ad video playback for a URL. Only one video plays at a time, and none starts
 * while the root view is null or INVISIBLE.
 */
package com.cydevan.rcs.ads;

import android.view.View;

class WebViewAd$8 implements Runnable {
    final WebViewAd ad;
    final String videoId;
    final String link;
    final String linkId;
    final String url;

    WebViewAd$8(WebViewAd ad, String videoId, String link, String linkId, String url) {
        this.ad = ad;
        this.videoId = videoId;
        this.link = link;
        this.linkId = linkId;
        this.url = url;
    }

    public void run() {
        if (this.ad.m_rootView != null && !this.ad.m_videoPlaying && this.ad.m_rootView.getVisibility() != View.INVISIBLE) {
            if (this.ad.m_videoPlayer != null) {
                // The previous player is destroyed before a new wrapper replaces it.
                this.ad.m_videoPlayer.destroy();
            }

            this.ad.m_videoPlayer = new VideoPlayerBridge$VideoPlayerWrapper(new WebViewAd$8$1(this));
            // An empty link sets linkDisabled to true; MRAID playVideo passes "", so its videos
            // get no link.
            this.ad.m_videoPlayer.setUIMode(2, "{\"userClosable\": true, \"linkDisabled\": " + (this.link.isEmpty() ? "true" : "false") + ", \"rewardable\": true}");
            this.ad.m_videoPlayer.load(this.url);
            this.ad.m_videoPlayer.show();
            // Reset by the listener's onVideoEnded.
            this.ad.m_videoPlaying = true;
        }
    }
}
