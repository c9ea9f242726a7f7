/*
 * Shows the keyboard settings screen and keeps it in step with SettingStore. onCreateView inflates
 * the layout, bindViews looks up each row's views and attaches listeners, and refreshViews loads
 * the stored SettingModel and pushes it into the switches and choice rows. Every toggle or
 * accepted dialog result ends in an update method that redraws its row, reloads the stored
 * settings, changes one field and saves. After each such change, the settings field and
 * Config.settings hold the copy just saved.
 */
package ir.draneza.rainbowkeyboard.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.draneza.rainbowkeyboard.Config;
import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.model.SettingModel;
import ir.draneza.rainbowkeyboard.storage.SettingStore;

public class SettingFragment extends Fragment {
    ViewGroup rootView;

    /**
     * Each on/off row has a clickable layout, a switch, a status text and an icon; bindViews fills
     * all four, and the update methods change the text and icon.
     */
    RelativeLayout vibrateLayout;
    SwitchCompat vibrateSwitch;
    TextView vibrateText;
    ImageView vibrateImage;

    RelativeLayout soundLayout;
    SwitchCompat soundSwitch;
    TextView soundText;
    ImageView soundImage;

    RelativeLayout charPopupLayout;
    SwitchCompat charPopupSwitch;
    TextView charPopupText;
    ImageView charPopupImage;

    RelativeLayout charLayout;
    SwitchCompat charSwitch;
    TextView charText;
    ImageView charImage;

    RelativeLayout swipeLayout;
    SwitchCompat swipeSwitch;
    TextView swipeText;
    ImageView swipeImage;

    /**
     * Choice rows have no switch; their text and icon are picked from an integer style or side
     * value.
     */
    RelativeLayout landscapeLayout;
    TextView landscapeText;
    ImageView landscapeImage;

    RelativeLayout portraitLayout;
    TextView portraitText;
    ImageView portraitImage;

    RelativeLayout sideLayout;
    TextView sideText;
    ImageView sideImage;

    /**
     * The height row only opens a dialog, so no text or icon reference is kept for it.
     */
    RelativeLayout heightLayout;

    /**
     * Its clickability and icon follow the vibrate state in updateVibrate.
     */
    RelativeLayout vibrationLongLayout;
    ImageView vibrationLongImage;

    /**
     * Working copy of the settings: it starts as a fresh SettingModel, is replaced by the stored
     * copy in refreshViews and loadSettings, and is read directly by the height and
     * vibration-length click listeners to seed their dialogs.
     */
    SettingModel settings = new SettingModel();

