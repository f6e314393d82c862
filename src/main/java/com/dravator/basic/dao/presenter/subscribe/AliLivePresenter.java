/*
 * Reports the end of a live cast to the view: when a result arrives for FinishCastLogic, onSuccess
 * calls the no-argument handleLiveState, and errors go to the view's handleError unchanged.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.FinishCastLogic;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.AliLiveWrapper;

/**
 * 直播相关
 */

public class AliLivePresenter extends BasePresenter<AliLiveWrapper.View> implements AliLiveWrapper.Presenter {
    public AliLivePresenter(Context context, AliLiveWrapper.View view) {
        super(context, view);
    }
    @Override
    public void onSuccess(String logicName, BaseResponse response, Parcelable parameter) {
        // TextUtils.equals tolerates a null logic name, and the response content is not inspected,
        // so any successful result for this logic triggers handleLiveState.
        if (TextUtils.equals(FinishCastLogic.class.getName(), logicName)) {
            CommonResponse responseModel = (CommonResponse) response;
            view.handleLiveState();
        }
    }
    @Override
    public void handleError(boolean success, String url, int errorCode, String errorMsg) {
        view.handleError(success, url, errorCode, errorMsg);
    }
}
