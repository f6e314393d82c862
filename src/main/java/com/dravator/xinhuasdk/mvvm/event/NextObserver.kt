/*
 * No-op observer with class-wide identity: all instances share one hash code and equal any other
 * NextObserver or null, so every instance acts as the same map key.
 */
package com.dravator.xinhuasdk.mvvm.event

import androidx.lifecycle.Observer

/**
 * 粘性消息发送时，延迟启动接受的接收者
 */
@PublishedApi
internal class NextObserver<T> : Observer<T> {
    override fun onChanged(t: T) {}

    override fun hashCode(): Int {
        return NextObserver::class.java.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is NextObserver<*> -> true
            else -> other == null
        }
    }

    override fun toString(): String {
        return "LiveEvent:Next"
    }
}
