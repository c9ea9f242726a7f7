/*
 * Runs the input method service inside Robolectric and checks what reaches a real EditText. Each
 * test first calls start, which builds an activity holding the field, creates the service, binds
 * and starts input over the field's own connection, then attaches and shows the input view. Keys
 * are pressed by dispatching MotionEvents at the spots the service's keyData reports for drawing,
 * looked up by first code (spot) or by index (slot) on a level. Results are read from the field's
 * text, the editor actions it received, popups, toasts and the media player and vibrator shadows.
 * The Config.settings values the service reads are changed by the tests along the way, and the
 * main looper is advanced only by idle, so each hold's length decides whether a touch counts as a
 * tap or a long press.
 */
package ir.draneza.rainbowkeyboard.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.inputmethodservice.InputMethodService;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputBinding;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ir.draneza.rainbowkeyboard.Config;
import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.activity.HomeActivity;

/** The keyboard service started as Android starts it, typed on by touches at the drawn key spots. */
@RunWith(RobolectricTestRunner.class)
public class IMEServiceTest {
    private IMEService ime;
    private EditText edit;
    /**
     * Editor actions the field received; the listener adds one only when its KeyEvent is null, so
     * key events are never recorded, and it then returns true to consume the action.
     */
    private final List<Integer> actions = new ArrayList<>();

    /** Binds the service to a real EditText of an open activity and shows the keyboard for it. */
    private void start(int inputType, int imeOptions) {
        // Feedback is switched off so taps neither play sounds nor vibrate; the sound test
        // switches both back on after start.
        Config.settings.setSoundFeedback(false);
        Config.settings.setVibrateFeedback(false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        edit = new EditText(activity);
        edit.setInputType(inputType);
        edit.setImeOptions(imeOptions);
        edit.setOnEditorActionListener((v, action, e) -> e == null && actions.add(action));
        FrameLayout box = new FrameLayout(activity);
        box.addView(edit);
        activity.setContentView(box);
        edit.requestFocus();
        // The field is static, so it persists across start calls within one test and across tests
        // in the same JVM.
        IMEService.lastInputPackage = null; // a fresh keyboard process
        ime = Robolectric.buildService(IMEService.class).create().get();
        EditorInfo info = new EditorInfo();
        // The field fills info with its own input type and IME options; the package name is set
        // only after that call.
        InputConnection connection = edit.onCreateInputConnection(info);
        info.packageName = "com.example.notes";
        InputMethodService.InputMethodImpl method = (InputMethodService.InputMethodImpl) ime.onCreateInputMethodInterface();
        method.bindInput(new InputBinding(connection, null, 0, 0));
        method.startInput(connection, info);
        // The input view goes into the same box as the field, so it is laid out in the activity's
        // window and has a size before any touch.
        box.addView(ime.onCreateInputView());
        ime.onStartInputView(info, false);
        ime.onEvaluateInputViewShown();
        // Zero milliseconds runs the tasks already due without moving the clock.
        idle(0);
    }

    /**
     * Moves the fake clock forward by ms and runs every task that falls due in that time, so
     * long-press and repeat timers fire only when the wait covers them.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Drawn centre of the key with this first code on this level. */
    private float[] spot(int level, int code) {
        // The list of codes and the list of draw positions for a level are matched by index; the
        // first key whose first code matches wins. In these tests -1 is shift, -5 delete and -4
        // the numpad's enter.
        List<int[]> codes = ime.keyData.getCodePoints().get(level);
        for (int i = 0; i < codes.size(); i++) {
            if (codes.get(i)[0] == code) return ime.keyData.getDrawPositions().get(level)[i];
        }
        throw new AssertionError("no key " + code + " on level " + level);
    }

    /**
     * Used for keys found by place rather than code, such as space at index 2 and enter at index 5
     * on level 0.
     */
    private float[] slot(int level, int index) {
        return ime.keyData.getDrawPositions().get(level)[index];
    }

    private void touch(int action, float[] at, float dx) {
        // Down and up both carry the current uptime; the time between them comes only from the
        // idle calls in between.
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, at[0] + dx, at[1], 0);
        ime.keyboardView.dispatchTouchEvent(e);
    }

    private void tap(float[] at) {
        // A 50 ms press is well short of the 600 ms holds the tests use for long presses; the 200
        // ms afterwards lets tasks posted on release run.
        touch(MotionEvent.ACTION_DOWN, at, 0);
        idle(50);
        touch(MotionEvent.ACTION_UP, at, 0);
        idle(200);
    }

