/*
 * Computes the on-screen geometry of a keyboard in dp. Keys sit either on circular arcs (the curve
 * styles) or in plain rows; each layout supplies arc centers, radii, angle pairs, key sizes and
 * ten fixed button positions. applyStyleSettings turns purchase state, saved settings, orientation
 * and screen size into keyStyle and subType. computeLayoutMode maps those, together with
 * layoutType and orientation, to one of fourteen modes. updateLayout stores that mode, derives
 * contentHeight from the saved height level and runs the matching applyLayoutModeN, and every such
 * method overwrites the same shared fields; a field a mode does not write keeps the value an
 * earlier mode left. The calls must run in order: savedPackageName is set, then
 * applyStyleSettings, then updateLayout, before the getters or getLayoutResourceId are read.
 */
package ir.draneza.rainbowkeyboard.layout;

import android.content.Context;

import ir.draneza.rainbowkeyboard.Config;
import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.helper.ScreenMetrics;
import ir.draneza.rainbowkeyboard.helper.SettingsHelper;
import ir.draneza.rainbowkeyboard.model.SettingModel;

public class KeyboardLayout {

    /**
     * Values that computeLayoutMode returns and that updateLayout and getLayoutResourceId dispatch
     * on: 1 to 4 are portrait curve keyboards, 5 and 6 portrait curve numpads, 7 landscape curve,
     * 10 and 12 plain keyboards, and 11 and 13 plain numpads, while modes 0, 8 and 9 write no
     * fields.
     */
    public static final int LAYOUT_MODE_0 = 0;
    public static final int LAYOUT_MODE_1 = 1;
    public static final int LAYOUT_MODE_2 = 2;
    public static final int LAYOUT_MODE_3 = 3;
    public static final int LAYOUT_MODE_4 = 4;

    public static final int LAYOUT_MODE_5 = 5;
    public static final int LAYOUT_MODE_6 = 6;
    public static final int LAYOUT_MODE_7 = 7;

    public static final int LAYOUT_MODE_8 = 8;
    public static final int LAYOUT_MODE_9 = 9;

    public static final int LAYOUT_MODE_10 = 10;
    public static final int LAYOUT_MODE_11 = 11;

    public static final int LAYOUT_MODE_12 = 12;
    public static final int LAYOUT_MODE_13 = 13;

    /**
     * Stored in subType. applyStyleSettings maps portrait settings side 1 to SIDE_LEFT and 0 to
     * SIDE_RIGHT, and SIDE_LEFT then selects modes 1, 3 and 5, whose arc centers lie at x 324 to
     * 336 of the 399-wide keyboard.
     */
    public static final int SIDE_LEFT = 0;
    public static final int SIDE_RIGHT = 1;

    /**
     * keyStyle values; computeLayoutMode accepts KEY_STYLE_CURVE_PORT only in portrait and
     * KEY_STYLE_CURVE_LAND only in landscape, and KEY_STYLE_NORMAL in both.
     */
    public static final int KEY_STYLE_NORMAL = 0;
    public static final int KEY_STYLE_CURVE_PORT = 1;
    public static final int KEY_STYLE_CURVE_LAND = 2;

    public static final int SUBTYPE_6 = 6;
    public static final int SUBTYPE_2 = 2;
    public static final int SUBTYPE_3 = 3;
    public static final int SUBTYPE_4 = 4;
    public static final int SUBTYPE_5 = 5;
    public static final int SUBTYPE_7 = 7;

    public static final int ROW_0 = 0;
    public static final int ROW_1 = 1;
    public static final int ROW_2 = 2;
    public static final int ROW_3 = 3;

    public final String TAG = KeyboardLayout.class.getName();

    /**
     * Portrait height range in dp: the low end is fixed at 245 and the high end is 0.6 times the
     * secondary side, capped at 450, as computeHeightLevels builds it.
     */
    public final float portLowThreshold = 245f;
    public final float portHighCap = 450f;
    /**
     * Landscape counterpart: low end 190, high end 0.65 times the primary side, capped at 350.
     */
    public final float landLowThreshold = 190f;
    public final float landHighCap = 350f;
    /**
     * Modes 1 to 4 compare contentHeight with heightLimitA to place buttonPosA, and isCompactWidth
     * adds 376 to it; mode 7 uses heightLimitB for buttonPosI and buttonPosA.
     */
    public final float heightLimitA = 259f;
    public final float heightLimitB = 250f;

    /**
     * Fractions of a screen side. The min factor sets the default height level in
     * computeHeightLevels, and the max factor sets the top of each range.
     */
    public final float portScaleMin = 0.36f;
    public final float portScaleMax = 0.6f;
    public final float landScaleMin = 0.45f;
    public final float landScaleMax = 0.65f;


    /**
     * Arc radii for the curve modes. Modes 10 to 13 never write them, so after a plain mode they
     * still hold the last curve mode's values.
     */
    float row3Radius;
    float outerRadius;

    float row2Radius;
    /**
     * Row tops: curve modes derive them from the radii, and plain modes derive them from
     * contentHeight split into five or four bands.
     */
    float row3Top;

    float row1Radius;
    float row2Top;

    float topRowRadius;
    float row1Top;

    /**
     * Every mode that writes fields sets both to 20. The buttonPos x values in modes 1 to 7
     * subtract them, so they are assigned before those lines.
     */
    float keyPadding;
    float keyGap;

    float iconWidth;
    float iconHeight;

    float labelWidth;
    float labelHeight;

    float smallLabelWidth;
    float smallLabelHeight;

    /**
     * Keyboard height in dp. updateLayout sets it from getHeightFromLevel before the mode method
     * runs, and the modes read it for button heights and row spacing.
     */
    float contentHeight;
    float spacebarWidth;
    float spacebarHeight;
    float wideKeyWidth;
    float wideKeyHeight;

    /**
     * panelTop is 350 in modes 1, 3 and 5, 49 in modes 2, 4 and 6, and contentHeight / 5 in modes
     * 10 and 12; modes 7, 11 and 13 leave it as it was. The three paddings and rowSpacing start at
     * 0, and the paddings change only through their setters.
     */
    float panelTop;
    float paddingLeft = 0f;
    float paddingTop = 0f;
    float paddingRight = 0f;
    float rowSpacing = 0f;

    /**
     * Computed once in the constructor; the field is final, so later calls never refresh it,
     * unlike computePrimarySide, which reads screenInfo again each time.
     */
    public final float primarySide;
    /**
     * Pixel form of contentHeight, produced by screenInfo.toPixels in updateLayout.
     */
    float scaledHeight;

    /**
     * Written only by updateLayout, so getLayoutResourceId reflects the last updateLayout call.
     */
    int layoutMode;
    /**
     * savedPackageName, side, layoutType and the per-orientation key styles are inputs that
     * applyStyleSettings reads. keyStyle and subType are its outputs and the inputs of
     * computeLayoutMode.
     */
    String savedPackageName;
    int side;
    int subType;
    int keyStyle;
    int portraitKeyStyle;
    int landscapeKeyStyle;
    int layoutType;
    int layoutVariant;

    /**
     * Every mode that writes fields puts 1.1 in slot 0. Slot 1 is 20 in the curve modes and 0.7 or
     * 0.8 in the plain modes.
     */
    float[] pressScale = new float[2];

    /**
     * Set to 399 by every curve mode; mode 7 builds its mirrored x values as 399 minus the
     * matching center x.
     */
    float keyboardWidth;

    /**
     * Arc centers as {x, y}. Modes 1, 3, 5 and 7 put x between 324 and 336, and modes 2, 4 and 6
     * put it between 63 and 75.
     */
    float[] row1Center = new float[2];
    float[] row2Center = new float[2];
    float[] row3Center = new float[2];
    /**
     * Two-slot angle data. In modes 1 to 6, slot 0 lies between about 207 and 275 and slot 1
     * between 5 and 15; topRowAngles gets slot 1 only in mode 7, as 0.21. The emoji and symbol
     * arrays give those key sets their own pairs.
     */
    float[] topRowAngles = new float[2];
    float[] row1Angles = new float[2];
    float[] row2Angles = new float[2];
    float[] row3Angles = new float[2];
    float[] row1EmojiAngles = new float[2];
    float[] row2EmojiAngles = new float[2];
    float[] row3EmojiAngles = new float[2];
    float[] pos12 = new float[2];
    float[] row2SymbolAngles = new float[2];
    float[] row3SymbolAngles = new float[3];


    /**
     * Written only in mode 7: each mirror center keeps its row's y and reflects x across the 399
     * width.
     */
    float[] row1MirrorCenter = new float[2];
    float[] row2MirrorCenter = new float[2];
    float[] row3MirrorCenter = new float[2];
    float[] topRowMirrorAngles = new float[2];

    /**
     * Written only by applyLayoutMode7. Before mode 7 first runs they hold Java's default zeros,
     * and afterwards they keep mode 7's values through every other mode.
     */
    float[] row1EndAngles = new float[4];
    float[] row3EndAngles = new float[4];
    float[] row2EndAngles = new float[4];
    float[] row1AngleSteps = new float[4];
    float[] row2AngleSteps = new float[4];
    float[] row3AngleSteps = new float[4];
    float[] row1MirrorStartAngles = new float[4];
    float[] row2MirrorStartAngles = new float[4];
    float[] row3MirrorStartAngles = new float[4];
    float[] row1MirrorAngleSteps = new float[4];
    float[] row2MirrorAngleSteps = new float[4];
    float[] row3MirrorAngleSteps = new float[4];

