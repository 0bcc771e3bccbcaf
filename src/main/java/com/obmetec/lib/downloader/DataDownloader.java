/*
 * Configures the expansion-file DownloaderService with the licensing public key, the SALT bytes,
 * and AlarmReceiver as the receiver the service schedules to resume downloads.
 */
package com.obmetec.lib.downloader;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

public class DataDownloader extends DownloaderService {
    // You should also modify this salt
    public static final byte[] SALT = new byte[]{
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };

    @Override
    public String getPublicKey() {
        return "YOUR_LVL_PUBLIC_KEY";
    }

    @Override
    public byte[] getSALT() {
        return SALT;
    }

    @Override
    public String getAlarmReceiverClassName() {
        // Returned by class name so the service can target AlarmReceiver with its alarm intent.
        return AlarmReceiver.class.getName();
    }
}
