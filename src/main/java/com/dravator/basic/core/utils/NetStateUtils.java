/*
 * Holds one process-wide registration of NetworkCallbackImpl with the system ConnectivityManager,
 * so callers can start and stop default-network reports and send them to one listener. getInstance
 * must run first: it creates the shared callback and fetches the manager through the application
 * context, and register, unregister and setListener all rely on both. The registered flag stops
 * the callback from being registered twice or unregistered while not registered. destroy
 * unregisters, drops the listener and clears the instance, while the static callback and manager
 * stay and are reused.
 */
package com.dravator.basic.core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;

import com.dravator.basic.core.listener.NetStateChangeListener;

/**
 * @Description
 * 监听WIFI网络变化
 */
@SuppressLint("NewApi")
public class NetStateUtils {

    public volatile static NetStateUtils instance;

    public static ConnectivityManager connectivityManager;

    public static NetworkCallbackImpl networkCallback;

    public boolean registered;

    public static NetStateUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (NetStateUtils.class) {
                if (instance == null) {
                    NetStateUtils utils = new NetStateUtils();
                    utils.registered = false;
                    Context appContext = context.getApplicationContext();

                    if (networkCallback == null) {
                        networkCallback = new NetworkCallbackImpl();
                    }
                    //调用系统统一管理类
                    connectivityManager = (ConnectivityManager)
                            appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                    instance = utils;
                }
            }
        }
        return instance;
    }

    /**
     * 注销网络回调
     */
    public void unregister() {
        if (networkCallback != null && registered) {
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback);
                registered = false;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    public void setListener(NetStateChangeListener listener) {
        networkCallback.listener = listener;
    }

    /**
     * 注册网络回调
     */
    public void register() {
        if (networkCallback != null && !registered) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
            registered = true;
        }
    }

    /** Drops the listener and the instance; the next getInstance starts afresh. */
    public void destroy() {
        unregister();
        if (networkCallback != null) {
            networkCallback.listener = null;
        }
        instance = null;
    }
}
