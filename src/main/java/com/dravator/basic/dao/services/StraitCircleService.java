package com.dravator.basic.dao.services;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.strait.PraisesAndAttentionResponse;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 圈子接口类
 */

public interface StraitCircleService {
    /**
     * 获取圈子评论列表
     */
    @FormUrlEncoded
    @POST("bbsapi/api/contentComment/getAllCommentList")
    Observable<CommentListResponse> getAllCommentList(@FieldMap HashMap<String, String> map);

    /**
     * 删除圈子个人评论
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/delMyComment")
    Observable<BaseResponse> delMyComment(@FieldMap HashMap<String, String> map);

    /**
     * 获取圈子详情点赞
     */
    @FormUrlEncoded
    @POST("auxiliaryapi/api/content/getPraisesAndAttention")
    Observable<PraisesAndAttentionResponse> getPraisesAndAttention(@FieldMap HashMap<String, String> map);

    /**
     * 获取回复评论
     */
    @FormUrlEncoded
    @POST("bbsapi/api/contentComment/getReplyCommentList")
    Observable<CommentListResponse> getReplyCommentList(@FieldMap HashMap<String, String> map);
}
