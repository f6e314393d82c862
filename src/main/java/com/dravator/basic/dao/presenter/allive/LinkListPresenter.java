/*
 * Feeds the link list screen: success results from either the subscribed-media logic or the
 * online-fans logic make the view refresh the same list, and errors are forwarded unchanged.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.allive.OnlineFansLogic;
import com.dravator.basic.dao.logic.allive.SubscribeMediaLogic;
import com.dravator.basic.dao.model.response.allive.OnlineFansResponse;
import com.dravator.basic.dao.model.response.allive.SubscribeMediaListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.LinkListWrapper;

/**
 * 连线列表
 */

public class LinkListPresenter extends BasePresenter<LinkListWrapper.View> implements LinkListWrapper.Presenter {
    public LinkListPresenter(Context context, LinkListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccess(String className, BaseResponse response, Parcelable req) {
        // Both branches call the same view method without passing the response, so this call alone
        // does not tell the view which of the two requests finished.
        if (SubscribeMediaLogic.class.getName().equalsIgnoreCase(className)) {
            SubscribeMediaListResponse mediaListResponse = (SubscribeMediaListResponse) response;
            view.showLinkList();
        } else if (OnlineFansLogic.class.getName().equalsIgnoreCase(className)) {
            OnlineFansResponse onlineFansResponse = (OnlineFansResponse) response;
            view.showLinkList();
        }
    }

    /**
     * Errors from either request reach the view through this single pass-through, with the class
     * name telling them apart.
     */
    @Override
    public void handleError(boolean serverError, String className, int responseCode, String error) {
        view.handleError(serverError, className, responseCode, error);
    }
}
