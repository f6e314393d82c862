/*
 * Bridge object that the WebView exposes to the page. Page calls come in through jsCallNative and
 * are posted to the main thread into the fragment's jsCallNative. Answers go back through
 * invokeJsMethod, which evaluates method(data) in the fragment's WebView. The helpers first turn
 * their payload into a quoted JSON string or a JSON object. When the fragment is null, every call
 * does nothing.
 */
package com.dravator.client.bridge

import android.graphics.Bitmap
import android.util.Base64
import android.webkit.JavascriptInterface
import com.dravator.client.bridge.data.CloudJsVoiceBean
import com.dravator.client.bridge.data.LocationData
import com.dravator.client.ui.fragment.AbsClientFragment
import com.google.gson.Gson
import io.reactivex.rxjava3.functions.Function3
import org.json.JSONObject
import java.io.ByteArrayOutputStream

/**
 * JS bridge of the client pages: answers go back as (action name, payload, extra).
 */
class O2OJsInterface(val fragment: AbsClientFragment?) {

    interface JsCallback : Function3<String, CloudJsVoiceBean, Any, Any>

    interface AudioRecordCallback : Function3<String, CloudJsVoiceBean, Any, Any>

    /** Every page call comes in here and is handled on the main thread. */
    @JavascriptInterface
    fun jsCallNative(method: String, jsonText: String) {
        /**
         * Without a fragment, the call is dropped.
         */
        val page = fragment ?: return
        /**
         * A JavascriptInterface method runs off the main thread, so the work is posted to the
         * view. If the view is gone, the call is lost.
         */
        page.view?.post { page.jsCallNative(method, jsonText) }
    }

    fun callGetScanResultJs(scanResult: String?) {
        // A null result is sent as an empty string. quote escapes it into a JS string literal.
        invokeJsMethod(this, "getScanResult", JSONObject.quote(scanResult ?: ""))
    }

    companion object {
        /** Calls the page function with the given JS argument text. */
        @JvmStatic
        fun invokeJsMethod(jsInterface: O2OJsInterface, method: String, data: String) {
            // Nothing runs when the fragment or its WebView is null, and the script's result is
            // ignored.
            jsInterface.fragment?.webView?.evaluateJavascript("javascript:$method($data)", null)
        }

        /** The page has drawn its first screen. */
        @JvmStatic
        fun hideLoadingView(jsInterface: O2OJsInterface) {
            jsInterface.fragment?.loadingFinished()
        }

        @JvmStatic
        fun handleSetUserId(jsInterface: O2OJsInterface, callbackName: String?, id: String?) {
            // Uses "setUserId" when the page named no callback. A null id becomes the empty
            // string.
            invokeJsMethod(jsInterface, callbackName ?: "setUserId", JSONObject.quote(id ?: ""))
        }

        @JvmStatic
        fun handleLocationData(jsInterface: O2OJsInterface, data: LocationData) {
            // Passed as a JSON object literal, not as a string.
            invokeJsMethod(jsInterface, "getLocationResult", Gson().toJson(data))
        }

        @JvmStatic
        fun handleBitmap(jsInterface: O2OJsInterface, bitmap: Bitmap) {
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            // PNG is lossless, so the quality of 100 has no effect. NO_WRAP keeps the data URL on
            // a single line.
            val base64 = "data:image/png;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
            invokeJsMethod(jsInterface, "getQRCodeResult", JSONObject.quote(base64))
        }
    }
}
