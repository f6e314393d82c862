/*
 * Supplies a string-keyed map of extra values.
 */
package com.dravator.xinhuasdk.di.module;

import androidx.collection.ArrayMap;

import dagger.internal.Factory;

import java.util.Map;

public final class AppModule_ProvideExtrasFactory implements Factory<Map<String, Object>> {
  public final AppModule module;

  public AppModule_ProvideExtrasFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public final Map<String, Object> get() {
    // Each get builds a new, empty ArrayMap with capacity zero, so no two callers share one map.
    return new ArrayMap<>(0);
  }
}
