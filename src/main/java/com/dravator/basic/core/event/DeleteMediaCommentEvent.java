/*
 * Mutable carrier of a comment id and list position, filled by direct field writes.
 */
package com.dravator.basic.core.event;

public class DeleteMediaCommentEvent {

    public String commentId;
    public int position;
}
