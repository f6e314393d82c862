/*
 * Adds a LiveData helper that registers an observer wrapped in LiveEventObserverWrapper, and an
 * Observer helper that returns the same observer.
 */
package com.dravator.xinhuasdk.mvvm.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * LiveData 扩展
 */

/**
 * 同一个事件监听
 */
fun <T> LiveData<T>.observeSticky(owner: LifecycleOwner, observer: Observer<in T>) {
    val wrapper = LiveEventObserverWrapper(observer)
    observe(owner, wrapper)
}

/**
 * 空方法
 */
fun <T> Observer<T>.empty(): Observer<T> {
    return this
}
