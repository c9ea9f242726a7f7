package ir.draneza.rainbowkeyboard.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.adapter.WizardPagerAdapter;
import ir.draneza.rainbowkeyboard.util.KeyboardHelper;

/**
 * First-run wizard: enable the keyboard, make it the default, done. Each step has a pager page and
 * an indicator layout.
 */
public class WizardActivity extends AppCompatActivity {

    final String TAG = WizardActivity.class.getName();

    RelativeLayout step1Layout;
    RelativeLayout step2Layout;
    RelativeLayout step3Layout;

    ViewPager viewPager;

    WizardPagerAdapter pagerAdapter;

    List<RelativeLayout> stepLayouts;

    ViewPager.OnPageChangeListener pageChangeListener = new WizardPageChangeListener(this);

    WizardCallback completeCallback = new WizardCompleteListener(this);

    void initViews() {
        viewPager = (ViewPager) findViewById(R.id.wizard_viewPager);

        step1Layout = (RelativeLayout) findViewById(R.id.step1Wizard_relativeLayout);
        step2Layout = (RelativeLayout) findViewById(R.id.step2Wizard_relativeLayout);
        step3Layout = (RelativeLayout) findViewById(R.id.step3Wizard_relativeLayout);

        stepLayouts = new ArrayList<>();
        stepLayouts.add(step1Layout);
        stepLayouts.add(step2Layout);
        stepLayouts.add(step3Layout);

        pagerAdapter = new WizardPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        viewPager.setOnPageChangeListener(pageChangeListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wizard);

        initViews();
        showPendingStep();
    }

    /**
     * The input settings screen and the input method picker both take the focus away. When it
     * comes back the pages are rebuilt, so they show the keyboard's new state.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            completeCallback.onFinished();
        }
    }

    /**
     * Shows the first step not yet done: enabling, then choosing as default, then the last page.
     */
    void showPendingStep() {
        if (!KeyboardHelper.isKeyboardEnabled(this)) {
            showStep(WizardPagerAdapter.PAGE_0);
        } else if (!KeyboardHelper.isKeyboardDefault(this)) {
            showStep(WizardPagerAdapter.PAGE_1);
        } else {
            showStep(WizardPagerAdapter.PAGE_2);
        }
    }

    void showStep(int step) {
        viewPager.setCurrentItem(step);
        selectPage(step);
    }

    void selectPage(int page) {
        for (RelativeLayout layout : stepLayouts) {
            layout.setBackgroundResource(R.color.colorTrainOff);
        }
        if (page >= 0 && page < stepLayouts.size()) {
            stepLayouts.get(page).setBackgroundResource(R.color.colorTrainON);
        }
    }
}
