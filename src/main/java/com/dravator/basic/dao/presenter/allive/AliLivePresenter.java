/*
 * Reports the outcomes of the broadcaster's live-session requests to the view. Stopping a cast,
 * getting a push URL, fan room info and cancelling a kick each map to one view signal, and
 * handleError forwards failures unchanged.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.allive.CancelKickMemberLogic;
import com.dravator.basic.dao.logic.allive.FansJoinAVRoomInfoLogic;
import com.dravator.basic.dao.logic.allive.GetLivePushUrlLogic;
import com.dravator.basic.dao.logic.user.FinishCastLogic;
import com.dravator.basic.dao.model.response.allive.CreateLiveResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.AlLiveWrapper;

public class AliLivePresenter extends BasePresenter<AlLiveWrapper.View> implements AlLiveWrapper.Presenter {

    public AliLivePresenter(Context context, AlLiveWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String logicName, BaseResponse response, Parcelable extraData) {
        // The first three branches use TextUtils.equals, which is case-sensitive and false for
        // null. The cancel-kick branch ignores case. A name matching none of them does nothing.
        if (TextUtils.equals(logicName, FinishCastLogic.class.getName())) {
            CommonResponse commonResponse = (CommonResponse) response;
            view.showLiveStop();
        } else if (TextUtils.equals(logicName, GetLivePushUrlLogic.class.getName())) {
            // The push-URL result must be a CreateLiveResponse; any other type throws a
            // ClassCastException before showLiveStart runs.
            CreateLiveResponse createLiveResponse = (CreateLiveResponse) response;
            view.showLiveStart();
        } else if (TextUtils.equals(logicName, FansJoinAVRoomInfoLogic.class.getName())) {
            // There is no cast, so any response type is accepted for fan room info.
            view.showLiveStatus();
        } else if (CancelKickMemberLogic.class.getName().equalsIgnoreCase(logicName)) {
            CommonResponse commonResponse = (CommonResponse) response;
            view.handleCancelKickMember();
        }
    }

    @Override
    public final void handleError(boolean isNetwork, String logicName, int errorCode, String message) {
        view.handleError(isNetwork, logicName, errorCode, message);
    }
}
