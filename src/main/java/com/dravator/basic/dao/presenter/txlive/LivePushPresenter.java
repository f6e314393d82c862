/*
 * Dispatches successful responses from three logic classes on the live-push screen to the view,
 * keyed by the logic class name that the base presenter passes as the action. Every error goes to
 * the view unchanged. Each branch casts the response to the type its logic returns and then calls
 * one view method.
 */
package com.dravator.basic.dao.presenter.txlive;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.txlive.AddLiveCommentLogic;
import com.dravator.basic.dao.logic.txlive.GetLiveDetailLogic;
import com.dravator.basic.dao.logic.txlive.GetUserImInfoLogic;
import com.dravator.basic.dao.model.response.txlive.LiveDetailResponse;
import com.dravator.basic.dao.model.response.txlive.UserImInfoResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.txlive.LivePushWrapper;

public class LivePushPresenter extends BasePresenter<LivePushWrapper.View> implements LivePushWrapper.Presenter {
    public LivePushPresenter(Context context, LivePushWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String action, BaseResponse response, Parcelable params) {
        // Each check returns once matched, so at most one view method runs per call; an action
        // matching none of the three names is ignored.
        if (AddLiveCommentLogic.class.getName().equalsIgnoreCase(action)) {
            CommonResponse callback = (CommonResponse) response;
            view.showPushStart();
            return;
        }
        if (GetLiveDetailLogic.class.getName().equalsIgnoreCase(action)) {
            LiveDetailResponse callback = (LiveDetailResponse) response;
            view.showPushError();
            return;
        }
        if (GetUserImInfoLogic.class.getName().equalsIgnoreCase(action)) {
            UserImInfoResponse callback = (UserImInfoResponse) response;
            view.showPushStatus();
            return;
        }
    }

    @Override
    public final void handleError(boolean isFailure, String action, int err_code, String err_msg) {
        // err_code and err_msg reach the view exactly as received, with no mapping done here.
        view.handleError(isFailure, action, err_code, err_msg);
    }
}
