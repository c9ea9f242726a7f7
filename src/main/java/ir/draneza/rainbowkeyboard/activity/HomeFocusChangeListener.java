/*
 * Focus handler that closes the home test panel through hideTestPanel whenever the watched view
 * loses focus; gaining focus does nothing.
 */
package ir.draneza.rainbowkeyboard.activity;

import android.view.View;

class HomeFocusChangeListener implements View.OnFocusChangeListener {
    final HomeActivity activity;

    HomeFocusChangeListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus)
            activity.hideTestPanel();
    }
}
