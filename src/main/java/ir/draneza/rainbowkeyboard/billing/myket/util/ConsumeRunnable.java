/*
 * Consumes each given purchase in turn through the BillingHelper and collects one IabResult per
 * purchase, in purchase order. It then ends the helper's async operation and posts the results
 * through the handler. A ConsumeFinishedRunnable is posted for the single listener and a
 * MultiConsumeFinishedRunnable for the multi listener, each only if that listener is non-null and
 * the helper is not disposed.
 */
package ir.draneza.rainbowkeyboard.billing.myket.util;

import android.os.Handler;

import ir.draneza.rainbowkeyboard.billing.bazaar.Helper.IabException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ConsumeRunnable implements Runnable {
    final BillingHelper helper;
    final List purchases;
    final OnConsumeFinishedListener listener;
    final Handler handler;
    final OnConsumeMultiFinishedListener multiListener;

    ConsumeRunnable(BillingHelper helper, List purchases, OnConsumeFinishedListener listener, Handler handler, OnConsumeMultiFinishedListener multiListener) {
        this.helper = helper;
        this.purchases = purchases;
        this.listener = listener;
        this.handler = handler;
        this.multiListener = multiListener;
    }

    public void run() {
        List results = new ArrayList();
        Iterator iterator = this.purchases.iterator();

        while(iterator.hasNext()) {
            Purchase purch = (Purchase)iterator.next();

            try {
                this.helper.consume(purch);
                // Response code 0 marks success, as IabResult.isSuccess checks.
                results.add(new IabResult(0, "Successful consume of sku " + purch.getSku()));
            } catch (IabException ex) {
                // A failed consume does not stop the loop, and its result keeps the position of
                // its purchase.
                results.add(ex.getResult());
            }
        }

        this.helper.endAsync();
        if(!this.helper.disposed && this.listener != null) {
            this.handler.post(new ConsumeFinishedRunnable(this, results));
        }

        if(!this.helper.disposed && this.multiListener != null) {
            this.handler.post(new MultiConsumeFinishedRunnable(this, results));
        }

    }
}
