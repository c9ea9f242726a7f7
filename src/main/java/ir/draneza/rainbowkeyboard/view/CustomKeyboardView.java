/*
 * Draws a custom keyboard in layout modes 1 to 13 and turns touches into key codes and layout
 * actions. onDraw picks painters by dimension.getLayoutMode(): single curved rings (1–6), two
 * mirrored rings (7–9) or tabbed flat rows (10–13), all reading keyData's per-level position,
 * label and code-point tables. onTouchEvent passes each event to a gesture detector, resolves the
 * touched key into keyPosition by key style, then routes down, move and up to onKeyPress,
 * handleSlide and onKeyRelease. The held key, popupIndex, actionTriggered and swipeFired are
 * shared with handleDownByMode and the swipe methods, and release clears them. setDimension and
 * setKeydata must come before attachment, since onAttachedToWindow reads the theme model.
 */
package ir.draneza.rainbowkeyboard.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.inputmethodservice.Keyboard;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import ir.draneza.rainbowkeyboard.Config;
import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.layout.KeyboardKeyData;
import ir.draneza.rainbowkeyboard.layout.KeyboardLayout;
import ir.draneza.rainbowkeyboard.helper.ScreenMetrics;
import ir.draneza.rainbowkeyboard.helper.SettingsHelper;
import ir.draneza.rainbowkeyboard.model.KeyIDModel;
import ir.draneza.rainbowkeyboard.util.DrawableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields fall into three groups: theme resources built once on attach (icons, paints, popups),
 * geometry and labels supplied through setDimension and setKeydata, and per-touch state written by
 * the touch path. A key is addressed as (level, index), with index -1 meaning no key. In the
 * painters, levels 1–3 carry the text labels and levels 0, 4 and 5 carry most of the icon keys.
 */
public class CustomKeyboardView extends View {
    public final String tag = CustomKeyboardView.class.getName();
    // cache
    ArrayList<TextView> popupTextViews;
    /**
     * Each list holds six popup cells, filled in onAttachedToWindow in reverse layout order.
     * popupIndex and popupImageIndex index these lists directly, and showTextPopup can fill at
     * most six labels because there are only six cells.
     */
    ArrayList<ImageView> popupImageViews;
    // icons
    Drawable actionDoneIcon;
    /**
     * Return-key icons. Every painter picks one from dimension.getLayoutVariant(): 0 enter, 2 go,
     * 3 search, 4 send, 5 next, 6 done, 7 previous. Any other value leaves the chosen icon null.
     */
    Drawable actionEnterIcon;
    Drawable actionGoIcon;
    Drawable actionNextIcon;
    Drawable actionPrevIcon;
    Drawable actionSearchIcon;
    Drawable actionSendIcon;
    /**
     * The five category icons for the emoji page. Category numbers 1 to 5 map in order to face,
     * flower, bell, car and sharp, both in getIconPaint and in popupIcons.
     */
    Drawable bellIcon;
    Drawable carIcon;
    Drawable faceIcon;
    Drawable flowerIcon;
    Drawable sharpIcon;
    Drawable deleteIcon;
    Drawable dotIcon;
    Drawable languageDotIcon;
    Drawable languageFaIcon;
    Drawable languageEnIcon;
    Drawable spaceLeftIcon;
    Drawable spaceRightIcon;
    Drawable spaceBarIcon;
    Drawable pageOneOfTwoIcon;
    Drawable pageTwoOfTwoIcon;
    Drawable pageTwoOfTwoPressIcon;
    Drawable alphabetEnIcon;
    Drawable alphabetFaIcon;
    Drawable capsIcon;
    Drawable capsOnIcon;
    Drawable settingIcon;
    Drawable symbolIcon;
    Drawable symbolPressIcon;
    Drawable sideLeftIcon;
    Drawable sideLeftArrowIcon;
    Drawable sideNormalIcon;
    Drawable sideRightIcon;
    Drawable sideRightArrowIcon;
    Drawable sideArrowIcon;
    // paths for curved labels
    Path circlePath = new Path();
    /**
     * Circle paths rebuilt on each frame for drawTextOnPath. circlePath serves the single-ring
     * painter. The two-ring painter uses clipCirclePath for a row's main circle and altCirclePath
     * for its mirrored circle.
     */
    Path altCirclePath = new Path();
    Path clipCirclePath = new Path();
    // popups
    PopupWindow popupWindow;
    /**
     * Configured in onAttachedToWindow with the same non-focusable, non-touchable settings as
     * popupWindow.
     */
    PopupWindow secondPopupWindow;
    /**
     * Four inflated popup layouts. popupWindow switches between them with setContentView, so only
     * one preview form is visible at a time.
     */
    View singleCharPopup;
    View charListPopup;
    View singleImagePopup;
    View imageListPopup;
    TextView singleCharText;
    ImageView singleImageView;
    // positions and metrics
    KeyboardLayout dimension;
    /**
     * Per-level key tables. getDrawPositions().get(level)[index] is the pixel touch center {x, y},
     * and getLabelPositions() gives the label anchor. getLabelTexts().get(level).get(index) is a
     * {main, small} label pair. getCodePoints().get(level).get(index) holds the codes a key can
     * send, with [0] being the plain tap code.
     */
    KeyboardKeyData keyData;
    // screen state
    boolean fullscreen;
    /**
     * Follows the event's pointer count only while it is below 2. Once an event reports two or
     * more pointers, onTouchEvent stops updating it.
     */
    int pointerCount;
    /**
     * Screen size from ScreenMetrics. drawHoverCircle compares it against 5 and 7, and a value of
     * 0 falls back to the smallest hover radius.
     */
    float screenSize;
    Context context;
    ScreenMetrics metrics;
    /**
     * Only isPurchased() is used. Together with the saved package name check, it gates the
     * side-switch actions and dims their icons.
     */
    SettingsHelper licenseChecker;
    /**
     * Receives page, language, settings and layout changes. keyFindListener receives committed
     * codes and key-sound requests.
     */
    KeyboardActionListener callTaskListener;
    SelectionListener keyFindListener;
    // paints and bitmaps
    Paint bgShaderPaint;
    Paint labelPaint;
    Paint smallLabelPaint;
    Paint hoverPaint;
    /**
     * Shared scratch paint that every user resets first. getIconPaint hands it out, so a paint
     * returned there stays valid only until the next icon or bar is drawn.
     */
    Paint drawPaint;
    RectF tabRect;
    RectF imageRect;
    /**
     * Reused rectangle for bars, frame panels and the hover oval. It is allocated in
     * onAttachedToWindow, so nothing may draw before attachment.
     */
    RectF scratchRect;
    Bitmap imageBitmap;
    // filters
    ColorFilter iconOnFilter;
    /**
     * Both filters are LightingColorFilters built in applyTheme. iconOnFilter tints highlighted
     * icons (caps active, current category) and iconFilter tints every other icon.
     */
    ColorFilter iconFilter;
    // backgrounds
    Drawable curveRightDrawable;
    Drawable curveLeftDrawable;
    /**
     * Loaded from an API-level-dependent resource and tinted in applyTheme.
     */
    GradientDrawable selectorDrawable;
    Drawable popupSelectedBackground;
    Drawable popupOffBackground;
    /**
     * True from onKeyPress until onKeyRelease.
     */
    boolean pressActive = false;
    /**
     * The held key as (level, index). onKeyPress sets it, and handleSlide moves it when the finger
     * crosses to another key before any long-press action. An index of -1 means the press landed
     * on no key, which blocks both the long-press handling and the commit.
     */
    int pressedRow;
    int pressedCol;
    /**
     * Horizontal anchor for handleSlide. Each 15 dp step moves the popup selection and then resets
     * the anchor to the current x, so the next step counts from the last step, not from the first
     * touch.
     */
    float touchDownX;
    float touchDownY;
    Handler handler;
    GestureDetector gestureDetector;
    /**
     * False while onAttachedToWindow builds the popups and icons, and true once they exist.
     */
    boolean ready = false;
    /**
     * Set by the handleDown methods when the held key's secondary action starts: a popup list, a
     * side-switch or settings icon, or a handler message. While it is set, handleSlide moves the
     * popup selection instead of switching keys. The release methods then take the long-press
     * branch, for example opening settings instead of switching language.
     */
    boolean actionTriggered = false;
    Vibrator vibrator;
    /**
     * Index 0 stays null so that a category number from 1 to 5 indexes its icon directly.
     * drawCurveKeys and drawSideIcons read only indices 1 to 5.
     */
    Drawable[] popupIcons = new Drawable[6];
    Drawable[] popupSideIcons = new Drawable[3];
    /**
     * Which entry of the held key's code-point array the release commits. It is 0 for a plain tap,
     * 1 after a two-code long press, and the slid selection for longer lists.
     */
    int popupIndex;
    /**
     * Selected cell of the three-icon side-switch popup. handleDownMode1 starts it at 1, and
     * handleUpMode1 reads it to choose the new layout.
     */
    int popupImageIndex;
    /**
     * Cleared on release together with the other touch flags.
     */
    int repeatCount;
    /**
     * Set by the swipe methods. onKeyRelease skips the commit while it is true and then clears it.
     */
    boolean swipeFired;
    /**
     * Makes onDraw paint the hover circle. It is set when a key is pressed or slid onto, and
     * cleared on release.
     */
    boolean hoverActive;
    /**
     * Output of selectKeyByMode, overwritten on every touch event. It holds the level, the index
     * (-1 for none) and minLength, which is the pixel distance from the touch to the chosen key
     * center.
     */
    KeyIDModel keyPosition = new KeyIDModel();
    // runnables
    Runnable dismissPopupRunnable = new DismissPopupTask(this);
    Runnable repeatRunnable = new AcceleratingRepeatTask(this);
    Runnable steadyRepeatRunnable = new RepeatTask(this);
    Runnable invalidateRunnable = new InvalidateTask(this);
    Runnable longPressRunnable = new PendingActionTask(this);

    /**
     * Receives every touch event through gestureDetector before the key logic in onTouchEvent
     * runs.
     */
    GestureDetector.OnGestureListener gestureListener = new SwipeGestureListener(this);