    private void hold(float[] at, long ms) {
        touch(MotionEvent.ACTION_DOWN, at, 0);
        idle(ms);
        touch(MotionEvent.ACTION_UP, at, 0);
        idle(200);
    }

    private String text() {
        return edit.getText().toString();
    }

    @Test
    public void typesPersianThenEnglishWithShiftDigitsAndSymbols() {
        start(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_DONE);
        // Persian is the starting language here, with these letters on level 2.
        tap(spot(2, 'س'));
        tap(spot(2, 'ل'));
        assertEquals("سل", text());
        tap(slot(0, 1)); // language key
        tap(spot(3, 'q'));
        tap(spot(1, -1)); // shift: one upper-case letter
        // spot reads the current codes, so after shift the key is found by its upper-case code.
        // Traced: q, shift then W, e, shift twice then R and T, third shift then y gives "qWeRTy".
        tap(spot(3, 'W'));
        tap(spot(3, 'e'));
        tap(spot(1, -1));
        tap(spot(1, -1)); // twice: caps lock
        tap(spot(3, 'R'));
        tap(spot(3, 'T'));
        tap(spot(1, -1)); // third: off
        tap(spot(3, 'y'));
        assertEquals("سلqWeRTy", text());
        tap(slot(0, 0)); // symbols page
        tap(spot(3, '1'));
        tap(spot(2, '@'));
        assertEquals("سلqWeRTy1@", text());
    }

    @Test
    public void deleteSpaceAndEnterFollowTheField() {
        start(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_SEARCH);
        tap(spot(2, 'س'));
        tap(slot(0, 2)); // space
        tap(spot(2, 'ل'));
        assertEquals("س ل", text());
        tap(spot(1, -5));
        assertEquals("س ", text());
        // The text is now "س " plus ten letters, 12 chars; a one-second held delete must bring it
        // below 6, which one single delete could not.
        for (int i = 0; i < 10; i++) tap(spot(2, 'ل'));
        hold(spot(1, -5), 1000); // held: repeats
        assertTrue(text(), text().length() < 6);
        hold(slot(0, 2), 1000); // held space repeats too
        assertTrue(text(), text().endsWith("   "));
        // With IME_ACTION_SEARCH the enter key sends that action to the field instead of typing a
        // newline.
        tap(slot(0, 5));
        assertEquals(List.of(EditorInfo.IME_ACTION_SEARCH), actions);

        int[] options = {EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_NEXT,
                EditorInfo.IME_ACTION_SEND};
        for (int option : options) {
            actions.clear();
            // Each option gets a new field and a new service through start, with the recorded
            // actions cleared first.
            start(InputType.TYPE_CLASS_TEXT, option);
            tap(slot(0, 5));
            assertEquals(List.of(option), actions);
        }
        // A multi-line field with no action makes enter type a newline.
        start(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, EditorInfo.IME_ACTION_NONE);
        tap(spot(2, 'س'));
        tap(slot(0, 5));
        tap(spot(2, 'ل'));
        assertEquals("س\nل", text());
    }

    @Test
    public void languageKeyAndFlingSymbolPagesAndEmojiCategories() {
        start(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_DONE);
        // A 200 dp swipe to the right switches to English and a swipe to the left switches back,
        // so this adds q and then a Persian letter.
        fling(spot(2, 'ب'), 200);
        tap(spot(3, 'q'));
        fling(spot(2, 'a'), -200);
        tap(spot(2, 'ب'));
        assertEquals("qب", text());

        tap(slot(0, 0)); // symbols, page 1
        // Persian digit one is on the first symbols page while the language is Persian.
        tap(spot(3, 0x06F1)); // Persian digits in Persian mode
        tap(slot(0, 1)); // page 2
        tap(spot(3, 'π'));
        tap(slot(0, 1)); // back to page 1
        tap(spot(2, '@'));
        assertEquals("qب۱π@", text());

        edit.setText("");
        // The first emoji expected in each of the five categories, picked on level 4 with slots 1
        // to 5; appendCodePoint writes the two UTF-16 chars the larger ones need.
        int[] first = {0x1F600, 0x1F338, 0x1F514, 0x1F697, 0x2764};
        StringBuilder typed = new StringBuilder();
        for (int category = 1; category <= 5; category++) {
            tap(slot(4, category));
            tap(slot(3, 0));
            typed.appendCodePoint(first[category - 1]);
        }
        assertEquals(typed.toString(), text());
        tap(slot(0, 0)); // back to the letters
        tap(spot(2, 'ب'));
        assertEquals(typed + "ب", text());
    }

