/*
 * String-keyed event bus on LiveData: LiveEvent keeps one live data per key, and the String
 * extensions post to, observe, or unsubscribe from the channel named by the receiver. Every helper
 * goes through with(), so the first call for a key creates the channel with that call's type, and
 * later calls with another type reuse the same instance through an unchecked cast. Posting is
 * split into normal sends and sticky postValue.
 */
package com.dravator.xinhuasdk.mvvm.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.ConcurrentHashMap

object LiveEvent {
    private val mLiveClass = ConcurrentHashMap<Any, MutableLiveData<Any>>()

    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> {
        // On a concurrent map getOrPut never replaces an existing entry, though the factory may
        // still run under contention; only one instance per key is kept.
        return mLiveClass.getOrPut(key) { LiveEventBus<T>(type) as MutableLiveData<Any> } as MutableLiveData<T>
    }

    /**
     * observerForever
     */
    fun <T> LiveData<T>.observeForever(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = LiveEventObserverWrapper(observer)
        observeForever(wrapper)
    }
}

/**
 * 发送普通事件
 */
inline fun <reified T> String.postEvent(value: T) {
    // If the stored channel is a LiveEventBus the value goes through sendNormal; otherwise it
    // falls back to postValue.
    val liveData = LiveEvent.with(this, T::class.java)
    (liveData as? LiveEventBus<T>)?.sendNormal(value) ?: liveData.postValue(value)
}

/**
 * 发送粘性事件
 */
inline fun <reified T> String.postStickyEvent(value: T) {
    // postValue keeps the value as the channel's latest, so observers that register later still
    // receive it.
    LiveEvent.with(this, T::class.java).postValue(value)
}

/**
 * 订阅
 */
inline fun <reified T> String.observe(owner: LifecycleOwner, observer: Observer<T>) {
    LiveEvent.with(this, T::class.java).observe(owner, observer)
}

/**
 * 获取LiveData，用于手动管理移除引用
 */
inline fun <reified T> String.liveData(): LiveData<T> {
    return LiveEvent.with(this, T::class.java)
}

/**
 * 永久订阅，更容易内存泄露
 */
inline fun <reified T> String.observeForever(owner: LifecycleOwner, observer: Observer<T>) {
    val liveData = LiveEvent.with(this, T::class.java)
    // run brings LiveEvent's member extension into scope, so the wrapped variant is called; owner
    // is not used and the observer stays until removed.
    LiveEvent.run { liveData.observeForever(owner, observer) }
}

/**
 * 限时订阅（指定的time(ms)内生效）
 */
inline fun <reified T> String.observeTimeLimited(owner: LifecycleOwner, observer: Observer<T>, time: Long) {
    val liveData = LiveEvent.with(this, T::class.java)
    // The time-limited wrapper is the observer registered with owner; its timer removes the user
    // observer from LiveEventBus after time ms.
    liveData.observe(owner, LongLifecycleObserver(observer, time))
}

/**
 * 订阅无消息延迟接收
 * 场景：进入后台时，不想收到消息，但是想在回到前台时处理
 *
 * 若已存在订阅，会抛出异常（解决场景：避免多点发送导致重复）
 */
inline fun <reified T> String.observeNext(owner: LifecycleOwner, observer: Observer<T>) {
    val liveData = LiveEvent.with(this, T::class.java)
    LiveEvent.run {
        //attach
        val wrapper = LiveEventObserverWrapper(observer)
        val eventBus = liveData as? LiveEventBus<T>
        val helper = eventBus?.helper
        var isExists = false
        helper?.forEach {
            isExists = it.key.hashCode() == hashCode() && it.value == null
        }
        if (isExists) {
            error("LiveEvent is already registered")
        }
        val nextObserver = NextObserver<T>()
        // Every NextObserver has the same hash code, so it always uses one key; it is present in
        // helper only while observe() runs, then removed.
        helper?.put(nextObserver.hashCode().toLong(), nextObserver as LiveEventObserverWrapper<Any>)
        //observe
        liveData.observe(owner, wrapper.hideOwner())
        //detach
        helper?.remove(nextObserver.hashCode().toLong())
    }
}

/**
 * 移除订阅
 */
inline fun <reified T> String.removeObserver(observer: Observer<T>) {
    LiveEvent.with(this, T::class.java).removeObserver(observer)
}
