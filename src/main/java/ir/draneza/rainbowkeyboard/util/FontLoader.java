package ir.draneza.rainbowkeyboard.util;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Typefaces from assets, each loaded once.
 */
public class FontLoader {
    static final HashMap<String, Typeface> cache = new HashMap<>();

    public static synchronized Typeface getTypeface(Context context, String assetPath) {
        Typeface typeface = cache.get(assetPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            cache.put(assetPath, typeface);
        }
        return typeface;
    }

    /**
     * Replaces one of Typeface's static fonts (e.g. "SERIF") with the asset font, so views using
     * that family draw with it. Where the runtime refuses to write the field, the font stays as
     * it was.
     */
    public static void overrideFont(Context context, String staticTypefaceFieldName, String assetPath) {
        Typeface typeface = getTypeface(context, assetPath);
        try {
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            field.set(null, typeface);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