    private void fling(float[] from, float dxDp) {
        // The distance is given in dp and converted with the screen density; four moves 10 ms
        // apart and an up at 50 ms make a fast swipe, for example 200 px in 50 ms at density 1.
        float dx = dxDp * ime.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        ime.keyboardView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
        for (int i = 1; i <= 4; i++) {
            ime.keyboardView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, from[0] + dx * i / 4, from[1], 0));
        }
        ime.keyboardView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, from[0] + dx, from[1], 0));
        idle(200);
    }

    @Test
    public void numberAndPhoneFieldsGetTheNumpad() {
        start(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, EditorInfo.IME_ACTION_DONE);
        tap(spot(3, '1'));
        tap(spot(2, '5'));
        tap(spot(1, '9'));
        tap(spot(0, '0'));
        // Code 46 is the dot; the delete right after it removes the dot, leaving "1590", and -4
        // sends the field's done action.
        tap(spot(2, 46));
        tap(spot(1, -5));
        tap(spot(0, -4));
        assertEquals("1590", text());
        assertEquals(List.of(EditorInfo.IME_ACTION_DONE), actions);

        start(InputType.TYPE_CLASS_PHONE, EditorInfo.IME_ACTION_NONE);
        tap(spot(0, '*'));
        tap(spot(3, '2'));
        tap(spot(0, '#'));
        assertEquals("*2#", text());
    }

    private PopupWindow popup() {
        // Latest popup the application shadow has seen, which is the key preview or the long-press
        // list.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private String popupText(int id) {
        return ((TextView) popup().getContentView().findViewById(id)).getText().toString();
    }

    @Test
    public void keyPopupsPreviewLongPressAndChooseFromTheList() {
        start(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_DONE);
        float[] yeh = spot(2, 0x06CC);
        touch(MotionEvent.ACTION_DOWN, yeh, 0);
        idle(50);
        assertTrue(popup().isShowing());
        assertEquals("ی", popupText(R.id.onechar_char));
        // After the 50 ms preview, 600 ms more shows the list of the key's codes in slots 6, 5 and
        // 4, with slot 3 hidden; a 20 dp move to the left chooses the second one.
        idle(600); // long press: the list of the key's codes, the second one chosen
        assertEquals("یئي", popupText(R.id.charlist_char6) + popupText(R.id.charlist_char5) + popupText(R.id.charlist_char4));
        assertEquals(View.GONE, popup().getContentView().findViewById(R.id.charlist_char3).getVisibility());
        touch(MotionEvent.ACTION_MOVE, yeh, -20 * ime.getResources().getDisplayMetrics().density);
        touch(MotionEvent.ACTION_UP, yeh, -20 * ime.getResources().getDisplayMetrics().density);
        idle(200);
        assertFalse(popup().isShowing());
        // The key has two codes, so a 600 ms hold types the second, the Persian digit zero.
        hold(spot(3, 0x062D), 600); // two codes: long press gives the second (Persian digit)
        assertEquals("ي۰", text());

        // The setting is read at the next touch; with it off no preview appears, yet the letter is
        // still typed.
        Config.settings.setShowPopup(false);
        touch(MotionEvent.ACTION_DOWN, spot(2, 'ل'), 0);
        idle(50);
        assertFalse(popup().isShowing());
        touch(MotionEvent.ACTION_UP, spot(2, 'ل'), 0);
        idle(200);
        assertEquals("ي۰ل", text());
    }

    @Test
    public void soundInNormalRingerOnlyAndVibrationForTheSetLength() {
        start(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_DONE);
        // Every media source reports a 10-second length, so the shadow players can be prepared and
        // started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        Config.settings.setSoundFeedback(true);
        Config.settings.setVibrateFeedback(true);
        Config.settings.setVibrationLong(45);
        AudioManager audio = (AudioManager) ime.getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        tap(spot(2, 'س'));
        // In vibrate mode no player is created, but the vibrator runs for the set 45 ms.
        assertNull(ime.mediaPlayer);
        assertEquals(45, shadowOf((Vibrator) ime.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        tap(spot(2, 'س'));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(ime.mediaPlayer).getState());
        Object letterSound = shadowOf(ime.mediaPlayer).getDataSource();
        MediaPlayer letterPlayer = ime.mediaPlayer;
        tap(spot(1, -5));
        // The next tap ends the previous player before it makes a new one.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(letterPlayer).getState());
        Object deleteSound = shadowOf(ime.mediaPlayer).getDataSource();
        tap(slot(0, 2));
        Object spaceSound = shadowOf(ime.mediaPlayer).getDataSource();
        tap(spot(2, 'ل'));
        assertEquals(letterSound, shadowOf(ime.mediaPlayer).getDataSource());
        // Letter, delete and space each use their own sound source, while a second letter uses the
        // letter's source again.
        assertEquals(3, new java.util.HashSet<>(List.of(letterSound, deleteSound, spaceSound)).size());
    }

    @Test
    public void themeAndHeightLevelComeFromSettings() {
        start(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_DONE);
        // Theme 1's popup colour as stored in the app database must match the preview bubble;
        // after theme 2 is set, onEvaluateInputViewShown makes the service read it again.
        assertEquals(themeColor(1, "PopupColor"), previewColor());
        Config.settings.setThemeID(2);
        ime.onEvaluateInputViewShown();
        assertEquals(themeColor(2, "PopupColor"), previewColor());
        TextView preview = (TextView) popup().getContentView().findViewById(R.id.onechar_char);
        assertEquals(Color.WHITE, preview.getCurrentTextColor());
        assertTrue(shadowOf(preview.getTypeface()).getFontDescription().getFamilyName().endsWith("font/Yekan.ttf"));

        int low = ime.keyboardView.getHeight();
        Config.settings.setPortHeightLevel(100);
        ime.onEvaluateInputViewShown();
        idle(0);
        // Height level 100 makes the keyboard taller. The expected "سسس" counts the two taps
        // inside previewColor plus this one.
        assertTrue(ime.keyboardView.getHeight() > low);
        tap(spot(2, 'س'));
        assertEquals("سسس", text());
    }

    /** Colour of the preview bubble shown while a key is held. */
    private int previewColor() {
        tap(spot(2, 'س'));
        GradientDrawable bubble = (GradientDrawable) popup().getContentView().findViewById(R.id.onechar_char).getBackground();
        return bubble.getColor().getDefaultColor();
    }

    private int themeColor(int id, String column) {
        // Opens the app's database read-only; the cursor is closed by try-with-resources and the
        // database by finally.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(ime.getDatabasePath("appdb.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("select " + column + " from theme_DataBase where ID = ?", new String[]{String.valueOf(id)})) {
            c.moveToFirst();
            return Color.parseColor(c.getString(0));
        } finally {
            db.close();
        }
    }

    @Test
    public void settingsKeyOpensHomeFromTheKeyboard() {
        start(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_DONE);
        // A 600 ms hold on the language key opens HomeActivity with the fromKeyboard extra instead
        // of switching language.
        hold(slot(0, 1), 600);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("fromKeyboard", false));
        tap(spot(2, 'س')); // still Persian: the long press did not switch language
        assertEquals("س", text());
    }

    @Test
    public void deleteTakesSelectionOrWholeEmojiNoEnterFlagTypesNewLineHidingResetsKeys() {
        start(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        tap(spot(2, 'س'));
        tap(slot(4, 1));
        // The first face emoji is two chars, and one delete removes both.
        tap(slot(3, 0)); // a face: two chars
        tap(slot(0, 0));
        tap(spot(1, -5));
        assertEquals("س", text());
        tap(spot(2, 'ل'));
        tap(spot(2, 'ب'));
        // With the second letter selected, delete removes just the selection and leaves the cursor
        // at 1.
        edit.setSelection(1, 2);
        tap(spot(1, -5));
        assertEquals("سب", text());
        // IME_FLAG_NO_ENTER_ACTION makes enter type a newline at the cursor, and no action is
        // recorded.
        tap(slot(0, 5));
        assertEquals("س\nب", text());
        assertEquals(List.of(), actions);

        tap(slot(0, 1)); // English
        tap(spot(1, -1));
        tap(spot(1, -1)); // caps lock
        tap(slot(0, 0)); // symbols
        // Hiding the window clears caps lock and the symbols page but keeps English, so a
        // lower-case q goes in at the cursor, which sits after the newline.
        ime.onWindowHidden();
        tap(spot(3, 'q'));
        assertEquals("س\nqب", text()); // English kept, caps lock and symbols gone
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w640dp-h360dp-land")
    public void landscapeTypesOnTheWideLayoutAndRefusesTheCurveWhenUnpaid() {
        start(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_DONE);
        // The qualifiers give a landscape screen, where the normal Persian landscape layout is
        // chosen.
        assertEquals(R.xml.alphabet_pr_normal_land, ime.keyboardConfig.getLayoutResourceId(ime.keyData));
        tap(spot(3, 'چ'));
        tap(spot(2, 'ی'));
        assertEquals("چی", text());
        hold(slot(0, 3), 600); // side arrow, held: the curved layout
        // Only the toast's text is checked; a later tap on a level-1 letter shows the normal
        // layout is still in place.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("نسخه کامل"));
        tap(spot(1, 'ز'));
        assertEquals("چیز", text());
    }
}
