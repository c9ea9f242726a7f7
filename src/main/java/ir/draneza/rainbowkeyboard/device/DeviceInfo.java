package ir.draneza.rainbowkeyboard.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.UUID;

/**
 * This install's id: a random UUID made on first use and kept in the default preferences, so it
 * stays the same until the app's data is cleared.
 */
public class DeviceInfo {
    static final String UUID_KEY = "DeviceUUID";

    final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    public String getUuid() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String uuid = pref.getString(UUID_KEY, "");
        if (uuid.length() == 0) {
            uuid = UUID.randomUUID().toString();
            pref.edit().putString(UUID_KEY, uuid).commit();
        }
        return uuid;
    }
}
