/*
 * Builds an indefinite Snackbar on an anchor view and restyles it when constructed: a white
 * background, grey_900 message and action text, left-aligned action text, and full width at the
 * bottom. The setters return this so they can be chained before show(). Because of
 * LENGTH_INDEFINITE, the bar stays up until it is dismissed, for example through the action that
 * setActionButton adds.
 */
package ir.draneza.rainbowkeyboard.view;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.design.widget.CoordinatorLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.draneza.rainbowkeyboard.R;

public class SnackbarHelper {


    Context context;
    Snackbar snackbar;
    TextView messageView;
    TextView actionView;
    View snackbarView;
    View anchorView;

    public SnackbarHelper(View anchor, Context context, String message) {
        this.context = context;
        anchorView =  anchor;
        snackbar = Snackbar
                .make(anchorView, message, Snackbar.LENGTH_INDEFINITE);

        snackbar.setActionTextColor(this.context.getResources().getColor(R.color.grey_900));


        snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(this.context.getResources().getColor(R.color.white));

        // Reaches into the snackbar's own layout by the design library's ids to recolour the
        // message and align the action.
        messageView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        messageView.setTextColor(this.context.getResources().getColor(R.color.grey_900));

        actionView = (TextView) snackbarView.findViewById(R.id.snackbar_action);

        actionView.setGravity(Gravity.LEFT);

        // The cast holds only when the snackbar sits in a CoordinatorLayout. Under another parent,
        // it throws ClassCastException from the constructor.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) snackbarView.getLayoutParams();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        snackbarView.setLayoutParams(params);

    }

    public SnackbarHelper setActionButton() {
        // The fixed label's click runs SnackbarActionListener, which dismisses this snackbar.
        snackbar.setAction("بستن", new SnackbarActionListener(this));
        return this;
    }


    /**
     * Takes a colour resource id, not a colour value, and resolves it through the context. The
     * same holds for the two colour setters below.
     */
    public SnackbarHelper setBackgroundColor(int resColor) {
        snackbarView.setBackgroundColor(this.context.getResources().getColor(resColor));
        return this;
    }

    public Snackbar getSnackbar() {
        return snackbar;
    }

    public SnackbarHelper setActionTextColor(int resourceColor) {
        snackbar.setActionTextColor(this.context.getResources().getColor(resourceColor));
        return this;
    }
    public SnackbarHelper setTextColor(int resourceColor) {
       messageView.setTextColor(this.context.getResources().getColor(resourceColor));

        return this;
    }

    public void show() {
        snackbar.show();
    }
}
