/*
 * Gathers the comment sort choice, item click and item-view click callbacks for
 * VideoDetailActivity in one object, which forwards each, with its arguments unchanged, to a
 * matching static method on the stored activity. There is no selector, so the callback type alone
 * picks the handler.
 */
package com.dravator.basic.news.detail;

import android.view.View;

import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.adapter.NewsReportRecyclerAdapter;
import com.dravator.basic.core.widget.comment.CommentSortingPopupWindow;

public final class VideoDetailListener implements BaseRecyclerAdapter.OnItemViewClickListener, CommentSortingPopupWindow.OnSortingSelectedListener, BaseRecyclerAdapter.OnItemClickListener, NewsReportRecyclerAdapter.OnItemChildClickListener {
    public final VideoDetailActivity activity;

    public VideoDetailListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSortingSelected(boolean z) {
        VideoDetailActivity.onSortingSelected(this.activity, z);
    }

    @Override
    public void itemClick(int i, Object obj, View view) {
        VideoDetailActivity.onListItemClick(this.activity, i, obj, view);
    }

    @Override
    public void itemViewClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int i) {
        VideoDetailActivity.onItemViewClick(this.activity, baseRecyclerAdapter, view, i);
    }
}
