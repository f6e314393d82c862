/*
 * Delivers three results to the personal live-list view: the user's own live list, the can-live
 * check and live deletion. Each result is matched by logic class name, and failures go to the view
 * unchanged.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.allive.CanLiveLogic;
import com.dravator.basic.dao.logic.allive.DeleteLiveLogic;
import com.dravator.basic.dao.logic.allive.GetMyLiveListLogic;
import com.dravator.basic.dao.model.response.allive.ALLiveListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.AlMyLiveListWrapper;

public class AlMyLiveListPresenter extends BasePresenter<AlMyLiveListWrapper.View> implements AlMyLiveListWrapper.Presenter {
    public AlMyLiveListPresenter(Context context, AlMyLiveListWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String logicName, BaseResponse response, Parcelable extraData) {
        // List and can-live results are passed on with their responses so the view can read the
        // data. Matching ignores case, a null name matches no branch, and an unmatched name does
        // nothing.
        if (GetMyLiveListLogic.class.getName().equalsIgnoreCase(logicName)) {
            ALLiveListResponse liveListResponse = (ALLiveListResponse) response;
            view.handleMyLiveList(liveListResponse);
        }else if (CanLiveLogic.class.getName().equalsIgnoreCase(logicName)) {
            CommonResponse commonResponse = (CommonResponse) response;
            view.handleCanLive(commonResponse);
        }else if (DeleteLiveLogic.class.getName().equalsIgnoreCase(logicName)) {
            // After a deletion, the view is only told to show its list again and receives no
            // response data; the cast still requires a CommonResponse.
            CommonResponse commonResponse = (CommonResponse) response;
            view.showMyLiveList();
        }
    }

    @Override
    public final void handleError(boolean isNetwork, String logicName, int errorCode, String message) {
        view.handleError(isNetwork,logicName,errorCode,message);
    }
}
