/*
 * A Runnable posted for a FlyCardListFragment that refreshes either the current item or the whole
 * pager, as chosen by kind at construction.
 */
package com.dravator.basic.main.fragment;

public final class FlyCardListRunnable implements Runnable {
    public final int kind;
    public final FlyCardListFragment fragment;

    public FlyCardListRunnable(FlyCardListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Kind 0 refreshes the current item; every other value refreshes the pager.
        switch (this.kind) {
            case 0:
                FlyCardListFragment.refreshCurrentItem(this.fragment);
                break;
            default:
                FlyCardListFragment.refreshPager(this.fragment);
        }

    }
}
