/*
 * Continues billing setup for PayIranAppsActivity. A failed setup shows payment message 2, and a
 * null billing helper stops quietly. A successful setup queries the inventory for the single
 * product id with details requested (true) and routes the answer to the activity's
 * inventoryListener.
 */
package ir.draneza.rainbowkeyboard.activity;

import java.util.ArrayList;
import java.util.List;

import ir.draneza.rainbowkeyboard.billing.myket.util.IabResult;
import ir.draneza.rainbowkeyboard.billing.myket.util.OnSetupFinishedListener;
import ir.draneza.rainbowkeyboard.util.LogHelper;

class PayIranAppsSetupListener implements OnSetupFinishedListener {
	final PayIranAppsActivity activity;
	
	PayIranAppsSetupListener(final PayIranAppsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSetupFinished(final IabResult result) {
		LogHelper.logDebug(PayIranAppsActivity.TAG, "Setup finished.");
		if (!result.isSuccess()) {
			activity.showPaymentError(2);
			return;
		}
		if (activity.billingHelper == null)
			return;

		final List<String> skuList = new ArrayList<>();
		skuList.add(PayIranAppsActivity.productId);
		activity.billingHelper.queryInventoryAsync(true, skuList, activity.inventoryListener);
	}
}
