/*
 * Declares two Retrofit calls to external e-card hosts, each returning an RxJava Observable that
 * emits a BaseResponse3 envelope, and both sending the same filterSignature header.
 */
package com.dravator.basic.dao.constants

import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.dao.model.params.hz.ECardParam
import io.reactivex.Observable
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface BagService {
    /**
     * The absolute URL replaces any base URL set on the Retrofit instance, and the ECardParam is
     * sent as the request body.
     */
    @Headers("filterSignature:true")
    @POST("https://zjfk-api.ecard-host.example/Service_Operation/GetUserEcardInfo")
    fun getUserEcardInfo(@Body param: ECardParam): Observable<BaseResponse3<HashMap<String, String>>>

    /**
     * appUserId is added to the query string, and the Boolean result comes inside BaseResponse3.
     */
    @Headers("filterSignature:true")
    @GET("https://ecard.ecard-host.example/api/index/isBind.html")
    fun isBind(@Query("appUserId") appUserId: String): Observable<BaseResponse3<Boolean>>
}
