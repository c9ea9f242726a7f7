/*
 * Holds one keyboard theme in two forms at once: the values as stored (hex colour strings, sizes
 * and stroke widths in dp, asset font paths, a drawable resource id) and the forms ready for
 * drawing (parsed ARGB ints, pixel sizes, loaded Typefaces, a decoded Bitmap). Each setter stores
 * the stored form and recomputes the drawing form right away, so the two stay in step only when
 * values change through the setters. The constructor fills a built-in default theme through those
 * setters, and Fillby then overwrites it from one Cursor row. The Context given to the constructor
 * is kept and used by later setters for resources, assets and screen density.
 */
package ir.draneza.rainbowkeyboard.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;

import ir.draneza.rainbowkeyboard.helper.ScreenMetrics;

/**
 * Instances are mutable and nothing here is synchronized, so a theme filled on one thread and read
 * on another relies on the caller to order those calls.
 */
public class ThemeModel {
    /**
     * Per-instance tag holding the fully qualified class name,
     * ir.draneza.rainbowkeyboard.model.ThemeModel; toString prints it too.
     */
    public final String TAG = ThemeModel.class.getName();
    /**
     * Parsed ARGB form of colorLevel0Hex, written only by setColorLevel0Hex.
     */
    int colorLevel0;
    long ID;
    String Name;
    String NamePr;
    /**
     * -1 means no background image; any other value is a drawable resource id that setImageBgID
     * decodes into imageBg.
     */
    int imageBgID;
    Bitmap imageBg;
    /**
     * Stored colour strings; each has a parsed int of the matching name, refreshed only by its
     * setter.
     */
    String colorLevel0Hex;
    String colorLevel1Hex;
    String colorLevel2Hex;
    String colorLevel3Hex;
    String colorLevel5Hex;
    String tabColorHex;
    int colorLevel1;
    int colorLevel2;
    int colorLevel3;
    int colorLevel5;
    int tabColor;
    /**
     * Stored stroke colours; the default theme uses alpha 00 here, so strokes are fully
     * transparent.
     */
    String colorLevelStroke0Hex;
    String colorLevelStroke1Hex;
    String colorLevelStroke2Hex;
    String colorLevelStroke3Hex;
    int colorLevelStroke0;
    int colorLevelStroke1;
    int colorLevelStroke2;
    int colorLevelStroke3;
    /**
     * Stroke widths in whole dp as stored; the pixel fields below come from screen.toPixels, cast
     * to int.
     */
    int strokeWidth0Dp;
    int strokeWidth1Dp;
    int strokeWidth2Dp;
    int strokeWidth3Dp;
    int strokeWidth0;
    int strokeWidth1;
    int strokeWidth2;
    int strokeWidth3;
    /**
     * Main label settings: colour string, asset font path and text size in dp, with their parsed
     * colour, loaded Typeface and pixel size.
     */
    String labelColorHex;
    String labelFontPath;
    float labelTextSizeDp;
    int labelColor;
    Typeface labelFont;
    float labelTextSize;
    /**
     * Same three settings for the small label, each with its own derived value.
     */
    String labelColorSmallHex;
    String labelFontSmallPath;
    float labelTextSizeSmallDp;
    int labelColorSmall;
    Typeface labelFontSmall;
    float labelTextSizeSmall;
    String iconColorHex;
    String iconOnColorHex;
    String selectorColorHex;
    int iconColor;
    int iconOnColor;
    int selectorColor;
    /**
     * Popup settings; popupTextSize is in pixels, derived from popupTextSizeDp.
     */
    String popupColorHex;
    String popupOffColorHex;
    String popupFontPath;
    String popupTextColorHex;
    int popupTextColor;
    float popupTextSizeDp;
    int popupColor;
    int popupOffColor;
    Typeface popupFont;
    float popupTextSize;
    /**
     * Stored as is, with no derived form; the default theme uses "all".
     */
    String packageName;
    /**
     * Needed by setImageBgID and by the three font setters, so it must stay usable for as long as
     * those setters may be called.
     */
    Context context;

    /**
     * Density source for the text size and stroke width setters.
     */
    ScreenMetrics screen;

