/*
 * Callback that receives a device-select outcome and the chosen device, or null.
 */
package ir.draneza.rainbowkeyboard.dialog;

import ir.draneza.rainbowkeyboard.model.DeviceInfoModel;

public interface DeviceSelectDialogListener {
    void onResult(DeviceSelectDialog.DialogViewResult result, DeviceInfoModel deviceInfo);
}
