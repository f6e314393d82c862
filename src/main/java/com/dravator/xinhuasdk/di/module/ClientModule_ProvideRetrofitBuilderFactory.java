/*
 * Supplies a fresh Retrofit.Builder on each get, with no base URL, client or factories set yet.
 */
package com.dravator.xinhuasdk.di.module;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class ClientModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  public final ClientModule module;

  public ClientModule_ProvideRetrofitBuilderFactory(ClientModule module) {
    this.module = module;
  }

  @Override
  public final Retrofit.Builder get() {
    return new Retrofit.Builder();
  }
}
