/*
 * Keeps the first-run time and two flags, SendDevice and AlaremShow, in the shared preferences
 * from AppPreferences. Entry names are encrypted by a CipherHelper keyed with the md5 of the
 * package name, while the values are stored unencrypted as a long and booleans. Each getter
 * returns its default (0, false and true respectively) both when the entry is missing and when any
 * step throws.
 */
package ir.draneza.rainbowkeyboard.storage;

import android.content.SharedPreferences;

import ir.draneza.rainbowkeyboard.helper.CipherHelper;
import ir.draneza.rainbowkeyboard.util.StringHelper;

public class RunStateStore {
    public final static String TAG = RunStateStore.class.getName();

    /**
     * A null context from AppPreferences makes getPackageName throw inside the try, so the method
     * returns 0.
     */
    public static Long getFirstRunTime() {
        String key;
        Long value = 0l;
        try {
            key = AppPreferences.getContext().getPackageName();
            CipherHelper helper = new CipherHelper(StringHelper.md5(key));
            SharedPreferences pref = AppPreferences.getPreferences();
            value = pref.getLong(helper.encrypt("FirstRunTime"), 0);

        } catch (Exception ex) {
        }

        return value;
    }

    /**
     * Passing null makes the unboxing for putLong throw; the exception is caught and nothing is
     * written.
     */
    public static void setFirstRunTime(Long time) {
        try {
            String key = AppPreferences.getContext().getPackageName();
            CipherHelper helper = new CipherHelper(StringHelper.md5(key));
            SharedPreferences pref = AppPreferences.getPreferences();
            SharedPreferences.Editor editor = pref.edit();
            editor.putLong(helper.encrypt("FirstRunTime"), time);
            editor.commit();
        } catch (Exception ex) {
        }
    }

    public static void setSendDevice(boolean value) {
        try {
            String key = AppPreferences.getContext().getPackageName();
            CipherHelper helper = new CipherHelper(StringHelper.md5(key));
            SharedPreferences pref = AppPreferences.getPreferences();
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(helper.encrypt("SendDevice"), value);
            editor.commit();
        } catch (Exception ex) {
        }
    }

    public static void setAlarmShow(boolean value) {
        try {
            String key = AppPreferences.getContext().getPackageName();
            CipherHelper helper = new CipherHelper(StringHelper.md5(key));
            SharedPreferences pref = AppPreferences.getPreferences();
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(helper.encrypt("AlaremShow"), value);
            editor.commit();
        } catch (Exception ex) {
        }
    }

    public static boolean isSendDevice() {
        boolean value = false;
        try {
            String key = AppPreferences.getContext().getPackageName();
            CipherHelper helper = new CipherHelper(StringHelper.md5(key));
            SharedPreferences pref = AppPreferences.getPreferences();
            value = pref.getBoolean(helper.encrypt("SendDevice"), false);
        } catch (Exception ex) {
        }
        return value;
    }

    /**
     * Defaults to true, so this reports true until setAlarmShow(false) has been stored.
     */
    public static boolean isAlarmShow() {
        boolean value = true;
        try {
            String key = AppPreferences.getContext().getPackageName();
            CipherHelper helper = new CipherHelper(StringHelper.md5(key));
            SharedPreferences pref = AppPreferences.getPreferences();
            value = pref.getBoolean(helper.encrypt("AlaremShow"), true);
        } catch (Exception ex) {
        }
        return value;
    }

}
