/*
 * Passes a successful activity-show list request to the view's showActionShowList, and hands every
 * error to the view's handleError unchanged. The callbacks are final, so subclasses keep this
 * behaviour.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.practice.RequestActionShowListLogic;
import com.dravator.basic.dao.model.response.practice.ActionShowResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.practice.ActionShowListWrapper;

public class ActionShowListPresenter extends BasePresenter<ActionShowListWrapper.View> implements ActionShowListWrapper.Presenter {
    public ActionShowListPresenter(Context context, ActionShowListWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String requestName, BaseResponse result, Parcelable extraInfo) {
        // Only the exact full class name of RequestActionShowListLogic is handled. Other names,
        // including null, are dropped silently.
        if (RequestActionShowListLogic.class.getName().equals(requestName)) {
            // The cast requires an ActionShowResponse. A different result type throws
            // ClassCastException.
            ActionShowResponse response = (ActionShowResponse) result;
            view.showActionShowList();
        }
    }


    @Override
    public final void handleError(boolean neterror, String requestName, int errorCode, String errorMsg) {
        view.handleError(neterror, requestName, errorCode, errorMsg);
    }
}
