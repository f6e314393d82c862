/*
 * Declares the Retrofit GET that fetches a mini program's preview version, sending every params
 * entry as a query parameter.
 */
package com.dravator.basic.core.widget.web.miniprogram

import io.reactivex.Observable
import java.util.HashMap
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * 小程序接口
 */
interface MiniProgramService {

    @GET("miniprogramapi/appVersion/previewVersion")
    fun getPreviewApp(@QueryMap params: HashMap<String, String>): Observable<MiniProgramResponse>
}
