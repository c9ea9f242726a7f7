/*
 * Callback that receives a landscape dialog's result and the option number chosen.
 */
package ir.draneza.rainbowkeyboard.dialog;

public interface LandscapeSettingListener {

	void onResult(SettingLandscapeDialog.DialogViewResult result, int select);
}
