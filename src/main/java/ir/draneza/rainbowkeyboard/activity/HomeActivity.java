/*
 * Runs the home screen, which has a horizontal theme picker, a footer pager, a demo banner and a
 * slide-in test panel for typing. onCreate loads stored settings into Config.settings, finds the
 * views, sizes the theme frame, fills the picker from ThemeDatabase and then handles the intent.
 * The order matters: setupThemes reads Config.settings for the current theme ID. handleIntent
 * creates the settings field that onStart's refreshKeyboardState reads, together with the adapter
 * made by setupThemes. Each onStart checks the phone-state permission and, once it is granted, may
 * start a BillingStatusTask that reports to themesCallback.
 */
package ir.draneza.rainbowkeyboard.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ir.draneza.rainbowkeyboard.Config;
import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.adapter.MainPagerAdapter;
import ir.draneza.rainbowkeyboard.adapter.ThemeClickListener;
import ir.draneza.rainbowkeyboard.adapter.ThemeSelectorAdapter;
import ir.draneza.rainbowkeyboard.bindAPI.BillingStatusTask;
import ir.draneza.rainbowkeyboard.bindAPI.OnBillingMessageListener;
import ir.draneza.rainbowkeyboard.data.ThemeDatabase;
import ir.draneza.rainbowkeyboard.dialog.AlarmDialog;
import ir.draneza.rainbowkeyboard.dialog.ExitDialog;
import ir.draneza.rainbowkeyboard.dialog.PeyStartDialog;
import ir.draneza.rainbowkeyboard.helper.ScreenMetrics;
import ir.draneza.rainbowkeyboard.helper.SettingsHelper;
import ir.draneza.rainbowkeyboard.layout.KeyboardLayout;
import ir.draneza.rainbowkeyboard.model.ThemeModel;
import ir.draneza.rainbowkeyboard.storage.RunStateStore;
import ir.draneza.rainbowkeyboard.storage.SettingStore;
import ir.draneza.rainbowkeyboard.view.CustomViewPager;
import ir.draneza.rainbowkeyboard.view.TriangularBannerView;

import java.util.ArrayList;

public class HomeActivity extends AppCompatActivity {

    /**
     * Request code matched in onRequestPermissionsResult; any request code will do as long as the
     * two places agree.
     */
    static final int REQUEST_READ_PHONE_STATE = 105;
    static final String tag = HomeActivity.class.getName();
    SettingsHelper settings;

    RelativeLayout themeFrameLayout;
    TextView themeNameText;
    ImageView themeImage;
    ImageView themeBackImage;
    RecyclerView themeRecyclerView;
    ImageView shadowLeftImage;
    ImageView shadowRightImage;
    LinearLayout testLayout;
    ImageView testCloseImage;
    EditText testEditText;
    ScrollView homeScrollView;
    CustomViewPager footerViewPager;
    MainPagerAdapter footerPagerAdapter;
    TriangularBannerView demoBanner;

    ThemeDatabase themeStore;
    boolean fromKeyboard = false;
    int selectedThemeIndex = 0;
    boolean isTestPanelOpen = false;
    boolean isKeyboardEnabled = false;

    ArrayList<ThemeModel> themes = null;
    ThemeSelectorAdapter themeAdapter = null;
    int themeImageResId = 0;

    OnBillingMessageListener themesCallback = new BillingResponseListener(this);
    ThemeClickListener themeSelectListener = new ThemeSelectListener(this);
    View.OnClickListener bannerClickListener = new PeyStartClickListener(this);
    View.OnClickListener testCloseClickListener = new HomeTestCloseClickListener(this);
    View.OnFocusChangeListener testCloseFocusListener = new HomeFocusChangeListener(this);

    void handleIntent(Intent intent) {

        // The flag changes only when the extra is present.
        Bundle b = intent.getExtras();
        if (b != null) {
            if (b.containsKey("fromKeyboard")) {
                fromKeyboard = b.getBoolean("fromKeyboard");
            }
        }

        // This assigns the field, unlike the local of the same name in onCreate;
        // refreshKeyboardState depends on it being set here.
        settings = new SettingsHelper(this);

        // Opened from the keyboard, the pager jumps to page 1. Otherwise, the start dialog opens
        // while the full version is not bought.
        if (fromKeyboard) {
            footerViewPager.setCurrentItem(1);
        } else if (!settings.isPurchased()) {
            PeyStartDialog.open(this);
        }

        showKeyboardWarning();
    }

    /**
     * Public so other components can switch the footer page; the number goes straight to
     * setCurrentItem.
     */
    public void selectPage(int pageNo) {
        footerViewPager.setCurrentItem(pageNo);
    }

