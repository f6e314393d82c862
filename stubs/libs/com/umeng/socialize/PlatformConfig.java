// Stand-in for Umeng Share: platform keys (kept, unused: there is no share service here).
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String fileProvider) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setQQFileProvider(String fileProvider) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }

    public static void setSinaFileProvider(String fileProvider) {
    }
}
