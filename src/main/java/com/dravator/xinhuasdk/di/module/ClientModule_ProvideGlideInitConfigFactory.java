/*
 * Dagger Factory for GlideInitConfig; it holds no module reference or dependency providers.
 */
package com.dravator.xinhuasdk.di.module;

import com.dravator.xinhuasdk.imageloader.config.GlideInitConfig;

import dagger.internal.Factory;

public final class ClientModule_ProvideGlideInitConfigFactory implements Factory<GlideInitConfig> {
  @Override
  public final GlideInitConfig get() {
    throw null;
  }
}
