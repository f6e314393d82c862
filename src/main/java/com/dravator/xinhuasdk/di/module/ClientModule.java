/*
 * Dagger module declaring callbacks through which the app adjusts Glide, RxCache, OkHttp and
 * Retrofit setup; the OkHttp and Retrofit callbacks receive the application and the not-yet-built
 * builder.
 */
package com.dravator.xinhuasdk.di.module;

import android.app.Application;

import dagger.Module;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Module
public class ClientModule {

    public interface GlideConfiguration {
    }

    public interface RxCacheConfiguration {
        void configure();
    }

    public interface OkhttpConfiguration {
        void configure(Application application, OkHttpClient.Builder builder);
    }

    public interface RetrofitConfiguration {
        void configure(Application application, Retrofit.Builder builder);
    }
}