    /**
     * Mode 7 chooses this pair from contentHeight and then derives buttonPosE from it.
     */
    float[] offsetPos = new float[2];

    /**
     * Three counts per key set, written only in mode 7. The persian set has 6 in slots 1 and 2
     * where the other sets have 5.
     */
    int[] englishMirrorKeyCounts = new int[3];
    int[] persianMirrorKeyCounts = new int[3];
    int[] symbolMirrorKeyCounts = new int[3];
    int[] emojiMirrorKeyCounts = new int[3];

    /**
     * screenInfo supplies orientation, the dp screen sizes and toPixels to every size decision;
     * deviceChecker supplies isPurchased to applyStyleSettings.
     */
    ScreenMetrics screenInfo;
    SettingsHelper deviceChecker;

    Context context;
    /**
     * Ten {x, y} button positions in dp. Modes 1 to 7 write them and the plain modes leave them
     * alone; modes 5, 6 and 7 skip buttonPosB, and modes 5 and 6 also skip buttonPosA.
     */
    float[] buttonPosA = new float[2];
    float[] buttonPosB = new float[2];
    float[] buttonPosC = new float[2];
    float[] buttonPosD = new float[2];
    float[] buttonPosE = new float[2];
    float[] buttonPosF = new float[2];
    float[] buttonPosG = new float[2];
    float[] buttonPosH = new float[2];
    float[] buttonPosI = new float[2];
    float[] buttonPosJ = new float[2];
    float[] firstKeyPos = new float[2];
    float[] secondKeyPos = new float[2];

    /**
     * {low, high} dp bounds that computeHeightLevels fills and getHeightFromLevel interpolates
     * between.
     */
    float[] landHeightRange = new float[2];
    float[] portHeightRange = new float[2];

    /**
     * screenInfo has to exist before computePrimarySide runs. computeHeightLevels is called here
     * only so that the two height ranges are filled; its returned levels are dropped.
     */
    public KeyboardLayout(Context context) {
        this.context = context;
        this.screenInfo = new ScreenMetrics(context);
        this.deviceChecker = new SettingsHelper(context);
        this.primarySide = computePrimarySide();
        computeHeightLevels();
    }

    /**
     * Returns screenInfo.getScreenHeightDp() or screenInfo.getScreenWidthDp(), swapped on
     * screenInfo.isLandscape(). computeSecondarySide always returns the other one of the pair.
     */
    private float computePrimarySide() {
        return screenInfo.isLandscape() ? screenInfo.getScreenHeightDp() : screenInfo.getScreenWidthDp();
    }

    private float computeSecondarySide() {
        return screenInfo.isLandscape() ? screenInfo.getScreenWidthDp() : screenInfo.getScreenHeightDp();
    }

    /**
     * Writes nothing, so every field keeps whatever the previous mode left.
     */
    private void applyLayoutMode0() {
    }

    /**
     * Portrait curve layout with absolute coordinates on a 399-wide keyboard. Modes 2 and 4 put
     * row1Center to row3Center at 399 minus these x values (328 becomes 71).
     */
    private void applyLayoutMode1() {
        keyboardWidth = 399f;

        topRowRadius = 160f;
        row1Radius = 206f;
        row2Radius = 250f;
        row3Radius = 312f;

        row1Center[0] = 328f;
        row1Center[1] = 335f;

        row2Center[0] = 324f;
        row2Center[1] = 332f;

        row3Center[0] = 336f;
        row3Center[1] = 342f;

        // Only slot 0 of topRowAngles is written here; slot 1 keeps its earlier value, which is
        // 0.21 once mode 7 has run.
        topRowAngles[0] = 220f;

        row1Angles[0] = 216f;
        row1Angles[1] = 8.8f;

        row2Angles[0] = 217.1f;
        row2Angles[1] = 6.5f;

        row3Angles[0] = 220f;
        row3Angles[1] = 5.2f;


        // The emoji pages get their own pairs with larger slot-1 values than the letter rows, for
        // example 10.05 against 8.8 on row 1.
        row1EmojiAngles[0] = 216f;
        row1EmojiAngles[1] = 10.05f;

        row2EmojiAngles[0] = 217f;
        row2EmojiAngles[1] = 8.5f;

        row3EmojiAngles[0] = 219f;
        row3EmojiAngles[1] = 6.75f;

        row2SymbolAngles[0] = 216f;
        row2SymbolAngles[1] = 6.8f;

        row3SymbolAngles[0] = 222f;
        row3SymbolAngles[1] = 5.1f;

        // outerRadius and the row tops follow from the radii, for example 312 + 36 = 348
        // and 312 - 16.5 = 295.5, so they must stay after the radius assignments.
        panelTop = 350f;
        outerRadius = row3Radius + 36f;
        row1Top = row3Radius - 16.5f;
        row2Top = row2Radius - 16f;
        row3Top = row1Radius - 17f;

        pressScale[0] = 1.1f;
        pressScale[1] = 20f;

        keyPadding = 20;
        keyGap = 20;

        iconWidth = 30f;
        iconHeight = 30f;

        labelWidth = 27;
        labelHeight = 27;

        smallLabelWidth = 24f;
        smallLabelHeight = 24f;

        spacebarWidth = 40f;
        spacebarHeight = 40f;
        wideKeyWidth = 30f;
        wideKeyHeight = 30f;

        // Fixed coordinates measured from the left edge of the 399-wide keyboard.
        buttonPosD[0] = 126;
        buttonPosD[1] = 220;

        buttonPosC[0] = 95;
        buttonPosC[1] = 185;

        // 399 - 20 - 24 = 355, so keyPadding must already hold 20.
        buttonPosA[0] = keyboardWidth - keyPadding - 24;
        // getContentHeight returns the value updateLayout stored just before this call. A
        // contentHeight of 240 gives a y of 210, and any height of 259 or more pins y at 219.
        if (this.getContentHeight() < heightLimitA) {
            buttonPosA[1] = contentHeight - 30;
        } else {
            buttonPosA[1] = 219;
        }

        buttonPosE[0] = 230;
        buttonPosE[1] = 180;

        buttonPosF[0] = keyboardWidth - keyPadding - 20;
        buttonPosF[1] = 12;

        buttonPosG[0] = keyboardWidth - keyPadding - 20;
        buttonPosG[1] = 65;

        buttonPosH[0] = keyboardWidth - keyPadding - 20;
        buttonPosH[1] = 112;

        // 399 - 27 - 18 = 354, so labelWidth must be set first.
        buttonPosB[0] = keyboardWidth - labelWidth - 18;
        buttonPosB[1] = 157;

        buttonPosI[0] = keyboardWidth - keyPadding - 20;
        buttonPosI[1] = 157;

        // J takes the padding and gap values, 20 and 20.
        buttonPosJ[0] = keyPadding;
        buttonPosJ[1] = keyGap;

    }

    /**
     * Counterpart of mode 1 with the arc centers near the left edge and start angles near 270
     * instead of near 216. computeLayoutMode picks it for SIDE_RIGHT when the screen is under 355
     * dp wide.
     */
    private void applyLayoutMode2() {
        keyboardWidth = 399f;

        topRowRadius = 160f;
        row1Radius = 206f;
        row2Radius = 250f;
        row3Radius = 312f;

        row1Center[0] = 71f;
        row1Center[1] = 335f;

        row2Center[0] = 75f;
        row2Center[1] = 332f;

        row3Center[0] = 63f;
        row3Center[1] = 342f;

        topRowAngles[0] = 275f;

        row1Angles[0] = 268.5f;
        row1Angles[1] = 8.8f;

        row2Angles[0] = 267.5f;
        row2Angles[1] = 6.3f;

        row3Angles[0] = 270f;
        row3Angles[1] = 5.0f;


        row1EmojiAngles[0] = 267f;
        row1EmojiAngles[1] = 9.5f;

        row2EmojiAngles[0] = 267f;
        row2EmojiAngles[1] = 8f;

        row3EmojiAngles[0] = 270;
        row3EmojiAngles[1] = 6.5f;

        row2SymbolAngles[0] = 267.5f;
        row2SymbolAngles[1] = 7f;

        row3SymbolAngles[0] = 270f;
        row3SymbolAngles[1] = 5.3f;

        // Only panelTop differs from mode 1, at 49 instead of 350. The derived values are the
        // same: outerRadius 348, row1Top 295.5, row2Top 234 and row3Top 189.
        panelTop = 49f;
        outerRadius = row3Radius + 36f;
        row1Top = row3Radius - 16.5f;
        row2Top = row2Radius - 16f;
        row3Top = row1Radius - 17f;

        pressScale[0] = 1.1f;
        pressScale[1] = 20f;

        keyPadding = 20;
        keyGap = 20;

        iconWidth = 30f;
        iconHeight = 30f;

        labelWidth = 27;
        labelHeight = 27;

        smallLabelWidth = 24f;
        smallLabelHeight = 24f;

        spacebarWidth = 40f;
        spacebarHeight = 40f;
        wideKeyWidth = 30f;
        wideKeyHeight = 30f;

        buttonPosD[0] = 248;
        buttonPosD[1] = 220;

        buttonPosC[0] = 278;
        buttonPosC[1] = 174;

        // Buttons move to a left-hand column at x 18 or 20, the counterpart of mode 1's x values
        // of 354 to 359.
        buttonPosA[0] = 18;
        // Uses the same height rule as mode 1: 240 gives 210, and 259 or more gives 219.
        if (this.getContentHeight() < heightLimitA) {
            buttonPosA[1] = contentHeight - 30;
        } else {
            buttonPosA[1] = 219;
        }

        buttonPosE[0] = 145;
        buttonPosE[1] = 180;

        buttonPosF[0] = 20;
        buttonPosF[1] = 12;

        buttonPosG[0] = 20;
        buttonPosG[1] = 65;

        buttonPosH[0] = 20;
        buttonPosH[1] = 112;

        buttonPosI[0] = 20;
        buttonPosI[1] = 157;

        buttonPosB[0] = 18;
        buttonPosB[1] = 157;

        // Measured from screenInfo.getScreenWidthDp() rather than keyboardWidth. keyPadding * 2.5
        // = 50 is taken off, so keyPadding must already be set.
        buttonPosJ[0] = screenInfo.getScreenWidthDp() - keyPadding * 2.5f;
        buttonPosJ[1] = keyGap;

    }


