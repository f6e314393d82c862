/*
 * Retrofit service for the mini-program backend. Most calls return RxJava Observables, which the
 * caller subscribes to on its own schedulers. The two suspend functions must be called from a
 * coroutine and return the parsed body directly. The raw variants take a full URL through @Url and
 * return Response<ResponseBody>, so the caller reads the status and parses the body itself.
 */
package net.dravator.miniprogram

import io.reactivex.Observable
import java.util.HashMap
import net.dravator.miniprogram.beans.MPAuxiliaryData
import net.dravator.miniprogram.beans.MPResponse
import net.dravator.miniprogram.beans.MPUserInfoBean
import net.dravator.miniprogram.beans.UserAuthorizedResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface MiniAppApi {
    @POST("memberapi/api/thirdCmsUser/loginExchange")
    fun exchangeLogin(@Body params: HashMap<String, String>): Observable<MPUserInfoBean>

    /**
     * Sends params as a serialized request body.
     */
    @POST
    fun fetchRaw(@Url url: String, @Body params: Map<String, Any>): Observable<Response<ResponseBody>>

    /**
     * Sends the same kind of map as form fields, so values are sent as form-encoded text.
     */
    @FormUrlEncoded
    @POST
    fun postRaw(@Url url: String, @FieldMap params: Map<String, Any>): Observable<Response<ResponseBody>>

    /**
     * Sends the map as URL query parameters on a GET.
     */
    @GET
    fun get(@Url url: String, @QueryMap params: Map<String, Any>): Observable<Response<ResponseBody>>

    @GET("miniprogramapi/appVersion/previewVersion")
    fun fetchPreviewVersion(@QueryMap params: HashMap<String, String>): Observable<MPResponse>

    @POST("miniprogramapi/user/open-info")
    fun fetchOpenInfo(@Body params: HashMap<String, Any>): Observable<UserAuthorizedResponse>

    @FormUrlEncoded
    @POST("auxiliaryapi/api/deviceNo/getDeviceUserNo")
    suspend fun fetchDeviceUserNo(@FieldMap params: HashMap<String, String>): MPAuxiliaryData?

    @GET("miniprogramlog/behavior")
    suspend fun sendBehaviorLog(@QueryMap params: HashMap<String, Any>): Response<ResponseBody>?

}
