/*
 * Hosts a web page in the client fragment base class and supplies the app-side hooks it calls:
 * login, user agent, JavaScript calls, sharing, scanning, task navigation and back handling.
 * newInstance packs the arguments, and onCreateView reads them back into url, requireLogin and
 * lazyLoad before the base view is built. onViewCreated may overlay a loading layer, attaches the
 * JavaScript interface, and either loads at once or waits for onLazyLoadResume, which logs in
 * first when required. The overlay is removed when loading finishes. share builds shareInfo and
 * sharePostImage reuses it, while EventBus registration lets login events reload the page.
 */
package com.dravator.basic.core.o2o

import app.dispatch.DispatchingFunction1
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import com.google.gson.JsonParser
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.dravator.basic.common.utils.SPUtils
import com.dravator.basic.common.utils.Utils
import com.dravator.basic.core.R
import com.dravator.basic.core.base.JsValueCallback
import com.dravator.basic.core.base.MultiActionRunnable
import com.dravator.basic.core.base.requestCameraPermission
import com.dravator.basic.core.holder.DispatchingCallback
import com.dravator.basic.core.js.JsObject
import com.dravator.basic.core.js.XhJsCallback2
import com.dravator.basic.core.js.tools.ParseUrl
import com.dravator.basic.core.platform.AutoLoginUtils
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.core.utils.CarouselCallbackHandler
import com.dravator.basic.core.utils.ShareUtil
import com.dravator.basic.core.utils.TextSizeUtil
import com.dravator.basic.core.utils.XuanChengUtils
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.response.config.AppTheme
import com.dravator.basic.dao.utils.ConfigUtils
import com.dravator.basic.dao.utils.FontManager
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.client.ClientUtils
import com.dravator.client.auto.AutoLoginParams
import com.dravator.client.auto.SignInAddIntegral
import com.dravator.client.bridge.data.ShareData
import com.dravator.client.callback.O2OAsyncUIDCallback
import com.dravator.client.callback.O2OPostImageCallback
import com.dravator.client.ui.fragment.AbsClientFragment
import com.dravator.xinhuasdk.utils.DeviceUtils

import java.net.URLDecoder

