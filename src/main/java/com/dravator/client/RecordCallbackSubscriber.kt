package com.dravator.client

import com.dravator.client.bridge.O2OJsInterface
import com.dravator.client.bridge.data.CloudJsVoiceBean
import com.dravator.client.ui.fragment.AbsBaseFragmentKt
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Observer that requests the record-audio permission on completion.
 */
class RecordCallbackSubscriber(
    val callback: O2OJsInterface.JsCallback,
    val fragment: AbsBaseFragmentKt,
    val callbackActionName: String
) : Observer<Int> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(value: Int) {}
    override fun onError(e: Throwable) {}
    /**
     * Observable.just emits one value and then completes. The page is told from the permission
     * result map whether the user granted the permission.
     */
    override fun onComplete() {
        fragment.requestRecordAudioPermission { result ->
            val granted = result.isNotEmpty() && result.values.all { value -> value }
            callback.apply(callbackActionName, CloudJsVoiceBean(permission = granted), Any())
        }
    }
}
