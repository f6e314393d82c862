/*
 * Runnable that either relaunches or cancels work on a UrlFragment, with kind 0 selecting
 * relaunch.
 */
package com.dravator.basic.main.fragment;

public final class UrlFragmentTask implements Runnable {
    public final int kind;
    public final UrlFragment target;

    public UrlFragmentTask(UrlFragment t, int kind) {
        this.kind = kind;
        this.target = t;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: UrlFragment.invokeRelaunch(this.target); break;
            // Any kind other than 0 runs the cancellation.
            default: UrlFragment.invokeCancellation(this.target); break;
        }
    }
}
