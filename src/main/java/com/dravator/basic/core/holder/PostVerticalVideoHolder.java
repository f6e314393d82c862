package com.dravator.basic.core.holder;

/** Vertical video row of a post list; counts comments as the media row does. */
public class PostVerticalVideoHolder extends MediaVerticalVideoHolder {

    public PostVerticalVideoHolder(XYBaseViewHolder holder, int commentCount) {
        super(holder, commentCount);
    }

    public static void handleCommentCount(PostVerticalVideoHolder videoHolder, boolean isAdd, int count) {
        MediaVerticalVideoHolder.handleCommentCount(videoHolder, isAdd, count);
    }
}
