/*
 * Runnable that defers one of three GnhQuXianFragment actions, selected by kind, so a single class
 * can stand for several deferred steps.
 */
package com.dravator.basic.main.fragment;

public final class GnhQuXianTask implements Runnable {
    public final int kind;
    public final GnhQuXianFragment target;

    public GnhQuXianTask(int k, GnhQuXianFragment t) {
        this.kind = k;
        this.target = t;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: GnhQuXianFragment.restoreSavedPage(this.target); break;
            case 1: GnhQuXianFragment.retryStartLocation(this.target); break;
            // Any kind other than 0 or 1 runs the delayed location start.
            default: GnhQuXianFragment.delayedStartLocation(this.target); break;
        }
    }
}
