/*
 * Turns results from the prize-list and cloud-bind-phone logic into view callbacks. Each result is
 * routed by matching the flag against logic class names, and every error goes to the view
 * unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.CloudBindPhoneLogic;
import com.dravator.basic.dao.logic.user.PrizeListLogic;
import com.dravator.basic.dao.model.response.user.PrizeListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.PrizeListWrapper;

public class PrizeListPresenter extends BasePresenter<PrizeListWrapper.View> implements PrizeListWrapper.Presenter{

    public PrizeListPresenter(Context context, PrizeListWrapper.View view) {
        super(context, view);
    }
    @Override
    public void onSuccess(String flag, BaseResponse result, Parcelable id){
        // Calling equals on the class name means a null flag cannot throw. A null or unknown flag
        // matches no branch and is ignored.
        if(PrizeListLogic.class.getName().equals(flag)){
            PrizeListResponse response = (PrizeListResponse) result;
            view.onPrizeListRefreshed();
            return;
        }
        if(CloudBindPhoneLogic.class.getName().equals(flag)){
            view.onPrizeListEmpty();
        }
    }
    @Override
    public void handleError(boolean logicFailed, String flag, int statusCode, String errorMessage){
        view.handleError(logicFailed, flag, statusCode,errorMessage);
    }
}
