/*
 * Handles the reply to the draw-list request for a DrawListWrapper.View, matched by the
 * DrawListLogic class name, and forwards errors unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.DrawListLogic;
import com.dravator.basic.dao.model.response.user.DrawListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.DrawListWrapper;

public class DrawListPresenter extends BasePresenter<DrawListWrapper.View> implements
        DrawListWrapper.Presenter {

    public DrawListPresenter(Context context,
            DrawListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccess(String requestId, BaseResponse result, Parcelable p2) {

        // On a match the result is cast to DrawListResponse and then showDrawItems is called
        // without arguments. Other ids are ignored.
        if (DrawListLogic.class.getName().equals(requestId)) {
            DrawListResponse drawList = (DrawListResponse) result;
            this.view.showDrawItems();
        }

    }

    @Override
    public void handleError(boolean heardTip, String logicName, int status, String errorMsg) {
        view.handleError(heardTip, logicName, status, errorMsg);
    }
}
