package com.dravator.xinhuasdk.mvp;

/**
 * MVP 模式：MODEL。
 */
public class BaseModel implements IModel {
}