    /**
     * Neither the constructor nor Fillby touches this flag; only setSelected changes it.
     */
    boolean Selected = false;

    /**
     * Builds the default theme. The Context must be non-null, since the font setters below call
     * context.getAssets() during construction.
     */
    public ThemeModel(Context context) {

        this.context = context;
        // Has to exist before the text size and stroke width setters run further down, because
        // they read the density from it.
        screen = new ScreenMetrics(context);
        setID(0);
        setName("default");
        setNamePr("پیشفرض");
        // -1 leaves imageBg null, so the default theme decodes no bitmap.
        imageBgID = -1;
        setImageBgID(imageBgID);
        // Eight-digit strings are #AARRGGBB, where FF alpha means opaque; "#FfFAFBFD" parses the
        // same as "#FFFAFBFD" because the hex digits are read without regard to case.
        colorLevel0Hex = "#FFCACFD2";
        colorLevel1Hex = "#FFFAFBFD";
        colorLevel2Hex = "#FFCACFD2";
        colorLevel3Hex = "#FfFAFBFD";
        colorLevel5Hex = "#FFCACFD2";
        tabColorHex = "#FFCACFD2";
        // The fields already hold these strings; the setter calls are what compute the parsed
        // ints.
        setColorLevel0Hex(colorLevel0Hex);
        setColorLevel1Hex(colorLevel1Hex);
        setColorLevel2Hex(colorLevel2Hex);
        setColorLevel3Hex(colorLevel3Hex);
        setColorLevel5Hex(colorLevel5Hex);
        setTabColorHex(tabColorHex);

        // Alpha 00 makes all four stroke colours fully transparent, alongside the zero widths set
        // next.
        colorLevelStroke0Hex = "#00AAAAAA";
        colorLevelStroke1Hex = "#00AAAAAA";
        colorLevelStroke2Hex = "#00AAAAAA";
        colorLevelStroke3Hex = "#00AAAAAA";

        setColorLevelStroke0Hex(colorLevelStroke0Hex);
        setColorLevelStroke1Hex(colorLevelStroke1Hex);
        setColorLevelStroke2Hex(colorLevelStroke2Hex);
        setColorLevelStroke3Hex(colorLevelStroke3Hex);

        strokeWidth0Dp = 0;
        strokeWidth1Dp = 0;
        strokeWidth2Dp = 0;
        strokeWidth3Dp = 0;
        setStrokeWidth0Dp(strokeWidth0Dp);
        setStrokeWidth1Dp(strokeWidth1Dp);
        setStrokeWidth2Dp(strokeWidth2Dp);
        setStrokeWidth3Dp(strokeWidth3Dp);

        // A six-digit string has no alpha part, so Color.parseColor returns it as opaque,
        // 0xFF232323.
        labelColorHex = "#232323";
        // Path inside the app's assets; each of the three font setters loads its own Typeface from
        // it.
        labelFontPath = "font/Yekan.ttf";
        // Becomes labelTextSize = 22 × density + 0.5, for example 44.5f at density 2.0.
        labelTextSizeDp = 22f;
        setLabelColorHex(labelColorHex);
        setLabelFontPath(labelFontPath);
        setLabelTextSizeDp(labelTextSizeDp);

        labelColorSmallHex = "#232323";
        labelFontSmallPath = "font/Yekan.ttf";
        // At density 2.0 this gives labelTextSizeSmall = 20.5f.
        labelTextSizeSmallDp = 10f;
        setLabelColorSmallHex(labelColorSmallHex);
        setLabelFontSmallPath(labelFontSmallPath);
        setLabelTextSizeSmallDp(labelTextSizeSmallDp);

        iconColorHex = "#232323";
        iconOnColorHex = "#3b60ca";
        selectorColorHex = "#929292";
        setIconColorHex(iconColorHex);
        setIconOnColorHex(iconOnColorHex);
        setSelectorColorHex(selectorColorHex);

        popupColorHex = "#3b60ca";
        popupOffColorHex = "#7a8fcb";
        popupFontPath = "font/Yekan.ttf";
        // At density 1.5 this gives popupTextSize = 30 × 1.5 + 0.5 = 45.5f.
        popupTextSizeDp = 30f;
        popupTextColorHex = "#FFFFFF";
        setPopupColorHex(popupColorHex);
        setPopupOffColorHex(popupOffColorHex);
        setPopupFontPath(popupFontPath);
        setPopupTextSizeDp(popupTextSizeDp);
        setPopupTextColorHex(popupTextColorHex);

        // Assigned directly, because packageName has no derived value to compute.
        packageName = "all";

    }

