/*
 * Declares the contract for a live activity screen. The Presenter takes request calls with typed
 * params for read count, ads, activity, reports, status, slow live address, collect, praise,
 * comments, detail and advance booking. The View receives a typed result for each of these. It
 * also receives gift, account, recharge, user sig and integral results, which have no matching
 * request in this Presenter. Four View callbacks have empty default bodies, so implementations may
 * skip them.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.live.AddLiveCommentParams;
import com.dravator.basic.dao.model.params.live.DoAdvanceParams;
import com.dravator.basic.dao.model.params.live.LiveActivityParams;
import com.dravator.basic.dao.model.params.live.LiveAdListParams;
import com.dravator.basic.dao.model.params.live.LiveIdParam;
import com.dravator.basic.dao.model.params.live.LiveReportParams;
import com.dravator.basic.dao.model.params.live.SlowLiveParam;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.LiveAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;
import com.dravator.basic.dao.model.response.allive.QueryMyAccountResponse;
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;
import com.dravator.basic.dao.model.response.live.ADListResponse;
import com.dravator.basic.dao.model.response.live.DoAdvanceResult;
import com.dravator.basic.dao.model.response.live.LiveActivityBaseResult;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.SlowLiveResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface LiveActivityWrapper {

    /**
     * Mixes abstract callbacks, which every implementation must define, with default no-op ones
     * for collect, slow live address and watch count.
     */
    interface View extends IBaseView<Presenter> {

        /**
         * 处理公用的活动请求结果
         *
         * @param liveActivityBaseResult
         */
        void handleActivityResult(LiveActivityBaseResult liveActivityBaseResult);

        /**
         * The empty default lets a View ignore collect results; handleCancelCollect does the same.
         */
        default void handleAddCollect(NewsCollectBean newsCollectBean) {
        }

        /**
         * Adding and cancelling praise both deliver a NewsPraiseBean, the same type the detail
         * contracts use.
         */
        void handleAddPraise(NewsPraiseBean newsPraiseBean);





        void handleAdList(ADListResponse response);

        void handleAdDetail(ADDetailResponse adDetailResponse);

        /**
         * Cancelling and doing an advance both deliver a DoAdvanceResult, so only the callback
         * that fires tells the two apart.
         */
        void handleCancelAdvance(DoAdvanceResult doAdvanceResult);

        default void handleCancelCollect(NewsCollectBean newsCollectBean) {
        }

        void handleCancelPraise(NewsPraiseBean newsPraiseBean);

        void handleDoAdvance(DoAdvanceResult doAdvanceResult);

        /**
         * Receives a generic CommonResponse rather than a dedicated result type.
         */
        void handleLiveComment(CommonResponse commonResponse);

        void handleLiveReportList(LiveReportListResult liveReportListResult);

        void handleNewsDetailResult(NewsDetailResult newsDetailResult);

        void handleGetUserSig(NewsLiveUserSigBean newsLiveUserSigBean);
        
        void handleMyAccount(QueryMyAccountResponse queryMyAccountResponse);

        void handleGetGiftList(GiftListResponse giftListResponse);

        void handleRechargePreset(RechargePresetResponse rechargePresetResponse);

        void handleSendGift(SendGiftResponse sendGiftResponse);
        /**
         * 使用轻视播地址请求直播地址
         * @param
         */
        default void handleSlowLiveRealUrl(SlowLiveResponse slowLiveResponse) {
        }

        /**
         * 直播观看人数
         * @param newsPropertiesBean
         */
        default void handleLiveWatchNum(NewsPropertiesBean newsPropertiesBean){};

        /**
         * Takes an isNotEnough flag instead of a response object, unlike the other View callbacks.
         */
        void showGiftReward(boolean isNotEnough);

        void handlePersonalIntegral(PersonalIntegralResponse personalIntegralResponse);
    }

    interface Presenter extends IBasePresenter {
        /**
         * 添加阅读热度
         *
         * @param addReadCountParams
         */
        void requestAddReadCount(AddReadCountParams addReadCountParams);

        /**
         * 请求直播cms广告 广告
         *
         * @param liveAdListParams
         */
        void requestLiveAdList(LiveAdListParams liveAdListParams);

        void requestLiveActivity(LiveActivityParams liveActivityParams);

        void requestLiveReport(LiveReportParams liveReportParams);

        /**
         * Takes a bare String named Params instead of a params object.
         */
        void requestLiveStatus(String Params);

        /**
         * The View's handleSlowLiveRealUrl takes a SlowLiveResponse, the matching result type.
         */
        void requestSlowLive(SlowLiveParam slowParams);

        /**
         * Shares LiveAdListParams with requestLiveAdList; the View gets an ADDetailResponse from
         * handleAdDetail and an ADListResponse from handleAdList.
         */
        void requestLiveAdDetail(LiveAdListParams liveAdListParams);



        void requestCancelCollect(CancelCollectParams cancelCollectParams);

        /**
         * Uses the live-specific LiveAddPraiseParams, while the View still receives the shared
         * NewsPraiseBean.
         */
        void requestLiveAddPraise(LiveAddPraiseParams liveAddPraiseParams);

        void requestAddLiveComment(AddLiveCommentParams addCommentParams);

        void requestAddCollect(AddCollectParams addCollectParams);

        void requestNewsDetail(NewsDetailParams newsDetailParams);

        /**
         * Doing and cancelling an advance take the same DoAdvanceParams type, so the method called
         * decides the action.
         */
        void requestDoAdvance(DoAdvanceParams doAdvanceParams);

        /**
         * Looks up live detail by a LiveIdParam, separately from requestNewsDetail with
         * NewsDetailParams.
         */
        void requestLiveDetailById(LiveIdParam liveIdParam);

        void requestCancelAdvance(DoAdvanceParams doAdvanceParams);


    }
}
