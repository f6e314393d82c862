/*
 * Rx observer for an upload response that reports the result to the bridge callback as text.
 */
package com.dravator.basic.core.js

import com.dravator.basic.core.widget.web.bridge.CallBackFunction
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody
import retrofit2.Response

class UploadFileObserver(
        private val callback: CallBackFunction?
) : Observer<Response<ResponseBody>> {
    override fun onSubscribe(d: Disposable) {

    }

    /**
     * Sends the body text, or null when Retrofit gives no body, such as on an unsuccessful status.
     */
    override fun onNext(t: Response<ResponseBody>) {
        val body: ResponseBody? = t.body()
        callback?.onCallBack(body?.string())
    }

    override fun onError(e: Throwable) {
        // Any error is reported as an empty string, the same as RequestApiErrorConsumer.
        callback?.onCallBack("")
    }

    override fun onComplete() {

    }
}
