package com.dravator.basic.core.widget.comment;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.dravator.basic.core.R;

/** Loads the next page of a news comment list, or the first page again in the sorting picked. */
public final class CommentListCallback implements OnLoadMoreListener, CommentSortingPopupWindow.OnSortingSelectedListener {
    public final NewsCommentFragment fragment;

    public CommentListCallback(NewsCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadFirstComments();
    }

    @Override
    public void onSortingSelected(boolean sortDefault) {
        fragment.sortStyle = sortDefault ? 1 : 2;
        fragment.sortingText.setText(fragment.getString(sortDefault ? R.string.default_sorting : R.string.like_sorting));
        fragment.pageNum = 1;
        fragment.loadFirstComments();
    }
}
