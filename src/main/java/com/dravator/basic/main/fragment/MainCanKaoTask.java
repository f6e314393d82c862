/*
 * Runnable that either finishes a refresh or updates the title bar of a MainCanKaoFragment,
 * depending on kind.
 */
package com.dravator.basic.main.fragment;

public final class MainCanKaoTask implements Runnable {
    public final MainCanKaoFragment target;
    public final int kind;

    public MainCanKaoTask(MainCanKaoFragment t, int kind) {
        this.kind = kind;
        this.target = t;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: MainCanKaoFragment.finishRefresh(this.target); break;
            // Every kind other than 0 updates the title bar.
            default: MainCanKaoFragment.updateTitleBar(this.target); break;
        }
    }
}
