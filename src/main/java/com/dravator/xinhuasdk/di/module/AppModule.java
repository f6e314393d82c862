/*
 * Dagger module carrying the HBaseApplication instance and a callback interface for configuring
 * Gson.
 */
package com.dravator.xinhuasdk.di.module;

import com.dravator.xinhuasdk.base.HBaseApplication;

import dagger.Module;

@Module
public class AppModule {
    public HBaseApplication application;

    public interface GsonConfiguration {
        void configure();
    }

}
