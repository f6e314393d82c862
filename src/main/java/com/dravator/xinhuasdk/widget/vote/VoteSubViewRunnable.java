/*
 * Runnable whose run method throws NullPointerException as soon as it runs.
 */
package com.dravator.xinhuasdk.widget.vote;

class VoteSubViewRunnable implements Runnable {
    @Override
    public final void run() {
        throw null;
    }
}
