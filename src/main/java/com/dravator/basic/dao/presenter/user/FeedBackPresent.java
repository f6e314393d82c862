/*
 * Passes the feedback reply, matched by the FeedBackLogic class name, to a FeedBackWrapper.View as
 * a CommonResponse, and forwards errors unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.FeedBackLogic;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.FeedBackWrapper;

public class FeedBackPresent extends BasePresenter<FeedBackWrapper.View> implements
        FeedBackWrapper.Presenter {

    public FeedBackPresent(Context context,
            FeedBackWrapper.View view) {
        super(context, view);
    }


    @Override
    public void onSuccess(String tag, BaseResponse result, Parcelable params) {
        // equals is called on tag itself, so tag must not be null here. Because there are no
        // braces, only the single next statement belongs to the if.
        if (tag.equals(FeedBackLogic.class.getName()))
            this.view.handleFeedback((CommonResponse) result);
    }

    @Override
    public void handleError(boolean heardTip, String logicName, int status, String errorMsg) {
        view.handleError(heardTip, logicName, status, errorMsg);
    }
}
