/*
 * Runnable that, when run, performs one of two refresh steps chosen by the selector. listener and
 * payload are kept under broad types and cast in run, so a wrong pairing fails there with
 * ClassCastException rather than at construction.
 */
package com.dravator.basic.news.detail;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public final class RefreshRunnable implements Runnable {
    public final int selector;
    public final OnRefreshLoadMoreListener listener;
    public final Object payload;

    public RefreshRunnable(OnRefreshLoadMoreListener listener, Object obj, int i) {
        this.selector = i;
        this.listener = listener;
        this.payload = obj;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                // Selector 0 needs a NewsDetailActivity.CommentRefreshListener listener and a payload that
                // is also a SmartRefreshLayout. pageNum is reset to 1 before the comment list is fetched.
                NewsDetailActivity.CommentRefreshListener refreshListener = (NewsDetailActivity.CommentRefreshListener) this.listener;
                RefreshLayout refreshLayout = (RefreshLayout) this.payload;
                refreshListener.activity.pageNum = 1;
                refreshListener.activity.getCommentList();
                // The refresh is ended and the no-more-data flag cleared after the fetch call
                // returns, so load-more can run again from the new page 1.
                refreshLayout.finishRefresh();
                ((SmartRefreshLayout) refreshLayout).setNoMoreData(false);
                return;
            default:
                // Any selector other than 0 needs listener to be a NewsCommentDetailActivity and
                // payload a String, both passed to its static task.
                NewsCommentDetailActivity.runPendingTask((NewsCommentDetailActivity) this.listener, (String) this.payload);
                return;
        }
    }
}
