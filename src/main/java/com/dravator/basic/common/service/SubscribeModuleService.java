package com.dravator.basic.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 供其他模块调用订阅模块功能
 */
public interface SubscribeModuleService extends IProvider {



    /**
     * 提交评论
     */
    void commentReply(Context context,
                      String corpContentId,
                      String fatherId,
                      String content);

}
