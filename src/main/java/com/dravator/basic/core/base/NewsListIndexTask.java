/*
 * Runnable that carries a list position to a BaseNewsListFragment for later: kind 0 calls
 * onPositionReady(index), and any other kind calls onPositionUpdated(index). The index is fixed at
 * construction, so run uses the value from when the task was created.
 */
package com.dravator.basic.core.base;

public final class NewsListIndexTask implements Runnable {
    public final BaseNewsListFragment fragment;
    public final int index;
    public final int kind;

    public NewsListIndexTask(BaseNewsListFragment fragment, int index, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                fragment.onPositionReady(index);
                return;
            }
            default: {
                fragment.onPositionUpdated(index);
                return;
            }
        }
    }
}
