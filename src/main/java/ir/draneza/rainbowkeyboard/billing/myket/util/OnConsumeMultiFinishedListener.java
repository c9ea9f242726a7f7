/*
 * Callback for a batch consume; results follow purchase order.
 */
package ir.draneza.rainbowkeyboard.billing.myket.util;

import java.util.List;

public interface OnConsumeMultiFinishedListener {
    void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
}
