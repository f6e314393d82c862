/*
 * ARouter provider contract that supplies a single name string.
 */
package com.dravator.basic.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface XiaoYuProvider extends IProvider
{

    String getXiaoYuName();
}
