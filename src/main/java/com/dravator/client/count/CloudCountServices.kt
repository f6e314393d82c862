/*
 * Creates one CloudCountApi proxy for each of the two hosts that XYCloudCountManager returns. It
 * reuses the Retrofit instances cached in RetrofitClients, so only the first construction builds
 * them. Both instances share the one OkHttpClient from obtainHttpClient.
 */
package com.dravator.client.count

import com.google.gson.Gson

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class CloudCountServices {

    val ryApi: CloudCountApi
    val mkApi: CloudCountApi

    init {

        // The host is read only while the cache is empty, so a later host change does not reach
        // the cached Retrofit.
        if (RetrofitClients.ryRetrofit == null) {
            RetrofitClients.ryRetrofit = Retrofit.Builder()
                .baseUrl(XYCloudCountManager.getRyHost())
                .client(RetrofitClients.obtainHttpClient())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
        }
        ryApi = RetrofitClients.ryRetrofit!!.create(CloudCountApi::class.java)

        if (RetrofitClients.mkRetrofit == null) {
            RetrofitClients.mkRetrofit = Retrofit.Builder()
                .baseUrl(XYCloudCountManager.getMkHost())
                .client(RetrofitClients.obtainHttpClient())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
        }
        mkApi = RetrofitClients.mkRetrofit!!.create(CloudCountApi::class.java)
    }
}
