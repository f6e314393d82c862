/*
 * Retrofit interface for the burst API. uploadBurstInfo posts a caller-built RequestBody, and the
 * other three post HashMap entries as form fields. Each returns a Call that runs only when
 * executed or enqueued.
 */
package com.dravator.basic.dao.services;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.burst.BurstDetailResult;
import com.dravator.basic.dao.model.response.burst.MyBurstResult;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 突发
 */
public interface BurstService {

    // 突发信息上报
    @POST("burstapi/api/burst/saveBurstInfo")
    Call<CommonResponse> uploadBurstInfo(@Body RequestBody body);

    // 获取用户上报列表
    @FormUrlEncoded
    @POST("burstapi/api/burst/getUserBurstList")
    Call<MyBurstResult> requestMyBurst(@FieldMap HashMap<String, String> params);

    // 获取突发信息详情
    @FormUrlEncoded
    @POST("burstapi/api/burst/getBurstDetail")
    Call<BurstDetailResult> requestBurstDetail(@FieldMap HashMap<String, String> params);

    /**
     * Form-field counterpart of uploadBurstInfo. It gives the same CommonResponse, but every value
     * must be a string entry in the map instead of a prebuilt body.
     */
    @FormUrlEncoded
    @POST("burstapi/api/burst/uploadBurstInfoByMap")
    Call<CommonResponse> uploadBurstInfoByMap(@FieldMap HashMap<String, String> map);
}
