/*
 * Caches one OkHttpClient and two Retrofit instances for the whole process. The client is built on
 * the first call to obtainHttpClient and reused afterwards.
 */
package com.dravator.client.count

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

/**
 * OkHttpClient / Retrofit 实例协调（内部）
 */
internal object RetrofitClients {
    var ryRetrofit: Retrofit? = null
    var mkRetrofit: Retrofit? = null
    var httpClient: OkHttpClient? = null

    fun obtainHttpClient(): OkHttpClient {
        if (httpClient == null) {
            val b = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
            // Debug mode is checked only when the client is first built. Body-level log lines are
            // passed to logMessage, which discards them.
            if (XYCloudCountManager.isDebug()) {
                val logging = HttpLoggingInterceptor { message -> logMessage(message) }
                logging.setLevel(HttpLoggingInterceptor.Level.BODY)
                b.addNetworkInterceptor(logging)
            }
            httpClient = b.build()
        }
        return httpClient!!
    }

    fun logMessage(message: String) {
        // no-op
    }
}
