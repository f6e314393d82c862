/*
 * Declares generic Retrofit calls whose full target URL is passed on each call. Most of them
 * return the raw HTTP response, so callers check the status and read the body themselves.
 */
package com.dravator.basic.core.js.tools

import com.dravator.basic.dao.model.others.jsbridge.XcJsResultBean
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Stops Kotlin from writing wildcard types into the Java signatures of the map and list
 * parameters, which Retrofit reads by reflection.
 */
@JvmSuppressWildcards
interface JsService {

    @FormUrlEncoded
    @POST
    fun postForm(@Url url:String, @FieldMap params: Map<String, Any>?): Observable<Response<ResponseBody>>

    @POST
    fun postJson(@Url url:String, @Body params: Map<String, Any>?): Observable<Response<ResponseBody>>

    @Multipart
    @POST
    fun uploadFile(@Url url:String, @HeaderMap headers: Map<String, String>, @Part partList: List<MultipartBody.Part>): Observable<Response<ResponseBody>>

    @GET
    fun get(@Url url:String, @QueryMap params: Map<String, Any>?): Observable<Response<ResponseBody>>

    /**
     * Returns an RxJava 2 Observable of a parsed bean, unlike the RxJava 3 calls above, so the
     * Retrofit instance needs call adapters for both.
     */
    @POST
    fun postXcJson(@Url url:String, @Body body:Any): io.reactivex.Observable<XcJsResultBean>
}
