package net.dravator.miniprogram

import android.content.Context
import kotlin.jvm.internal.Ref
import net.dravator.miniprogram.beans.MPJsRequest
import net.dravator.miniprogram.bridge.ActionDispatcher
import net.dravator.miniprogram.bridge.BridgeCallback

/** Runs a page's JS request through the registered bridge actions; the answer goes to the callback held in the ref. */
class JsRequestHandler(val context: Context) {
    companion object {
        fun handleRequest(handler: JsRequestHandler, request: MPJsRequest, callbackRef: Ref.ObjectRef<*>) {
            val name = request.actionName ?: return
            ActionDispatcher.dispatch(handler.context, name, request.parameters, callbackRef.element as BridgeCallback)
        }
    }
}
