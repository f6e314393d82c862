package com.dravator.xinhuasdk.imageloader.config;

/**
 * 描述：磁盘Glide缓存策略
 */
public interface DiskCacheStrategyMode {
}
