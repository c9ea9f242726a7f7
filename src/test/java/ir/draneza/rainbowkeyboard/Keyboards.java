package ir.draneza.rainbowkeyboard;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * Tells Robolectric's input-method manager what the user did in the system settings: this
 * keyboard enabled, and optionally chosen as the default.
 */
public final class Keyboards {

    public static void enable(boolean asDefault) {
        Context app = RuntimeEnvironment.getApplication();
        InputMethodInfo info = new InputMethodInfo(app.getPackageName(),
                "ir.draneza.rainbowkeyboard.service.IMEService", "Rainbow", null);
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(info));
        if (asDefault) {
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, info.getId());
        }
    }
}
