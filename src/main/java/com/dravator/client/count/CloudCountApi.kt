/*
 * Declares the Retrofit calls of the counting backend. Four of the five calls take a full URL per
 * request through @Url. The call results are parsed by the converter, and HTTP or network failures
 * are thrown from the suspend call.
 */
package com.dravator.client.count

import com.dravator.client.count.model.CloudCountBaseResponse
import com.dravator.client.count.model.CloudCountInitResponse
import com.dravator.client.count.model.ConfigResponse

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface CloudCountApi {
    @POST
    suspend fun postCloudCountInit(
        @Url url: String,
        @Body body: Map<String, String>,
        @Header("token") token: String
    ): CloudCountBaseResponse<CloudCountInitResponse>

    @POST
    suspend fun postCloudCount(
        @Url url: String,
        @Body body: Map<String, String>
    ): CloudCountBaseResponse<Any?>

    @GET
    suspend fun fetchConfig(@Url url: String): ConfigResponse

    /**
     * This relative path resolves against the base URL of the Retrofit instance that creates the
     * proxy, and the params are sent as form fields.
     */
    @POST("token/api/token/getTokenInfo")
    @FormUrlEncoded
    suspend fun fetchTokenInfo(@FieldMap params: Map<String, String>): CloudCountBaseResponse<String>

    @POST
    suspend fun postReport(@Url url: String, @Body body: Map<String, String>): CloudCountBaseResponse<Any?>
}
