package com.dravator.basic.news.detail;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.comment.CommentSortingPopupWindow;

/**
 * The activity is typed BaseActivity, but scroll and item-view callbacks always cast it to
 * NewsDetailActivity, whatever the selector.
 */
public final class NewsDetailScrollListener implements BaseRecyclerAdapter.OnItemViewClickListener, NestedScrollView.OnScrollChangeListener, CommentSortingPopupWindow.OnSortingSelectedListener {
    public final int selector;
    public final BaseActivity activity;

    public NewsDetailScrollListener(BaseActivity baseActivity, int i) {
        this.selector = i;
        this.activity = baseActivity;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
        // Passes scrollX, scrollY, oldScrollX and oldScrollY through unchanged, in the
        // NestedScrollView order.
        NewsDetailActivity.onScrollChange((NewsDetailActivity) this.activity, nestedScrollView, i, i2, i3, i4);
    }

    @Override
    public void onSortingSelected(boolean z) {
        switch (this.selector) {
            // Only selector 2 goes to NewsDetailActivity; any other value expects a
            // NewsCommentsActivity.
            case 2:
                NewsDetailActivity.onSortingSelected((NewsDetailActivity) this.activity, z);
                return;
            default:
                NewsCommentsActivity.onSortingSelected((NewsCommentsActivity) this.activity, z);
                return;
        }
    }

    @Override
    public void itemViewClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int i) {
        NewsDetailActivity.onItemViewClick((NewsDetailActivity) this.activity, baseRecyclerAdapter, view, i);
    }
}
