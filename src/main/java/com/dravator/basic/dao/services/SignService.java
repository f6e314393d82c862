/*
 * Declares a single sign-log GET whose full address is supplied on each call.
 */
package com.dravator.basic.dao.services;

import com.dravator.basic.dao.model.response.cloud.SignLogResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 签到接口类
 */

public interface SignService {


    @Headers({"filterSignature:true"})
    @GET
    Observable<SignLogResponse> acceptLog(@Url String url,
                                          @QueryMap Map<String, String> map);
}
