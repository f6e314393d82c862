/*
 * Declares a Retrofit interface for requests under mpapi that create, publish, list, upload and
 * delete paipai media. Form-field POSTs sit alongside uploads that send a prebuilt RequestBody.
 * There is also one multipart upload that takes a list of MultipartBody.Part, and a GET that
 * passes query parameters. Return types mix single-use Call and RxJava 2 Observable. Two paths
 * begin with a slash, addUserBrowseStatsLog and deleteMyPaiPai, so they resolve from the host root
 * instead of under the base URL path.
 */
package com.dravator.basic.dao.services;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.alrecord.ALImputFileInfoResponse;
import com.dravator.basic.dao.model.response.alrecord.CreatPaipaiResponse;
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse;
import com.dravator.basic.dao.model.response.alrecord.MediaUploadResponse;
import com.dravator.basic.dao.model.response.alrecord.UploadPaiPaiResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface RecordService {
    //创建拍拍
    @FormUrlEncoded
    @POST("mpapi/api/mp/paipai/createPaiPai")
    Call<CreatPaipaiResponse> creatALPaipai(@FieldMap HashMap<String, String> map);
    //发布拍拍
    @FormUrlEncoded
    @POST("mpapi/api/mp/paipai/publishPaiPai")
    Call<CommonResponse> publishPaiPai(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/mp/paipai/getUploadInfo")
    Call<ALImputFileInfoResponse> getImputFileInfo(@FieldMap HashMap<String, String> map);

    /**
     * Nothing is sent until the Observable is subscribed. Its raw ResponseBody should be closed
     * even if it is ignored.
     */
    @GET("/mpapi/ppOperation/addUserBrowseStatsLog")
    Observable<ResponseBody> addUserBrowseStatsLog(@QueryMap HashMap<String , String> map);

    /**
     * The image, video and question-file uploads send the RequestBody as built, so the caller sets
     * the content type and the encoding.
     */
    @POST("mpapi/api/mp/paipai/upload/img")
    Call<InputFileResponse> mediaUploadPPFile(@Body RequestBody json);
    
    @POST("mpapi/api/mp/paipai/upload/video")
    Call<MediaUploadResponse> mediaUpload(@Body RequestBody json);

    /**
     * This call returns the raw ResponseBody, so the caller parses the list and closes the body.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/paipai/getMyPaiPaiV2")
    Call<ResponseBody> getMyPaipaiList(@FieldMap HashMap<String, String> map);

    @POST("mpapi/api/mp/question/uploadFile")
    Call<InputFileResponse> mediaUploadFile(@Body RequestBody json);
    //上传视频
    @Multipart
    @POST("mpapi/api/mp/paipai/uploadPaiPaiVideo")
    Observable<UploadPaiPaiResponse> uploadPaiPaiVideo(@Part List<MultipartBody.Part> partList);

    /**
     * The leading slash makes this path resolve from the host root.
     */
    @FormUrlEncoded
    @POST("/mpapi/api/mp/paipai/deleteMyPaiPai")
    Observable<BaseResponse> deleteMyPaiPai(@FieldMap HashMap<String, String> map);

    /**
     * This call shares MediaUploadResponse with mediaUpload, but it sends form fields instead of a
     * body.
     */
    @FormUrlEncoded
    @POST("mpapi/api/paipai/mediaLoad")
    Call<MediaUploadResponse> mediaLoad(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/paipai/mediaUploadFileByMap")
    Call<InputFileResponse> mediaUploadFileByMap(@FieldMap HashMap<String, String> map);
}
