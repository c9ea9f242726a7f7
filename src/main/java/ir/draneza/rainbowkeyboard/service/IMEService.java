/*
 * Runs the input method. It builds the layout config, key data, XML parser and theme once in
 * onCreate, and inflates the keyboard view in onCreateInputView. On each new editor it chooses the
 * enter action and layout type, then lays out again if needed. KeyFindHandler and
 * KeyboardCallHandler are given this service and change its package-private fields directly. Every
 * relayout follows the same order: keyboardConfig.updateLayout when sizes change, then
 * keyXmlParser.setXmlResId(keyboardConfig.getLayoutResourceId(keyData)), then
 * keyData.updateLayout, then a redraw of the view. onEvaluateInputViewShown picks up theme and
 * height changes from settings before the view is shown.
 */
package ir.draneza.rainbowkeyboard.service;

import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;

import ir.draneza.rainbowkeyboard.Config;
import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.layout.KeyboardLayout;
import ir.draneza.rainbowkeyboard.layout.KeyboardKeyData;
import ir.draneza.rainbowkeyboard.data.ThemeDatabase;
import ir.draneza.rainbowkeyboard.data.KeyXmlParser;
import ir.draneza.rainbowkeyboard.helper.ScreenMetrics;
import ir.draneza.rainbowkeyboard.helper.SettingsHelper;
import ir.draneza.rainbowkeyboard.view.CustomKeyboardView;
import ir.draneza.rainbowkeyboard.view.KeyboardActionListener;
import ir.draneza.rainbowkeyboard.view.SelectionListener;

public class IMEService extends InputMethodService {
    public final String tag = IMEService.class.getName();
    /**
     * Static, so it survives between input sessions; onFinishInput stores the package that was
     * edited, and onStartInput compares the new package against it.
     */
    static String lastInputPackage;
    /**
     * Orientation at the last style refresh; onStartInput compares it with the current one to
     * detect a rotation.
     */
    int savedOrientation;
    /**
     * Recorded by onEvaluateFullscreenMode and passed to the view when it is created.
     */
    boolean fullscreen;
    ScreenMetrics displayHelper;
    KeyboardLayout keyboardConfig;
    KeyboardKeyData keyData;
    ThemeDatabase themeLoader;
    KeyXmlParser keyXmlParser;
    SettingsHelper settingsHelper;
    AudioManager audioManager;
    MediaPlayer mediaPlayer;
    CustomKeyboardView keyboardView;
    String currentPackage;
    RelativeLayout rootLayout;
    /**
     * Both handlers hold this service and read or write its fields, so they only work once
     * onCreate has filled those fields.
     */
    private SelectionListener keyFindListener = new KeyFindHandler(this);
    private KeyboardActionListener callListener = new KeyboardCallHandler(this);

    /**
     * Takes a height in pixels and applies it to both the container and the keyboard view. The
     * container gets fresh params with MATCH_PARENT width, while the view keeps its own params
     * with only the height changed. It needs rootLayout and keyboardView, so it can run only after
     * onCreateInputView.
     */
    final void setKeyboardHeight(int height) {
        RelativeLayout keyboardContainer = (RelativeLayout) rootLayout.findViewById(R.id.keyboard_container);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        RelativeLayout.LayoutParams keyboardParams = (RelativeLayout.LayoutParams) keyboardView.getLayoutParams();
        keyboardParams.height = height;
        keyboardView.setLayoutParams(keyboardParams);
        keyboardContainer.setLayoutParams(containerParams);
    }

    /**
     * Plays sound only in normal ringer mode; silent and vibrate play nothing. Code 32 is the
     * space character, so a space press uses the space sound, and delete and done have their own
     * clips.
     */
    final void playKeySound(int code) {
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_NORMAL:
                int resID;
                switch (code) {
                    case Keyboard.KEYCODE_DELETE:
                        resID = R.raw.sound_touch3_delete;
                        break;
                    case Keyboard.KEYCODE_DONE:
                        resID = R.raw.sound_touch3_return;
                        break;
                    case 32:
                        resID = R.raw.sound_touch2_space;
                        break;
                    default:
                        resID = R.raw.sound_touch3_standard;
                        break;
                }
                // Only one player is kept: the previous clip is released before a new one is
                // created for this press.
                if (mediaPlayer != null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this.getApplicationContext(), resID);
                mediaPlayer.start();
                break;
            case AudioManager.RINGER_MODE_SILENT:
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        themeLoader = new ThemeDatabase(this.getApplicationContext());
        displayHelper = new ScreenMetrics(this.getApplicationContext());
        settingsHelper = new SettingsHelper(this.getApplicationContext());
        keyXmlParser = new KeyXmlParser(this.getApplicationContext());
        // keyboardConfig is built here and given its initial settings below.
        keyboardConfig = new KeyboardLayout(this.getApplicationContext());
        // keyData needs keyXmlParser, keyboardConfig and the saved theme, so those are built before
        // it.
        keyData = new KeyboardKeyData(this.getApplicationContext(),keyXmlParser,keyboardConfig, themeLoader.getThemeById(Config.settings.getThemeID()));
        // Starting values: subtype 0, key style 1, side 0, both orientation styles 0, key data
        // mode 1 and variant 0.
        keyboardConfig.setSubType(0);
        keyboardConfig.setKeyStyle(1);
        keyboardConfig.setSide(0);
        keyboardConfig.setPortraitKeyStyle(0);
        keyboardConfig.setLandscapeKeyStyle(0);
        keyData.setMode(1);
        keyData.setVariant(0);
        // Order matters: the config layout is updated first, the parser gets the matching
        // resource id next, and only then is keyData laid out.
        keyboardConfig.updateLayout();
        keyXmlParser.setXmlResId(keyboardConfig.getLayoutResourceId(keyData));
        keyData.updateLayout();
        // Baseline for the rotation check in onStartInput.
        savedOrientation = displayHelper.getOrientation();
    }

