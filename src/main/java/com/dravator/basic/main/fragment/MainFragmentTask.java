/*
 * Runnable that defers one of three layout or channel actions for a MainFragment, chosen by kind.
 */
package com.dravator.basic.main.fragment;

public final class MainFragmentTask implements Runnable {
    public final int kind;

    public MainFragmentTask(MainFragment t, int kind) {
        this.kind = kind;
        this.target = t;
    }

    public final MainFragment target;

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 hands the MainFragment to a static helper on LiveFullscreenFragment rather
            // than on MainFragment itself.
            case 0: LiveFullscreenFragment.removeViewPagerBelowRule(this.target); break;
            case 1: MainFragment.invokeSelectFullscreenChannel(this.target); break;
            default: MainFragment.invokeResetViewPagerLayout(this.target); break;
        }
    }
}
