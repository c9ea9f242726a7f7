/*
 * Checks whether an input method from this app's package is enabled, or is also the current
 * default. Both checks scan the enabled input method list from InputMethodManager.
 */
package ir.draneza.rainbowkeyboard.util;

import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

public class KeyboardHelper {

    public static final String TAG = "KeyboardHelper";

    public static boolean isKeyboardDefault(Context context) {
        //check for the default keyboard
        InputMethodManager imManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> ims = imManager.getEnabledInputMethodList();
        for (InputMethodInfo method : ims) {
            // The id must equal the secure DEFAULT_INPUT_METHOD setting and also contain the
            // package name; the setting is read again on each pass of the loop.
            if (method.getId().equals(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD)) && method.getId().contains(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isKeyboardEnabled(Context context) {
        //check for enabled keyboard
        InputMethodManager imManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> ims = imManager.getEnabledInputMethodList();
        for (InputMethodInfo method : ims) {
            // A substring match, so any enabled input method whose id contains the package name
            // counts.
            if (method.getId().contains(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
