/*
 * Supplies the training screen's pager with seven fragments, one per position, and a page count
 * that has to agree with getItem's cases. The pager asks getItem for a position, and the switch
 * over the PAGE constants builds the matching step fragment. A position that matches no case still
 * yields a step-one fragment rather than null.
 */
package ir.draneza.rainbowkeyboard.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import ir.draneza.rainbowkeyboard.fragments.TrainingStep1Fragment;
import ir.draneza.rainbowkeyboard.fragments.TrainingStep2Fragment;
import ir.draneza.rainbowkeyboard.fragments.TrainingStep3Fragment;
import ir.draneza.rainbowkeyboard.fragments.TrainingStep4Fragment;
import ir.draneza.rainbowkeyboard.fragments.TrainingStep5Fragment;
import ir.draneza.rainbowkeyboard.fragments.TrainingStep6Fragment;
import ir.draneza.rainbowkeyboard.fragments.TrainingStep7Fragment;

/**
 * Seven training steps. PAGE_n maps to step n+1, so PAGE_3 gives TrainingStep4Fragment.
 */
public class TrainingPagerAdapter extends FragmentPagerAdapter {

    /**
     * static log tag
     */
    static final String TAG = TrainingPagerAdapter.class.getName();

    public static final int PAGE_0 = 0;
    public static final int PAGE_1 = 1;
    public static final int PAGE_2 = 2;
    public static final int PAGE_3 = 3;
    public static final int PAGE_4 = 4;
    public static final int PAGE_5 = 5;
    public static final int PAGE_6 = 6;
    /**
     * PAGE_7 equals getCount(), one past the last position, so getItem(PAGE_7) lands in the
     * default branch.
     */
    public static final int PAGE_7 = 7;

    /**
     * FragmentPagerAdapter keeps the fragments it has created in the given FragmentManager, so
     * getItem runs only when no fragment is held yet for that position.
     */
    public TrainingPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 6 fall back to step 1.
        switch (position) {
            case PAGE_0:
                return new TrainingStep1Fragment();
            case PAGE_1:
                return new TrainingStep2Fragment();
            case PAGE_2:
                return new TrainingStep3Fragment();
            case PAGE_3:
                return new TrainingStep4Fragment();
            case PAGE_4:
                return new TrainingStep5Fragment();
            case PAGE_5:
                return new TrainingStep6Fragment();
            case PAGE_6:
                return new TrainingStep7Fragment();
            default:
                return new TrainingStep1Fragment();
        }
    }

    @Override
    public int getCount() {
        // This count must match the cases in getItem, and positions run from 0 to 6.
        return 7;
    }

}