    @Override
    public void finish() {
        // Drop the theme bitmaps before leaving so they can be collected
        if (themeImage != null) {
            // Resource 0 clears each image view before leaving, and the explicit gc call then asks
            // the runtime to collect.
            themeImage.setImageResource(0);
        }
        if (themeBackImage != null) {
            themeBackImage.setImageResource(0);
        }
        super.finish();
        Runtime.getRuntime().gc();
    }
    
    @Override
    public void onBackPressed() {
        // Back unwinds one level at a time: first it closes an open test panel, then it moves
        // pager page 1 back to page 0, and only on page 0 with the panel closed does it show the
        // exit dialog.
        if (isTestPanelOpen) {
            hideTestPanel();
        } else if (footerViewPager.getCurrentItem() == 1) {
            footerViewPager.setCurrentItem(0);
        } else {
            ExitDialog.show(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // A local helper is used only to run init; the settings field itself is assigned later, in
        // handleIntent.
        SettingsHelper settings = new SettingsHelper(getApplicationContext());
        settings.init();

        Config.settings = SettingStore.getSetting();

        // These calls depend on each other's results, so their order must be kept.
        initViews();
        adjustLayoutHeights();
        setupThemes();
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // hideTestPanel animates only when the panel is open, so on other pauses it just leaves
        // the flag false.
        hideTestPanel();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_READ_PHONE_STATE: {
                // An empty result array, which is what a cancelled request returns, counts as a
                // denial, and a denial closes the screen.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    fetchRemoteThemes();
                } else {
                    finish();
                }
                break;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        refreshKeyboardState();

        // Phone state access is requested at runtime from API 23 on
        if (Build.VERSION.SDK_INT >= 23) {
            // From API 23 the permission must be granted at runtime; older versions go straight to
            // fetchRemoteThemes.
            if (ContextCompat.checkSelfPermission(HomeActivity.this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(HomeActivity.this, new String[]{android.Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
            } else {
                fetchRemoteThemes();
            }
        } else {
            fetchRemoteThemes();
        }
        // The banner takes focus after every start, so no field of the test panel starts focused.
        demoBanner.requestFocus();
    }

    void fetchRemoteThemes() {
        // A value of zero or less means no first-run time is stored yet, so the time is written
        // once and kept after that.
        if (RunStateStore.getFirstRunTime() <= 0) {
            RunStateStore.setFirstRunTime(System.currentTimeMillis());
        }

        // The task runs on every start until RunStateStore reports the device as sent. Its results
        // arrive through themesCallback.
        if (!RunStateStore.isSendDevice()){
            BillingStatusTask task = new BillingStatusTask(getApplicationContext(), themesCallback);
            task.execute();
        }

    }

    void showKeyboardWarning() {
        KeyboardLayout keyboardLayout = new KeyboardLayout(this);

        String warnText = "";

        // Each failed KeyboardLayout check adds one line, width first and height second, and
        // "\n\r" separates the two lines.
        if (!keyboardLayout.isCompactWidth()) {
            warnText += "عدم نمایش کیبورد منحنی در حالت افقی" + "\n\r";
        }
        if (!keyboardLayout.isCompactHeight()) {
            warnText += "عدم نمایش کیبورد منحنی در حالت عمودی";
        }

        // The dialog needs both some warning text and RunStateStore.isAlarmShow returning true.
        if (warnText.length() > 0){
            if(RunStateStore.isAlarmShow()){
                AlarmDialog.show(
                        this,
                        AlarmDialog.DialogAlarmTypeEnum.Warning,
                        "ناسازگاری با دستگاه شما",
                        warnText,
                        true,
                        true,
                        new HomeAlarmDialogListener(this));
            }
        }
    }

    void adjustLayoutHeights() {
        ScreenMetrics screenMetrics = new ScreenMetrics(this);
        double contentHeight = screenMetrics.getContentHeight();
        double keyboardWidth = screenMetrics.getKeyboardWidth();

        // The frame gets a third of the content height, and both theme images get a bottom margin
        // of a fifth of that. For example, a content height of 1500 gives a 500 px frame and 100
        // px margins.
        float themeHeight = (float) contentHeight / 3.0f;
        themeFrameLayout.getLayoutParams().height = (int) themeHeight;
        ViewGroup.MarginLayoutParams param;
        param = (ViewGroup.MarginLayoutParams) themeImage.getLayoutParams();
        // The parameter objects are changed in place; the left, top and right margins are kept.
        param.setMargins(param.leftMargin, param.topMargin, param.rightMargin, (int)(themeHeight * 0.2));
        param = (ViewGroup.MarginLayoutParams) themeBackImage.getLayoutParams();
        param.setMargins(param.leftMargin, param.topMargin, param.rightMargin, (int)(themeHeight * 0.2));
    }

    void initViews() {

        themeRecyclerView = (RecyclerView) findViewById(R.id.theme_recyclerview);
        demoBanner = (TriangularBannerView) findViewById(R.id.demoBanner_triangularBannerView);
        themeFrameLayout = (RelativeLayout) findViewById(R.id.themeFrame_relativeLayout);
        themeNameText = (TextView) findViewById(R.id.themeName_textView);
        themeImage = (ImageView) findViewById(R.id.themeImage_imageView);
        themeBackImage = (ImageView) findViewById(R.id.themeImageBackImage_imageView);
        shadowLeftImage = (ImageView) findViewById(R.id.themeShadowLeft_imageView);
        shadowRightImage = (ImageView) findViewById(R.id.themeShadowRight_imageView);
        testCloseImage = (ImageView) findViewById(R.id.testClose_imageView);
        testEditText = (EditText) findViewById(R.id.test_editText);
        homeScrollView = (ScrollView) findViewById(R.id.home_scrollView);
        footerViewPager = (CustomViewPager) findViewById(R.id.footer_viewPager);
        testLayout = (LinearLayout)findViewById(R.id.testLayout_linearLayout);

        testCloseImage.setOnClickListener(testCloseClickListener);
        testCloseImage.setOnFocusChangeListener(testCloseFocusListener);
        demoBanner.setOnClickListener(bannerClickListener);
    }

    void refreshKeyboardState() {
        // The banner is shown only while the full version is not bought. The adapter is redrawn
        // each time, so its items are bound again on every start.
        isKeyboardEnabled = settings.isPurchased();
        themeAdapter.notifyDataSetChanged();
        if (isKeyboardEnabled) {
            demoBanner.setVisibility(View.GONE);
        } else {
            demoBanner.setVisibility(View.VISIBLE);
        }

    }

    void setupThemes() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // A horizontal LinearLayoutManager makes the picker scroll sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        themes = new ArrayList<>();
        themeAdapter = new ThemeSelectorAdapter(this, themes);
        themeRecyclerView.setAdapter(themeAdapter);
        themeRecyclerView.setLayoutManager(layoutManager);
        themeAdapter.setListener(themeSelectListener);

        footerPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), footerViewPager);
        footerViewPager.setAdapter(footerPagerAdapter);

        themes.clear();
        themeStore = new ThemeDatabase(getApplicationContext());
        themes.addAll(themeStore.getAllThemes());

        // Mark the theme currently in use and remember its position
        for (ThemeModel model : themes) {
            if (model.getID() == Config.settings.getThemeID()) {
                model.setSelected(true);
                selectedThemeIndex = themes.indexOf(model);
            }
        }

        themeAdapter.refresh();
        themeRecyclerView.scrollToPosition(selectedThemeIndex);
        // The test panel starts hidden, which is what isTestPanelOpen = false assumes.
        testLayout.setVisibility(View.GONE);
    }

    public void toggleTestPanel() {
        if (!isTestPanelOpen) {
            testEditText.setText("");
            // The panel slides down from three times its own height above its place to its final
            // position. With a height of 200 it starts at -600 px and takes 400 ms.
            Animation animation = new TranslateAnimation(
                    Animation.ABSOLUTE, 0.0f,
                    Animation.ABSOLUTE, 0.0f,
                    Animation.ABSOLUTE, -testLayout.getHeight() * 3,
                    Animation.ABSOLUTE, 0.0f
            );
            animation.setDuration(400);
            testLayout.startAnimation(animation);
            testLayout.setVisibility(View.VISIBLE);
            testEditText.requestFocus();
            InputMethodManager imeService = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Focus is moved to the field before the soft keyboard is asked for, so the input goes
            // to the test field.
            imeService.showSoftInput(testEditText, InputMethodManager.SHOW_IMPLICIT);
            isTestPanelOpen = true;
        } else {
            hideTestPanel();
        }
    }

    public void hideTestPanel() {

        if (isTestPanelOpen) {
            // This is the reverse of the opening slide: from the panel's place up to three of its
            // heights above, in 400 ms.
            Animation animation = new TranslateAnimation(
                    Animation.ABSOLUTE, 0.0f,
                    Animation.ABSOLUTE, 0.0f,
                    Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, -testLayout.getHeight() * 3);
            animation.setDuration(400);
            animation.setAnimationListener(new HomeAnimationListener(this));

            testLayout.startAnimation(animation);

            // Hiding the keyboard is posted to the field's queue, so it runs after the current
            // event has finished.
            testEditText.post(new HomeHideKeyboardRunnable(this));
        }
        // The flag is cleared even when the panel was already closed.
        isTestPanelOpen = false;
    }

}
