/*
 * Makes a MutableLiveData deliver each set value once: setValue raises a pending flag, and each
 * observer wrapper clears it with compareAndSet before forwarding. Only one wrapper gets each
 * value, and a late re-subscriber does not get it again.
 */
package com.dravator.xinhuasdk.mvvm.event

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

import com.dravator.xinhuasdk.mvvm.log.XhLog

/**
 * 标准的事件通知。处理点击Button等事件，一次性消息发送防重复
 * 粘性数据
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            XhLog.log(Log.WARN, TAG, "多个观察者注册到了 SingleLiveEvent，仅有最新的观察者会被通知", null)
        }
        super.observe(owner, Observer {
            // With two observers and one setValue, the first wrapper dispatched flips true to
            // false and delivers; the second sees false and skips.
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    @MainThread
    override fun setValue(t: T) {
        // postValue also lands here, since LiveData applies posted values via setValue on the main
        // thread.
        mPending.set(true)
        super.setValue(t)
    }
}
