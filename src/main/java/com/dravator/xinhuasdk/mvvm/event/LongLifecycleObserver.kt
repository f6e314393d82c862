/*
 * Wraps an observer so it is active for a set time: a daemon Timer fires after time milliseconds,
 * removes the observer through LiveEventBus and cancels itself. An ON_DESTROY lifecycle event
 * cancels the timer early. Values are forwarded unchanged.
 */
package com.dravator.xinhuasdk.mvvm.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import java.util.Timer
import java.util.TimerTask

/**
 * 与时间绑定的Observer
 * @param time 监听的时间，在指定时间内可生效（毫秒）
 */
class LongLifecycleObserver<T>(private val observer: Observer<T>,
                               time: Long
) : LifecycleEventObserver, Observer<T> {
    private val temp: TimerTask = object : TimerTask() {
        override fun run() {
            LiveEventBus.removeEventObserver(observer)
            timer.cancel()
        }
    }
    /**
     * A daemon timer thread does not keep the process alive on its own.
     */
    private val timer:Timer = Timer(true)
    private  var isObserved=false

    /**
     * Runs after temp and timer are initialized, since they are declared above; Timer.schedule
     * throws for a negative time.
     */
    init {
        timer.schedule(temp, time)
        isObserved=true

    }

    override fun onChanged(t: T) {
        observer.onChanged(t)
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            timer.cancel()
            isObserved=false
        }
    }
}
