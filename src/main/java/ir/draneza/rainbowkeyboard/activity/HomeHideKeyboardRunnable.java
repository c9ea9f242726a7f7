/*
 * Runnable that hides the soft keyboard on the home screen, using the test text field's window
 * token with the input method service.
 */
package ir.draneza.rainbowkeyboard.activity;

import android.view.inputmethod.InputMethodManager;

class HomeHideKeyboardRunnable implements Runnable {
    final HomeActivity activity;

    HomeHideKeyboardRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    public void run() {
        InputMethodManager mgr = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(activity.testEditText.getWindowToken(), 0);
    }
}
