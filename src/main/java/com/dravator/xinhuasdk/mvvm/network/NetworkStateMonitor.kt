/*
 * Holds the app-wide connected state as a StateFlow and registers one system default-network
 * callback that flips it true on onAvailable and false on onLost. Registration happens only
 * through init, inside the block given to PrivacyManager.onFullyAgreed.
 */
package com.dravator.xinhuasdk.mvvm.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.dravator.xinhuasdk.mvvm.privacy.PrivacyManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 网络状态监听器。
 *
 * 通过 [connected] 向全 App 暴露当前是否已联网的状态流。
 *
 * 注册网络回调需要一个 [android.app.Application] Context，
 * 由 [initNetworkMonitor] 初始化一次，全进程生效。
 */
internal object NetworkStateMonitor {

    /**
     * 标记是否已经注册过系统回调，防止重复调用导致注册多条回调。
     */
    internal var initialized = false
    /**
     * Starts as true, so collectors see "connected" until a registration path sets a real value.
     */
    internal val mutableConnected = MutableStateFlow(true)

    /**
     * 当前是否联网的 StateFlow。
     */
    val connected: StateFlow<Boolean> = mutableConnected.asStateFlow()

    fun init(app: Application) {
        PrivacyManager.onFullyAgreed { initNetworkMonitor(app) }
    }

    private fun initNetworkMonitor(app: Application) {
        if (initialized) return
        // The flag is set before registration, so a repeated call returns even if registration
        // then throws.
        initialized = true
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Here the starting value only checks that an active network exists, not whether it has
        // internet capability.
        mutableConnected.value = cm.activeNetwork != null
        cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                mutableConnected.value = true
            }

            override fun onLost(network: Network) {
                mutableConnected.value = false
            }
        })
    }
}
