/*
 * Runs the range authorization step. If the user has a bound phone, it hands off to the owner's
 * verify or authorization flow, chosen by the requested range; otherwise it answers H5 with no
 * data.
 */
package com.dravator.basic.core.js

import com.dravator.basic.core.widget.web.miniprogram.AppBean
import com.dravator.basic.dao.appConfig.UserCache
import net.dravator.jssdk.JsCallback2
import org.json.JSONObject

internal class RangeAuthRunnable(
    private val range: ArrayList<String>,
    private val owner: XhJsCallback2,
    private val callback: JsCallback2,
    private val isAuthorized: Boolean,
    private val key: String,
    private val appBean: AppBean
) : Runnable {
    override fun run() {
        if (UserCache.getInstance().isBindPhone) {
            // A range containing CITIZEN goes through the verification check first; any other
            // range goes straight to authorization.
            if (range.contains("CITIZEN")) {
                owner.checkVerifyAndCallback(callback, isAuthorized, key, appBean, range)
            } else {
                owner.goAuthorization(callback, isAuthorized, key, appBean, range)
            }
        } else {
            owner.webViewFragment.evaluateJavascript(
                callback.getCallbackJsAction(
                    JSONObject().apply {
                        // In org.json, put with a null value removes the key, so the callback
                        // carries an empty object.
                        put("data", null)
                    }
                )
            )
        }
    }
}
