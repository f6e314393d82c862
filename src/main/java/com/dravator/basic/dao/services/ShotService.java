/*
 * Declares Retrofit endpoints for posting and browsing shots and their comments. Each method
 * returns a Call that has not run yet, so the caller decides whether to execute it synchronously
 * or enqueue it. Most methods are form-encoded: every HashMap entry becomes one POST field, and
 * Retrofit rejects a null value in the map. Callers must pass a HashMap, not just any Map.
 * addShoot instead sends a prebuilt RequestBody as is, so the caller chooses its content type. The
 * request* methods target their own paths but reuse the response types of the earlier methods, so
 * their replies are parsed the same way.
 */
package com.dravator.basic.dao.services;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.shot.CommentResponse;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.dao.model.response.shot.ShotListResoponse;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 随手拍接口类
 */

public interface ShotService {

    /**
     * 浏览(或点赞)终端用户的随手拍帖子
     */
    @FormUrlEncoded
    @POST("shootapi/api/shoot/getShootDetail")
    public Call<ShotBean> getShootDetail(@FieldMap HashMap<String, String> map);

    /**
     * 发布随手拍帖子
     */
    @POST("shootapi/api/shoot/addShoot")
    public Call<CommonResponse> addShoot(@Body RequestBody body);

    /**
     * 浏览终端用户的随手拍贴子列表
     */
    @FormUrlEncoded
    @POST("shootapi/api/shoot/getShootList")
    public Call<ShotListResoponse> getShootList(@FieldMap HashMap<String, String> map);

    /**
     * 个人中心，我的发布中展示随手拍列表
     */
    @FormUrlEncoded
    @POST("shootapi/api/shoot/getMyShootList")
    public Call<ShotListResoponse> getMyShootList(@FieldMap HashMap<String, String> map);

    /**
     * 评论(或点赞)终端用户的随手拍帖子
     */
    @FormUrlEncoded
    @POST("shootapi/api/shoot/addShootComment")
    public Call<CommonResponse> addShootComment(@FieldMap HashMap<String, String> map);

    /**
     * 浏览随手拍评论列表
     */
    @FormUrlEncoded
    @POST("shootapi/api/shoot/getShootCommentList")
    public Call<CommentResponse> getShootCommentList(@FieldMap HashMap<String, String> map);

    /**
     * 浏览随手拍我的评论列表
     */
    @FormUrlEncoded
    @POST("shootapi/api/shoot/getMyShootCommentList")
    public Call<CommentResponse> getMyShootCommentList(@FieldMap HashMap<String, String> map);

    /**
     * Unlike addShoot, this sends the data as form fields rather than a caller-built body.
     */
    @FormUrlEncoded
    @POST("shootapi/api/shoot/uploadShot")
    Call<CommonResponse> uploadShot(@FieldMap HashMap<String, String> map);

    /**
     * Parsed as CommonResponse, the same type addShootComment uses.
     */
    @FormUrlEncoded
    @POST("shootapi/api/shoot/requestAddShotComment")
    Call<CommonResponse> requestAddShotComment(@FieldMap HashMap<String, String> map);

    /**
     * Shares CommentResponse with getMyShootCommentList.
     */
    @FormUrlEncoded
    @POST("shootapi/api/shoot/requestMyShotCommentList")
    Call<CommentResponse> requestMyShotCommentList(@FieldMap HashMap<String, String> map);

    /**
     * Shares ShotListResoponse with getMyShootList.
     */
    @FormUrlEncoded
    @POST("shootapi/api/shoot/requestMyShotList")
    Call<ShotListResoponse> requestMyShotList(@FieldMap HashMap<String, String> map);

    /**
     * Shares CommentResponse with getShootCommentList.
     */
    @FormUrlEncoded
    @POST("shootapi/api/shoot/requestShotCommentList")
    Call<CommentResponse> requestShotCommentList(@FieldMap HashMap<String, String> map);

    /**
     * Shares ShotBean with getShootDetail.
     */
    @FormUrlEncoded
    @POST("shootapi/api/shoot/requestShotDetails")
    Call<ShotBean> requestShotDetails(@FieldMap HashMap<String, String> map);

    /**
     * Shares ShotListResoponse with getShootList.
     */
    @FormUrlEncoded
    @POST("shootapi/api/shoot/requestShotList")
    Call<ShotListResoponse> requestShotList(@FieldMap HashMap<String, String> map);
}
