/*
 * Reads one purchase's fields from the store's JSON once, in the constructor, and hands them out
 * through getters. The constructor is package-private, so only billing code in this package
 * creates purchases.
 */
package ir.draneza.rainbowkeyboard.billing.myket.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase, parsed from the store's purchase JSON. It serves the Bazaar screen as well.
 */
public class Purchase implements ir.draneza.rainbowkeyboard.billing.bazaar.Helper.Purchase {
    String itemType;
    String sku;
    String token;
    int purchaseState;
    long purchaseTime;
    String developerPayload;

    Purchase(String itemType, String jsonPurchaseInfo) throws JSONException {
        this.itemType = itemType;
        // Text that does not parse as a JSON object throws JSONException. Absent keys give empty
        // strings and zeros through the opt getters, so a purchase with no purchaseToken has an
        // empty token.
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        this.sku = o.optString("productId");
        this.token = o.optString("purchaseToken");
        this.purchaseState = o.optInt("purchaseState");
        this.purchaseTime = o.optLong("purchaseTime");
        this.developerPayload = o.optString("developerPayload");
    }

    public String getItemType() {
        return this.itemType;
    }

    public String getSku() {
        return this.sku;
    }

    public String getToken() {
        return this.token;
    }

    public int getPurchaseState() {
        return this.purchaseState;
    }

    public long getPurchaseTime() {
        return this.purchaseTime;
    }

    public String getDeveloperPayload() {
        return this.developerPayload;
    }
}
