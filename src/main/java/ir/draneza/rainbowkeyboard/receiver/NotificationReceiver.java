package ir.draneza.rainbowkeyboard.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ir.draneza.rainbowkeyboard.bindAPI.BillingQueryTask;

/**
 * Broadcast receiver driven by a daily repeating alarm. Each alarm runs BillingQueryTask, which
 * shows the notification the server has for this device.
 */
public class NotificationReceiver extends BroadcastReceiver {
    static final String tag = NotificationReceiver.class.getName();

    /**
     * Repeating interval between notification checks in milliseconds
     */
    static int dayIntervalMillis = (1000 * 60 * 60 * 24);

    Context context;

    /**
     * Schedule recurring alarm for notification
     */
    public static void scheduleNotification(Context context) {
        // make the pending intent that will fire the self when the alarm goes off
        try {
            Intent intent = new Intent(context, NotificationReceiver.class);
            // The same intent and request code each time, so rescheduling replaces the earlier
            // alarm rather than stacking a second one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

            // get the alarm service and initiate the alarm
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // Fires immediately, then every 86,400,000 ms (one day).
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), dayIntervalMillis, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        BillingQueryTask queryTask = new BillingQueryTask();
        queryTask.execute();
    }
}
