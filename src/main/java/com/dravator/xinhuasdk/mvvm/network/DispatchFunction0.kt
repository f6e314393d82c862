/*
 * Tracks whether the device has internet and writes the result into
 * NetworkStateMonitor.mutableConnected. It first sets a starting value from the current default
 * network, then registers a default-network callback that keeps the value updated. The function
 * shares the initialized flag with NetworkStateMonitor, so whichever path sets the flag first is
 * the one that registers.
 */
package com.dravator.xinhuasdk.mvvm.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import com.dravator.xinhuasdk.mvvm.base.BaseApplication
import com.dravator.xinhuasdk.mvvm.log.XhLog

/**
 * 初始化网络状态监听。
 */
internal fun BaseApplication.initNetworkMonitor() {
    if (NetworkStateMonitor.initialized) return
    val connectivityManager =
            applicationContext.getSystemService(ConnectivityManager::class.java) ?: return

    // No active network, or a network with unknown capabilities, starts out as false.
    NetworkStateMonitor.mutableConnected.value =
        connectivityManager.activeNetwork?.let { network ->
            connectivityManager.getNetworkCapabilities(network)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        } ?: false

    val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            NetworkStateMonitor.mutableConnected.value = true
        }

        // The value can drop to false while the network is still up if that network loses its
        // internet capability.
        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            NetworkStateMonitor.mutableConnected.value =
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

        override fun onLost(network: Network) {
            NetworkStateMonitor.mutableConnected.value = false
        }
    }
    runCatching {
        connectivityManager.registerDefaultNetworkCallback(callback)
        // The flag is set only after registration returns, so a failure leaves it false and a
        // later call tries again.
        NetworkStateMonitor.initialized = true
    }.onFailure {
        XhLog.log(Log.ERROR, "Network", "网络状态监听注册失败", it)
    }
}
