package com.dravator.basic.common.base;

/**
 * 处理Fragment的回退事件
 */
public interface FragmentBackHandler {
}
