package com.dravator.basic.common.http;

import com.dravator.basic.common.R;
import com.dravator.basic.common.utils.Utils;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Retrofit instances. The server base URL is the system property "server.url" when set,
 * else the string resource server_url. Requests to the code's fixed addresses (hosts ending in ".example",
 * which never resolve) go to that server too, keeping their path and query.
 */
public class RetrofitManager {

    private static volatile RetrofitManager instance;

    /** Signed requests to the app server, with session checks. */
    public final Retrofit retrofit;
    /** Plain requests (web bridge calls) that go out without signing. */
    public final Retrofit service;
    /** For services whose methods take a full @Url. */
    public final Retrofit noBaseUrlRetrofit;

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    public static String getBaseUrl() {
        String url = System.getProperty("server.url");
        if (url == null || url.isEmpty()) {
            url = Utils.getString(R.string.server_url);
        }
        return url.endsWith("/") ? url : url + "/";
    }

    private RetrofitManager() {
        String baseUrl = getBaseUrl();
        HttpUrl server = HttpUrl.get(baseUrl);
        OkHttpClient plainClient = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(!chain.request().url().host().endsWith(".example")
                        ? chain.request() : chain.request().newBuilder().url(chain.request().url().newBuilder()
                        .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build()))
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
        OkHttpClient signedClient = plainClient.newBuilder()
                .addInterceptor(new ParamsInterceptor())
                .addInterceptor(new AuthInterceptor())
                .build();
        retrofit = build(baseUrl, signedClient);
        service = build(baseUrl, plainClient);
        noBaseUrlRetrofit = service;
    }

    private static Retrofit build(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callFactory(new CallFactoryProxy(client) {
                    @Override
                    public HttpUrl resolveBaseUrl(String baseUrlName, Request request) {
                        // The header names the address to use: a root request ("/") goes to it as is,
                        // any other path keeps its path and query on the header's host.
                        HttpUrl base = HttpUrl.parse(baseUrlName);
                        if (base == null || "/".equals(request.url().encodedPath())) {
                            return base;
                        }
                        return request.url().newBuilder()
                                .scheme(base.scheme()).host(base.host()).port(base.port()).build();
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public <T> T create(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    /**
     * Progress of a request body being written.
     */
    public interface UploadProcessCallback {
        void onProgress(long bytesWritten, long totalLength, boolean done);
    }
}