    /**
     * Same centers and radii as mode 1 but with different angle pairs, for example row3Angles
     * {214, 6.0} against {220, 5.2}. computeLayoutMode picks it over mode 1 for SIDE_LEFT when the
     * screen is 355 dp wide or more.
     */
    private void applyLayoutMode3() {
        keyboardWidth = 399f;

        topRowRadius = 160f;
        row1Radius = 206f;
        row2Radius = 250f;
        row3Radius = 312f;


        row1Center[0] = 328f;
        row1Center[1] = 335f;

        row2Center[0] = 324f;
        row2Center[1] = 332f;

        row3Center[0] = 336f;
        row3Center[1] = 342f;


        topRowAngles[0] = 220f;
        row1Angles[0] = 216f;
        row1Angles[1] = 8.8f;

        row2Angles[0] = 217.1f;
        row2Angles[1] = 6.5f;

        row3Angles[0] = 214f;
        row3Angles[1] = 6.0f;


        row1EmojiAngles[0] = 207.5f;
        row1EmojiAngles[1] = 11.5f;

        row2EmojiAngles[0] = 208f;
        row2EmojiAngles[1] = 9.8f;

        row3EmojiAngles[0] = 210f;
        row3EmojiAngles[1] = 7.9f;

        row2SymbolAngles[0] = 212f;
        row2SymbolAngles[1] = 7.5f;

        row3SymbolAngles[0] = 214f;
        row3SymbolAngles[1] = 6.0f;

        panelTop = 350f;
        outerRadius = row3Radius + 36f;
        row1Top = row3Radius - 16.5f;
        row2Top = row2Radius - 16f;
        row3Top = row1Radius - 17f;

        pressScale[0] = 1.1f;
        pressScale[1] = 20f;

        keyPadding = 20;
        keyGap = 20;

        iconWidth = 30f;
        iconHeight = 30f;

        labelWidth = 27;
        labelHeight = 27;

        smallLabelWidth = 24f;
        smallLabelHeight = 24f;

        spacebarWidth = 40f;
        spacebarHeight = 40f;
        wideKeyWidth = 30f;
        wideKeyHeight = 30f;

        buttonPosD[0] = 126;
        buttonPosD[1] = 220;

        buttonPosC[0] = 94;
        buttonPosC[1] = 186;

        // 399 - 24 - 20 = 355, the same x as in mode 1, reached through smallLabelWidth instead of
        // keyPadding.
        buttonPosA[0] = keyboardWidth - smallLabelWidth - 20;
        if (this.getContentHeight() < heightLimitA) {
            buttonPosA[1] = contentHeight - 30;
        } else {
            buttonPosA[1] = 219;
        }

        buttonPosE[0] = 230;
        buttonPosE[1] = 180;

        buttonPosF[0] = keyboardWidth - keyPadding - 20;
        // F sits at y 15 here, against 12 in modes 1 and 2.
        buttonPosF[1] = 15;

        buttonPosG[0] = keyboardWidth - keyPadding - 20;
        buttonPosG[1] = 65;

        buttonPosH[0] = keyboardWidth - keyPadding - 20;
        buttonPosH[1] = 112;

        buttonPosI[0] = keyboardWidth - keyPadding - 20;
        buttonPosI[1] = 157;

        buttonPosB[0] = keyboardWidth - labelWidth - 18;
        buttonPosB[1] = 157;

        buttonPosJ[0] = keyPadding;
        buttonPosJ[1] = keyGap;

    }

    /**
     * Counterpart of mode 3 with left-edge centers; computeLayoutMode picks it for SIDE_RIGHT when
     * the screen is 355 dp wide or more.
     */
    private void applyLayoutMode4() {
        keyboardWidth = 399f;

        topRowRadius = 160f;
        row1Radius = 206f;
        row2Radius = 250f;
        row3Radius = 312f;


        row1Center[0] = 71f;
        row1Center[1] = 335f;

        row2Center[0] = 75f;
        row2Center[1] = 332f;

        row3Center[0] = 63f;
        row3Center[1] = 342f;


        topRowAngles[0] = 275f;
        row1Angles[0] = 268f;
        row1Angles[1] = 8.8f;

        row2Angles[0] = 267.5f;
        row2Angles[1] = 6.5f;

        row3Angles[0] = 270f;
        row3Angles[1] = 6.0f;


        row1EmojiAngles[0] = 267f;
        row1EmojiAngles[1] = 11.5f;

        row2EmojiAngles[0] = 267f;
        row2EmojiAngles[1] = 9.8f;

        row3EmojiAngles[0] = 270f;
        row3EmojiAngles[1] = 7.9f;

        row2SymbolAngles[0] = 267.5f;
        row2SymbolAngles[1] = 7.5f;

        row3SymbolAngles[0] = 270f;
        row3SymbolAngles[1] = 6.0f;


        panelTop = 49f;
        outerRadius = row3Radius + 36f;
        row1Top = row3Radius - 16.5f;
        row2Top = row2Radius - 16f;
        row3Top = row1Radius - 17f;

        pressScale[0] = 1.1f;
        pressScale[1] = 20f;

        keyPadding = 20;
        keyGap = 20;

        iconWidth = 30f;
        iconHeight = 30f;

        labelWidth = 27;
        labelHeight = 27;

        smallLabelWidth = 24f;
        smallLabelHeight = 24f;

        spacebarWidth = 40f;
        spacebarHeight = 40f;
        wideKeyWidth = 30f;
        wideKeyHeight = 30f;

        buttonPosD[0] = 248;
        buttonPosD[1] = 220;

        buttonPosC[0] = 281;
        buttonPosC[1] = 180;

        buttonPosA[0] = 18;
        if (this.getContentHeight() < heightLimitA) {
            buttonPosA[1] = contentHeight - 30;
        } else {
            buttonPosA[1] = 219;
        }

        buttonPosE[0] = 145;
        buttonPosE[1] = 190;

        buttonPosF[0] = 20;
        buttonPosF[1] = 12;

        buttonPosG[0] = 20;
        buttonPosG[1] = 65;

        buttonPosH[0] = 20;
        buttonPosH[1] = 112;

        buttonPosI[0] = 20;
        buttonPosI[1] = 157;

        buttonPosB[0] = 18;
        buttonPosB[1] = 157;

        // As in mode 2, x is measured from the screen width: a 400 dp screen gives 400 - 50 = 350.
        buttonPosJ[0] = screenInfo.getScreenWidthDp() - keyPadding * 2.5f;
        buttonPosJ[1] = keyGap;

    }

    /**
     * Numpad curve layout. topRowRadius, topRowAngles, buttonPosA and buttonPosB are not assigned, so they
     * hold the values from the last mode that set them.
     */
    private void applyLayoutMode5() {
        keyboardWidth = 399f;

        row1Radius = 206f;
        row2Radius = 250f;
        row3Radius = 312f;


        row1Center[0] = 328f;
        row1Center[1] = 335f;

        row2Center[0] = 324f;
        row2Center[1] = 332f;

        row3Center[0] = 336f;
        row3Center[1] = 342f;


        // The numpad rows use slot-1 values of 14 to 15, about twice those of the alphabet rows.
        row1Angles[0] = 220f;
        row1Angles[1] = 15f;

        row2Angles[0] = 222f;
        row2Angles[1] = 15f;

        row3Angles[0] = 222.5f;
        row3Angles[1] = 14.2f;


        panelTop = 350f;
        outerRadius = row3Radius + 36f;
        row1Top = row3Radius - 16.5f;
        row2Top = row2Radius - 16f;
        row3Top = row1Radius - 17f;

        pressScale[0] = 1.1f;
        pressScale[1] = 20f;

        keyPadding = 20;
        keyGap = 20;

        iconWidth = 30f;
        iconHeight = 30f;

        labelWidth = 27;
        labelHeight = 27;

        smallLabelWidth = 24f;
        smallLabelHeight = 24f;

        spacebarWidth = 40f;
        spacebarHeight = 40f;
        wideKeyWidth = 30f;
        wideKeyHeight = 30f;

        buttonPosD[0] = 126;
        buttonPosD[1] = 220;

        buttonPosC[0] = 90;
        buttonPosC[1] = 190;

        buttonPosE[0] = 230;
        buttonPosE[1] = 180;

        buttonPosF[0] = keyboardWidth - keyPadding - 20;
        buttonPosF[1] = 12;

        buttonPosG[0] = keyboardWidth - keyPadding - 20;
        buttonPosG[1] = 65;

        buttonPosH[0] = keyboardWidth - keyPadding - 20;
        buttonPosH[1] = 112;

        // 399 - 40 - 12 = 347. y sits 60 above contentHeight, so a contentHeight of 286 gives 226.
        buttonPosI[0] = keyboardWidth - keyPadding * 2.0f - 12;
        buttonPosI[1] = contentHeight - 60;

        buttonPosJ[0] = keyPadding;
        buttonPosJ[1] = keyGap;

    }

