package ir.draneza.rainbowkeyboard.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.media.AudioManager;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.activity.HomeActivity;

/**
 * The curved layouts: the keyboard is started as Android starts it, its keys are touched
 * where the layout geometry the view uses puts them, and the text is read back from the field.
 */
@RunWith(RobolectricTestRunner.class)
public class CurvedKeyboardTest {
    static final String FULL_VERSION = "\u0628\u0631\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u06a9\u06cc\u0628\u0648\u0631\u062f \u0645\u0646\u062d\u0646\u06cc \u0646\u0633\u062e\u0647 \u06a9\u0627\u0645\u0644 \u0631\u0627 \u062a\u0647\u06cc\u0647 \u0641\u0631\u0645\u0627\u0626\u06cc\u062f";

    Context app;
    HomeActivity home;
    IMEService ime;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the phone is on silent: no click sounds
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ime = Robolectric.buildService(IMEService.class).create().get();
        View input = ime.onCreateInputView();
        // the keyboard's window: the input view attached and laid out as the system shows it
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(input);
        ShadowLooper.idleMainLooper();
    }

    // ---- settings page (SettingFragment on Home) ----

    void choose(int row, int option) {
        home.findViewById(row).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        ShadowLooper.idleMainLooper();
    }

    // ---- input fields ----

    EditText ownField() {
        return home.findViewById(R.id.test_editText);
    }

    /** What the system does when a field gets focus: start input with the field's connection. */
    void startInput(EditText field, String packageName) throws Exception {
        EditorInfo info = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(info);
        info.packageName = packageName;
        Method doStartInput = InputMethodService.class.getDeclaredMethod("doStartInput", InputConnection.class, EditorInfo.class, boolean.class);
        doStartInput.setAccessible(true);
        doStartInput.invoke(ime, connection, info, false);
        ime.onStartInputView(info, false);
        ShadowLooper.idleMainLooper();
    }

    // ---- touches at the drawn key positions ----

    float[] at(int level, int index) {
        return ime.keyData.getDrawPositions().get(level)[index];
    }

    float[] at(String label) {
        List<List<String[]>> labels = (List) ime.keyData.getLabelTexts();
        for (int level = 1; level <= 3; level++) {
            for (int i = 0; i < labels.get(level).size(); i++) {
                if (labels.get(level).get(i)[0].equals(label)) {
                    return at(level, i);
                }
            }
        }
        throw new AssertionError("no key " + label);
    }

    void touch(float[] p, long holdMs) {
        long t = SystemClock.uptimeMillis();
        ime.keyboardView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        ShadowLooper.idleMainLooper(holdMs, TimeUnit.MILLISECONDS);
        ime.keyboardView.dispatchTouchEvent(MotionEvent.obtain(t, t + holdMs, MotionEvent.ACTION_UP, p[0], p[1], 0));
        ShadowLooper.idleMainLooper();
    }

    void tap(float[] p) {
        touch(p, 0);
    }

    void longPress(float[] p) {
        touch(p, 700);
    }

    void type(String labels) {
        for (String label : labels.split(" ")) {
            tap(at(label));
        }
    }

    int mode() {
        return ime.keyboardConfig.getLayoutMode();
    }

    EditText field(int inputType) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(activity);
        field.setInputType(inputType);
        activity.setContentView(field);
        return field;
    }

    /** Portrait, curve chosen on the settings page, typed in Home's test field. */
    @Test
    public void curvedPortraitTypesPersianEnglishSymbolsAndEmojiOnBothSides() throws Exception {
        choose(R.id.portrait_relativeLayout, R.id.portrateCurve_linearLayout);
        choose(R.id.side_relativeLayout, R.id.sideRight_linearLayout);
        EditText field = ownField();
        startInput(field, app.getPackageName());
        assertEquals(1, mode());

        type("\u06a9 \u0633 \u062c");           // Persian: ring-2 button letter, ring 2, ring 3
        tap(at(4, 3));                           // language key -> English
        type("h i");
        tap(at(2, 0));                           // shift
        type("Q w");                             // one capital, then small again
        tap(at(1, 0));                           // symbols
        type("@ 7");
        tap(at(4, 4));                           // emoji
        type("\ud83d\ude00");
        tap(at(4, 4));                           // back to letters
        tap(at(0, 0));                           // space
        tap(at(5, 0));                           // side switch: the arcs move to the other side
        assertEquals(2, mode());
        type("z p");
        tap(at(4, 0));                           // delete
        assertEquals("\u06a9\u0633\u062chiQw@7\ud83d\ude00 z", field.getText().toString());
    }

    /** The curved numpad on the right (mode 5) and, after the side switch, on the left (mode 6). */
    @Test
    public void curvedNumpadTypesDigitsOnEitherSide() throws Exception {
        choose(R.id.portrait_relativeLayout, R.id.portrateCurve_linearLayout);
        choose(R.id.side_relativeLayout, R.id.sideRight_linearLayout);
        EditText field = field(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        startInput(field, app.getPackageName());
        assertEquals(5, mode());
        type("1 2 0");
        tap(at(4, 2));                           // dot
        tap(at(5, 0));
        assertEquals(6, mode());
        type("9 5");
        assertEquals("120.95", field.getText().toString());
    }

    /**
     * Landscape curve (mode 7) on a wide screen: the left arcs hug the left edge and the right arcs
     * the right edge; every letter typed lands where it is drawn.
     */
    @Test
    @Config(qualifiers = "w800dp-h400dp-land")
    public void curvedLandscapeTypesOnTheLeftAndRightArcs() throws Exception {
        choose(R.id.landscape_relativeLayout, R.id.landscapeCurve_linearLayout);
        EditText field = ownField();
        startInput(field, app.getPackageName());
        assertEquals(7, mode());
        float middle = app.getResources().getDisplayMetrics().widthPixels / 2f;
        assertTrue("language key drawn right", at(0, 3)[0] > middle);
        tap(at(0, 3));                           // language -> English
        for (String left : new String[]{"q", "t", "a", "g", "z", "v"}) {
            assertTrue(left + " drawn left", at(left)[0] < middle);
        }
        for (String right : new String[]{"y", "p", "h", "l", "b", "m"}) {
            assertTrue(right + " drawn right", at(right)[0] > middle);
        }
        type("q p a l z m");
        tap(at(0, 2));                           // right space
        type("y t h g b v");
        assertEquals("qpalzm ythgbv", field.getText().toString());
    }


    /**
     * Long presses on the side icons switch between normal and curved and pick the side; the
     * settings page's choices take over at the next input start.
     */
    @Test
    public void sideSwitchAndSettingsChoices() throws Exception {
        choose(R.id.portrait_relativeLayout, R.id.portrateNormal_linearLayout);
        EditText field = ownField();
        startInput(field, app.getPackageName());
        assertEquals(10, mode());

        longPress(at(4, 6));                     // right side icon of the top strip
        assertEquals(1, mode());

        long t = SystemClock.uptimeMillis();     // hold the side switch, slide left: other side
        float[] side = at(5, 0);
        ime.keyboardView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, side[0], side[1], 0));
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        float step = 20 * app.getResources().getDisplayMetrics().density;
        ime.keyboardView.dispatchTouchEvent(MotionEvent.obtain(t, t + 750, MotionEvent.ACTION_MOVE, side[0] - step, side[1], 0));
        ime.keyboardView.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, side[0] - step, side[1], 0));
        ShadowLooper.idleMainLooper();
        assertEquals(2, mode());

        longPress(at(5, 0));                     // held without sliding: back to normal
        assertEquals(10, mode());

        // the settings page: curve on the left side, applied when the field starts input again
        choose(R.id.portrait_relativeLayout, R.id.portrateCurve_linearLayout);
        choose(R.id.side_relativeLayout, R.id.sideLeft_linearLayout);
        assertEquals(10, mode());
        startInput(field, app.getPackageName());
        assertEquals(2, mode());
        choose(R.id.side_relativeLayout, R.id.sideRight_linearLayout);
        startInput(field, app.getPackageName());
        assertEquals(1, mode());
        choose(R.id.portrait_relativeLayout, R.id.portrateNormal_linearLayout);
        startInput(field, app.getPackageName());
        assertEquals(10, mode());
    }

    /** Landscape: the side arrow's long press gives the curve; the curve's side key returns. */
    @Test
    @Config(qualifiers = "w800dp-h400dp-land")
    public void landscapeSideArrowSwitchesCurve() throws Exception {
        choose(R.id.landscape_relativeLayout, R.id.landscapeNormal_linearLayout);
        EditText field = ownField();
        startInput(field, app.getPackageName());
        assertEquals(12, mode());
        longPress(at(0, 3));
        assertEquals(7, mode());
        longPress(at(3, 1));
        assertEquals(12, mode());
    }

    /**
     * Unpaid, in another app's field: the curve chosen in settings stays normal and the side icons
     * only tell to get the full version; the same keyboard curves in the app's own field.
     */
    @Test
    public void curvedLayoutsNeedTheFullVersionOutsideTheApp() throws Exception {
        choose(R.id.portrait_relativeLayout, R.id.portrateCurve_linearLayout);
        EditText notes = field(InputType.TYPE_CLASS_TEXT);
        startInput(notes, "com.example.notes");
        assertEquals(10, mode());
        longPress(at(4, 6));
        assertEquals(FULL_VERSION, ShadowToast.getTextOfLatestToast());
        assertEquals(10, mode());
        longPress(at(4, 0));
        assertEquals(10, mode());
        tap(at(0, 1));                           // language -> English, normal layout
        tap(at(3, 0));
        assertEquals("q", notes.getText().toString());

        EditText numbers = field(InputType.TYPE_CLASS_NUMBER);
        startInput(numbers, "com.example.notes");
        assertEquals(11, mode());
        ShadowToast.reset();
        longPress(at(3, 0));                     // numpad side switch
        assertEquals(FULL_VERSION, ShadowToast.getTextOfLatestToast());
        assertEquals(11, mode());

        startInput(ownField(), app.getPackageName());
        assertEquals(1, mode());
    }
}
