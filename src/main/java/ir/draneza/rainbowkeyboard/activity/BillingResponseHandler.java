/*
 * Handles the device-list result for a purchase on the owning activity. It first closes the
 * activity's loading dialog, then shows a numbered status dialog for the active, error and
 * not-active results. For a blocked account it saves the account and opens a device picker whose
 * handler keeps a reference back to this object.
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.bindAPI.BillingBindAPI.ResponseAPIEnum;
import ir.draneza.rainbowkeyboard.bindAPI.OnDeviceListResultListener;
import ir.draneza.rainbowkeyboard.dialog.DeviceSelectDialog;
import ir.draneza.rainbowkeyboard.model.DeviceInfoModel;
import ir.draneza.rainbowkeyboard.storage.BillingStore;

import java.util.ArrayList;

class BillingResponseHandler implements OnDeviceListResultListener {
    final PayAvvalMarketActivity activity;
    BillingResponseHandler(PayAvvalMarketActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onDevicesLoaded(ResponseAPIEnum that, ArrayList<DeviceInfoModel> data, String account) {
        // The isShowing check means a result that arrives after the dialog is already closed does
        // not try to dismiss it again.
        if (activity.loadingDialog.isShowing())
            activity.loadingDialog.dismiss();
        if (that == ResponseAPIEnum.Active) {
            activity.showStatusDialog(5);
        } else if (that == ResponseAPIEnum.Error) {
            activity.showStatusDialog(6);
        } else if (that == ResponseAPIEnum.NoActive) {
            activity.showStatusDialog(8);
        } else if (that == ResponseAPIEnum.Block) {
            BillingStore.saveAccount(account);
            DeviceSelectDialog.show(activity, data, new DeviceSelectHandler(this));
        }
    }
}
