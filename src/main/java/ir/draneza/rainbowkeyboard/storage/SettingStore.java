/*
 * Loads and saves a SettingModel as encrypted JSON under an encrypted "Setting" entry name, using
 * a CipherHelper keyed with the md5 of the package name.
 */
package ir.draneza.rainbowkeyboard.storage;

import android.content.SharedPreferences;

import ir.draneza.rainbowkeyboard.layout.KeyboardLayout;
import ir.draneza.rainbowkeyboard.helper.CipherHelper;
import ir.draneza.rainbowkeyboard.model.SettingModel;
import ir.draneza.rainbowkeyboard.util.JsonUtils;
import ir.draneza.rainbowkeyboard.util.StringHelper;

public class SettingStore {
    public final static String TAG = SettingStore.class.getName();

    public static SettingModel getSetting() {
        // The default comes from KeyboardLayout before the try, so that default is returned
        // unchanged if any later step throws.
        KeyboardLayout layout = new KeyboardLayout(AppPreferences.getContext());
        SettingModel model = layout.toSettingModel();
        try {
            CipherHelper helper;
            String key = AppPreferences.getContext().getPackageName();
            key = StringHelper.md5(key);
            helper = new CipherHelper(key);
            // The default model is serialised and encrypted so it can serve as the getString
            // fallback; with no stored entry, the decrypt and fromJson steps work on the default's
            // own encrypted JSON.
            String json = JsonUtils.toJson(model);
            json = helper.encrypt(json);
            json = AppPreferences.getPreferences().getString(helper.encrypt("Setting"), json);
            json = helper.decrypt(json);
            model = (SettingModel) JsonUtils.fromJson(json, new SettingModelType().getType());
            if (model == null) {
                model = layout.toSettingModel();
            }

        } catch (Exception ex) {

        }
        return model;
    }

    public static void saveSetting(SettingModel model) {
        try {
            SharedPreferences pref = AppPreferences.getPreferences();
            SharedPreferences.Editor editor = pref.edit();
            // A null model is saved as a plain new SettingModel, not the KeyboardLayout default
            // that getSetting falls back to.
            if (model == null) {
                model = new SettingModel();
            }

            String json = JsonUtils.toJson(model);
            CipherHelper helper;
            String key = AppPreferences.getContext().getPackageName();
            key = StringHelper.md5(key);
            helper = new CipherHelper(key);
            json = helper.encrypt(json);
            editor.putString(helper.encrypt("Setting"), json);
            editor.commit();
        } catch (Exception ex) {
        }
    }
}
