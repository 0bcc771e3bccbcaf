/*
 * Turns an alarm broadcast into a status-bar notification and then clears that alarm's stored
 * flag. onReceive first reads the target activity class name and title from string resources, plus
 * an icon drawable id. If any is empty or unreadable, it does nothing. Otherwise it posts a
 * notification showing the intent's "message" extra. Unless the preference "repeat"+type in
 * FightAlarm is true, it then writes 0 to "alarm"+type.
 */
package com.obmetec.lib.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

public class PushIcon extends BroadcastReceiver {
	private String message = "";
	private String title = ""; 			    // 리소스에서 가져온다.
	private String intentClassName = ""; 	// 리소스에서 가져온다. 
	private int iconResId = 0;  			// 리소스에서 가져온다. 

	@Override
	public void onReceive(Context context, Intent intent) {   
		boolean isCheckedResource = true;

		try {
			// 아이콘 리소스 아이디
			intentClassName = context.getResources().getString(R.string.push_intent_class_name);
			title = context.getResources().getString(R.string.push_title);
            iconResId = R.drawable.fightndool_noti;

			// An empty resource string or a non-positive icon id counts as missing, and the
			// broadcast is ignored.
			if(intentClassName.length() <= 0 || title.length() <= 0 || iconResId <= 0) {
				isCheckedResource = false;
			}
		}
		catch(Exception e) {
            isCheckedResource = false;
			e.printStackTrace();
		}

		if(isCheckedResource) {
			Bundle bundle = intent.getExtras();
			message = bundle.getString("message"); // 알림 메시지
			int type = bundle.getInt("type", 0);	   // 알림 타입

			try {
				// If the resource names a class that does not exist, the notification is skipped,
				// but the preference reset below still runs.
				Intent activityIntent = new Intent(context, Class.forName(intentClassName));
	
				NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	
				// type 별로 requestCode 를 다르게 준다.
				PendingIntent pending = PendingIntent.getActivity(context,type, activityIntent, 20);
				if(pending != null) {
					// The fixed id 20 means each new alarm notification replaces the previous one,
					// including one posted with id 20 by GcmIntentService.
					notificationManager.notify(20, new NotificationCompat.Builder(context)
							.setSmallIcon(iconResId)
							.setTicker(message)
							.setContentTitle(title)
							.setContentText(message)
							.setContentIntent(pending)
							.setAutoCancel(true)
							.build()); //20 ,고정...
				}
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}

			// 알람 설정 사용중 표시 한 경우, 해제 하도록
			try {
				SharedPreferences pref = context.getSharedPreferences("FightAlarm", Context.MODE_PRIVATE);
				// 반복 알람이 아닐 경우
				String alarmKey = "alarm" + type;
				// Example: for type 3, when "repeat3" is absent or false, "alarm3" becomes 0; when
				// it is true, "alarm3" is left as is.
				if(pref.getBoolean("repeat"+type, false) == false) {
					SharedPreferences.Editor editor = pref.edit();
					editor.putInt(alarmKey, 0);	// 사용안함 = 0
					editor.commit();
				}
			}
			catch (Exception e) {
				e.printStackTrace(); 
			}
		}
	} 
}
