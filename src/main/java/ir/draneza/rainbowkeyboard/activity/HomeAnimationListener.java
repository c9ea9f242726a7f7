/*
 * Animation callback for the home screen that hides the test layout once the animation ends; the
 * start and repeat events are ignored.
 */
package ir.draneza.rainbowkeyboard.activity;

import android.view.View;
import android.view.animation.Animation;

class HomeAnimationListener implements Animation.AnimationListener {
    final HomeActivity activity;

    HomeAnimationListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE also removes the layout's space from the screen.
        activity.testLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
