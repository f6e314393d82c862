package com.dravator.basic.core.js

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.tencent.smtt.sdk.WebView
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.Logger
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.core.widget.web.microapp.MicroAppState
import com.dravator.basic.core.widget.web.miniprogram.AppBean
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.dao.services.RyService
import com.dravator.basic.dao.utils.MapUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.dravator.jssdk.JsCallback2
import com.dravator.basic.core.base.BaseWebViewFragment
import net.dravator.jssdk.JsHandler
import org.json.JSONObject
import kotlin.jvm.internal.Ref

/**
 * Answers the page's js-sdk calls for one web page: results go back to the page through the
 * call's JsCallback2.
 */
class XhJsCallback2(val activity: Activity, val webView: WebView, val webViewFragment: BaseWebViewFragment) : JsHandler {

    override fun handle(actionName: String, parameters: JSONObject?, jsCallback: JsCallback2) {
        when (actionName) {
            "cloudGetToken" -> xyCloudGetToken(webView, parameters ?: JSONObject(), jsCallback)
        }
    }

    /** Tells the page how the sliding check ended: verified (with its id), cancelled, or failed (with why). */
    fun xhCheckAuthCodeCallbackResult(jsCallback: JsCallback2, status: String, captchaId: String?, msg: String?) {
        jsCallback.getCallbackJsAction(JSONObject().put("status", status).put("captchaId", captchaId).put("msg", msg))?.let { webView.loadUrl(it) }
    }

    companion object {
        /** Opens the route to the place in the map app picked from the menu; "取消" picks nothing. */
        @JvmStatic
        fun onMenuItemClick(menu: MutableList<Any>, callback: XhJsCallback2, lat: Ref.DoubleRef, lng: Ref.DoubleRef,
                            name: String?, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            if (position !in menu.indices) {
                return
            }
            val context = callback.activity
            when (menu[position]) {
                "百度地图" -> MapUtil.baiduRoute(context, "", name, lat.element, lng.element)
                "腾讯地图" -> MapUtil.tencentRoute(context, name, lat.element, lng.element)
                "高德地图" -> MapUtil.amapRoute(context, lat.element, lng.element, name)
                else -> {}
            }
        }

        /** Exchanges the signed-in user for a cloud token; the page gets the answer or "免登错误". */
        @JvmStatic
        fun xyCloudGetToken(webView: WebView, parameters: JSONObject, callback: JsCallback2) {
            val map = HashMap<String, String>()
            parameters.keys().forEach { map[it] = parameters.optString(it) }
            map["userId"] = UserCache.getInstance().userId ?: ""
            RetrofitManager.getInstance().retrofit.create(RyService::class.java).getLoginExchange2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CloudGetTokenObserver { xyCloudTokenCallback(webView, callback, it) })
        }

        @JvmStatic
        fun xyCloudTokenCallback(webView: WebView, callback: JsCallback2, data: Any): Unit {
            callback.getCallbackJsAction(data)?.let { webView.loadUrl(it) }
            return Unit
        }

        /** Gives the page the signed-in user; a guest signs in first. */
        @JvmStatic
        fun xyCloudGetUserInfo(fragment: Fragment, webView: WebView, parameters: JSONObject, callback: JsCallback2) {
            ARouterUtils.loginThen(fragment.context) {
                val user = JSONObject(Gson().toJson(UserCache.getInstance().userInfo))
                callback.getCallbackJsAction(user)?.let { webView.loadUrl(it) }
            }
        }

        /** The mini program's info came: it opens, and the page hears which one. */
        @JvmStatic
        fun onAppInfoLoaded(callback: XhJsCallback2, jsCallback: JsCallback2, appBean: AppBean, subPages: ArrayList<*>?): Unit {
            ARouterUtils.openMiniProgram(callback.activity, appBean.appUrl)
            jsCallback.getCallbackJsAction(JSONObject().put("code", appBean.code))?.let { callback.webView.loadUrl(it) }
            return Unit
        }

        /** Tells the page whether the image reached the album. */
        @JvmStatic
        fun xhSaveImageCallbackResult(callback: XhJsCallback2, jsCallback: JsCallback2, saved: Boolean) {
            jsCallback.getCallbackJsAction(JSONObject().put("success", saved))?.let { callback.webView.loadUrl(it) }
        }

        /** The speech engine's end states; the page is not told of them, they are only logged. */
        @JvmStatic
        fun onCancelled(callback: XhJsCallback2): Any = speechState("cancelled")

        @JvmStatic
        fun onDenied(callback: XhJsCallback2): Any = speechState("denied")

        @JvmStatic
        fun onDismissed(callback: XhJsCallback2): Any = speechState("dismissed")

        @JvmStatic
        fun onFailed(callback: XhJsCallback2): Any = speechState("failed")

        @JvmStatic
        fun onCompleted(callback: XhJsCallback2): Any = speechState("completed")

        @JvmStatic
        fun onClosed(callback: XhJsCallback2): Any = speechState("closed")

        @JvmStatic
        fun onTimeout(callback: XhJsCallback2): Any = speechState("timeout")

        @JvmStatic
        fun onFinished(callback: XhJsCallback2): Any = speechState("finished")

        private fun speechState(state: String) = Logger.debug("XhJsCallback2", "speech $state")

        @JvmStatic
        fun handleMicroAppState(state: MicroAppState): Unit {
            Logger.debug("XhJsCallback2", state.toString())
            return Unit
        }
    }
}
