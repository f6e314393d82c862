package com.dravator.basic.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider contract exposing a single no-argument login entry point.
 */
public interface OneLoginAliService extends IProvider {

    /**
     * 闪验
     */
    void loginByAli();
}
