package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.CommentCommonAdapter;

/** Comment row of a comment's detail page, bound and tapped as the comment row. */
public class NewsCommentDetailHolder extends NewsCommentHolder {

    public NewsCommentDetailHolder(CommentCommonAdapter adapter) {
        super(adapter);
    }
}
