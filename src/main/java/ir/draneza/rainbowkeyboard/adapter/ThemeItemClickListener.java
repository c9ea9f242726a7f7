/*
 * Handles taps on a theme tile. A tap either changes the selected flags on the adapter's shared
 * theme list or saves the theme as the active setting. It then redraws every row, so that bind
 * shows the new state.
 */
package ir.draneza.rainbowkeyboard.adapter;

import android.view.View;

import ir.draneza.rainbowkeyboard.Config;
import ir.draneza.rainbowkeyboard.model.SettingModel;
import ir.draneza.rainbowkeyboard.model.ThemeModel;
import ir.draneza.rainbowkeyboard.storage.SettingStore;

class ThemeItemClickListener implements View.OnClickListener {

    final ThemeViewHolder holder;

    ThemeItemClickListener(ThemeViewHolder holder) {

        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // first click selects the theme, a second click applies it if it is unlocked
        if (!holder.theme.isSelected()) {
            // Clears every flag first, so at most one theme is marked selected.
            for (ThemeModel theme : holder.owner.themes) {
                theme.setSelected(false);
            }

            holder.theme.setSelected(true);
        } else {
            // A theme counts as unlocked on its own or through the purchase flag. If it is still
            // locked, the second tap only redraws.
            if (holder.owner.unlockChecker.isThemeUnlocked(holder.theme.getID()) || holder.owner.unlocked) {

                SettingModel settings = SettingStore.getSetting();

                // The ID is cast to int to fit the settings model.
                settings.setThemeID((int) holder.theme.getID());
                SettingStore.saveSetting(settings);

                Config.settings = settings;

                Config.settings = SettingStore.getSetting();
            }
        }

        // Runs on every path, so each tile is rebound and the owner's listener hears about the
        // selected tile.
        holder.owner.notifyDataSetChanged();
    }
}
