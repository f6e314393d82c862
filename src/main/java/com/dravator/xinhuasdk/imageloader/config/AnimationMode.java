package com.dravator.xinhuasdk.imageloader.config;

/**
 *  glide 动画
 */
public interface AnimationMode {
}
