/*
 * Handles GCM intents passed on by GcmBroadcastReceiver and shows them as notifications. For
 * regular messages, onHandleIntent reads the "title" and "tickerText" extras and hands them to
 * sendNotification. It then tells Cocos2dxHelper when an activity is present, and finally releases
 * the wake lock. sendNotification rereads the activity class name, default title and icon from
 * resources on every call. If any of these is empty or unreadable, it posts nothing. It also swaps
 * in the default title when the message carried none.
 */
package com.obmetec.lib.push;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import org.cocos2dx.lib.Cocos2dxHelper;

@SuppressLint("NewApi")
public class GcmIntentService extends IntentService {

    public GcmIntentService() {
        // The name passed to IntentService labels its worker thread; intents are handled there one
        // at a time.
        super("GcmIntentService");
    }

    /**
     * Filled from resources on each sendNotification call, not once per service.
     */
    private String defaultTitle = "";     			    // 리소스에서 가져온다.
    private String activityClassName = ""; 	// 리소스에서 가져온다. 
    private int smallIconResId = 0;  			// 리소스에서 가져온다.  
    private NotificationManager notificationManager; // 푸시 알림 생성을 위한 NotificationManager 

    @Override
    protected void onHandleIntent(Intent intent) {

        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        String messageType = gcm.getMessageType(intent);

        // Empty extras and non-message GCM types skip the notification, but the wake lock is still
        // released below.
        if (!extras.isEmpty()) { // has effect of unparcelling Bundle
            /*
             * Filter messages based on message type; any type other than a
             * regular GCM message is ignored.
             */
            // If it's a regular GCM message, do some work.
            if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
                    .equals(messageType)) {

                String title = intent.getStringExtra("title");
                // Missing extras become "" so that sendNotification can test for an empty title
                // and substitute the default.
                if(title == null) {
                    title = "";
                }

                String message = intent.getStringExtra("tickerText");
                if(message == null) {
                    message = "";
                }

                sendNotification(title, message);
                Log.i("GCM Demo", "Received: " + extras.toString());
                // The push is reported to the game only while Cocos2dxHelper holds an activity;
                // otherwise only the notification appears.
                if (Cocos2dxHelper.getActivity() != null) {
                    Cocos2dxHelper.nativeOnReceivedBattlePush();
                }
            }
        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    // Put the message into a notification and post it.
    private void sendNotification(String title, String message) {
        Log.i("GCM Demo", "notification : " + message);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        boolean isCheckedResource = true;

        try {
            // 아이콘 리소스 아이디
            activityClassName = getResources().getString(R.string.push_intent_class_name);
            defaultTitle = getResources().getString(R.string.push_title);
            smallIconResId = R.drawable.fightndool_noti;

            // As in PushIcon, an empty string or a non-positive icon id stops the notification.
            if(activityClassName.length() <= 0 || defaultTitle.length() <= 0 || smallIconResId <= 0) {
                isCheckedResource = false;
            }
        }
        catch(Exception e) {
            isCheckedResource = false;
            e.printStackTrace();
        }

        if(isCheckedResource) {
            try {
                // Example: a message with no "title" extra is shown under the push_title resource
                // string.
                if(title.equals("")) {
                    title = defaultTitle;
                }

                // Request code 20 with flags 0 and the same target class on each call matches an
                // existing PendingIntent, so every GCM notification opens the same activity.
                PendingIntent pending = PendingIntent.getActivity(this, 20, new Intent(this, Class.forName(activityClassName)), 0);
                if(pending != null) {
                    Notification push = new NotificationCompat.Builder(this)
                            .setSmallIcon(smallIconResId)
                            .setTicker(message)
                            .setContentTitle(title)
                            .setContentText(message)
                            .setContentIntent(pending)
                            .setAutoCancel(true)
                            .build();
                    // Id 20 is shared with PushIcon, so a GCM notification replaces an alarm
                    // notification and the reverse.
                    notificationManager.notify(20, push); //20 ,고정...
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
