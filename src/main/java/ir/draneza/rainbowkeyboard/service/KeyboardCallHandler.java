/*
 * Handles the view's gesture and button callbacks by changing the service's key data and layout
 * config. Variant 0 is the alphabet, 1 emoji and 2 symbols. Symbols have pages 0 and 1, and emoji
 * have categories 1 to 5. Mode is switched between 0 and 1, a settings screen can be opened, and
 * the key set style can be changed, which also resizes the keyboard.
 */
package ir.draneza.rainbowkeyboard.service;

import android.content.Intent;

import ir.draneza.rainbowkeyboard.activity.HomeActivity;
import ir.draneza.rainbowkeyboard.view.KeyboardActionListener;

/**
 * Gesture and view callbacks. Every layout change sets the parser resource id from keyData
 * before updateLayout, then redraws.
 */
class KeyboardCallHandler implements KeyboardActionListener {

    final IMEService service;

    KeyboardCallHandler(IMEService service) {
        this.service = service;
    }

    @Override
    public void showAlphabet() {
        // Does nothing when the alphabet is already shown. A pending one-shot shift (state 1) is
        // cleared, while caps lock (state 2) is kept.
        if (service.keyData.getVariant() != 0) {
            service.keyData.setVariant(0);
            if (service.keyData.getShiftState() == 1)
                service.keyData.setShiftState(0);
            service.keyXmlParser.setXmlResId(service.keyboardConfig.getLayoutResourceId(service.keyData));
            service.keyData.updateLayout();
            service.keyboardView.invalidate();
        }
    }

    @Override
    public void showSymbols() {
        // Opening symbols always starts at page 0.
        service.keyData.setVariant(2);
        service.keyData.setSymbolPage(0);
        service.keyXmlParser.setXmlResId(service.keyboardConfig.getLayoutResourceId(service.keyData));
        service.keyData.updateLayout();
        service.keyboardView.invalidate();
    }

    @Override
    public void showEmoji() {
        // Opening emoji always starts at category 1.
        service.keyData.setVariant(1);
        service.keyData.setEmojiCategory(1);
        service.keyXmlParser.setXmlResId(service.keyboardConfig.getLayoutResourceId(service.keyData));
        service.keyData.updateLayout();
        service.keyboardView.invalidate();
    }

    @Override
    public void showEmojiCategory(int category) {
        // Only categories 1–5 change the resource id. Any other value still relays out and
        // redraws with the current one.
        switch (category) {
            case 1:
                service.keyData.setEmojiCategory(1);
                service.keyXmlParser.setXmlResId(service.keyboardConfig.getLayoutResourceId(service.keyData));
                break;
            case 2:
                service.keyData.setEmojiCategory(2);
                service.keyXmlParser.setXmlResId(service.keyboardConfig.getLayoutResourceId(service.keyData));
                break;
            case 3:
                service.keyData.setEmojiCategory(3);
                service.keyXmlParser.setXmlResId(service.keyboardConfig.getLayoutResourceId(service.keyData));
                break;
            case 4:
                service.keyData.setEmojiCategory(4);
                service.keyXmlParser.setXmlResId(service.keyboardConfig.getLayoutResourceId(service.keyData));
                break;
            case 5:
                service.keyData.setEmojiCategory(5);
                service.keyXmlParser.setXmlResId(service.keyboardConfig.getLayoutResourceId(service.keyData));
                break;
        }
        service.keyData.updateLayout();
        service.keyboardView.invalidate();
    }

    @Override
    public void showSymbolPage(int page) {
        // Ignored unless symbols are showing. A page other than 0 or 1 keeps the current page but
        // still relays out and redraws.
        if (service.keyData.getVariant() == 2) {
            switch (page) {
                case 0:
                    service.keyData.setSymbolPage(0);
                    break;
                case 1:
                    service.keyData.setSymbolPage(1);
                    break;
            }
            service.keyXmlParser.setXmlResId(service.keyboardConfig.getLayoutResourceId(service.keyData));
            service.keyData.updateLayout();
            service.keyboardView.invalidate();
        }
    }

    @Override
    public void switchLanguage() {
        // Toggles mode between 0 and 1. Both directions return to the alphabet variant with shift
        // off, so the new mode opens on unshifted letters.
        if (service.keyData.getMode() == 0) {
            service.keyData.setVariant(0);
            service.keyData.setMode(1);
            service.keyData.setShiftState(0);
            service.keyXmlParser.setXmlResId(service.keyboardConfig.getLayoutResourceId(service.keyData));
            service.keyData.updateLayout();
            service.keyboardView.invalidate();
        } else {
            service.keyData.setMode(0);
            service.keyData.setVariant(0);
            service.keyData.setShiftState(0);
            service.keyXmlParser.setXmlResId(service.keyboardConfig.getLayoutResourceId(service.keyData));
            service.keyData.updateLayout();
            service.keyboardView.invalidate();
        }
    }

    @Override
    public void openSettings() {
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a service
        // context rather than an activity; the extra marks that the keyboard opened it.
        Intent startThemeManager = new Intent(service, HomeActivity.class);
        startThemeManager.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startThemeManager.putExtra("fromKeyboard", true);
        service.startActivity(startThemeManager);
    }

    @Override
    public void changeLayout(int keySetStyle, int keySetSubtype) {
        // Style and subtype are set before config.updateLayout so the new content height is
        // available to setKeyboardHeight. The theme is then reapplied because the whole key set
        // changes.
        service.keyboardConfig.setKeyStyle(keySetStyle);
        service.keyboardConfig.setSubType(keySetSubtype);
        service.keyboardConfig.updateLayout();
        service.setKeyboardHeight((int) service.displayHelper.toPixels(service.keyboardConfig.getContentHeight()));
        service.keyXmlParser.setXmlResId(service.keyboardConfig.getLayoutResourceId(service.keyData));
        service.keyData.updateLayout();
        service.keyboardView.applyTheme();
        service.keyboardView.invalidate();
    }
}