    /**
     * Copies the cursor's current row into this theme, so the caller must already have moved the
     * cursor onto a row. Returns true only when every read and every setter succeeds. Any
     * exception ends the copy early and returns false, and the fields written before the failing
     * step keep their new values.
     */
    public boolean Fillby(Cursor cursor) {
        boolean res = false;
        int index;
        try {
            // getColumnIndex gives -1 for a name the cursor lacks. The index goes to the getter
            // unchecked, so what happens then depends on the Cursor implementation.
            index = cursor.getColumnIndex("ID");
            setID(cursor.getLong(index));

            index = cursor.getColumnIndex("Name");
            setName(cursor.getString(index));

            index = cursor.getColumnIndex("NamePr");
            setNamePr(cursor.getString(index));

            // A value other than -1 makes setImageBgID decode a new bitmap for each row read.
            index = cursor.getColumnIndex("ImageBgID");
            imageBgID = cursor.getInt(index);
            setImageBgID(imageBgID);

            // All six strings are read first and parsed after, so a failed parse can leave later
            // strings new while their ints are still old.
            index = cursor.getColumnIndex("ColorLevel0");
            colorLevel0Hex = cursor.getString(index);
            index = cursor.getColumnIndex("ColorLevel1");
            colorLevel1Hex = cursor.getString(index);
            index = cursor.getColumnIndex("ColorLevel2");
            colorLevel2Hex = cursor.getString(index);
            index = cursor.getColumnIndex("ColorLevel3");
            colorLevel3Hex = cursor.getString(index);
            index = cursor.getColumnIndex("ColorLevel5");
            colorLevel5Hex = cursor.getString(index);
            index = cursor.getColumnIndex("TabColor");
            tabColorHex = cursor.getString(index);
            // If ColorLevel2 holds an unparseable string, levels 0 and 1 are parsed,
            // setColorLevel2Hex stores the text and throws, colorLevel3Hex, colorLevel5Hex and
            // tabColorHex hold new text beside old ints, and Fillby returns false.
            setColorLevel0Hex(colorLevel0Hex);
            setColorLevel1Hex(colorLevel1Hex);
            setColorLevel2Hex(colorLevel2Hex);
            setColorLevel3Hex(colorLevel3Hex);
            setColorLevel5Hex(colorLevel5Hex);
            setTabColorHex(tabColorHex);

            index = cursor.getColumnIndex("ColorLevelStroke0");
            colorLevelStroke0Hex = cursor.getString(index);
            index = cursor.getColumnIndex("ColorLevelStroke1");
            colorLevelStroke1Hex = cursor.getString(index);
            index = cursor.getColumnIndex("ColorLevelStroke2");
            colorLevelStroke2Hex = cursor.getString(index);
            index = cursor.getColumnIndex("ColorLevelStroke3");
            colorLevelStroke3Hex = cursor.getString(index);

            setColorLevelStroke0Hex(colorLevelStroke0Hex);
            setColorLevelStroke1Hex(colorLevelStroke1Hex);
            setColorLevelStroke2Hex(colorLevelStroke2Hex);
            setColorLevelStroke3Hex(colorLevelStroke3Hex);

            // Stroke widths are read as whole dp, and each setter then converts them to pixels.
            index = cursor.getColumnIndex("StrokeWidth0");
            strokeWidth0Dp = cursor.getInt(index);
            index = cursor.getColumnIndex("StrokeWidth1");
            strokeWidth1Dp = cursor.getInt(index);
            index = cursor.getColumnIndex("StrokeWidth2");
            strokeWidth2Dp = cursor.getInt(index);
            index = cursor.getColumnIndex("StrokeWidth3");
            strokeWidth3Dp = cursor.getInt(index);
            setStrokeWidth0Dp(strokeWidth0Dp);
            setStrokeWidth1Dp(strokeWidth1Dp);
            setStrokeWidth2Dp(strokeWidth2Dp);
            setStrokeWidth3Dp(strokeWidth3Dp);

            index = cursor.getColumnIndex("LabelColor");
            labelColorHex = cursor.getString(index);
            index = cursor.getColumnIndex("LabelFontPath");
            labelFontPath = cursor.getString(index);
            index = cursor.getColumnIndex("LabelTextSize");
            // Text sizes are read as float dp; the setters add the density scaling and the 0.5
            // offset.
            labelTextSizeDp = cursor.getFloat(index);
            setLabelColorHex(labelColorHex);
            // createFromAsset throws when no asset matches the stored path, which ends the copy
            // here and makes Fillby return false.
            setLabelFontPath(labelFontPath);
            setLabelTextSizeDp(labelTextSizeDp);

            index = cursor.getColumnIndex("LabelColorSmall");
            labelColorSmallHex = cursor.getString(index);
            index = cursor.getColumnIndex("LabelFontSmallPath");
            labelFontSmallPath = cursor.getString(index);
            index = cursor.getColumnIndex("LabelTextSizeSmall");
            labelTextSizeSmallDp = cursor.getFloat(index);
            setLabelColorSmallHex(labelColorSmallHex);
            setLabelFontSmallPath(labelFontSmallPath);
            setLabelTextSizeSmallDp(labelTextSizeSmallDp);

            index = cursor.getColumnIndex("IconColor");
            iconColorHex = cursor.getString(index);
            index = cursor.getColumnIndex("IconOnColor");
            iconOnColorHex = cursor.getString(index);
            index = cursor.getColumnIndex("SelectorColor");
            selectorColorHex = cursor.getString(index);
            setIconColorHex(iconColorHex);
            setIconOnColorHex(iconOnColorHex);
            setSelectorColorHex(selectorColorHex);

            // The popup group follows the same pattern: read all five values, then apply them
            // through the setters.
            index = cursor.getColumnIndex("PopupColor");
            popupColorHex = cursor.getString(index);
            index = cursor.getColumnIndex("PopupOffColor");
            popupOffColorHex = cursor.getString(index);
            index = cursor.getColumnIndex("PopupFontPath");
            popupFontPath = cursor.getString(index);
            index = cursor.getColumnIndex("PopupTextSize");
            popupTextSizeDp = cursor.getFloat(index);
            index = cursor.getColumnIndex("PopupTextColor");
            popupTextColorHex = cursor.getString(index);
            setPopupColorHex(popupColorHex);
            setPopupOffColorHex(popupOffColorHex);
            setPopupFontPath(popupFontPath);
            setPopupTextSizeDp(popupTextSizeDp);
            setPopupTextColorHex(popupTextColorHex);

            index = cursor.getColumnIndex("PackageName");
            // Written straight to the field, like the constructor default, with no setter call.
            packageName = cursor.getString(index);

            // Reached only if no earlier read or setter threw.
            res = true;
        } catch (Exception e) {
            // any unreadable column makes this return false
        }
        return res;
    }

