/*
 * Relays the single live-detail result to its view. onSuccess reacts only to LiveDetailLogic and
 * ignores any other name, and handleError forwards every failure unchanged.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.allive.LiveDetailLogic;
import com.dravator.basic.dao.model.response.allive.AlLiveDetailResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.ALLiveDetailWrapper;

public class AlLiveDetailPresenter extends BasePresenter<ALLiveDetailWrapper.View> implements ALLiveDetailWrapper.Presenter {
    public AlLiveDetailPresenter(Context context, ALLiveDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String logicName, BaseResponse response, Parcelable extraData) {
        // The match ignores case and is false for a null name. The cast throws a
        // ClassCastException if the result is not an AlLiveDetailResponse, and the view is then
        // only signalled, without the data.
        if (LiveDetailLogic.class.getName().equalsIgnoreCase(logicName)) {
            AlLiveDetailResponse detailResponse = (AlLiveDetailResponse) response;
            view.showLiveDetail();
        }
    }

    @Override
    public final void handleError(boolean isNetwork, String logicName, int errorCode, String message) {
        view.handleError(isNetwork,logicName,errorCode,message);
    }
}
