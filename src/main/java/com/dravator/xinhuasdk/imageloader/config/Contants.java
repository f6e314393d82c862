package com.dravator.xinhuasdk.imageloader.config;

//图片常量
public interface Contants {
}
