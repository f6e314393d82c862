package com.dravator.xinhuasdk.base.swipeback;

/**
 * 标记支持左缘右滑返回的 Activity，由 SwipeBackActivityHelper 接管其内容视图
 */
public interface SwipeBackActivityBase {
}
