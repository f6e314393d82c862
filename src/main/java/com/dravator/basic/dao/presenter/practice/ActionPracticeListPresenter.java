/*
 * Turns a successful practice-activity list request into a call to the view's showPracticeList.
 * Every error goes unchanged to the view's handleError. The two callbacks are final.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.practice.RequestActionPracticeListLogic;
import com.dravator.basic.dao.model.response.practice.PracticeActionResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.practice.ActionPracticeListWrapper;

public class ActionPracticeListPresenter extends BasePresenter<ActionPracticeListWrapper.View> implements ActionPracticeListWrapper.Presenter {
    public ActionPracticeListPresenter(Context context, ActionPracticeListWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String requestName, BaseResponse result, Parcelable extraInfo) {
        // The request name must equal the full name of RequestActionPracticeListLogic. Any other
        // name, or null, is ignored without any view call.
        if (RequestActionPracticeListLogic.class.getName().equals(requestName)) {
            // If the result is not a PracticeActionResponse, the cast throws ClassCastException,
            // and showPracticeList is never reached.
            PracticeActionResponse response = (PracticeActionResponse) result;
            view.showPracticeList();
        }
    }


    @Override
    public final void handleError(boolean neterror, String requestName, int errorCode, String errorMsg) {
        view.handleError(neterror, requestName, errorCode, errorMsg);
    }
}
