// Stand-in for GSYVideoPlayer: which cache strategy players use.
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {
    private static Class<? extends ICacheManager> cacheManagerClass = ProxyCacheManager.class;

    public static void setCacheManager(Class<? extends ICacheManager> cacheManager) {
        cacheManagerClass = cacheManager;
    }
}
