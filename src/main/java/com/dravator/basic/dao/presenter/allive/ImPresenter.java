/*
 * Dispatches successful request results for the live chat screen to view callbacks by matching the
 * reporting logic's fully qualified class name, ignoring case. User-signature, IM-address and
 * live-info results each trigger a view step without handing the response on, while the
 * comment-send result is given to the view. Errors go straight to the view.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.allive.GetImAddrLogic;
import com.dravator.basic.dao.logic.allive.GetLiveInfoLogic;
import com.dravator.basic.dao.logic.allive.GetUserSigLogic;
import com.dravator.basic.dao.logic.allive.SendCommentLogic;
import com.dravator.basic.dao.model.response.allive.ALImAddrResponse;
import com.dravator.basic.dao.model.response.allive.ALLiveFinishResponse;
import com.dravator.basic.dao.model.response.allive.AlLiveUserSigBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.ImWrapper;

/**
 * 直播聊天
 */

public class ImPresenter extends BasePresenter<ImWrapper.View> implements ImWrapper.Presenter {
    public ImPresenter(Context context, ImWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccess(String className, BaseResponse response, Parcelable req) {

        // The branches are exclusive, and a class name matching none of the four logic classes
        // leaves the view untouched.
        if (GetUserSigLogic.class.getName().equalsIgnoreCase(className)) {
            AlLiveUserSigBean userSigBean = (AlLiveUserSigBean) response;
            view.showImLogin();
        } else if (GetImAddrLogic.class.getName().equalsIgnoreCase(className)) {
            ALImAddrResponse imAddrResponse = (ALImAddrResponse) response;
            view.showImMessage();
        } else if (SendCommentLogic.class.getName().equalsIgnoreCase(className)) {
            CommonResponse commonResponse = (CommonResponse) response;
            // Only this branch passes the response object itself to the view.
            view.handleSendComment(commonResponse);
        } else if (GetLiveInfoLogic.class.getName().equalsIgnoreCase(className)) {
            ALLiveFinishResponse liveFinishResponse = (ALLiveFinishResponse) response;
            view.showImConnected();
        }
    }

    /**
     * Forwards the server-error flag, logic class name, response code and message to the view
     * exactly as they arrive.
     */
    @Override
    public void handleError(boolean serverError, String className, int responseCode, String error) {
        view.handleError(serverError, className, responseCode, error);
    }
}
