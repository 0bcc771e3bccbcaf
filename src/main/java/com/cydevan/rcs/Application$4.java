package com.cydevan.rcs;

import android.content.Intent;

import com.cydevan.fusion.Globals;

/**
 * Passes a new intent on to Globals.onNewIntent when run.
 */
final class NewIntentRunnable implements Runnable {
    final Intent intent;
    NewIntentRunnable(Intent intent) {
        this.intent = intent;
    }
    @Override
    public void run() {
        Globals.onNewIntent(intent);
    }
}
