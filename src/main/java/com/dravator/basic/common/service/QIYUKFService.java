/*
 * ARouter provider contract to open and close a chat page, both without arguments.
 */
package com.dravator.basic.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface QIYUKFService extends IProvider{

    /**
     * 打开聊天页面
     */
     void openChat();

    /**
     * 关闭聊天页面
     */
     void closeChat();

}
