/*
 * Maps a billing bind result onto a PayBazaarActivity status dialog: Active shows dialog 5,
 * NoActive shows 8, and every other result, null included, falls through to 6.
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.bindAPI.BillingBindAPI.ResponseAPIEnum;
import ir.draneza.rainbowkeyboard.bindAPI.OnBillingCompleteListener;

class PayBazaarBindListener implements OnBillingCompleteListener {
	final PayBazaarActivity activity;
	
	PayBazaarBindListener(final PayBazaarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(final ResponseAPIEnum result) {
		if (result == ResponseAPIEnum.Active)
			activity.showStatusDialog(5);
		else if (result == ResponseAPIEnum.NoActive)
			activity.showStatusDialog(8);
		else
			activity.showStatusDialog(6);
	}
}
