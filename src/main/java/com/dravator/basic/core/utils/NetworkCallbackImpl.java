/*
 * Forwards system network events to one listener as integer codes: 0 when a network becomes
 * available, 1 when it is lost, 2 when a validated network runs over Wi-Fi and 3 when it runs over
 * any other transport. Capability changes without validation report nothing, and every event is
 * dropped while listener is null.
 */
package com.dravator.basic.core.utils;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;

import com.dravator.basic.core.listener.NetStateChangeListener;

/**
 * @Description 具体实现类
 * 回调方法可能在子线程执行，如果需要操作UI，请使用
 * runOnUiThread
 */
@SuppressLint("NewApi")
public class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {
    @Override
    public void onAvailable(@NonNull Network network) {
        super.onAvailable(network);
        if (listener != null) {
            listener.onNetStateChange(0);
        }
    }

    @Override
    public void onLost(@NonNull Network network) {
        super.onLost(network);
        if (listener != null) {
            listener.onNetStateChange(1);
        }
    }

    @Override
    public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        // The system may call this repeatedly for the same network, so codes 2 and 3 can arrive
        // more than once.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                if (listener != null) {
                    // wifi
                    listener.onNetStateChange(2);
                }
            } else {
                if (listener != null) {
                    // gprs
                    listener.onNetStateChange(3);
                }
            }
        }
    }

    /**
     * Set by NetStateUtils.setListener and cleared by NetStateUtils.destroy.
     */
    public NetStateChangeListener listener;
}
