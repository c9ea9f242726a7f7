package ir.draneza.rainbowkeyboard.activity;

import android.view.View;

class HomeTestCloseClickListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeTestCloseClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The close click only hides the test panel.
        activity.hideTestPanel();
    }
}
