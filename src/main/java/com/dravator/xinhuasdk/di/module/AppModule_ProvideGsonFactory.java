/*
 * Builds a Gson: get reads the application and an optional GsonConfiguration from their providers,
 * runs the configuration's callback, then creates the Gson from a GsonBuilder made on that call.
 */
package com.dravator.xinhuasdk.di.module;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGsonFactory implements Factory<Gson> {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public final Provider<AppModule.GsonConfiguration> configurationProvider;

  public AppModule_ProvideGsonFactory(AppModule module, Provider<Application> applicationProvider,
      Provider<AppModule.GsonConfiguration> configurationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public final Gson get() {
    Application application = applicationProvider.get();
    AppModule.GsonConfiguration configuration = configurationProvider.get();
    GsonBuilder builder = new GsonBuilder();
    // A null configuration is allowed and simply skipped.
    if (configuration != null) {
      configuration.configure();
    }
    Gson gson = builder.create();
    // Enforces Dagger's rule that a provided value is not null, throwing NullPointerException
    // otherwise.
    Preconditions.checkNotNullFromProvides(gson);
    return gson;
  }
}
