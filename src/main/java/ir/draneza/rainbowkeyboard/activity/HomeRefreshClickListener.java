package ir.draneza.rainbowkeyboard.activity;

import android.view.View;

class HomeRefreshClickListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeRefreshClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The refresh click only hides the test panel.
        activity.hideTestPanel();
    }
}
