/*
 * Builds an RxErrorHandler tied to the application and a ResponseErrorListener. Both providers are
 * read on every get, so each call builds a new handler from whatever they return at that moment.
 */
package com.dravator.xinhuasdk.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class ClientModule_ProRxErrorHandlerFactory implements Factory<RxErrorHandler> {
  public final ClientModule module;

  public final Provider<Application> applicationProvider;

  public final Provider<ResponseErrorListener> listenerProvider;

  public ClientModule_ProRxErrorHandlerFactory(ClientModule module,
      Provider<Application> applicationProvider,
      Provider<ResponseErrorListener> listenerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public final RxErrorHandler get() {
    Application application = applicationProvider.get();
    ResponseErrorListener listener = listenerProvider.get();
    RxErrorHandler handler = RxErrorHandler.builder().with(application).responseErrorListener(listener).build();
    // A null handler from build throws NullPointerException here rather than being injected.
    Preconditions.checkNotNullFromProvides(handler);
    return handler;
  }
}
