/*
 * A LiveData subclass that separates sticky posts from one-shot ones. Both sendNormal and
 * postValue go through MutableLiveData.postValue, but each first sets the normal flag, and observe
 * reads that flag to make a newly added LiveEventObserverWrapper skip its held value. Every bus
 * joins a weakly held static set, so removeEventObserver can reach all live buses.
 */
package com.dravator.xinhuasdk.mvvm.event

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * LiveEvent 的事件总线：sendNormal 发送的普通事件不会投递给之后才订阅的包装观察者，postValue 发送的为粘性事件
 */
class LiveEventBus<T>(val type: Class<T>) : MutableLiveData<T>() {
    val helper: MutableMap<Long, LiveEventObserverWrapper<Any>> = ConcurrentHashMap()

    /**
     * Written on the posting thread and read in observe on the main thread.
     */
    @Volatile
    private var normal = false

    init {
        buses.add(this)
    }

    fun sendNormal(value: T) {
        normal = true
        super.postValue(value)
    }

    override fun postValue(value: T) {
        normal = false
        super.postValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // A normal event, or an observeNext subscription in progress, is not replayed to a new subscriber.
        if (observer is LiveEventObserverWrapper<*> && isInitialized && (normal || helper.isNotEmpty())) {
            observer.skipHeldValue = true
        }
        super.observe(owner, observer)
    }

    companion object {
        private val buses: MutableSet<LiveEventBus<*>> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))
        private val mainHandler = Handler(Looper.getMainLooper())

        @JvmStatic
        fun removeEventObserver(observer: Observer<*>) {
            // LiveData.removeObserver must run on the main thread, hence the post; buses that
            // never held the observer ignore it.
            mainHandler.post {
                synchronized(buses) {
                    @Suppress("UNCHECKED_CAST")
                    buses.forEach { (it as LiveEventBus<Any?>).removeObserver(observer as Observer<in Any?>) }
                }
            }
        }
    }
}
