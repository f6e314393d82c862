/*
 * Acts as the result router for the live chat room. onSuccess compares the finished task's class
 * name against thirteen logic classes in a fixed order and calls the one view method tied to that
 * task. handleError forwards every failure unchanged. Each branch ends dispatch, so a matched
 * result causes exactly one view call and an unmatched task name causes none.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.allive.CancelKickMemberLogic;
import com.dravator.basic.dao.logic.allive.CreateAVRoomInfoLogic;
import com.dravator.basic.dao.logic.allive.FinishLivelLogic;
import com.dravator.basic.dao.logic.allive.GetLiveInfoLogic;
import com.dravator.basic.dao.logic.allive.KickMemberLogic;
import com.dravator.basic.dao.logic.allive.LiveDetailLogic;
import com.dravator.basic.dao.logic.allive.PKLiveSendGiftLogic;
import com.dravator.basic.dao.logic.allive.QueryFansRankLogic;
import com.dravator.basic.dao.logic.allive.SendGiftLogic;
import com.dravator.basic.dao.logic.allive.SendInvitedLiveLogic;
import com.dravator.basic.dao.logic.allive.StartExplainLogic;
import com.dravator.basic.dao.logic.allive.StopExplainLogic;
import com.dravator.basic.dao.logic.allive.WhoIsLivingLogic;
import com.dravator.basic.dao.model.response.allive.ALLiveFinishResponse;
import com.dravator.basic.dao.model.response.allive.AlLiveDetailResponse;
import com.dravator.basic.dao.model.response.allive.CreateAVRoomResponse;
import com.dravator.basic.dao.model.response.allive.InvitationResponse;
import com.dravator.basic.dao.model.response.allive.QueryFansRankResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.AlLiveChatWrapper;

public class AlLiveChatPresenter extends BasePresenter<AlLiveChatWrapper.View> implements AlLiveChatWrapper.Presenter{

    public AlLiveChatPresenter(Context context, AlLiveChatWrapper.View view) {
        super(context, view);
    }

    /**
     * Each branch casts the response to the type that its task produces. A task whose name matches
     * but whose response has another type fails with ClassCastException before any view call.
     */
    @Override
    public final void onSuccess(String taskName, BaseResponse response, Parcelable addition) {

        // No two of these class names are equal when case is ignored, so the order of the checks
        // does not change which branch runs.
        if (FinishLivelLogic.class.getName().equalsIgnoreCase(taskName)) {
            ALLiveFinishResponse response1 = (ALLiveFinishResponse) response;
            view.showChatRoomStatus();
            return;
        }
        if (LiveDetailLogic.class.getName().equalsIgnoreCase(taskName)) {
            AlLiveDetailResponse response1 = (AlLiveDetailResponse) response;
            view.showChatUserLeft();
            return;
        }
        // Ordinary gifts and the PK gifts further down both end in handleSendGift with a
        // SendGiftResponse, so the view receives both kinds through one method.
        if (SendGiftLogic.class.getName().equalsIgnoreCase(taskName)) {
            SendGiftResponse response1 = (SendGiftResponse) response;
            view.handleSendGift(response1);
            return;
        }
        if (GetLiveInfoLogic.class.getName().equalsIgnoreCase(taskName)) {
            // GetLiveInfoLogic shares ALLiveFinishResponse with the finish task above, yet it
            // leads to a different view call.
            ALLiveFinishResponse response1 = (ALLiveFinishResponse) response;
            view.showChatSending();
            return;
        }
        if (SendInvitedLiveLogic.class.getName().equalsIgnoreCase(taskName)) {
            InvitationResponse response1 = (InvitationResponse) response;
            view.showChatUserJoined();
            return;
        }
        if (CreateAVRoomInfoLogic.class.getName().equalsIgnoreCase(taskName)) {
            CreateAVRoomResponse response1 = (CreateAVRoomResponse) response;
            view.clearChatInput();
            return;
        }
        if (StartExplainLogic.class.getName().equalsIgnoreCase(taskName)) {
            CommonResponse response1 = (CommonResponse) response;
            view.showChatBanned();
            return;
        }
        if (StopExplainLogic.class.getName().equalsIgnoreCase(taskName)) {
            CommonResponse response1 = (CommonResponse) response;
            view.showChatHistory();
            return;
        }
        // Kicking a member and cancelling a kick both arrive as a bare CommonResponse, so the task
        // name alone decides which view method runs.
        if (KickMemberLogic.class.getName().equalsIgnoreCase(taskName)) {
            CommonResponse response1 = (CommonResponse) response;
            view.showChatMessage();
            return;
        }
        if (CancelKickMemberLogic.class.getName().equalsIgnoreCase(taskName)) {
            CommonResponse response1 = (CommonResponse) response;
            view.showChatSent();
            return;
        }
        if (WhoIsLivingLogic.class.getName().equalsIgnoreCase(taskName)) {
            CommonResponse response1 = (CommonResponse) response;
            view.showChatRetry();
            return;
        }
        if (PKLiveSendGiftLogic.class.getName().equalsIgnoreCase(taskName)) {
            SendGiftResponse response1 = (SendGiftResponse) response;
            view.handleSendGift(response1);
            return;
        }
        // The fans-rank result is also handled here, separately from ALFansRankPresenter, and it
        // is reported to the chat view through showChatError.
        if (QueryFansRankLogic.class.getName().equalsIgnoreCase(taskName)) {
            QueryFansRankResponse response1 = (QueryFansRankResponse) response;
            view.showChatError();
        }

    }

    /**
     * Errors are not filtered by task. The notFound flag, task name, code and message pass through
     * unchanged, so the view can react per task.
     */
    @Override
    public final void handleError(boolean notFound, String taskName, int code, String message) {
        view.handleError(notFound,taskName,code, message);
    }
}
