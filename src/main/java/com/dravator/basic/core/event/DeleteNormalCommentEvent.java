/*
 * Mutable carrier of a comment id and sub-comment flag, filled directly.
 */
package com.dravator.basic.core.event;

public class DeleteNormalCommentEvent {

    public String commentId;
    public boolean isSubComment;
}
