package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Environment;

import java.io.File;

/**
 * Stand-in for the expansion-file downloader library's DownloaderClientMarshaller, with only the
 * call AlarmReceiver makes: it starts the download service unless the app's main expansion file
 * is already in place.
 */
public class DownloaderClientMarshaller {
    public static final int NO_DOWNLOAD_REQUIRED = 0;
    public static final int LVL_CHECK_REQUIRED = 1;

    public static int startDownloadServiceIfRequired(Context context, Intent notificationClient,
            Class<?> serviceClass) throws NameNotFoundException {
        String packageName = context.getPackageName();
        int versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        File obbDir = new File(Environment.getExternalStorageDirectory(), "Android/obb/" + packageName);
        File mainFile = new File(obbDir, "main." + versionCode + "." + packageName + ".obb");
        if (mainFile.exists()) {
            return NO_DOWNLOAD_REQUIRED;
        }
        // The service asks the licence server first, before any download.
        context.startService(new Intent(context, serviceClass));
        return LVL_CHECK_REQUIRED;
    }
}
