/*
 * Exposes the RepositoryManager from its provider under the IRepositoryManager interface, so
 * consumers depend on the interface rather than the concrete class.
 */
package com.dravator.xinhuasdk.di.module;

import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.integration.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRepositoryManagerFactory implements Factory<IRepositoryManager> {
  public final AppModule module;

  public final Provider<RepositoryManager> repositoryManagerProvider;

  public AppModule_ProvideRepositoryManagerFactory(AppModule module,
      Provider<RepositoryManager> repositoryManagerProvider) {
    this.module = module;
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public final IRepositoryManager get() {
    RepositoryManager manager = repositoryManagerProvider.get();
    // A null from the provider throws NullPointerException here instead of being injected.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
