package com.google.android.vending.expansion.downloader.impl;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.google.android.vending.licensing.LicenseServer;

/**
 * Stand-in for the expansion-file downloader library's DownloaderService. A download needs the
 * licence server's consent; the stand-in server always refuses, so the service records the refusal
 * in the preferences STATUS_PREFERENCES under STATUS, starts no download and stops.
 */
public abstract class DownloaderService extends IntentService {
    public static final String STATUS_PREFERENCES = "DownloaderService";
    public static final String STATUS = "status";
    public static final String STATUS_LICENSING_REFUSED = "licensing refused";

    public DownloaderService() {
        super("DownloaderService");
    }

    public abstract String getPublicKey();

    public abstract byte[] getSALT();

    public abstract String getAlarmReceiverClassName();

    @Override
    protected void onHandleIntent(Intent intent) {
        if (!LicenseServer.isLicensed(getPackageName(), getPublicKey(), getSALT())) {
            getSharedPreferences(STATUS_PREFERENCES, Context.MODE_PRIVATE).edit()
                    .putString(STATUS, STATUS_LICENSING_REFUSED).commit();
        }
        stopSelf();
    }
}