    /**
     * Counterpart of mode 5 with centers near the left edge; computeLayoutMode picks it in
     * portrait for layout type 3 with SIDE_RIGHT.
     */
    private void applyLayoutMode6() {

        keyboardWidth = 399f;

        row1Radius = 206f;
        row2Radius = 250f;
        row3Radius = 312f;

        row1Center[0] = 71f;
        row1Center[1] = 335f;

        row2Center[0] = 75f;
        row2Center[1] = 332f;

        row3Center[0] = 63f;
        row3Center[1] = 342f;


        row1Angles[0] = 270.5f;
        row1Angles[1] = 15f;

        row2Angles[0] = 270f;
        row2Angles[1] = 15f;

        row3Angles[0] = 272f;
        row3Angles[1] = 14f;


        panelTop = 49f;
        outerRadius = row3Radius + 36f;
        row1Top = row3Radius - 16.5f;
        row2Top = row2Radius - 16f;
        row3Top = row1Radius - 17f;

        pressScale[0] = 1.1f;
        pressScale[1] = 20f;

        keyPadding = 20;
        keyGap = 20;

        iconWidth = 30f;
        iconHeight = 30f;

        labelWidth = 27;
        labelHeight = 27;

        smallLabelWidth = 24f;
        smallLabelHeight = 24f;

        spacebarWidth = 40f;
        spacebarHeight = 40f;
        wideKeyWidth = 30f;
        wideKeyHeight = 30f;

        buttonPosD[0] = 248;
        buttonPosD[1] = 220;

        buttonPosC[0] = 284;
        buttonPosC[1] = 180;

        buttonPosE[0] = 145;
        buttonPosE[1] = 190;

        buttonPosF[0] = 20;
        buttonPosF[1] = 12;

        buttonPosG[0] = 20;
        buttonPosG[1] = 65;

        buttonPosH[0] = 20;
        buttonPosH[1] = 112;

        // x is 12 and y is contentHeight - 60, the left-side counterpart of mode 5's x of 347.
        buttonPosI[0] = 12;
        buttonPosI[1] = contentHeight - 60;

        buttonPosJ[0] = screenInfo.getScreenWidthDp() - keyPadding * 2.5f;
        buttonPosJ[1] = keyGap;

    }

    /**
     * Landscape curve layout. panelTop, outerRadius and the row tops are not assigned and keep
     * earlier values. All four slots of each arc angle array are filled.
     */
    private void applyLayoutMode7() {
        keyboardWidth = 399f;

        // Per-row key counts for the mirrored arcs, exposed through four getters.
        englishMirrorKeyCounts[0] = 4;
        englishMirrorKeyCounts[1] = 5;
        englishMirrorKeyCounts[2] = 5;

        persianMirrorKeyCounts[0] = 4;
        persianMirrorKeyCounts[1] = 6;
        persianMirrorKeyCounts[2] = 6;

        symbolMirrorKeyCounts[0] = 4;
        symbolMirrorKeyCounts[1] = 5;
        symbolMirrorKeyCounts[2] = 5;

        emojiMirrorKeyCounts[0] = 4;
        emojiMirrorKeyCounts[1] = 5;
        emojiMirrorKeyCounts[2] = 5;


        row1Center[0] = 328f;
        row1Center[1] = 335f;

        row2Center[0] = 324f;
        row2Center[1] = 332f;

        row3Center[0] = 336f;
        row3Center[1] = 342f;

        // Must follow the row1Center to row3Center assignments: 399 - 328 = 71, 399 - 324 = 75 and 399 - 336 =
        // 63, the same x values that modes 2 and 4 use.
        row1MirrorCenter[0] = keyboardWidth - row1Center[0];
        row1MirrorCenter[1] = row1Center[1];

        row2MirrorCenter[0] = keyboardWidth - row2Center[0];
        row2MirrorCenter[1] = row2Center[1];

        row3MirrorCenter[0] = keyboardWidth - row3Center[0];
        row3MirrorCenter[1] = row3Center[1];

        row1Radius = 206f;
        row2Radius = 250f;
        row3Radius = 312f;

        row2EndAngles[0] = 270f;
        row3EndAngles[0] = 273f;
        row1EndAngles[0] = 273.5f;
        row3AngleSteps[0] = 9.1f;
        row2AngleSteps[0] = 9.5f;
        row1AngleSteps[0] = 12.6f;
        row3MirrorStartAngles[0] = 268.5f;
        row2MirrorStartAngles[0] = 266f;
        row1MirrorStartAngles[0] = 266.5f;

        row3MirrorAngleSteps[0] = 8.5f;
        row2MirrorAngleSteps[0] = 9.0f;
        row1MirrorAngleSteps[0] = 11.9f;


        row2EndAngles[1] = 270f;
        row3EndAngles[1] = 272f;
        row1EndAngles[1] = 272f;

        row3AngleSteps[1] = 7.1f;
        row2AngleSteps[1] = 9.2f;
        row1AngleSteps[1] = 12f;

        row3MirrorStartAngles[1] = 269f;
        row2MirrorStartAngles[1] = 256.5f;
        row1MirrorStartAngles[1] = 267f;

        row3MirrorAngleSteps[1] = 7.1f;
        row2MirrorAngleSteps[1] = 9.1f;
        row1MirrorAngleSteps[1] = 12.0f;


        row2EndAngles[2] = 270f;
        row3EndAngles[2] = 273f;
        row1EndAngles[2] = 273f;

        row3AngleSteps[2] = 8.7f;
        row2AngleSteps[2] = 9.3f;
        row1AngleSteps[2] = 11f;

        row3MirrorStartAngles[2] = 269f;
        row2MirrorStartAngles[2] = 267f;
        row1MirrorStartAngles[2] = 267.5f;

        row3MirrorAngleSteps[2] = 8.2f;
        row2MirrorAngleSteps[2] = 8.8f;
        row1MirrorAngleSteps[2] = 10.0f;


        row2EndAngles[3] = 268f;
        row3EndAngles[3] = 270f;
        row1EndAngles[3] = 269f;

        row3AngleSteps[3] = 8.8f;
        row2AngleSteps[3] = 9.2f;
        row1AngleSteps[3] = 12.0f;

        row3MirrorStartAngles[3] = 267.5f;
        row2MirrorStartAngles[3] = 264f;
        row1MirrorStartAngles[3] = 264f;

        row3MirrorAngleSteps[3] = 8.8f;
        row2MirrorAngleSteps[3] = 9.2f;
        row1MirrorAngleSteps[3] = 12.5f;


        // The top row radius is 165 here, against 160 in modes 1 to 4.
        topRowRadius = 165f;

        topRowAngles[0] = 252.5f;
        topRowMirrorAngles[0] = 255.5f;

        topRowAngles[1] = 0.21f;
        topRowMirrorAngles[1] = 0.21f;

        pressScale[0] = 1.1f;
        pressScale[1] = 20f;

        keyPadding = 20;
        keyGap = 20;

        iconWidth = 30f;
        iconHeight = 30f;

        labelWidth = 27;
        labelHeight = 27;

        smallLabelWidth = 24f;
        smallLabelHeight = 24f;

        // Landscape shrinks the spacebar and wide keys to 24, from 40 and 30.
        spacebarWidth = 24f;
        spacebarHeight = 24f;
        wideKeyWidth = 24f;
        wideKeyHeight = 24f;

        // 399 - 20 - 10 = 369 for F, G, H and I.
        buttonPosF[0] = keyboardWidth - keyPadding - 10;
        buttonPosF[1] = 15;

        buttonPosG[0] = keyboardWidth - keyPadding - 10;
        buttonPosG[1] = 65;

        buttonPosH[0] = keyboardWidth - keyPadding - 10;
        buttonPosH[1] = 112;

        // J, C and D form a left column at x 10 with the same y values (15, 65, 112) as F, G and
        // H.
        buttonPosJ[0] = 10;
        buttonPosJ[1] = 15;

        buttonPosC[0] = 10;
        buttonPosC[1] = 65;

        buttonPosD[0] = 10;
        buttonPosD[1] = 112;

        buttonPosI[0] = keyboardWidth - keyPadding - 10;
        // Below 250, the button sits keyGap + 10 = 30 above contentHeight, so 240 gives 210. From
        // 250 up it stays at 220, so the two branches meet at 250.
        if (this.getContentHeight() < heightLimitB) {
            buttonPosI[1] = contentHeight - keyGap - 10;
        } else {
            buttonPosI[1] = 250 - keyGap - 10;
        }

        // A contentHeight under 223.5 selects the smaller offsets 90 and 159.
        if (this.getContentHeight() < 223.5) {
            offsetPos[0] = 90;
            offsetPos[1] = 159;
        } else {
            offsetPos[0] = 120;
            offsetPos[1] = 175;
        }

        // 399 - 30 - 90 = 279 or 399 - 30 - 120 = 249, so iconWidth and offsetPos must be set
        // first.
        buttonPosE[0] = keyboardWidth - iconWidth - offsetPos[0];
        buttonPosE[1] = offsetPos[1];

        buttonPosA[0] = 10;

        // Same split as buttonPosI but with smallLabelHeight + 10 = 34: 240 gives 206, and any
        // height from 250 up gives 216.
        if (this.getContentHeight() < heightLimitB) {
            buttonPosA[1] = contentHeight - smallLabelHeight - 10;
        } else {
            buttonPosA[1] = 250 - smallLabelHeight - 10;
        }
    }

