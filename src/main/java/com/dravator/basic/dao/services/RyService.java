package com.dravator.basic.dao.services;

import com.dravator.basic.dao.model.others.DuiBaUrlData;
import com.dravator.basic.dao.model.others.O2OLoginExchangeResponse;
import com.dravator.basic.dao.model.others.O2OUrlData;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Ry 接口类
 */

public interface RyService {


    /**
     * Ry 登录连接并链转
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST("shopapi/api/ryPlatform/loginExchange")
    Observable<O2OLoginExchangeResponse> getLoginExchange(@FieldMap Map<String, String> map);

    /**
     * Ry 登录连接并链转
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST("shopapi/api/ryPlatform/loginExchange")
    Observable<Response<ResponseBody>> getLoginExchange2(@FieldMap Map<String, String> map);


    /**
     * 获取 Ry 登录连接
     *
     * @param map 参数map
     */
    @GET("shopapi/api/ryPlatform/getLoginUrl")
    Observable<O2OUrlData> getRyLoginUrl(@QueryMap Map<String, String> map);

    /**
     * 获取兑吧免登陆连接
     *
     * @param map 参数map
     */
    @GET("shopapi/api/dbPlatform/getAutoLoginUrl")
    Observable<DuiBaUrlData> getDuiBaAutoLoginUrl(@QueryMap Map<String, String> map);
}
