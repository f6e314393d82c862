/*
 * RxDownload4 request that performs each GET through a Retrofit interface. The interface is backed
 * by an OkHttp client limited to HTTP/1.1, with streamed bodies and long timeouts. The Retrofit
 * service is built once, when the object is first used, and get only forwards the URL and headers
 * to it.
 */
package com.dravator.basic.common.download

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Streaming
import retrofit2.http.Url
import zlc.season.rxdownload4.request.Request
import java.util.Collections
import java.util.concurrent.TimeUnit

object RxDownloadHttp11Request: Request {

    private val api: Api = run {

        val client = OkHttpClient().newBuilder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(10 * 60, TimeUnit.SECONDS)
            .writeTimeout(10 * 60, TimeUnit.SECONDS)
            .protocols(Collections.singletonList(Protocol.HTTP_1_1))
            .build()

        val rxJavaCallAdapter = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())

        val gsonConverter = GsonConverterFactory.create()

        val retrofit = Retrofit.Builder().run {
            // Retrofit requires a base URL, but an absolute URL passed through @Url replaces it.
            baseUrl("http://www.example.com")
            client(client)
            addCallAdapterFactory(rxJavaCallAdapter)
            addConverterFactory(gsonConverter)
            build()
        }
        retrofit.create(Api::class.java)
    }

    override fun get(url: String, headers: Map<String, String>): Flowable<Response<ResponseBody>> {
        return api.get(url, headers)
    }

    interface Api {
        /**
         * Streaming leaves the body unread in the response, so the downloader writes it to disk in
         * pieces instead of loading it whole into memory.
         */
        @Streaming
        @GET
        fun get(@Url url: String, @HeaderMap headers: Map<String, String>): Flowable<Response<ResponseBody>>
    }
}
