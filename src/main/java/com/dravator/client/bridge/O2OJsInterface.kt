package com.dravator.client.bridge

import com.dravator.client.bridge.data.CloudJsVoiceBean
import io.reactivex.rxjava3.functions.Function3

/**
 * JS bridge of the client pages: answers go back as (action name, payload, extra).
 */
class O2OJsInterface {

    interface JsCallback : Function3<String, CloudJsVoiceBean, Any, Any>

    interface AudioRecordCallback : Function3<String, CloudJsVoiceBean, Any, Any>
}