    /**
     * All three constructors finish with initialize, which only creates services and helpers.
     * Popups, icons and paints wait for onAttachedToWindow.
     */
    public CustomKeyboardView(Context context) {
        super(context);
        initialize(context);
    }

    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public CustomKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Straight-line distance between two points. For example, from (0, 0) to (3, 4) it returns 5;
     * the absolute values make no difference once squared.
     */
    private float distance(float fromX, float fromY, float toX, float toY) {
        float dx = Math.abs(fromX - toX);
        float dy = Math.abs(fromY - toY);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Draws a bitmap-backed icon at pixel position (left, top), scaled to width by height
     * converted from dp with metrics.toPixels. The paint from getIconPaint supplies tint and
     * alpha. The drawable must be a BitmapDrawable because of the cast. A new scaled bitmap is
     * created on each call and returned; if the drawable holds no bitmap, nothing is drawn and
     * null comes back.
     */
    private Bitmap drawIcon(Drawable drawable, Canvas canvas, float left, float top, float width, float height) {
        Bitmap rawBitmap = ((BitmapDrawable) drawable).getBitmap();
        Bitmap scaledBitmap = null;
        if (rawBitmap != null) {
            scaledBitmap = Bitmap.createScaledBitmap(rawBitmap, (int) metrics.toPixels(width),
                    (int) metrics.toPixels(height),
                    true);
            canvas.drawBitmap(scaledBitmap, left, top, getIconPaint(drawable));
        }
        return scaledBitmap;
    }

    /**
     * Builds the paint for one icon by comparing the drawable against the icon fields.
     * iconOnFilter goes to the caps icon in shift state 1, the caps-on icon in shift state 2, and,
     * on the emoji page outside key style 0, the icon of the current category. Every other icon
     * gets iconFilter. For example, category 3 highlights bellIcon.
     */
    private Paint getIconPaint(Drawable drawable) {
        drawPaint.reset();
        drawPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // caps key state
        boolean capsOn = false;
        if (keyData.getShiftState() == 1 && drawable.equals(capsIcon)) {
            capsOn = true;
        } else if (keyData.getShiftState() == 2 && drawable.equals(capsOnIcon)) {
            capsOn = true;
        }
        // selected bookmark category
        if (keyData.getVariant() == 1 && dimension.getKeyStyle() != 0) {
            if (keyData.getEmojiCategory() == 1 && drawable.equals(faceIcon)
                    || keyData.getEmojiCategory() == 2 && drawable.equals(flowerIcon)
                    || keyData.getEmojiCategory() == 3 && drawable.equals(bellIcon)
                    || keyData.getEmojiCategory() == 4 && drawable.equals(carIcon)
                    || keyData.getEmojiCategory() == 5 && drawable.equals(sharpIcon)) {
                capsOn = true;
            }
        }
        if (capsOn) {
            drawPaint.setColorFilter(iconOnFilter);
        } else {
            drawPaint.setColorFilter(iconFilter);
        }
        // side switch icons are dimmed when not licensed
        if (!licenseChecker.isPurchased()) {
            // An icon is dimmed only when neither a purchase nor a saved package name equal to
            // this package is present. Alpha 100 of 255 draws the side icons at about 39 percent
            // opacity.
            if (!dimension.getSavedPackageName().equals(context.getPackageName())) {
                if (drawable.equals(sideRightIcon) || drawable.equals(sideLeftIcon) || drawable.equals(sideArrowIcon)) {
                    drawPaint.setAlpha(100);
                }
            }
        }
        return drawPaint;
    }

    /**
     * Resolves a touch point into keyPosition in three steps per key style. It picks a level,
     * searches for the nearest key in it (style 1 may move to a neighbour level), then rejects
     * keys farther than a threshold by setting the index to -1. For a key style outside 0..2,
     * keyPosition keeps its values from the previous event.
     */
    private void selectKeyByMode(float x, float y) {
        if (dimension.getKeyStyle() == 0) {
            setLevelByHeight(x, y);
            findNearestKey(x, y);
            filterIndexMode0();
        } else if (dimension.getKeyStyle() == 1) {
            setLevelByDistance(x, y);
            findNearestKeyAcrossLevels(x, y);
            filterIndexMode1();
        } else if (dimension.getKeyStyle() == 2) {
            noopLevelHandler(x, y);
            findNearestKeyBySide(x, y);
            filterIndexMode2();
        }
    }

    /**
     * Vibrates for the configured duration and asks keyFindListener for a key sound for the code.
     * Each happens only when its own setting is on.
     */
    private void playFeedback(int code) {
        if (Config.settings.isVibrateFeedback()) {
            vibrator.vibrate(Config.settings.getVibrationLong());
        }
        if (Config.settings.isSoundFeedback()) {
            keyFindListener.playKeySound(code);
        }
    }

    /**
     * Shows the press preview for a key. kind 1 shows the main label and kind 2 the small label,
     * both only when popups are enabled in settings. kind 3 lists every code point of the key as
     * its own character and ignores that setting. Keys rejected by isKeyEnabled show nothing, and
     * the popup is anchored at the key's draw position.
     */
    private void showPopup(int row, int col, int kind) {
        boolean canShow = isKeyEnabled(row, col);
        String[] labels = null;
        if (canShow) {
            switch (kind) {
                case 1:
                    if (Config.settings.isShowPopup()) {
                        labels = new String[]{keyData.getLabelTexts().get(row).get(col)[0]};
                    } else {
                        canShow = false;
                    }
                    break;
                case 2:
                    if (Config.settings.isShowPopup()) {
                        labels = new String[]{keyData.getLabelTexts().get(row).get(col)[1]};
                    } else {
                        canShow = false;
                    }
                    break;
                case 3:
                    labels = new String[keyData.getCodePoints().get(row).get(col).length];
                    // Each code point becomes a one-character label in array order, so list cell i
                    // corresponds to popupIndex i.
                    for (int i = 0; i < labels.length; i++) {
                        labels[i] = String.valueOf((char) keyData.getCodePoints().get(row).get(col)[i]);
                    }
                    break;
                default:
                    break;
            }
            // canShow may have been cleared by the settings check, and labels stays null for any
            // kind outside 1 to 3; only a surviving canShow reaches showTextPopup.
            if (canShow) {
                showTextPopup(this, keyData.getDrawPositions().get(row)[col][0],
                        keyData.getDrawPositions().get(row)[col][1], labels);
            }
        }
    }

    /**
     * Stores the context and creates the metrics, gesture, settings, vibrator and handler helpers.
     * dimension and keyData are not set yet, so nothing here may read them.
     */
    private void initialize(Context context) {
        this.context = context;
        metrics = new ScreenMetrics(context);
        gestureDetector = new GestureDetector(context, gestureListener);
        licenseChecker = new SettingsHelper(context);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        screenSize = metrics.getScreenSize();
        handler = new KeyboardHandler(this);
    }

    /**
     * Chooses the background for tab layouts. Layout type 3 gets the two-panel frame. Otherwise
     * the tab index is 5 on the letter page, 6 on the symbol page, and category minus 1 on the
     * emoji page. drawTabBar highlights only indices below 5, so the letter and symbol pages show
     * no selected tab, while category 2 highlights tab 1.
     */
    private void drawTabs(Canvas canvas) {
        if (dimension.getLayoutType() == 3) {
            drawFrameBackground(canvas);
        } else if (keyData.getVariant() == 0) {
            drawTabBar(canvas, 5);
        } else if (keyData.getVariant() == 2) {
            drawTabBar(canvas, 6);
        } else if (keyData.getVariant() == 1) {
            drawTabBar(canvas, keyData.getEmojiCategory() - 1);
        }
    }

    /**
     * Fills the canvas with the level-5 color and draws one curve drawable on the side given by
     * the subtype: the right drawable for 0, the left one for 1. The drawable is three times its
     * intrinsic height tall, and its left and top are dp values converted by toPixels.
     */
    private void drawCurveBackground(Canvas canvas, float left, float top) {
        canvas.drawColor(keyData.getModel().getColorLevel5());

        if (dimension.getSubType() == 0) {
            curveRightDrawable.mutate();
            curveRightDrawable.setBounds((int) metrics.toPixels(left), (int) metrics.toPixels(top), (int) (curveRightDrawable.getIntrinsicWidth() + metrics.getSideInset()), curveRightDrawable.getIntrinsicHeight() * 3);
            curveRightDrawable.draw(canvas);
        } else if (dimension.getSubType() == 1) {
            curveLeftDrawable.mutate();
            curveLeftDrawable.setBounds((int) metrics.toPixels(left), (int) metrics.toPixels(top), (int) metrics.toPixels(dimension.getKeyboardWidth()), curveLeftDrawable.getIntrinsicHeight() * 3);
            curveLeftDrawable.draw(canvas);
        }
    }

    /**
     * Paints five full-width bands of contentHeight / 5 each, coloured tab, level 3, level 2,
     * level 1 and tab from top to bottom. It then draws the selected-tab marker and two faint
     * divider lines.
     */
    private void drawTabBar(Canvas canvas, int tabIndex) {
        float rowHeight = dimension.getContentHeight() / 5.0f;
        drawPaint.reset();
        drawPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // row backgrounds
        drawPaint.setColor(keyData.getModel().getTabColor());
        scratchRect.set(0, 0, metrics.getScreenWidth(), metrics.toPixels(rowHeight));
        canvas.drawRect(scratchRect, drawPaint);
        drawPaint.setColor(keyData.getModel().getColorLevel3());
        // Each band after the first starts one pixel above the previous band's end, so rounding
        // never leaves a gap. The last band runs 5 pixels past five rows.
        scratchRect.set(0, metrics.toPixels(rowHeight) - 1, metrics.getScreenWidth(), metrics.toPixels(rowHeight) * 2);
        canvas.drawRect(scratchRect, drawPaint);
        drawPaint.setColor(keyData.getModel().getColorLevel2());
        scratchRect.set(0, metrics.toPixels(rowHeight) * 2 - 1, metrics.getScreenWidth(), metrics.toPixels(rowHeight) * 3);
        canvas.drawRect(scratchRect, drawPaint);
        drawPaint.setColor(keyData.getModel().getColorLevel1());
        scratchRect.set(0, metrics.toPixels(rowHeight) * 3 - 1, metrics.getScreenWidth(), metrics.toPixels(rowHeight) * 4);
        canvas.drawRect(scratchRect, drawPaint);
        drawPaint.setColor(keyData.getModel().getTabColor());
        scratchRect.set(0, metrics.toPixels(rowHeight) * 4 - 1, metrics.getScreenWidth(), metrics.toPixels(rowHeight) * 5 + 5);
        canvas.drawRect(scratchRect, drawPaint);

        // draw selected Tab
        if (tabIndex < 5) {
            // Row 4 keys set the marker geometry: its width is the spacing between keys 1 and 2,
            // and it is centered on key tabIndex + 1. With keys 1 and 2 at x 100 and 180, tab 0
            // spans 60 to 140.
            float[][] controlPos = keyData.getDrawPositions().get(4);
            float select = controlPos[2][0] - controlPos[1][0];
            drawPaint.setColor(keyData.getModel().getColorLevel3());
            float selectLeft = controlPos[tabIndex + 1][0] - (select / 2f);
            scratchRect.set(selectLeft, 0, select + selectLeft, metrics.toPixels(dimension.getRowSpacing()));
            canvas.drawRect(scratchRect, drawPaint);
        }
        // end draw selected Tab

        drawPaint.setStrokeWidth(metrics.toPixels(0.5f));
        drawPaint.setColor(keyData.getModel().getLabelColor());
        drawPaint.setAlpha(120);
        // The divider lines sit one sixth of the screen width either side of center, so a 1080
        // pixel wide screen gets lines at 360 and 720. Both run from 0.3 to 0.75 of a row spacing
        // below the top of the fifth row, in the label color at alpha 120.
        float leftX = metrics.getScreenWidth() / 2.0f - metrics.getScreenWidth() / 9.0f * 1.5f;
        float rightX = metrics.getScreenWidth() / 2.0f + metrics.getScreenWidth() / 9.0f * 1.5f;
        float rowTop = metrics.toPixels(dimension.getRowSpacing()) * 4;
        canvas.drawLine(leftX, rowTop + (metrics.toPixels(dimension.getRowSpacing()) * 0.3f), leftX, ((4 * metrics.toPixels(dimension.getRowSpacing()) + metrics.toPixels(dimension.getRowSpacing())) - (metrics.toPixels(dimension.getRowSpacing()) * 0.25f)), drawPaint);
        canvas.drawLine(rightX, 4 * metrics.toPixels(dimension.getRowSpacing()) + metrics.toPixels(dimension.getRowSpacing()) * 0.3f, rightX, (4 * metrics.toPixels(dimension.getRowSpacing()) + metrics.toPixels(dimension.getRowSpacing())) - metrics.toPixels(dimension.getRowSpacing()) * 0.25f, drawPaint);
    }

    /**
     * Shows one or more icons in popupWindow above a key. Icons are tinted to the popup text
     * color, and the tinted copies replace the array entries, so a field array such as
     * popupSideIcons holds tinted drawables afterwards. One icon uses the single-image layout with
     * a 25 dp left shift. Several icons fill the image list and hide unused cells, shifting left
     * by 25 dp per icon, which is 75 dp for three.
     */
    private void showIconPopup(View keyboardView, float centerX, float bottomY, Drawable[] icons) {
        for (int i = 0; i < icons.length; i++) {
            icons[i] = DrawableHelper.tintDrawable(icons[i], keyData.getModel().getPopupTextColor());
        }
        float xOffset;
        if (icons.length == 1) {
            singleImageView.setImageDrawable(icons[0]);
            xOffset = 25;
            popupWindow.setContentView(singleImagePopup);
        } else {
            if (icons.length > 1) {
                for (int i = 0; i < icons.length; i++) {
                    popupImageViews.get(i).setVisibility(View.VISIBLE);
                    popupImageViews.get(i).setImageDrawable(icons[i]);
                }
                for (int i = icons.length; i < popupImageViews.size(); i++) {
                    popupImageViews.get(i).setVisibility(View.GONE);
                }
                popupTextViews.get(0).setBackgroundDrawable(popupSelectedBackground);
                xOffset = (50 * icons.length) / 2;
                popupWindow.setContentView(imageListPopup);
            } else {
                xOffset = 0;
            }
        }
        // In fullscreen the popup sits 120 dp above bottomY, moved by the difference between the
        // side inset and dimension.getPaddingRight(). Otherwise it sits 95 dp above bottomY. The x
        // position is the key center minus the offset chosen above.
        if (fullscreen) {
            float yOffset = (metrics.getSideInset() - dimension.getPaddingRight());
            popupWindow.showAtLocation(keyboardView, Gravity.TOP | Gravity.LEFT, (int) (centerX - metrics.toPixels(xOffset)), (int) ((yOffset) + (bottomY - metrics.toPixels(120))));
        } else {
            popupWindow.showAtLocation(keyboardView, Gravity.TOP | Gravity.LEFT, (int) (centerX - metrics.toPixels(xOffset)), (int) (bottomY - metrics.toPixels(95)));
        }
    }

    /**
     * Text counterpart of showIconPopup. One label uses the single-character layout shifted 30 dp
     * left. Several labels fill the six-cell list and hide the rest, shifting left 25 dp per
     * label, so four labels shift 100 dp. An empty array leaves the previous content view in place
     * with no shift.
     */
    private void showTextPopup(View keyboardView, float centerX, float bottomY, String[] labels) {
        float xOffset = 0.0f;
        if (labels.length == 1) {
            singleCharText.setText(labels[0]);
            xOffset = 30;
            popupWindow.setContentView(singleCharPopup);
        } else if (labels.length > 1) {
            for (int i = 0; i < labels.length; i++) {
                popupTextViews.get(i).setVisibility(View.VISIBLE);
                popupTextViews.get(i).setText(labels[i]);
            }
            // Cells past the label count are hidden rather than cleared, so text left over from an
            // earlier, longer list never shows.
            for (int i = labels.length; i < popupTextViews.size(); i++) {
                popupTextViews.get(i).setVisibility(View.GONE);
            }
            xOffset = (50 * labels.length) / 2;
            popupWindow.setContentView(charListPopup);
        }
        if (fullscreen) {
            float yOffset = (metrics.getSideInset() - dimension.getPaddingRight());
            popupWindow.showAtLocation(keyboardView, Gravity.TOP | Gravity.LEFT, (int) (centerX - metrics.toPixels(xOffset)), (int) ((yOffset) + (bottomY - metrics.toPixels(120))));
        } else {
            popupWindow.showAtLocation(keyboardView, Gravity.TOP | Gravity.LEFT, (int) (centerX - metrics.toPixels(xOffset)), (int) (bottomY - metrics.toPixels(95)));
        }
    }

    /**
     * Decides per key style whether a key may show a press preview. Style 0 allows levels 1–3, but
     * on level 1 key 0 never shows and key 1 only in mode 1 or on the symbol page. Style 1 allows
     * levels 1–3 except index 0, which shows only on level 2 in mode 1. Style 2 allows every level
     * but 0, except indices 0 and 1. Layout type 3 and the emoji page show none.
     */
    private boolean isKeyEnabled(int row, int col) {
        boolean enabled;
        if (dimension.getKeyStyle() == 0) {
            enabled = (row == 1 || row == 2 || row == 3);
            if (row == 1 && (col == 0 || col == 1)) {
                enabled = col == 1 && keyData.getMode() == 1 || col == 1 && keyData.getVariant() == 2;
            }
            if (dimension.getLayoutType() == 3) {
                enabled = false;
            }
            if (keyData.getVariant() == 1) {
                return false;
            }
        } else if (dimension.getKeyStyle() == 1) {
            enabled = (row == 1 || row == 2 || row == 3);
            if (col == 0) {
                enabled = row == 2 && keyData.getMode() == 1;
            }
            if (dimension.getLayoutType() == 3) {
                enabled = false;
            }
            if (keyData.getVariant() == 1) {
                return false;
            }
        } else {
            // A key style outside 0, 1 and 2 allows every preview.
            if (dimension.getKeyStyle() != 2) {
                return true;
            }
            enabled = row != 0;
            if (col == 0 || col == 1) {
                enabled = false;
            }
            if (dimension.getLayoutType() == 3) {
                enabled = false;
            }
            if (keyData.getVariant() == 1) {
                return false;
            }
        }
        return enabled;
    }

    /**
     * Handles finger movement. After a long-press action, the finger steers the selection inside
     * the popup. Before one, crossing onto another key moves the press there and refreshes the
     * preview. The method always returns true.
     */
    private boolean handleSlide(int row, int col, float x) {
        boolean captured = true;
        if (actionTriggered && pressedCol != -1) {
            // Moving right by more than 15 dp steps popupIndex down toward 0, and moving left
            // steps it up toward the last code point. With four codes and popupIndex 1, two left
            // steps give 2 and then 3, and a third leaves it at 3.
            if ((x - touchDownX) > metrics.toPixels(15.0f)) {
                // moved right
                touchDownX = x;
                // Lists of three or more codes move the text selection and repaint every cell, so
                // exactly one cell has the selected background. Shorter code lists matter only for
                // the side-switch key at (5, 0), which moves popupImageIndex instead.
                if (keyData.getCodePoints().get(pressedRow).get(pressedCol).length > 2) {
                    if (popupIndex != 0) {
                        popupIndex--;
                    }
                    for (int i = 0; i < popupTextViews.size(); i++) {
                        if (i == popupIndex) {
                            popupTextViews.get(i).setBackgroundDrawable(popupSelectedBackground);
                        } else {
                            popupTextViews.get(i).setBackgroundDrawable(popupOffBackground);
                        }
                    }
                } else {
                    if (pressedRow == 5 && pressedCol == 0) {
                        if (popupImageIndex != 0) {
                            popupImageIndex--;
                        }
                        for (int i = 0; i < popupImageViews.size(); i++) {
                            if (i == popupImageIndex) {
                                popupImageViews.get(i).setBackgroundDrawable(popupSelectedBackground);
                            } else {
                                popupImageViews.get(i).setBackgroundDrawable(popupOffBackground);
                            }
                        }
                    }
                }
            } else if ((touchDownX - x) > metrics.toPixels(15.0f)) {
                // moved left
                touchDownX = x;
                int[] popupCodes = keyData.getCodePoints().get(pressedRow).get(pressedCol);
                if (popupCodes.length > 2) {
                    if (popupIndex != (keyData.getCodePoints().get(pressedRow).get(pressedCol).length - 1)) {
                        popupIndex++;
                    }
                    for (int i = 0; i < popupTextViews.size(); i++) {
                        if (i == popupIndex) {
                            popupTextViews.get(i).setBackgroundDrawable(popupSelectedBackground);
                        } else {
                            popupTextViews.get(i).setBackgroundDrawable(popupOffBackground);
                        }
                    }
                } else {
                    if (pressedRow == 5 && pressedCol == 0) {
                        // 2 is the last of the three side-switch icons, so the image selection
                        // stops there.
                        if (popupImageIndex != 2) {
                            popupImageIndex++;
                        }
                        for (int i = 0; i < popupImageViews.size(); i++) {
                            if (i == popupImageIndex) {
                                popupImageViews.get(i).setBackgroundDrawable(popupSelectedBackground);
                            } else {
                                popupImageViews.get(i).setBackgroundDrawable(popupOffBackground);
                            }
                        }
                    }
                }
            }
        } else if (!actionTriggered && (col != pressedCol || row != pressedRow) && col != -1) {
            // This branch is reached only by a slide to a different, real key before any
            // long-press action. The pending long press is cancelled, message 50 goes to the
            // handler as on a fresh press, and the preview follows the new key. A slide onto empty
            // space keeps the old key held.
            handler.removeCallbacks(longPressRunnable);
            handler.sendEmptyMessage(50);
            pressedCol = col;
            pressedRow = row;
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            showPopup(row, col, 1);
            hoverActive = true;
            if (Config.settings.isKeyHover()) {
                invalidate();
            }
        }
        return captured;
    }

    /**
     * Level step for key style 1, where rows are concentric rings. The strip past panelTop on the
     * panel side (right of it for subtype 0, left for subtype 1) is level 4. A distance to center
     * 3 beyond the outer radius gives level 5, and beyond getRow1Top() gives 3. A distance to
     * center 2 beyond getRow2Top() gives 2. A distance to center 1 beyond getRow3Top() gives 1,
     * closer gives 0, and exactly equal gives -1.
     */
    private void setLevelByDistance(float x, float y) {
        float distI = distance(metrics.toPixels(keyData.offsetX(dimension.getRow1Center()[0])), metrics.toPixels(dimension.getRow1Center()[1]), x, y);
        float distII = distance(metrics.toPixels(keyData.offsetX(dimension.getRow2Center()[0])), metrics.toPixels(dimension.getRow2Center()[1]), x, y);
        float distIII = distance(metrics.toPixels(keyData.offsetX(dimension.getRow3Center()[0])), metrics.toPixels(dimension.getRow3Center()[1]), x, y);
        if ((dimension.getSubType() == 0 && x > metrics.toPixels(keyData.offsetX(dimension.getPanelTop()))) || (dimension.getSubType() == 1 && x < metrics.toPixels(keyData.offsetX(dimension.getPanelTop())))) {
            keyPosition.setLevel(4);
        } else if (distIII > metrics.toPixels(dimension.getOuterRadius())) {
            keyPosition.setLevel(5);
        } else if (distIII > metrics.toPixels(dimension.getRow1Top())) {
            keyPosition.setLevel(3);
        } else if (distII > metrics.toPixels(dimension.getRow2Top())) {
            keyPosition.setLevel(2);
        } else if (distI > metrics.toPixels(dimension.getRow3Top())) {
            keyPosition.setLevel(1);
        } else if (distI < metrics.toPixels(dimension.getRow3Top())) {
            keyPosition.setLevel(0);
        } else {
            keyPosition.setLevel(-1);
        }
    }

    /**
     * Background for layout type 3. It draws four bands of contentHeight / 4, coloured level 3, 2,
     * 1 and 1, then two level-0 rounded panels with a 50 pixel corner radius. The panels reach a
     * full screen width off-screen, so only their inner corners show. The central gap is two
     * gapWidths wide: one tenth of the width in portrait, one fifteenth in landscape, so at 1080
     * pixels portrait it runs from 432 to 648.
     */
    private void drawFrameBackground(Canvas canvas) {
        float rowHeight = dimension.getContentHeight() / 4.0f;
        drawPaint.reset();
        drawPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        drawPaint.setColor(keyData.getModel().getColorLevel3());
        scratchRect.set(0, 0, metrics.getScreenWidth(), metrics.toPixels(rowHeight));
        canvas.drawRect(scratchRect, drawPaint);
        drawPaint.setColor(keyData.getModel().getColorLevel2());
        scratchRect.set(0, metrics.toPixels(rowHeight), metrics.getScreenWidth(), metrics.toPixels(rowHeight) * 2);
        canvas.drawRect(scratchRect, drawPaint);
        drawPaint.setColor(keyData.getModel().getColorLevel1());
        scratchRect.set(0, metrics.toPixels(rowHeight) * 2, metrics.getScreenWidth(), metrics.toPixels(rowHeight) * 3);
        canvas.drawRect(scratchRect, drawPaint);
        drawPaint.setColor(keyData.getModel().getColorLevel1());
        scratchRect.set(0, metrics.toPixels(rowHeight) * 3, metrics.getScreenWidth(), metrics.toPixels(rowHeight) * 4 + 5);
        canvas.drawRect(scratchRect, drawPaint);
        drawPaint.setColor(keyData.getModel().getColorLevel0());
        float gapWidth;
        if (metrics.isLandscape()) {
            gapWidth = metrics.getScreenWidth() / 15.0f;
        } else {
            gapWidth = metrics.getScreenWidth() / 10.0f;
        }

        // Both panels start half a row height down, offset by dimension.getPaddingLeft() and
        // raised a quarter of the label text size.
        scratchRect.set(-metrics.getScreenWidth(), dimension.getPaddingLeft() - metrics.toPixels(keyData.getModel().getLabelTextSize()) / 4 + metrics.toPixels(rowHeight) / 2, metrics.getScreenWidth() / 2.0f - gapWidth, dimension.getPaddingLeft() + metrics.toPixels(rowHeight) * 5);
        canvas.drawRoundRect(scratchRect, 50, 50, drawPaint);

        scratchRect.set(gapWidth + metrics.getScreenWidth() / 2.0f, dimension.getPaddingLeft() - metrics.toPixels(keyData.getModel().getLabelTextSize()) / 4 + metrics.toPixels(rowHeight) / 2, metrics.getScreenWidth() * 2.0f, metrics.toPixels(rowHeight) * 5 + dimension.getPaddingLeft());
        canvas.drawRoundRect(scratchRect, 50, 50, drawPaint);
    }

    private void drawHitPoint(Canvas canvas, float x, float y) {
    }

    /**
     * Records the pressed key from the resolved (level, index) and resets popupIndex to 0, so a
     * plain tap commits the key's first code. Any popup already showing is closed first. For a
     * real key, the preview appears and feedback plays with the key's first code. Returning true
     * keeps the rest of the gesture coming to this view.
     */
    private boolean onKeyPress(int row, int col) {
        handler.sendEmptyMessage(50);
        if (handler != null) {
            handler.removeCallbacks(dismissPopupRunnable);
        }
        pressedRow = row;
        pressedCol = col;
        popupIndex = 0;
        pressActive = true;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (col != -1) {
            showPopup(row, col, 1);
            playFeedback(keyData.getCodePoints().get(row).get(col)[0]);
            hoverActive = true;
            if (Config.settings.isKeyHover()) {
                invalidate();
            }
        }
        return true;
    }

    /**
     * Distance filter for key style 0. It drops keys that are too far from the touch, or hidden in
     * this layout, by setting the index to -1. Levels 1 to 3 accept touches within three label
     * text sizes in dp, and levels 0 and 4 use multiples of dimension.getKeyPadding(). minLength
     * is in pixels, so each limit goes through metrics.toPixels. An index already at -1 passes
     * unchanged.
     */
    private void filterIndexMode0() {
        int idx = keyPosition.getIndex();
        float mnl = keyPosition.getMinLength();
        if (idx != -1) {
            int level = keyPosition.getLevel();
            if (level == 0) {
                // Level-0 key 3 is dropped in layout mode 10, and in mode 12 unless the width is
                // compact.
                if (idx == 3) {
                    if (dimension.getLayoutMode() == 10) {
                        idx = -1;
                    }
                    if (dimension.getLayoutMode() == 12 && !dimension.isCompactWidth()) {
                        idx = -1;
                    }
                }
                // Key 2 on level 0 gets a wider catch radius. With a key padding of 20 dp it
                // accepts touches within 70 dp, while the other level-0 keys accept 40 dp.
                if (idx != 2 && mnl > metrics.toPixels(dimension.getKeyPadding() * 2)) {
                    idx = -1;
                }
                if (idx == 2 && mnl > metrics.toPixels(3.5f * dimension.getKeyPadding())) {
                    idx = -1;
                }
            } else if (level == 1) {
                if (mnl > metrics.toPixels(keyData.getModel().getLabelTextSizeDp() * 3)) {
                    idx = -1;
                }
            } else if (level == 2) {
                if (mnl > metrics.toPixels(keyData.getModel().getLabelTextSizeDp() * 3)) {
                    idx = -1;
                }
            } else if (level == 3) {
                if (mnl > metrics.toPixels(keyData.getModel().getLabelTextSizeDp() * 3)) {
                    idx = -1;
                }
                // In layout type 3, the first two level-3 keys survive only in portrait with
                // compact height; landscape rejects them in every case. drawKeyLabels draws the
                // side icons on level-3 keys 0 and 1 under the same portrait and compact-height
                // condition.
                if (dimension.getLayoutType() == 3 && (idx == 0 || idx == 1)) {
                    if (!dimension.isCompactWidth() && metrics.isLandscape()) {
                        idx = -1;
                    }
                    if (!dimension.isCompactHeight() && !metrics.isLandscape()) {
                        idx = -1;
                    }
                    if (metrics.isLandscape()) {
                        idx = -1;
                    }
                }
            } else if (level == 4) {
                // Level-4 keys 0 and 6, where drawKeyIcons puts the side-switch icons, count only
                // with compact height and outside layout mode 12.
                if (idx == 0 || idx == 6) {
                    if (dimension.getLayoutMode() == 12) {
                        idx = -1;
                    }
                    if (!dimension.isCompactHeight()) {
                        idx = -1;
                    }
                }
                if (mnl > metrics.toPixels(dimension.getKeyPadding() * 2)) {
                    idx = -1;
                }
            }
        }
        keyPosition.setIndex(idx);
    }

    private void noopLevelHandler(float x, float y) {
    }

    /**
     * Draws the icon keys of tab layouts. Modes 10 and 12 get category icons on level-4 keys 1–5,
     * and side-switch icons at keys 0 and 6 in portrait with compact height. Their level 0 gets
     * two keys chosen by page and mode, space at key 2, dot and action at keys 4 and 5, and in
     * landscape the side arrow at key 3. Modes 11 and 13 draw space and action on level 0 plus
     * text for its middle keys.
     */
    private void drawKeyIcons(Canvas canvas) {
        labelPaint.setTextSize(keyData.getModel().getLabelTextSize());
        smallLabelPaint.setTextSize(keyData.getModel().getLabelTextSizeSmall());
        keyData.scaleTextSize(labelPaint);
        keyData.scaleTextSize(smallLabelPaint);

        // Most icons here are key padding wide and key gap tall in dp. The level-0 page keys and
        // the space bar use the icon width and height instead.
        float iconWidth = dimension.getKeyPadding();
        float iconHeight = dimension.getKeyGap();
        if (dimension.getLayoutMode() == 12 || dimension.getLayoutMode() == 10) {
            float[][] labelPos = keyData.getLabelPositions().get(4);
            float[][] drawPos = keyData.getDrawPositions().get(4);
            // bookmark categories
            drawIcon(faceIcon, canvas, labelPos[1][0], labelPos[1][1], iconWidth, iconHeight);
            drawIcon(flowerIcon, canvas, labelPos[2][0], labelPos[2][1], iconWidth, iconHeight);
            drawIcon(bellIcon, canvas, labelPos[3][0], labelPos[3][1], iconWidth, iconHeight);
            drawIcon(carIcon, canvas, labelPos[4][0], labelPos[4][1], iconWidth, iconHeight);
            drawIcon(sharpIcon, canvas, labelPos[5][0], labelPos[5][1], iconWidth, iconHeight);
            // side switch icons
            if (!metrics.isLandscape() && dimension.isCompactHeight()) {
                drawIcon(sideRightIcon, canvas, labelPos[6][0], labelPos[6][1], iconWidth, iconHeight);
                drawIcon(sideLeftIcon, canvas, labelPos[0][0], labelPos[0][1], iconWidth, iconHeight);
            }
            drawHitPoint(canvas, drawPos[0][0], drawPos[0][1]);
            drawHitPoint(canvas, drawPos[1][0], drawPos[1][1]);
            drawHitPoint(canvas, drawPos[2][0], drawPos[2][1]);
            drawHitPoint(canvas, drawPos[3][0], drawPos[3][1]);
            drawHitPoint(canvas, drawPos[4][0], drawPos[4][1]);
            drawHitPoint(canvas, drawPos[5][0], drawPos[5][1]);
            drawHitPoint(canvas, drawPos[6][0], drawPos[6][1]);
            labelPos = keyData.getLabelPositions().get(0);
            drawPos = keyData.getDrawPositions().get(0);
            // Level-0 keys 0 and 1 depend on the page. The emoji page shows the alphabet and
            // symbol keys, the letter page the symbol and language keys, and the symbol page the
            // alphabet and page keys. The mode picks between each icon's two forms, for example
            // alphabetEnIcon in mode 0 and alphabetFaIcon otherwise.
            if (keyData.getVariant() == 1) {
                if (keyData.getMode() == 0) {
                    drawIcon(alphabetEnIcon, canvas, labelPos[0][0], labelPos[0][1], dimension.getIconWidth(), dimension.getIconHeight());
                } else {
                    drawIcon(alphabetFaIcon, canvas, labelPos[0][0], labelPos[0][1], dimension.getIconWidth(), dimension.getIconHeight());
                }
                drawHitPoint(canvas, drawPos[0][0], drawPos[0][1]);
                if (keyData.getMode() == 0) {
                    drawIcon(symbolIcon, canvas, labelPos[1][0], labelPos[1][1], dimension.getIconWidth(), dimension.getIconHeight());
                } else {
                    drawIcon(symbolPressIcon, canvas, labelPos[1][0], labelPos[1][1], dimension.getIconWidth(), dimension.getIconHeight());
                }
                drawHitPoint(canvas, drawPos[1][0], drawPos[1][1]);
            } else if (keyData.getVariant() == 0) {
                if (keyData.getMode() == 0) {
                    drawIcon(symbolIcon, canvas, labelPos[0][0], labelPos[0][1], dimension.getIconWidth(), dimension.getIconHeight());
                } else {
                    drawIcon(symbolPressIcon, canvas, labelPos[0][0], labelPos[0][1], dimension.getIconWidth(), dimension.getIconHeight());
                }
                drawHitPoint(canvas, drawPos[0][0], drawPos[0][1]);
                // language key
                if (keyData.getMode() == 0) {
                    drawIcon(languageFaIcon, canvas, labelPos[1][0], labelPos[1][1], dimension.getKeyPadding(), dimension.getKeyGap());
                } else {
                    drawIcon(languageEnIcon, canvas, labelPos[1][0], labelPos[1][1], dimension.getKeyPadding(), dimension.getKeyGap());
                }
                drawHitPoint(canvas, drawPos[1][0], drawPos[1][1]);
            } else if (keyData.getVariant() == 2) {
                if (keyData.getMode() == 0) {
                    drawIcon(alphabetEnIcon, canvas, labelPos[0][0], labelPos[0][1], dimension.getIconWidth(), dimension.getIconHeight());
                } else {
                    drawIcon(alphabetFaIcon, canvas, labelPos[0][0], labelPos[0][1], dimension.getIconWidth(), dimension.getIconHeight());
                }
                drawHitPoint(canvas, drawPos[0][0], drawPos[0][1]);
                // symbol page key
                if (keyData.getSymbolPage() == 0) {
                    drawIcon(pageOneOfTwoIcon, canvas, labelPos[1][0], labelPos[1][1], dimension.getIconWidth(), dimension.getIconHeight());
                    drawHitPoint(canvas, drawPos[1][0], drawPos[1][1]);
                } else {
                    if (keyData.getMode() == 0) {
                        drawIcon(pageTwoOfTwoIcon, canvas, labelPos[1][0], labelPos[1][1], dimension.getIconWidth(), dimension.getIconHeight());
                    } else {
                        drawIcon(pageTwoOfTwoPressIcon, canvas, labelPos[1][0], labelPos[1][1], dimension.getIconWidth(), dimension.getIconHeight());
                    }
                    drawHitPoint(canvas, drawPos[1][0], drawPos[1][1]);
                }
            }
            // draw space
            drawIcon(spaceBarIcon, canvas, labelPos[2][0], labelPos[2][1], dimension.getIconWidth(), dimension.getIconHeight());
            drawHitPoint(canvas, drawPos[2][0], drawPos[2][1]);
            // In portrait the dot goes on key 4 except on the emoji page, followed by the action
            // key at 5.
            if (!metrics.isLandscape()) {
                if (keyData.getVariant() != 1) {
                    drawIcon(dotIcon, canvas, labelPos[4][0], labelPos[4][1], iconWidth, iconHeight);
                    drawHitPoint(canvas, drawPos[4][0], drawPos[4][1]);
                }
                // draw action key
                Drawable actionIcon = null;
                // Layout variant to action icon, the same mapping every painter uses.
                if (dimension.getLayoutVariant() == 6) {
                    actionIcon = actionDoneIcon;
                } else if (dimension.getLayoutVariant() == 2) {
                    actionIcon = actionGoIcon;
                } else if (dimension.getLayoutVariant() == 5) {
                    actionIcon = actionNextIcon;
                } else if (dimension.getLayoutVariant() == 7) {
                    actionIcon = actionPrevIcon;
                } else if (dimension.getLayoutVariant() == 3) {
                    actionIcon = actionSearchIcon;
                } else if (dimension.getLayoutVariant() == 4) {
                    actionIcon = actionSendIcon;
                } else if (dimension.getLayoutVariant() == 0) {
                    actionIcon = actionEnterIcon;
                }
                drawIcon(actionIcon, canvas, labelPos[5][0], labelPos[5][1], iconWidth, iconHeight);
                drawHitPoint(canvas, drawPos[5][0], drawPos[5][1]);
            } else {
                // Landscape draws the side arrow at key 3 only with compact width. The dot and
                // action keys follow as in portrait.
                if (dimension.isCompactWidth()) {
                    drawIcon(sideArrowIcon, canvas, labelPos[3][0], labelPos[3][1], dimension.getIconWidth(), dimension.getIconHeight());
                }
                drawHitPoint(canvas, drawPos[3][0], drawPos[3][1]);
                if (keyData.getVariant() != 1) {
                    drawIcon(dotIcon, canvas, labelPos[4][0], labelPos[4][1], iconWidth, iconHeight);
                    drawHitPoint(canvas, drawPos[4][0], drawPos[4][1]);
                }
                // draw action key
                Drawable actionIcon = null;
                if (dimension.getLayoutVariant() == 6) {
                    actionIcon = actionDoneIcon;
                } else if (dimension.getLayoutVariant() == 2) {
                    actionIcon = actionGoIcon;
                } else if (dimension.getLayoutVariant() == 5) {
                    actionIcon = actionNextIcon;
                } else if (dimension.getLayoutVariant() == 7) {
                    actionIcon = actionPrevIcon;
                } else if (dimension.getLayoutVariant() == 3) {
                    actionIcon = actionSearchIcon;
                } else if (dimension.getLayoutVariant() == 4) {
                    actionIcon = actionSendIcon;
                } else if (dimension.getLayoutVariant() == 0) {
                    actionIcon = actionEnterIcon;
                }
                drawIcon(actionIcon, canvas, labelPos[5][0], labelPos[5][1], iconWidth, iconHeight);
                drawHitPoint(canvas, drawPos[5][0], drawPos[5][1]);
            }
        } else {
            // Modes 11 and 13 draw only level 0 here: space at key 0, the action icon at key 4,
            // and text labels from the loop below.
            if (dimension.getLayoutMode() == 13 || dimension.getLayoutMode() == 11) {
                List<String[]> labels = keyData.getLabelTexts().get(0);
                float[][] labelPos = keyData.getLabelPositions().get(0);
                float[][] drawPos = keyData.getDrawPositions().get(0);
                // draw space
                drawIcon(spaceBarIcon, canvas, labelPos[0][0], labelPos[0][1], dimension.getIconWidth(), dimension.getIconHeight());
                drawHitPoint(canvas, drawPos[0][0], drawPos[0][1]);
                // draw action key
                Drawable actionIcon = null;
                if (dimension.getLayoutVariant() == 6) {
                    actionIcon = actionDoneIcon;
                } else if (dimension.getLayoutVariant() == 2) {
                    actionIcon = actionGoIcon;
                } else if (dimension.getLayoutVariant() == 5) {
                    actionIcon = actionNextIcon;
                } else if (dimension.getLayoutVariant() == 7) {
                    actionIcon = actionPrevIcon;
                } else if (dimension.getLayoutVariant() == 3) {
                    actionIcon = actionSearchIcon;
                } else if (dimension.getLayoutVariant() == 4) {
                    actionIcon = actionSendIcon;
                } else if (dimension.getLayoutVariant() == 0) {
                    actionIcon = actionEnterIcon;
                }
                drawIcon(actionIcon, canvas, labelPos[4][0], labelPos[4][1], iconWidth, iconHeight);
                drawHitPoint(canvas, drawPos[4][0], drawPos[4][1]);
                // The loop skips the first and the last label entries.
                for (int i = 1; i < (labels.size() - 1); i++) {
                    canvas.drawText(labels.get(i)[0], labelPos[i][0], labelPos[i][1], labelPaint);
                    drawHitPoint(canvas, drawPos[i][0], drawPos[i][1]);
                }
            }
        }
    }

    /**
     * Distance filter for key style 1. Levels 1–3 accept touches within two label text sizes in
     * dp. Level 0 allows 2.5 icon widths, or two key paddings on the emoji page, and levels 4 and
     * 5 allow two key paddings. Index 0 is also rejected on level 1 in layout modes 5 and 6 and on
     * the emoji page, on level 2 in layout type 3 and on emoji or symbol pages, and always on
     * level 3.
     */
    private void filterIndexMode1() {
        int idx = keyPosition.getIndex();
        float mnl = keyPosition.getMinLength();
        if (idx != -1) {
            int level = keyPosition.getLevel();
            if (level == 0) {
                if (keyData.getVariant() != 1) {
                    if (mnl > metrics.toPixels(2.5f * dimension.getIconWidth())) {
                        idx = -1;
                    }
                } else if (keyData.getVariant() == 1) {
                    if (mnl > metrics.toPixels(dimension.getKeyPadding() * 2)) {
                        idx = -1;
                    }
                }
            } else if (level == 1) {
                if (idx == 0 && (dimension.getLayoutMode() == 5 || dimension.getLayoutMode() == 6)) {
                    idx = -1;
                }
                if (keyData.getVariant() == 1 && idx == 0) {
                    idx = -1;
                }
                if (mnl > metrics.toPixels(keyData.getModel().getLabelTextSizeDp() * 2)) {
                    idx = -1;
                }
            } else if (level == 2) {
                if (idx == 0 && dimension.getLayoutType() == 3) {
                    idx = -1;
                }
                if ((keyData.getVariant() == 1 || keyData.getVariant() == 2) && idx == 0) {
                    idx = -1;
                }
                if (mnl > metrics.toPixels(keyData.getModel().getLabelTextSizeDp() * 2)) {
                    idx = -1;
                }
            } else if (level == 3) {
                if (idx == 0) {
                    idx = -1;
                }
                if (idx == 0 && (dimension.getLayoutMode() == 5 || dimension.getLayoutMode() == 6)) {
                    idx = -1;
                }
                if ((keyData.getVariant() == 1 || keyData.getVariant() == 2) && idx == 0) {
                    idx = -1;
                }
                if (mnl > metrics.toPixels(keyData.getModel().getLabelTextSizeDp() * 2)) {
                    idx = -1;
                }
                if (idx == 0 && (dimension.getLayoutMode() == 1 || dimension.getLayoutMode() == 2)) {
                    idx = -1;
                }
            } else if (level == 4) {
                // In layout type 3, level-4 keys 3 and 4 are dropped, matching drawCurveKeys,
                // which draws no icons on those keys in that layout type.
                if (idx == 3 && dimension.getLayoutType() == 3) {
                    idx = -1;
                }
                if (idx == 4 && dimension.getLayoutType() == 3) {
                    idx = -1;
                }
                if (mnl > metrics.toPixels(dimension.getKeyPadding() * 2)) {
                    idx = -1;
                }
            } else if (level == 5) {
                if (mnl > metrics.toPixels(dimension.getKeyPadding() * 2)) {
                    idx = -1;
                }
            }
        }
        keyPosition.setIndex(idx);
    }

    /**
     * Level step for key style 0, where rows are horizontal bands. y is compared with increasing
     * thresholds: above panelTop is level 4, above row1Top 3, above row2Top 2, above row3Top 1,
     * and below it 0. Layout type 3 has no level-4 band. A y exactly at row3Top leaves the level
     * from the previous event, and with panelTop at 40 dp and row1Top at 90 dp a touch at 60 dp
     * gives level 3.
     */
    private void setLevelByHeight(float x, float y) {
        if (dimension.getLayoutType() == 3) {
            if (y < metrics.toPixels(dimension.getRow1Top())) {
                keyPosition.setLevel(3);
            } else if (y < metrics.toPixels(dimension.getRow2Top())) {
                keyPosition.setLevel(2);
            } else if (y < metrics.toPixels(dimension.getRow3Top())) {
                keyPosition.setLevel(1);
            } else if (y > metrics.toPixels(dimension.getRow3Top())) {
                keyPosition.setLevel(0);
            }
        } else {
            if (y < metrics.toPixels(dimension.getPanelTop())) {
                keyPosition.setLevel(4);
            } else if (y < metrics.toPixels(dimension.getRow1Top())) {
                keyPosition.setLevel(3);
            } else if (y < metrics.toPixels(dimension.getRow2Top())) {
                keyPosition.setLevel(2);
            } else if (y < metrics.toPixels(dimension.getRow3Top())) {
                keyPosition.setLevel(1);
            } else if (y > metrics.toPixels(dimension.getRow3Top())) {
                keyPosition.setLevel(0);
            }
        }
    }

    /**
     * Draws the text labels of levels 1–3 for tab layouts. Each level has one fixed baseline:
     * dimension.getPaddingLeft() for level 1, getPaddingTop() for level 2 and getPaddingRight()
     * for level 3, while x comes from the label positions. Modes 11 and 13 draw plain labels with
     * icons in fixed slots. Modes 10 and 12 branch on page and mode and may add small labels.
     */
    private void drawKeyLabels(Canvas canvas) {
        float iconWidth = dimension.getKeyPadding();
        float iconHeight = dimension.getKeyGap();
        labelPaint.setTextSize(keyData.getModel().getLabelTextSize());
        smallLabelPaint.setTextSize(keyData.getModel().getLabelTextSizeSmall());
        keyData.scaleTextSize(labelPaint);
        keyData.scaleTextSize(smallLabelPaint);

        // Outside modes 10 and 12, level-1 key 0 is delete, level 2's last key is the dot, and
        // level-3 keys 0 and 1 are side-switch icons, so the text loops skip those slots. Each of
        // these icons is moved left by half the icon width value and raised one icon height above
        // the row baseline.
        if (dimension.getLayoutMode() != 12 && dimension.getLayoutMode() != 10) {
            // first level
            float[][] labelPos = keyData.getLabelPositions().get(1);
            float[][] drawPos = keyData.getDrawPositions().get(1);
            List<String[]> labels = keyData.getLabelTexts().get(1);
            for (int i = 0; i < labels.size(); i++) {
                if (i != 0) {
                    canvas.drawText(labels.get(i)[0], labelPos[i][0], dimension.getPaddingLeft(), labelPaint);
                    drawHitPoint(canvas, drawPos[i][0], drawPos[i][1]);
                }
            }
            drawIcon(deleteIcon, canvas, labelPos[0][0] - iconWidth / 2, dimension.getPaddingLeft() - metrics.toPixels(iconHeight), iconWidth, iconHeight);
            drawHitPoint(canvas, drawPos[0][0], dimension.getPaddingLeft() - metrics.toPixels(iconHeight) / 2);
            // second level
            labelPos = keyData.getLabelPositions().get(2);
            drawPos = keyData.getDrawPositions().get(2);
            labels = keyData.getLabelTexts().get(2);
            for (int i = 0; i < (labels.size() - 1); i++) {
                canvas.drawText(labels.get(i)[0], labelPos[i][0], dimension.getPaddingTop(), labelPaint);
                drawHitPoint(canvas, drawPos[i][0], drawPos[i][1]);
            }
            drawIcon(dotIcon, canvas, labelPos[labels.size() - 1][0] - iconWidth / 2, dimension.getPaddingTop() - metrics.toPixels(iconHeight), iconWidth, iconHeight);
            drawHitPoint(canvas, drawPos[labels.size() - 1][0], dimension.getPaddingTop() - metrics.toPixels(iconHeight) / 2);
            // third level
            labelPos = keyData.getLabelPositions().get(3);
            drawPos = keyData.getDrawPositions().get(3);
            labels = keyData.getLabelTexts().get(3);
            for (int i = 0; i < labels.size(); i++) {
                if (i != 0 && i != 1) {
                    canvas.drawText(labels.get(i)[0], labelPos[i][0], dimension.getPaddingRight(), labelPaint);
                    drawHitPoint(canvas, drawPos[i][0], drawPos[i][1]);
                }
            }
            // side switch icons
            if ((metrics.isLandscape() && dimension.isCompactWidth() || !metrics.isLandscape() && dimension.isCompactHeight()) && !metrics.isLandscape()) {
                drawIcon(sideLeftIcon, canvas, labelPos[0][0], dimension.getPaddingRight() - metrics.toPixels(iconHeight), iconWidth, iconHeight);
                drawHitPoint(canvas, drawPos[0][0], drawPos[0][1]);
                drawIcon(sideRightIcon, canvas, labelPos[1][0] - iconWidth / 2, dimension.getPaddingRight() - metrics.toPixels(iconHeight), iconWidth, iconHeight);
                drawHitPoint(canvas, drawPos[1][0], drawPos[1][1]);
            }
        } else {
            // first level
            float[][] labelPos = keyData.getLabelPositions().get(1);
            float[][] drawPos = keyData.getDrawPositions().get(1);
            List<String[]> labels = keyData.getLabelTexts().get(1);
            for (int i = 0; i < labels.size(); i++) {
                // On the symbol page (variant 2), delete goes at key 0 and text everywhere else.
                // The letter and emoji pages follow the mode rules below, and any other variant
                // draws nothing on this level.
                if (keyData.getVariant() != 0 && keyData.getVariant() != 1) {
                    if (keyData.getVariant() == 2) {
                        if (i == 0) {
                            drawIcon(deleteIcon, canvas, labelPos[i][0], labelPos[i][1], iconWidth, iconHeight);
                            drawHitPoint(canvas, drawPos[i][0], drawPos[i][1]);
                        } else {
                            canvas.drawText(labels.get(i)[0], labelPos[i][0], dimension.getPaddingLeft(), labelPaint);
                            drawHitPoint(canvas, drawPos[i][0], drawPos[i][1]);
                        }
                    }
                } else {
                    // Mode 0 draws text from key 2 on, leaving key 1 for the caps icon. Mode 1
                    // draws text from key 1, except on the emoji page, where key 1 is skipped as
                    // well.
                    if (i != 0 && i != 1 && keyData.getMode() == 0) {
                        canvas.drawText(labels.get(i)[0], labelPos[i][0], dimension.getPaddingLeft(), labelPaint);
                        drawHitPoint(canvas, drawPos[i][0], drawPos[i][1]);
                        if (Config.settings.isShowSmallChar()) {
                            // Small label placement: x starts after the main label's width scaled
                            // by pressScale[0], and the baseline rises by pressScale[1] label text
                            // sizes. With a 20 pixel main label and pressScale[0] of 1.1, the
                            // small label starts 22 pixels right of the main label's x.
                            canvas.drawText(labels.get(i)[1], labelPaint.measureText(labels.get(i)[0]) * dimension.getPressScale()[0] + labelPos[i][0], dimension.getPaddingLeft() - dimension.getPressScale()[1] * keyData.getModel().getLabelTextSize(), smallLabelPaint);
                        }
                    }
                    if (i != 0 && keyData.getMode() == 1) {
                        if (keyData.getVariant() == 1 && i != 1) {
                            canvas.drawText(labels.get(i)[0], labelPos[i][0], dimension.getPaddingLeft(), labelPaint);
                            drawHitPoint(canvas, drawPos[i][0], drawPos[i][1]);
                            if (Config.settings.isShowSmallChar()) {
                                canvas.drawText(labels.get(i)[1], labelPaint.measureText(labels.get(i)[0]) * dimension.getPressScale()[0] + labelPos[i][0], dimension.getPaddingLeft() - dimension.getPressScale()[1] * keyData.getModel().getLabelTextSize(), smallLabelPaint);
                            }
                        } else if (keyData.getVariant() != 1) {
                            canvas.drawText(labels.get(i)[0], labelPos[i][0], dimension.getPaddingLeft(), labelPaint);
                            drawHitPoint(canvas, drawPos[i][0], drawPos[i][1]);
                            if (Config.settings.isShowSmallChar()) {
                                canvas.drawText(labels.get(i)[1], labelPaint.measureText(labels.get(i)[0]) * dimension.getPressScale()[0] + labelPos[i][0], dimension.getPaddingLeft() - dimension.getPressScale()[1] * keyData.getModel().getLabelTextSize(), smallLabelPaint);
                            }
                        }
                    }
                    // Caps slot, used in mode 0 off the emoji page. It shows the caps-on icon in
                    // shift state 2 and the plain caps icon otherwise; getIconPaint also
                    // highlights the plain icon in shift state 1.
                    if (i == 1 && keyData.getMode() == 0 && keyData.getVariant() != 1) {
                        if (keyData.getShiftState() == 2) {
                            drawIcon(capsOnIcon, canvas, labelPos[i][0], labelPos[i][1], iconWidth, iconHeight);
                            drawHitPoint(canvas, drawPos[i][0], drawPos[i][1]);
                        } else {
                            drawIcon(capsIcon, canvas, labelPos[i][0], labelPos[i][1], iconWidth, iconHeight);
                            drawHitPoint(canvas, drawPos[i][0], drawPos[i][1]);
                        }
                    }
                    if (i == 0) {
                        drawIcon(deleteIcon, canvas, labelPos[i][0], labelPos[i][1], iconWidth, iconHeight);
                        drawHitPoint(canvas, drawPos[i][0], drawPos[i][1]);
                    }
                }
            }
            // second level
            labelPos = keyData.getLabelPositions().get(2);
            drawPos = keyData.getDrawPositions().get(2);
            labels = keyData.getLabelTexts().get(2);
            // Level 2 has no icon slot in modes 10 and 12, so every key gets text, with small
            // labels only on the letter and emoji pages.
            for (int i = 0; i < labels.size(); i++) {
                if (keyData.getVariant() != 0 && keyData.getVariant() != 1) {
                    if (keyData.getVariant() == 2) {
                        canvas.drawText(labels.get(i)[0], labelPos[i][0], dimension.getPaddingTop(), labelPaint);
                        drawHitPoint(canvas, drawPos[i][0], drawPos[i][1]);
                    }
                } else {
                    canvas.drawText(labels.get(i)[0], labelPos[i][0], dimension.getPaddingTop(), labelPaint);
                    drawHitPoint(canvas, drawPos[i][0], drawPos[i][1]);
                    if (Config.settings.isShowSmallChar()) {
                        canvas.drawText(labels.get(i)[1], labelPaint.measureText(labels.get(i)[0]) * dimension.getPressScale()[0] + labelPos[i][0], dimension.getPaddingTop() - dimension.getPressScale()[1] * keyData.getModel().getLabelTextSize(), smallLabelPaint);
                    }
                }
            }
            // third level
            labelPos = keyData.getLabelPositions().get(3);
            drawPos = keyData.getDrawPositions().get(3);
            labels = keyData.getLabelTexts().get(3);
            for (int i = 0; i < labels.size(); i++) {
                if (keyData.getVariant() != 0 && keyData.getVariant() != 1) {
                    if (keyData.getVariant() == 2) {
                        canvas.drawText(labels.get(i)[0], labelPos[i][0], dimension.getPaddingRight(), labelPaint);
                        drawHitPoint(canvas, drawPos[i][0], drawPos[i][1]);
                    }
                } else {
                    canvas.drawText(labels.get(i)[0], labelPos[i][0], dimension.getPaddingRight(), labelPaint);
                    drawHitPoint(canvas, drawPos[i][0], drawPos[i][1]);
                    if (Config.settings.isShowSmallChar()) {
                        canvas.drawText(labels.get(i)[1], labelPaint.measureText(labels.get(i)[0]) * dimension.getPressScale()[0] + labelPos[i][0], dimension.getPaddingRight() - dimension.getPressScale()[1] * (keyData.getModel().getLabelTextSize() * dimension.getPressScale()[1]), smallLabelPaint);
                    }
                }
            }
        }
    }

    /**
     * Key style 2 uses one limit for every level: the nearest key must lie within two key
     * paddings.
     */
    private void filterIndexMode2() {
        if (keyPosition.getMinLength() > metrics.toPixels(2 * dimension.getKeyPadding())) {
            keyPosition.setIndex(-1);
        }
    }

    /**
     * Nearest-key search for key style 0 within the current level only. Each draw position of that
     * level is compared by distance to the touch, and the strict less-than keeps the lower index
     * on ties. Levels outside 0–4 give index -1 and minLength 0. Positions and touch are both in
     * pixels, so minLength is too.
     */
    private void findNearestKey(float x, float y) {
        float mnl = 0.0f;
        int idx;
        switch (keyPosition.getLevel()) {
            case 0:
                mnl = distance(keyData.getDrawPositions().get(0)[0][0], keyData.getDrawPositions().get(0)[0][1], x, y);
                idx = 0;
                for (int i = 1; i < keyData.getDrawPositions().get(0).length; i++) {
                    if (distance(keyData.getDrawPositions().get(0)[i][0], keyData.getDrawPositions().get(0)[i][1], x, y) < mnl) {
                        mnl = distance(keyData.getDrawPositions().get(0)[i][0], keyData.getDrawPositions().get(0)[i][1], x, y);
                        idx = i;
                    }
                }
                break;
            case 1:
                mnl = distance(keyData.getDrawPositions().get(1)[0][0], keyData.getDrawPositions().get(1)[0][1], x, y);
                idx = 0;
                for (int i = 1; i < keyData.getDrawPositions().get(1).length; i++) {
                    if (distance(keyData.getDrawPositions().get(1)[i][0], keyData.getDrawPositions().get(1)[i][1], x, y) < mnl) {
                        mnl = distance(keyData.getDrawPositions().get(1)[i][0], keyData.getDrawPositions().get(1)[i][1], x, y);
                        idx = i;
                    }
                }
                break;
            case 2:
                mnl = distance(keyData.getDrawPositions().get(2)[0][0], keyData.getDrawPositions().get(2)[0][1], x, y);
                idx = 0;
                for (int i = 1; i < keyData.getDrawPositions().get(2).length; i++) {
                    if (distance(keyData.getDrawPositions().get(2)[i][0], keyData.getDrawPositions().get(2)[i][1], x, y) < mnl) {
                        mnl = distance(keyData.getDrawPositions().get(2)[i][0], keyData.getDrawPositions().get(2)[i][1], x, y);
                        idx = i;
                    }
                }
                break;
            case 3:
                mnl = distance(keyData.getDrawPositions().get(3)[0][0], keyData.getDrawPositions().get(3)[0][1], x, y);
                idx = 0;
                for (int i = 1; i < keyData.getDrawPositions().get(3).length; i++) {
                    if (distance(keyData.getDrawPositions().get(3)[i][0], keyData.getDrawPositions().get(3)[i][1], x, y) < mnl) {
                        mnl = distance(keyData.getDrawPositions().get(3)[i][0], keyData.getDrawPositions().get(3)[i][1], x, y);
                        idx = i;
                    }
                }
                break;
            case 4:
                mnl = distance(keyData.getDrawPositions().get(4)[0][0], keyData.getDrawPositions().get(4)[0][1], x, y);
                idx = 0;
                for (int i = 1; i < keyData.getDrawPositions().get(4).length; i++) {
                    if (distance(keyData.getDrawPositions().get(4)[i][0], keyData.getDrawPositions().get(4)[i][1], x, y) < mnl) {
                        mnl = distance(keyData.getDrawPositions().get(4)[i][0], keyData.getDrawPositions().get(4)[i][1], x, y);
                        idx = i;
                    }
                }
                break;
            default:
                idx = -1;
                break;
        }
        keyPosition.setIndex(idx);
        keyPosition.setMinLength(mnl);
    }

    /**
     * Paints the icon keys of the single-ring layouts. On the emoji page, level-0 keys 1–5 show
     * the category icons, in order for subtype 1 and reversed for subtype 0, where key 1 shows
     * category 5. Other pages show a space icon facing the subtype side. Level 4 holds delete,
     * action and dot, plus two page-dependent keys outside layout type 3, and level 5 holds the
     * side-arrow icon.
     */
    private void drawCurveKeys(Canvas canvas) {
        float[][] level0 = keyData.getLabelPositions().get(0);
        float[][] level4 = keyData.getLabelPositions().get(4);
        float[][] level5 = keyData.getLabelPositions().get(5);
        float[][] key0 = keyData.getDrawPositions().get(0);
        float[][] key4 = keyData.getDrawPositions().get(4);
        float[][] key5 = keyData.getDrawPositions().get(5);
        drawHitPoint(canvas, key0[0][0], key0[0][1]);
        drawHitPoint(canvas, key0[1][0], key0[1][1]);
        drawHitPoint(canvas, key0[2][0], key0[2][1]);
        drawHitPoint(canvas, key0[3][0], key0[3][1]);
        drawHitPoint(canvas, key0[4][0], key0[4][1]);
        drawHitPoint(canvas, key0[5][0], key0[5][1]);
        drawHitPoint(canvas, key4[0][0], key4[0][1]);
        drawHitPoint(canvas, key4[1][0], key4[1][1]);
        drawHitPoint(canvas, key4[2][0], key4[2][1]);
        drawHitPoint(canvas, key4[3][0], key4[3][1]);
        drawHitPoint(canvas, key4[4][0], key4[4][1]);
        drawHitPoint(canvas, key5[0][0], key5[0][1]);

        if (keyData.getVariant() == 1) {
            // bookmark categories in side order
            if (dimension.getSubType() == 1) {
                for (int i = 1; i < 6; i++) {
                    drawIcon(popupIcons[i], canvas, level0[i][0], level0[i][1], dimension.getKeyPadding(), dimension.getKeyGap());
                }
            } else if (dimension.getSubType() == 0) {
                for (int i = 1; i < 6; i++) {
                    // 6 - i reverses the order: key 1 gets popupIcons[5] and key 5 gets
                    // popupIcons[1], which is the same mapping handleUpMode1 applies on release
                    // for subtype 0.
                    drawIcon(popupIcons[6 - i], canvas, level0[i][0], level0[i][1], dimension.getKeyPadding(), dimension.getKeyGap());
                }
            }
        } else if (dimension.getSubType() == 0) {
            drawIcon(spaceRightIcon, canvas, level0[0][0], level0[0][1], dimension.getIconWidth(), dimension.getIconHeight());
        } else if (dimension.getSubType() == 1) {
            drawIcon(spaceLeftIcon, canvas, level0[0][0], level0[0][1], dimension.getIconWidth(), dimension.getIconHeight());
        }
        drawIcon(deleteIcon, canvas, level4[0][0], level4[0][1], dimension.getKeyPadding(), dimension.getKeyGap());
        Drawable actionIcon = null;
        if (dimension.getLayoutVariant() == 6) {
            actionIcon = actionDoneIcon;
        } else if (dimension.getLayoutVariant() == 2) {
            actionIcon = actionGoIcon;
        } else if (dimension.getLayoutVariant() == 5) {
            actionIcon = actionNextIcon;
        } else if (dimension.getLayoutVariant() == 7) {
            actionIcon = actionPrevIcon;
        } else if (dimension.getLayoutVariant() == 3) {
            actionIcon = actionSearchIcon;
        } else if (dimension.getLayoutVariant() == 4) {
            actionIcon = actionSendIcon;
        } else if (dimension.getLayoutVariant() == 0) {
            actionIcon = actionEnterIcon;
        }
        drawIcon(actionIcon, canvas, level4[1][0], level4[1][1], dimension.getKeyPadding(), dimension.getKeyGap());
        drawIcon(dotIcon, canvas, level4[2][0], level4[2][1], dimension.getKeyPadding(), dimension.getKeyGap());
        if (dimension.getLayoutType() != 3) {
            // Level-4 keys 3 and 4 depend on the page. Letters show the language and face icons,
            // symbols the page icon and face, and emoji the symbol and alphabet icons; each picks
            // its form by mode or symbol page.
            if (keyData.getVariant() == 0) {
                if (keyData.getMode() == 0) {
                    drawIcon(languageFaIcon, canvas, level4[3][0], level4[3][1], dimension.getKeyPadding(), dimension.getKeyGap());
                } else {
                    drawIcon(languageEnIcon, canvas, level4[3][0], level4[3][1], dimension.getKeyPadding(), dimension.getKeyGap());
                }
                drawIcon(faceIcon, canvas, level4[4][0], level4[4][1], dimension.getSmallLabelWidth(), dimension.getSmallLabelHeight());
            } else if (keyData.getVariant() == 2) {
                if (keyData.getSymbolPage() == 0) {
                    drawIcon(pageOneOfTwoIcon, canvas, level4[3][0], level4[3][1], dimension.getLabelWidth(), dimension.getLabelHeight());
                } else if (keyData.getMode() == 0) {
                    drawIcon(pageTwoOfTwoIcon, canvas, level4[3][0], level4[3][1], dimension.getLabelWidth(), dimension.getLabelHeight());
                } else {
                    drawIcon(pageTwoOfTwoPressIcon, canvas, level4[3][0], level4[3][1], dimension.getLabelWidth(), dimension.getLabelHeight());
                }
                drawIcon(faceIcon, canvas, level4[4][0], level4[4][1], dimension.getSmallLabelWidth(), dimension.getSmallLabelHeight());
            } else if (keyData.getVariant() == 1) {
                if (keyData.getMode() == 0) {
                    drawIcon(symbolIcon, canvas, level4[3][0], level4[3][1], dimension.getLabelWidth(), dimension.getLabelHeight());
                } else {
                    drawIcon(symbolPressIcon, canvas, level4[3][0], level4[3][1], dimension.getLabelWidth(), dimension.getLabelHeight());
                }
                if (keyData.getMode() == 0) {
                    drawIcon(alphabetEnIcon, canvas, level4[4][0], level4[4][1], dimension.getSmallLabelWidth(), dimension.getSmallLabelHeight());
                } else {
                    drawIcon(alphabetFaIcon, canvas, level4[4][0], level4[4][1], dimension.getSmallLabelWidth(), dimension.getSmallLabelHeight());
                }
            }
        }
        // The level-5 side arrow uses the wide key size and faces the subtype side, right for 0
        // and left for 1.
        if (dimension.getSubType() == 0) {
            drawIcon(sideRightArrowIcon, canvas, level5[0][0], level5[0][1], dimension.getWideKeyWidth(), dimension.getWideKeyHeight());
        } else if (dimension.getSubType() == 1) {
            drawIcon(sideLeftArrowIcon, canvas, level5[0][0], level5[0][1], dimension.getWideKeyWidth(), dimension.getWideKeyHeight());
        }
    }

    /**
     * Part of the release path: sends message 10 to the handler after the touch state has been
     * reset.
     */
    private void sendDismissPopupMessage() {
        handler.sendEmptyMessage(10);
    }

    /**
     * Nearest-key search for key style 1. A touch near a ring edge can be closer to a key on the
     * next ring, so for rings 1–3 the search also scans a neighbour ring and moves keyPosition's
     * level when a key there is closer. Ring 1 checks ring 2, ring 3 checks ring 2, and ring 2
     * checks ring 3 if the touch lies below its best key, otherwise ring 1. Levels 4 and 5 search
     * only their own keys, and level 5 has a single key.
     */
    private void findNearestKeyAcrossLevels(float x, float y) {
        float mnl = 0.0f;
        int idx;
        switch (keyPosition.getLevel()) {
            case 0:
                // Outside the emoji page, level 0 is resolved to key 0 with no search. On the
                // emoji page, keys 1 to 5 are searched, matching the five category icons.
                if (keyData.getVariant() != 1) {
                    mnl = distance(keyData.getDrawPositions().get(0)[0][0], keyData.getDrawPositions().get(0)[0][1], x, y);
                    idx = 0;
                    break;
                }
                if (keyData.getVariant() == 1) {
                    mnl = distance(keyData.getDrawPositions().get(0)[1][0], keyData.getDrawPositions().get(0)[1][1], x, y);
                    idx = 1;
                    for (int i = 2; i < 6; i++) {
                        if (distance(keyData.getDrawPositions().get(0)[i][0], keyData.getDrawPositions().get(0)[i][1], x, y) < mnl) {
                            mnl = distance(keyData.getDrawPositions().get(0)[i][0], keyData.getDrawPositions().get(0)[i][1], x, y);
                            idx = i;
                        }
                    }
                    break;
                }
                idx = 0;
                break;
            case 1:
                // The emoji page seeds the search from key 1. The emoji and symbol pages scan ring
                // 2 from key 1 onward, while the letter page includes key 0 of ring 2.
                idx = keyData.getVariant() == 1 ? 1 : 0;
                mnl = distance(keyData.getDrawPositions().get(1)[idx][0], keyData.getDrawPositions().get(1)[idx][1], x, y);
                for (int i = 1; i < keyData.getDrawPositions().get(1).length; i++) {
                    if (distance(keyData.getDrawPositions().get(1)[i][0], keyData.getDrawPositions().get(1)[i][1], x, y) < mnl) {
                        mnl = distance(keyData.getDrawPositions().get(1)[i][0], keyData.getDrawPositions().get(1)[i][1], x, y);
                        idx = i;
                    }
                }
                // also check the second level
                for (int i = keyData.getVariant() != 0 ? 1 : 0; i < keyData.getDrawPositions().get(2).length; i++) {
                    if (distance(keyData.getDrawPositions().get(2)[i][0], keyData.getDrawPositions().get(2)[i][1], x, y) < mnl) {
                        mnl = distance(keyData.getDrawPositions().get(2)[i][0], keyData.getDrawPositions().get(2)[i][1], x, y);
                        keyPosition.setLevel(2);
                        idx = i;
                    }
                }
                break;
            case 2: {
                idx = keyData.getVariant() != 0 ? 1 : 0;
                mnl = distance(keyData.getDrawPositions().get(2)[idx][0], keyData.getDrawPositions().get(2)[idx][1], x, y);
                for (int i = 1; i < keyData.getDrawPositions().get(2).length; i++) {
                    if (distance(keyData.getDrawPositions().get(2)[i][0], keyData.getDrawPositions().get(2)[i][1], x, y) < mnl) {
                        mnl = distance(keyData.getDrawPositions().get(2)[i][0], keyData.getDrawPositions().get(2)[i][1], x, y);
                        idx = i;
                    }
                }
                // also check the neighbour level below or above
                int start = keyData.getVariant() == 1 ? 1 : 0;
                int row;
                // A touch below the best ring-2 key is compared against ring 3, otherwise against
                // ring 1. Key 0 is skipped on ring 3 off the letter page, and on ring 1 on the
                // emoji page.
                if (y > keyData.getDrawPositions().get(2)[idx][1]) {
                    if (keyData.getVariant() != 0) {
                        row = 3;
                        start = 1;
                    } else {
                        row = 3;
                        start = 0;
                    }
                } else {
                    row = 1;
                }
                for (; start < keyData.getDrawPositions().get(row).length; start++) {
                    if (distance(keyData.getDrawPositions().get(row)[start][0], keyData.getDrawPositions().get(row)[start][1], x, y) < mnl) {
                        mnl = distance(keyData.getDrawPositions().get(row)[start][0], keyData.getDrawPositions().get(row)[start][1], x, y);
                        keyPosition.setLevel(row);
                        idx = start;
                    }
                }
                break;
            }
            case 3:
                idx = keyData.getVariant() != 0 ? 1 : 0;
                mnl = distance(keyData.getDrawPositions().get(3)[0][0], keyData.getDrawPositions().get(3)[0][1], x, y);
                for (int i = 1; i < keyData.getDrawPositions().get(3).length; i++) {
                    if (distance(keyData.getDrawPositions().get(3)[i][0], keyData.getDrawPositions().get(3)[i][1], x, y) < mnl) {
                        mnl = distance(keyData.getDrawPositions().get(3)[i][0], keyData.getDrawPositions().get(3)[i][1], x, y);
                        idx = i;
                    }
                }
                // also check the second level
                for (int i = keyData.getVariant() != 0 ? 1 : 0; i < keyData.getDrawPositions().get(2).length; i++) {
                    if (distance(keyData.getDrawPositions().get(2)[i][0], keyData.getDrawPositions().get(2)[i][1], x, y) < mnl) {
                        mnl = distance(keyData.getDrawPositions().get(2)[i][0], keyData.getDrawPositions().get(2)[i][1], x, y);
                        keyPosition.setLevel(2);
                        idx = i;
                    }
                }
                break;
            case 4:
                mnl = distance(keyData.getDrawPositions().get(4)[0][0], keyData.getDrawPositions().get(4)[0][1], x, y);
                idx = 0;
                for (int i = 1; i < keyData.getDrawPositions().get(4).length; i++) {
                    if (distance(keyData.getDrawPositions().get(4)[i][0], keyData.getDrawPositions().get(4)[i][1], x, y) < mnl) {
                        mnl = distance(keyData.getDrawPositions().get(4)[i][0], keyData.getDrawPositions().get(4)[i][1], x, y);
                        idx = i;
                    }
                }
                break;
            case 5:
                mnl = distance(keyData.getDrawPositions().get(5)[0][0], keyData.getDrawPositions().get(5)[0][1], x, y);
                idx = 0;
                break;
            default:
                idx = -1;
                break;
        }
        keyPosition.setIndex(idx);
        keyPosition.setMinLength(mnl);
    }

    /**
     * Draws the ring labels for single-ring layouts. For each ring 1–3 it rebuilds circlePath
     * around that ring's center and radius, draws key 0 as an icon or label depending on the page,
     * then draws the other keys. On the emoji page these are straight text centered on the draw
     * position; elsewhere the text follows the circle, with the label position's x used as the
     * distance along the path.
     */
    private void drawTextOnPaths(Canvas canvas) {
        float[][] level = null;
        float[][] drawingLevel = null;
        labelPaint.setTextSize(keyData.getModel().getLabelTextSize());
        smallLabelPaint.setTextSize(keyData.getModel().getLabelTextSizeSmall());
        keyData.scaleTextSize(labelPaint);
        keyData.scaleTextSize(smallLabelPaint);

        List<String[]> rowData = null;
        for (int i = 1; i < 4; i++) {
            switch (i) {
                case 1:
                    level = keyData.getLabelPositions().get(1);
                    drawingLevel = keyData.getDrawPositions().get(1);
                    rowData = keyData.getLabelTexts().get(1);
                    circlePath.reset();
                    circlePath.addCircle(metrics.toPixels(keyData.offsetX(dimension.getRow1Center()[0])), metrics.toPixels(dimension.getRow1Center()[1]), metrics.toPixels(dimension.getRow1Radius()), Path.Direction.CW);
                    break;
                case 2:
                    level = keyData.getLabelPositions().get(2);
                    drawingLevel = keyData.getDrawPositions().get(2);
                    rowData = keyData.getLabelTexts().get(2);
                    circlePath.reset();
                    circlePath.addCircle(metrics.toPixels(keyData.offsetX(dimension.getRow2Center()[0])), metrics.toPixels(dimension.getRow2Center()[1]), metrics.toPixels(dimension.getRow2Radius()), Path.Direction.CW);
                    break;
                case 3:
                    level = keyData.getLabelPositions().get(3);
                    drawingLevel = keyData.getDrawPositions().get(3);
                    rowData = keyData.getLabelTexts().get(3);
                    circlePath.reset();
                    circlePath.addCircle(metrics.toPixels(keyData.offsetX(dimension.getRow3Center()[0])), metrics.toPixels(dimension.getRow3Center()[1]), metrics.toPixels(dimension.getRow3Radius()), Path.Direction.CW);
                    break;
                default:
                    break;
            }
            // Outside layout type 3, key 0 gets special content. On ring 1 this is the symbol icon
            // on the letter page or the alphabet icon on the symbol page. On ring 2 it is the caps
            // icon in mode 0, or, on the letter page in mode 1, its text along the path. Ring 3
            // draws no content for key 0 in this method.
            if (dimension.getLayoutType() != 3) {
                switch (i) {
                    case 1:
                        // first key
                        if (keyData.getVariant() == 0) {
                            if (keyData.getMode() == 0) {
                                drawIcon(symbolIcon, canvas, level[0][0], level[0][1], dimension.getLabelWidth(), dimension.getLabelHeight());
                                break;
                            }
                            drawIcon(symbolPressIcon, canvas, level[0][0], level[0][1], dimension.getLabelWidth(), dimension.getLabelHeight());
                            break;
                        }
                        if (keyData.getVariant() == 2) {
                            if (keyData.getMode() == 0) {
                                drawIcon(alphabetEnIcon, canvas, level[0][0], level[0][1], dimension.getLabelWidth(), dimension.getLabelWidth());
                                break;
                            }
                            drawIcon(alphabetFaIcon, canvas, level[0][0], level[0][1], dimension.getLabelWidth(), dimension.getLabelWidth());
                        }
                        break;
                    case 2:
                        // first key
                        if (keyData.getVariant() == 0) {
                            if (keyData.getMode() == 0) {
                                if (keyData.getShiftState() == 2) {
                                    drawIcon(capsOnIcon, canvas, level[0][0], level[0][1], dimension.getKeyPadding(), dimension.getKeyGap());
                                    break;
                                }
                                drawIcon(capsIcon, canvas, level[0][0], level[0][1], dimension.getKeyPadding(), dimension.getKeyGap());
                                break;
                            }
                            canvas.drawTextOnPath(rowData.get(0)[0], circlePath, level[0][0], 0, labelPaint);
                            if (Config.settings.isShowSmallChar()) {
                                canvas.drawTextOnPath(rowData.get(0)[1], circlePath, level[0][0] + labelPaint.measureText(rowData.get(0)[0]) * dimension.getPressScale()[0], -metrics.toPixels(dimension.getPressScale()[1]), smallLabelPaint);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
            drawHitPoint(canvas, drawingLevel[0][0], drawingLevel[0][1]);
            switch (i) {
                case 1:
                    for (int j = 1; j < level.length; j++) {
                        if (keyData.getVariant() != 0 && keyData.getVariant() != 2) {
                            // Straight text is centered horizontally on the key, with its baseline
                            // textSize / 2.5 below the center, which is 10 pixels for a 25 pixel
                            // text size.
                            canvas.drawText(rowData.get(j)[0], drawingLevel[j][0] - labelPaint.measureText(rowData.get(j)[0]) / 2, drawingLevel[j][1] + (keyData.getModel().getLabelTextSize() / 2.5f), labelPaint);
                        } else {
                            canvas.drawTextOnPath(rowData.get(j)[0], circlePath, level[j][0], 0, labelPaint);
                            if (Config.settings.isShowSmallChar()) {
                                // Small labels on the path start pressScale[0] main-label widths
                                // further along the circle. The negative vOffset lifts them off
                                // the path by pressScale[1] dp.
                                canvas.drawTextOnPath(rowData.get(j)[1], circlePath, level[j][0] + labelPaint.measureText(rowData.get(j)[0]) * dimension.getPressScale()[0], -metrics.toPixels(dimension.getPressScale()[1]), smallLabelPaint);
                            }
                        }
                        drawHitPoint(canvas, drawingLevel[j][0], drawingLevel[j][1]);
                    }
                    break;
                case 2:
                    for (int j = 1; j < level.length; j++) {
                        if (keyData.getVariant() != 0 && keyData.getVariant() != 2) {
                            canvas.drawText(rowData.get(j)[0], drawingLevel[j][0] - labelPaint.measureText(rowData.get(j)[0]) / 2, drawingLevel[j][1] + (keyData.getModel().getLabelTextSize() / 2.5f), labelPaint);
                        } else {
                            // An asterisk label gets a vOffset of 10 dp, moving it off the path on
                            // the side opposite the small labels.
                            if (rowData.get(j)[0].equals("*")) {
                                canvas.drawTextOnPath(rowData.get(j)[0], circlePath, level[j][0], metrics.toPixels(10), labelPaint);
                            } else {
                                canvas.drawTextOnPath(rowData.get(j)[0], circlePath, level[j][0], 0, labelPaint);
                            }
                            if (Config.settings.isShowSmallChar()) {
                                canvas.drawTextOnPath(rowData.get(j)[1], circlePath, level[j][0] + labelPaint.measureText(rowData.get(j)[0]) * dimension.getPressScale()[0], -metrics.toPixels(dimension.getPressScale()[1]), smallLabelPaint);
                            }
                        }
                        drawHitPoint(canvas, drawingLevel[j][0], drawingLevel[j][1]);
                    }
                    break;
                case 3:
                    for (int j = 1; j < level.length; j++) {
                        if (keyData.getVariant() != 0 && keyData.getVariant() != 2) {
                            canvas.drawText(rowData.get(j)[0], drawingLevel[j][0] - labelPaint.measureText(rowData.get(j)[0]) / 2, drawingLevel[j][1] + (keyData.getModel().getLabelTextSize() / 2.5f), labelPaint);
                        } else {
                            canvas.drawTextOnPath(rowData.get(j)[0], circlePath, level[j][0], 0, labelPaint);
                            if (Config.settings.isShowSmallChar()) {
                                canvas.drawTextOnPath(rowData.get(j)[1], circlePath, level[j][0] + labelPaint.measureText(rowData.get(j)[0]) * dimension.getPressScale()[0], -metrics.toPixels(dimension.getPressScale()[1]), smallLabelPaint);
                            }
                        }
                        drawHitPoint(canvas, drawingLevel[j][0], drawingLevel[j][1]);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Nearest-key search for key style 2, which splits the keyboard at the screen middle.
     * specialRange gives, for each of levels 1–3, the count of keys drawn on that row's mirrored
     * circle for the current page and mode. The left half searches key 1, keys 2 through count +
     * 1, and level-0 keys in side1. The right half searches key 0, keys from count + 2 onward, and
     * side2. With a count of 4 on level 1, the left half covers keys 1–5 and the right keys 0 and
     * 6 onward.
     */
    private void findNearestKeyBySide(float x, float y) {
        int[] side1 = {0, 1, 4, 5, 6};
        int[] side2 = {2, 3, 7, 8, 9};
        int[] specialRange = new int[3];
        float middle = metrics.getScreenWidth() / 2.0f;
        if (keyData.getVariant() == 0) {
            if (keyData.getMode() == 0) {
                specialRange = dimension.getEnglishMirrorKeyCounts();
            } else {
                specialRange = dimension.getPersianMirrorKeyCounts();
            }
        } else if (keyData.getVariant() == 2) {
            specialRange = dimension.getSymbolMirrorKeyCounts();
        } else if (keyData.getVariant() == 1) {
            specialRange = dimension.getEmojiMirrorKeyCounts();
        }
        // A touch exactly at the middle matches neither branch and leaves keyPosition as the
        // previous event set it.
        if (x < middle) {
            // Each half seeds the search with its own level-1 key (key 1 on the left, key 0 on the
            // right), so a result exists even when no other key is closer.
            float mnl = distance(keyData.getDrawPositions().get(1)[1][0], keyData.getDrawPositions().get(1)[1][1], x, y);
            keyPosition.setLevel(1);
            keyPosition.setIndex(1);
            keyPosition.setMinLength(mnl);
            for (int i = 1; i < 4; i++) {
                for (int j = 1; j <= specialRange[i - 1] + 1; j++) {
                    float dist = distance(keyData.getDrawPositions().get(i)[j][0], keyData.getDrawPositions().get(i)[j][1], x, y);
                    if (dist < keyPosition.getMinLength()) {
                        keyPosition.setLevel(i);
                        keyPosition.setIndex(j);
                        keyPosition.setMinLength(dist);
                    }
                }
            }
            for (int i : side1) {
                float dist = distance(keyData.getDrawPositions().get(0)[i][0], keyData.getDrawPositions().get(0)[i][1], x, y);
                if (dist < keyPosition.getMinLength()) {
                    keyPosition.setLevel(0);
                    keyPosition.setIndex(i);
                    keyPosition.setMinLength(dist);
                }
            }
        } else if (x > middle) {
            float mnl = distance(keyData.getDrawPositions().get(1)[0][0], keyData.getDrawPositions().get(1)[0][1], x, y);
            keyPosition.setLevel(1);
            keyPosition.setIndex(0);
            keyPosition.setMinLength(mnl);
            for (int i = 1; i < 4; i++) {
                for (int j = specialRange[i - 1] + 2; j < keyData.getLabelTexts().get(i).size(); j++) {
                    float dist = distance(keyData.getDrawPositions().get(i)[j][0], keyData.getDrawPositions().get(i)[j][1], x, y);
                    if (dist < keyPosition.getMinLength()) {
                        keyPosition.setLevel(i);
                        keyPosition.setIndex(j);
                        keyPosition.setMinLength(dist);
                    }
                }
                // On the right half, each row's key 0 is also compared after that row's
                // main-circle keys.
                float dist = distance(keyData.getDrawPositions().get(i)[0][0], keyData.getDrawPositions().get(i)[0][1], x, y);
                if (dist < keyPosition.getMinLength()) {
                    keyPosition.setLevel(i);
                    keyPosition.setIndex(0);
                    keyPosition.setMinLength(dist);
                }
            }
            for (int i : side2) {
                float dist = distance(keyData.getDrawPositions().get(0)[i][0], keyData.getDrawPositions().get(0)[i][1], x, y);
                if (dist < keyPosition.getMinLength()) {
                    keyPosition.setLevel(0);
                    keyPosition.setIndex(i);
                    keyPosition.setMinLength(dist);
                }
            }
        }
    }

    private void noopDraw(Canvas canvas) {
    }

    /**
     * Ends a touch. It cancels the pending repeat and long-press tasks, commits the held key
     * unless a swipe fired, resets the popup cells and every touch flag, then sends message 10 to
     * the handler and repaints when hover is on.
     */
    private boolean onKeyRelease() {
        // Pending repeat and long-press tasks are cancelled before the release is handled.
        // Otherwise one could still fire after the finger is up and act on reset state.
        handler.removeCallbacks(repeatRunnable);
        handler.removeCallbacks(steadyRepeatRunnable);
        handler.removeCallbacks(longPressRunnable);
        // A key is committed on release only if one is held and no swipe action has fired. Without
        // the swipeFired check, releasing after a swipe Enter or category step would send one
        // extra key.
        if (pressedCol != -1 && !swipeFired) {
            handleUpByMode();
        }
        // Every popup cell goes back to the unselected background and both selection indices to 0,
        // so the next long press starts from a clean list.
        for (int i = 0; i < popupTextViews.size(); i++) {
            popupTextViews.get(i).setBackgroundDrawable(popupOffBackground);
        }
        for (int i = 0; i < popupImageViews.size(); i++) {
            popupImageViews.get(i).setBackgroundDrawable(popupOffBackground);
        }
        popupIndex = 0;
        popupImageIndex = 0;
        pressActive = false;
        swipeFired = false;
        actionTriggered = false;
        hoverActive = false;
        repeatCount = 0;
        sendDismissPopupMessage();
        if (Config.settings.isKeyHover()) {
            invalidate();
        }
        // onTouchEvent returns this false for ACTION_UP.
        return false;
    }

    /**
     * Runs the long-press handling for the current key style. It reads pressedRow and pressedCol,
     * so it is only meaningful after onKeyPress. It sets actionTriggered and popupIndex, which the
     * release methods read next. Key styles outside 0..2 do nothing.
     */
    final void handleDownByMode() {
        if (dimension.getKeyStyle() == 0) {
            handleDownMode0();
        } else if (dimension.getKeyStyle() == 1) {
            handleDownMode1();
        } else if (dimension.getKeyStyle() == 2) {
            handleDownMode2();
        }
    }

    /**
     * Background for two-ring layouts: a level-5 fill, then both curve drawables at three times
     * their intrinsic height. curveLeftDrawable is flush with the keyboard's right edge; its
     * intrinsic width is turned into dp so it can be subtracted from the dp keyboard width.
     * curveRightDrawable starts at keyData.adjustX(0, true).
     */
    private void drawTwoCurveBackground(Canvas canvas) {
        canvas.drawColor(keyData.getModel().getColorLevel5());

        curveRightDrawable.mutate();
        curveLeftDrawable.mutate();

        curveLeftDrawable.setBounds((int) metrics.toPixels(dimension.getKeyboardWidth() - metrics.toDp(curveLeftDrawable.getIntrinsicWidth())), 0, (int) metrics.toPixels(dimension.getKeyboardWidth()), curveLeftDrawable.getIntrinsicHeight() * 3);
        curveRightDrawable.setBounds((int) metrics.toPixels(keyData.adjustX(0.0f, true)), 0, (int) (curveRightDrawable.getIntrinsicWidth() + metrics.getSideInset()), curveRightDrawable.getIntrinsicHeight() * 3);
        curveLeftDrawable.draw(canvas);
        curveRightDrawable.draw(canvas);
    }

    /**
     * Long-press actions for tab layouts (key style 0). Fixed keys fire their own action: handler
     * message 20 or 30, the input method picker, or a one-icon popup for settings or side
     * switching. Other keys act by code count: one code keeps popupIndex 0 and does nothing more,
     * two codes preview the small label and preselect code 1, and more codes open the list.
     * Whenever an action starts, actionTriggered is set and feedback plays with the key's first
     * code.
     */
    private void handleDownMode0() {
        boolean success = false;
        if (dimension.getLayoutType() == 3) {
            if (pressedCol != -1) {
                if (pressedRow == 1 && pressedCol == 0) {
                    actionTriggered = true;
                    handler.sendEmptyMessage(20);
                    success = true;
                } else if (pressedRow == 2 && pressedCol == 4) {
                    actionTriggered = true;
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showInputMethodPicker();
                    success = true;
                } else if (pressedRow == 3 && pressedCol == 0) {
                    actionTriggered = true;
                    Drawable[] pressedPopupIcon = {sideLeftIcon};
                    showIconPopup(this, (int) keyData.getDrawPositions().get(pressedRow)[pressedCol][0], (int) keyData.getDrawPositions().get(pressedRow)[pressedCol][1], pressedPopupIcon);
                    success = true;
                } else if (pressedRow == 3 && pressedCol == 1) {
                    actionTriggered = true;
                    Drawable[] pressedPopupIcon = {sideRightIcon};
                    showIconPopup(this, (int) keyData.getDrawPositions().get(pressedRow)[pressedCol][0], (int) keyData.getDrawPositions().get(pressedRow)[pressedCol][1], pressedPopupIcon);
                    success = true;
                } else if ((pressedRow != 0) && (keyData.getCodePoints().get(pressedRow).get(pressedCol).length == 1)) {
                    popupIndex = 0;
                } else if (pressedRow != 0 && keyData.getCodePoints().get(pressedRow).get(pressedCol).length == 2) {
                    actionTriggered = true;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    popupIndex = 1;
                    showPopup(pressedRow, pressedCol, 2);
                    success = true;
                } else if ((pressedRow != 0) && (keyData.getCodePoints().get(pressedRow).get(pressedCol).length > 2)) {
                    // show popup window
                    actionTriggered = true;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    showPopup(pressedRow, pressedCol, 3);
                    // In layout type 3 the list preselects an entry only in portrait: entry 2 for
                    // key (3, 0) in mode 1, and entry 1 otherwise. Landscape keeps the 0 set by
                    // onKeyPress.
                    if (!metrics.isLandscape()) {
                        if (keyData.getMode() == 1 && pressedRow == 3 && pressedCol == 0) {
                            popupIndex = 2;
                        } else {
                            popupIndex = 1;
                        }
                    }
                    popupTextViews.get(popupIndex).setBackgroundDrawable(popupSelectedBackground);
                    success = true;
                }
            }
        } else {
            if (pressedCol != -1) {
                if (pressedRow == 0 && pressedCol == 2) {
                    actionTriggered = true;
                    handler.sendEmptyMessage(30);
                    success = true;
                } else if (pressedRow == 0 && pressedCol == 3) {
                    actionTriggered = true;
                    Drawable[] pressedPopupIcon = {sideArrowIcon};
                    showIconPopup(this, (int) keyData.getDrawPositions().get(pressedRow)[pressedCol][0], (int) keyData.getDrawPositions().get(pressedRow)[pressedCol][1], pressedPopupIcon);
                    success = true;
                } else if (pressedRow == 1 && pressedCol == 0) {
                    actionTriggered = true;
                    handler.sendEmptyMessage(20);
                    success = true;
                } else if (pressedRow == 0 && pressedCol == 4) {
                    actionTriggered = true;
                    if (keyData.getVariant() == 1) {
                        handler.sendEmptyMessage(20);
                        success = true;
                    } else {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showInputMethodPicker();
                        success = true;
                    }
                } else if (pressedRow == 0 && pressedCol == 1) {
                    if (keyData.getVariant() == 0) {
                        actionTriggered = true;
                        Drawable[] pressedPopupIcon = {settingIcon};
                        showIconPopup(this, (int) keyData.getDrawPositions().get(0)[1][0], (int) keyData.getDrawPositions().get(0)[1][1], pressedPopupIcon);
                        success = true;
                    }
                } else if (pressedRow == 4 && pressedCol == 0) {
                    actionTriggered = true;
                    Drawable[] pressedPopupIcon = {sideLeftIcon};
                    showIconPopup(this, (int) keyData.getDrawPositions().get(pressedRow)[pressedCol][0], (int) keyData.getDrawPositions().get(pressedRow)[pressedCol][1], pressedPopupIcon);
                    success = true;
                } else if (pressedRow == 4 && pressedCol == 6) {
                    actionTriggered = true;
                    Drawable[] pressedPopupIcon = {sideRightIcon};
                    showIconPopup(this, (int) keyData.getDrawPositions().get(pressedRow)[pressedCol][0], (int) keyData.getDrawPositions().get(pressedRow)[pressedCol][1], pressedPopupIcon);
                    success = true;
                } else if ((pressedRow != 0) && (keyData.getCodePoints().get(pressedRow).get(pressedCol).length == 1)) {
                    popupIndex = 0;
                } else if (pressedRow != 0 && keyData.getCodePoints().get(pressedRow).get(pressedCol).length == 2) {
                    actionTriggered = true;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    popupIndex = 1;
                    showPopup(pressedRow, pressedCol, 2);
                    success = true;
                } else if ((pressedRow != 0)
                        && (keyData.getCodePoints().get(pressedRow).get(pressedCol).length > 2)) {
                    // Show popup window
                    actionTriggered = true;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    showPopup(pressedRow, pressedCol, 3);
                    // Here only layout mode 10 preselects an entry; other modes keep entry 0
                    // highlighted.
                    if (dimension.getLayoutMode() == 10) {
                        if (keyData.getMode() == 1 && pressedRow == 3 && pressedCol == 0) {
                            popupIndex = 2;
                        } else {
                            popupIndex = 1;
                        }
                    }
                    popupTextViews.get(popupIndex).setBackgroundDrawable(popupSelectedBackground);
                    success = true;
                }
            }
        }
        if (success) {
            playFeedback(keyData.getCodePoints().get(pressedRow).get(pressedCol)[0]);
        }
    }

    /**
     * Level-0 icons for two-ring layouts. The letter and symbol pages show face and the two space
     * icons at keys 0–2, and the letter page adds a language icon at key 3 chosen by mode. The
     * emoji page shows category icons 1–5 at keys 5–9, which handleUpMode2 turns back into
     * categories by subtracting 4.
     */
    private void drawSideIcons(Canvas canvas) {
        drawHitPoint(canvas, keyData.getDrawPositions().get(0)[0][0], keyData.getDrawPositions().get(0)[0][1]);
        drawHitPoint(canvas, keyData.getDrawPositions().get(0)[1][0], keyData.getDrawPositions().get(0)[1][1]);
        drawHitPoint(canvas, keyData.getDrawPositions().get(0)[2][0], keyData.getDrawPositions().get(0)[2][1]);
        drawHitPoint(canvas, keyData.getDrawPositions().get(0)[3][0], keyData.getDrawPositions().get(0)[3][1]);

        if (keyData.getVariant() == 0) {
            drawIcon(faceIcon, canvas, keyData.getLabelPositions().get(0)[0][0], keyData.getLabelPositions().get(0)[0][1], dimension.getSmallLabelWidth(), dimension.getSmallLabelHeight());
            drawIcon(spaceLeftIcon, canvas, keyData.getLabelPositions().get(0)[1][0], keyData.getLabelPositions().get(0)[1][1], dimension.getIconWidth(), dimension.getIconHeight());
            drawIcon(spaceRightIcon, canvas, keyData.getLabelPositions().get(0)[2][0], keyData.getLabelPositions().get(0)[2][1], dimension.getIconWidth(), dimension.getIconHeight());
            if (keyData.getMode() == 0) {
                drawIcon(languageEnIcon, canvas, keyData.getLabelPositions().get(0)[3][0], keyData.getLabelPositions().get(0)[3][1], dimension.getKeyPadding(), dimension.getKeyGap());
            } else {
                drawIcon(languageFaIcon, canvas, keyData.getLabelPositions().get(0)[3][0], keyData.getLabelPositions().get(0)[3][1], dimension.getKeyPadding(), dimension.getKeyGap());
            }
        } else if (keyData.getVariant() == 2) {
            drawIcon(faceIcon, canvas, keyData.getLabelPositions().get(0)[0][0], keyData.getLabelPositions().get(0)[0][1], dimension.getSmallLabelWidth(), dimension.getSmallLabelHeight());
            drawIcon(spaceLeftIcon, canvas, keyData.getLabelPositions().get(0)[1][0], keyData.getLabelPositions().get(0)[1][1], dimension.getIconWidth(), dimension.getIconHeight());
            drawIcon(spaceRightIcon, canvas, keyData.getLabelPositions().get(0)[2][0], keyData.getLabelPositions().get(0)[2][1], dimension.getIconWidth(), dimension.getIconHeight());
        } else if (keyData.getVariant() == 1) {
            for (int i = 1; i < 6; i++) {
                drawIcon(popupIcons[i], canvas, keyData.getLabelPositions().get(0)[i + 4][0],
                        keyData.getLabelPositions().get(0)[i + 4][1], dimension.getKeyPadding(), dimension.getKeyGap());
                drawHitPoint(canvas, keyData.getDrawPositions().get(0)[i + 4][0], keyData.getDrawPositions().get(0)[i + 4][1]);
            }
        }
    }

    /**
     * Long-press actions for single-ring layouts (key style 1), built like handleDownMode0. Fixed
     * keys on levels 0, 4 and 5 send messages, open the picker, or show the settings or three-icon
     * side-switch popup, and other keys act by their code count. On the side-switch popup, entry 1
     * is preselected, which is sideNormalIcon.
     */
    private void handleDownMode1() {
        boolean success = false;
        if (pressedCol != -1) {
            if (pressedRow == 0 && pressedCol == 0) {
                if (keyData.getVariant() != 1) {
                    actionTriggered = true;
                    handler.sendEmptyMessage(30);
                    success = true;
                }
            } else if (pressedRow == 4 && pressedCol == 0) {
                actionTriggered = true;
                handler.sendEmptyMessage(20);
                success = true;
            } else if (pressedRow == 4 && pressedCol == 2) {
                actionTriggered = true;
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showInputMethodPicker();
                success = true;
            } else if (pressedRow == 4 && pressedCol == 3) {
                if (keyData.getVariant() == 0) {
                    actionTriggered = true;
                    Drawable[] pressedPopupIcon = {settingIcon};
                    showIconPopup(this, (int) keyData.getDrawPositions().get(4)[pressedCol][0], (int) keyData.getDrawPositions().get(4)[pressedCol][1], pressedPopupIcon);
                    success = true;
                }
            } else if (pressedRow == 5 && pressedCol == 0) {
                actionTriggered = true;
                popupImageIndex = 1;
                showIconPopup(this, (int) keyData.getDrawPositions().get(5)[0][0], (int) keyData.getDrawPositions().get(5)[0][1], popupSideIcons);
                popupImageViews.get(popupImageIndex).setBackgroundDrawable(popupSelectedBackground);
                success = true;
            } else if (pressedRow != 0 && keyData.getCodePoints().get(pressedRow).get(pressedCol).length == 1) {
                popupIndex = 0;
            } else if (pressedRow != 0 && keyData.getCodePoints().get(pressedRow).get(pressedCol).length == 2) {
                actionTriggered = true;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                popupIndex = 1;
                showPopup(pressedRow, pressedCol, 2);
                success = true;
            } else if ((pressedRow != 0) && (keyData.getCodePoints().get(pressedRow).get(pressedCol).length > 2)) {
                // show popup window
                actionTriggered = true;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                showPopup(pressedRow, pressedCol, 3);
                // List preselection: entry 2 for key (3, 1) in mode 1, and entry 1 for every other
                // key.
                if (keyData.getMode() == 1 && pressedRow == 3 && pressedCol == 1) {
                    popupIndex = 2;
                } else {
                    popupIndex = 1;
                }
                popupTextViews.get(popupIndex).setBackgroundDrawable(popupSelectedBackground);
                success = true;
            }
        }
        if (success) {
            playFeedback(keyData.getCodePoints().get(pressedRow).get(pressedCol)[0]);
        }
    }

    /**
     * Draws the two-ring labels (key style 2). Each row has a main circle at
     * keyData.adjustX(center) and a mirrored circle at its mirror center, with the same radius.
     * count, read from the mirror key table for the current page and mode, gives how many keys go
     * on the mirrored circle. Keys 0 and 1 are icons outside layout type 3, keys 2 through count +
     * 1 follow altCirclePath, and the rest follow clipCirclePath. With a count of 4, keys 2–5 use
     * the mirror.
     */
    private void drawTextOnPathsRows(Canvas canvas) {
        labelPaint.setTextSize(keyData.getModel().getLabelTextSize());
        smallLabelPaint.setTextSize(keyData.getModel().getLabelTextSizeSmall());
        keyData.scaleTextSize(labelPaint);
        keyData.scaleTextSize(smallLabelPaint);
        int count = 0;
        for (int i = 1; i < 4; i++) {
            altCirclePath.reset();
            clipCirclePath.reset();
            switch (i) {
                case 1:
                    clipCirclePath.addCircle(metrics.toPixels(keyData.adjustX(dimension.getRow1Center()[0], true)), metrics.toPixels(dimension.getRow1Center()[1]), metrics.toPixels(dimension.getRow1Radius()), Path.Direction.CW);
                    altCirclePath.addCircle(metrics.toPixels(dimension.getRow1MirrorCenter()[0]), metrics.toPixels(dimension.getRow1MirrorCenter()[1]), metrics.toPixels(dimension.getRow1Radius()), Path.Direction.CW);
                    if (keyData.getVariant() == 0) {
                        if (keyData.getMode() == 0) {
                            count = dimension.getEnglishMirrorKeyCounts()[0];
                        } else {
                            count = dimension.getPersianMirrorKeyCounts()[0];
                        }
                    } else if (keyData.getVariant() == 2) {
                        count = dimension.getSymbolMirrorKeyCounts()[0];
                    } else if (keyData.getVariant() == 1) {
                        count = dimension.getEmojiMirrorKeyCounts()[0];
                    }
                    break;
                case 2:
                    clipCirclePath.addCircle(metrics.toPixels(keyData.adjustX(dimension.getRow2Center()[0], true)), metrics.toPixels(dimension.getRow2Center()[1]), metrics.toPixels(dimension.getRow2Radius()), Path.Direction.CW);
                    altCirclePath.addCircle(metrics.toPixels(dimension.getRow2MirrorCenter()[0]), metrics.toPixels(dimension.getRow2MirrorCenter()[1]), metrics.toPixels(dimension.getRow2Radius()), Path.Direction.CW);
                    if (keyData.getVariant() == 0) {
                        if (keyData.getMode() == 0) {
                            count = dimension.getEnglishMirrorKeyCounts()[1];
                        } else {
                            count = dimension.getPersianMirrorKeyCounts()[1];
                        }
                    } else if (keyData.getVariant() == 2) {
                        count = dimension.getSymbolMirrorKeyCounts()[1];
                    } else if (keyData.getVariant() == 1) {
                        count = dimension.getEmojiMirrorKeyCounts()[1];
                    }
                    break;
                case 3:
                    clipCirclePath.addCircle(metrics.toPixels(keyData.adjustX(dimension.getRow3Center()[0], true)), metrics.toPixels(dimension.getRow3Center()[1]), metrics.toPixels(dimension.getRow3Radius()), Path.Direction.CW);
                    altCirclePath.addCircle(metrics.toPixels(dimension.getRow3MirrorCenter()[0]), metrics.toPixels(dimension.getRow3MirrorCenter()[1]), metrics.toPixels(dimension.getRow3Radius()), Path.Direction.CW);
                    if (keyData.getVariant() == 0) {
                        if (keyData.getMode() == 0) {
                            count = dimension.getEnglishMirrorKeyCounts()[2];
                        } else {
                            count = dimension.getPersianMirrorKeyCounts()[2];
                        }
                    } else if (keyData.getVariant() == 2) {
                        count = dimension.getSymbolMirrorKeyCounts()[2];
                    } else if (keyData.getVariant() == 1) {
                        count = dimension.getEmojiMirrorKeyCounts()[2];
                    }
                    break;
                default:
                    break;
            }

            // Fixed icons per row. Row 1 has the dot at key 0 and the symbol or alphabet icon at
            // key 1, row 2 the action icon and the caps, page or alphabet icon, and row 3 delete
            // and the side-normal icon.
            if (dimension.getLayoutType() != 3) {
                switch (i) {
                    case 1:
                        drawHitPoint(canvas, keyData.getDrawPositions().get(i)[0][0], keyData.getDrawPositions().get(i)[0][1]);
                        drawHitPoint(canvas, keyData.getDrawPositions().get(i)[1][0], keyData.getDrawPositions().get(i)[1][1]);
                        drawIcon(dotIcon, canvas, keyData.getLabelPositions().get(i)[0][0], keyData.getLabelPositions().get(i)[0][1], dimension.getKeyPadding(), dimension.getKeyGap());
                        if (keyData.getVariant() == 2) {
                            if (keyData.getMode() == 0) {
                                drawIcon(alphabetEnIcon, canvas, keyData.getLabelPositions().get(i)[1][0], keyData.getLabelPositions().get(i)[1][1], dimension.getLabelWidth(), dimension.getLabelWidth());
                                break;
                            }
                            drawIcon(alphabetFaIcon, canvas, keyData.getLabelPositions().get(i)[1][0], keyData.getLabelPositions().get(i)[1][1], dimension.getLabelWidth(), dimension.getLabelWidth());
                            break;
                        }
                        if (keyData.getMode() == 0) {
                            drawIcon(symbolIcon, canvas, keyData.getLabelPositions().get(i)[1][0], keyData.getLabelPositions().get(i)[1][1], dimension.getLabelWidth(), dimension.getLabelHeight());
                            break;
                        }
                        drawIcon(symbolPressIcon, canvas, keyData.getLabelPositions().get(i)[1][0], keyData.getLabelPositions().get(i)[1][1], dimension.getLabelWidth(), dimension.getLabelHeight());
                        break;
                    case 2: {
                        drawHitPoint(canvas, keyData.getDrawPositions().get(i)[0][0], keyData.getDrawPositions().get(i)[0][1]);
                        drawHitPoint(canvas, keyData.getDrawPositions().get(i)[1][0], keyData.getDrawPositions().get(i)[1][1]);
                        // Action Key Drawing
                        Drawable actionIcon = null;
                        if (dimension.getLayoutVariant() == 6) {
                            actionIcon = actionDoneIcon;
                        } else if (dimension.getLayoutVariant() == 2) {
                            actionIcon = actionGoIcon;
                        } else if (dimension.getLayoutVariant() == 5) {
                            actionIcon = actionNextIcon;
                        } else if (dimension.getLayoutVariant() == 7) {
                            actionIcon = actionPrevIcon;
                        } else if (dimension.getLayoutVariant() == 3) {
                            actionIcon = actionSearchIcon;
                        } else if (dimension.getLayoutVariant() == 4) {
                            actionIcon = actionSendIcon;
                        } else if (dimension.getLayoutVariant() == 0) {
                            actionIcon = actionEnterIcon;
                        }
                        drawIcon(actionIcon, canvas, keyData.getLabelPositions().get(i)[0][0], keyData.getLabelPositions().get(i)[0][1], dimension.getKeyPadding(), dimension.getKeyGap());
                        if (keyData.getVariant() == 0) {
                            if (keyData.getShiftState() == 2) {
                                drawIcon(capsOnIcon, canvas, keyData.getLabelPositions().get(i)[1][0], keyData.getLabelPositions().get(i)[1][1], dimension.getKeyPadding(), dimension.getKeyGap());
                                break;
                            }
                            drawIcon(capsIcon, canvas, keyData.getLabelPositions().get(i)[1][0], keyData.getLabelPositions().get(i)[1][1], dimension.getKeyPadding(), dimension.getKeyGap());
                            break;
                        }
                        if (keyData.getVariant() == 2) {
                            if (keyData.getSymbolPage() == 0) {
                                drawIcon(pageOneOfTwoIcon, canvas, keyData.getLabelPositions().get(i)[1][0], keyData.getLabelPositions().get(i)[1][1], dimension.getLabelWidth(), dimension.getLabelHeight());
                            }
                            if (keyData.getSymbolPage() == 1) {
                                if (keyData.getMode() == 0) {
                                    drawIcon(pageTwoOfTwoIcon, canvas, keyData.getLabelPositions().get(i)[1][0], keyData.getLabelPositions().get(i)[1][1], dimension.getLabelWidth(), dimension.getWideKeyHeight());
                                    break;
                                }
                                drawIcon(pageTwoOfTwoPressIcon, canvas, keyData.getLabelPositions().get(i)[1][0], keyData.getLabelPositions().get(i)[1][1], dimension.getLabelWidth(), dimension.getWideKeyHeight());
                            }
                            break;
                        }
                        if (keyData.getVariant() == 1) {
                            if (keyData.getMode() == 0) {
                                drawIcon(alphabetEnIcon, canvas, keyData.getLabelPositions().get(i)[1][0], keyData.getLabelPositions().get(i)[1][1], dimension.getLabelWidth(), dimension.getLabelWidth());
                                break;
                            }
                            drawIcon(alphabetFaIcon, canvas, keyData.getLabelPositions().get(i)[1][0], keyData.getLabelPositions().get(i)[1][1], dimension.getLabelWidth(), dimension.getLabelWidth());
                        }
                        break;
                    }
                    case 3:
                        drawHitPoint(canvas, keyData.getDrawPositions().get(i)[0][0], keyData.getDrawPositions().get(i)[0][1]);
                        drawHitPoint(canvas, keyData.getDrawPositions().get(i)[1][0], keyData.getDrawPositions().get(i)[1][1]);
                        drawIcon(deleteIcon, canvas, keyData.getLabelPositions().get(i)[0][0], keyData.getLabelPositions().get(i)[0][1], dimension.getKeyPadding(), dimension.getKeyGap());
                        drawIcon(sideNormalIcon, canvas, keyData.getLabelPositions().get(i)[1][0], keyData.getLabelPositions().get(i)[1][1], dimension.getWideKeyWidth(), dimension.getWideKeyHeight());
                        break;
                    default:
                        break;
                }
            }
            switch (i) {
                case 1:
                    // keys on the mirrored circle
                    for (int j = 2; j < count + 2; j++) {
                        if (keyData.getVariant() != 0 && keyData.getVariant() != 2) {
                            canvas.drawText(keyData.getLabelTexts().get(i).get(j)[0], keyData.getDrawPositions().get(i)[j][0] - labelPaint.measureText(keyData.getLabelTexts().get(i).get(j)[0]) / 2, keyData.getDrawPositions().get(i)[j][1] + (keyData.getModel().getLabelTextSize() / 2.5f), labelPaint);
                        } else {
                            canvas.drawTextOnPath(keyData.getLabelTexts().get(i).get(j)[0], altCirclePath, keyData.getLabelPositions().get(i)[j][0], 0, labelPaint);
                            if (Config.settings.isShowSmallChar()) {
                                canvas.drawTextOnPath(keyData.getLabelTexts().get(i).get(j)[1], altCirclePath, keyData.getLabelPositions().get(i)[j][0] + labelPaint.measureText(keyData.getLabelTexts().get(i).get(j)[0]) * dimension.getPressScale()[0], -metrics.toPixels(dimension.getPressScale()[1]), smallLabelPaint);
                            }
                        }
                        drawHitPoint(canvas, keyData.getDrawPositions().get(i)[j][0], keyData.getDrawPositions().get(i)[j][1]);
                    }
                    // keys on the main circle
                    for (int j = count + 2; j < keyData.getLabelPositions().get(i).length; j++) {
                        if (keyData.getVariant() != 0 && keyData.getVariant() != 2) {
                            canvas.drawText(keyData.getLabelTexts().get(i).get(j)[0], keyData.getDrawPositions().get(i)[j][0] - labelPaint.measureText(keyData.getLabelTexts().get(i).get(j)[0]) / 2, keyData.getDrawPositions().get(i)[j][1] + (keyData.getModel().getLabelTextSize() / 2.5f), labelPaint);
                        } else {
                            canvas.drawTextOnPath(keyData.getLabelTexts().get(i).get(j)[0], clipCirclePath, keyData.getLabelPositions().get(i)[j][0], 0, labelPaint);
                            if (Config.settings.isShowSmallChar()) {
                                canvas.drawTextOnPath(keyData.getLabelTexts().get(i).get(j)[1], clipCirclePath, keyData.getLabelPositions().get(i)[j][0] + labelPaint.measureText(keyData.getLabelTexts().get(i).get(j)[0]) * dimension.getPressScale()[0], -metrics.toPixels(dimension.getPressScale()[1]), smallLabelPaint);
                            }
                        }
                        drawHitPoint(canvas, keyData.getDrawPositions().get(i)[j][0], keyData.getDrawPositions().get(i)[j][1]);
                    }
                    break;
                case 2: {
                    int start;
                    // In mode 1 on the letter page, row 2's key 2 is drawn as straight text at its
                    // label position instead of along the mirrored circle, and the circle loop
                    // starts at key 3.
                    if (keyData.getMode() == 1 && keyData.getVariant() == 0) {
                        canvas.drawText(keyData.getLabelTexts().get(i).get(2)[0], keyData.getLabelPositions().get(i)[2][0], keyData.getLabelPositions().get(i)[2][1], labelPaint);
                        if (Config.settings.isShowSmallChar()) {
                            canvas.drawText(keyData.getLabelTexts().get(i).get(2)[1], keyData.getLabelPositions().get(i)[2][0] + labelPaint.measureText(keyData.getLabelTexts().get(i).get(2)[0]) * dimension.getPressScale()[0], keyData.getLabelPositions().get(i)[2][1] - metrics.toPixels(dimension.getPressScale()[1]), smallLabelPaint);
                        }
                        drawHitPoint(canvas, keyData.getDrawPositions().get(i)[2][0], keyData.getDrawPositions().get(i)[2][1]);
                        start = 3;
                    } else {
                        start = 2;
                    }
                    for (int j = start; j < count + 2; j++) {
                        if (keyData.getVariant() != 0 && keyData.getVariant() != 2) {
                            canvas.drawText(keyData.getLabelTexts().get(i).get(j)[0], keyData.getDrawPositions().get(i)[j][0] - labelPaint.measureText(keyData.getLabelTexts().get(i).get(j)[0]) / 2, keyData.getDrawPositions().get(i)[j][1] + (keyData.getModel().getLabelTextSize() / 2.5f), labelPaint);
                        } else {
                            if (keyData.getLabelTexts().get(i).get(j)[0].equals("*")) {
                                canvas.drawTextOnPath(keyData.getLabelTexts().get(i).get(j)[0], altCirclePath, keyData.getLabelPositions().get(i)[j][0], metrics.toPixels(10), labelPaint);
                            } else {
                                canvas.drawTextOnPath(keyData.getLabelTexts().get(i).get(j)[0], altCirclePath, keyData.getLabelPositions().get(i)[j][0], 0, labelPaint);
                            }
                            if (Config.settings.isShowSmallChar()) {
                                canvas.drawTextOnPath(keyData.getLabelTexts().get(i).get(j)[1], altCirclePath, keyData.getLabelPositions().get(i)[j][0] + labelPaint.measureText(keyData.getLabelTexts().get(i).get(j)[0]) * dimension.getPressScale()[0], -metrics.toPixels(dimension.getPressScale()[1]), smallLabelPaint);
                            }
                        }
                        drawHitPoint(canvas, keyData.getDrawPositions().get(i)[j][0], keyData.getDrawPositions().get(i)[j][1]);
                    }
                    for (int j = count + 2; j < keyData.getLabelPositions().get(i).length; j++) {
                        if (keyData.getVariant() != 0 && keyData.getVariant() != 2) {
                            canvas.drawText(keyData.getLabelTexts().get(i).get(j)[0], keyData.getDrawPositions().get(i)[j][0] - labelPaint.measureText(keyData.getLabelTexts().get(i).get(j)[0]) / 2, keyData.getDrawPositions().get(i)[j][1] + (keyData.getModel().getLabelTextSize() / 2.5f), labelPaint);
                        } else {
                            if (keyData.getLabelTexts().get(i).get(j)[0].equals("*")) {
                                canvas.drawTextOnPath(keyData.getLabelTexts().get(i).get(j)[0], clipCirclePath, keyData.getLabelPositions().get(i)[j][0], metrics.toPixels(10), labelPaint);
                            } else {
                                canvas.drawTextOnPath(keyData.getLabelTexts().get(i).get(j)[0], clipCirclePath, keyData.getLabelPositions().get(i)[j][0], 0, labelPaint);
                            }
                            if (Config.settings.isShowSmallChar()) {
                                canvas.drawTextOnPath(keyData.getLabelTexts().get(i).get(j)[1], clipCirclePath, keyData.getLabelPositions().get(i)[j][0] + labelPaint.measureText(keyData.getLabelTexts().get(i).get(j)[0]) * dimension.getPressScale()[0], -metrics.toPixels(dimension.getPressScale()[1]), smallLabelPaint);
                            }
                        }
                        drawHitPoint(canvas, keyData.getDrawPositions().get(i)[j][0], keyData.getDrawPositions().get(i)[j][1]);
                    }
                    break;
                }
                case 3:
                    for (int j = 2; j < count + 2; j++) {
                        if (keyData.getVariant() != 0 && keyData.getVariant() != 2) {
                            canvas.drawText(keyData.getLabelTexts().get(i).get(j)[0], keyData.getDrawPositions().get(i)[j][0] - labelPaint.measureText(keyData.getLabelTexts().get(i).get(j)[0]) / 2, keyData.getDrawPositions().get(i)[j][1] + (keyData.getModel().getLabelTextSize() / 2.5f), labelPaint);
                        } else {
                            canvas.drawTextOnPath(keyData.getLabelTexts().get(i).get(j)[0], altCirclePath, keyData.getLabelPositions().get(i)[j][0], 0, labelPaint);
                            if (Config.settings.isShowSmallChar()) {
                                canvas.drawTextOnPath(keyData.getLabelTexts().get(i).get(j)[1], altCirclePath, keyData.getLabelPositions().get(i)[j][0] + labelPaint.measureText(keyData.getLabelTexts().get(i).get(j)[0]) * dimension.getPressScale()[0], -metrics.toPixels(dimension.getPressScale()[1]), smallLabelPaint);
                            }
                        }
                        drawHitPoint(canvas, keyData.getDrawPositions().get(i)[j][0], keyData.getDrawPositions().get(i)[j][1]);
                    }
                    for (int j = count + 2; j < keyData.getLabelPositions().get(i).length; j++) {
                        if (keyData.getVariant() != 0 && keyData.getVariant() != 2) {
                            canvas.drawText(keyData.getLabelTexts().get(i).get(j)[0], keyData.getDrawPositions().get(i)[j][0] - labelPaint.measureText(keyData.getLabelTexts().get(i).get(j)[0]) / 2, keyData.getDrawPositions().get(i)[j][1] + (keyData.getModel().getLabelTextSize() / 2.5f), labelPaint);
                        } else {
                            canvas.drawTextOnPath(keyData.getLabelTexts().get(i).get(j)[0], clipCirclePath, keyData.getLabelPositions().get(i)[j][0], 0, labelPaint);
                            if (Config.settings.isShowSmallChar()) {
                                canvas.drawTextOnPath(keyData.getLabelTexts().get(i).get(j)[1], clipCirclePath, keyData.getLabelPositions().get(i)[j][0] + labelPaint.measureText(keyData.getLabelTexts().get(i).get(j)[0]) * dimension.getPressScale()[0], -metrics.toPixels(dimension.getPressScale()[1]), smallLabelPaint);
                            }
                        }
                        drawHitPoint(canvas, keyData.getDrawPositions().get(i)[j][0], keyData.getDrawPositions().get(i)[j][1]);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Long-press actions for two-ring layouts (key style 2). Keys (0, 1), (0, 2) and (3, 0) only
     * send handler message 30 or 20, without setting actionTriggered or playing feedback, so their
     * release commits their code as a tap. Other keys follow the same code-count rules as the
     * other styles, with entry 2 preselected for key (3, 1) in mode 1.
     */
    private void handleDownMode2() {
        boolean success = false;
        if (pressedRow == 0 && pressedCol == 3) {
            actionTriggered = true;
            Drawable[] pressedPopupIcon = {settingIcon};
            showIconPopup(this, (int) keyData.getDrawPositions().get(pressedRow)[pressedCol][0], (int) keyData.getDrawPositions().get(pressedRow)[pressedCol][1], pressedPopupIcon);
            success = true;
        } else if (pressedRow == 0 && (pressedCol == 1 || pressedCol == 2)) {
            handler.sendEmptyMessage(30);
        } else if (pressedRow == 1 && pressedCol == 0) {
            actionTriggered = true;
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showInputMethodPicker();
            success = true;
        } else if (pressedRow == 2 && pressedCol == 1) {
            // Level-2 key 1 shows the side-normal popup only on the emoji page; elsewhere it
            // starts no long-press action.
            if (keyData.getVariant() == 1) {
                actionTriggered = true;
                Drawable[] pressedPopupIcon = {sideNormalIcon};
                showIconPopup(this, (int) keyData.getDrawPositions().get(pressedRow)[pressedCol][0], (int) keyData.getDrawPositions().get(pressedRow)[pressedCol][1], pressedPopupIcon);
                success = true;
            }
        } else if (pressedRow == 3 && pressedCol == 0) {
            handler.sendEmptyMessage(20);
        } else if (pressedRow == 3 && pressedCol == 1) {
            actionTriggered = true;
            Drawable[] pressedPopupIcon = {sideNormalIcon};
            showIconPopup(this, (int) keyData.getDrawPositions().get(pressedRow)[pressedCol][0], (int) keyData.getDrawPositions().get(pressedRow)[pressedCol][1], pressedPopupIcon);
            success = true;
        } else if (pressedRow != 0 && keyData.getCodePoints().get(pressedRow).get(pressedCol).length == 1) {
            popupIndex = 0;
        } else if (pressedRow != 0 && keyData.getCodePoints().get(pressedRow).get(pressedCol).length == 2) {
            actionTriggered = true;
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            popupIndex = 1;
            showPopup(pressedRow, pressedCol, 2);
            success = true;
        } else if ((pressedRow != 0)
                && (keyData.getCodePoints().get(pressedRow).get(pressedCol).length > 2)) {
            // Show popup window
            actionTriggered = true;
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            showPopup(pressedRow, pressedCol, 3);
            if (keyData.getMode() == 1 && pressedRow == 3 && pressedCol == 1) {
                popupIndex = 2;
            } else {
                popupIndex = 1;
            }
            popupTextViews.get(popupIndex).setBackgroundDrawable(popupSelectedBackground);
            success = true;
        }
        if (success) {
            playFeedback(keyData.getCodePoints().get(pressedRow).get(pressedCol)[0]);
        }
    }

    /**
     * Draws the translucent hover disc over the held key. In key style 0 with a known screen size,
     * the radius grows with size: below 5 it is 25 dp, below 7 it is 35 dp, otherwise 45 dp, so a
     * size of 6 gives 35 dp. Other styles, or a size of 0, use 25 dp.
     */
    private void drawHoverCircle(Canvas canvas) {
        if (pressedCol != -1) {
            int radius;
            if (screenSize != 0
                    && dimension.getKeyStyle() == 0) {
                if (screenSize < 5) {
                    radius = (int) metrics.toPixels(25);
                } else if (screenSize < 7) {
                    radius = (int) metrics.toPixels(35);
                } else {
                    radius = (int) metrics.toPixels(45);
                }
            } else {
                radius = (int) metrics.toPixels(25);
            }
            // The disc is the square of side 2 × radius centered on the key's draw position.
            int x = (int) keyData.getDrawPositions().get(pressedRow)[pressedCol][0] - radius;
            int y = (int) keyData.getDrawPositions().get(pressedRow)[pressedCol][1] - radius;
            scratchRect.set(x, y, x + radius * 2, y + radius * 2);
            canvas.drawOval(scratchRect, hoverPaint);
        }
    }

    /**
     * Release dispatch by key style. onKeyRelease calls it only when a real key is held and no
     * swipe fired.
     */
    final void handleUpByMode() {
        if (dimension.getKeyStyle() == 0) {
            handleUpMode0();
        } else if (dimension.getKeyStyle() == 1) {
            handleUpMode1();
        } else if (dimension.getKeyStyle() == 2) {
            handleUpMode2();
        }
    }

    /**
     * Release handling for tab layouts. Side-switch keys act only after a long press, and they
     * change layout only if a purchase is recorded or the saved package name equals this app's;
     * otherwise a short toast appears. In layout type 3, key (3, 0) selects subtype 1 and (3, 1)
     * subtype 0, using layout 2 in mode 13 and layout 1 in mode 11. Every key without a special
     * rule commits the code at popupIndex.
     */
    private void handleUpMode0() {
        if (dimension.getLayoutType() == 3) {
            if (pressedRow == 3 && pressedCol == 0) {
                if (actionTriggered) {
                    if (licenseChecker.isPurchased() || dimension.getSavedPackageName().equals(context.getPackageName())) {
                        if (dimension.getLayoutMode() == 13) {
                            callTaskListener.changeLayout(2, 1);
                        } else if (dimension.getLayoutMode() == 11) {
                            callTaskListener.changeLayout(1, 1);
                        }
                    } else {
                        Toast.makeText(context, "\u0628\u0631\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u06a9\u06cc\u0628\u0648\u0631\u062f \u0645\u0646\u062d\u0646\u06cc \u0646\u0633\u062e\u0647 \u06a9\u0627\u0645\u0644 \u0631\u0627 \u062a\u0647\u06cc\u0647 \u0641\u0631\u0645\u0627\u0626\u06cc\u062f", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (pressedRow == 3 && pressedCol == 1) {
                if (actionTriggered) {
                    if (licenseChecker.isPurchased() || dimension.getSavedPackageName().equals(context.getPackageName())) {
                        if (dimension.getLayoutMode() == 13) {
                            callTaskListener.changeLayout(2, 0);
                        } else if (dimension.getLayoutMode() == 11) {
                            callTaskListener.changeLayout(1, 0);
                        }
                    } else {
                        Toast.makeText(context, "\u0628\u0631\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u06a9\u06cc\u0628\u0648\u0631\u062f \u0645\u0646\u062d\u0646\u06cc \u0646\u0633\u062e\u0647 \u06a9\u0627\u0645\u0644 \u0631\u0627 \u062a\u0647\u06cc\u0647 \u0641\u0631\u0645\u0627\u0626\u06cc\u062f", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // Keys with no fixed rule in layout type 3 commit the entry chosen by the long
                // press or slide, or code 0 after a plain tap.
                keyFindListener.onKey(keyData.getCodePoints().get(pressedRow).get(pressedCol)[popupIndex]);
            }
        } else {
            // Level-0 keys 0 and 1 switch pages. Key 0 opens symbols from letters and the alphabet
            // from symbols or emoji. Key 1 opens symbols from emoji, flips the symbol page, or on
            // letters opens settings after a long press and switches language after a tap.
            if (pressedRow == 0 && pressedCol == 0) {
                if (keyData.getVariant() != 1 && keyData.getVariant() != 2) {
                    if (keyData.getVariant() == 0) {
                        callTaskListener.showSymbols();
                    }
                } else {
                    callTaskListener.showAlphabet();
                }
            } else if (pressedRow == 0 && pressedCol == 1) {
                if (keyData.getVariant() == 1) {
                    callTaskListener.showSymbols();
                } else if (keyData.getVariant() == 2) {
                    if (keyData.getSymbolPage() == 0) {
                        callTaskListener.showSymbolPage(1);
                    } else {
                        callTaskListener.showSymbolPage(0);
                    }
                } else if (keyData.getVariant() == 0) {
                    if (actionTriggered) {
                        callTaskListener.openSettings();
                    } else {
                        callTaskListener.switchLanguage();
                    }
                }
            } else if (pressedRow == 0 && pressedCol == 3) {
                // Key (0, 3) switches to layout 2 with the current subtype, but only after a long
                // press. A plain tap on it does nothing.
                if (actionTriggered) {
                    if (licenseChecker.isPurchased() || dimension.getSavedPackageName().equals(context.getPackageName())) {
                        callTaskListener.changeLayout(2, dimension.getSubType());
                    } else {
                        Toast.makeText(context, "\u0628\u0631\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u06a9\u06cc\u0628\u0648\u0631\u062f \u0645\u0646\u062d\u0646\u06cc \u0646\u0633\u062e\u0647 \u06a9\u0627\u0645\u0644 \u0631\u0627 \u062a\u0647\u06cc\u0647 \u0641\u0631\u0645\u0627\u0626\u06cc\u062f", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (pressedRow == 4 && pressedCol == 0) {
                if (actionTriggered) {
                    if (licenseChecker.isPurchased() || dimension.getSavedPackageName().equals(context.getPackageName())) {
                        callTaskListener.changeLayout(1, 1);
                    } else {
                        Toast.makeText(context, "\u0628\u0631\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u06a9\u06cc\u0628\u0648\u0631\u062f \u0645\u0646\u062d\u0646\u06cc \u0646\u0633\u062e\u0647 \u06a9\u0627\u0645\u0644 \u0631\u0627 \u062a\u0647\u06cc\u0647 \u0641\u0631\u0645\u0627\u0626\u06cc\u062f", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (pressedRow == 4 && pressedCol == 1) {
                // Level-4 keys 1–5 are the category tabs, and the column is the category number.
                // This matches drawTabs, whose marker for category c sits on key c. The page is
                // set to emoji before the listener call.
                keyData.setVariant(1);
                callTaskListener.showEmojiCategory(1);
            } else if (pressedRow == 4 && pressedCol == 2) {
                keyData.setVariant(1);
                callTaskListener.showEmojiCategory(2);
            } else if (pressedRow == 4 && pressedCol == 3) {
                keyData.setVariant(1);
                callTaskListener.showEmojiCategory(3);
            } else if (pressedRow == 4 && pressedCol == 4) {
                keyData.setVariant(1);
                callTaskListener.showEmojiCategory(4);
            } else if (pressedRow == 4 && pressedCol == 5) {
                keyData.setVariant(1);
                callTaskListener.showEmojiCategory(5);
            } else if (pressedRow == 4 && pressedCol == 6) {
                // Keys (4, 0) and (4, 6) move to layout 1 with subtype 1 and 0 respectively, both
                // behind a long press and the same purchase check.
                if (actionTriggered) {
                    if (licenseChecker.isPurchased() || dimension.getSavedPackageName().equals(context.getPackageName())) {
                        callTaskListener.changeLayout(1, 0);
                    } else {
                        Toast.makeText(context, "\u0628\u0631\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u06a9\u06cc\u0628\u0648\u0631\u062f \u0645\u0646\u062d\u0646\u06cc \u0646\u0633\u062e\u0647 \u06a9\u0627\u0645\u0644 \u0631\u0627 \u062a\u0647\u06cc\u0647 \u0641\u0631\u0645\u0627\u0626\u06cc\u062f", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                keyFindListener.onKey(keyData.getCodePoints().get(pressedRow).get(pressedCol)[popupIndex]);
            }
        }
    }

    /**
     * Release handling for key style 1. On the bookmark page, row 0 columns map to categories
     * directly for subtype 1 and mirrored (6 - col) for subtype 0, matching drawCurveKeys.
     */
    private void handleUpMode1() {
        if (pressedRow == 0 && keyData.getVariant() == 1) {
            if (dimension.getSubType() == 1) {
                callTaskListener.showEmojiCategory(pressedCol);
            } else if (dimension.getSubType() == 0) {
                callTaskListener.showEmojiCategory(6 - pressedCol);
            }
        } else if (pressedRow == 1 && pressedCol == 0) {
            if (keyData.getVariant() == 0) {
                callTaskListener.showSymbols();
            } else if (keyData.getVariant() == 2) {
                callTaskListener.showAlphabet();
            }
        } else if (pressedRow == 4 && pressedCol == 4) {
            if (keyData.getVariant() == 1) {
                callTaskListener.showAlphabet();
            } else {
                callTaskListener.showEmoji();
            }
        } else if (pressedRow == 4 && pressedCol == 3) {
            if (keyData.getVariant() == 0) {
                if (actionTriggered) {
                    callTaskListener.openSettings();
                } else {
                    callTaskListener.switchLanguage();
                }
            } else if (keyData.getVariant() == 2) {
                if (keyData.getSymbolPage() == 0) {
                    callTaskListener.showSymbolPage(1);
                } else if (keyData.getSymbolPage() == 1) {
                    callTaskListener.showSymbolPage(0);
                }
            } else if (keyData.getVariant() == 1) {
                callTaskListener.showSymbols();
            }
        } else if (pressedRow == 5 && pressedCol == 0) {
            // After a long press, the popup choice decides. Entry 0 moves to layout 1 subtype 0
            // and entry 2 to layout 1 subtype 1, each skipped when that subtype is already active.
            // Entry 1 moves to layout 0 and keeps the subtype. A plain tap flips the subtype
            // within layout 1.
            if (actionTriggered) {
                if (popupImageIndex == 0) {
                    if (dimension.getSubType() != 0) {
                        callTaskListener.changeLayout(1, 0);
                    }
                } else if (popupImageIndex == 1) {
                    callTaskListener.changeLayout(0, dimension.getSubType());
                } else if (popupImageIndex == 2 && dimension.getSubType() != 1) {
                    callTaskListener.changeLayout(1, 1);
                }
            } else if (dimension.getSubType() == 1) {
                callTaskListener.changeLayout(1, 0);
            } else if (dimension.getSubType() == 0) {
                callTaskListener.changeLayout(1, 1);
            }
        } else {
            // Any other key commits the entry at popupIndex, which is code 0 after a plain tap.
            keyFindListener.onKey(keyData.getCodePoints().get(pressedRow).get(pressedCol)[popupIndex]);
        }
    }

    /**
     * Release handling for two-ring layouts. Level-0 key 0 opens emoji, and key 3 opens settings
     * or switches language on the letter page. Keys above 3 on the emoji page select category col
     * - 4, so key 5 gives 1 and key 9 gives 5. Level-1 key 1 toggles symbols and the alphabet.
     * Level-2 key 1 commits on letters, flips the symbol page, or returns to the alphabet. Level-3
     * key 1 returns to layout 0 only after a long press.
     */
    private void handleUpMode2() {
        if (pressedRow == 0 && pressedCol == 0) {
            callTaskListener.showEmoji();
        } else if (pressedRow == 0 && pressedCol == 3) {
            if (keyData.getVariant() == 0) {
                if (actionTriggered) {
                    callTaskListener.openSettings();
                } else {
                    callTaskListener.switchLanguage();
                }
            }
        } else if (pressedRow == 0 && pressedCol > 3) {
            if (keyData.getVariant() == 1) {
                callTaskListener.showEmojiCategory(pressedCol - 4);
            }
        } else if (pressedRow == 1 && pressedCol == 1) {
            if (keyData.getVariant() == 2) {
                callTaskListener.showAlphabet();
            } else {
                callTaskListener.showSymbols();
            }
        } else if (pressedRow == 2 && pressedCol == 1) {
            if (keyData.getVariant() == 0) {
                keyFindListener.onKey(keyData.getCodePoints().get(pressedRow).get(pressedCol)[popupIndex]);
            } else if (keyData.getVariant() == 2) {
                if (keyData.getSymbolPage() == 0) {
                    callTaskListener.showSymbolPage(1);
                } else if (keyData.getSymbolPage() == 1) {
                    callTaskListener.showSymbolPage(0);
                }
            } else if (keyData.getVariant() == 1) {
                callTaskListener.showAlphabet();
            }
        } else if (pressedRow == 3 && pressedCol == 1) {
            if (actionTriggered) {
                callTaskListener.changeLayout(0, dimension.getSubType());
            }
        } else {
            // Everything else commits the code at popupIndex.
            keyFindListener.onKey(keyData.getCodePoints().get(pressedRow).get(pressedCol)[popupIndex]);
        }
    }

    /**
     * Swipe in one direction. It sets swipeFired first, so the release does not also commit the
     * held key. Outside layout type 3, a swipe switches language on letters, flips the symbol
     * page, or steps the emoji category with wrap-around in 1..5. inverted is true in key style 1
     * with a subtype other than 1, and for styles outside 0..2. When inverted, forward means +1
     * with 5 wrapping to 1; otherwise it means -1 with 1 wrapping to 5.
     */
    final void swipeForward() {
        swipeFired = true;
        boolean inverted;
        if (dimension.getKeyStyle() == 1) {
            inverted = dimension.getSubType() != 1;
        } else if (dimension.getKeyStyle() == 2) {
            inverted = false;
        } else if (dimension.getKeyStyle() == 0) {
            inverted = false;
        } else {
            inverted = true;
        }

        if (dimension.getLayoutType() != 3) {
            if (keyData.getVariant() == 0) {
                callTaskListener.switchLanguage();
            } else if (keyData.getVariant() == 2) {
                if (keyData.getSymbolPage() == 0) {
                    callTaskListener.showSymbolPage(1);
                } else if (keyData.getSymbolPage() == 1) {
                    callTaskListener.showSymbolPage(0);
                }
            } else if (keyData.getVariant() == 1) {
                if (inverted) {
                    if (keyData.getEmojiCategory() + 1 <= 5) {
                        callTaskListener.showEmojiCategory(keyData.getEmojiCategory() + 1);
                    } else {
                        callTaskListener.showEmojiCategory(1);
                    }
                } else if (keyData.getEmojiCategory() - 1 >= 1) {
                    callTaskListener.showEmojiCategory(keyData.getEmojiCategory() - 1);
                } else {
                    callTaskListener.showEmojiCategory(5);
                }
            }
        }
    }

    /**
     * Mirror of swipeForward. The conditions are the same, but the step directions are swapped.
     */
    final void swipeBackward() {
        swipeFired = true;
        boolean inverted;
        if (dimension.getKeyStyle() == 1) {
            inverted = dimension.getSubType() != 1;
        } else if (dimension.getKeyStyle() == 2) {
            inverted = false;
        } else if (dimension.getKeyStyle() == 0) {
            inverted = false;
        } else {
            inverted = true;
        }

        if (dimension.getLayoutType() != 3) {
            if (keyData.getVariant() == 0) {
                callTaskListener.switchLanguage();
            } else if (keyData.getVariant() == 2) {
                if (keyData.getSymbolPage() == 0) {
                    callTaskListener.showSymbolPage(1);
                } else if (keyData.getSymbolPage() == 1) {
                    callTaskListener.showSymbolPage(0);
                }
            } else if (keyData.getVariant() == 1) {
                // When inverted, backward steps down; from category 1 it wraps to 5.
                if (inverted) {
                    if (keyData.getEmojiCategory() - 1 >= 1) {
                        callTaskListener.showEmojiCategory(keyData.getEmojiCategory() - 1);
                    } else {
                        callTaskListener.showEmojiCategory(5);
                    }
                } else if (keyData.getEmojiCategory() + 1 <= 5) {
                    callTaskListener.showEmojiCategory(keyData.getEmojiCategory() + 1);
                } else {
                    callTaskListener.showEmojiCategory(1);
                }
            }
        }
    }

    /**
     * Sends KEYCODE_DONE through onKey. swipeFired stops the release from sending the key again.
     */
    final void swipeEnter() {
        swipeFired = true;
        keyFindListener.onKey(Keyboard.KEYCODE_DONE);
    }

    final void noopSwipe() {
    }

    /**
     * Applies theme colors, fonts and sizes from keyData.getModel() to the popups, curve
     * drawables, paints and icon filters. It uses the popup views inflated in onAttachedToWindow,
     * so it works only after attachment, and onAttachedToWindow calls it last.
     */
    public void applyTheme() {
        // popup window
        charListPopup.setBackgroundDrawable(DrawableHelper.createGradientDrawable(context, R.drawable.frame, keyData.getModel().getPopupOffColor()));
        imageListPopup.setBackgroundDrawable(DrawableHelper.createGradientDrawable(context, R.drawable.frame, keyData.getModel().getPopupOffColor()));
        singleCharText.setBackgroundDrawable(DrawableHelper.createGradientDrawable(context, R.drawable.circle, keyData.getModel().getPopupColor()));
        singleImageView.setBackgroundDrawable(DrawableHelper.createGradientDrawable(context, R.drawable.circle, keyData.getModel().getPopupColor()));
        singleCharText.setTypeface(keyData.getModel().getPopupFont());
        // TextView.setTextSize(float) reads the value as scaled pixels, so popup text is 1.3 times
        // the model's size in sp.
        singleCharText.setTextSize(keyData.getModel().getPopupTextSizeDp() * 1.3f);
        singleCharText.setTextColor(keyData.getModel().getPopupTextColor());
        // popup window
        popupSelectedBackground = DrawableHelper.createGradientDrawable(context, R.drawable.frame, keyData.getModel().getPopupColor());
        popupOffBackground = DrawableHelper.createGradientDrawable(context, R.drawable.frame, keyData.getModel().getPopupOffColor());
        for (int i = 0; i < popupTextViews.size(); i++) {
            popupTextViews.get(i).setTypeface(keyData.getModel().getPopupFont());
            popupTextViews.get(i).setTextSize(keyData.getModel().getPopupTextSizeDp() * 1.3f);
            popupTextViews.get(i).setTextColor(keyData.getModel().getPopupTextColor());
        }
        // Both lists have six cells, so one index serves both.
        for (int i = 0; i < popupTextViews.size(); i++) {
            popupTextViews.get(i).setBackgroundDrawable(popupOffBackground);
            popupImageViews.get(i).setBackgroundDrawable(popupOffBackground);
        }
        // curve backgrounds
        LayerDrawable rightCurve = (LayerDrawable) getResources().getDrawable(R.drawable.main_curve_right);
        GradientDrawable rightLayer0 = (GradientDrawable) rightCurve.findDrawableByLayerId(R.id.curve_right_layer0);
        GradientDrawable rightLayer1 = (GradientDrawable) rightCurve.findDrawableByLayerId(R.id.curve_right_layer1);
        GradientDrawable rightLayer2 = (GradientDrawable) rightCurve.findDrawableByLayerId(R.id.curve_right_layer2);
        GradientDrawable rightLayer3 = (GradientDrawable) rightCurve.findDrawableByLayerId(R.id.curve_right_layer3);
        rightLayer0.setColor(keyData.getModel().getColorLevel0());
        rightLayer1.setColor(keyData.getModel().getColorLevel1());
        rightLayer2.setColor(keyData.getModel().getColorLevel2());
        rightLayer3.setColor(keyData.getModel().getColorLevel3());
        curveRightDrawable = rightCurve;

        LayerDrawable leftCurve = (LayerDrawable) getResources().getDrawable(R.drawable.main_curve_left);
        GradientDrawable leftLayer0 = (GradientDrawable) leftCurve.findDrawableByLayerId(R.id.curve_left_layer0);
        GradientDrawable leftLayer1 = (GradientDrawable) leftCurve.findDrawableByLayerId(R.id.curve_left_layer1);
        GradientDrawable leftLayer2 = (GradientDrawable) leftCurve.findDrawableByLayerId(R.id.curve_left_layer2);
        GradientDrawable leftLayer3 = (GradientDrawable) leftCurve.findDrawableByLayerId(R.id.curve_left_layer3);
        leftLayer0.setColor(keyData.getModel().getColorLevel0());
        leftLayer1.setColor(keyData.getModel().getColorLevel1());
        leftLayer2.setColor(keyData.getModel().getColorLevel2());
        leftLayer3.setColor(keyData.getModel().getColorLevel3());
        curveLeftDrawable = leftCurve;

        if (Build.VERSION.SDK_INT >= 21) {
            selectorDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.selector_upperthan20);
        } else {
            selectorDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.selector_apiupto20);
        }
        // SRC_IN keeps the selector's shape and replaces its color with the theme selector color.
        selectorDrawable.setColorFilter(keyData.getModel().getSelectorColor(), PorterDuff.Mode.SRC_IN);

        hoverPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hoverPaint.setColor(keyData.getModel().getLabelColor());
        // Alpha 102 of 255 is 40 percent opacity, so labels under the hover disc stay visible.
        hoverPaint.setAlpha(102);
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        labelPaint.setColor(keyData.getModel().getLabelColor());
        labelPaint.setTextSize(keyData.getModel().getLabelTextSize());
        labelPaint.setTypeface(keyData.getModel().getLabelFont());
        labelPaint.setTextAlign(Paint.Align.LEFT);
        smallLabelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        smallLabelPaint.setColor(keyData.getModel().getLabelColorSmall());
        smallLabelPaint.setTextSize(keyData.getModel().getLabelTextSizeSmall());
        smallLabelPaint.setTypeface(keyData.getModel().getLabelFontSmall());
        smallLabelPaint.setTextAlign(Paint.Align.LEFT);
        // Small labels are drawn at alpha 180, about 70 percent opacity.
        smallLabelPaint.setAlpha(180);
        // icon image
        iconOnFilter = new LightingColorFilter(keyData.getModel().getIconOnColor(), 1);
        iconFilter = new LightingColorFilter(keyData.getModel().getIconColor(), 1);
    }

    /**
     * True once onAttachedToWindow has built the popups, icons and scratch objects.
     */
    public boolean isReady() {
        return ready;
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    /**
     * Builds everything that needs the attached view, in order: the two popup windows, the four
     * inflated popup layouts and their cell lists, an optional background image, all icons and the
     * category and side-switch arrays, then the scratch objects, and finally applyTheme. keyData
     * must already be set, since the theme model is read here.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ready = false;
        popupWindow = new PopupWindow(context);
        secondPopupWindow = new PopupWindow(context);
        // popup window
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Non-focusable and non-touchable, so touches keep reaching the keyboard view while a
        // preview shows.
        popupWindow.setTouchable(false);
        // second popup window
        secondPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        secondPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        secondPopupWindow.setFocusable(false);
        secondPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        secondPopupWindow.setTouchable(false);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        singleCharPopup = inflater.inflate(R.layout.popup_onecharacter, null);
        charListPopup = inflater.inflate(R.layout.popup_characterlist, null);
        singleImagePopup = inflater.inflate(R.layout.popup_oneimage, null);
        imageListPopup = inflater.inflate(R.layout.popup_imagelist, null);
        singleCharText = (TextView) this.singleCharPopup.findViewById(R.id.onechar_char);
        singleImageView = (ImageView) this.singleImagePopup.findViewById(R.id.oneimg_img);
        TextView charListText1 = (TextView) this.charListPopup.findViewById(R.id.charlist_char1);
        TextView charListText2 = (TextView) this.charListPopup.findViewById(R.id.charlist_char2);
        TextView charListText3 = (TextView) this.charListPopup.findViewById(R.id.charlist_char3);
        TextView charListText4 = (TextView) this.charListPopup.findViewById(R.id.charlist_char4);
        TextView charListText5 = (TextView) this.charListPopup.findViewById(R.id.charlist_char5);
        TextView charListText6 = (TextView) this.charListPopup.findViewById(R.id.charlist_char6);
        ImageView imageView1 = (ImageView) this.imageListPopup.findViewById(R.id.imglist_img1);
        ImageView imageView2 = (ImageView) this.imageListPopup.findViewById(R.id.imglist_img2);
        ImageView imageView3 = (ImageView) this.imageListPopup.findViewById(R.id.imglist_img3);
        ImageView imageView4 = (ImageView) this.imageListPopup.findViewById(R.id.imglist_img4);
        ImageView imageView5 = (ImageView) this.imageListPopup.findViewById(R.id.imglist_img5);
        ImageView imageView6 = (ImageView) this.imageListPopup.findViewById(R.id.imglist_img6);
        popupTextViews = new ArrayList<TextView>();
        popupImageViews = new ArrayList<ImageView>();
        popupTextViews.add(charListText6);
        popupTextViews.add(charListText5);
        popupTextViews.add(charListText4);
        popupTextViews.add(charListText3);
        popupTextViews.add(charListText2);
        popupTextViews.add(charListText1);
        // Same reversed order as popupTextViews: index 0 is imglist_img6. showIconPopup fills
        // these by index, and handleSlide clamps popupImageIndex to 0..2 against this order.
        popupImageViews.add(imageView6);
        popupImageViews.add(imageView5);
        popupImageViews.add(imageView4);
        popupImageViews.add(imageView3);
        popupImageViews.add(imageView2);
        popupImageViews.add(imageView1);
        // When the model has a background image, a 399 by 282 dp region from its top left is
        // copied and drawn through a BitmapShader with rounded corners into imageBitmap. The
        // intermediate copy is then recycled.
        if (keyData.getModel().getImageBg() != null) {
            imageRect = new RectF(0, 0, metrics.getScreenWidth() - metrics.toPixels(399) + metrics.toPixels(872.2f), (metrics.toPixels(626.7f)));
            Bitmap bitmap = Bitmap.createBitmap(keyData.getModel().getImageBg(), 0, 0, (int) metrics.toPixels(399), (int) metrics.toPixels(282));
            bgShaderPaint = new Paint();
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            imageBitmap = Bitmap.createBitmap((int) metrics.toPixels(399), (int) metrics.toPixels(282), bitmap.getConfig());
            Canvas canvas = new Canvas(imageBitmap);
            bgShaderPaint.setAntiAlias(true);
            bgShaderPaint.setShader(shader);
            canvas.drawRoundRect(imageRect, metrics.toPixels(314.1f), metrics.toPixels(314.1f), bgShaderPaint);
            bitmap.recycle();
        }
        /*
        Action icon images
         */
        actionDoneIcon = getResources().getDrawable(R.drawable.img_actiondone);
        actionEnterIcon = getResources().getDrawable(R.drawable.img_actionenter);
        actionGoIcon = getResources().getDrawable(R.drawable.img_actiongo);
        actionNextIcon = getResources().getDrawable(R.drawable.img_actionnext);
        actionPrevIcon = getResources().getDrawable(R.drawable.img_actionprev);
        actionSearchIcon = getResources().getDrawable(R.drawable.img_actionsearch);
        actionSendIcon = getResources().getDrawable(R.drawable.img_actionsend);
        bellIcon = getResources().getDrawable(R.drawable.img_bell);
        carIcon = getResources().getDrawable(R.drawable.img_car);
        faceIcon = getResources().getDrawable(R.drawable.img_face);
        flowerIcon = getResources().getDrawable(R.drawable.img_flower);
        sharpIcon = getResources().getDrawable(R.drawable.img_sharp);
        deleteIcon = getResources().getDrawable(R.drawable.img_delete);
        dotIcon = getResources().getDrawable(R.drawable.img_dot);
        languageDotIcon = getResources().getDrawable(R.drawable.img_languge_dot);
        languageFaIcon = getResources().getDrawable(R.drawable.img_languge_fa);
        languageEnIcon = getResources().getDrawable(R.drawable.img_languge_en);
        spaceLeftIcon = getResources().getDrawable(R.drawable.img_space_left);
        spaceRightIcon = getResources().getDrawable(R.drawable.img_space_right);
        spaceBarIcon = getResources().getDrawable(R.drawable.img_space_normal);
        pageOneOfTwoIcon = getResources().getDrawable(R.drawable.img_1of2);
        pageTwoOfTwoIcon = getResources().getDrawable(R.drawable.img_2of2);
        pageTwoOfTwoPressIcon = getResources().getDrawable(R.drawable.img_2of2_pr);
        alphabetEnIcon = getResources().getDrawable(R.drawable.img_alphabet_en);
        alphabetFaIcon = getResources().getDrawable(R.drawable.img_alphabet_fa);
        capsIcon = getResources().getDrawable(R.drawable.img_caps);
        capsOnIcon = getResources().getDrawable(R.drawable.img_caps_on);
        settingIcon = getResources().getDrawable(R.drawable.img_setting);
        symbolIcon = getResources().getDrawable(R.drawable.img_symbol);
        symbolPressIcon = getResources().getDrawable(R.drawable.img_symbol_pr);
        sideLeftIcon = getResources().getDrawable(R.drawable.img_side_left);
        sideLeftArrowIcon = getResources().getDrawable(R.drawable.img_side_left_dot);
        sideNormalIcon = getResources().getDrawable(R.drawable.img_side_normal);
        sideRightIcon = getResources().getDrawable(R.drawable.img_side_right);
        sideRightArrowIcon = getResources().getDrawable(R.drawable.img_side_right_dot);
        sideArrowIcon = getResources().getDrawable(R.drawable.img_side2);
        // bookmark category icons
        popupIcons[0] = null;
        popupIcons[1] = faceIcon;
        popupIcons[2] = flowerIcon;
        popupIcons[3] = bellIcon;
        popupIcons[4] = carIcon;
        popupIcons[5] = sharpIcon;

        // Order matches popupImageIndex in handleUpMode1: 0 right, 1 normal, 2 left.
        popupSideIcons[0] = sideRightIcon;
        popupSideIcons[1] = sideNormalIcon;
        popupSideIcons[2] = sideLeftIcon;
        scratchRect = new RectF();
        // drawPaint and scratchRect are created before applyTheme and before any painter uses
        // them.
        drawPaint = new Paint();
        ready = true;
        applyTheme();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until keyData is set and the layout mode is non-zero, and dimension
        // must be set by then too. Modes 1–6 use the single-ring painters, with odd modes
        // anchoring the curve at keyData.offsetX(0) and even modes at the keyboard's right edge.
        // Modes 7–9 use the two-ring painters and modes 10–13 the tab painters.
        if (keyData != null && dimension.getLayoutMode() != 0) {
            if (dimension.getLayoutMode() == 1) {
                drawCurveBackground(canvas, keyData.offsetX(0.0f), 0.0f);
                drawCurveKeys(canvas);
                drawTextOnPaths(canvas);
            } else if (dimension.getLayoutMode() == 2) {
                drawCurveBackground(canvas, dimension.getKeyboardWidth() - metrics.toDp(curveLeftDrawable.getIntrinsicWidth()), 0.0f);
                drawCurveKeys(canvas);
                drawTextOnPaths(canvas);
            } else if (dimension.getLayoutMode() == 3) {
                drawCurveBackground(canvas, keyData.offsetX(0.0f), 0.0f);
                drawCurveKeys(canvas);
                drawTextOnPaths(canvas);
            } else if (dimension.getLayoutMode() == 4) {
                drawCurveBackground(canvas, dimension.getKeyboardWidth() - metrics.toDp(curveLeftDrawable.getIntrinsicWidth()), 0.0f);
                drawCurveKeys(canvas);
                drawTextOnPaths(canvas);
            } else if (dimension.getLayoutMode() == 5) {
                drawCurveBackground(canvas, keyData.offsetX(0.0f), 0.0f);
                drawCurveKeys(canvas);
                drawTextOnPaths(canvas);
            } else if (dimension.getLayoutMode() == 6) {
                drawCurveBackground(canvas, dimension.getKeyboardWidth() - metrics.toDp(curveLeftDrawable.getIntrinsicWidth()), 0.0f);
                drawCurveKeys(canvas);
                drawTextOnPaths(canvas);
            } else if (dimension.getLayoutMode() == 7) {
                drawTwoCurveBackground(canvas);
                drawSideIcons(canvas);
                drawTextOnPathsRows(canvas);
            } else if (dimension.getLayoutMode() == 8) {
                drawTwoCurveBackground(canvas);
                drawSideIcons(canvas);
                drawTextOnPathsRows(canvas);
            } else if (dimension.getLayoutMode() == 9) {
                drawTwoCurveBackground(canvas);
                drawSideIcons(canvas);
                drawTextOnPathsRows(canvas);
            } else if (dimension.getLayoutMode() == 10) {
                drawTabs(canvas);
                drawKeyIcons(canvas);
                drawKeyLabels(canvas);
            } else if (dimension.getLayoutMode() == 11) {
                drawTabs(canvas);
                drawKeyIcons(canvas);
                drawKeyLabels(canvas);
            } else if (dimension.getLayoutMode() == 12) {
                drawTabs(canvas);
                drawKeyIcons(canvas);
                drawKeyLabels(canvas);
            } else if (dimension.getLayoutMode() == 13) {
                drawTabs(canvas);
                drawKeyIcons(canvas);
                drawKeyLabels(canvas);
            }
        }
        // The hover disc is drawn last, so it lies over keys and labels.
        if (hoverActive && Config.settings.isKeyHover()) {
            drawHoverCircle(canvas);
        }
    }

    /**
     * Every event reaches the gesture detector first, so any callback it runs on this event, such
     * as a fling on ACTION_UP, happens before onKeyRelease reads swipeFired. The key under the
     * finger is then recomputed, and down, move and up go to their handlers. Any other action only
     * updates keyPosition and returns true.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean success = true;
        if (pointerCount < 2) {
            pointerCount = event.getPointerCount();
        }
        gestureDetector.onTouchEvent(event);
        // Resolution runs on every event, so a move event carries the key now under the finger
        // into handleSlide.
        selectKeyByMode(event.getX(), event.getY());
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                success = onKeyPress(keyPosition.getLevel(), keyPosition.getIndex());
                break;
            case MotionEvent.ACTION_UP:
                success = onKeyRelease();
                break;
            case MotionEvent.ACTION_MOVE:
                success = handleSlide(keyPosition.getLevel(), keyPosition.getIndex(), event.getX());
                break;
            default:
                break;
        }
        return success;
    }

    /**
     * Must be called before setKeydata, whose invalidate leads to an onDraw that reads dimension.
     */
    public void setDimension(KeyboardLayout dimension) {
        this.dimension = dimension;
    }

    /**
     * Affects only popup placement: in fullscreen, previews are raised 120 dp plus the inset
     * difference instead of 95 dp.
     */
    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    /**
     * Replacing the key tables repaints at once, and the touch path uses the new tables from the
     * next event.
     */
    public void setKeydata(KeyboardKeyData keyData) {
        this.keyData = keyData;
        invalidate();
    }

    /**
     * Must be set before touches arrive, since the release and swipe paths call it directly.
     */
    public void setOnCallTask(KeyboardActionListener onCallTask) {
        this.callTaskListener = onCallTask;
    }

    /**
     * Must be set before touches arrive, since feedback and every commit go through it.
     */
    public void setOnKeyFind(SelectionListener onKeyFind) {
        this.keyFindListener = onKeyFind;
    }
}