    /**
     * Writes nothing; every field keeps the previous mode's value.
     */
    private void applyLayoutMode8() {
    }

    /**
     * Writes nothing, just like mode 8.
     */
    private void applyLayoutMode9() {
    }

    /**
     * Plain portrait keyboard. It sets only sizes and row tops, so curve fields such as the radii,
     * centers and keyboardWidth keep the last curve mode's values.
     */
    private void applyLayoutMode10() {
        labelWidth = 27;
        labelHeight = 27;
        iconWidth = 30;
        iconHeight = 30;
        keyPadding = 20;
        keyGap = 20;
        smallLabelWidth = 24f;
        smallLabelHeight = 24f;
        pressScale[0] = 1.1f;
        pressScale[1] = 0.7f;

        // Splits contentHeight into five bands. At 286 dp, rowSpacing is 57.2, and panelTop,
        // row1Top, row2Top and row3Top become 57.2, 114.4, 171.6 and 228.8. contentHeight must
        // already be set, which updateLayout ensures.
        rowSpacing = contentHeight / 5f;
        panelTop = rowSpacing;
        row1Top = rowSpacing * 2f;
        row2Top = rowSpacing * 3f;
        row3Top = rowSpacing * 4f;
    }

    /**
     * Plain numpad: it uses four bands and does not write panelTop, so panelTop keeps its previous
     * value.
     */
    private void applyLayoutMode11() {
        labelWidth = 27;
        labelHeight = 27;
        iconWidth = 30;
        iconHeight = 30;
        keyPadding = 20;
        keyGap = 20;
        smallLabelWidth = 24f;
        smallLabelHeight = 24f;
        pressScale[0] = 1.1f;
        pressScale[1] = 0.8f;
        // At 286 dp, rowSpacing is 71.5 and the row tops are 71.5, 143 and 214.5.
        rowSpacing = contentHeight / 4f;
        row1Top = rowSpacing;
        row2Top = rowSpacing * 2f;
        row3Top = rowSpacing * 3f;
    }

    /**
     * Writes exactly what mode 10 writes; computeLayoutMode reaches it in landscape instead of
     * portrait.
     */
    private void applyLayoutMode12() {
        labelWidth = 27;
        labelHeight = 27;
        iconWidth = 30;
        iconHeight = 30;
        keyPadding = 20;
        keyGap = 20;
        smallLabelWidth = 24f;
        smallLabelHeight = 24f;
        pressScale[0] = 1.1f;
        pressScale[1] = 0.7f;
        rowSpacing = contentHeight / 5f;
        panelTop = rowSpacing;
        row1Top = rowSpacing * 2f;
        row2Top = rowSpacing * 3f;
        row3Top = rowSpacing * 4f;
    }

    /**
     * Writes exactly what mode 11 writes, and is the landscape plain numpad.
     */
    private void applyLayoutMode13() {
        labelWidth = 27;
        labelHeight = 27;
        iconWidth = 30;
        iconHeight = 30;
        keyPadding = 20;
        keyGap = 20;
        smallLabelWidth = 24f;
        smallLabelHeight = 24f;
        pressScale[0] = 1.1f;
        pressScale[1] = 0.8f;
        rowSpacing = contentHeight / 4f;
        row1Top = rowSpacing;
        row2Top = rowSpacing * 2f;
        row3Top = rowSpacing * 3f;
    }

    public float getOuterRadius() {
        return outerRadius;
    }

    public float getRow3Top() {
        return row3Top;
    }

    public float getRow2Top() {
        return row2Top;
    }

    public float getRow1Top() {
        return row1Top;
    }

    public float getKeyPadding() {
        return keyPadding;
    }

    public float getKeyGap() {
        return keyGap;
    }

    public float getIconWidth() {
        return iconWidth;
    }

    public float getIconHeight() {
        return iconHeight;
    }

    public float getLabelWidth() {
        return labelWidth;
    }

    public float getLabelHeight() {
        return labelHeight;
    }

    public float getSmallLabelWidth() {
        return smallLabelWidth;
    }

    public float getSmallLabelHeight() {
        return smallLabelHeight;
    }


    /**
     * Returns the field array itself, like every array getter here. A held reference therefore
     * sees later updateLayout writes, and writes by the caller change this layout.
     */
    public float[] getButtonPosA() {
        return buttonPosA;
    }

    public float[] getButtonPosC() {
        return buttonPosC;
    }


    public float[] getButtonPosD() {
        return buttonPosD;
    }

    public float[] getButtonPosE() {
        return buttonPosE;
    }


    public float[] getButtonPosF() {
        return buttonPosF;
    }

    public float[] getButtonPosG() {
        return buttonPosG;
    }

    public float[] getButtonPosH() {
        return buttonPosH;
    }

    public float[] getButtonPosI() {
        return buttonPosI;
    }

    public float[] getButtonPosJ() {
        return buttonPosJ;
    }

    public int getLayoutMode() {
        return layoutMode;
    }

    public float getPaddingLeft() {
        return paddingLeft;
    }

    public float getPaddingTop() {
        return paddingTop;
    }

    public float getPaddingRight() {
        return paddingRight;
    }

    public int getLayoutVariant() {
        return layoutVariant;
    }

