package com.dravator.xinhuasdk.imageloader.config;

/**
 * 描述： 加载优先级
 */
public interface PriorityMode {
}
