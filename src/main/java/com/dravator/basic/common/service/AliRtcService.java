/*
 * ARouter provider contract to join a call room; it takes no arguments.
 */
package com.dravator.basic.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AliRtcService extends IProvider {

    /**
     * 入会
     */
    void joinRoom();
}
