/*
 * ARouter provider contract with paired open and close feed operations, neither taking arguments.
 */
package com.dravator.basic.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface FunnyLifeService extends IProvider {

    /**
     * 登录
     */
    void openFeed();

    /**
     * 登出
     */
    void closeFeed();
}
