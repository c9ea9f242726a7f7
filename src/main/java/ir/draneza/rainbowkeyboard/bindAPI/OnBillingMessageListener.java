/*
 * Callback receiving a ResponseAPIEnum status together with a message text.
 */
package ir.draneza.rainbowkeyboard.bindAPI;

public interface OnBillingMessageListener {
    public void onMessage(BillingBindAPI.ResponseAPIEnum status,String message) ;
}
