/*
 * Holds the fields of one purchase record as a mutable bean: strings for the token, payload,
 * identifiers, state, product and market key, plus a boxed purchase time. Values go in through
 * setters and come out through getters one field at a time. Nothing here checks or links the
 * fields, so each one stays null until it is set. toString joins eight of the fields into one line
 * for logging and leaves out the price, the validate text and the off flag.
 */
package ir.draneza.rainbowkeyboard.model;

public class BillingModel {

    /**
     * Built with getName(), so it holds the package-qualified class name rather than the simple
     * name.
     */
    static final String TAG = BillingModel.class.getName();

    /**
     * These seven strings are package-private, so classes in the same package can read and write
     * them without the setters; the purchase state is kept as text, not as a number.
     */
    String billingPurchaseToken, billingDeveloperPayload, billingUUID, billingPackageName, billingPurchaseState, billingProductId, billingMarketKey;
    /**
     * Boxed Long, so null means the time was never set; a caller that unboxes the getter's null
     * result into a long gets a NullPointerException.
     */
    Long billingPurchaseTime;
    /**
     * The price, the validate flag's neighbour billingOff and this field have no getter or setter
     * here, so only code in the same package can reach them; billingValidate does have accessors
     * below.
     */
    String billingPrice;
    String billingValidate;
    boolean billingOff;

    public String getBillingDeveloperPayload() {
        return billingDeveloperPayload;
    }

    public String getBillingMarketKey() {
        return billingMarketKey;
    }

    public String getBillingPackageName() {
        return billingPackageName;
    }

    public String getBillingProductId() {
        return billingProductId;
    }

    public String getBillingPurchaseState() {
        return billingPurchaseState;
    }

    public Long getBillingPurchaseTime() {
        return billingPurchaseTime;
    }

    public String getBillingPurchaseToken() {
        return billingPurchaseToken;
    }

    public String getBillingUUID() {
        return billingUUID;
    }

    public String getBillingValidate() {
        return billingValidate;
    }

    public void setBillingDeveloperPayload(String billingDeveloperPayload) {
        this.billingDeveloperPayload = billingDeveloperPayload;
    }

    public void setBillingMarketKey(String billingMarketKey) {
        this.billingMarketKey = billingMarketKey;
    }

    public void setBillingPackageName(String billingPackageName) {
        this.billingPackageName = billingPackageName;
    }

    public void setBillingProductId(String billingProductId) {
        this.billingProductId = billingProductId;
    }

    public void setBillingPurchaseState(String billingPurchaseState) {
        this.billingPurchaseState = billingPurchaseState;
    }

    public void setBillingPurchaseTime(Long billingPurchaseTime) {
        this.billingPurchaseTime = billingPurchaseTime;
    }

    public void setBillingPurchaseToken(String billingPurchaseToken) {
        this.billingPurchaseToken = billingPurchaseToken;
    }

    public void setBillingUUID(String billingUUID) {
        this.billingUUID = billingUUID;
    }

    public void setBillingValidate(String billingValidate) {
        this.billingValidate = billingValidate;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null field prints as 'null' and looks
        // the same as the literal text "null"; the purchase time is printed unquoted.
        return "BillingModel{" +
                "billingPurchaseToken='" + billingPurchaseToken + '\'' +
                ", billingDeveloperPayload='" + billingDeveloperPayload + '\'' +
                ", billingUUID='" + billingUUID + '\'' +
                ", billingPackageName='" + billingPackageName + '\'' +
                ", billingPurchaseState='" + billingPurchaseState + '\'' +
                ", billingProductId='" + billingProductId + '\'' +
                ", billingMarketKey='" + billingMarketKey + '\'' +
                ", billingPurchaseTime=" + billingPurchaseTime +
                '}';
    }
}
