/*
 * Success handler for an Rx request that forwards the raw response body text to the bridge
 * callback.
 */
package com.dravator.basic.core.js

import com.dravator.basic.core.widget.web.bridge.CallBackFunction
import io.reactivex.rxjava3.functions.Consumer
import okhttp3.ResponseBody
import retrofit2.Response

/**处理请求接口成功。。。*/
internal class RequestApiSuccessConsumer(private val callback: CallBackFunction?) :
    Consumer<Response<ResponseBody>> {
    override fun accept(t: Response<ResponseBody>) {
        val body: ResponseBody? = t.body()
        // Retrofit leaves body() null for unsuccessful responses, so null is passed then. string()
        // reads the whole body and closes it.
        callback?.onCallBack(body?.string())
    }
}
