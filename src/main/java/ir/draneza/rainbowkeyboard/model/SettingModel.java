/*
 * Holds the keyboard preferences as a mutable bean. It first defines int codes for portrait style,
 * landscape style and side, then declares fields that start at fixed defaults. The setters store
 * any int without a range check, so callers must pass one of the matching constants themselves.
 * toString dumps every instance field for logging.
 */
package ir.draneza.rainbowkeyboard.model;

public class SettingModel {
    private static final String TAG = SettingModel.class.getName();

    /**
     * Codes 0 and 1 name real styles; LAST = 2 is one past them and can serve as a count. Because
     * stylePortrait starts at LAST, a new model matches neither the curve style nor the normal
     * style.
     */
    public static final int STYLE_PORTRAIT_CURVE = 0;
    public static final int STYLE_PORTRAIT_NORMAL = 1;
    public static final int STYLE_PORTRAIT_LAST = 2;

    /**
     * The landscape codes reuse the numbers 0 to 2 from the portrait codes, so passing a portrait
     * constant to setStyleLandscape compiles and stores the same number; keep the two families
     * apart by name.
     */
    public static final int STYLE_LANDSCAPE_CURVE = 0;
    public static final int STYLE_LANDSCAPE_NORMAL = 1;
    public static final int STYLE_LANDSCAPE_LAST = 2;

    /**
     * Side follows the same pattern: 0 is left, 1 is right, and 2 is one past the last value.
     */
    public static final int SIDE_LEFT = 0;
    public static final int SIDE_RIGHT = 1;
    public static final int SIDE_LAST = 2;

    /**
     * vibrationLong starts at 30, and the code gives no unit for it; both height levels start at
     * 0.
     */
    int vibrationLong = 30, landHeightLevel, portHeightLevel;
    /**
     * All six feature flags start as true, so every feature is on until a setter turns it off.
     */
    boolean swipeAction = true, keyHover = true, vibrateFeedback = true, soundFeedback = true, showPopup = true, showSmallChar = true;
    /**
     * The side starts at SIDE_LAST (2), which matches neither SIDE_LEFT nor SIDE_RIGHT.
     */
    int side = SIDE_LAST;
    int stylePortrait = STYLE_PORTRAIT_LAST;
    int styleLandscape = STYLE_LANDSCAPE_LAST;
    /**
     * The theme id starts at 1, not 0.
     */
    int themeID = 1;

    public int getLandHeightLevel() {
        return landHeightLevel;
    }

    public int getPortHeightLevel() {
        return portHeightLevel;
    }

    public int getSide() {
        return side;
    }

    public int getStyleLandscape() {
        return styleLandscape;
    }

    public int getStylePortrait() {
        return stylePortrait;
    }

    public int getThemeID() {
        return themeID;
    }

    public int getVibrationLong() {
        return vibrationLong;
    }

    public boolean isKeyHover() {
        return keyHover;
    }

    public boolean isShowPopup() {
        return showPopup;
    }

    public boolean isShowSmallChar() {
        return showSmallChar;
    }

    public boolean isSoundFeedback() {
        return soundFeedback;
    }

    public boolean isSwipeAction() {
        return swipeAction;
    }

    public boolean isVibrateFeedback() {
        return vibrateFeedback;
    }

    public void setKeyHover(boolean keyHover) {
        this.keyHover = keyHover;
    }

    public void setLandHeightLevel(int landHeightLevel) {
        this.landHeightLevel = landHeightLevel;
    }

    public void setPortHeightLevel(int portHeightLevel) {
        this.portHeightLevel = portHeightLevel;
    }

    public void setShowPopup(boolean showPopup) {
        this.showPopup = showPopup;
    }

    public void setShowSmallChar(boolean showSmallChar) {
        this.showSmallChar = showSmallChar;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public void setSoundFeedback(boolean soundFeedback) {
        this.soundFeedback = soundFeedback;
    }

    public void setStyleLandscape(int styleLandscape) {
        this.styleLandscape = styleLandscape;
    }

    public void setStylePortrait(int stylePortrait) {
        this.stylePortrait = stylePortrait;
    }

    public void setSwipeAction(boolean swipeAction) {
        this.swipeAction = swipeAction;
    }

    public void setThemeID(int themeID) {
        this.themeID = themeID;
    }

    public void setVibrateFeedback(boolean vibrateFeedback) {
        this.vibrateFeedback = vibrateFeedback;
    }

    public void setVibrationLong(int vibrationLong) {
        this.vibrationLong = vibrationLong;
    }

    @Override
    public String toString() {
        // Codes are printed as raw numbers, so a new instance shows side=2, stylePortrait=2,
        // styleLandscape=2 and themeID=1.
        return "SettingModel{" +
                "portHeightLevel=" + portHeightLevel +
                ", landHeightLevel=" + landHeightLevel +
                ", vibrationLong=" + vibrationLong +
                ", swipeAction=" + swipeAction +
                ", keyHover=" + keyHover +
                ", vibrateFeedback=" + vibrateFeedback +
                ", soundFeedback=" + soundFeedback +
                ", showPopup=" + showPopup +
                ", showSmallChar=" + showSmallChar +
                ", side=" + side +
                ", stylePortrait=" + stylePortrait +
                ", styleLandscape=" + styleLandscape +
                ", themeID=" + themeID +
                '}';
    }
}
