package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.core.adapter.CommentCommonAdapter;
import com.dravator.basic.core.widget.comment.ShrinkTextView;

/** Media comment row of a comment's detail page, bound and tapped as the media comment row. */
public class MNewsCommentDetailHolder extends MNewsCommentHolder {

    public MNewsCommentDetailHolder(CommentCommonAdapter adapter) {
        super(adapter);
    }

    public static void showCommentText(ShrinkTextView textView, String text) {
        NewsCommentHolder.showCommentText(textView, text);
    }

    public static void onCommentClick(MNewsCommentDetailHolder holder, int position, View view) {
        onContentClick(holder, position, view);
    }
}
