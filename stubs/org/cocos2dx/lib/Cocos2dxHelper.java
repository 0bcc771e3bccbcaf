package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the cocos2d-x engine's Cocos2dxHelper: it keeps the activity that the start hands
 * it, and nativeOnReceivedBattlePush is the game's native callback.
 */
public class Cocos2dxHelper {
    private static Activity sActivity;

    public static void init(Activity activity) {
        sActivity = activity;
    }

    public static Activity getActivity() {
        return sActivity;
    }

    public static native void nativeOnReceivedBattlePush();
}
