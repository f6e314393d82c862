package com.dravator.basic.main.launch.task.flows

import com.dravator.basic.common.utils.Logger
import com.dravator.basic.main.launch.task.FlowResult
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/** Ends the float advert flow when its file is read or fails; startup does not wait on the advert. */
class FloatAdvertCallback(
    private val flow: FloatAdvertFlow,
    private val callback: (Any?) -> Unit
) : Observer<Any?> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(result: Any) {
        callback(FlowResult.Success)
    }

    override fun onError(e: Throwable) {
        Logger.error(e, "float advert")
        callback(FlowResult.Success)
    }

    override fun onComplete() {
    }
}
