package com.dravator.basic.core.holder;

/** Vertical video row of a normal list; counts comments as the media row does. */
public class NormalVerticalVideoHolder extends MediaVerticalVideoHolder {

    public NormalVerticalVideoHolder(XYBaseViewHolder holder, int commentCount) {
        super(holder, commentCount);
    }

    public static void handleCommentCount(NormalVerticalVideoHolder videoHolder, boolean isAdd, int count) {
        MediaVerticalVideoHolder.handleCommentCount(videoHolder, isAdd, count);
    }
}
