package com.dravator.xinhuasdk.di.module;

import dagger.Module;

/**
 * Hook interfaces that the client factories call only when they are non-null.
 */
@Module
public class ClientModule {

    public interface GlideConfiguration {
    }

    public interface RxCacheConfiguration {
        void configure();
    }

    public interface OkhttpConfiguration {
        void configure();
    }

    public interface RetrofitConfiguration {
        void configure();
    }
}
