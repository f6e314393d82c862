package com.dravator.basic.core.widget.danmuku.model.channel;

/**
 * The strip the items run along: the host view's size.
 */
public class DanMuChannel {
    public int width;
    public int height;
}
