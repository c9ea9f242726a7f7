/*
 * Application start-up: Android calls onCreate once per process, before any activity, service or
 * receiver of the app is created, and this override sets up shared state in a fixed order.
 */
package ir.draneza.rainbowkeyboard;

import android.app.Application;

import ir.draneza.rainbowkeyboard.data.ThemeDatabase;
import ir.draneza.rainbowkeyboard.helper.SettingsHelper;
import ir.draneza.rainbowkeyboard.receiver.CheckReceiver;
import ir.draneza.rainbowkeyboard.receiver.NotificationReceiver;
import ir.draneza.rainbowkeyboard.storage.AppPreferences;
import ir.draneza.rainbowkeyboard.storage.SettingStore;
import ir.draneza.rainbowkeyboard.util.FontLoader;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Only the constructor's side effects are wanted; the instance is not kept, and the same
        // holds for ThemeDatabase below.
        new AppPreferences(getApplicationContext());
        // Overwrites the default SettingModel that Config starts with, after the AppPreferences
        // constructor has run.
        Config.settings = SettingStore.getSetting();
        new ThemeDatabase(getApplicationContext());
        // Takes the path from Config.fontPath, initialised to font/Yekan.ttf, and applies it to
        // the SERIF family.
        FontLoader.overrideFont(getApplicationContext(), "SERIF", Config.fontPath);
        new SettingsHelper(getApplicationContext()).init();
        CheckReceiver.scheduleCheck(getApplicationContext());
        NotificationReceiver.scheduleNotification(getApplicationContext());
    }
}
