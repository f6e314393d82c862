/*
 * Connects a web page in the WebView to native screens and user data. Page script calls the
 * methods marked @JavascriptInterface, which switch to the UI thread through
 * activity.runOnUiThread or webView.post and then call plain helper methods. Results go back to
 * the page by running small script snippets that call handlers on window.clientJSObj, and each
 * handler is checked with typeof before it is called. The user-info path chains the login and
 * phone-binding screens, and a successful result re-enters the same path. Every action that casts
 * context to Activity silently does nothing when the bridge was built with some other Context.
 */
package com.dravator.basic.core.js

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.tencent.smtt.sdk.WebView
import com.dravator.basic.common.ghost.Ghost
import com.dravator.basic.core.base.requestCameraPermission
import com.dravator.basic.core.js.tools.ParseUrl
import com.dravator.basic.core.scheme.SchemeDispatcher
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.core.utils.CarouselCallbackHandler
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.dao.AppConfigHas
import com.dravator.basic.dao.AppConfigString
import com.dravator.basic.dao.model.response.user.UserInfoBean
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.module_uar.bean.param.PageInfoBean
import org.json.JSONException
import org.json.JSONObject

/**
 * JS Bridge 工具类
 * 用于处理HTML页面与App原生代码之间的交互
 */
class HeyiLoginJsBridge(private val context: Context, private val webView: WebView) {

    /**
     * Static helpers, so that Java callers can reach the result-returning and scanning paths.
     */
    companion object {
        /** The page's return value goes back to the opener, and the screen closes. */
        @JvmStatic
        fun setReturnParam(activity: Activity, param: String?) {
            val intent = Intent()
            // RESULT_OK is set even when param is null or empty; in that case the opener sees
            // success with no "returnparam" extra.
            if (!TextUtils.isEmpty(param)) {
                intent.putExtra("returnparam", param)
            }
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }

        /**
         * Gives static callers access to the private scan flow; scanQRCode also goes through here.
         */
        @JvmStatic
        fun requestScanPermission(bridge: HeyiLoginJsBridge, activity: Activity) = bridge.scanQrCodeWithPermission(activity)
    }

    /**
     * The scan result is posted to the WebView so that evaluateJavascript runs on the WebView's
     * thread, whatever thread the handler calls back on.
     */
    private fun scanQrCodeWithPermission(activity: Activity) {
        // 扫码结果回传给页面
        val onResult: (String?) -> Unit = { result ->
            webView.post { sendQrCodeToPage(result) }
        }
        requestCameraPermission(activity, CarouselCallbackHandler(1, activity, onResult))
    }

