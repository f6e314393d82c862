/*
 * Groups the list callbacks of ReceivedCommentActivity: refresh, load more and item click each
 * call the activity's matching static method. Item clicks forward the position, the item's data
 * object and its view unchanged, so the activity decides what a row tap does.
 */
package com.dravator.basic.me.activity;

import android.view.View;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;

public final class ReceivedCommentListener implements OnRefreshListener, OnLoadMoreListener, BaseRecyclerAdapter.OnItemClickListener {
    public final ReceivedCommentActivity activity;

    public ReceivedCommentListener(ReceivedCommentActivity receivedCommentActivity) {
        this.activity = receivedCommentActivity;
    }

    @Override
    public void onRefresh() {
        ReceivedCommentActivity.onListRefresh(this.activity);
    }

    @Override
    public void itemClick(int i, Object obj, View view) {
        ReceivedCommentActivity.onListItemClick(this.activity, i, obj, view);
    }

    @Override
    public void onLoadMore() {
        ReceivedCommentActivity.onListLoadMore(this.activity);
    }
}
