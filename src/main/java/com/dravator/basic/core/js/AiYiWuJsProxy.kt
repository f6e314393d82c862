/*
 * Connects a web page in an X5WebView to native features. The page calls invoke with an action
 * name, a JSON parameter string and the name of a JS callback function. The call is posted to the
 * WebView's thread, and dispatchMethod routes it to a handler that styles the bars, shares or
 * stores share data, starts login, saves an image, closes the window or subscribes to app events.
 * Answers go back through callbackH5, which evaluates callbackName(JSON.stringify(result)) in the
 * page. The event callback name and the subscribed event list set by listenAppEvent are shared by
 * the EventBus, network, back-press and subscription listeners, and destroy undoes those
 * registrations.
 */
package com.dravator.basic.core.js

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Base64
import android.webkit.JavascriptInterface
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.umeng.socialize.bean.SHARE_MEDIA
import com.dravator.basic.common.utils.ImageLoaderUtils
import com.dravator.basic.common.utils.Logger
import com.dravator.basic.core.R
import com.dravator.basic.core.base.BaseWebViewFragment
import com.dravator.basic.core.event.ShareEvent
import com.dravator.basic.core.listener.NetStateChangeListener
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.core.utils.NetStateUtils
import com.dravator.basic.core.utils.ShareUtil
import com.dravator.basic.core.utils.subscription.Event
import com.dravator.basic.core.utils.subscription.EventListener
import com.dravator.basic.core.utils.subscription.SubscriptionManager
import com.dravator.basic.core.widget.web.X5WebView
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.utils.BitmapUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Date

/**
 * Bar styling and both share handlers act only when the Context is an Activity, and back-press
 * handling needs an AppCompatActivity; with other contexts those steps are skipped.
 */
