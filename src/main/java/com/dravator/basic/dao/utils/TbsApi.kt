/*
 * Retrofit service fetching TbsConfig as an Observable from a fixed absolute URL.
 */
package com.dravator.basic.dao.utils

import io.reactivex.Observable

import retrofit2.http.GET

interface TbsApi {
    @GET("https://www.newsapp.example/json/tbs.json")
    fun getTbsCore(): Observable<TbsConfig>
}
