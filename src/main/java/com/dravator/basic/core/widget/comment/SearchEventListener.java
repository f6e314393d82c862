package com.dravator.basic.core.widget.comment;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.dravator.basic.core.R;

/** Loads the next page of a media news comment list, or the first page again in the sorting picked. */
public final class SearchEventListener implements OnLoadMoreListener, CommentSortingPopupWindow.OnSortingSelectedListener {
    public final MediaNewsCommentFragment fragment;

    public SearchEventListener(MediaNewsCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadComments();
    }

    @Override
    public void onSortingSelected(boolean sortDefault) {
        fragment.commentSortStyle = sortDefault ? 1 : 2;
        fragment.sortTextView.setText(fragment.getString(sortDefault ? R.string.default_sorting : R.string.like_sorting));
        fragment.pageNum = 1;
        fragment.loadComments();
    }
}
