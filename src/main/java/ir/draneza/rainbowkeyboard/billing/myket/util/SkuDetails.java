/*
 * Parses one store item's JSON into its product id, type, price, title and description, and keeps
 * the raw text for toJsonObject, toString and logging. Missing fields become empty strings because
 * optString is used. Only text that is not a JSON object makes construction fail.
 */
package ir.draneza.rainbowkeyboard.billing.myket.util;

import ir.draneza.rainbowkeyboard.util.LogHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails implements ir.draneza.rainbowkeyboard.billing.bazaar.Helper.SkuDetails {
    String itemType;
    String productId;
    String type;
    String price;
    String title;
    String description;
    String json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        // Without an item type, the item is treated as "inapp".
        this("inapp", jsonSkuDetails);
    }

    public SkuDetails(String itemType, String jsonSkuDetails) throws JSONException {
        this.itemType = itemType;
        this.json = jsonSkuDetails;
        // Throws JSONException on malformed text, before any field other than itemType and json is
        // set.
        JSONObject o = new JSONObject(this.json);
        this.productId = o.optString("productId");
        this.type = o.optString("type");
        this.price = o.optString("price");
        this.title = o.optString("title");
        this.description = o.optString("description");
    }

    public String getProductId() {
        return this.productId;
    }

    public String getType() {
        return this.type;
    }

    public String getPrice() {
        return this.price;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDescription() {
        return this.description;
    }

    public JSONObject toJsonObject() throws JSONException {
        // Reparses the stored text, so each call returns a new object.
        return new JSONObject(this.json);
    }

    public String toString() {
        return "SkuDetails:" + this.json;
    }

    public void logDetails() {
        LogHelper.logDebug("SkuDetails", this.toString());
    }
}
