/*
 * Dismisses the keyboard's popup window only when one exists and is showing, so extra or late runs
 * do nothing.
 */
package ir.draneza.rainbowkeyboard.view;

class DismissPopupTask implements Runnable {
    final CustomKeyboardView keyboard;

    DismissPopupTask(CustomKeyboardView view) {
        keyboard = view;
    }

    @Override
    public void run() {
        if (keyboard.popupWindow != null && keyboard.popupWindow.isShowing()) {
            keyboard.popupWindow.dismiss();
        }
    }
}
