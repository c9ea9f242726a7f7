/*
 * Supplies the setup wizard steps to a ViewPager, building a new fragment for position 0, 1 or 2.
 */
package ir.draneza.rainbowkeyboard.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import ir.draneza.rainbowkeyboard.fragments.WizardStep1Fragment;
import ir.draneza.rainbowkeyboard.fragments.WizardStep2Fragment;
import ir.draneza.rainbowkeyboard.fragments.WizardStep3Fragment;

public class WizardPagerAdapter extends FragmentPagerAdapter {

    /**
     * static log tag
     */
    static final String TAG = WizardPagerAdapter.class.getName();

    public static final int PAGE_0 = 0;
    public static final int PAGE_1 = 1;
    public static final int PAGE_2 = 2;
    /**
     * No getItem case uses this value.
     */
    public static final int PAGE_3 = 3;

    public WizardPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case PAGE_0:
                return new WizardStep1Fragment();
            case PAGE_1:
                return new WizardStep2Fragment();
            case PAGE_2:
                return new WizardStep3Fragment();
            // Positions past 2 fall back to the first step.
            default:
                return new WizardStep1Fragment ();
        }
    }

    @Override
    public int getCount() {
        // Three pages, matching positions PAGE_0 to PAGE_2.
        return 3;
    }

}
