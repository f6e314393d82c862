/*
 * Builds one Retrofit instance on first use and returns it from both get and retrofit. Requests
 * time out after 15 seconds to connect or read, pass through SignatureInterceptor, use Gson for
 * bodies and may return RxJava 2 types.
 */
package net.dravator.miniprogram

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The mini program server's Retrofit client: base URL AppConfig.APP_HOST, requests signed by SignatureInterceptor. */
object ApiClientHolder {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still build one client.
     */
    private val client: Retrofit by lazy {
        val okHttp = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(SignatureInterceptor())
            .build()
        Retrofit.Builder()
            .baseUrl(AppConfig.APP_HOST)
            .client(okHttp)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    fun get(): Retrofit = client

    fun retrofit(): Retrofit = client
}
