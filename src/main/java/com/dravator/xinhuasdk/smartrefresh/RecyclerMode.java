/*
 * Four refresh and load-more states. TOP, BOTTOM and NONE are aliases for the same constants, so
 * == treats them alike.
 */
package com.dravator.xinhuasdk.smartrefresh;

/**
 * 列表的刷新模式：下拉刷新与上拉加载是否启用
 */
public enum RecyclerMode {
    BOTH,
    REFRESH_ONLY,
    LOAD_MORE_ONLY,
    DISABLED;

    public static final RecyclerMode TOP = REFRESH_ONLY;
    public static final RecyclerMode BOTTOM = LOAD_MORE_ONLY;
    public static final RecyclerMode NONE = DISABLED;
}
