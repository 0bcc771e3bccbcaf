/*
 * Layout view with a back-reference to its player that watches window focus changes to restart
 * playback the player put on hold through m_waitFocus.
 */
package com.cydevan.rcs.ads;

import android.content.Context;
import android.widget.RelativeLayout;

class VideoPlayer$MediaPlayerView extends RelativeLayout {
    final VideoPlayer player;

    public VideoPlayer$MediaPlayerView(VideoPlayer player, Context context) {
        super(context);
        this.player = player;
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        // Resume playback once the window regains focus after a pause
        if (this.player.m_waitFocus && hasFocus) {
            // The flag is cleared before onResume so later focus gains do nothing until the flag
            // is set again.
            this.player.m_waitFocus = false;
            this.player.onResume();
        }

    }
}
