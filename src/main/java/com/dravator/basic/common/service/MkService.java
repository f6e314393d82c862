package com.dravator.basic.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider contract to launch a mini app and to query whether it is ready for use.
 */
public interface MkService extends IProvider {
    /**
     * 启动mk小程序
     */
    void openMiniApp();

    /**
     * 小程序是否加载完毕可用
     */
    boolean isMiniAppReady();
}
