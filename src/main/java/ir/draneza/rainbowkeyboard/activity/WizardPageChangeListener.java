/*
 * Pager listener for the wizard that calls selectPage with the pager's current item on every
 * scroll state change; the scrolled and selected callbacks are left empty.
 */
package ir.draneza.rainbowkeyboard.activity;

import android.support.v4.view.ViewPager;

class WizardPageChangeListener implements ViewPager.OnPageChangeListener {
    final WizardActivity activity;

    WizardPageChangeListener(WizardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        activity.selectPage(activity.viewPager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int arg0) {
    }
}
