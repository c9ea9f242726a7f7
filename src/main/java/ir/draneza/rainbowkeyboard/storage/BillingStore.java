/*
 * Persists a billing model as JSON, plus three strings (account, price and message), in the shared
 * preferences from AppPreferences. Each entry's name and value go through a CipherHelper built
 * from Config.getSecretKey(), so a lookup finds its entry only when encrypting the same name
 * produces the same stored key. Every method catches and drops any exception, so failures show up
 * only as default return values.
 */
package ir.draneza.rainbowkeyboard.storage;

import android.content.SharedPreferences;

import ir.draneza.rainbowkeyboard.Config;
import ir.draneza.rainbowkeyboard.helper.CipherHelper;
import ir.draneza.rainbowkeyboard.model.BillingModel;
import ir.draneza.rainbowkeyboard.util.JsonUtils;

public class BillingStore {
    public static final String TAG = BillingStore.class.getName();

    /**
     * Returns null, not a fresh model, if any step throws, for instance when no AppPreferences has
     * been constructed and getPreferences() is null. A null result from fromJson instead becomes a
     * new BillingModel.
     */
    public static BillingModel getBilling() {
        BillingModel billingModel = null;
        String json;

        try {
            CipherHelper helper = new CipherHelper(Config.getSecretKey());
            SharedPreferences pref = AppPreferences.getPreferences();
            json = pref.getString(helper.encrypt("Billing"), "");
            json = helper.decrypt(json);
            billingModel = (BillingModel) JsonUtils.fromJson(json, new BillingModelType().getType());
            if (billingModel == null) {
                billingModel = new BillingModel();
            }
        } catch (Exception ex) {
        }

        return billingModel;
    }

    public static void saveBilling(BillingModel model) {
        try {
            SharedPreferences pref = AppPreferences.getPreferences();
            SharedPreferences.Editor editor = pref.edit();
            // A null model is stored as a default BillingModel, so a later getBilling returns that
            // default rather than null.
            if (model == null) {
                model = new BillingModel();
            }

            String json = JsonUtils.toJson(model);
            CipherHelper helper = new CipherHelper(Config.getSecretKey());
            json = helper.encrypt(json);
            editor.putString(helper.encrypt("Billing"), json);
            // commit() writes synchronously; its boolean result is not checked.
            editor.commit();
        } catch (Exception ex) {
        }
    }

    /**
     * The account text and the entry name are each encrypted with the same helper before being
     * stored.
     */
    public static void saveAccount(String account) {
        try {
            SharedPreferences pref = AppPreferences.getPreferences();
            SharedPreferences.Editor editor = pref.edit();
            CipherHelper helper = new CipherHelper(Config.getSecretKey());
            String value = helper.encrypt(account);
            editor.putString(helper.encrypt("Account"), value);
            editor.commit();
        } catch (Exception ex) {
        }
    }

    /**
     * If decrypt throws after the read, value keeps the stored encrypted text instead of the empty
     * default; if anything before the read throws, it stays empty. getPrice and getMessage follow
     * the same pattern.
     */
    public static String getAccount() {
        String value = "";
        try {
            CipherHelper helper = new CipherHelper(Config.getSecretKey());
            SharedPreferences pref = AppPreferences.getPreferences();
            value = pref.getString(helper.encrypt("Account"), "");
            value = helper.decrypt(value);

        } catch (Exception ex) {
        }
        return value;
    }

    public static void savePrice(String price) {
        try {
            SharedPreferences pref = AppPreferences.getPreferences();
            SharedPreferences.Editor editor = pref.edit();
            CipherHelper helper = new CipherHelper(Config.getSecretKey());
            String value = helper.encrypt(price);
            editor.putString(helper.encrypt("Price"), value);
            editor.commit();
        } catch (Exception ex) {
        }
    }

    public static String getPrice() {
        String value = "";
        try {
            CipherHelper helper = new CipherHelper(Config.getSecretKey());
            SharedPreferences pref = AppPreferences.getPreferences();
            value = pref.getString(helper.encrypt("Price"), "");
            value = helper.decrypt(value);
        } catch (Exception ex) {
        }
        return value;
    }

    public static void saveMessage(String message) {
        try {
            SharedPreferences pref = AppPreferences.getPreferences();
            SharedPreferences.Editor editor = pref.edit();
            CipherHelper helper = new CipherHelper(Config.getSecretKey());
            String value = helper.encrypt(message);
            editor.putString(helper.encrypt("Message"), value);
            editor.commit();
        } catch (Exception ex) {
        }
    }

    public static String getMessage() {
        String value = "";
        try {
            CipherHelper helper = new CipherHelper(Config.getSecretKey());
            SharedPreferences pref = AppPreferences.getPreferences();
            value = pref.getString(helper.encrypt("Message"), "");
            value = helper.decrypt(value);
        } catch (Exception ex) {
        }
        return value;
    }

}
