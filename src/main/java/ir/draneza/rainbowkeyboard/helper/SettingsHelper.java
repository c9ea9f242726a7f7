package ir.draneza.rainbowkeyboard.helper;

import android.content.Context;

import ir.draneza.rainbowkeyboard.device.DeviceInfo;
import ir.draneza.rainbowkeyboard.model.BillingModel;
import ir.draneza.rainbowkeyboard.storage.BillingStore;

/**
 * The full-version check. init() reads the licence state that BillingStore holds and keeps it for
 * every instance; it must run again after the stored billing changes.
 */
public class SettingsHelper {
    /**
     * The billingValidate value BillingBindAPI stores once the server has activated the purchase.
     */
    public static final String VALIDATED = "Active";
    /**
     * Themes usable without the full version.
     */
    static final long[] FREE_THEME_IDS = {1, 2};

    static boolean purchased = false;

    final Context context;

    public SettingsHelper(Context context) {
        this.context = context;
    }

    /**
     * Paid only when the stored billing was validated by the server for this install's UUID. A
     * fresh install has no stored billing and so is unpaid.
     */
    public void init() {
        BillingModel billing = BillingStore.getBilling();
        purchased = billing != null && VALIDATED.equals(billing.getBillingValidate())
                && new DeviceInfo(context).getUuid().equals(billing.getBillingUUID());
    }

    public boolean isPurchased() {
        return purchased;
    }

    public boolean isThemeUnlocked(long themeId) {
        for (long id : FREE_THEME_IDS) {
            if (id == themeId) {
                return true;
            }
        }
        return false;
    }
}
