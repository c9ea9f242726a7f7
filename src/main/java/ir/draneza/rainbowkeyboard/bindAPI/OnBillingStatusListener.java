/*
 * Callback receiving a single ResponseAPIEnum status, used by BillingInitTask.
 */
package ir.draneza.rainbowkeyboard.bindAPI;

public interface OnBillingStatusListener {
    public void onStatus(BillingBindAPI.ResponseAPIEnum status) ;
}