    public ContentValues ToContentValues() {
        ContentValues cv = new ContentValues();

        return cv;
    }

    /**
     * Parsed ARGB int; for the default "#FFCACFD2" this is 0xFFCACFD2.
     */
    public int getColorLevel0() {
        return colorLevel0;
    }

    public String getColorLevel0Hex() {
        return colorLevel0Hex;
    }

    public int getColorLevel1() {
        return colorLevel1;
    }

    public String getColorLevel1Hex() {
        return colorLevel1Hex;
    }

    public int getColorLevel2() {
        return colorLevel2;
    }

    public String getColorLevel2Hex() {
        return colorLevel2Hex;
    }

    public int getColorLevel3() {
        return colorLevel3;
    }

    public String getColorLevel3Hex() {
        return colorLevel3Hex;
    }

    public int getColorLevel5() {
        return colorLevel5;
    }

    public String getColorLevel5Hex() {
        return colorLevel5Hex;
    }

    /**
     * Parsed stroke colour; the default "#00AAAAAA" gives 0x00AAAAAA, whose alpha is zero.
     */
    public int getColorLevelStroke0() {
        return colorLevelStroke0;
    }

    public String getColorLevelStroke0Hex() {
        return colorLevelStroke0Hex;
    }

    public int getColorLevelStroke1() {
        return colorLevelStroke1;
    }

