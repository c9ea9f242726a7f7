/*
 * Callback receiving the ResponseAPIEnum status of a billing request.
 */
package ir.draneza.rainbowkeyboard.bindAPI;

public interface OnBillingCompleteListener {
    public void onComplete(BillingBindAPI.ResponseAPIEnum status) ;
}
