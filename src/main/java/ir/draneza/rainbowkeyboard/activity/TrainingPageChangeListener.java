/*
 * Pager listener for training that re-highlights the step from the pager's current item whenever
 * the scroll state changes; the scrolled and selected callbacks are left empty.
 */
package ir.draneza.rainbowkeyboard.activity;

import android.support.v4.view.ViewPager;

class TrainingPageChangeListener implements ViewPager.OnPageChangeListener {
    final TrainingActivity activity;

    TrainingPageChangeListener(TrainingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        activity.highlightStep(activity.trainViewPager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int arg0) {
    }

}
