/*
 * ARouter provider contract with five no-argument operations on one collaborative session: open,
 * close, sync, refresh and logout. None of them returns a value.
 */
package com.dravator.basic.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface XuanChengService extends IProvider{


    /**
     * 登录宣城协作性
     */
     void openXuanCheng();

    /**
     * 退出宣城协作性
     */
     void closeXuanCheng();

    /**
     * 同步宣城协作性
     */
     void syncXuanCheng();
     /**
      * 刷新宣城协作性
      */
     void refreshXuanCheng();
     /**
      * 登出宣城协作性
      */
     void logoutXuanCheng();


}
