package ir.draneza.rainbowkeyboard.activity;

import android.animation.Animator;

/**
 * Puts the chosen theme's picture in the front image as its fade-in starts, so it appears over the
 * earlier picture left in the back image.
 */
class ThemeFadeListener implements Animator.AnimatorListener {
    final ThemeSelectListener listener;
    final int imgResId;

    ThemeFadeListener(ThemeSelectListener listener, int imgResId) {
        this.listener = listener;
        this.imgResId = imgResId;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        listener.activity.themeImage.setImageResource(imgResId);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
