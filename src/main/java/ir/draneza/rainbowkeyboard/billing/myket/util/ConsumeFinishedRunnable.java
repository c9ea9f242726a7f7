/*
 * Reports a finished single consume to the task's listener on the handler's thread.
 */
package ir.draneza.rainbowkeyboard.billing.myket.util;

import java.util.List;

class ConsumeFinishedRunnable implements Runnable {
    final ConsumeRunnable task;
    final List results;

    ConsumeFinishedRunnable(ConsumeRunnable task, List results) {
        this.task = task;
        this.results = results;
    }

    public void run() {
        // Reads index 0 of both lists, so an empty list throws here.
        this.task.listener.onConsumeFinished((Purchase)this.task.purchases.get(0), (IabResult)this.results.get(0));
    }
}
