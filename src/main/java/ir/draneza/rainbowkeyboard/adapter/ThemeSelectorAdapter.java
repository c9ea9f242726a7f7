/*
 * Shows the available keyboard themes in a RecyclerView and holds the state that the rows and
 * their click handlers share. That state is the theme list, whose selected flags the click handler
 * rewrites, an optional ThemeClickListener, and a purchase flag read from SettingsHelper. The
 * RecyclerView callbacks hand off to the public inflateHolder, bindHolder and recycleHolder
 * helpers. refresh re-reads the purchase state before redrawing.
 */
package ir.draneza.rainbowkeyboard.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.helper.SettingsHelper;
import ir.draneza.rainbowkeyboard.model.ThemeModel;

import java.util.List;

public class ThemeSelectorAdapter extends RecyclerView.Adapter {

    /**
     * static log tag
     */
    public static final String TAG = ThemeSelectorAdapter.class.getName();

    final Activity activity;

    private LayoutInflater inflater = null;

    /**
     * Package-visible because ThemeItemClickListener iterates it to clear selections.
     */
    List<ThemeModel> themes;
    /**
     * Called from ThemeViewHolder.bind, not from the tap itself, each time a selected tile is
     * drawn, so one tap can fire it again on a later redraw.
     */
    ThemeClickListener listener = null;
    SettingsHelper unlockChecker;
    /**
     * Cached purchase result; while it is true, every theme counts as unlocked.
     */
    boolean unlocked = false;

    public ThemeSelectorAdapter(Activity activity, List<ThemeModel> themes) {
        this.themes = themes;
        this.activity = activity;

        inflater = LayoutInflater.from(this.activity.getBaseContext());

        unlockChecker = new SettingsHelper(activity);
        // The purchase state is read once here and only read again by refresh.
        unlocked = unlockChecker.isPurchased();
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return themes != null && themes.size() > 0 ? themes.size() : 0;
    }

    public ThemeViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_theme_selector, parent, false);

        return new ThemeViewHolder(this, view);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        // The cast assumes every holder came from inflateHolder.
        recycleHolder((ThemeViewHolder) viewHolder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((ThemeViewHolder) viewHolder, position);
    }

    public void setListener(ThemeClickListener listener) {
        this.listener = listener;
    }

    public void recycleHolder(ThemeViewHolder holder) {
        holder.onRecycled();

        super.onViewRecycled(holder);
    }

    public void bindHolder(ThemeViewHolder holder, int position) {
        holder.bind(themes.get(position), position);
    }

    public void setThemes(List<ThemeModel> themes) {
        // Does not redraw; call refresh afterwards.
        this.themes = themes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public List<ThemeModel> getThemes() {
        return themes;
    }

    public void refresh() {
        // Re-read before redrawing so that bind and the click handler see a purchase made since
        // construction.
        unlocked = unlockChecker.isPurchased();

        notifyDataSetChanged();
    }
}
