/*
 * Sets up the Millennial Media SDK shared by the banner and interstitial wrappers, and chooses
 * which wrapper to build. Each wrapper's load calls configure before it requests an ad, and
 * createSdk returns a banner or an interstitial based on one flag.
 */
package com.cydevan.rcs.ads;

import android.util.Log;

import com.millennialmedia.AppInfo;
import com.millennialmedia.MMLog;
import com.millennialmedia.MMSDK;
import com.cydevan.fusion.Globals;

class MillennialMediaSdk {
    static void configure(String appId, boolean coppaEnabled) {
        // The guard makes configure run once per process. The log level, site id and COPPA flag
        // come from whichever load calls it first, and later calls with other values change
        // nothing.
        if (!MMSDK.isInitialized()) {
            // SDK debug logging.
            MMLog.setLogLevel(Log.DEBUG);

            // Initialize the sdk.
            MMSDK.initialize(Globals.getActivity());

            // Pass global metadata.
            AppInfo appInfo = new AppInfo();
            // A null or empty appId leaves the site id unset, but the COPPA flag is still applied.
            if (appId != null && !appId.isEmpty()) {
                appInfo.setSiteId(appId);
            }
            appInfo.setCoppa(coppaEnabled);
            MMSDK.setAppInfo(appInfo);

            // Disable location updates.
            MMSDK.setLocationEnabled(false);
        }
    }

    public static AdsSdkBase createSdk(boolean isBannerAd) {
        if (isBannerAd) {
            return new MillennialMediaSdkBanner();
        } else {
            return new MillennialMediaSdkInterstitial();
        }
    }
}
