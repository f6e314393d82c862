/*
 * Forwards scroll changes, item-view clicks and comment sort choices to static handlers on
 * NewsDetailActivity or NewsCommentsActivity. The activity is held as BaseActivity so that either
 * screen fits. onScrollChange and itemViewClick always cast it to NewsDetailActivity and so need
 * one, while onSortingSelected uses the selector to pick the cast.
 */
package com.dravator.basic.news.detail;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.comment.CommentSortingPopupWindow;

public final class NewsDetailScrollListener implements BaseRecyclerAdapter.OnItemViewClickListener, NestedScrollView.OnScrollChangeListener, CommentSortingPopupWindow.OnSortingSelectedListener {
    public final int selector;
    public final BaseActivity activity;

    public NewsDetailScrollListener(BaseActivity baseActivity, int selector) {
        this.selector = selector;
        this.activity = baseActivity;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        NewsDetailActivity.onScrollChange((NewsDetailActivity) this.activity, nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY);
    }

    @Override
    public void onSortingSelected(boolean sortDefault) {
        // Selector 2 means the activity is a NewsDetailActivity. Any other value casts it to
        // NewsCommentsActivity, and a mismatch throws ClassCastException.
        switch (this.selector) {
            case 2:
                NewsDetailActivity.onSortingSelected((NewsDetailActivity) this.activity, sortDefault);
                return;
            default:
                NewsCommentsActivity.onSortingSelected((NewsCommentsActivity) this.activity, sortDefault);
                return;
        }
    }

    @Override
    public void itemViewClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int position) {
        NewsDetailActivity.onItemViewClick((NewsDetailActivity) this.activity, baseRecyclerAdapter, view, position);
    }
}
