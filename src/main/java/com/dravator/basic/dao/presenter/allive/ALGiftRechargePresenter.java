/*
 * Passes the recharge presets fetched by GetRechargePresetLogic to a gift-recharge view. Every
 * task error is forwarded to that view with its flag, code and message intact.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.allive.GetRechargePresetLogic;
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.ALGiftRechargeWrapper;

public class ALGiftRechargePresenter extends BasePresenter<ALGiftRechargeWrapper.View>
        implements ALGiftRechargeWrapper.Presenter {


    public ALGiftRechargePresenter(Context context, ALGiftRechargeWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String taskName, BaseResponse baseResponse, Parcelable addition) {
        if(GetRechargePresetLogic.class.getName().equalsIgnoreCase(taskName)){
            // Only this task name is handled; a result from any other task is dropped without
            // reaching the view.
            RechargePresetResponse response = (RechargePresetResponse) baseResponse;
            view.handleRechargePreset(response);
        }
    }

    @Override
    public final void handleError(boolean notFound, String taskName, int code, String message) {
        view.handleError(notFound,taskName,code, message);
    }

}