    public String getColorLevelStroke1Hex() {
        return colorLevelStroke1Hex;
    }

    public int getColorLevelStroke2() {
        return colorLevelStroke2;
    }

    public String getColorLevelStroke2Hex() {
        return colorLevelStroke2Hex;
    }

    public int getColorLevelStroke3() {
        return colorLevelStroke3;
    }

    public String getColorLevelStroke3Hex() {
        return colorLevelStroke3Hex;
    }

    public long getID() {
        return ID;
    }

    public int getIconColor() {
        return iconColor;
    }

    public String getIconColorHex() {
        return iconColorHex;
    }

    public int getIconOnColor() {
        return iconOnColor;
    }

    public String getIconOnColorHex() {
        return iconOnColorHex;
    }

    /**
     * Null whenever imageBgID is -1, which includes the default theme.
     */
    public Bitmap getImageBg() {
        return imageBg;
    }

    public int getImageBgID() {
        return imageBgID;
    }

    public int getLabelColor() {
        return labelColor;
    }

    public String getLabelColorHex() {
        return labelColorHex;
    }

    public int getLabelColorSmall() {
        return labelColorSmall;
    }

    public String getLabelColorSmallHex() {
        return labelColorSmallHex;
    }

    /**
     * Returns the Typeface loaded when the path was last set; no font is loaded by this call.
     */
    public Typeface getLabelFont() {
        return labelFont;
    }

    public String getLabelFontPath() {
        return labelFontPath;
    }

    public Typeface getLabelFontSmall() {
        return labelFontSmall;
    }

    public String getLabelFontSmallPath() {
        return labelFontSmallPath;
    }

    /**
     * Pixel size with the 0.5 offset already included, so the result can be fractional, such as
     * 44.5f.
     */
    public float getLabelTextSize() {
        return labelTextSize;
    }

    public float getLabelTextSizeDp() {
        return labelTextSizeDp;
    }

    public float getLabelTextSizeSmall() {
        return labelTextSizeSmall;
    }

    public float getLabelTextSizeSmallDp() {
        return labelTextSizeSmallDp;
    }

    public String getName() {
        return Name;
    }

