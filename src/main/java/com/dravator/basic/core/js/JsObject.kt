package com.dravator.basic.core.js

import android.content.Context
import androidx.fragment.app.Fragment
import com.tencent.smtt.sdk.WebView
import com.dravator.basic.common.utils.Logger

/** The "jsInterface" object of an O2O page; the results of scripts it runs are logged. */
class JsObject(val fragment: Fragment, val context: Context?, val webView: WebView?) {
    companion object {
        @JvmStatic
        fun handleEvalResult(result: String?) {
            Logger.debug("JsObject", result)
        }
    }
}