import net.dravator.jssdk.JsDefaultCallback

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class O2OClientFragment : AbsClientFragment() {

    /**
     * Overlay shown over the root view while the page loads; it is null when not shown, and
     * showLoadingView keeps at most one at a time.
     */
    @JvmField
    var loadingLayout: FrameLayout? = null
    /**
     * Last share data built by share; sharePostImage reuses it, or creates one when none exists
     * yet.
     */
    @JvmField
    var shareInfo: ShareInfo? = null
    /**
     * Page address read from the KEY_URL argument; getUrl hands it to the base class.
     */
    @JvmField
    var url: String? = null

    /**
     * Detaches the overlay and clears the field so a later showLoadingView can build a fresh one;
     * does nothing when the root view or the overlay is absent.
     */
    fun removeLoadingView() {
        val root = rootView ?: return
        val layout = loadingLayout ?: return
        root.removeView(layout)
        loadingLayout = null
    }

    /**
     * Requests a login address for the given redirect; the reply goes to the dispatching callback
     * bound to this fragment.
     */
    fun autoLogin(ryRedirect: String?) {
        AutoLoginUtils.fetchRyLoginUrl(context, ryRedirect, DispatchingCallback(6, this))
    }

    fun loadUrl(url: String?) {
        webView?.loadUrl(url)
    }

    /**
     * Forwards a scan result to the page through the base class's JavaScript interface; skipped
     * when that interface is null.
     */
    fun sendScanResult(scanResult: String?) {
        o2OJsInterface?.callGetScanResultJs(scanResult)
    }

    /**
     * From KEY_JUDGE: when true, a lazy resume by a logged-in user goes through autoLogin, and
     * login events may reload the page.
     */
    @JvmField
    var requireLogin = true
    /**
     * From KEY_LAZY_LOAD: when false, onViewCreated starts loading right away instead of waiting
     * for onLazyLoadResume.
     */
    @JvmField
    var lazyLoad = true
    // the aging text size is applied only once
    @JvmField
    var textSizeReset = true

    /**
     * Logged-out users go through the login flow first and autoLogin runs in its continuation;
     * logged-in users go straight to autoLogin. Both pass the redirect from the parameters.
     */
    override fun doLogin(params: AutoLoginParams) {
        if (!UserCache.getInstance().isLogin) {
            ARouterUtils.loginThen(context) {
                autoLogin(params.ryredirect)
            }
        } else {
            autoLogin(params.ryredirect)
        }
    }

    override fun getThemeColor(): String {
        return Utils.getString(R.string.o2o_theme_color)
    }

    override fun getUrl(): String? {
        return url
    }

    /**
     * Appends the site id and app version to the configured base agent; e.g. site 5 and version
     * 2.1 give "<base> MediaConvergenceXinhua currentSiteId/5 currentSiteVersion/2.1 xyApp".
     */
    override fun getUserAgent(): String {
        val userAgentSheQu = ConfigUtils.getSheQuUserAgent()
        val currentSiteId = AppThemeInstance.getInstance().siteId
        return "$userAgentSheQu MediaConvergenceXinhua currentSiteId/$currentSiteId currentSiteVersion/" + AppUtils.getAppVersionName() + " xyApp"
    }

    override fun getUserId(callback: O2OAsyncUIDCallback) {
        callback.setUserId(UserCache.getInstance().userId)
    }

    /**
     * Stores the blank page address that the base class can use in instance mode, but returns
     * false, so instance mode is off for this fragment.
     */
    override fun isUseInstanceMode(): Boolean {
        instanceEmptyUrl = "https://o2o.example/statics/cloud-application-o2o-user-h5/pages/blank/blank"
        return false
    }

    /**
     * Lets the base class handle the call first, then parses the JSON. Malformed JSON is logged
     * and ignored, and a missing "parameters" object becomes an empty one. Only three method names
     * get extra handling here; any other is left to the base call.
     */
    override fun jsCallNative(method: String, jsonText: String) {
        super.jsCallNative(method, jsonText)
        val jsBean: JSONObject
        val parameters: JSONObject
        try {
            jsBean = JSONObject(jsonText)
            parameters = jsBean.optJSONObject("parameters") ?: JSONObject()
        } catch (e: JSONException) {
            e.printStackTrace()
            return
        }
        when (method) {
            "cloudGetToken" -> XhJsCallback2.xyCloudGetToken(webView, parameters, JsDefaultCallback(jsBean))
            "getUserInfo" -> XhJsCallback2.xyCloudGetUserInfo(this, webView, parameters, JsDefaultCallback(jsBean))
            "payOrderByWallet" -> XuanChengUtils.importApiServiceClass(requireContext(), parameters)
            else -> {}
        }
    }

    /**
     * Removes the overlay as soon as the base class reports loading done.
     */
    override fun loadingFinished() {
        super.loadingFinished()
        removeLoadingView()
    }

    /**
     * Goes back in the page history when possible and reports the press as handled; returns false,
     * leaving the press to the host, when the history is empty or there is no web view.
     */
    override fun onBackPressed(): Boolean {
        webView?.run {
            if (canGoBack()) {
                goBack()

                // Marks that the next finished page should close the screen if it is the blank
                // page.
                if (isUseInstanceMode) {
                    closeOnBlankPage = true
                }

                return true
            }
        }
        return false
    }

    /**
     * Reads the arguments before the base view is built so getUrl and the load flags hold the
     * caller's values; with no arguments the flags stay true and url stays null. The registration
     * check matters because onCreateView can run again while the fragment lives.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (arguments != null) {
            requireLogin = requireArguments().getBoolean(KEY_JUDGE)
            lazyLoad = requireArguments().getBoolean(KEY_LAZY_LOAD)
            this.url = requireArguments().getString(KEY_URL)
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Acts only when lazy loading is on; otherwise onViewCreated already started the load.
     */
    override fun onLazyLoadResume() {
        if (lazyLoad) {
            // A logged-in user with requireLogin loads through autoLogin, using the page url as
            // redirect; every other case gets the base load.
            if (requireLogin && UserCache.getInstance().isLogin) {
                autoLogin(this.url)
            } else {
                super.onLazyLoadResume()
            }
            // In aging mode of that site variant, the stored word size is applied once per
            // fragment: textSizeReset is cleared first so later resumes skip it, and the zoom is
            // skipped entirely when isNotHonorDevice returns false.
            if (SiteUtil.isSiteVariant22() && SPUtils.getBooleanWithDefault(
                    context,
                    "KEY_AGING_VERSION",
                    false
                )
            ) {
                if (textSizeReset) {
                    textSizeReset = false
                    val textSize = SPUtils.getInt(2, "WORD_SIZE", context)
                    if (ConfigUtils.isNotHonorDevice()) {
                        TextSizeUtil.applyTextZoom(textSize, webView, context)
                    }
                }
            }

        }
    }

    // set after going back in instance mode; the page closes once the blank page is reached
    @JvmField
    var closeOnBlankPage = false

    /**
     * After the base handling, a delayed action bound to this fragment is posted on the overlay,
     * only when an overlay exists. A pending closeOnBlankPage flag is consumed on every finish, so
     * the activity closes only when the very next finished page is the blank page.
     */
    override fun onPageFinished(url: String?) {
        super.onPageFinished(url)
        loadingLayout?.postDelayed(MultiActionRunnable(3, this), 2000L)

        if (closeOnBlankPage) {
            closeOnBlankPage = false
            val activity = activity
            if (url?.run { contains("/pages/blank/blank") } == true && activity != null) {
                activity.finish()
            }
        }
    }

    /**
     * Clears the pending task id on each resume, so an id set by skipFinishTask lasts only until
     * the fragment resumes again.
     */
    override fun onResume() {
        super.onResume()
        SignInAddIntegral.activityId = null
    }

    /**
     * The loading overlay is shown when the url, raw or URL-decoded, contains loadingAnimation=1;
     * e.g. an encoded "loadingAnimation%3D1" matches only after decoding. A decode failure yields
     * an empty string, which skips the overlay.
     */
    @SuppressLint("PrivateResource")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.url?.run {
            if (!TextUtils.isEmpty(this)) {
                if (contains("loadingAnimation=1")) {
                    showLoadingView()
                } else {
                    val urlDecode = try {
                        URLDecoder.decode(this, "UTF-8")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    if (!TextUtils.isEmpty(urlDecode) && urlDecode.contains("loadingAnimation=1")) {
                        showLoadingView()
                    }
                }
            }
        }

        // Exposes a JsObject to page scripts under the name jsInterface.
        val jsInterface = JsObject(this, context, null)
        webView.addJavascriptInterface(jsInterface, "jsInterface")
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        WebView.setWebContentsDebuggingEnabled(false)

        // Without lazy loading the page loads now through the base class, skipping the login path
        // onLazyLoadResume would take.
        if (!lazyLoad) {
            super.onLazyLoadResume()
        }
    }

    /**
     * ParseUrl gets the address first; only when it returns false is the address opened as a web
     * page.
     */
    override fun openNewPage(url: String) {
        if (!ParseUrl.parse(requireContext(), url)) {
            ARouterUtils.openWebUrl(context, url)
        }
    }

    /**
     * Delivered on the main thread while registered; reloads only when requireLogin is set and the
     * event is null or carries an empty user id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ryLoginSuccess(event: LoginSuccessEvent?) {
        if (requireLogin) {
            if (event == null) {
                webView?.reload()
            } else if (TextUtils.isEmpty(event.userId)) {
                webView?.reload()
            }
        }
    }

    /**
     * Asks for camera permission for the host activity, handing the handler both the activity and
     * a dispatching function bound to this fragment.
     */
    override fun scanQRCode() {
        val scanCallback = DispatchingFunction1(27, this)
        val activity = requireActivity()
        requestCameraPermission(activity, CarouselCallbackHandler(1, activity, scanCallback))
    }

    /**
     * Calls the page's shareSuccessCallback after a share, only for the WEIXIN and WEIXIN_CIRCLE
     * targets; cancel, error and start are ignored.
     */
    @JvmField
    val shareListener: UMShareListener = object : UMShareListener {
        override fun onResult(platform: SHARE_MEDIA) {
            if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                webView.evaluateJavascript("javascript:shareSuccessCallback()", JsValueCallback(3))
            }
        }

        override fun onCancel(p0: SHARE_MEDIA) {
            // do nothing
        }

        override fun onError(p0: SHARE_MEDIA, p1: Throwable) {
            // do nothing
        }

        override fun onStart(platform: SHARE_MEDIA) {
            // do nothing
        }
    }

    /**
     * Client O2O addresses get the bottom dialog, with share info that keeps the poster callback;
     * other addresses get the regular dialog with shareListener attached. Both cast context to
     * Activity and keep the built info in shareInfo.
     */
    override fun share(data: ShareData, callback: O2OPostImageCallback) {
        if (ClientUtils.isClientO2OUrl(url)) {
            shareInfo = ShareInfo.getShareInfo(data, callback)
            ShareUtil.getInstance().showBottomShareDialog(context as Activity, shareInfo, null, false, false)
        } else {
            shareInfo = ShareInfo.getShareInfo(data)
            ShareUtil.getInstance().setShareListener(shareListener)
            ShareUtil.getInstance().showShareDialog(context as Activity, shareInfo, false, true)
        }
    }

    /**
     * Reuses the info from the last share, or starts a new one of type 1004 when none exists, then
     * attaches the bitmap and shows the poster dialog.
     */
    override fun sharePostImage(bitmap: Bitmap?) {
        if (shareInfo == null) {
            shareInfo = ShareInfo()
            shareInfo!!.type = 1004
        }
        shareInfo?.bitmap = bitmap
        ShareUtil.getInstance().showLocalLifePosterDialog(requireActivity(), shareInfo)
    }

    /**
     * Delegates each request to FontManager and returns its answer unchanged.
     */
    override fun shouldInterceptWebViewRequest(view: WebView, url: String, request: WebResourceResponse?): WebResourceResponse? {
        return FontManager.getInstance().shouldInterceptRequest(context, request, url)
    }

    override fun skipDuiBa(link: String) {
        AutoLoginUtils.fetchDuiBaLoginUrl(context, link)
    }

    /**
     * Reads a "parameters" object. A finishId is stored as the pending task id even when
     * navigation then falls back. Type 1 with a non-empty channel code opens that channel, and
     * type 2 with a non-empty label opens the label news screen; every other case, including empty
     * input, opens the news tool. E.g. {"parameters":{"finishType":2,"finishLabel":"a"}} opens the
     * label screen with KEY_NEWS_LABEL "a".
     */
    override fun skipFinishTask(taskJson: String) {
        if (!TextUtils.isEmpty(taskJson)) {
            val jsonObject = JsonParser.parseString(taskJson).asJsonObject
            if (jsonObject.has("parameters")) {
                val parametersObj = jsonObject.getAsJsonObject("parameters")
                if (parametersObj.has("finishType")) {
                    if (parametersObj.has("finishId")) {
                        val finishId = parametersObj["finishId"].asString
                        SignInAddIntegral.activityId = finishId
                    }
                    when(parametersObj["finishType"].asInt) {
                        1-> {
                            if (parametersObj.has("finishChannelCode")) {
                                val channelCode = parametersObj["finishChannelCode"].asString
                                if (!TextUtils.isEmpty(channelCode)) {
                                    ARouterUtils.openVirtualChannel(context, null, null, channelCode)
                                    return
                                }
                            }
                        }
                        2-> {
                            if (parametersObj.has("finishLabel")) {
                                val labelRid = parametersObj["finishLabel"].asString
                                if (!TextUtils.isEmpty(labelRid)) {
                                    val bundle = Bundle().apply {
                                        putString("KEY_NEWS_LABEL", labelRid)
                                    }
                                    ARouterUtils.navigate(null, bundle, "/main/LabelNewsActivity")
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        ARouterUtils.openServiceTool(context, AppTheme.ToolType.news)
    }

    /**
     * An "id" inside "parameters" decides the target: an empty id opens the news tool, a non-empty
     * one opens that channel. Without an id, the main screen is brought forward with
     * first_navigation_position 0, clearing activities above it.
     */
    override fun skipSignInTask(taskJson: String) {
        if (!TextUtils.isEmpty(taskJson)) {
            val jsonObject = JsonParser.parseString(taskJson).asJsonObject
            if (jsonObject.has("parameters")) {
                val parametersObj = jsonObject.getAsJsonObject("parameters")
                if (parametersObj.has("id")) {
                    val channelCode = parametersObj["id"].asString
                    if (TextUtils.isEmpty(channelCode)) {
                        ARouterUtils.openServiceTool(context, AppTheme.ToolType.news)
                    } else {
                        ARouterUtils.openVirtualChannel(context, channelCode, null, null)
                    }
                    return
                }
            }
        }

        val bundle = Bundle().apply {
            putInt("first_navigation_position", 0)
        }
        ARouter.getInstance().build("/main/main")
            .with(bundle).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation()
    }

    /**
     * Builds the overlay once: a white full-size layer with a centred GIF 220dp wide, added on top
     * of the root view. Does nothing without a root view or context, or when an overlay already
     * exists.
     */
    fun showLoadingView() {
        val root = rootView ?: return
        if (loadingLayout == null) {
            loadingLayout = context?.let {
                FrameLayout(it).apply {
                    setBackgroundColor(it.getColor(R.color.white))

                    val iv = ImageView(it)
                    Glide.with(it).asGif().load(R.drawable.ic_empty).into(iv)

                    val layoutParams = FrameLayout.LayoutParams(
                        DeviceUtils.dp2px(it, 220f).toInt(),
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.gravity = Gravity.CENTER
                    addView(iv, layoutParams)

                    root.addView(this, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                }
            }
        }
    }

    companion object {
        const val KEY_URL = "KEY_URL"
        const val KEY_JUDGE = "KEY_JUDGE"
        const val KEY_LAZY_LOAD = "KEY_LAZY_LOAD"

        /**
         * Packs the arguments onCreateView reads back: jump becomes requireLogin and needLazyLoad
         * becomes lazyLoad.
         */
        @JvmStatic
        fun newInstance(url: String, jump: Boolean, needLazyLoad: Boolean): O2OClientFragment {
            val args = Bundle()
            args.putString(KEY_URL, url)
            args.putBoolean(KEY_JUDGE, jump)
            args.putBoolean(KEY_LAZY_LOAD, needLazyLoad)
            val fragment = O2OClientFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
