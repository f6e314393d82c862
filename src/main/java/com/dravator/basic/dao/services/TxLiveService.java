/*
 * Retrofit declarations for the live streaming endpoints under liveapi/api/txlive. Each is a form
 * POST whose map entries become fields, returning a Call that the caller executes or enqueues.
 */
package com.dravator.basic.dao.services;

import com.dravator.basic.dao.model.response.allive.ALLiveListResponse;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.txlive.LiveDetailResponse;
import com.dravator.basic.dao.model.response.txlive.UserImInfoResponse;
import java.util.HashMap;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 腾讯云直播相关接口
 */
public interface TxLiveService {

    @FormUrlEncoded
    @POST("liveapi/api/txlive/getLiveDetail")
    Call<LiveDetailResponse> getLiveDetail(@FieldMap HashMap<String, String> map);

    /**
     * Comments are parsed into CommentListResponse from the strait response package, not a txlive
     * type.
     */
    @FormUrlEncoded
    @POST("liveapi/api/txlive/getCommentl")
    Call<CommentListResponse> getCommentl(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("liveapi/api/txlive/getLiveList")
    Call<ALLiveListResponse> getLiveList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("liveapi/api/txlive/getUserImInfo")
    Call<UserImInfoResponse> getUserImInfo(@FieldMap HashMap<String, String> map);
}
