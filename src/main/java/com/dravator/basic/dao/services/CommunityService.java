/*
 * Retrofit interface for the community features. Under bbsapi it covers board lists, post lists
 * and search, post detail, comments and comment praise; under communityapi it covers followed
 * streets and street groups. Every call is a form-encoded POST built from a HashMap except
 * uploadCommunityInfo, which sends a raw RequestBody. The bbsapi/api/community group at the end
 * returns the same response types as the earlier calls, so the existing models parse both sets.
 */
package com.dravator.basic.dao.services;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;
import com.dravator.basic.dao.model.response.community.CommunityDetailResponse;
import com.dravator.basic.dao.model.response.community.CommunityListBean;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;
import com.dravator.basic.dao.model.response.community.SpecifyStreetResponse;
import com.dravator.basic.dao.model.response.community.StreetGroupListResponse;
import com.dravator.basic.dao.model.response.community.StreetListResponse;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 社区
 */
public interface CommunityService {
    /**
     * getChildPlateListByCode and getChildPlateList both decode into CommunityChannelBean, as do
     * childPlate and communityChannel below.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/bbsPlate/getChildPlateListByCode")
    Call<CommunityChannelBean> requestChildPlateList(@FieldMap HashMap<String, String> params);

    /**
     * The board list and the code-based child list share one model, so a screen can fill from
     * either call without a second parser.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/bbsPlate/getChildPlateList")
    Call<CommunityChannelBean> requestCommunityChannelList(@FieldMap HashMap<String, String> params);

    // 获取神马板块下面的数据列表
    @FormUrlEncoded
    @POST("bbsapi/api/content/getSamePlateCodeContentList")
    Call<CommunityListBean> requestCommunityList(@FieldMap HashMap<String, String> params);

    // 用户发帖
    @POST("bbsapi/api/content/savePlateContent")
    Call<com.dravator.basic.common.base.CommonResponse> uploadCommunityInfo(@Body RequestBody body);

    // 获取社区  动态（简单搜索）
    @FormUrlEncoded
    @POST("bbsapi/api/content/getBbsContentList")
    Call<CommunityListBean> requestSearchCommunity(@FieldMap HashMap<String, String> params);

    // 获取社区帖子详情
    @FormUrlEncoded
    @POST("bbsapi/api/content/getContentDetail")
    Call<CommunityDetailResponse> requestNeighborDetailedInfo(@FieldMap HashMap<String, String> params);
    /**
     * The fully qualified CommonResponse here is the same class as the import, so this reply is
     * read like any other status-only call.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/contentComment/addContentComment")
    Call<com.dravator.basic.common.base.CommonResponse> neighborAddComment(@FieldMap HashMap<String, String> params);
    /**
     * Comment lists decode into NeighborDetailedBean rather than a list type of their own.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/contentComment/getContentCommentList")
    Call<NeighborDetailedBean> neighborDetailedComment(@FieldMap HashMap<String, String> params);
    /**
     * addPraise and delPraise also decode into NeighborDetailedBean instead of CommonResponse, so
     * callers read the praise outcome from that model.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/contentComment/addPraise")
    Call<NeighborDetailedBean> addCommentPraiseLogic(@FieldMap HashMap<String, String> params);
    @FormUrlEncoded
    @POST("bbsapi/api/contentComment/delPraise")
    Call<NeighborDetailedBean> delCommentPraiseLogic(@FieldMap HashMap<String, String> params);

    /**
     * The communityapi calls use a different service prefix from bbsapi. requestMyStreetList and
     * requestGroupStreetList share StreetListResponse.
     */
    @FormUrlEncoded
    @POST("communityapi/api/community/getSubscribeCommunityList")
    Call<StreetListResponse> requestMyStreetList(@FieldMap HashMap<String, String> params);

    /**
     * cancelFollowStreet and addFollowStreet are a delete and add pair on the same subscription
     * list, and both return only status fields.
     */
    @FormUrlEncoded
    @POST("communityapi/api/community/delSubscribeCommunity")
    Call<CommonResponse> cancelFollowStreet(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("communityapi/api/community/addSubscribeCommunity")
    Call<CommonResponse> addFollowStreet(@FieldMap HashMap<String, String> params);

    /**
     * Posts to attention/info and returns SpecifyStreetResponse, the same model as
     * requestSpecifyStreet at the end of this interface.
     */
    @FormUrlEncoded
    @POST("communityapi/api/community/attention/info")
    Call<SpecifyStreetResponse> requestSpecifyStreets(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("communityapi/api/communityGroup/getCommunityListByGroupId")
    Call<StreetListResponse> requestGroupStreetList(@FieldMap HashMap<String, String> params);

    /**
     * The groups listed here pair with requestGroupStreetList, whose path fetches the community
     * list by group id.
     */
    @FormUrlEncoded
    @POST("communityapi/api/communityGroup/getCommunityGroupList")
    Call<StreetGroupListResponse> requestStreetGroupList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("bbsapi/api/community/childPlate")
    Call<CommunityChannelBean> childPlate(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("bbsapi/api/community/communityChannel")
    Call<CommunityChannelBean> communityChannel(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("bbsapi/api/community/communitySearch")
    Call<CommunityListBean> communitySearch(@FieldMap HashMap<String, String> map);

    /**
     * Sends post content as plain form fields and reads back only CommonResponse, unlike
     * uploadCommunityInfo, which takes a raw body.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/community/communityUploadfo")
    Call<CommonResponse> communityUploadfo(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("bbsapi/api/community/neighborComment")
    Call<CommonResponse> neighborComment(@FieldMap HashMap<String, String> map);

    /**
     * Shares CommunityDetailResponse with requestNeighborDetailedInfo, so both detail paths feed
     * the same view code.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/community/neighborDetailed")
    Call<CommunityDetailResponse> neighborDetailed(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("bbsapi/api/community/requestSpecifyStreet")
    Call<SpecifyStreetResponse> requestSpecifyStreet(@FieldMap HashMap<String, String> map);
}
