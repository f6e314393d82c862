package com.dravator.xinhuasdk.mvp;

/**
 * MVP 模式：View 的顶层接口，是一个占位接口。
 */
public interface IView {
}
