/*
 * Draws one theme tile from a ThemeModel and picks its state from two inputs: whether the theme is
 * the one saved in Config.settings, and whether its selected flag is set. The constructor caches
 * the tile's views and attaches a ThemeItemClickListener, which uses the theme and owner stored
 * here. bind runs again for every row after each tap. It therefore resets all visibility each
 * time, and it also reports selected tiles to the owner's listener.
 */
package ir.draneza.rainbowkeyboard.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ir.draneza.rainbowkeyboard.Config;
import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.model.ThemeModel;
import ir.draneza.rainbowkeyboard.util.DrawableHelper;
import ir.draneza.rainbowkeyboard.view.ThemeSelectorView;

public class ThemeViewHolder extends RecyclerView.ViewHolder {

    /**
     * models
     */
    int position = 0;
    ThemeModel theme;

    /**
     * listener
     */
    View.OnClickListener clickListener;

    /**
     * owner refs
     */
    final ThemeSelectorAdapter owner;

    /**
     * view refs
     */
    View itemView;
    ThemeSelectorView themeView;
    TextView labelText;
    ImageView acceptImage;
    ImageView lockImage;

    public ThemeViewHolder(ThemeSelectorAdapter owner, View itemView) {
        super(itemView);

        clickListener = new ThemeItemClickListener(this);

        this.owner = owner;

        this.itemView = itemView;
        this.themeView = (ThemeSelectorView) itemView.findViewById(R.id.shape_themeSelectorView);
        this.labelText = (TextView) itemView.findViewById(R.id.accept_textView);
        this.acceptImage = (ImageView) itemView.findViewById(R.id.accept_imageView);
        this.lockImage = (ImageView) itemView.findViewById(R.id.lock_imageView);

        this.itemView.setOnClickListener(clickListener);

    }

    public void onRecycled() {
        // Clears both icons; bind sets them again with the new theme's tint.
        acceptImage.setImageResource(0);
        lockImage.setImageResource(0);
    }

    public void bind(ThemeModel data, int position) {

        this.theme = data;
        this.position = position;

        // Both icons are tinted in the theme's label color so they match the label text.
        DrawableHelper.setImageTint(owner.activity, acceptImage, R.drawable.ic_accept_white, data.getLabelColor());
        DrawableHelper.setImageTint(owner.activity, lockImage, R.drawable.ic_lock_white, data.getLabelColor());

        labelText.setTextColor(data.getLabelColor());

        // Hidden by default; only the locked-and-selected branch shows it.
        lockImage.setVisibility(View.GONE);

        // Active and selected: shows a check mark with the arrow and reports the tile to the
        // listener. For example, with saved ID 3, a selected tile with ID 3 lands here, while a
        // selected, locked tile with ID 5 falls to the lock branch below.
        if (Config.settings.getThemeID() == data.getID() && data.isSelected()) {

            labelText.setVisibility(View.GONE);
            acceptImage.setVisibility(View.VISIBLE);

            themeView.setArrowShow(true);

            if (owner.listener != null) {
                owner.listener.onThemeClick(theme, this.position, itemView);
            }

        } else if (Config.settings.getThemeID() == data.getID()) {

            // Active but not selected: shows a check mark without the arrow, and nothing is
            // reported.
            labelText.setVisibility(View.GONE);
            acceptImage.setVisibility(View.VISIBLE);

            themeView.setArrowShow(false);

        } else {

            if (data.isSelected()) {
                // Selected but not active: an unlocked theme shows its label with the arrow, a
                // locked one shows only the lock icon, and both report to the listener.
                if (owner.unlockChecker.isThemeUnlocked(data.getID()) || owner.unlocked) {

                    labelText.setVisibility(View.VISIBLE);
                    acceptImage.setVisibility(View.GONE);

                    themeView.setArrowShow(true);

                    if (owner.listener != null) {
                        owner.listener.onThemeClick(theme, this.position, itemView);
                    }

                } else {

                    lockImage.setVisibility(View.VISIBLE);
                    labelText.setVisibility(View.GONE);
                    acceptImage.setVisibility(View.GONE);

                    themeView.setArrowShow(true);

                    if (owner.listener != null) {
                        owner.listener.onThemeClick(theme, this.position, itemView);
                    }

                }
            } else {

                // Neither active nor selected: a plain tile with no label, icon or arrow.
                labelText.setVisibility(View.GONE);
                acceptImage.setVisibility(View.GONE);

                themeView.setArrowShow(false);

            }
        }

        // The colors are applied in every case, after the state-specific views are set.
        themeView.setBackgroundColor(data.getColorLevel3());
        themeView.setBorderColor(data.getPopupColor());

    }

}
