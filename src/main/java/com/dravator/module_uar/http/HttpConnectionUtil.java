/*
 * Keeps a lazily created singleton through double-checked locking on a volatile field. It also
 * holds one shared HostnameVerifier, which the GET and POST callables attach to HTTPS connections.
 */
package com.dravator.module_uar.http;

/**
 * http连接
 *
 */

public class HttpConnectionUtil {

    /**
     * 单例模式、多线程懒加载
     */
    public volatile static HttpConnectionUtil instance;

    public static HttpConnectionUtil getInstance() {
        if (instance == null) {
            synchronized (HttpConnectionUtil.class) {
                if (instance == null) {
                    instance = new HttpConnectionUtil();
                }
            }
        }
        return instance;
    }

    public static final HostnameVerifier hostnameVerifier = new HostnameVerifier();


}
