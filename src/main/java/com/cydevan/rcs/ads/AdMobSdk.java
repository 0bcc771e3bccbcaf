/*
 * Builds AdMob ad requests and picks the banner or interstitial implementation for the ads layer.
 * createRequest sets child-directed treatment from the COPPA flag and, only for the two demo zone
 * ids, registers this device as a test device using an upper-case hex MD5 of Utils.androidId().
 * createSdk returns a new banner or interstitial object, and both of those call createRequest when
 * they fetch an ad.
 */
package com.cydevan.rcs.ads;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;

import java.security.MessageDigest;

class AdMobSdk
{
    private static final String TAG = "AdMobSdk";

    AdMobSdk()
    {
    }

    // Builds an AdRequest, flagged for child-directed treatment when COPPA is enabled
    public static AdRequest createRequest(String zoneId, boolean coppaEnabled)
    {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.tagForChildDirectedTreatment(coppaEnabled);

        if (zoneId != null && (zoneId.equals("demo-interstitials") || zoneId.equals("demo-banners"))) {
            // Only add test device if we are testing.
            String hashedId = getMd5HashedDeviceId();
            // A hashing failure yields null, so the request is still built, just without a test
            // device.
            if (hashedId != null) {
                Log.d(TAG, "adding test device id: " + hashedId);
                builder.addTestDevice(hashedId);
            }
        }
        return builder.build();
    }

    public static AdsSdkBase createSdk(boolean isBanner)
    {
        // Each call returns a fresh instance, so callers never share state between slots.
        AdsSdkBase ret = null;

        if (isBanner) {
            ret = new AdMobSdkBanner();
        } else {
            ret = new AdMobSdkInterstitial();
        }

        return ret;
    }

    private static String getMd5HashedDeviceId()
    {
        String ret = null;

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(Utils.androidId().getBytes());
            byte[] byteData = md.digest();

            // Upper-case hex representation of the digest
            StringBuffer hexString = new StringBuffer();
            for (byte element : byteData) {
                // %02X turns each signed byte into two hex digits, so byte -1 becomes FF and the
                // 16-byte digest becomes a 32-character string.
                hexString.append(String.format("%02X", element));
            }

            ret = hexString.toString();
        } catch(Exception e) {
            Log.e(TAG, "md5 hashing failed: " + e.getMessage());
        }

        return ret;
    }
}