    @Override
    public View onCreateInputView() {
        // Inflated without a parent; the view is given its size explicitly by setKeyboardHeight.
        rootLayout = (RelativeLayout) getLayoutInflater().inflate(
                R.layout.service_keyboard, null);
        keyboardView = (CustomKeyboardView) rootLayout.findViewById(R.id.custom_keyboard);
        // The layout's content height goes through displayHelper.toPixels before it becomes a
        // pixel height.
        setKeyboardHeight((int) displayHelper.toPixels(keyboardConfig.getContentHeight()));
        keyboardView.setDimension(keyboardConfig);
        keyboardView.setKeydata(keyData);
        // The fullscreen flag must already be set by onEvaluateFullscreenMode for the view to get
        // the right value here.
        keyboardView.setFullscreen(fullscreen);
        keyboardView.setOnKeyFind(keyFindListener);
        keyboardView.setOnCallTask(callListener);
        return rootLayout;
    }

    @Override
    public boolean onEvaluateFullscreenMode() {
        fullscreen = super.onEvaluateFullscreenMode();
        return fullscreen;
    }

    /**
     * Before the view exists or is ready, only the theme model is swapped, so the view builds with
     * it later. Once the view is ready, a changed height level resizes and relays out, and a
     * changed theme is applied to the view.
     */
    @Override
    public boolean onEvaluateInputViewShown() {
        if (keyboardView == null || !keyboardView.isReady()) {
            if (keyData.getModel().getID() != Config.settings.getThemeID()) {
                keyData.setModel(themeLoader.getThemeById(Config.settings.getThemeID()));
            }
        } else {
            // A difference means the height level in settings changed since the last layout, so
            // the container is resized to the new level before the layout is rebuilt.
            if (keyboardConfig.getHeightFromLevel() != keyboardConfig.getContentHeight()) {
                setKeyboardHeight((int) displayHelper.toPixels(keyboardConfig.getHeightFromLevel()));
                keyboardConfig.updateLayout();
                keyData.updateLayout();
            }
            if (keyData.getModel().getID() != Config.settings.getThemeID()) {
                keyData.setModel(themeLoader.getThemeById(Config.settings.getThemeID()));
                keyboardView.applyTheme();
            }
            keyboardView.invalidate();
        }
        return super.onEvaluateInputViewShown();
    }

    @Override
    public void onFinishInput() {
        // The player is released when input ends so no clip holds audio resources between editors.
        super.onFinishInput();
        if(mediaPlayer!=null)
            mediaPlayer.release();
        lastInputPackage = currentPackage;
    }

