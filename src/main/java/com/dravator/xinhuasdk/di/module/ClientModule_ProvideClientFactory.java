/*
 * Assembles the OkHttpClient: get reads the application, an optional configuration callback, a
 * builder, a single network interceptor, an optional interceptor list and an optional
 * GlobalHttpHandler from their providers. It layers them onto the builder in a fixed order and
 * builds. Timeouts and the network interceptor come first, then the handler's request rewrite,
 * then the listed interceptors, and the configuration callback last, so the callback sees
 * everything set before it and can change it.
 */
package com.dravator.xinhuasdk.di.module;

import android.app.Application;

import com.dravator.xinhuasdk.http.GlobalHttpHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ClientModule_ProvideClientFactory implements Factory<OkHttpClient> {
  public final ClientModule module;

  public final Provider<Application> applicationProvider;

  public final Provider<ClientModule.OkhttpConfiguration> configurationProvider;

  public final Provider<OkHttpClient.Builder> builderProvider;

  public final Provider<Interceptor> interceptorProvider;

  public final Provider<List<Interceptor>> interceptorsProvider;

  public final Provider<GlobalHttpHandler> handlerProvider;

  public ClientModule_ProvideClientFactory(ClientModule module,
      Provider<Application> applicationProvider,
      Provider<ClientModule.OkhttpConfiguration> configurationProvider,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<Interceptor> interceptorProvider,
      Provider<List<Interceptor>> interceptorsProvider,
      Provider<GlobalHttpHandler> handlerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configurationProvider = configurationProvider;
    this.builderProvider = builderProvider;
    this.interceptorProvider = interceptorProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public final OkHttpClient get() {
    Application application = applicationProvider.get();
    ClientModule.OkhttpConfiguration configuration = configurationProvider.get();
    OkHttpClient.Builder builder = builderProvider.get();
    Interceptor interceptor = interceptorProvider.get();
    List<Interceptor> interceptors = interceptorsProvider.get();
    GlobalHttpHandler handler = handlerProvider.get();
    TimeUnit unit = TimeUnit.SECONDS;
    // Connect and read timeouts are both 10 seconds; the single interceptor is added at network
    // level, so OkHttp calls it for each request actually sent, including redirects and retries.
    builder.connectTimeout(10L, unit).readTimeout(10L, unit).addNetworkInterceptor(interceptor);
    // The rewrite interceptor is registered before the listed ones, and OkHttp runs application
    // interceptors in registration order, so they receive the request already rewritten.
    if (handler != null) {
      // Lets the global handler rewrite each request before it is sent
      builder.addInterceptor(new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
          Request request = chain.request();
          return chain.proceed(handler.onHttpRequestBefore(request));
        }
      });
    }
    if (interceptors != null) {
      for (Interceptor item : interceptors) {
        builder.addInterceptor(item);
      }
    }
    // Runs after every step above, so the callback can override the timeouts or add further
    // interceptors.
    if (configuration != null) {
      configuration.configure(application, builder);
    }
    OkHttpClient client = builder.build();
    // A null client throws NullPointerException under Dagger's rule for provided values.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
