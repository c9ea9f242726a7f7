/*
 * Hands the full purchase list and the matching result list of a finished ConsumeRunnable to its
 * multi-consume listener, on the handler's thread.
 */
package ir.draneza.rainbowkeyboard.billing.myket.util;

import java.util.List;

class MultiConsumeFinishedRunnable implements Runnable {
    final ConsumeRunnable task;
    final List results;

    MultiConsumeFinishedRunnable(ConsumeRunnable task, List results) {
        this.task = task;
        this.results = results;
    }

    public void run() {
        this.task.multiListener.onConsumeMultiFinished(this.task.purchases, this.results);
    }
}
