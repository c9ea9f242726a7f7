/*
 * Screen that shows the keyboard settings and lets the user change them. onCreate looks up the
 * views, attaches the listener objects held in fields, and then loads the stored SettingModel into
 * the switches, labels and icons. The listeners are built with this activity as argument.
 * saveSetting writes the shared settingModel both to SettingStore and to Config.settings.
 */
package ir.draneza.rainbowkeyboard.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.draneza.rainbowkeyboard.Config;
import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.model.SettingModel;
import ir.draneza.rainbowkeyboard.storage.SettingStore;
import ir.draneza.rainbowkeyboard.util.AnimationHelper;

public class SettingActivity extends AppCompatActivity {

    static final String TAG = SettingActivity.class.getName();

    Toolbar toolbar;

    SwitchCompat vibrateSwitch;
    TextView vibrateTextView;
    ImageView vibrateImageView;

    SwitchCompat soundSwitch;
    TextView soundTextView;
    ImageView soundImageView;

    RelativeLayout sideLayout;
    TextView sideTextView;
    ImageView sideImageView;

    RelativeLayout portraitLayout;
    TextView portraitTextView;
    ImageView portraitImageView;

    RelativeLayout landscapeLayout;
    TextView landscapeTextView;
    ImageView landscapeImageView;

    SwitchCompat charPopupSwitch;
    TextView charPopupTextView;
    ImageView charPopupImageView;

    SwitchCompat charSwitch;
    TextView charTextView;
    ImageView charImageView;

    /**
     * Replaced by loadSettings during onCreate; saveSetting persists whatever instance this field
     * holds at that moment.
     */
    SettingModel settingModel = new SettingModel();

    /**
     * These listeners are created by field initialisers, before onCreate runs, and are attached to
     * views only in initViews.
     */
    CompoundButton.OnCheckedChangeListener vibrateCheckListener = new SettingVibrateCheckListener(this);

    CompoundButton.OnCheckedChangeListener soundCheckListener = new SettingSoundCheckListener(this);

    CompoundButton.OnCheckedChangeListener popupCheckListener = new SettingPopupCheckListener(this);

    CompoundButton.OnCheckedChangeListener smallCharCheckListener = new SettingSmallCharCheckListener(this);

    View.OnClickListener portraitClickListener = new SettingPortraitClickListener(this);

    View.OnClickListener landscapeClickListener = new SettingLandscapeClickListener(this);

    View.OnClickListener sideClickListener = new SettingSideClickListener(this);

    /**
     * Plays AnimationHelper.slideLeftIn after super.finish(), so every way of closing this screen
     * uses that transition.
     */
    @Override
    public void finish() {
        super.finish();
        AnimationHelper.slideLeftIn(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // initViews must run before loadSettings, which writes into the views looked up there; in
        // the other order those fields would still be null.
        initViews();
        loadSettings();
    }


    /**
     * The toolbar's up button is routed through onBackPressed, so it leaves the same way as the
     * back key. Other items go to the superclass, whose return value is passed on.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar's bar only after setSupportActionBar above, so
        // these two calls must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        vibrateSwitch = (SwitchCompat) findViewById(R.id.vibrate_switch);
        vibrateTextView = (TextView) findViewById(R.id.vibrate_textView);
        vibrateImageView = (ImageView) findViewById(R.id.vibrate_imageView);

        soundSwitch = (SwitchCompat) findViewById(R.id.sound_switch);
        soundTextView = (TextView) findViewById(R.id.sound_textView);
        soundImageView = (ImageView) findViewById(R.id.sound_imageView);

        sideLayout = (RelativeLayout) findViewById(R.id.side_relativeLayout);
        sideTextView = (TextView) findViewById(R.id.side_textView);
        sideImageView = (ImageView) findViewById(R.id.side_imageView);

        portraitLayout = (RelativeLayout) findViewById(R.id.portrait_relativeLayout);
        portraitTextView = (TextView) findViewById(R.id.portrait_textView);
        portraitImageView = (ImageView) findViewById(R.id.portrait_imageView);

        landscapeLayout = (RelativeLayout) findViewById(R.id.landscape_relativeLayout);
        landscapeTextView = (TextView) findViewById(R.id.landscape_textView);
        landscapeImageView = (ImageView) findViewById(R.id.landscape_imageView);

        charPopupSwitch = (SwitchCompat) findViewById(R.id.char_popup_switch);
        charPopupTextView = (TextView) findViewById(R.id.char_popup_textView);
        charPopupImageView = (ImageView) findViewById(R.id.char_popup_imageView);

        charSwitch = (SwitchCompat) findViewById(R.id.char_switch);
        charTextView = (TextView) findViewById(R.id.char_textView);
        charImageView = (ImageView) findViewById(R.id.char_imageView);

        // The side and the two layout-style rows respond to a tap on the whole RelativeLayout,
        // while the four on/off options use switches.
        sideLayout.setOnClickListener(sideClickListener);
        portraitLayout.setOnClickListener(portraitClickListener);
        landscapeLayout.setOnClickListener(landscapeClickListener);

        charSwitch.setOnCheckedChangeListener(smallCharCheckListener);

        // The check listeners are attached before loadSettings calls setChecked. Any switch whose
        // stored value differs from its current state therefore fires its listener during loading.
        vibrateSwitch.setOnCheckedChangeListener(vibrateCheckListener);
        soundSwitch.setOnCheckedChangeListener(soundCheckListener);
        charPopupSwitch.setOnCheckedChangeListener(popupCheckListener);

    }

    /**
     * Config.settings is pointed at this same object, so code reading Config.settings sees the
     * change without reloading from storage.
     */
    void saveSetting() {
        SettingStore.saveSetting(settingModel);
        Config.settings = settingModel;
    }

    void loadSettings() {
        // Replaces the model as a whole; changes made to the previous instance and not saved are
        // dropped.
        settingModel = SettingStore.getSetting();

        charPopupSwitch.setChecked(settingModel.isShowPopup());
        vibrateSwitch.setChecked(settingModel.isVibrateFeedback());
        soundSwitch.setChecked(settingModel.isSoundFeedback());
        charSwitch.setChecked(settingModel.isShowSmallChar());

        // A side of 0 shows the left label and icon; any other value, for example 1 or -1, shows
        // the right ones.
        if (settingModel.getSide() == 0) {
            sideTextView.setText(R.string.SETTING_SIDE_LEFT);
            sideImageView.setImageResource(R.drawable.ic_orientaion_left);
        } else {
            sideTextView.setText(R.string.SETTING_SIDE_RIGHT);
            sideImageView.setImageResource(R.drawable.ic_orientaion_right);
        }

        // Style 0 picks the curve label with the side icon; any non-zero value picks the normal
        // pair. The portrait check below follows the same rule.
        if (settingModel.getStyleLandscape() == 0) {
            landscapeTextView.setText(R.string.SETTING_TYPE_LANDSCAPE_CURVE);
            landscapeImageView.setImageResource(R.drawable.ic_landscape_side);
        } else {
            landscapeTextView.setText(R.string.SETTING_TYPE_LANDSCAPE_NORMAL);
            landscapeImageView.setImageResource(R.drawable.ic_landscape_normal);
        }

        if (settingModel.getStylePortrait() == 0) {
            portraitTextView.setText(R.string.SETTING_TYPE_PORTRATE_CURVE);
            portraitImageView.setImageResource(R.drawable.ic_portrait_side);
        } else {
            portraitTextView.setText(R.string.SETTING_TYPE_PORTRATE_NORMAL);
            portraitImageView.setImageResource(R.drawable.ic_portrait_normal);
        }

    }

}
