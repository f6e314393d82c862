/*
 * Turns the connected flow into an event that fires only on an offline-to-online change, collected
 * only while the owner is at least STARTED.
 */
@file:JvmName("NetworkStateMonitorKt")

package com.dravator.xinhuasdk.mvvm.network

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/**
 * 监听 [NetworkStateMonitor.connected] 的断网到恢复边沿，在网络恢复时调用 [onRecovered] 回调。
 *
 * repeatOnLifecycle(STARTED) 随 Lifecycle 状态自动启停收集。
 *
 * @param onRecovered 允许任意次数调用，因此需要外部保证业务触发代码具备幂等特性。
 */
fun LifecycleOwner.doOnNetworkRecovered(onRecovered: () -> Unit) {
    val owner = this
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Null means no value seen yet, so the current value replayed on each restart never
            // fires; emissions true, false, true fire once.
            var wasConnected: Boolean? = null
            NetworkStateMonitor.connected.collect { nowConnected ->
                if (wasConnected == false && nowConnected) {
                    onRecovered()
                }
                wasConnected = nowConnected
            }
        }
    }
}
