/*
 * Pairs a billing response code with a readable message, and treats code 0 as success.
 */
package ir.draneza.rainbowkeyboard.billing.myket.util;

public class IabResult implements ir.draneza.rainbowkeyboard.billing.bazaar.Helper.IabResult {
    int responseCode;
    String message;

    public IabResult(int code, String message) {
        this.responseCode = code;
        // A null or blank message is replaced by the helper's description of the code. Otherwise
        // that description is appended, so "done" becomes "done (response: <desc>)".
        if(message == null || message.trim().length() == 0) {
            this.message = BillingHelper.getResponseDesc(code);
        } else {
            this.message = message + " (response: " + BillingHelper.getResponseDesc(code) + ")";
        }

    }

    public int getResponseCode() {
        return this.responseCode;
    }

    public String getMessage() {
        return this.message;
    }

    public boolean isSuccess() {
        return this.responseCode == 0;
    }

    public boolean isFailure() {
        return !this.isSuccess();
    }

    public String toString() {
        return "IabResult: " + this.getMessage();
    }
}