    /**
     * Maps the layout mode and the keyboard's state to an XML keyboard resource. Mode 0 gives -1.
     * Modes 8 and 9 give 0, as does any variant, mode, emoji category or symbol page not listed.
     * Modes 1 to 4 share the same portrait curve resources, and modes 10 and 12 differ only in the
     * alphabet_pr resource.
     */
    public int getLayoutResourceId(KeyboardKeyData keyboard) {
        int resId = 0;
        if (getLayoutMode() == LAYOUT_MODE_0) {
            resId = -1;
        } else if (getLayoutMode() == LAYOUT_MODE_1) {
            // Variant 0 picks alphabet resources, 1 emoji and 2 symbols. Keyboard mode 0 picks the
            // _en_ resources and 1 the _pr_ ones.
            if (keyboard.getVariant() == 0) {
                if (keyboard.getMode() == 0) {
                    // A shift state of 0 selects the lc resource, and any other state selects uc.
                    resId = (keyboard.getShiftState() == 0) ? R.xml.alphabet_en_lc_curve_port : R.xml.alphabet_en_uc_curve_port;
                } else if (keyboard.getMode() == 1) {
                    resId = R.xml.alphabet_pr_curve_port;
                }
            } else if (keyboard.getVariant() == 1) {
                // Emoji category values 1 to 5 each select one emoji page. The tests are exclusive,
                // so their order does not matter.
                if (keyboard.getEmojiCategory() == 1) {
                    resId = R.xml.emoji_face_curve_port;
                } else if (keyboard.getEmojiCategory() == 3) {
                    resId = R.xml.emoji_bell_curve_port;
                } else if (keyboard.getEmojiCategory() == 4) {
                    resId = R.xml.emoji_car_curve_port;
                } else if (keyboard.getEmojiCategory() == 2) {
                    resId = R.xml.emoji_flower_curve_port;
                } else if (keyboard.getEmojiCategory() == 5) {
                    resId = R.xml.emoji_sharp_curve_port;
                }
            } else if (keyboard.getVariant() == 2) {
                // Symbol page 0 also depends on the keyboard mode, while page 1 has one shared
                // resource.
                if (keyboard.getSymbolPage() == 0) {
                    if (keyboard.getMode() == 0) {
                        resId = R.xml.symbol_page1_en_curve_port;
                    } else if (keyboard.getMode() == 1) {
                        resId = R.xml.symbol_page1_pr_curve_port;
                    }
                } else if (keyboard.getSymbolPage() == 1) {
                    resId = R.xml.symbol_page2_curve_port;
                }
            }
        } else if (getLayoutMode() == LAYOUT_MODE_2) {
            if (keyboard.getVariant() == 0) {
                if (keyboard.getMode() == 0) {
                    resId = (keyboard.getShiftState() == 0) ? R.xml.alphabet_en_lc_curve_port : R.xml.alphabet_en_uc_curve_port;
                } else if (keyboard.getMode() == 1) {
                    resId = R.xml.alphabet_pr_curve_port;
                }
            } else if (keyboard.getVariant() == 1) {
                if (keyboard.getEmojiCategory() == 1) {
                    resId = R.xml.emoji_face_curve_port;
                } else if (keyboard.getEmojiCategory() == 3) {
                    resId = R.xml.emoji_bell_curve_port;
                } else if (keyboard.getEmojiCategory() == 4) {
                    resId = R.xml.emoji_car_curve_port;
                } else if (keyboard.getEmojiCategory() == 2) {
                    resId = R.xml.emoji_flower_curve_port;
                } else if (keyboard.getEmojiCategory() == 5) {
                    resId = R.xml.emoji_sharp_curve_port;
                }
            } else if (keyboard.getVariant() == 2) {
                if (keyboard.getSymbolPage() == 0) {
                    if (keyboard.getMode() == 0) {
                        resId = R.xml.symbol_page1_en_curve_port;
                    } else if (keyboard.getMode() == 1) {
                        resId = R.xml.symbol_page1_pr_curve_port;
                    }
                } else if (keyboard.getSymbolPage() == 1) {
                    resId = R.xml.symbol_page2_curve_port;
                }
            }
        } else if (getLayoutMode() == LAYOUT_MODE_3) {
            if (keyboard.getVariant() == 0) {
                if (keyboard.getMode() == 0) {
                    resId = (keyboard.getShiftState() == 0) ? R.xml.alphabet_en_lc_curve_port : R.xml.alphabet_en_uc_curve_port;
                } else if (keyboard.getMode() == 1) {
                    resId = R.xml.alphabet_pr_curve_port;
                }
            } else if (keyboard.getVariant() == 1) {
                if (keyboard.getEmojiCategory() == 1) {
                    resId = R.xml.emoji_face_curve_port;
                } else if (keyboard.getEmojiCategory() == 3) {
                    resId = R.xml.emoji_bell_curve_port;
                } else if (keyboard.getEmojiCategory() == 4) {
                    resId = R.xml.emoji_car_curve_port;
                } else if (keyboard.getEmojiCategory() == 2) {
                    resId = R.xml.emoji_flower_curve_port;
                } else if (keyboard.getEmojiCategory() == 5) {
                    resId = R.xml.emoji_sharp_curve_port;
                }
            } else if (keyboard.getVariant() == 2) {
                if (keyboard.getSymbolPage() == 0) {
                    if (keyboard.getMode() == 0) {
                        resId = R.xml.symbol_page1_en_curve_port;
                    } else if (keyboard.getMode() == 1) {
                        resId = R.xml.symbol_page1_pr_curve_port;
                    }
                } else if (keyboard.getSymbolPage() == 1) {
                    resId = R.xml.symbol_page2_curve_port;
                }
            }
        } else if (getLayoutMode() == LAYOUT_MODE_4) {
            if (keyboard.getVariant() == 0) {
                if (keyboard.getMode() == 0) {
                    resId = (keyboard.getShiftState() == 0) ? R.xml.alphabet_en_lc_curve_port : R.xml.alphabet_en_uc_curve_port;
                } else if (keyboard.getMode() == 1) {
                    resId = R.xml.alphabet_pr_curve_port;
                }
            } else if (keyboard.getVariant() == 1) {
                if (keyboard.getEmojiCategory() == 1) {
                    resId = R.xml.emoji_face_curve_port;
                } else if (keyboard.getEmojiCategory() == 3) {
                    resId = R.xml.emoji_bell_curve_port;
                } else if (keyboard.getEmojiCategory() == 4) {
                    resId = R.xml.emoji_car_curve_port;
                } else if (keyboard.getEmojiCategory() == 2) {
                    resId = R.xml.emoji_flower_curve_port;
                } else if (keyboard.getEmojiCategory() == 5) {
                    resId = R.xml.emoji_sharp_curve_port;
                }
            } else if (keyboard.getVariant() == 2) {
                if (keyboard.getSymbolPage() == 0) {
                    if (keyboard.getMode() == 0) {
                        resId = R.xml.symbol_page1_en_curve_port;
                    } else if (keyboard.getMode() == 1) {
                        resId = R.xml.symbol_page1_pr_curve_port;
                    }
                } else if (keyboard.getSymbolPage() == 1) {
                    resId = R.xml.symbol_page2_curve_port;
                }
            }
        } else if (getLayoutMode() == LAYOUT_MODE_5) {
            // The numpad modes ignore the keyboard state completely.
            resId = R.xml.numpad_curve_port_right;
        } else if (getLayoutMode() == LAYOUT_MODE_6) {
            resId = R.xml.numpad_curve_port_left;
        } else if (getLayoutMode() == LAYOUT_MODE_7) {
            // Mode 7 follows the portrait tree with _land resources; for example, variant 0, mode
            // 0 and shift state 2 give alphabet_en_uc_curve_land.
            if (keyboard.getVariant() == 0) {
                if (keyboard.getMode() == 0) {
                    resId = (keyboard.getShiftState() == 0) ? R.xml.alphabet_en_lc_curve_land : R.xml.alphabet_en_uc_curve_land;
                } else if (keyboard.getMode() == 1) {
                    resId = R.xml.alphabet_pr_curve_land;
                }
            } else if (keyboard.getVariant() == 1) {
                if (keyboard.getEmojiCategory() == 1) {
                    resId = R.xml.emoji_face_curve_land;
                } else if (keyboard.getEmojiCategory() == 3) {
                    resId = R.xml.emoji_bell_curve_land;
                } else if (keyboard.getEmojiCategory() == 4) {
                    resId = R.xml.emoji_car_curve_land;
                } else if (keyboard.getEmojiCategory() == 2) {
                    resId = R.xml.emoji_flower_curve_land;
                } else if (keyboard.getEmojiCategory() == 5) {
                    resId = R.xml.emoji_sharp_curve_land;
                }
            } else if (keyboard.getVariant() == 2) {
                if (keyboard.getSymbolPage() == 0) {
                    if (keyboard.getMode() == 0) {
                        resId = R.xml.symbol_page1_en_curve_land;
                    } else if (keyboard.getMode() == 1) {
                        resId = R.xml.symbol_page1_pr_curve_land;
                    }
                } else if (keyboard.getSymbolPage() == 1) {
                    resId = R.xml.symbol_page2_curve_land;
                }
            }
        } else if (getLayoutMode() == LAYOUT_MODE_8
                || getLayoutMode() == LAYOUT_MODE_9) {
            // no keyboard resource for these modes
        } else if (getLayoutMode() == LAYOUT_MODE_10) {
            // Mode 10 uses the _normal resources, with alphabet_pr_normal_port for keyboard mode
            // 1.
            if (keyboard.getVariant() == 0) {
                if (keyboard.getMode() == 0) {
                    resId = (keyboard.getShiftState() == 0) ? R.xml.alphabet_en_lc_normal : R.xml.alphabet_en_uc_normal;
                } else if (keyboard.getMode() == 1) {
                    resId = R.xml.alphabet_pr_normal_port;
                }
            } else if (keyboard.getVariant() == 1) {
                if (keyboard.getEmojiCategory() == 1) {
                    resId = R.xml.emoji_face_normal;
                } else if (keyboard.getEmojiCategory() == 3) {
                    resId = R.xml.emoji_bell_normal;
                } else if (keyboard.getEmojiCategory() == 4) {
                    resId = R.xml.emoji_car_normal;
                } else if (keyboard.getEmojiCategory() == 2) {
                    resId = R.xml.emoji_flower_normal;
                } else if (keyboard.getEmojiCategory() == 5) {
                    resId = R.xml.emoji_sharp_normal;
                }
            } else if (keyboard.getVariant() == 2) {
                if (keyboard.getSymbolPage() == 0) {
                    if (keyboard.getMode() == 0) {
                        resId = R.xml.symbol_page1_en_normal;
                    } else if (keyboard.getMode() == 1) {
                        resId = R.xml.symbol_page1_pr_normal;
                    }
                } else if (keyboard.getSymbolPage() == 1) {
                    resId = R.xml.symbol_page2_normal;
                }
            }
        } else if (getLayoutMode() == LAYOUT_MODE_11) {
            // Modes 11 and 13 return the same numpad_normal resource.
            resId = R.xml.numpad_normal;
        } else if (getLayoutMode() == LAYOUT_MODE_12) {
            if (keyboard.getVariant() == 0) {
                if (keyboard.getMode() == 0) {
                    resId = (keyboard.getShiftState() == 0) ? R.xml.alphabet_en_lc_normal : R.xml.alphabet_en_uc_normal;
                } else if (keyboard.getMode() == 1) {
                    resId = R.xml.alphabet_pr_normal_land;
                }
            } else if (keyboard.getVariant() == 1) {
                if (keyboard.getEmojiCategory() == 1) {
                    resId = R.xml.emoji_face_normal;
                } else if (keyboard.getEmojiCategory() == 3) {
                    resId = R.xml.emoji_bell_normal;
                } else if (keyboard.getEmojiCategory() == 4) {
                    resId = R.xml.emoji_car_normal;
                } else if (keyboard.getEmojiCategory() == 2) {
                    resId = R.xml.emoji_flower_normal;
                } else if (keyboard.getEmojiCategory() == 5) {
                    resId = R.xml.emoji_sharp_normal;
                }
            } else if (keyboard.getVariant() == 2) {
                if (keyboard.getSymbolPage() == 0) {
                    if (keyboard.getMode() == 0) {
                        resId = R.xml.symbol_page1_en_normal;
                    } else if (keyboard.getMode() == 1) {
                        resId = R.xml.symbol_page1_pr_normal;
                    }
                } else if (keyboard.getSymbolPage() == 1) {
                    resId = R.xml.symbol_page2_normal;
                }
            }
        } else if (getLayoutMode() == LAYOUT_MODE_13) {
            resId = R.xml.numpad_normal;
        }

        // Stays 0 when no branch matched, which is distinct from the -1 returned for mode 0.
        return resId;
    }

