/*
 * Sends action results back to the page by serializing a payload with Gson and running it as a
 * JavaScript call on the WebView. Success and error share one envelope keyed by
 * callbackActionName, so the page tells them apart by the shape of parameters.
 */
package net.dravator.miniprogram.bridge

import android.webkit.WebView
import androidx.annotation.Keep
import com.google.gson.Gson

@Keep
public class DefaultBridgeCallback(
    val webView: WebView,
    private val callbackActionName: String?,
    private val gson: Gson = Gson(),
) : BridgeCallback {

    @Keep
    public data class CallbackPayload(public val actionName: String?, public val parameters: Any?)

    @Keep
    public data class ErrorPayload(public val message: String, public val code: Int)

    private fun evaluateJavascript(script: String) {
        val jsCode = String.format("javascript:window.%s.nativeCallJS(%s)", "xhWebJSBridge", script)
        /**
         * The WebView is driven from its own thread, so the script is posted and callers may
         * answer from any thread.
         */
        webView.post {
            webView.evaluateJavascript(jsCode, null)
        }
    }

    override fun success(data: Any?) {
        // Without a callback name from the page, both success and error are silently dropped.
        if (callbackActionName.isNullOrEmpty()) return
        val payload =
            CallbackPayload(callbackActionName, if (data == null) null else gson.toJsonTree(data))
        evaluateJavascript(gson.toJson(payload))
    }

    override fun error(errorMessage: String, code: Int) {
        if (callbackActionName.isNullOrEmpty()) return
        // For example, error("x", -1) runs
        // nativeCallJS({"actionName":name,"parameters":{"message":"x","code":-1}}).
        val payload = CallbackPayload(callbackActionName, gson.toJsonTree(ErrorPayload(errorMessage, code)))
        evaluateJavascript(gson.toJson(payload))
    }
}