class AiYiWuJsProxy(
    private val context: Context,
    private val webViewFragment: BaseWebViewFragment,
    val webView: X5WebView
) : NetStateChangeListener {

    /**
     * JS function name stored by updateAppShareData; every later ShareEvent is sent to it, whether
     * or not share is in eventList.
     */
    var setShareListenerCallback: String? = null
    /**
     * Share data prepared by updateAppShareData; when onlyImageShare is set and the image is an
     * http URL, it is assigned only after the image loads, so until then, or after a failed load,
     * it keeps its previous value.
     */
    var shareInfo: ShareInfo? = null

    /**
     * Event types the page subscribed to; each listenAppEvent call replaces it whole, and every
     * notifier checks it before calling back.
     */
    var eventList: List<String> = arrayListOf()
    /**
     * JS function that receives all subscribed events, taken from the callback field of the
     * listenAppEvent params; null or empty makes callbackH5 send nothing.
     */
    var eventListenerCallback: String? = null
    /**
     * Keeps the back-press callback from being added to the dispatcher twice.
     */
    private var isCallbackAdded = false

    init {
        // Registered at construction so login and share events reach the proxy; destroy must be
        // called to unregister it.
        EventBus.getDefault().register(this)
    }

    /**
     * Registered with SubscriptionManager by listenAppEvent; on any event it calls the event
     * callback with null once per entry in eventList, so two subscribed types give two calls and
     * an empty list gives none.
     */
    val eventListener = object : EventListener {

        override fun onEvent(event: Event<*>) {
            for (s in eventList) {
                callbackH5(eventListenerCallback, "null")
            }
        }
    }
    /**
     * Removes every registration this proxy can make (EventBus, subscription listener, network
     * monitor and back-press callback); call it when the page goes away.
     */
    fun destroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        SubscriptionManager.getInstance().unregisterListener(eventListener)
        NetStateUtils.getInstance(context).unregister()
        NetStateUtils.getInstance(context).destroy()
        removeBackPressedCallback()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChangedEvent(event: LoginSuccessEvent?) {
        // Forwarded only when userStatus is subscribed. An empty userId gives code 0 with data as
        // a JSON string, {"code":0,"data":"{\"login\":0}"}, while a logged-in user gives code 1
        // with data as a nested object from getLoginSuccessJsonObject.
        if (event == null) {
            return
        }
        if (eventList.contains(EVENT_TYPE_USER_STATUS)) {
            val loginData: JSONObject
            if (TextUtils.isEmpty(event.userId)) {
                loginData = JSONObject().apply {
                    put("login", 0)
                }
                callbackH5(eventListenerCallback, JSONObject().apply {
                    put("code", 0)
                    put("data", loginData.toString())
                }.toString())
            } else {
                loginData = getLoginSuccessJsonObject()
                callbackH5(eventListenerCallback, JSONObject().apply {
                    put("code", 1)
                    put("data", loginData)
                }.toString())
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareEvent(event: ShareEvent?) {
        if (event == null) {
            return
        }
        // Share content goes to the event callback when share is subscribed and also to the
        // updateAppShareData callback if one is stored, so the page may receive the same content
        // twice.
        if (eventList.contains(EVENT_TYPE_SHARE)) {
            callbackH5(eventListenerCallback, event.content)
        }
        setShareListenerCallback?.let {
            callbackH5(it, event.content)
        }
    }

    override fun onNetStateChange(netType: Int) {
        // Maps the network type to a label: 2 is wifi, 3 mobile, 1 unavailable and any other value
        // unknow; for example, 2 sends {"code":1,"data":{"network":"wifi"}} when network is
        // subscribed.
        val type: String = when (netType) {
            2 -> "wifi"
            3 -> "mobile"
            1 -> "unavailable"
            else -> "unknow"
        }
        if (eventList.contains(EVENT_TYPE_NETWORK)) {
            callbackH5(eventListenerCallback, JSONObject().apply {
                val data = JSONObject().apply {
                    put("network", type)
                }
                put("code", 1)
                put("data", data)
            }.toString())
        }
    }

    /**
     * 返回键回调，通知 H5 返回事件
     */
    val callback = object : OnBackPressedCallback(true) {
        // The callback is created enabled, so once added it takes over the back press; it only
        // notifies the page with {"code":1,"data":{"back":1}} and does not navigate back itself.
        override fun handleOnBackPressed() {
            if (eventList.contains(EVENT_TYPE_BACK)) {
                val dataObj = JSONObject().apply {
                    put(EVENT_TYPE_BACK, 1)
                }
                val callbackContent = JSONObject().apply {
                    put("code", 1)
                    put("data", dataObj)
                }.toString()
                callbackH5(eventListenerCallback, callbackContent)
            }
        }
    }

    @JavascriptInterface
    fun invoke(actionName: String?, params: String?, action: String?) {
        Logger.debug("AiYiWuJsProxy", "H5 调用 Native: methodKey=$actionName, args=$params, callback=$action")
        // JavaScript interface calls do not arrive on the view's thread, so dispatching is posted
        // there, where view and WebView work is allowed.
        webView.post { dispatchMethod(actionName, params, action) }
    }

    /**
     * Native 回调 H5
     */
    private fun callbackH5(callback: String?, result: String?) {
        // No callback name means the page wants no answer.
        if (callback.isNullOrEmpty()) {
            return
        }
        // The result is inserted as a JS expression, not a quoted string, so it must be valid JSON
        // text; callback cb with result {"code":1} becomes cb(JSON.stringify({"code":1})), which
        // hands the page a JSON string.
        val js = String.format("%1s(JSON.stringify(%2s))", callback, result)
        Logger.debug("AiYiWuJsProxy", "Calling H5: $js")
        // evaluateJavascript must run on the WebView's thread; posting lets any listener call this
        // method, and the value the page returns is ignored.
        webView.post { webView.evaluateJavascript(js) { } }
    }

    fun addBackPressedCallback() {
        if (context is AppCompatActivity && !isCallbackAdded) {
            // Bound to the activity's lifecycle, so the dispatcher drops the callback when the
            // activity is destroyed.
            context.onBackPressedDispatcher.addCallback(context as LifecycleOwner, callback)
            isCallbackAdded = true
        }
    }

    fun removeBackPressedCallback() {
        if (context is AppCompatActivity && isCallbackAdded) {
            callback.remove()
            isCallbackAdded = false
        }
    }

    private fun dispatchMethod(actionName: String?, params: String?, action: String?) {
        // Unknown action names are ignored and get no callback.
        when (actionName) {
            // 接口一：定制 Native 导航栏样式
            "defineMenu" -> handleDefineMenu(params, action)

            // 接口二：唤起 APP 分享功能
            "openAppShareMenu" -> handleOpenAppShareMenu(params, action)

            // 接口三：设置分享信息
            "updateAppShareData" -> handleSetShare(params, action)

            // 接口四：唤起登录页
            "login" -> handleLogin(params, action)

            // 接口五：图片保存到本地
            "saveImage" -> handleSaveImage(params, action)

            // 接口六：关闭app窗口
            "closeWindow" -> handleCloseWindow(params, action)

            // 接口七：监听事件类型
            "listenAppEvent" -> handleListenAppEvent(params, action)

            // 接口八：获取用户信息
            "getUserInfo" -> handleUserInfo(params, action)

            else -> {} // 不知道是什么参数，直接不处理
        }
    }

    /**
     * 定制 Native 导航栏样式
     */
    private fun handleDefineMenu(params: String?, callback: String?) {
        val data: JSONObject
        try {
            data = JSONObject(params)
            // Missing keys default to 0. A statusBar value of 2 or 3 makes the bar transparent
            // with dark or light text, and other values give white with dark text. navigationBar 1
            // hides the title bar and shareBtn 1 shows the share button.
            val baseNavigation = data.optInt("navigationBar", 0)
            val baseStatus = data.optInt("statusBar", 0)
            val baseShareBtn = data.optInt("shareBtn", 0)
            val baseSlide = data.optInt("slide", 0)
            if (context is Activity) {
                when (baseStatus) {
                    2 -> {
                        //透明，黑色文字
                        BarUtils.setStatusBarColor(context, Color.TRANSPARENT)
                        BarUtils.setStatusBarLightMode(context, true)
                    }
                    3 -> {
                        //透明，白色文字
                        BarUtils.setStatusBarColor(context, Color.TRANSPARENT)
                        BarUtils.setStatusBarLightMode(context, false)
                    }
                    else -> {
                        BarUtils.setStatusBarColor(context, Color.WHITE)
                        BarUtils.setStatusBarLightMode(context, true)
                    }
                }
            }
            webViewFragment.hideTitleBar(baseNavigation == 1)
            // 分享按钮
            webViewFragment.showShareButton(baseShareBtn == 1)
            val result = JSONObject().apply {
                put("code", 1)
            }.toString()
            // Success answers {"code":1}; a parse failure is only logged, and the page gets no
            // callback.
            callbackH5(callback, result)
        } catch (e: Exception) {
            Logger.error(e.message)
        }
    }

    /**
     * 唤起 APP 分享功能
     */
    private fun handleOpenAppShareMenu(params: String?, callback: String?) {
        if (context is Activity) {
            try {
                val data = JSONObject(params)
                val shareTitle = data.optString("title") // 分享标题
                val shareSummary = data.optString("desc") // 分享描述
                val shareUrl = data.optString("link")   // 分享链接
                val sharePic = data.optString("imgUrl") // 分享图标url，也可以base64
                val isOnlyImage = data.optInt("onlyImageShare")
                val type = data.optInt("shareTo")

                // The shareTo code picks the platform: 1 WEIXIN, 2 DINGTALK, 3 WEIXIN_CIRCLE, 4
                // QQ, 5 SINA and 6 QZONE. Any other value leaves it null, and a share dialog is
                // shown instead.
                var platform: SHARE_MEDIA? = null
                when (type) {
                    1 -> platform = SHARE_MEDIA.WEIXIN
                    2 -> platform = SHARE_MEDIA.DINGTALK
                    3 -> platform = SHARE_MEDIA.WEIXIN_CIRCLE
                    4 -> platform = SHARE_MEDIA.QQ
                    5 -> platform = SHARE_MEDIA.SINA
                    6 -> platform = SHARE_MEDIA.QZONE
                    else -> {}
                }
                val shareInfo = ShareInfo()
                shareInfo.shareTitle = shareTitle
                shareInfo.shareSummary = shareSummary
                shareInfo.shareUrl = shareUrl
                shareInfo.setSharePic(sharePic)
                // With onlyImageShare 0 the link share starts at once. Otherwise a bitmap is
                // attached first, loaded when imgUrl starts with http and otherwise decoded as
                // base64.
                if (isOnlyImage == 0) {
                    if (platform != null) {
                        ShareUtil.getInstance().shareToMedia(context, shareInfo, platform)
                    } else {
                        ShareUtil.getInstance().showShareDialog(context, shareInfo, false, false)
                    }
                } else {
                    if (sharePic.startsWith("http")) {
                        ImageLoaderUtils.loadBitmap(context, sharePic, object : SimpleTarget<Bitmap>() {
                            // The share starts only after loading succeeds; if loading fails,
                            // nothing is shared and the page is not told.
                            override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                                val b = Bitmap.createBitmap(bitmap)
                                shareInfo.bitmap = b
                                if (platform != null) {
                                    ShareUtil.getInstance().shareToMedia(context, shareInfo, platform)
                                } else {
                                    ShareUtil.getInstance().showShareDialog(context, shareInfo, false, false)
                                }
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                //加载图片失败
                                super.onLoadFailed(errorDrawable)
                            }
                        })
                    } else {
                        shareInfo.bitmap = BitmapUtils.decodeBase64Bitmap(sharePic)
                        if (platform != null) {
                            ShareUtil.getInstance().shareToMedia(context, shareInfo, platform)
                        } else {
                            ShareUtil.getInstance().showShareDialog(context, shareInfo, false, false)
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.error(e.message)
            }
        }
    }

    /**
     * 设置分享信息
     */
    private fun handleSetShare(params: String?, callback: String?) {
        // The callback is stored before parsing, so it is kept even when the params fail to parse;
        // it gets no immediate answer and later receives ShareEvent content.
        setShareListenerCallback = callback
        if (context is Activity) {
            try {
                val data = JSONObject(params)
                val shareTitle = data.optString("title") // 分享标题
                val shareSummary = data.optString("desc") // 分享描述
                val shareUrl = data.optString("link")   // 分享链接
                val sharePic = data.optString("imgUrl") // 分享图标url，也可以base64
                val isOnlyImage = data.optInt("onlyImageShare")
                val shareInfo = ShareInfo()
                shareInfo.shareTitle = shareTitle
                shareInfo.shareSummary = shareSummary
                shareInfo.shareUrl = shareUrl
                shareInfo.setSharePic(sharePic)
                if (isOnlyImage == 0) {
                    // Nothing is shared here; the data waits in shareInfo for a later share.
                    this.shareInfo = shareInfo
                } else {
                    if (sharePic.startsWith("http")) {
                        ImageLoaderUtils.loadBitmap(context, sharePic, object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                                val b = Bitmap.createBitmap(bitmap)
                                shareInfo.bitmap = b
                                this@AiYiWuJsProxy.shareInfo = shareInfo
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                //加载图片失败
                                super.onLoadFailed(errorDrawable)
                            }
                        })
                    } else {
                        shareInfo.bitmap = BitmapUtils.decodeBase64Bitmap(sharePic)
                        this@AiYiWuJsProxy.shareInfo = shareInfo
                    }
                }
            } catch (e: Exception) {
                Logger.error(e.message)
            }
        }
    }

    /**
     * 唤起登录页
     */
    private fun handleLogin(params: String?, callback: String?) {
        // A logged-in user gets an answer at once. Otherwise the login flow starts: success is
        // reported 200 ms later, and both other outcomes are reported as login 0.
        if (UserCache.getInstance().isLogin) {
            callbackH5LoginSuccess(callback)
        } else {
            ARouterUtils.loginWithCallbacks(context,
                {
                    webView.postDelayed({
                        callbackH5LoginSuccess(callback)
                    }, 200)
                },
                {
                    callbackH5LoginFailed(callback)
                },
                {
                   callbackH5LoginFailed(callback)
                }
            )
        }
    }

    /**
     * 获取用户信息-三方鉴权
     */
    private fun handleUserInfo(params: String?, callback: String?) {
        // Same flow as handleLogin, reached by its own action name.
        if (UserCache.getInstance().isLogin) {
            callbackH5LoginSuccess(callback)
        } else {
            ARouterUtils.loginWithCallbacks(context,
                {
                    webView.postDelayed({
                        callbackH5LoginSuccess(callback)
                    }, 200)
                },
                {
                    callbackH5LoginFailed(callback)
                },
                {
                    callbackH5LoginFailed(callback)
                }
            )
        }
    }

    /**
     * Here data is a JSON string, not an object: {"code":0,"data":"{\"login\":0}"}.
     */
    fun callbackH5LoginFailed(callback: String?) {
        val loginDataObj = JSONObject().apply {
            put("login", 0)
        }.toString()
        val contentObj = JSONObject().apply {
            put("code", 0)
            put("data", loginDataObj)
        }.toString()
        callbackH5(callback, contentObj)
    }

    /**
     * Unlike the failure answer, data here is a nested object.
     */
    fun callbackH5LoginSuccess(callback: String?) {
        val data = getLoginSuccessJsonObject()
        val content = JSONObject().apply {
            put("code", 1)
            put("data", data)
        }.toString()
        callbackH5(callback, content)
    }

    /**
     * Reads the cached user, so callers reach it only after a login check or a login event. mobile
     * is 1 when a phone number is stored and 0 otherwise, idcard, signature and sessionId are sent
     * empty, and timestamp is the current time in milliseconds.
     */
    private fun getLoginSuccessJsonObject(): JSONObject {
        val userInfo = UserCache.getInstance().userInfo
        val user = JSONObject().apply {
            put("realName", userInfo.realname)
            put("image_url", userInfo.headimg)
            put("nick_name", userInfo.username)
            put("is_face_verify", userInfo.verifyState)
            put("idcard", "")
            put("id", userInfo.id)
        }
        val mobile = if (TextUtils.isEmpty(userInfo.phone)) 0 else 1
        val data = JSONObject().apply {
            put("mobile", mobile)
            put("accountId", userInfo.id)
            put("user", user)
            put("signature", "")
            put("sessionId", "")
            put("timestamp", Date().time)
            put("login", 1)
        }
        return data
    }

    /**
     * 关闭app窗口
     */
    private fun handleCloseWindow(params: String?, callback: String?) {
        // Ignores params and sends no callback.
        webViewFragment.finishActivity()
    }

    /**
     * 图片保存到本地
     */
    private fun handleSaveImage(params: String?, callback: String?) {
        try {
            val data: JSONObject
            data = JSONObject(params)
            val url = data.optString("url")
            // Loads the image from the url field and saves a copy once it is ready; the page gets
            // no callback, whether the load succeeds or fails.
            ImageLoaderUtils.loadBitmap(context, url, object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    val b = Bitmap.createBitmap(bitmap)
                    BitmapUtils.saveBitmap(context, b, null)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    //加载图片失败
                    super.onLoadFailed(errorDrawable)
                }
            })
        } catch (e: Exception) {
            Logger.error(e.message)
        }
    }

    /**
     * 监听事件类型
     */
    private fun handleListenAppEvent(params: String?, callback: String?) {
        val data: JSONObject
        try {
            data = JSONObject(params)
            // A missing callback field yields an empty string, which silences all event callbacks.
            eventListenerCallback = data.optString("callback")
            val eventListener = arrayListOf<String>()
            val eventArray = data.optJSONArray("event")
            if (eventArray != null) {
                val len = eventArray.length()
                for (i in 0 until len) {
                    val s = eventArray.optString(i)
                    eventListener.add(s)
                }
            }
            // Replaces the earlier subscriptions instead of merging with them, so the page must
            // list every wanted type in each call.
            this.eventList = eventListener
            if (eventList.contains(EVENT_TYPE_NETWORK)) {
                // Network monitoring runs only while network is subscribed; otherwise the monitor
                // is unregistered and destroyed.
                NetStateUtils.getInstance(context).setListener(this)
                NetStateUtils.getInstance(context).register()
            } else {
                NetStateUtils.getInstance(context).unregister()
                NetStateUtils.getInstance(context).destroy()
            }
            // The back-press callback likewise follows the list, being added or removed on each
            // call.
            if (eventList.contains(EVENT_TYPE_BACK)) {
                addBackPressedCallback()
            } else {
                removeBackPressedCallback()
            }
            // Registered on every call, whatever the list holds; whether repeated calls add
            // duplicates depends on SubscriptionManager.
            SubscriptionManager.getInstance().registerListener(this.eventListener)
        } catch (e: Exception) {
            Logger.error(e.message)
        }
    }

    /**
     * 获取App Logo的Base64编码
     */
    private fun getAppLogoBase64(): String? {
        var base64: String? = null
        val drawable = context.getDrawable(R.mipmap.icon)
        // A BitmapDrawable supplies its own bitmap. Any other drawable is drawn onto a new
        // ARGB_8888 canvas at its intrinsic size, using 96 pixels for any side that is not
        // positive.
        val bitmap = when (drawable) {
            null -> null
            is BitmapDrawable -> drawable.bitmap
            else -> {
                if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
                    drawable.setBounds(0, 0, 1, 1)
                }
                val bitmap = Bitmap.createBitmap(if (drawable.intrinsicWidth > 0) {
                    drawable.intrinsicWidth
                } else {
                    96
                }, if (drawable.intrinsicHeight > 0) {
                    drawable.intrinsicHeight
                } else {
                    96
                }, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                bitmap
            }
        }
        // 压缩的格式为 JPEG
        val compressFormat = Bitmap.CompressFormat.JPEG
        // 首先判断图片是否存在
        if (bitmap == null) {
            return null
        }
        val baos = ByteArrayOutputStream()
        try {
            // JPEG at quality 100 drops transparency, and Base64.DEFAULT inserts line breaks into
            // the output.
            bitmap.compress(compressFormat, 100, baos)
            base64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            baos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Null when the icon is missing or encoding failed.
        return base64
    }

    companion object {
        const val JS_INTERFACE_APP = "JSBridgeNative" // JS能访问的Native类名

        /**
         * Event type names the page may list in listenAppEvent; the four below are each checked
         * against eventList by a notifier.
         */
        const val EVENT_TYPE_USER_STATUS = "userStatus"
        const val EVENT_TYPE_NETWORK = "network"
        const val EVENT_TYPE_BACK = "back"
        const val EVENT_TYPE_SHARE = "share"

        const val EVENT_TYPE_VIEW_SIZE = "viewSize"

        /** The page's answer to a native callback is not used. */
        @JvmStatic
        fun doNothing(result: String?) {
        }

        /**
         * 获得分享结果的json
         */
        fun getShareToResult(platform: SHARE_MEDIA): String {
            val data = JSONObject()
            // Maps the platform back to a shareTo code: WEIXIN 1, WEIXIN_CIRCLE 2, DINGTALK 3, QQ
            // 4, SINA 5, QZONE 6 and any other 0. For example, QQ yields
            // {"code":1,"data":{"shareTo":4}}.
            val toInt = when(platform) {
                SHARE_MEDIA.WEIXIN -> 1
                SHARE_MEDIA.WEIXIN_CIRCLE -> 2
                SHARE_MEDIA.DINGTALK -> 3
                SHARE_MEDIA.QQ -> 4
                SHARE_MEDIA.SINA -> 5
                SHARE_MEDIA.QZONE -> 6
                else -> 0
            }
            data.put("shareTo", toInt)
            return JSONObject().apply {
                put("code", 1)
                put("data", data)
            }.toString()
        }
    }
}