    /**
     * updateLayout overwrites this value each time it runs, so a value set here lasts only until
     * the next updateLayout.
     */
    public void setContentHeight(float contentHeight) {
        this.contentHeight = contentHeight;

    }

    public void setLayoutVariant(int variant) {
        this.layoutVariant = variant;
    }

    public void setSavedPackageName(String packageName) {
        this.savedPackageName = packageName;
    }

    /**
     * Compares the primary side with 315 and returns true at 315 or above. Below that,
     * applyStyleSettings falls back to KEY_STYLE_NORMAL in portrait.
     */
    public boolean isCompactHeight() {
        if (screenInfo.isLandscape()) {
            return !(screenInfo.getScreenHeightDp() < 315.0f);
        } else {
            // A portrait screen 360 dp wide returns true, and one 300 dp wide returns false.
            return !(screenInfo.getScreenWidthDp() < 315.0f);
        }
    }

    public float[] getRow1AngleSteps() {
        return row1AngleSteps;
    }

    public float[] getRow2AngleSteps() {
        return row2AngleSteps;
    }

    public float[] getRow2EndAngles() {
        return row2EndAngles;
    }

    public float[] getRow3EndAngles() {
        return row3EndAngles;
    }

    public float[] getRow1EndAngles() {
        return row1EndAngles;
    }

    public float[] getRow3AngleSteps() {
        return row3AngleSteps;
    }

    public float[] getRow1MirrorStartAngles() {
        return row1MirrorStartAngles;
    }

    public float[] getRow2MirrorStartAngles() {
        return row2MirrorStartAngles;
    }

    public float[] getRow3MirrorStartAngles() {
        return row3MirrorStartAngles;
    }

    public float[] getRow1MirrorAngleSteps() {
        return row1MirrorAngleSteps;
    }

    public float[] getRow2MirrorAngleSteps() {
        return row2MirrorAngleSteps;
    }

    public float[] getRow3MirrorAngleSteps() {
        return row3MirrorAngleSteps;
    }

