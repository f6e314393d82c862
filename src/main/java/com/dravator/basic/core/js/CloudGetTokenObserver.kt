/*
 * Observes a raw HTTP response and passes its body, parsed as a JSONObject, to the callback; an
 * error passes a fixed error string instead.
 */
package com.dravator.basic.core.js

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class CloudGetTokenObserver(private val callback: (data: Any) -> Unit) : Observer<Response<ResponseBody>> {
    override fun onError(e: Throwable) {
        e.printStackTrace()
        callback("免登错误")
    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: Response<ResponseBody>) {
        val body = t.body()
        // A null body produces no callback at all; a body that is not valid JSON makes the
        // JSONObject constructor throw here.
        body?.let {
            callback(JSONObject(it.string()))
        }
    }

    override fun onComplete() {
    }
}
