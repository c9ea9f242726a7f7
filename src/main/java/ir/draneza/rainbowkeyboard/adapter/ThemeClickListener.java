/*
 * Callback that theme rows invoke with the chosen theme, its position and its row view.
 */
package ir.draneza.rainbowkeyboard.adapter;

import android.view.View;

import ir.draneza.rainbowkeyboard.model.ThemeModel;

public interface ThemeClickListener {

    void onThemeClick(ThemeModel theme, int position, View view);

}