    public float[] getTopRowMirrorAngles() {
        return topRowMirrorAngles;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public float getRowSpacing() {
        return rowSpacing;
    }

    public int getSubType() {
        return subType;
    }

    public int getSide() {
        return side;
    }

    public String getSavedPackageName() {
        return savedPackageName;
    }

    public float getSpacebarHeight() {
        return spacebarHeight;
    }

    public float getSpacebarWidth() {
        return spacebarWidth;
    }

    public float getWideKeyWidth() {
        return wideKeyWidth;
    }

    public float getWideKeyHeight() {
        return wideKeyHeight;
    }

    public float[] getButtonPosB() {
        return buttonPosB;
    }

    public float[] getRow3SymbolAngles() {
        return row3SymbolAngles;
    }

    public float[] getRow2SymbolAngles() {
        return row2SymbolAngles;
    }


    public int getKeyStyle() {
        return keyStyle;
    }

    public int getPortraitKeyStyle() {
        return portraitKeyStyle;
    }

    public int getLandscapeKeyStyle() {
        return landscapeKeyStyle;
    }

    public float[] getRow1MirrorCenter() {
        return row1MirrorCenter;
    }

    public float[] getRow2MirrorCenter() {
        return row2MirrorCenter;
    }

    public float[] getRow3MirrorCenter() {
        return row3MirrorCenter;
    }

    public float[] getPos12() {
        return pos12;
    }

    public float[] getOffsetPos() {
        return offsetPos;
    }

    public int[] getEmojiMirrorKeyCounts() {
        return emojiMirrorKeyCounts;
    }

    public int[] getSymbolMirrorKeyCounts() {
        return symbolMirrorKeyCounts;
    }

    public int[] getPersianMirrorKeyCounts() {
        return persianMirrorKeyCounts;
    }

    public int[] getEnglishMirrorKeyCounts() {
        return englishMirrorKeyCounts;
    }

    /**
     * Returns the constructor-time value, not a fresh computePrimarySide result.
     */
    public float getPrimarySide() {
        return primarySide;
    }

    public float getScaledHeight() {
        return scaledHeight;
    }

    public void setPaddingLeft(float padding) {
        this.paddingLeft = padding;
    }

    /**
     * computeLayoutMode and applyStyleSettings treat layout type 3 apart from the others.
     */
    public void setLayoutType(int type) {
        this.layoutType = type;
    }

    /**
     * Compares the secondary side with 259 + 376 = 635, so a side of 634 returns false.
     * applyStyleSettings then falls back to KEY_STYLE_NORMAL in landscape.
     */
    public boolean isCompactWidth() {
        if (screenInfo.isLandscape()) {
            return !(screenInfo.getScreenWidthDp() < heightLimitA + 376);
        } else {
            return !(screenInfo.getScreenHeightDp() < heightLimitA + 376);
        }
    }

    public void setPaddingTop(float padding) {
        this.paddingTop = padding;
    }

    public void setSubType(int type) {
        this.subType = type;
    }

    // Fills the height ranges and returns the default portrait and landscape height levels in percent.
    public int[] computeHeightLevels() {
        // Both -1 defaults are always replaced, since each half sets its slot in both branches.
        int[] result = new int[]{-1, -1};
        // Portrait height is scaled from the secondary side and landscape height from the primary
        // side. This local primarySide hides the final field and is computed again from
        // screenInfo.
        float secondarySide = computeSecondarySide();
        float primarySide = computePrimarySide();

        portHeightRange[0] = portLowThreshold;
        // The upper bound is 60% of the side, capped at 450: a side of 800 gives min(480, 450) =
        // 450.
        portHeightRange[1] = Math.min(portScaleMax * secondarySide, portHighCap);

        // When 36% of the side is at or below 245, the level is fixed at 20. The formula runs only
        // for sides above about 680.5 dp, where the upper bound exceeds 408, so its divisor stays
        // positive.
        if (portScaleMin * secondarySide <= portHeightRange[0]) {
            result[0] = 20;
        } else {
            // Gives the position of 36% of the side inside the range, truncated to int: for 800,
            // (288 - 245) / (450 - 245) * 100 = 20.97, stored as 20.
            result[0] = (int) ((secondarySide * portScaleMin - portHeightRange[0]) / (portHeightRange[1] - portHeightRange[0]) * 100);
        }

        landHeightRange[0] = landLowThreshold;
        // For a primary side of 500, the upper bound is min(325, 350) = 325.
        landHeightRange[1] = Math.min(landScaleMax * primarySide, landHighCap);

        // Falls back to level 5 when 45% of the side is at or below 190, which covers sides up to
        // about 422 dp. Above that the upper bound exceeds 274, so the divisor stays positive.
        if (landScaleMin * primarySide <= landHeightRange[0]) {
            result[1] = 5;
        } else {
            // For a side of 500: (225 - 190) / (325 - 190) * 100 = 25.9, stored as 25.
            result[1] = (int) ((landScaleMin * primarySide - landHeightRange[0]) / (landHeightRange[1] - landHeightRange[0]) * 100);
        }
        return result;
    }

    /**
     * Sets only the two default height levels on a new SettingModel. Calling computeHeightLevels
     * also refreshes both height ranges as a side effect.
     */
    public SettingModel toSettingModel() {
        SettingModel model = new SettingModel();
        int[] heights = computeHeightLevels();
        model.setPortHeightLevel(heights[0]);
        model.setLandHeightLevel(heights[1]);
        return model;
    }

    public void setPaddingRight(float padding) {
        this.paddingRight = padding;
    }

    public void setSide(int side) {
        this.side = side;
    }

    /**
     * Linear interpolation inside the current orientation's range: level 0 gives the low bound and
     * 100 the high bound. Level 20 on 245 to 450 gives 245 + 20 * 205 / 100 = 286. This method
     * does no clamping of the level.
     */
    public float getHeightFromLevel() {
        return screenInfo.isLandscape() ? (landHeightRange[0] + (Config.settings.getLandHeightLevel() * (landHeightRange[1] - landHeightRange[0])) / 100f) :
                (portHeightRange[0] + (Config.settings.getPortHeightLevel() * (portHeightRange[1] - portHeightRange[0])) / 100f);
    }

    public void setKeyStyle(int style) {
        this.keyStyle = style;
    }

    /**
     * Sets keyStyle, and on some paths subType, from purchase state, saved settings and screen
     * size; computeLayoutMode reads both afterwards.
     */
    public void applyStyleSettings() {
        // When deviceChecker.isPurchased() is false, the plain style is forced unless the saved
        // package name matches this app's package. In that case savedPackageName is dereferenced, so it must be
        // set before this call.
        if (!deviceChecker.isPurchased() && !savedPackageName.equals(context.getPackageName())) {
            setKeyStyle(KEY_STYLE_NORMAL);
        } else {
            if (screenInfo.isLandscape()) {
                // Landscape setting 1 forces KEY_STYLE_NORMAL, 0 selects KEY_STYLE_CURVE_LAND, and 2
                // restores the stored landscape style. Any other value leaves keyStyle as it was.
                if (Config.settings.getStyleLandscape() == 1) {
                    setKeyStyle(KEY_STYLE_NORMAL);
                } else if (Config.settings.getStyleLandscape() == 0) {
                    setKeyStyle(KEY_STYLE_CURVE_LAND);
                    // For layout type 3, the side is copied into subType but the style is reset to
                    // KEY_STYLE_NORMAL, so computeLayoutMode yields mode 13 rather than 8 or 9.
                    if (getLayoutType() == 3) {
                        setSubType(getSide());
                        setKeyStyle(KEY_STYLE_NORMAL);
                    }
                } else if (Config.settings.getStyleLandscape() == 2) {
                    setKeyStyle(getLandscapeKeyStyle());
                } else if (Config.settings.getStyleLandscape() == 0) {
                    setKeyStyle(KEY_STYLE_CURVE_LAND);
                    if (getLayoutType() == 3) {
                        setSubType(getSide());
                        setKeyStyle(KEY_STYLE_NORMAL);
                    }
                }

                // Runs after the setting has been applied: a landscape width under 635 dp forces
                // the plain style, whatever was chosen above.
                if (!isCompactWidth()) {
                    setKeyStyle(KEY_STYLE_NORMAL);
                }
            } else {
                // Portrait setting 1 means plain, 0 the portrait curve and 2 the stored portrait
                // style. Any other value leaves keyStyle unchanged, but the width check below
                // still runs.
                if (Config.settings.getStylePortrait() == 1) {
                    setKeyStyle(KEY_STYLE_NORMAL);
                } else if (Config.settings.getStylePortrait() == 0) {
                    setKeyStyle(KEY_STYLE_CURVE_PORT);
                    // Settings side 1 maps to SIDE_LEFT and 0 to SIDE_RIGHT, and 2 reuses the
                    // value given to setSide. Any other side value leaves subType unchanged.
                    if (Config.settings.getSide() == 1) {
                        setSubType(SIDE_LEFT);
                    } else if (Config.settings.getSide() == 0) {
                        setSubType(SIDE_RIGHT);
                    } else if (Config.settings.getSide() == 2) {
                        setSubType(getSide());
                    }
                } else if (Config.settings.getStylePortrait() == 2) {
                    setKeyStyle(getPortraitKeyStyle());
                    if (Config.settings.getSide() == 1) {
                        setSubType(SIDE_LEFT);
                    } else if (Config.settings.getSide() == 0) {
                        setSubType(SIDE_RIGHT);
                    } else if (Config.settings.getSide() == 2) {
                        setSubType(getSide());
                    }
                }

                // A portrait width under 315 dp forces the plain style; for example, 300 dp gives
                // KEY_STYLE_NORMAL even with setting 0.
                if (!isCompactHeight()) {
                    setKeyStyle(KEY_STYLE_NORMAL);
                }
            }
        }
    }

    public void setPortraitKeyStyle(int style) {
        this.portraitKeyStyle = style;
    }

    /**
     * Reads keyStyle, subType and layoutType, so applyStyleSettings must run first. Unlisted
     * combinations return 0, for example KEY_STYLE_CURVE_PORT in landscape or KEY_STYLE_CURVE_LAND
     * in portrait.
     */
    public int computeLayoutMode() {
        int mode = 0;
        if (screenInfo.isLandscape()) {
            // Layout type 3 leads to the numpad modes and any other type to the alphabet modes,
            // judged by the resources getLayoutResourceId picks for them.
            if (getLayoutType() == 3) {
                if (getKeyStyle() == KEY_STYLE_NORMAL) {
                    mode = LAYOUT_MODE_13;
                } else if (getKeyStyle() == KEY_STYLE_CURVE_LAND) {
                    if (getSubType() == SIDE_LEFT) {
                        mode = LAYOUT_MODE_8;
                    } else if (getSubType() == SIDE_RIGHT) {
                        mode = LAYOUT_MODE_9;
                    }
                }
            } else {
                if (getKeyStyle() == KEY_STYLE_NORMAL) {
                    mode = LAYOUT_MODE_12;
                } else if (getKeyStyle() == KEY_STYLE_CURVE_LAND) {
                    mode = LAYOUT_MODE_7;
                }
            }
        } else {
            if (getLayoutType() == 3) {
                if (getKeyStyle() == KEY_STYLE_NORMAL) {
                    mode = LAYOUT_MODE_11;
                } else if (getKeyStyle() == KEY_STYLE_CURVE_PORT) {
                    // SIDE_LEFT picks mode 5, whose arc centers lie at x 324 to 336 of the
                    // 399-wide keyboard.
                    if (getSubType() == SIDE_LEFT) {
                        mode = LAYOUT_MODE_5;
                    } else if (getSubType() == SIDE_RIGHT) {
                        mode = LAYOUT_MODE_6;
                    }
                }
            } else {
                if (getKeyStyle() == KEY_STYLE_NORMAL) {
                    mode = LAYOUT_MODE_10;
                } else if (getKeyStyle() == KEY_STYLE_CURVE_PORT) {
                    if (getSubType() == SIDE_LEFT) {
                        // A screenInfo.getScreenWidthDp() below 355 picks mode 1 or 2 instead.
                        mode = screenInfo.getScreenWidthDp() < 355.0f ? LAYOUT_MODE_1 : LAYOUT_MODE_3;
                    } else if (getSubType() == SIDE_RIGHT) {
                        mode = screenInfo.getScreenWidthDp() < 355.0f ? LAYOUT_MODE_2 : LAYOUT_MODE_4;
                    }
                }
            }
        }
        return mode;
    }

    public void setLandscapeKeyStyle(int landscapeKeyStyle) {
        this.landscapeKeyStyle = landscapeKeyStyle;
    }

    /**
     * computeLayoutMode runs first. contentHeight is then set before the mode method runs, because
     * modes 1 to 7 and 10 to 13 read it.
     */
    public void updateLayout() {
        layoutMode = computeLayoutMode();
        contentHeight = getHeightFromLevel();
        // Pixel form of the same dp height, computed by calling getHeightFromLevel a second time.
        scaledHeight = screenInfo.toPixels(getHeightFromLevel());
        // The mode returned above is always between 0 and 13, so exactly one branch runs; modes 0,
        // 8 and 9 run empty methods and leave every field as it was.
        if (layoutMode == LAYOUT_MODE_0) {
            applyLayoutMode0();
        } else if (layoutMode == LAYOUT_MODE_1) {
            applyLayoutMode1();
        } else if (layoutMode == LAYOUT_MODE_2) {
            applyLayoutMode2();
        } else if (layoutMode == LAYOUT_MODE_3) {
            applyLayoutMode3();
        } else if (layoutMode == LAYOUT_MODE_4) {
            applyLayoutMode4();
        } else if (layoutMode == LAYOUT_MODE_5) {
            applyLayoutMode5();
        } else if (layoutMode == LAYOUT_MODE_6) {
            applyLayoutMode6();
        } else if (layoutMode == LAYOUT_MODE_7) {
            applyLayoutMode7();
        } else if (layoutMode == LAYOUT_MODE_8) {
            applyLayoutMode8();
        } else if (layoutMode == LAYOUT_MODE_9) {
            applyLayoutMode9();
        } else if (layoutMode == LAYOUT_MODE_10) {
            applyLayoutMode10();
        } else if (layoutMode == LAYOUT_MODE_11) {
            applyLayoutMode11();
        } else if (layoutMode == LAYOUT_MODE_12) {
            applyLayoutMode12();
        } else if (layoutMode == LAYOUT_MODE_13) {
            applyLayoutMode13();
        }
    }

    public float getContentHeight() {
        return contentHeight;
    }

    public float getKeyboardWidth() {
        return keyboardWidth;
    }

    public float[] getPressScale() {
        return pressScale;
    }

    public float getTopRowRadius() {
        return topRowRadius;
    }

    public float getRow1Radius() {
        return row1Radius;
    }

    public float getRow2Radius() {
        return row2Radius;
    }

    public float getRow3Radius() {
        return row3Radius;
    }

    public float[] getRow1Center() {
        return row1Center;
    }

    public float[] getRow2Center() {
        return row2Center;
    }

    public float[] getRow3Center() {
        return row3Center;
    }

    public float[] getTopRowAngles() {
        return topRowAngles;
    }

    public float[] getRow1Angles() {
        return row1Angles;
    }

    public float[] getRow2Angles() {
        return row2Angles;
    }

    public float[] getRow3Angles() {
        return row3Angles;
    }

    public float[] getRow1EmojiAngles() {
        return row1EmojiAngles;
    }

    public float[] getRow2EmojiAngles() {
        return row2EmojiAngles;
    }

    public float[] getRow3EmojiAngles() {
        return row3EmojiAngles;
    }

    public float getPanelTop() {
        return panelTop;
    }
}
