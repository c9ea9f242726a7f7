/*
 * Handles the payment-start dialog's OK click by choosing a payment activity from Config.market,
 * starting it from the dialog's context with a slide-in animation, and then reporting OK to any
 * listener and dismissing. The launch happens before the listener runs, so the listener sees the
 * payment screen already requested.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.content.Intent;
import android.view.View;

import ir.draneza.rainbowkeyboard.Config;
import ir.draneza.rainbowkeyboard.activity.PayAvvalMarketActivity;
import ir.draneza.rainbowkeyboard.activity.PayBazaarActivity;
import ir.draneza.rainbowkeyboard.activity.PayIranAppsActivity;
import ir.draneza.rainbowkeyboard.activity.PayMyketActivity;
import ir.draneza.rainbowkeyboard.util.AnimationHelper;

class PeyStartOkClickListener implements View.OnClickListener {
    final PeyStartDialog dialog;

    PeyStartOkClickListener(PeyStartDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // This stays null when Config.market matches none of the four cases, so no activity is
        // started.
        Intent intent = null;
        // Picks the payment activity for the configured market.
        switch (Config.market) {
            case bazaar:
                intent = new Intent(dialog.getContext(), PayBazaarActivity.class);
                break;
            case myket:
                intent = new Intent(dialog.getContext(), PayMyketActivity.class);
                break;
            case iranaps:
                intent = new Intent(dialog.getContext(), PayIranAppsActivity.class);
                break;
            case avvalmarket:
                intent = new Intent(dialog.getContext(), PayAvvalMarketActivity.class);
                break;
        }
        // A market with no mapped activity skips the launch and the animation but still reports OK
        // below.
        if (intent != null) {
            dialog.getContext().startActivity(intent);
            // The transition is applied to the dialog's activity right after it starts the payment
            // screen.
            AnimationHelper.slideRightIn(dialog.activity);
        }
        // The result is set after the launch attempt, whether or not anything started.
        dialog.result = PeyStartDialog.DialogViewResult.OK;
        if (dialog.listener != null)
            dialog.listener.onResult(PeyStartDialog.DialogViewResult.OK);
        dialog.dismiss();
    }
}
