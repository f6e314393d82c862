/*
 * Resolves the RxCache directory as a child named RxCache of the base directory from fileProvider,
 * creating it and any missing parents when absent.
 */
package com.dravator.xinhuasdk.di.module;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class ClientModule_ProvideRxCacheDirectoryFactory implements Factory<File> {
  public final ClientModule module;

  public final Provider<File> fileProvider;

  public ClientModule_ProvideRxCacheDirectoryFactory(ClientModule module,
      Provider<File> fileProvider) {
    this.module = module;
    this.fileProvider = fileProvider;
  }

  @Override
  public final File get() {
    File cacheDir = fileProvider.get();
    File directory = new File(cacheDir, "RxCache");
    // The existence check leaves an existing directory untouched, so repeated get calls return the
    // same path without recreating it.
    if (!directory.exists()) {
      directory.mkdirs();
    }
    return directory;
  }
}
