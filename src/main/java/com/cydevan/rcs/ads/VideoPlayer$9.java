/*
 * Runnable that sends a "skip" tracking event on the player and then skips its playback.
 */
package com.cydevan.rcs.ads;

class VideoPlayer$9 implements Runnable {
    final VideoPlayer player;

    VideoPlayer$9(VideoPlayer player) {
        this.player = player;
    }

    public void run() {
        this.player.emitTrackEvent("skip");
        this.player.skipPlayback();
    }
}