    public String getNamePr() {
        return NamePr;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPopupColor() {
        return popupColor;
    }

    public String getPopupColorHex() {
        return popupColorHex;
    }

    public Typeface getPopupFont() {
        return popupFont;
    }

    public String getPopupFontPath() {
        return popupFontPath;
    }

    public int getPopupOffColor() {
        return popupOffColor;
    }

    public String getPopupOffColorHex() {
        return popupOffColorHex;
    }

    public int getPopupTextColor() {
        return popupTextColor;
    }

    public float getPopupTextSize() {
        return popupTextSize;
    }

    public float getPopupTextSizeDp() {
        return popupTextSizeDp;
    }

    public int getSelectorColor() {
        return selectorColor;
    }

    public String getSelectorColorHex() {
        return selectorColorHex;
    }

    /**
     * Pixel width, truncated to int when it was set; the dp value is kept apart in strokeWidth0Dp.
     */
    public int getStrokeWidth0() {
        return strokeWidth0;
    }

    public int getStrokeWidth0Dp() {
        return strokeWidth0Dp;
    }

    public int getStrokeWidth1() {
        return strokeWidth1;
    }

    public int getStrokeWidth1Dp() {
        return strokeWidth1Dp;
    }

    public int getStrokeWidth2() {
        return strokeWidth2;
    }

    public int getStrokeWidth2Dp() {
        return strokeWidth2Dp;
    }

    public int getStrokeWidth3() {
        return strokeWidth3;
    }

    public int getStrokeWidth3Dp() {
        return strokeWidth3Dp;
    }

    public int getTabColor() {
        return tabColor;
    }

    public String getTabColorHex() {
        return tabColorHex;
    }

    /**
     * Stays false unless setSelected(true) has been called, since construction and Fillby leave it
     * alone.
     */
    public boolean isSelected() {
        return Selected;
    }

    /**
     * The string is stored before parsing, so if Color.parseColor throws on an unknown string,
     * colorLevel0Hex keeps the new text while colorLevel0 keeps its previous value.
     */
    public void setColorLevel0Hex(String colorLevel0Hex) {
        this.colorLevel0Hex = colorLevel0Hex;
        colorLevel0 = Color.parseColor(colorLevel0Hex);
    }

    public void setColorLevel1Hex(String colorLevel1Hex) {
        this.colorLevel1Hex = colorLevel1Hex;
        colorLevel1 = Color.parseColor(colorLevel1Hex);
    }

    public void setColorLevel2Hex(String colorLevel2Hex) {
        this.colorLevel2Hex = colorLevel2Hex;
        colorLevel2 = Color.parseColor(colorLevel2Hex);
    }

    public void setColorLevel3Hex(String colorLevel3Hex) {
        this.colorLevel3Hex = colorLevel3Hex;
        colorLevel3 = Color.parseColor(colorLevel3Hex);
    }

    public void setColorLevel5Hex(String colorLevel5Hex) {
        this.colorLevel5Hex = colorLevel5Hex;
        colorLevel5 = Color.parseColor(colorLevel5Hex);
    }

    /**
     * "#00AAAAAA" parses to 0x00AAAAAA, which is transparent because its alpha byte is 00.
     */
    public void setColorLevelStroke0Hex(String colorLevelStroke0Hex) {
        this.colorLevelStroke0Hex = colorLevelStroke0Hex;
        colorLevelStroke0 = Color.parseColor(colorLevelStroke0Hex);
    }

    public void setColorLevelStroke1Hex(String colorLevelStroke1Hex) {
        this.colorLevelStroke1Hex = colorLevelStroke1Hex;
        colorLevelStroke1 = Color.parseColor(colorLevelStroke1Hex);
    }

    public void setColorLevelStroke2Hex(String colorLevelStroke2Hex) {
        this.colorLevelStroke2Hex = colorLevelStroke2Hex;
        colorLevelStroke2 = Color.parseColor(colorLevelStroke2Hex);
    }

    public void setColorLevelStroke3Hex(String colorLevelStroke3Hex) {
        this.colorLevelStroke3Hex = colorLevelStroke3Hex;
        colorLevelStroke3 = Color.parseColor(colorLevelStroke3Hex);
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    /**
     * A six-digit string such as "#232323" gives an opaque colour, 0xFF232323.
     */
    public void setIconColorHex(String iconColorHex) {
        this.iconColorHex = iconColorHex;
        iconColor = Color.parseColor(iconColorHex);
    }

    public void setIconOnColorHex(String iconOnColorHex) {
        this.iconOnColorHex = iconOnColorHex;
        iconOnColor = Color.parseColor(iconOnColorHex);
    }

    /**
     * Decodes the resource on every call with an id other than -1. Passing -1 clears imageBg, so
     * no bitmap decoded earlier stays in place.
     */
    public void setImageBgID(int imageBgID) {
        this.imageBgID = imageBgID;
        // -1 means the theme has no background image
        if (imageBgID != -1)
            imageBg = BitmapFactory.decodeResource(context.getResources(), imageBgID);
        else
            imageBg = null;
    }

    /**
     * Same order as the other colour setters: store the text first, then parse it.
     */
    public void setLabelColorHex(String labelColorHex) {
        this.labelColorHex = labelColorHex;
        labelColor = Color.parseColor(labelColorHex);
    }

    public void setLabelColorSmallHex(String labelColorSmallHex) {
        this.labelColorSmallHex = labelColorSmallHex;
        labelColorSmall = Color.parseColor(labelColorSmallHex);
    }

    /**
     * Loads a new Typeface from the app's assets on every call; a path with no matching asset
     * makes createFromAsset throw after labelFontPath has already been changed.
     */
    public void setLabelFontPath(String labelFontPath) {
        this.labelFontPath = labelFontPath;
        labelFont = Typeface.createFromAsset(context.getAssets(), labelFontPath);
    }

    public void setLabelFontSmallPath(String labelFontSmallPath) {
        this.labelFontSmallPath = labelFontSmallPath;
        labelFontSmall = Typeface.createFromAsset(context.getAssets(), labelFontSmallPath);
    }

    /**
     * The result is dp × density + 0.5 and stays a float, so 22 dp at density 2.0 yields 44.5f
     * rather than a whole pixel count.
     */
    public void setLabelTextSizeDp(float labelTextSizeDp) {
        this.labelTextSizeDp = labelTextSizeDp;
        labelTextSize = (labelTextSizeDp * screen.getDensity()) + 0.5f;
    }

    /**
     * 10 dp at density 3.0 yields 30.5f.
     */
    public void setLabelTextSizeSmallDp(float labelTextSizeSmallDp) {
        this.labelTextSizeSmallDp = labelTextSizeSmallDp;
        labelTextSizeSmall = (labelTextSizeSmallDp * screen.getDensity()) + 0.5f;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setNamePr(String namePr) {
        this.NamePr = namePr;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPopupColorHex(String popupColorHex) {
        this.popupColorHex = popupColorHex;
        popupColor = Color.parseColor(popupColorHex);
    }

    /**
     * Loads its own Typeface from the path, even when the path matches the label font path.
     */
    public void setPopupFontPath(String popupFontPath) {
        this.popupFontPath = popupFontPath;
        popupFont = Typeface.createFromAsset(context.getAssets(), popupFontPath);
    }

    public void setPopupOffColorHex(String popupOffColorHex) {
        this.popupOffColorHex = popupOffColorHex;
        popupOffColor = Color.parseColor(popupOffColorHex);
    }

    public void setPopupTextColorHex(String popupTextColorHex) {
        this.popupTextColorHex = popupTextColorHex;
        popupTextColor = Color.parseColor(popupTextColorHex);
    }

    /**
     * 30 dp at density 2.0 yields 60.5f.
     */
    public void setPopupTextSizeDp(float popupTextSizeDp) {
        this.popupTextSizeDp = popupTextSizeDp;
        popupTextSize = (popupTextSizeDp * screen.getDensity()) + 0.5f;
    }

    /**
     * Only this method changes Selected.
     */
    public void setSelected(boolean selected) {
        Selected = selected;
    }

    public void setSelectorColorHex(String selectorColorHex) {
        this.selectorColorHex = selectorColorHex;
        selectorColor = Color.parseColor(selectorColorHex);
    }

    /**
     * The (int) cast drops any fraction, so a toPixels result of 2.9 is stored as 2.
     */
    public void setStrokeWidth0Dp(int strokeWidth0Dp) {
        this.strokeWidth0Dp = strokeWidth0Dp;
        strokeWidth0 = (int) screen.toPixels(strokeWidth0Dp);
    }

    public void setStrokeWidth1Dp(int strokeWidth1Dp) {
        this.strokeWidth1Dp = strokeWidth1Dp;
        strokeWidth1 = (int) screen.toPixels(strokeWidth1Dp);
    }

    public void setStrokeWidth2Dp(int strokeWidth2Dp) {
        this.strokeWidth2Dp = strokeWidth2Dp;
        strokeWidth2 = (int) screen.toPixels(strokeWidth2Dp);
    }

    public void setStrokeWidth3Dp(int strokeWidth3Dp) {
        this.strokeWidth3Dp = strokeWidth3Dp;
        strokeWidth3 = (int) screen.toPixels(strokeWidth3Dp);
    }

    /**
     * Parses to the int returned by getTabColor; the default "#FFCACFD2" gives 0xFFCACFD2.
     */
    public void setTabColorHex(String tabColorHex) {
        this.tabColorHex = tabColorHex;
        tabColor = Color.parseColor(tabColorHex);
    }

    @Override
    public String toString() {
        // Lists every field in both its stored and derived forms. Colour ints print as signed
        // decimals, so 0xFFCACFD2 appears as -3485742. Context, screen, the Bitmap and the
        // Typefaces print through their own toString.
        return "ThemeModel{" +
                "colorLevel0=" + colorLevel0 +
                ", TAG='" + TAG + '\'' +
                ", ID=" + ID +
                ", Name='" + Name + '\'' +
                ", NamePr='" + NamePr + '\'' +
                ", imageBgID=" + imageBgID +
                ", imageBg=" + imageBg +
                ", colorLevel0Hex='" + colorLevel0Hex + '\'' +
                ", colorLevel1Hex='" + colorLevel1Hex + '\'' +
                ", colorLevel2Hex='" + colorLevel2Hex + '\'' +
                ", colorLevel3Hex='" + colorLevel3Hex + '\'' +
                ", colorLevel5Hex='" + colorLevel5Hex + '\'' +
                ", tabColorHex='" + tabColorHex + '\'' +
                ", colorLevel1=" + colorLevel1 +
                ", colorLevel2=" + colorLevel2 +
                ", colorLevel3=" + colorLevel3 +
                ", colorLevel5=" + colorLevel5 +
                ", tabColor=" + tabColor +
                ", colorLevelStroke0Hex='" + colorLevelStroke0Hex + '\'' +
                ", colorLevelStroke1Hex='" + colorLevelStroke1Hex + '\'' +
                ", colorLevelStroke2Hex='" + colorLevelStroke2Hex + '\'' +
                ", colorLevelStroke3Hex='" + colorLevelStroke3Hex + '\'' +
                ", colorLevelStroke0=" + colorLevelStroke0 +
                ", colorLevelStroke1=" + colorLevelStroke1 +
                ", colorLevelStroke2=" + colorLevelStroke2 +
                ", colorLevelStroke3=" + colorLevelStroke3 +
                ", strokeWidth0Dp=" + strokeWidth0Dp +
                ", strokeWidth1Dp=" + strokeWidth1Dp +
                ", strokeWidth2Dp=" + strokeWidth2Dp +
                ", strokeWidth3Dp=" + strokeWidth3Dp +
                ", strokeWidth0=" + strokeWidth0 +
                ", strokeWidth1=" + strokeWidth1 +
                ", strokeWidth2=" + strokeWidth2 +
                ", strokeWidth3=" + strokeWidth3 +
                ", labelColorHex='" + labelColorHex + '\'' +
                ", labelFontPath='" + labelFontPath + '\'' +
                ", labelTextSizeDp=" + labelTextSizeDp +
                ", labelColor=" + labelColor +
                ", labelFont=" + labelFont +
                ", labelTextSize=" + labelTextSize +
                ", labelColorSmallHex='" + labelColorSmallHex + '\'' +
                ", labelFontSmallPath='" + labelFontSmallPath + '\'' +
                ", labelTextSizeSmallDp=" + labelTextSizeSmallDp +
                ", labelColorSmall=" + labelColorSmall +
                ", labelFontSmall=" + labelFontSmall +
                ", labelTextSizeSmall=" + labelTextSizeSmall +
                ", iconColorHex='" + iconColorHex + '\'' +
                ", iconOnColorHex='" + iconOnColorHex + '\'' +
                ", selectorColorHex='" + selectorColorHex + '\'' +
                ", iconColor=" + iconColor +
                ", iconOnColor=" + iconOnColor +
                ", selectorColor=" + selectorColor +
                ", popupColorHex='" + popupColorHex + '\'' +
                ", popupOffColorHex='" + popupOffColorHex + '\'' +
                ", popupFontPath='" + popupFontPath + '\'' +
                ", popupTextColorHex='" + popupTextColorHex + '\'' +
                ", popupTextColor=" + popupTextColor +
                ", popupTextSizeDp=" + popupTextSizeDp +
                ", popupColor=" + popupColor +
                ", popupOffColor=" + popupOffColor +
                ", popupFont=" + popupFont +
                ", popupTextSize=" + popupTextSize +
                ", packageName='" + packageName + '\'' +
                ", context=" + context +
                ", screen=" + screen +
                ", Selected=" + Selected +
                '}';
    }
}
