package com.dravator.xinhuasdk.base.fragment;

/**
 * 处理Fragment的回退事件
 */
public interface FragmentBackHandler {

    /** @return true 表示已处理此次回退 */
    boolean onBackPressed();
}
