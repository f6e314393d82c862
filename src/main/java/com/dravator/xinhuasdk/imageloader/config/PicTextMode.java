package com.dravator.xinhuasdk.imageloader.config;

//标题的显示模式
public interface PicTextMode {
}