    @Override
    public void onStartInput(EditorInfo attrib, boolean restarting) {
        super.onStartInput(attrib, restarting);
        boolean reloadAll = false;
        // The side follows the current subtype on every new input.
        keyboardConfig.setSide(keyboardConfig.getSubType());
        // which orientation takes the current key style depends on whether the orientation changed
        if (displayHelper.isPortrait()) {
            if (savedOrientation != displayHelper.getOrientation()) {
                keyboardConfig.setPortraitKeyStyle(keyboardConfig.getKeyStyle());
            } else {
                keyboardConfig.setLandscapeKeyStyle(keyboardConfig.getKeyStyle());
            }
        } else {
            if (savedOrientation != displayHelper.getOrientation()) {
                keyboardConfig.setLandscapeKeyStyle(keyboardConfig.getKeyStyle());
            } else {
                keyboardConfig.setPortraitKeyStyle(keyboardConfig.getKeyStyle());
            }
        }
        // Key style 1 is never kept for landscape and style 2 never for portrait; both fall back
        // to 0.
        if (keyboardConfig.getLandscapeKeyStyle() == 1)
            keyboardConfig.setLandscapeKeyStyle(0);
        if (keyboardConfig.getPortraitKeyStyle() == 2)
            keyboardConfig.setPortraitKeyStyle(0);

        // The editor's package is stored both here and in the config for later comparisons.
        currentPackage = attrib.packageName;
        keyboardConfig.setSavedPackageName(currentPackage);
        int enterKeyType;
        // The no-enter flag is kept in the mask, so if it is set the value matches no action case
        // and the key falls back to unspecified. For example, IME_ACTION_SEARCH combined only with
        // unrelated flags masks to SEARCH, but DONE combined with IME_FLAG_NO_ENTER_ACTION no
        // longer equals DONE.
        switch (attrib.imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
            case EditorInfo.IME_ACTION_GO:
                enterKeyType = EditorInfo.IME_ACTION_GO;
                break;
            case EditorInfo.IME_ACTION_SEND:
                enterKeyType = EditorInfo.IME_ACTION_SEND;
                break;
            case EditorInfo.IME_ACTION_SEARCH:
                enterKeyType = EditorInfo.IME_ACTION_SEARCH;
                break;
            case EditorInfo.IME_ACTION_DONE:
                enterKeyType = EditorInfo.IME_ACTION_DONE;
                break;
            case EditorInfo.IME_ACTION_NEXT:
                enterKeyType = EditorInfo.IME_ACTION_NEXT;
                break;
            case EditorInfo.IME_ACTION_PREVIOUS:
                enterKeyType = EditorInfo.IME_ACTION_PREVIOUS;
                break;
            case EditorInfo.IME_ACTION_NONE:
            case EditorInfo.IME_ACTION_UNSPECIFIED:
            default:
                enterKeyType = EditorInfo.IME_ACTION_UNSPECIFIED;
        }
        // Layout types: number and phone fields give 3, email and URI text gives 2, and date/time,
        // other text and unknown classes stay at 1.
        int keyboardType = 1;
        switch (attrib.inputType & EditorInfo.TYPE_MASK_CLASS) {
            case EditorInfo.TYPE_CLASS_NUMBER:
            case EditorInfo.TYPE_CLASS_PHONE:
                keyboardType = 3;
                break;
            case EditorInfo.TYPE_CLASS_DATETIME:
                break;
            case EditorInfo.TYPE_CLASS_TEXT:
                int variation = attrib.inputType & EditorInfo.TYPE_MASK_VARIATION;
                if (variation == EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS ||
                        variation == EditorInfo.TYPE_TEXT_VARIATION_URI) {
                    keyboardType = 2;
                } else {
                    keyboardType = 1;
                }
        }

        // A different enter action changes the key set, so the theme is reapplied at the end.
        if (keyboardConfig.getLayoutVariant() != enterKeyType) {
            keyboardConfig.setLayoutVariant(enterKeyType);
            reloadAll = true;
        }
        // A type change does not by itself set reloadAll; the layout mode check below decides
        // whether to relayout.
        if (keyboardConfig.getLayoutType() != keyboardType) {
            keyboardConfig.setLayoutType(keyboardType);
        }
        // Style settings are reapplied when switching apps, when editing inside this app itself,
        // or after rotation. savedOrientation is updated here so a rotation is handled once.
        if (!currentPackage.equals(lastInputPackage) || currentPackage.equals(getPackageName()) || savedOrientation != displayHelper.getOrientation()) {
            // Stored immediately so the same rotation does not trigger the refresh again on the
            // next input.
            savedOrientation = displayHelper.getOrientation();
            keyboardConfig.applyStyleSettings();
        }

        // The layout is rebuilt only when the stored mode differs from the freshly computed one,
        // in the usual order: config, then parser id, then key data.
        if (keyboardConfig.getLayoutMode() != keyboardConfig.computeLayoutMode()) {
            keyboardConfig.updateLayout();
            keyXmlParser.setXmlResId(keyboardConfig.getLayoutResourceId(keyData));
            keyData.updateLayout();
            reloadAll = true;
        }

        // Redrawing here only happens if the view exists and is ready; before that, the view takes
        // the updated key data when onCreateInputView builds it.
        if (reloadAll && keyboardView != null && keyboardView.isReady()) {
            keyboardView.applyTheme();
            keyboardView.invalidate();
        }
    }

    @Override
    public void onWindowHidden() {
        // Hiding releases the player and resets the key data state, then rebuilds the key layout
        // so the next show starts from that reset state.
        super.onWindowHidden();
        if(mediaPlayer!=null)
            mediaPlayer.release();
        keyData.resetState();
        keyXmlParser.setXmlResId(keyboardConfig.getLayoutResourceId(keyData));
        keyData.updateLayout();
    }
}
