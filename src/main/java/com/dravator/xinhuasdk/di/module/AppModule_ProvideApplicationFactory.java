/*
 * Supplies the module's HBaseApplication as a plain Application for injection.
 */
package com.dravator.xinhuasdk.di.module;

import android.app.Application;

import com.dravator.xinhuasdk.base.HBaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationFactory implements Factory<Application> {
  public final AppModule module;

  public AppModule_ProvideApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public final Application get() {
    HBaseApplication application = module.application;
    // Throws NullPointerException when the module's application field was never set, so the gap
    // shows at injection time.
    Preconditions.checkNotNullFromProvides(application);
    return application;
  }
}
