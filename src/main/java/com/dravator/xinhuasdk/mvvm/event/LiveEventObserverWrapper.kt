/*
 * Forwards each value to the wrapped observer, but drops one value after LiveEventBus.observe has
 * set skipHeldValue.
 */
package com.dravator.xinhuasdk.mvvm.event

import androidx.lifecycle.Observer

/**
 * LiveEvent 的观察者包装：转发给被包装的观察者，可跳过注册时已持有的旧值
 */
class LiveEventObserverWrapper<T>(private val observer: Observer<in T>) : Observer<T> {
    internal var skipHeldValue = false

    override fun onChanged(value: T) {
        if (skipHeldValue) {
            skipHeldValue = false
            return
        }
        observer.onChanged(value)
    }

    fun hideOwner(): Observer<T> = this
}
