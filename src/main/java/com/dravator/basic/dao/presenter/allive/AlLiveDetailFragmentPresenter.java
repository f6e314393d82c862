/*
 * Routes the results of the live-detail screen's background requests to its view. onSuccess
 * compares the name of the logic class that produced a result against a chain of class names and
 * calls one matching view method. handleError passes every failure straight to the view.
 * Gift-list, gift-sending, recharge, points and account results reach the view with their typed
 * response. The other matches only signal the view.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.allive.AVRoomLivingInfoLogic;
import com.dravator.basic.dao.logic.allive.AddShowLivePraiseLogic;
import com.dravator.basic.dao.logic.allive.AlLiveAppraiseLogic;
import com.dravator.basic.dao.logic.allive.AlLiveCancelAppraiseLogic;
import com.dravator.basic.dao.logic.allive.CancelKickMemberLogic;
import com.dravator.basic.dao.logic.allive.EnterIMRoomLogic;
import com.dravator.basic.dao.logic.allive.GetRechargePresetLogic;
import com.dravator.basic.dao.logic.allive.IsInShutupListLogic;
import com.dravator.basic.dao.logic.allive.IsSubscribeLogic;
import com.dravator.basic.dao.logic.allive.LinkSignOutLogic;
import com.dravator.basic.dao.logic.allive.LiveGiftListLogic;
import com.dravator.basic.dao.logic.allive.PKLiveSendGiftLogic;
import com.dravator.basic.dao.logic.allive.QueryFansRankLogic;
import com.dravator.basic.dao.logic.allive.QueryMyAccountLogic;
import com.dravator.basic.dao.logic.allive.SelectingShopLogic;
import com.dravator.basic.dao.logic.allive.SendGiftLogic;
import com.dravator.basic.dao.logic.user.PersonalIntegralLogic;
import com.dravator.basic.dao.model.response.allive.AvRoomLivingInfoResponse;
import com.dravator.basic.dao.model.response.allive.EnterIMRoomResponse;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;
import com.dravator.basic.dao.model.response.allive.IsInShutupListResponse;
import com.dravator.basic.dao.model.response.allive.IsSubscribeResponse;
import com.dravator.basic.dao.model.response.allive.QueryFansRankResponse;
import com.dravator.basic.dao.model.response.allive.QueryMyAccountResponse;
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.model.response.allive.SelectShopResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.AlLiveDetailFragmentWrapper;

public class AlLiveDetailFragmentPresenter extends BasePresenter<AlLiveDetailFragmentWrapper.View> implements AlLiveDetailFragmentWrapper.Presenter {

    /**
     * The view given here is forwarded to BasePresenter, and both callbacks below reach it through
     * the inherited view field.
     */
    public AlLiveDetailFragmentPresenter(Context context, AlLiveDetailFragmentWrapper.View view) {
        super(context, view);
    }

    /**
     * Branches are tested from top to bottom and the first match wins, so at most one view method
     * runs per result. A name that matches none of them is ignored. For example, a logicName equal
     * to LiveGiftListLogic's fully qualified name casts the response to GiftListResponse and
     * passes it to handleGetGiftList.
     */
    @Override
    public final void onSuccess(String logicName, BaseResponse response, Parcelable extraData) {

        if (AlLiveAppraiseLogic.class.getName().equalsIgnoreCase(logicName)) {
            // If the response has a type other than the cast names, a ClassCastException is thrown
            // before the view is touched; the view call that follows takes no argument.
            CommonResponse commonResponse = (CommonResponse) response;
            view.showDetailTitle();
        } else if (AlLiveCancelAppraiseLogic.class.getName().equalsIgnoreCase(logicName)) {
            CommonResponse commonResponse = (CommonResponse) response;
            view.showDetailShare();
        } else if (EnterIMRoomLogic.class.getName().equalsIgnoreCase(logicName)) {
            EnterIMRoomResponse enterIMRoomResponse = (EnterIMRoomResponse) response;
            view.showDetailCover();
        } else if (AddShowLivePraiseLogic.class.getName().equalsIgnoreCase(logicName)) {
            CommonResponse commonResponse = (CommonResponse) response;
            view.showDetailLoading();
        } else if (IsSubscribeLogic.class.getName().equalsIgnoreCase(logicName)) {
            IsSubscribeResponse isSubscribeResponse = (IsSubscribeResponse) response;
            view.showDetailLikes();
        } else if (LiveGiftListLogic.class.getName().equalsIgnoreCase(logicName)) {
            // This branch hands the parsed response itself to the view, unlike the signal-only
            // branches around it.
            view.handleGetGiftList((GiftListResponse) response);
        } else if (AVRoomLivingInfoLogic.class.getName().equalsIgnoreCase(logicName)) {
            AvRoomLivingInfoResponse livingInfoResponse = (AvRoomLivingInfoResponse) response;
            view.showDetailSchedule();
        } else if (LinkSignOutLogic.class.getName().equalsIgnoreCase(logicName)) {
            // There is no cast here, so this logic may return any response type.
            view.showDetailStatus();
        } else if (SelectingShopLogic.class.getName().equalsIgnoreCase(logicName)) {
            SelectShopResponse selectShopResponse = (SelectShopResponse) response;
            view.showDetailRewardTip();
        } else if (IsInShutupListLogic.class.getName().equalsIgnoreCase(logicName)) {
            IsInShutupListResponse shutupListResponse = (IsInShutupListResponse) response;
            view.showDetailComments();
        } else if (CancelKickMemberLogic.class.getName().equalsIgnoreCase(logicName)) {
            CommonResponse commonResponse = (CommonResponse) response;
            view.handleCancelKickMember();
        } else if (TextUtils.equals(logicName, PersonalIntegralLogic.class.getName())) {
            view.handlePersonalIntegral((PersonalIntegralResponse) response);
        } else if (TextUtils.equals(logicName, QueryMyAccountLogic.class.getName())) {
            view.handleMyAccount((QueryMyAccountResponse) response);
        } else if (PKLiveSendGiftLogic.class.getName().equalsIgnoreCase(logicName)) {
            view.handleSendGift((SendGiftResponse) response);
        } else if (SendGiftLogic.class.getName().equalsIgnoreCase(logicName)) {
            view.handleSendGift((SendGiftResponse) response);
        } else if (GetRechargePresetLogic.class.getName().equalsIgnoreCase(logicName)) {
            view.handleRechargePreset((RechargePresetResponse) response);
        } else if (QueryFansRankLogic.class.getName().equalsIgnoreCase(logicName)) {
            QueryFansRankResponse fansRankResponse = (QueryFansRankResponse) response;
            view.showDetailViewers();
        }
    }

    /**
     * The arguments are forwarded unchanged, so the view tells failures apart by logicName,
     * errorCode and isNetwork.
     */
    @Override
    public final void handleError(boolean isNetwork, String logicName, int errorCode, String message) {
        view.handleError(isNetwork, logicName, errorCode, message);
    }
}
