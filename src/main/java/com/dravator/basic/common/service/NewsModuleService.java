package com.dravator.basic.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.json.JSONObject;

/**
 * 供其他模块调用资讯模块功能
 */
public interface NewsModuleService extends IProvider {


    /**
     * 跳转到评论
     *
     * @param context
     */
    void openComment(Context context, JSONObject jsonObject);

    /**
     * 提交评论
     * @param fatherId 评论父id
     * @param content  评论内容
     */
    void commentReply(Context context,String newsCommentsId, String fatherId,String content);

}
