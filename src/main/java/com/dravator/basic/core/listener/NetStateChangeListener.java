package com.dravator.basic.core.listener;

/**
 * Called with the new network state as an int each time it changes.
 */
public interface NetStateChangeListener {

    /**
     * 网络状态发生变化时,执行该方法
     * @param netState 网络状态
     */
    void onNetStateChange(int netState);
}
