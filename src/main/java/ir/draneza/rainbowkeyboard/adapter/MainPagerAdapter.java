/*
 * Supplies the fragments for the main CustomViewPager and also acts as its page-change listener,
 * registering itself in the constructor. Position 0 gives the main menu and position 1 the
 * settings page. getCount reports two pages, so the pager only asks for positions 0 and 1.
 * Scroll-state callbacks keep currentPage in step with the pager.
 */
package ir.draneza.rainbowkeyboard.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import ir.draneza.rainbowkeyboard.fragments.MainMenuFragment;
import ir.draneza.rainbowkeyboard.fragments.SettingFragment;
import ir.draneza.rainbowkeyboard.view.CustomViewPager;

/**
 * Hosts the main pages. Swiping starts disabled and is toggled in onPageScrollStateChanged as the
 * state changes.
 */
public class MainPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

    /**
     * static log tag
     */
    static final String TAG = MainPagerAdapter.class.getName();

    public static final int PAGE_0 = 0;
    public static final int PAGE_1 = 1;
    public static final int PAGE_2 = 2;

    /**
     * Mirrors the pager's current item as of the last scroll-state change, not as of
     * onPageSelected.
     */
    int currentPage = PAGE_0;

    CustomViewPager viewPager;

    public MainPagerAdapter(FragmentManager fm, CustomViewPager viewPager) {
        super(fm);

        this.viewPager = viewPager;
        // setOnPageChangeListener holds only one listener, so registering here replaces any
        // listener set earlier.
        this.viewPager.setOnPageChangeListener(this);

        viewPager.setSwipeEnabled(false);

    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case PAGE_0:
                return new MainMenuFragment();
            case PAGE_1:
                return new SettingFragment();
            default:
                // Out-of-range positions fall back to the main menu.
                return new MainMenuFragment();
        }
    }

    @Override
    public int getCount() {
        // Only two pages are reported even though PAGE_2 is declared.
        return 2 ;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Asks the pager to measure and lay out again after each page change.
        viewPager.requestLayout();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

        // swiping stays disabled while the pager is idle
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            viewPager.setSwipeEnabled(false);
        } else {
            // Any dragging or settling state turns swiping on until the pager returns to idle.
            viewPager.setSwipeEnabled(true);
        }

        // Read after the state change, so this holds the item the pager reports at that moment.
        currentPage = viewPager.getCurrentItem();
    }
}
