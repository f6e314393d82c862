/*
 * Sends download-page and invite-info results to the matching view handler, chosen by comparing
 * the flag with each logic's class name. Errors pass straight through to the view.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.GetDownloadPageLogic;
import com.dravator.basic.dao.logic.user.GetInviteInfoLogic;
import com.dravator.basic.dao.model.response.user.GetDownloadPageResult;
import com.dravator.basic.dao.model.response.user.GetInviteInfoResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.PromotionWrapper;

public class PromotionPresenter extends BasePresenter<PromotionWrapper.View> implements PromotionWrapper.Presenter{
    public PromotionPresenter(Context context, PromotionWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccess(String flag, BaseResponse result, Parcelable id){
        // TextUtils.equals accepts a null flag. The result is cast to the type this flag's logic
        // produces, so a result of another type throws ClassCastException.
        if(TextUtils.equals(GetDownloadPageLogic.class.getName(),flag)){
            view.handleRequestAppUrlResult((GetDownloadPageResult)result);
            return;
        }
        if(TextUtils.equals(GetInviteInfoLogic.class.getName(),flag)){
            view.handleInviteInfo((GetInviteInfoResponse)result);
        }
    }

    /**
     * The status code and message reach the view exactly as given, with no filtering or
     * translation.
     */
    @Override
    public void handleError(boolean logicFailed, String flag, int statusCode, String errorMessage){
        view.handleError(logicFailed,flag,statusCode,errorMessage);
    }
}
