package ir.draneza.rainbowkeyboard.activity;

import android.animation.ObjectAnimator;
import android.view.View;

import ir.draneza.rainbowkeyboard.adapter.ThemeClickListener;
import ir.draneza.rainbowkeyboard.model.ThemeModel;

class ThemeSelectListener implements ThemeClickListener {
    final HomeActivity activity;


    ThemeSelectListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThemeClick(ThemeModel theme, int index, View v) {
        String pref = "";
        // The "namePr - " prefix is added only when namePr is not blank. For example, "A" and "B"
        // give "A - B".
        if (theme.getNamePr().trim().length() != 0) {
            pref = String.format("%s - ", theme.getNamePr());
        }
        String name = pref + theme.getName();
        // The "free theme" suffix appears only while the full version is not bought and the theme
        // is one of the free ones.
        if (!activity.isKeyboardEnabled && activity.settings.isThemeUnlocked(theme.getID())) {
            name += " ( \u067e\u0648\u0633\u062a\u0647 \u0631\u0627\u06cc\u06af\u0627\u0646 ) ";
        }
        activity.themeNameText.setText(name);
        String imgName = "theme_img_" + theme.getID();
        // getIdentifier returns 0 when no drawable named theme_img_<id> exists.
        int imgResId = activity.getResources().getIdentifier("ir.draneza.rainbowkeyboard:drawable/" + imgName, null, null);
        // The back image takes the id stored last time, before themeImageResId takes the new one. The
        // earlier picture stays behind while the new one fades in.
        activity.themeBackImage.setImageResource(activity.themeImageResId);
        activity.themeImageResId = imgResId;
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(activity.themeImage, "alpha", 0f, 1f);
        fadeAnim.addListener(new ThemeFadeListener(this, imgResId));
        fadeAnim.setDuration(300);
        fadeAnim.start();
        activity.hideTestPanel();
    }


}
