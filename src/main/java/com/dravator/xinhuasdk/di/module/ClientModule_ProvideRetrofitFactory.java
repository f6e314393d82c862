/*
 * Assembles the Retrofit instance from a builder, an OkHttpClient, a base URL, a Gson and an
 * optional configuration callback, each read from its provider on every get. The base URL and
 * client are set first. The callback runs next and can replace them, and the RxJava2 call adapter
 * and Gson converter are added last.
 */
package com.dravator.xinhuasdk.di.module;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ClientModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  public final ClientModule module;

  public final Provider<Application> applicationProvider;

  public final Provider<ClientModule.RetrofitConfiguration> configurationProvider;

  public final Provider<Retrofit.Builder> builderProvider;

  public final Provider<OkHttpClient> clientProvider;

  public final Provider<HttpUrl> urlProvider;

  public final Provider<Gson> gsonProvider;

  public ClientModule_ProvideRetrofitFactory(ClientModule module,
      Provider<Application> applicationProvider,
      Provider<ClientModule.RetrofitConfiguration> configurationProvider,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider,
      Provider<HttpUrl> urlProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configurationProvider = configurationProvider;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
    this.urlProvider = urlProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public final Retrofit get() {
    Application application = applicationProvider.get();
    ClientModule.RetrofitConfiguration configuration = configurationProvider.get();
    Retrofit.Builder builder = builderProvider.get();
    OkHttpClient client = clientProvider.get();
    HttpUrl url = urlProvider.get();
    Gson gson = gsonProvider.get();
    // Retrofit.Builder rejects a null base URL, so the URL provider must yield a value.
    builder.baseUrl(url).client(client);
    if (configuration != null) {
      configuration.configure(application, builder);
    }
    // Retrofit consults converter and call adapter factories in the order added, so any the
    // callback registered are tried before the Gson converter and RxJava2 adapter added here.
    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson));
    Retrofit retrofit = builder.build();
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
