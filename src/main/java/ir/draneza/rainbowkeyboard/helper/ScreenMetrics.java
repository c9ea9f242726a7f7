package ir.draneza.rainbowkeyboard.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Screen size, orientation and dp/px conversion, read from the context's resources on every call,
 * so a kept instance follows rotation.
 */
public class ScreenMetrics {
    /**
     * Width of every keyboard layout in dp (KeyboardLayout.keyboardWidth).
     */
    static final float KEYBOARD_WIDTH_DP = 399f;

    final Context context;

    public ScreenMetrics(Context context) {
        this.context = context;
    }

    DisplayMetrics getDisplayMetrics() {
        return context.getResources().getDisplayMetrics();
    }

    public float getDensity() {
        return getDisplayMetrics().density;
    }

    public float toPixels(float dp) {
        return dp * getDensity();
    }

    public float toDp(float px) {
        return px / getDensity();
    }

    /**
     * Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE.
     */
    public int getOrientation() {
        return context.getResources().getConfiguration().orientation;
    }

    public boolean isLandscape() {
        return getOrientation() == Configuration.ORIENTATION_LANDSCAPE;
    }

    public boolean isPortrait() {
        return getOrientation() == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Width in px.
     */
    public float getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    /**
     * Height in px.
     */
    public float getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    public float getScreenWidthDp() {
        return toDp(getScreenWidth());
    }

    public float getScreenHeightDp() {
        return toDp(getScreenHeight());
    }

    /**
     * The current screen width in dp (the short side in portrait).
     */
    public float getShortSide() {
        return getScreenWidthDp();
    }

    /**
     * The longer screen side in dp.
     */
    public float getLongSide() {
        return Math.max(getScreenWidthDp(), getScreenHeightDp());
    }

    /**
     * Diagonal in inches, from the physical dots per inch.
     */
    public float getScreenSize() {
        DisplayMetrics dm = getDisplayMetrics();
        double x = dm.widthPixels / dm.xdpi;
        double y = dm.heightPixels / dm.ydpi;
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Height in px below the status bar.
     */
    public float getContentHeight() {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBar = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        return getScreenHeight() - statusBar;
    }

    /**
     * The keyboard layout width in px.
     */
    public float getKeyboardWidth() {
        return toPixels(KEYBOARD_WIDTH_DP);
    }

    /**
     * Space in px the screen width leaves beside the keyboard layout, the same shift as
     * KeyboardKeyData.offsetX applies in dp.
     */
    public float getSideInset() {
        return toPixels(getShortSide()) - getKeyboardWidth();
    }
}