    public static final String className = SettingFragment.class.getName();


    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment framework attaches the
        // returned view itself.
        rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_setting,
                container,
                false);

        // Views must be bound before refreshViews, which dereferences the switch, text and image
        // fields; running it first would throw a NullPointerException.
        bindViews(rootView);

        refreshViews();
        return rootView;
    }

    @Override
    public void onResume() {
        // Only defers to the superclass; views are not refreshed here, so they show the values
        // loaded in onCreateView.
        super.onResume();
    }

    /**
     * Looks up every row view by id and wires listeners. A missing id leaves a field null and
     * fails at the setOnClickListener calls below. The listener fields are instance initializers,
     * so they already exist when this runs.
     */
    void bindViews(ViewGroup rootView) {

        vibrateSwitch = (SwitchCompat) rootView.findViewById(R.id.vibrate_switch);
        vibrateText = (TextView) rootView.findViewById(R.id.vibrate_textView);
        vibrateImage = (ImageView) rootView.findViewById(R.id.vibrate_imageView);
        vibrateLayout = (RelativeLayout) rootView.findViewById(R.id.vibrate_relativeLayout);

        soundSwitch = (SwitchCompat) rootView.findViewById(R.id.sound_switch);
        soundText = (TextView) rootView.findViewById(R.id.sound_textView);
        soundImage = (ImageView) rootView.findViewById(R.id.sound_imageView);
        soundLayout = (RelativeLayout) rootView.findViewById(R.id.sound_relativeLayout);

        sideLayout = (RelativeLayout) rootView.findViewById(R.id.side_relativeLayout);
        sideText = (TextView) rootView.findViewById(R.id.side_textView);
        sideImage = (ImageView) rootView.findViewById(R.id.side_imageView);

        portraitLayout = (RelativeLayout) rootView.findViewById(R.id.portrait_relativeLayout);
        portraitText = (TextView) rootView.findViewById(R.id.portrait_textView);
        portraitImage = (ImageView) rootView.findViewById(R.id.portrait_imageView);

        landscapeLayout = (RelativeLayout) rootView.findViewById(R.id.landscape_relativeLayout);
        landscapeText = (TextView) rootView.findViewById(R.id.landscape_textView);
        landscapeImage = (ImageView) rootView.findViewById(R.id.landscape_imageView);


        charPopupLayout = (RelativeLayout) rootView.findViewById(R.id.char_popup_relativeLayout);
        charPopupSwitch = (SwitchCompat) rootView.findViewById(R.id.char_popup_switch);
        charPopupText = (TextView) rootView.findViewById(R.id.char_popup_textView);
        charPopupImage = (ImageView) rootView.findViewById(R.id.char_popup_imageView);

        charLayout = (RelativeLayout) rootView.findViewById(R.id.char_relativeLayout);
        charSwitch = (SwitchCompat) rootView.findViewById(R.id.char_switch);
        charText = (TextView) rootView.findViewById(R.id.char_textView);
        charImage = (ImageView) rootView.findViewById(R.id.char_imageView);

        swipeImage = (ImageView) rootView.findViewById(R.id.swipe_imageView);
        swipeLayout = (RelativeLayout) rootView.findViewById(R.id.swipe_relativeLayout);
        swipeSwitch = (SwitchCompat) rootView.findViewById(R.id.swipe_switch);
        swipeText = (TextView) rootView.findViewById(R.id.swipe_textView);

        vibrationLongLayout = (RelativeLayout) rootView.findViewById(R.id.vibrationLong_relativeLayout);
        vibrationLongImage = (ImageView) rootView.findViewById(R.id.vibrationLong_imageView);

        heightLayout = (RelativeLayout) rootView.findViewById(R.id.height_relativeLayout);

        // A tap anywhere on a row either flips its switch or opens that row's dialog.
        vibrateLayout.setOnClickListener(vibrateClickListener);
        soundLayout.setOnClickListener(soundClickListener);
        charPopupLayout.setOnClickListener(charPopupClickListener);
        charLayout.setOnClickListener(charClickListener);
        sideLayout.setOnClickListener(sideClickListener);
        portraitLayout.setOnClickListener(portraitClickListener);
        landscapeLayout.setOnClickListener(landscapeClickListener);
        heightLayout.setOnClickListener(heightClickListener);

        swipeLayout.setOnClickListener(swipeClickListener);
        vibrationLongLayout.setOnClickListener(vibrationLongClickListener);

        // Switch listeners are attached after lookup, so each later setChecked that changes a
        // state, including those in refreshViews, runs the matching update method.
        charSwitch.setOnCheckedChangeListener(charListener);
        vibrateSwitch.setOnCheckedChangeListener(vibrateListener);
        soundSwitch.setOnCheckedChangeListener(soundListener);
        charPopupSwitch.setOnCheckedChangeListener(charPopupListener);
        swipeSwitch.setOnCheckedChangeListener(swipeListener);
    }

    /**
     * Loads the stored settings and shows them. setChecked calls the switch listener only when the
     * state actually changes, so a switch already matching the stored value keeps the text and
     * icon the layout gave it. The three choice rows are updated directly, which also writes their
     * current values back to the store.
     */
    void refreshViews() {
        settings = SettingStore.getSetting();
        charSwitch.setChecked(settings.isShowSmallChar());

        vibrateSwitch.setChecked(settings.isVibrateFeedback());

        soundSwitch.setChecked(settings.isSoundFeedback());

        charPopupSwitch.setChecked(settings.isShowPopup());

        swipeSwitch.setChecked(settings.isSwipeAction());

        updateLandscape(settings.getStyleLandscape());
        updateSide(settings.getSide());
        updatePortrait(settings.getStylePortrait());
    }

    /**
     * Redraws the vibrate row and lets the vibration-length row be clicked only while vibration is
     * on, then stores the flag. Example: false makes the length row unclickable with the disabled
     * icon, so its dialog cannot be opened from it.
     */
    void updateVibrate(boolean isChecked) {

        if (isChecked) {
            vibrateText.setText(R.string.SETTING_ON);
            vibrateImage.setImageResource(R.drawable.ic_viber_on);

            vibrationLongLayout.setClickable(true);
            vibrationLongImage.setImageResource(R.drawable.ic_vibre_blue);
        } else {
            vibrateText.setText(R.string.SETTING_OFF);
            vibrateImage.setImageResource(R.drawable.ic_viber_off);

            vibrationLongLayout.setClickable(false);
            vibrationLongImage.setImageResource(R.drawable.ic_viber_disable);
        }


        // Reloading before the edit means the save writes one changed field onto the latest stored
        // values rather than onto an older cached copy.
        loadSettings();
        settings.setVibrateFeedback(isChecked);
        saveSettings();
    }

    /**
     * Replaces the cached copy with the store's current settings; every update method calls this
     * before changing a field.
     */
    void loadSettings() {
        settings = SettingStore.getSetting();
    }

    /**
     * Same redraw, load, set and save pattern as updateVibrate, for sound feedback, with no
     * dependent row.
     */
    void updateSound(boolean isChecked) {

        if (isChecked) {
            soundText.setText(R.string.SETTING_ON);
            soundImage.setImageResource(R.drawable.ic_volom_blue);
        } else {
            soundText.setText(R.string.SETTING_OFF);
            soundImage.setImageResource(R.drawable.ic_volom_gray);
        }

        loadSettings();
        settings.setSoundFeedback(isChecked);
        saveSettings();
    }

    // Persists the settings and makes them the active configuration.
    void saveSettings() {
        SettingStore.saveSetting(settings);
        // Makes Config.settings refer to the same SettingModel instance as the settings field.
        Config.settings = settings;
    }

    /**
     * Redraws the character popup row and stores its flag with the same load, set and save
     * sequence.
     */
    void updateCharPopup(boolean isChecked) {

        if (isChecked) {
            charPopupText.setText(R.string.SETTING_ON);
            charPopupImage.setImageResource(R.drawable.ic_char_popup_blue);
        } else {
            charPopupText.setText(R.string.SETTING_OFF);
            charPopupImage.setImageResource(R.drawable.ic_char_popup_gray);
        }


        loadSettings();
        settings.setShowPopup(isChecked);
        saveSettings();
    }

    /**
     * Redraws the small character row and stores its flag the same way.
     */
    void updateSmallChar(boolean isChecked) {

        if (isChecked) {
            charText.setText(R.string.SETTING_ON);
            charImage.setImageResource(R.drawable.ic_char_blue);
        } else {
            charText.setText(R.string.SETTING_OFF);
            charImage.setImageResource(R.drawable.ic_char_gray);
        }

        loadSettings();
        settings.setShowSmallChar(isChecked);
        saveSettings();
    }

    /**
     * Redraws the swipe row and stores its flag the same way.
     */
    void updateSwipe(boolean isChecked) {

        if (isChecked) {
            swipeText.setText(R.string.SETTING_ON);
            swipeImage.setImageResource(R.drawable.ic_swipe_on);
        } else {
            swipeText.setText(R.string.SETTING_OFF);
            swipeImage.setImageResource(R.drawable.ic_swipe_off);
        }

        loadSettings();
        settings.setSwipeAction(isChecked);
        saveSettings();
    }

    /**
     * Maps the portrait style to a label and icon: 2 shows the LAST entry, 0 the CURVE entry, and
     * any other value, such as 1 or 7, falls to NORMAL. The number itself is stored unchanged, so
     * a value outside these cases is saved as given.
     */
    void updatePortrait(int value) {

        if (value == 2) {
            portraitText.setText(R.string.SETTING_TYPE_PORTRATE_LAST);
            portraitImage.setImageResource(R.drawable.ic_portrait_last);
        } else if (value == 0) {
            portraitText.setText(R.string.SETTING_TYPE_PORTRATE_CURVE);
            portraitImage.setImageResource(R.drawable.ic_portrait_side);
        } else {
            portraitText.setText(R.string.SETTING_TYPE_PORTRATE_NORMAL);
            portraitImage.setImageResource(R.drawable.ic_portrait_normal);
        }

        loadSettings();
        settings.setStylePortrait(value);
        saveSettings();
    }

    /**
     * Same mapping as updatePortrait for the landscape row; for example 0 shows
     * SETTING_TYPE_LANDSCAPE_CURVE with ic_landscape_side and stores 0.
     */
    void updateLandscape(int value) {

        if (value == 2) {
            landscapeText.setText(R.string.SETTING_TYPE_LANDSCAPE_LAST);
            landscapeImage.setImageResource(R.drawable.ic_landscape_last);
        } else if (value == 0) {
            landscapeText.setText(R.string.SETTING_TYPE_LANDSCAPE_CURVE);
            landscapeImage.setImageResource(R.drawable.ic_landscape_side);
        } else {
            landscapeText.setText(R.string.SETTING_TYPE_LANDSCAPE_NORMAL);
            landscapeImage.setImageResource(R.drawable.ic_landscape_normal);
        }

        loadSettings();
        settings.setStyleLandscape(value);
        saveSettings();
    }

    /**
     * 0 shows SETTING_SIDE_LEFT, 1 shows SETTING_SIDE_RIGHT, and every other value shows
     * SETTING_SIDE_LAST, each with the icon in its branch; the raw value is stored.
     */
    void updateSide(int value) {

        if (value == 0) {
            sideText.setText(R.string.SETTING_SIDE_LEFT);
            sideImage.setImageResource(R.drawable.ic_orientaion_right);
        } else if (value == 1) {
            sideText.setText(R.string.SETTING_SIDE_RIGHT);
            sideImage.setImageResource(R.drawable.ic_orientaion_left);
        } else {
            sideText.setText(R.string.SETTING_SIDE_LAST);
            sideImage.setImageResource(R.drawable.ic_orientaion_both);
        }

        loadSettings();
        settings.setSide(value);
        saveSettings();
    }

    /**
     * Only stores the length; nothing on this screen displays it.
     */
    void updateVibrationLong(int value) {
        loadSettings();
        settings.setVibrationLong(value);
        saveSettings();
    }

    /**
     * Stores both height levels within one load and save, so the two values are written together.
     */
    void setHeightLevels(int portrait, int landscape) {
        loadSettings();
        settings.setPortHeightLevel(portrait);
        settings.setLandHeightLevel(landscape);
        saveSettings();
    }



    //================= Listeners ====================
    CompoundButton.OnCheckedChangeListener vibrateListener = new VibrateChangeListener(this);

    /**
     * The switch listeners are separate classes holding this fragment, each calling one update
     * method with the new checked state.
     */
    CompoundButton.OnCheckedChangeListener soundListener = new SoundChangeListener(this);

    CompoundButton.OnCheckedChangeListener charPopupListener = new CharPopupChangeListener(this);

    CompoundButton.OnCheckedChangeListener charListener = new CharChangeListener(this);

    CompoundButton.OnCheckedChangeListener swipeListener = new SwipeChangeListener(this);

    /**
     * Inverting the switch fires its change listener, so a row tap and a direct switch tap share
     * one redraw and save path.
     */
    View.OnClickListener vibrateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            vibrateSwitch.setChecked(!vibrateSwitch.isChecked());
        }
    };

    View.OnClickListener soundClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            soundSwitch.setChecked(!soundSwitch.isChecked());
        }
    };

    View.OnClickListener charPopupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            charPopupSwitch.setChecked(!charPopupSwitch.isChecked());
        }
    };

    View.OnClickListener charClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            charSwitch.setChecked(!charSwitch.isChecked());
        }
    };


    /**
     * These rows use named listener classes; swipe flips its switch, and the others open a dialog
     * whose OK result calls back into an update method here.
     */
    View.OnClickListener swipeClickListener = new SwipeClickListener(this);

    View.OnClickListener portraitClickListener = new PortraitClickListener(this);

    View.OnClickListener landscapeClickListener = new LandscapeClickListener(this);

    View.OnClickListener sideClickListener = new SideClickListener(this);

    View.OnClickListener heightClickListener = new HeightClickListener(this);

    View.OnClickListener vibrationLongClickListener = new VibrationLongClickListener(this);

}
