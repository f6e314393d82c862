/*
 * Declares Retrofit endpoints as suspend functions. One is a form-encoded POST that takes its
 * fields from a map and parses the body into AuxiliaryData. The other is a GET that builds its
 * query string from a map.
 */
package com.dravator.basic.dao.services

import com.dravator.basic.dao.model.response.main.AuxiliaryData

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface MiniProgramService {

    @FormUrlEncoded
    @POST("auxiliaryapi/api/deviceNo/getDeviceUserNo")
    suspend fun getDeviceUserNo(@FieldMap params: HashMap<String, String>): AuxiliaryData


    /**
     * Returns the raw Response<ResponseBody>, so the caller reads the status and body itself. The
     * fixed header is sent with every call.
     */
    @GET("miniprogramlog/behavior")
    @Headers("filterSignature:true")
    suspend fun behavior(@QueryMap params: HashMap<String, Any>): Response<ResponseBody>?

}
