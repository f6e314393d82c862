/*
 * Immutable event carrying a comment id, its list position and the new praised state, all fixed by
 * the constructor.
 */
package com.dravator.basic.core.event;

public class CommentPraiseEvent {

    public final String commentId;
    public final int position;
    public final boolean praised;

    public CommentPraiseEvent(String commentId, int position, boolean praised) {
        this.commentId = commentId;
        this.position = position;
        this.praised = praised;
    }
}
