/*
 * ARouter provider contract with three no-argument session operations: open, close and sync.
 * Implementations are obtained through ARouter.
 */
package com.dravator.basic.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface CollaborativeService extends IProvider{


    /**
     * 登录协作性
     */
     void openSession();

    /**
     * 退出协作性
     */
     void closeSession();

    /**
     * 同步协作性
     */
     void syncSession();

}
