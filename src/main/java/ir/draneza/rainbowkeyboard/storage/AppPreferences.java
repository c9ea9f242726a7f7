/*
 * Holds the application context and its default SharedPreferences in static fields that
 * constructing an instance sets. The store classes read both through the static getters, which
 * return null until an instance has been constructed.
 */
package ir.draneza.rainbowkeyboard.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreferences {
    public final static String TAG = AppPreferences.class.getName();
    private static Context context;
    public static SharedPreferences preferences;

    public AppPreferences(Context ctx) {
        context = ctx;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static Context getContext() {
        return context;
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }
}
