/*
 * Callback that receives a portrait dialog's result and the option number chosen.
 */
package ir.draneza.rainbowkeyboard.dialog;

public interface PortraitSettingListener {

	void onResult(SettingPortraitDialog.DialogViewResult result, int select);
}
