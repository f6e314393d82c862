/*
 * Error handler for an Rx request that answers the bridge callback with an empty string.
 */
package com.dravator.basic.core.js

import com.dravator.basic.core.widget.web.bridge.CallBackFunction
import io.reactivex.rxjava3.functions.Consumer

/**处理请求接口失败。。。*/
internal class RequestApiErrorConsumer(private val callback: CallBackFunction?) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Every failure maps to "", so the receiver cannot tell errors apart; a null callback
        // means nothing is sent.
        callback?.onCallBack("")
    }
}
