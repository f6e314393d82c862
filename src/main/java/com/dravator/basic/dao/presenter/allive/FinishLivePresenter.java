/*
 * Routes request results for the live-room finish screen to its view: a success reported by the
 * appraise logic makes the view show the finish state, and every error is passed through
 * unchanged.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.allive.AlLiveAppraiseLogic;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.FinishLiveWrapper;

/**
 * 直播室表扬评论
 */

public class FinishLivePresenter extends BasePresenter<FinishLiveWrapper.View> implements FinishLiveWrapper.Presenter {
    public FinishLivePresenter(Context context, FinishLiveWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccess(String className, BaseResponse response, Parcelable req) {
        // Class names are compared as fully qualified names, ignoring case; successes from any
        // other logic class are ignored.
        if (AlLiveAppraiseLogic.class.getName().equalsIgnoreCase(className)) {
            CommonResponse commonResponse = (CommonResponse) response;
            view.showFinishLive();
        }
    }

    @Override
    public void handleError(boolean serverError, String className, int responseCode, String error) {
        view.handleError(serverError, className, responseCode, error);
    }
}
