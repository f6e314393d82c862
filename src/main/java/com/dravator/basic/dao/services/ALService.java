/*
 * Retrofit interface declaring the HTTP calls behind live shows. It covers creating, listing,
 * closing and deleting shows, invitations and room members, comments, gifts and rankings, shop
 * explanation, reports and recharge data. Most methods are form-encoded POSTs whose HashMap
 * entries become form fields. Two POSTs send a caller-built RequestBody instead, and three GETs
 * fetch the root path with a BaseUrlName header. Each method returns a Call that does nothing
 * until the caller executes or enqueues it, and each Call can run only once.
 */
package com.dravator.basic.dao.services;


import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.allive.ALImAddrResponse;
import com.dravator.basic.dao.model.response.allive.ALLiveFinishResponse;
import com.dravator.basic.dao.model.response.allive.ALLiveListResponse;
import com.dravator.basic.dao.model.response.allive.AlLiveDetailResponse;
import com.dravator.basic.dao.model.response.allive.AlLiveUserSigBean;
import com.dravator.basic.dao.model.response.allive.AvRoomLivingInfoResponse;
import com.dravator.basic.dao.model.response.allive.CreateAVRoomResponse;
import com.dravator.basic.dao.model.response.allive.CreateLiveResponse;
import com.dravator.basic.dao.model.response.allive.EnterIMRoomResponse;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;
import com.dravator.basic.dao.model.response.allive.GiftRecordResponse;
import com.dravator.basic.dao.model.response.allive.InvitationResponse;
import com.dravator.basic.dao.model.response.allive.IsInShutupListResponse;
import com.dravator.basic.dao.model.response.allive.IsSubscribeResponse;
import com.dravator.basic.dao.model.response.allive.OnlineFansResponse;
import com.dravator.basic.dao.model.response.allive.QueryFansRankResponse;
import com.dravator.basic.dao.model.response.allive.QueryMyAccountResponse;
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.model.response.allive.RewardGiftRankResponse;
import com.dravator.basic.dao.model.response.allive.SelectShopResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.allive.ShopListResponse;
import com.dravator.basic.dao.model.response.allive.SubscribeMediaListResponse;
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse;
import com.dravator.basic.dao.model.response.txlive.CommentListResponse;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Relative paths here resolve against the base URL of the Retrofit instance that creates this
 * service, so changing that base URL moves every endpoint at once.
 */
public interface ALService {

    /**
     * FieldMap only works on a FormUrlEncoded method, so keep the two annotations together when
     * adding calls. Retrofit rejects a map with a null key or null value when the request is
     * built.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/createShowLive")
    Call<CreateLiveResponse> creatLive(@FieldMap HashMap<String, String> params);


    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getShowLiveDetail")
    Call<AlLiveDetailResponse> getAlLiveDetail(@FieldMap HashMap<String, String> params);

    /**
     * Returns only a CommonResponse, so the caller learns just the common status fields. canLive,
     * further down, does the same against the mpapi/api/live path.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/canLive")
    Call<CommonResponse> alCanLive(@FieldMap HashMap<String, String> params);


    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/addShowLivePrise")
    Call<CommonResponse> addShowLivePraise(@FieldMap HashMap<String, String> params);

    /**
     * Posts to delSubscribe. liveAppraise posts to addSubscribe, so these two methods are an add
     * and remove pair on the same server resource despite their names.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/delSubscribe")
    Call<CommonResponse> cancelLiveAppraise(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/addSubscribe")
    Call<CommonResponse> liveAppraise(@FieldMap HashMap<String, String> params);

    /**
     * Posts to shutUpUsers and reads back only a CommonResponse. isInShutupList is the call that
     * queries the same list.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/shutUpUsers")
    Call<CommonResponse> canComment(@FieldMap HashMap<String, String> params);

    /**
     * ALLiveFinishResponse also parses the results of gitLiveInfo, getLiveInfo and finishLivel, so
     * a change to that model affects all four calls.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/closeShowLive")
    Call<ALLiveFinishResponse> finishLive(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/deleteShowLive")
    Call<CommonResponse> deleteLive(@FieldMap HashMap<String, String> params);

    /**
     * sendInvite decodes an InvitationResponse, while linkSendInvite under showlive/lm returns
     * only a CommonResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/sendInvite")
    Call<InvitationResponse> sendInvite(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/whoIsLiving")
    Call<CommonResponse> whoIsLiving(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/cancel")
    Call<CommonResponse> cancel(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/confirm")
    Call<CommonResponse> InviteConfirm(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/signOut")
    Call<CommonResponse> signOut(@FieldMap HashMap<String, String> params);

    /**
     * Sends the caller's RequestBody as is, without form encoding. The caller must therefore build
     * the body and its content type, for example a multipart body. The reply decodes into
     * InputFileResponse even though the path is under question rather than showlive.
     */
    @POST("mpapi/api/mp/question/uploadFile")
    Call<InputFileResponse> uploadLiveCoverFile(@Body RequestBody body);

    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/addCommentV2")
    Call<CommonResponse> sendComment(@FieldMap HashMap<String, String> params);

