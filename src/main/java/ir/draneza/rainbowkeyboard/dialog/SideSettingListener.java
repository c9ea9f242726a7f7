/*
 * Callback that receives a side dialog's result and the option number chosen.
 */
package ir.draneza.rainbowkeyboard.dialog;

public interface SideSettingListener {

	void onResult(SettingSideDialog.DialogViewResult result, int select);
}
