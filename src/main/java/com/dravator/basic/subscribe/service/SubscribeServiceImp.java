package com.dravator.basic.subscribe.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.service.SubscribeModuleService;
import com.dravator.basic.core.base.BaseActivity;

/**
 * The subscribe module's service for other modules: replying to a comment of a media article.
 */
@Route(path = "/subscribe/mediaService")
public class SubscribeServiceImp implements SubscribeModuleService {
    @Override
    public void init(Context context) {
    }

    /**
     * Opens the comment input of the current screen as a reply to fatherId on corpContentId; only a
     * BaseActivity has that input.
     */
    @Override
    public void commentReply(Context context, String corpContentId, String fatherId, String content) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showCommentView(content, fatherId, fatherId, corpContentId);
        }
    }
}
