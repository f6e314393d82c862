/*
 * Implements AppComponent as a holder of raw javax.inject Provider fields, one per provided
 * dependency, running from the application and Gson through Retrofit, OkHttp, interceptors,
 * RxCache and error handling to image loading. A nested Builder carries the AppModule and
 * ClientModule instances whose factories these providers correspond to.
 */
package com.dravator.xinhuasdk.di.component;

import com.dravator.xinhuasdk.di.module.AppModule;
import com.dravator.xinhuasdk.di.module.ClientModule;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  public Provider appManagerProvider;
  public Provider provideApplicationProvider;
  public Provider provideExtrasProvider;
  public Provider provideGsonProvider;
  public Provider provideGsonConfigurationProvider;
  public Provider provideRepositoryManagerProvider;
  public Provider repositoryManagerProvider;
  public Provider provideRetrofitConfigurationProvider;
  public Provider provideRetrofitBuilderProvider;
  public Provider provideRetrofitProvider;
  public Provider provideOkhttpConfigurationProvider;
  public Provider provideClientBuilderProvider;
  public Provider provideClientProvider;
  public Provider provideInterceptorProvider;
  public Provider requestInterceptorProvider;
  public Provider provideInterceptorsProvider;
  public Provider provideGlobalHttpHandlerProvider;
  public Provider provideBaseUrlProvider;
  public Provider provideRxCacheConfigurationProvider;
  public Provider provideCacheFileProvider;
  public Provider provideRxCacheDirectoryProvider;
  public Provider provideRxCacheProvider;
  public Provider provideResponseErrorListenerProvider;
  public Provider proRxErrorHandlerProvider;
  public Provider provideGlideInitConfigProvider;
  public Provider provideImageLoaderProvider;

  /**
   * Holds the two module instances, one field each, that the factories for the providers above
   * draw on.
   */
  public static final class Builder {
    public AppModule appModule;

    public ClientModule clientModule;
  }
}
