/*
 * Turns message codes into delayed posts of the keyboard's runnables. Code 10 posts
 * dismissPopupRunnable after 100 ms. Code 20 posts repeatRunnable and code 30 posts
 * steadyRepeatRunnable, each after 15 ms. Code 40 posts invalidateRunnable after 2 ms, and code 50
 * posts longPressRunnable after 500 ms. Codes 30 and 50 post only while pressActive is true. Other
 * codes do nothing.
 */
package ir.draneza.rainbowkeyboard.view;

import android.os.Handler;
import android.os.Message;

class KeyboardHandler extends Handler {
    final CustomKeyboardView keyboard;

    KeyboardHandler(CustomKeyboardView view) {
        keyboard = view;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 10) {
            this.postDelayed(keyboard.dismissPopupRunnable, 100L);
        } else if (message.what == 20) {
            this.postDelayed(keyboard.repeatRunnable, 15L);
        } else if (message.what == 30) {
            if (keyboard.pressActive) {
                this.postDelayed(keyboard.steadyRepeatRunnable, 15L);
            }
        } else if (message.what == 40) {
            this.postDelayed(keyboard.invalidateRunnable, 2L);
        } else if (message.what == 50) {
            if (keyboard.pressActive) {
                this.postDelayed(keyboard.longPressRunnable, 500L);
            }
        }
    }
}