    fun openVideoPage(data: String?) {
        // Expects JSON with "url" and "title". optString returns "" for a missing key, so a
        // missing url opens nothing, and malformed JSON is only logged.
        try {
            val jsonObj = JSONObject(data)
            val url = jsonObj.optString("url")
            val title = jsonObj.optString("title")
            if (!TextUtils.isEmpty(url)) {
                ARouterUtils.openUrlPage(context, url, PageInfoBean(title))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun openWebViewPage(
        title: String?,
        url: String?
    ) {
        ARouterUtils.openUrlPage(context, url, PageInfoBean(title))
    }

    fun launchMiniProgram(data: String?) {
        try {
            val jsonObj = JSONObject(data)
            // "url" is tried first and "linkUrl" second; for {"linkUrl":"x"} the page x is parsed.
            var url = jsonObj.optString("url")
            if (TextUtils.isEmpty(url)) {
                url = jsonObj.optString("linkUrl")
            }
            if (!TextUtils.isEmpty(url)) {
                ParseUrl.parse(context, url)
            }
        } catch (e: JSONException) {
            // If data is not JSON at all, the raw string itself is handed to ParseUrl.
            ParseUrl.parse(context, data)
        }
    }

    @JavascriptInterface
    fun getUserInfo() {
        // Called on the JavaScript bridge thread, so the work is posted to the WebView.
        val host = webView ?: return
        host.post { requestUserInfo() }
    }

    /**
     * Gate order: not logged in starts login, logged in without a bound phone starts binding, and
     * only a logged-in, bound user gets data sent. After login this method runs again, so the bind
     * check still applies.
     */
    fun requestUserInfo() {
        val userCache = UserCache.getInstance()
        if (!userCache.isLogin) {
            startLogin()
            return
        }
        if (!userCache.isBindPhone) {
            startBindPhone()
            return
        }
        sendUserInfo(userCache.userInfo)
    }

    fun sendCurrentUserInfo() {
        sendUserInfo(UserCache.getInstance().userInfo)
    }

    private fun sendUserInfo(userInfo: UserInfoBean?) {
        // A null cached user sends nothing, so the page handler is never called.
        if (userInfo == null) {
            return
        }
        val json = JSONObject()
        try {
            json.put("telephone", valueOrEmpty(userInfo.phone))
            json.put("username", valueOrEmpty(userInfo.username))
            // realName falls back to "-" when null or empty, while phone and username fall back to
            // "" only when null.
            json.put("realName", valueOrDefault(userInfo.realname, "-"))
            // Avatar fallback order when headimg is empty: the custom config URL, then the default
            // config URL, then a fixed image for one site variant, otherwise "".
            var avatar = userInfo.headimg
            if (TextUtils.isEmpty(avatar)) {
                if (AppConfigHas.hasAppConfig("customDefaultAvatarUrl")) {
                    avatar = AppConfigString.getAppConfigString("customDefaultAvatarUrl")
                } else if (AppConfigHas.hasAppConfig("defaultUserAvatarUrl")) {
                    avatar = AppConfigString.getAppConfigString("defaultUserAvatarUrl")
                } else if (SiteUtil.isSiteVariant23()) {
                    avatar = "https://assets.example/image/ic_user_default.png"
                } else {
                    avatar = ""
                }
            }
            json.put("picUrl", valueOrEmpty(avatar))
        } catch (e: JSONException) {
            return
        }
        // The JSON is quoted into a JavaScript string literal, so onUserInfoReceived receives a
        // string that the page has to parse itself.
        val js = "(function(){var receiver=window.clientJSObj;if(receiver&&typeof receiver.onUserInfoReceived==='function'){receiver.onUserInfoReceived(" +
            JSONObject.quote(json.toString()) +
            ");}})();"
        webView.evaluateJavascript(js, null)
    }

    private fun startLogin() {
        // Without a FragmentActivity there is no result callback, so user info is not sent on its
        // own after login finishes.
        val target: FragmentActivity? = context as? FragmentActivity
        if (target == null) {
            ARouterUtils.openLogin(context, null, null)
            return
        }
        // The route postcard is built only to get the destination class, which Ghost then launches
        // for a result.
        val postcard = ARouterUtils.buildRoutePostcard(null, "/me/loginByPhone")
        Ghost.launchActivityForResult(
            target,
            Intent(target, postcard.destination)
        ) { resultCode, _ ->
            if (resultCode == Activity.RESULT_OK) {
                webView.post { requestUserInfo() }
            }
        }
    }

    private fun startBindPhone() {
        val target: FragmentActivity? = context as? FragmentActivity
        if (target == null) {
            ARouterUtils.navigate(null, null, "/me/bindPhone")
            return
        }
        val postcard = ARouterUtils.buildRoutePostcard(null, "/me/bindPhone")
        Ghost.launchActivityForResult(
            target,
            Intent(target, postcard.destination)
        ) { resultCode, _ ->
            if (resultCode == Activity.RESULT_OK && UserCache.getInstance().isBindPhone) {
                webView.post { sendCurrentUserInfo() }
            }
        }
    }

    private fun valueOrEmpty(value: String?): String {
        return value ?: ""
    }

    private fun valueOrDefault(value: String?, fallback: String?): String? {
        return if (TextUtils.isEmpty(value)) fallback else value
    }

    fun reloadPage(url: String?) {
        // An empty url reloads the current page; otherwise the given url is loaded.
        if (TextUtils.isEmpty(url)) {
            webView.reload()
        } else {
            webView.loadUrl(url)
        }
    }

    @JavascriptInterface
    fun getDeviceInfo() {
        val host = webView ?: return
        host.post { evaluateDeviceInfo() }
    }

    @JavascriptInterface
    fun SetReturnParam(param: String?) {
        val activity = context as? Activity ?: return
        activity.runOnUiThread { setReturnParam(activity, param) }
    }

    @JavascriptInterface
    fun GetJsonData(): String {
        return getJsondata()
    }

    @JavascriptInterface
    fun getJsondata(): String {
        val activity = context as? Activity ?: return ""
        val intent = activity.intent ?: return ""
        val bundle = intent.getBundleExtra("data")
        if (bundle != null && bundle.containsKey("jsondata")) {
            return bundle.getString("jsondata").orEmpty()
        }
        return intent.getStringExtra("jsondata").orEmpty()
    }

    @JavascriptInterface
    fun OpenWebView(title: String?, url: String?, showActionbar: Boolean?, subTitle: String?) {
        if (!TextUtils.isEmpty(url)) {
            val activity = context as? Activity ?: return
            activity.runOnUiThread { openWebViewPage(title, url) }
        }
    }


    @JavascriptInterface
    fun openWebView(jsonData: String?) {
        if (!TextUtils.isEmpty(jsonData)) {
            try {
                // A missing "url" becomes "", which OpenWebView then ignores; malformed JSON is
                // only logged.
                val jsonObj = JSONObject(jsonData)
                val url = jsonObj.optString("url")
                val title = jsonObj.optString("title")
                val showActionbar = jsonObj.optBoolean("showActionbar", true)
                OpenWebView(title, url, showActionbar, null)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    @JavascriptInterface
    fun OpenQRActivity() {
        scanQRCode()
    }

    @JavascriptInterface
    fun scanQRCode() {
        // Switches to the UI thread before the permission request, which then starts the scan.
        val activity = context as? Activity ?: return
        activity.runOnUiThread { requestScanPermission(this, activity) }
    }

    @JavascriptInterface
    fun finishActivity() {
        CloseActivity()
    }

    @JavascriptInterface
    fun CloseActivity() {
        val activity = context as? Activity ?: return
        activity.runOnUiThread { activity.finish() }
    }

    @JavascriptInterface
    fun Reload(url: String?) {
        val host = webView ?: return
        host.post { reloadPage(url) }
    }

    @JavascriptInterface
    fun OpenVideoActivity(data: String?) {
        if (!TextUtils.isEmpty(data)) {
            val activity = context as? Activity ?: return
            activity.runOnUiThread { openVideoPage(data) }
        }
    }

    @JavascriptInterface
    fun launchUniMiniProgram(data: String?) {
        if (!TextUtils.isEmpty(data)) {
            val activity = context as? Activity ?: return
            activity.runOnUiThread { launchMiniProgram(data) }
        }
    }

    @JavascriptInterface
    fun wxPay(params: String?) {
        if (!TextUtils.isEmpty(params)) {
            val activity = context as? Activity ?: return
            activity.runOnUiThread { payWithWeChat(params) }
        }
    }

    @JavascriptInterface
    fun aliPay(params: String?) {
        if (!TextUtils.isEmpty(params)) {
            val activity = context as? Activity ?: return
            activity.runOnUiThread { payWithAlipay(params) }
        }
    }

    /**
     * Dispatches the page-supplied string as a scheme, with no parsing here.
     */
    fun payWithAlipay(data: String?) {
        SchemeDispatcher.dispatch(context, data, null)
    }

    fun payWithWeChat(data: String?) {
        SchemeDispatcher.dispatch(context, data, null)
    }

    fun sendQrCodeToPage(result: String?) {
        // Prefers onQrCodeReceived and falls back to onQrCodeScanned. A null result is sent as an
        // empty string, and quote escapes the text for safe use in the script.
        val jsCode = "(function(){var receiver=window.clientJSObj;if(receiver){if(typeof receiver.onQrCodeReceived==='function'){receiver.onQrCodeReceived(" +
            JSONObject.quote(result ?: "") +
            ");}else if(typeof receiver.onQrCodeScanned==='function'){receiver.onQrCodeScanned(" +
            JSONObject.quote(result ?: "") +
            ");}}})();"
        webView.evaluateJavascript(jsCode, null)
    }

    fun evaluateDeviceInfo() {
        val json = JSONObject()
        try {
            // The value has no space between the words, so release "13" is sent as "Android13".
            json.put("osVersion", "Android" + Build.VERSION.RELEASE)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val js = "(function(){var receiver=window.clientJSObj;if(receiver&&typeof receiver.onDeviceInfoReceived==='function'){receiver.onDeviceInfoReceived(" + JSONObject.quote(
            json.toString()
        ) + ");}})();"
        webView.evaluateJavascript(js, null)
    }
}
