/*
 * Handles the spin alarm and any broadcast that carries an action. For an intent with an action,
 * it reads the lastStack time from prefs; if that time is still ahead, it re-arms the exact alarm
 * for it and stops. Otherwise, and for the action-less alarm intent, it posts an auto-cancelling
 * notification that opens SpinTheWheelActivity over its parent stack.
 */
package symetec.com.wrapper;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

public class onPhoneOnBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent mainIntent = new Intent(context, SpinTheWheelActivity.class);

        Log.e("Stringas", "Noticitaionas issautas");

        // Intents with an action (e.g. system broadcasts) re-arm the alarm if the time has not come yet
        if (intent.getAction() != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // A missing key falls back to "1", one millisecond after the epoch, which is long
            // past, so the notification is posted.
            long lastStack = Long.valueOf(prefs.getString("lastStack", "1"));
            if (lastStack > System.currentTimeMillis()) {
                Intent intentNext = new Intent(context, onPhoneOnBroadcastReceiver.class);
                // Code 1380 and this flag match SpinTheWheelActivity.scheduleAlarm, so this
                // replaces that alarm.
                PendingIntent pendingIntentThis = PendingIntent.getBroadcast(
                        context, 1380, intentNext, PendingIntent.FLAG_UPDATE_CURRENT);
                Log.e("Stringas", "Notificationas fired laiku : " + (lastStack - System.currentTimeMillis()));
                AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
                am.setExact(AlarmManager.RTC_WAKEUP, lastStack, pendingIntentThis);
                return;
            }
        }

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds the parent activities declared for SpinTheWheelActivity, so back navigation from
        // the notification goes through them.
        stackBuilder.addParentStack(SpinTheWheelActivity.class);
        stackBuilder.addNextIntent(mainIntent);
        // The pending intent and the notification both use id 1384, so a new post replaces an
        // earlier one.
        PendingIntent contentIntent = stackBuilder.getPendingIntent(1384, PendingIntent.FLAG_UPDATE_CURRENT);
        // Lights blink 750 ms on and 750 ms off; the vibration waits 500 ms, then buzzes 500 ms.
        Notification mNotification = new Notification.Builder(context)
                .setSmallIcon(R.drawable.notification)
                .setContentIntent(contentIntent)
                .setContentText("All spins available!")
                .setContentTitle("Wrapper")
                .setLights(0xff008888, 750, 750)
                .setAutoCancel(true)
                .setVibrate(new long[]{500, 500})
                .build();
        NotificationManager notificationManager = (
                NotificationManager)context.getSystemService(
                        Context.NOTIFICATION_SERVICE);
        notificationManager.notify(1384, mNotification);
     }
}
