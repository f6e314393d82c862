/*
 * Defines the Retrofit calls for listing and uploading activity material, each returned as a Call
 * that the caller runs. The first group sends a params object or a raw RequestBody as the request
 * body, under paths that start with a slash. The second group sends form fields from a map under
 * relative brainapi paths, which resolve against the base URL's path rather than the host root.
 */
package com.dravator.basic.dao.services;

import java.util.HashMap;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;

import com.dravator.basic.common.base.CommonResponse2;
import com.dravator.basic.dao.model.params.material.ActivityListParams;
import com.dravator.basic.dao.model.params.material.MaterialListParams;
import com.dravator.basic.dao.model.params.material.UploadMaterialParams;
import com.dravator.basic.dao.model.params.material.UploadVideoCallbackParams;
import com.dravator.basic.dao.model.response.material.ActivityListResponse;
import com.dravator.basic.dao.model.response.material.MaterialListResponse;
import com.dravator.basic.dao.model.response.material.UploadPictureResponse;
import com.dravator.basic.dao.model.response.material.UploadVideoCallbackResponse;
import com.dravator.basic.dao.model.response.material.UploadVideoResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * uploadVideo and uploadPicture take an okhttp3 RequestBody, which Retrofit sends unchanged with
 * its own content type instead of passing it through the converter used for the params objects.
 */
public interface MaterialService {

    /**
     * 得到素材分类列表
     */
    @POST("/brainapi/activity/attach/list")
    Call<MaterialListResponse> getMaterialList(@Body MaterialListParams params);

    /**
     * 得到活动分类列表
     */
    @POST("/brainapi/community/activity")
    Call<ActivityListResponse> getActivityList(@Body ActivityListParams params);

    /**
     * 上传活动素材
     */
    @POST("/brainapi/activity/upload")
    Call<CommonResponse2> uploadMaterial(@Body UploadMaterialParams params);

    /**
     * 上传视频获取网盘oss凭证回调接口
     */
    @POST("/brainapi/third/upload/callback")
    Call<UploadVideoCallbackResponse> uploadVideoCallback(@Body UploadVideoCallbackParams params);

    /**
     * 上传视频获取网盘凭证
     */
    @POST("/brainapi/third/upload")
    Call<UploadVideoResponse> uploadVideo(@Body RequestBody params);

    /**
     * 上传照片获取网盘凭证
     */
    @POST("/brainapi/third/upload/picture")
    Call<UploadPictureResponse> uploadPicture(@Body RequestBody params);

    /**
     * 截图后上传视频与活动关系
     */
    @POST("/brainapi/activity/shot/upload")
    Call<CommonResponse2> uploadShotToActivity(@Body UploadMaterialParams params);

    /**
     * Each ByMap method matches one body-based method by return type. Because these paths lack the
     * leading slash, each pair reaches the same server path only when the base URL's path is the
     * root.
     */
    @FormUrlEncoded
    @POST("brainapi/third/material/getActivityListByMap")
    Call<ActivityListResponse> getActivityListByMap(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("brainapi/third/material/getMaterialListByMap")
    Call<MaterialListResponse> getMaterialListByMap(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("brainapi/third/material/uploadMaterialByMap")
    Call<CommonResponse2> uploadMaterialByMap(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("brainapi/third/material/uploadPictureByMap")
    Call<UploadPictureResponse> uploadPictureByMap(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("brainapi/third/material/uploadShotToActivityByMap")
    Call<CommonResponse2> uploadShotToActivityByMap(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("brainapi/third/material/uploadVideoCallbackByMap")
    Call<UploadVideoCallbackResponse> uploadVideoCallbackByMap(@FieldMap HashMap<String, String> map);

    /**
     * The form-encoded counterpart of uploadVideo, taking its fields from the map rather than from
     * a prebuilt RequestBody.
     */
    @FormUrlEncoded
    @POST("brainapi/third/material/uploadVideoByMap")
    Call<UploadVideoResponse> uploadVideoByMap(@FieldMap HashMap<String, String> map);
}
