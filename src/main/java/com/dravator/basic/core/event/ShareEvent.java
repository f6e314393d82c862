/*
 * Carries one immutable content string, fixed at construction.
 */
package com.dravator.basic.core.event;

public class ShareEvent {
    public final String content;

    public ShareEvent(String content){
        this.content = content;
    }
}
