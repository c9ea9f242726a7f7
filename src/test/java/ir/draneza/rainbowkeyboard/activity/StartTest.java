/*
 * Checks where the launcher entry sends the user, through AppLauncher, as the keyboard's state
 * changes: the wizard on a fresh install, training once Keyboards.enable(true) has been called,
 * and Home after HomeActivity has run once. It also walks WizardActivity's three pages, which
 * advance when the window regains focus after the keyboard state changes, and checks that the last
 * page starts TrainingActivity and finishes the wizard.
 */
package ir.draneza.rainbowkeyboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ir.draneza.rainbowkeyboard.Keyboards;
import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.stubs.AppLauncher;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshInstallLandsOnWizard() {
        assertEquals(WizardActivity.class, AppLauncher.launch().getClass());
    }

    @Test
    public void defaultKeyboardGoesToTrainingThenHomeAfterFirstRun() {
        Keyboards.enable(true);
        // With the keyboard enabled as default but no first run recorded, the launcher goes to
        // training.
        assertEquals(TrainingActivity.class, AppLauncher.launch().getClass());

        // Granting phone state lets this Home record its first run instead of finishing, after
        // which the launcher goes straight to Home.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(HomeActivity.class, AppLauncher.launch().getClass());
    }

    @Test
    public void wizardStepsFollowTheKeyboardState() {
        ActivityController<WizardActivity> controller = Robolectric.buildActivity(WizardActivity.class).setup();
        WizardActivity wizard = controller.get();
        ViewPager pager = wizard.findViewById(R.id.wizard_viewPager);
        assertEquals(0, pager.getCurrentItem());

        wizard.findViewById(R.id.settingWizard_button).performClick();
        // The first page's button opens the system input method settings.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(wizard).getNextStartedActivity().getAction());

        // A state change followed by resume and a focus gain moves the pager to page 1 and marks
        // page 0 done.
        Keyboards.enable(false);
        controller.pause().resume();
        wizard.onWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertShown(wizard, pager, 0, R.id.doneWizard_linearLayout);

        // Page 1's button is clicked before the keyboard state changes again.
        pageView(pager, 1).findViewById(R.id.settingWizard_button).performClick();

        Keyboards.enable(true);
        controller.pause().resume();
        // Step 3 first resumed while the keyboard was not yet the default.
        assertShown(wizard, pager, 2, R.id.settingWizard_button);
        // Only after focus returns does the pager move to page 2 and page 1 show done.
        wizard.onWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertShown(wizard, pager, 1, R.id.doneWizard_linearLayout);

        pageView(pager, 2).findViewById(R.id.settingWizard_button).performClick();
        // The last page's button starts training and finishes the wizard.
        Intent next = shadowOf(wizard).getNextStartedActivity();
        assertEquals(TrainingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(wizard.isFinishing());
    }

    /**
     * Finds the view of the page's fragment among those the wizard's fragment manager holds,
     * matching by class because getItem's result is used only for its type; fails if none is
     * shown.
     */
    static View pageView(ViewPager pager, int page) {
        android.support.v4.app.Fragment fragment = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        for (android.support.v4.app.Fragment shown : ((WizardActivity) pager.getContext()).getSupportFragmentManager().getFragments()) {
            if (shown.getClass() == fragment.getClass()) {
                return shown.getView();
            }
        }
        throw new AssertionError("page " + page + " not shown");
    }

    static void assertShown(WizardActivity wizard, ViewPager pager, int page, int id) {
        assertEquals(View.VISIBLE, pageView(pager, page).findViewById(id).getVisibility());
    }
}
