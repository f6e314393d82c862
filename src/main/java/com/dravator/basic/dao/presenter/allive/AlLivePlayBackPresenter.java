/*
 * Routes the results of the playback screen's requests to its view. onSuccess walks an if/else
 * chain of logic class names, runs the first matching view call and ignores names that match
 * nothing. handleError forwards every failure as it came. Gift list, gift sending, recharge
 * preset, points and account results reach the view with their typed response. Comment,
 * read-count, appraisal, subscription, praise, shop and fans-rank results are cast and then only
 * signal the view.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.allive.AddShowLivePraiseLogic;
import com.dravator.basic.dao.logic.allive.AlLiveAppraiseLogic;
import com.dravator.basic.dao.logic.allive.AlLiveCancelAppraiseLogic;
import com.dravator.basic.dao.logic.allive.GetRechargePresetLogic;
import com.dravator.basic.dao.logic.allive.IsSubscribeLogic;
import com.dravator.basic.dao.logic.allive.LiveGiftListLogic;
import com.dravator.basic.dao.logic.allive.PlayBackCommentLogic;
import com.dravator.basic.dao.logic.allive.QueryFansRankLogic;
import com.dravator.basic.dao.logic.allive.QueryMyAccountLogic;
import com.dravator.basic.dao.logic.allive.SendGiftLogic;
import com.dravator.basic.dao.logic.allive.ShopListLogic;
import com.dravator.basic.dao.logic.news.AddReadCountLogic;
import com.dravator.basic.dao.logic.user.PersonalIntegralLogic;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;
import com.dravator.basic.dao.model.response.allive.IsSubscribeResponse;
import com.dravator.basic.dao.model.response.allive.QueryFansRankResponse;
import com.dravator.basic.dao.model.response.allive.QueryMyAccountResponse;
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.allive.ShopListResponse;
import com.dravator.basic.dao.model.response.txlive.CommentListResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.AlLivePlayBackWrapper;

public class AlLivePlayBackPresenter extends BasePresenter<AlLivePlayBackWrapper.View> implements AlLivePlayBackWrapper.Presenter {
    public AlLivePlayBackPresenter(Context context, AlLivePlayBackWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String logicName, BaseResponse response, Parcelable extraData) {
        // The first two tests call equalsIgnoreCase on logicName itself, so a null logicName
        // throws a NullPointerException here. The later branches call it on the constant class
        // name and are simply false for null.
        if (logicName.equalsIgnoreCase(PlayBackCommentLogic.class.getName())) {
            // A ClassCastException is thrown if the comment logic returned another type;
            // showPlayBackProgress receives no data.
            CommentListResponse commentListResponse = (CommentListResponse) response;
            view.showPlayBackProgress();
        } else if (logicName.equalsIgnoreCase(AddReadCountLogic.class.getName())) {
            CommonResponse commonResponse = (CommonResponse) response;
            view.showPlayBackStatus();
        } else if (AlLiveAppraiseLogic.class.getName().equalsIgnoreCase(logicName)) {
            CommonResponse commonResponse = (CommonResponse) response;
            view.showPlayBackTitle();
        } else if (AlLiveCancelAppraiseLogic.class.getName().equalsIgnoreCase(logicName)) {
            CommonResponse commonResponse = (CommonResponse) response;
            view.showPlayBackComments();
        } else if (IsSubscribeLogic.class.getName().equalsIgnoreCase(logicName)) {
            IsSubscribeResponse isSubscribeResponse = (IsSubscribeResponse) response;
            view.showPlayBackLikes();
        } else if (AddShowLivePraiseLogic.class.getName().equalsIgnoreCase(logicName)) {
            CommonResponse commonResponse = (CommonResponse) response;
            view.showPlayBackLoading();
        }  else if (LiveGiftListLogic.class.getName().equalsIgnoreCase(logicName)) {
            view.handleGetGiftList((GiftListResponse) response);
        } else if (SendGiftLogic.class.getName().equalsIgnoreCase(logicName)) {
            // Unlike the detail presenter, this chain has no PK gift branch, so only SendGiftLogic
            // results reach handleSendGift here.
            view.handleSendGift((SendGiftResponse) response);
        } else if (ShopListLogic.class.getName().equalsIgnoreCase(logicName)) {
            ShopListResponse shopListResponse = (ShopListResponse) response;
            view.showPlayBackViewers();
        } else if (GetRechargePresetLogic.class.getName().equalsIgnoreCase(logicName)) {
            view.handleRechargePreset((RechargePresetResponse) response);
        } else if (PersonalIntegralLogic.class.getName().equalsIgnoreCase(logicName)) {
            view.handlePersonalIntegral((PersonalIntegralResponse) response);
        } else if (QueryMyAccountLogic.class.getName().equalsIgnoreCase(logicName)) {
            view.handleMyAccount((QueryMyAccountResponse) response);
        } else if (QueryFansRankLogic.class.getName().equalsIgnoreCase(logicName)) {
            // This branch ends the chain. The fans-rank response is cast, but handleFansRank is
            // called without it.
            QueryFansRankResponse fansRankResponse = (QueryFansRankResponse) response;
            view.handleFansRank();
        }
    }

    /**
     * All four arguments are passed through unchanged, so any handling per logic name happens in
     * the view.
     */
    @Override
    public final void handleError(boolean isNetwork, String logicName, int errorCode, String message) {
        view.handleError(isNetwork, logicName, errorCode, message);
    }
}
