/*
 * Runnable for a MainZWFragment: kinds 0 and 1 finish a refresh through two different routes, and
 * any other kind scrolls the flash news.
 */
package com.dravator.basic.main.fragment;

public final class MainZWTask implements Runnable {
    public final int kind;
    public final MainZWFragment target;

    public MainZWTask(MainZWFragment t, int kind) {
        this.kind = kind;
        this.target = t;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: MainZWFragment.finishRefreshFromParent(this.target); break;
            case 1: MainZWFragment.finishRefreshFromRoot(this.target); break;
            // Kind 2 and any other value not 0 or 1 end here.
            default: MainZWFragment.scrollFlashNews(this.target); break;
        }
    }
}
