package ir.draneza.rainbowkeyboard.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ir.draneza.rainbowkeyboard.bindAPI.BillingInitTask;
import ir.draneza.rainbowkeyboard.helper.SettingsHelper;

/**
 * Broadcast receiver fired by a weekly repeating alarm. It starts the billing init task only while
 * the full version is held, so the licence is checked again.
 */
public class CheckReceiver extends BroadcastReceiver {
    static final String tag = CheckReceiver.class.getName();

    /**
     * Repeating interval between checks in milliseconds
     */
    static int weekIntervalMillis = (1000 * 60 * 60 * 24 * 7);

    Context context;

    /**
     * Schedule recurring alarm for the check
     */
    public static void scheduleCheck(Context context) {
        // make the pending intent that will fire the self when the alarm goes off
        try {
            Intent intent = new Intent(context, CheckReceiver.class);
            // Request code 0 and no flags give the same PendingIntent on every call, so calling
            // scheduleCheck again replaces the existing alarm instead of adding another.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

            // get the alarm service and initiate the alarm
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // The first trigger is the current time, so it fires at once, then every 604,800,000
            // ms (7 days). That still fits in an int.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), weekIntervalMillis, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Kept on the instance, which the callback below holds a reference to.
        this.context = context;
        SettingsHelper settingsHelper = new SettingsHelper(context);
        if (settingsHelper.isPurchased()) {
            BillingInitTask task = new BillingInitTask(new CheckReceiverCallback(this));
            task.execute();
        }
    }
}
