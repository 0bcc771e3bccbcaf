package com.google.android.vending.licensing;

/**
 * Stand-in for the app store's licence server, which can't be had here: it refuses every licence
 * check.
 */
public final class LicenseServer {
    private LicenseServer() {
    }

    public static boolean isLicensed(String packageName, String publicKey, byte[] salt) {
        return false;
    }
}
