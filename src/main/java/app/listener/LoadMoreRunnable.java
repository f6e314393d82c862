/*
 * Wraps one of two static load-more routines of BaseLoadMoreModule in a Runnable so it can run
 * later. The constructor's argument order selects the routine: module first sets kind 0, layout
 * manager first sets kind 1. Both kinds pass the same two values, layout manager first.
 */
package app.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

public final class LoadMoreRunnable implements Runnable {
    public final int kind;
    public final RecyclerView.LayoutManager layoutManager;
    public final BaseLoadMoreModule loadMoreModule;

    public LoadMoreRunnable(BaseLoadMoreModule loadMoreModule, RecyclerView.LayoutManager layoutManager) {
        this.kind = 0;
        this.loadMoreModule = loadMoreModule;
        this.layoutManager = layoutManager;
    }

    public LoadMoreRunnable(RecyclerView.LayoutManager layoutManager, BaseLoadMoreModule loadMoreModule) {
        this.kind = 1;
        this.layoutManager = layoutManager;
        this.loadMoreModule = loadMoreModule;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                BaseLoadMoreModule.UVVVUUV(layoutManager, loadMoreModule);
                break;

            default:
                BaseLoadMoreModule.VVUUUUVVV(layoutManager, loadMoreModule);
        }
    }
}
