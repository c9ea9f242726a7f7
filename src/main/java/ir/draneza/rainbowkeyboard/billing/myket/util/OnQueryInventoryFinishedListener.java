/*
 * Callback receiving a query result and the resulting Inventory.
 */
package ir.draneza.rainbowkeyboard.billing.myket.util;

public interface OnQueryInventoryFinishedListener {
    void onQueryInventoryFinished(IabResult result, Inventory inventory);
}