    /**
     * getALLiveList, getALMediaLiveList and getALMyLiveList all decode into ALLiveListResponse, so
     * one parsing and paging path serves the general, media and own-show lists.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getShowLiveList")
    Call<ALLiveListResponse> getALLiveList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getMediaShowLiveListe")
    Call<ALLiveListResponse> getALMediaLiveList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getMyShowLive")
    Call<ALLiveListResponse> getALMyLiveList(@FieldMap HashMap<String, String> params);

    /**
     * Part of the showlive/lm group, together with linkSignOut, kickMember, kickMemberCancel,
     * linkSendInvite and fansJoinAvRoom. Of that group, only this call returns more than a
     * CommonResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/lm/createAvRoom")
    Call<CreateAVRoomResponse> createAvRoom(@FieldMap HashMap<String, String> params);

    /**
     * Decodes into CreateLiveResponse, so the result is read with the same model as creatLive's
     * reply.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/reGetPushUrl")
    Call<CreateLiveResponse> getPushUrl(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getStopShowliveInfo")
    Call<ALLiveFinishResponse> gitLiveInfo(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getIMRequestAddr")
    Call<ALImAddrResponse> getIMRequestAddr(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getOnlineFans")
    Call<OnlineFansResponse> getOnlineFans(@FieldMap HashMap<String, String> params);

    /**
     * The reply uses CommentListResponse from the txlive response package rather than the allive
     * one used elsewhere in this interface.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getPlayBackComment")
    Call<CommentListResponse> getPlayBackCommentList(@FieldMap HashMap<String, String> params);

    /**
     * Gift calls live under mpapi/api/mp/present. The list and the send share their response types
     * with liveGiftList and pKLiveSendGift below.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/present/getPresentList")
    Call<GiftListResponse> getGiftList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/present/givePresent")
    Call<SendGiftResponse> sendGift(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/present/getContentPresentList")
    Call<GiftRecordResponse> sendGiftRecord(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/isInShutupList")
    Call<IsInShutupListResponse> isInShutupList(@FieldMap HashMap<String, String> params);

    /**
     * Shares SendGiftResponse with sendGift, so a gift sent during a PK parses the same as an
     * ordinary gift.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/sendPkPresent")
    Call<SendGiftResponse> sendPkPresent(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/queryFansRank")
    Call<QueryFansRankResponse> queryFansRank(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getSubscribeMedia")
    Call<SubscribeMediaListResponse> getSubscribeMedia(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/media/isSubscribe")
    Call<IsSubscribeResponse> isSubscribe(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/pkinto")
    Call<CommonResponse> pkinto(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/pkClose")
    Call<CommonResponse> pkClose(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/pkend")
    Call<CommonResponse> pkend(@FieldMap HashMap<String, String> params);

    /**
     * startExplain and stopExplain post to the liveShop prefix. Their replies carry only
     * CommonResponse status.
     */
    @FormUrlEncoded
    @POST("mpapi/api/liveShop/startLive")
    Call<CommonResponse> startExplain(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/liveShop/stopLive")
    Call<CommonResponse> stopExplain(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/liveShop/selectingShop")
    Call<SelectShopResponse> selectingShop(@FieldMap HashMap<String, String> params);

    /**
     * getCustomerShop and getAnchorShop both yield ShopListResponse from different queries, user
     * shops against all shops.
     */
    @FormUrlEncoded
    @POST("mpapi/api/liveShop/queryUserShopList")
    Call<ShopListResponse> getCustomerShop(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/liveShop/queryAll")
    Call<ShopListResponse> getAnchorShop(@FieldMap HashMap<String, String> params);

    /**
     * The path is the root of the base URL and the only input is the BaseUrlName header, so what
     * is fetched depends on how the HTTP client treats that header. The raw ResponseBody comes
     * back unparsed and must be closed after reading, or the connection is not released.
     */
    @GET("/")
    Call<ResponseBody> requestShopList(@Header("BaseUrlName") String value);

    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getAvRoomLivingInfo")
    Call<AvRoomLivingInfoResponse> getAvRoomLivingInfo(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getUserConfig")
    Call<AlLiveUserSigBean> getUserSig(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/intoImRoom")
    Call<EnterIMRoomResponse> enterIMRoom(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/lm/signOut")
    Call<CommonResponse> linkSignOut(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/lm/kickMember")
    Call<CommonResponse> kickMember(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/lm/kickMemberCancel")
    Call<CommonResponse> kickMemberCancel(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/lm/sendInvite")
    Call<CommonResponse> linkSendInvite(@FieldMap HashMap<String, String> params);
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/lm/fansJoinAvRoom")
    Call<CommonResponse> fansJoinAvRoom(@FieldMap HashMap<String, String> params);
    /**
     * Same header-driven GET as requestShopList. The caller parses the returned body itself and
     * must close it.
     */
    @GET("/")
    Call<ResponseBody> getGiftJsonList(@Header("BaseUrlName") String value);
    @GET("/")
    Call<ResponseBody> queryFansRankJson(@Header("BaseUrlName") String value);

    /**
     * Posts a prebuilt RequestBody to the supervisionapi service, a different path prefix from the
     * other report call, addinform.
     */
    @POST("supervisionapi/api/supervision/tipOff/addTipOff")
    Call<CommonResponse> alAddInform(@Body RequestBody body);
    // 某种礼物的排名
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/giftRecordList20")
    Call<RewardGiftRankResponse> queryGiftRank(@FieldMap HashMap<String, String> params);

    /**
     * queryMyAccount and getRechargePreset go to the memberapi recharge prefix rather than mpapi.
     */
    @FormUrlEncoded
    @POST("memberapi/api/recharge/queryMyAccount")
    Call<QueryMyAccountResponse> queryMyAccount(@FieldMap HashMap<String, String> params);
    @FormUrlEncoded
    @POST("memberapi/api/recharge/getRechargePreset")
    Call<RechargePresetResponse> getRechargePreset(@FieldMap HashMap<String, String> params);

    /**
     * From here on, calls sit under mpapi/api/live and take a map parameter. Several return the
     * same type as a showlive call, for example getLiveList and getALLiveList.
     */
    @FormUrlEncoded
    @POST("mpapi/api/live/alLiveAppraise")
    Call<CommonResponse> alLiveAppraise(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/live/cancelKickMember")
    Call<CommonResponse> cancelKickMember(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/live/alLiveCancelAppraise")
    Call<CommonResponse> alLiveCancelAppraise(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/live/canLive")
    Call<CommonResponse> canLive(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/live/getLiveInfo")
    Call<ALLiveFinishResponse> getLiveInfo(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/live/liveGiftList")
    Call<GiftListResponse> liveGiftList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/live/pKLiveSendGift")
    Call<SendGiftResponse> pKLiveSendGift(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/live/shopList")
    Call<ShopListResponse> shopList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/live/aVRoomLivingInfo")
    Call<AvRoomLivingInfoResponse> aVRoomLivingInfo(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/live/addinform")
    Call<CommonResponse> addinform(@FieldMap HashMap<String, String> map);

    /**
     * Yields CreateAVRoomResponse, the same model as createAvRoom under showlive/lm.
     */
    @FormUrlEncoded
    @POST("mpapi/api/live/createAVRoomInfo")
    Call<CreateAVRoomResponse> createAVRoomInfo(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/live/fansJoinAVRoomInfo")
    Call<CommonResponse> fansJoinAVRoomInfo(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/live/finishLivel")
    Call<ALLiveFinishResponse> finishLivel(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/live/getImAddr")
    Call<ALImAddrResponse> getImAddr(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/live/getLiveList")
    Call<ALLiveListResponse> getLiveList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/live/getLivePushUrl")
    Call<CreateLiveResponse> getLivePushUrl(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/live/getMyLiveList")
    Call<ALLiveListResponse> getMyLiveList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/live/onlineFans")
    Call<OnlineFansResponse> onlineFans(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/live/playBackComment")
    Call<CommentListResponse> playBackComment(@FieldMap HashMap<String, String> map);

    /**
     * Shares RewardGiftRankResponse with queryGiftRank, which posts to the sceneapi service
     * instead.
     */
    @FormUrlEncoded
    @POST("mpapi/api/live/rewardGiftRank")
    Call<RewardGiftRankResponse> rewardGiftRank(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/live/sendInvitedLive")
    Call<InvitationResponse> sendInvitedLive(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/live/shopAnchor")
    Call<ShopListResponse> shopAnchor(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/live/shopCustomer")
    Call<ShopListResponse> shopCustomer(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/live/subscribeMedia")
    Call<SubscribeMediaListResponse> subscribeMedia(@FieldMap HashMap<String, String> map);

    /**
     * Unlike uploadLiveCoverFile, this sends form fields rather than a raw body, yet decodes into
     * the same InputFileResponse. Any file content has to fit into string map values.
     */
    @FormUrlEncoded
    @POST("mpapi/api/live/uploadFile")
    Call<InputFileResponse> uploadFile(@FieldMap HashMap<String, String> map);
}
