/*
 * Turns key codes from the view into edits on the editor's current input connection. Delete
 * removes a selection or the last character, and done runs the editor action or sends enter. Shift
 * cycles through states 0, 1 and 2, and any other key commits text. Moving from 0 to 1, or from 2
 * back to 0, loads a new key layout; moving from 1 to 2 only redraws. State 1 in mode 0 is
 * one-shot and drops back to 0 after the next character.
 */
package ir.draneza.rainbowkeyboard.service;

import android.inputmethodservice.Keyboard;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import ir.draneza.rainbowkeyboard.view.SelectionListener;

class KeyFindHandler implements SelectionListener {

    final IMEService service;

    KeyFindHandler(IMEService service) {
        this.service = service;
    }

    @Override
    public void onKey(int primaryCode) {
        InputConnection inputConnection = service.getCurrentInputConnection();
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                // Non-null selected text means there is a selection, and a delete key event
                // removes the whole selection rather than one character.
                if (inputConnection.getSelectedText(1) != null) {
                    inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    // Reads one UTF-16 unit before the cursor; an empty result means the cursor is
                    // at the start.
                    CharSequence textBeforeCursor = inputConnection.getTextBeforeCursor(1, 0);
                    // a surrogate before the cursor means both halves of the pair have to go
                    if (textBeforeCursor.length() > 0 && Character.getType(textBeforeCursor.charAt(0)) == Character.SURROGATE) {
                        inputConnection.deleteSurroundingText(2, 0);
                    } else {
                        inputConnection.deleteSurroundingText(1, 0);
                    }
                }
                return;
            case Keyboard.KEYCODE_DONE:
                // A specific action, such as search or send, from onStartInput is performed on the
                // editor; otherwise a plain enter key event is sent.
                if(service.keyboardConfig.getLayoutVariant()!=EditorInfo.IME_ACTION_UNSPECIFIED)
                    inputConnection.performEditorAction(service.keyboardConfig.getLayoutVariant());
                else
                    inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                return;
            case Keyboard.KEYCODE_SHIFT: {
                if (service.keyData.getShiftState() == 0) {
                    service.keyData.setShiftState(1);
                    service.keyXmlParser.setXmlResId(service.keyboardConfig.getLayoutResourceId(service.keyData));
                    service.keyData.updateLayout();
                    service.keyboardView.invalidate();
                } else if (service.keyData.getShiftState() == 1) {
                    service.keyData.setShiftState(2);
                    service.keyboardView.invalidate();
                } else if (service.keyData.getShiftState() == 2) {
                    service.keyData.setShiftState(0);
                    service.keyXmlParser.setXmlResId(service.keyboardConfig.getLayoutResourceId(service.keyData));
                    service.keyData.updateLayout();
                    service.keyboardView.invalidate();
                }
                return;
            }
            default: {
                // The one-shot shift is cleared before committing, so only the next character is
                // shifted and only in mode 0.
                if (service.keyData.getShiftState() == 1 && service.keyData.getMode() == 0) {
                    service.keyData.setShiftState(0);
                    service.keyXmlParser.setXmlResId(service.keyboardConfig.getLayoutResourceId(service.keyData));
                    service.keyData.updateLayout();
                    service.keyboardView.invalidate();
                }
                // Variants other than 0 and 2 go through Character.toChars, which turns a code
                // point above 0xFFFF into a surrogate pair; for example 0x1F600 becomes two chars.
                // Variants 0 and 2 cast to a single char, keeping only the low 16 bits.
                if (service.keyData.getVariant() != 0 && service.keyData.getVariant() != 2) {
                    inputConnection.commitText(String.valueOf(Character.toChars(primaryCode)), 1);
                } else {
                    inputConnection.commitText(String.valueOf((char) primaryCode), 1);
                }
                return;
            }
        }
    }

    @Override
    public void playKeySound(int primaryCode) {
        // The view calls this as key feedback when a key is pressed.
        service.playKeySound(primaryCode);
    }
}
