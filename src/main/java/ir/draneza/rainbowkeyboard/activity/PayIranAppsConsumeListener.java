/*
 * Handles an inventory query result for PayIranAppsActivity: on success it looks up the product's
 * SKU details and reads their price; on failure it does nothing.
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.billing.myket.util.IabResult;
import ir.draneza.rainbowkeyboard.billing.myket.util.Inventory;
import ir.draneza.rainbowkeyboard.billing.myket.util.OnQueryInventoryFinishedListener;

class PayIranAppsConsumeListener implements OnQueryInventoryFinishedListener {
	final PayIranAppsActivity activity;
	
	PayIranAppsConsumeListener(final PayIranAppsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onQueryInventoryFinished(final IabResult result, final Inventory inventory) {
		if (!result.isFailure()) {
			inventory.getSkuDetails(PayIranAppsActivity.productId).getPrice();
		}
	}
}
