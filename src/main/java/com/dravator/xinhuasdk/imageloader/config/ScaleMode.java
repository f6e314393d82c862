package com.dravator.xinhuasdk.imageloader.config;

//缩放比例
public interface ScaleMode {
}
