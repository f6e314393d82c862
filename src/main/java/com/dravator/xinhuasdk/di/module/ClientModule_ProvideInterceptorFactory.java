/*
 * Supplies the RequestInterceptor as a plain OkHttp Interceptor, widening the type so client setup
 * can take it without knowing the concrete class.
 */
package com.dravator.xinhuasdk.di.module;

import com.dravator.xinhuasdk.http.RequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ClientModule_ProvideInterceptorFactory implements Factory<Interceptor> {
  public final ClientModule module;

  public final Provider<RequestInterceptor> requestInterceptorProvider;

  public ClientModule_ProvideInterceptorFactory(ClientModule module,
      Provider<RequestInterceptor> requestInterceptorProvider) {
    this.module = module;
    this.requestInterceptorProvider = requestInterceptorProvider;
  }

  @Override
  public final Interceptor get() {
    RequestInterceptor interceptor = requestInterceptorProvider.get();
    // A null from the provider fails here with NullPointerException.
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }
}
