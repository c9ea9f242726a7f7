/*
 * Checks the repeating alarms for NotificationReceiver and CheckReceiver against a local
 * VendorServer stub. Its base URL reaches the app through the "rainbow.baseUrl" system property,
 * which is set before each test. alarmFor finds an alarm already scheduled with the alarm manager
 * by the receiver class in its pending intent, and each test fires that intent itself. Because the
 * receivers' network work finishes later, the tests either poll with waitFor or sleep and then run
 * the main looper before checking notifications and the stored billing state.
 */
package ir.draneza.rainbowkeyboard.receiver;

import static ir.draneza.rainbowkeyboard.activity.ContactUsActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;


import ir.draneza.rainbowkeyboard.activity.SplashActivity;
import ir.draneza.rainbowkeyboard.helper.SettingsHelper;
import ir.draneza.rainbowkeyboard.model.NotificationModel;
import ir.draneza.rainbowkeyboard.storage.BillingStore;
import ir.draneza.rainbowkeyboard.stubs.VendorServer;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiversTest {
    Application app;
    VendorServer server;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new VendorServer();
        // The server is started first, so its base URL is known when the property is set.
        server.start();
        System.setProperty("rainbow.baseUrl", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void dailyAlarmPostsTheServersNotificationOnce() throws Exception {
        NotificationModel model = new NotificationModel();
        model.setNotificationID(7);
        model.setNotificationTitle("New themes");
        model.setNotificationText("Ten new themes are waiting");
        // The stub holds one notification under id 7 for the next request.
        server.addNotification(model);

        ScheduledAlarm alarm = alarmFor(NotificationReceiver.class);
        // One day in milliseconds, 24 * 60 * 60 * 1000 = 86,400,000.
        assertEquals(24L * 60 * 60 * 1000, alarm.getIntervalMs());
        // Sending the pending intent delivers the same broadcast the alarm would.
        alarm.operation.send();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls until one notification is posted, since the request finishes off the test's
        // thread.
        waitFor(() -> shadowOf(manager).size() == 1);

        // The notification is posted under the model's id, 7.
        Notification shown = shadowOf(manager).getNotification(7);
        assertEquals("New themes", shadowOf(shown).getContentTitle().toString());
        assertEquals("Ten new themes are waiting", shadowOf(shown).getContentText().toString());
        // It uses the "server_notification" channel, and a tap on it opens SplashActivity.
        assertEquals("server_notification", shown.getChannelId());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        // The same call is the licence check: the server refuses, so the licence is stored as inactive.
        waitFor(() -> "NoActive".equals(BillingStore.getBilling().getBillingValidate()));
        assertFalse(new SettingsHelper(app).isPurchased());

        // The next day the server has nothing new: nothing more is posted.
        manager.cancelAll();
        // The sleep gives the second request time to return, and the idle runs whatever it posted
        // to the main looper before the count is read.
        alarm.operation.send();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void weeklyCheckLeavesAnUnpaidInstallUnpaidWithoutAsking() throws Exception {
        ScheduledAlarm alarm = alarmFor(CheckReceiver.class);
        // One week in milliseconds, 7 * 24 * 60 * 60 * 1000 = 604,800,000.
        assertEquals(7L * 24 * 60 * 60 * 1000, alarm.getIntervalMs());
        alarm.operation.send();
        // Two rounds of sleep and idle leave time for work that goes back and forth between a
        // background thread and the main looper.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // The check runs only while the full version is held; unpaid, nothing is asked or stored.
        assertFalse(new SettingsHelper(app).isPurchased());
        assertNull(BillingStore.getBilling().getBillingValidate());
    }

    /**
     * Matches the receiver's class name against the component of each alarm's saved intent, and
     * fails the test if no alarm targets it.
     */
    ScheduledAlarm alarmFor(Class<?> receiver) {
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        for (ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            if (receiver.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                return alarm;
            }
        }
        throw new AssertionError(receiver.getSimpleName() + " not scheduled");
    }
}
