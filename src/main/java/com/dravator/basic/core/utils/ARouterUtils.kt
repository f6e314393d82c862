package com.dravator.basic.core.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.js.tools.ParseUrl
import com.dravator.basic.core.js.tools.goLogin
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.module_uar.bean.param.PageInfoBean
import com.google.gson.Gson

/**
 * The app's navigation facade: every open* call goes through ARouter to the route it names.
 */
object ARouterUtils {
    private const val LOGIN_PATH = "/me/loginByPhone"
    private const val BIND_PHONE_PATH = "/me/bindPhone"
    private const val WEB_PATH = "/main/url"
    private const val FAST_CLICK_GAP = 500L
    private var lastClickTime = 0L

    @JvmField
    val gson = Gson()

    /** A postcard for path with its destination resolved from the route tables. */
    @JvmStatic
    fun buildRoutePostcard(context: Context?, path: String): Postcard {
        val postcard = ARouter.getInstance().build(path)
        LogisticsCenter.completion(postcard)
        return postcard
    }

    @JvmStatic
    fun getPostcard(context: Context?, path: String): Postcard = buildRoutePostcard(context, path)

    @JvmStatic
    fun getRouteMeta(context: Context?, path: String): RouteMeta = buildRoutePostcard(context, path)

    /** A resolved postcard that also carries the bundle's extras. */
    @JvmStatic
    fun buildGreenPostcard(bundle: Bundle?, path: String): Postcard {
        val postcard = buildRoutePostcard(null, path)
        if (bundle != null) postcard.with(bundle)
        return postcard
    }

    /** Opens path with the bundle's extras, from activity when given, else from the app. */
    @JvmStatic
    fun navigate(activity: Activity?, bundle: Bundle?, path: String) {
        val postcard = ARouter.getInstance().build(path)
        if (bundle != null) postcard.with(bundle)
        postcard.navigation(activity)
    }

    @JvmStatic
    fun navigate(path: String) = navigate(null, null, path)

    @JvmStatic
    fun jump(activity: Activity?, bundle: Bundle?, path: String) = navigate(activity, bundle, path)

    @JvmStatic
    fun startActivity(activity: Activity?, bundle: Bundle?, path: String) = navigate(activity, bundle, path)

    @JvmStatic
    fun startPage(path: String) = navigate(null, null, path)

    /** Opens path from activity so that its result comes back with requestCode. */
    @JvmStatic
    fun startForResult(activity: Activity, path: String, bundle: Bundle?, requestCode: Int) {
        val postcard = ARouter.getInstance().build(path)
        if (bundle != null) postcard.with(bundle)
        postcard.navigation(activity, requestCode)
    }

    @JvmStatic
    fun navigationForResult(activity: Activity, path: String, bundle: Bundle?, requestCode: Int) =
        startForResult(activity, path, bundle, requestCode)

    @JvmStatic
    fun startActivityForResult(activity: Activity, path: String, bundle: Bundle?, requestCode: Int) =
        startForResult(activity, path, bundle, requestCode)

    @JvmStatic
    fun createFragment(path: String): Fragment? = ARouter.getInstance().build(path).navigation() as? Fragment

    /** The phone login screen; with an activity given, it is opened from that activity. */
    @JvmStatic
    fun openLogin(context: Context?, bundle: Bundle?, activity: Activity?) {
        val postcard = ARouter.getInstance().build(LOGIN_PATH)
        if (bundle != null) postcard.with(bundle)
        postcard.navigation(activity ?: context)
    }

    @JvmStatic
    fun startLoginActivity(context: Context?, bundle: Bundle?, activity: Activity?) = openLogin(context, bundle, activity)

    @JvmStatic
    fun navigateToLoginActivity(context: Context?, bundle: Bundle?, activity: Activity?) = openLogin(context, bundle, activity)

    /** Login with result callbacks where the context can take them, else a plain login. */
    @JvmStatic
    @JvmOverloads
    fun startLogin(context: Context?, loginSuccess: (() -> Unit)?, loginFailure: (() -> Unit)? = null, loginCancel: (() -> Unit)? = null) {
        if (context is Activity) {
            context.goLogin(loginSuccess ?: {}, loginFailure ?: {}, loginCancel ?: {})
        } else {
            openLogin(context, null, null)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun toLogin(context: Context?, loginSuccess: (() -> Unit)?, loginFailure: (() -> Unit)? = null, loginCancel: (() -> Unit)? = null) =
        startLogin(context, loginSuccess, loginFailure, loginCancel)

    @JvmStatic
    @JvmOverloads
    fun goLogin(context: Context?, loginSuccess: (() -> Unit)?, loginFailure: (() -> Unit)? = null, loginCancel: (() -> Unit)? = null) =
        startLogin(context, loginSuccess, loginFailure, loginCancel)

    @JvmStatic
    fun loginWithCallbacks(context: Context?, loginSuccess: () -> Unit, loginFailure: () -> Unit, loginCancel: () -> Unit) =
        startLogin(context, loginSuccess, loginFailure, loginCancel)

    /** Runs action now when logged in, else after a successful login. */
    @JvmStatic
    fun loginThen(context: Context?, action: () -> Unit) {
        if (UserCache.getInstance().isLogin) {
            action()
        } else {
            startLogin(context, action)
        }
    }

    @JvmStatic
    fun loginThenRun(context: Context?, action: () -> Unit) = loginThen(context, action)

    /** True when logged in; otherwise the login screen opens. */
    @JvmStatic
    fun checkLogin(): Boolean {
        if (UserCache.getInstance().isLogin) return true
        openLogin(null, null, null)
        return false
    }

    /** True when logged in with a bound phone; otherwise login or phone binding opens. */
    @JvmStatic
    fun checkLoginAndBindPhone(): Boolean {
        if (!checkLogin()) return false
        if (UserCache.getInstance().isBindPhone) return true
        openBindPhone()
        return false
    }

    @JvmStatic
    fun openBindPhone() = navigate(BIND_PHONE_PATH)

    @JvmStatic
    fun goBindPhone() = openBindPhone()

    @JvmStatic
    fun toBindPhone() = openBindPhone()

    @JvmStatic
    fun navigateToBindPhoneActivity() = openBindPhone()

    /** Opens path for a logged-in user, else the login screen. */
    @JvmStatic
    fun navigateIfLoggedIn(path: String) {
        if (checkLogin()) navigate(path)
    }

    /** Opens path for a logged-in user with a bound phone; otherwise login or binding first. */
    @JvmStatic
    fun openNewsPaper(path: String) {
        if (checkLoginAndBindPhone()) navigate(path)
    }

    /** Opens url in the app's web screen; type is the WebBean kind and bean the page statistics. */
    @JvmStatic
    fun openWebPage(context: Context?, type: Int, url: String?, bean: PageInfoBean?, isFullUrl: Boolean, splitUrlParams: Boolean) {
        ARouter.getInstance().build(WEB_PATH)
            .withParcelable("web_bean", WebBean(type, "", url))
            .withParcelable("pageInfoBean", bean)
            .withBoolean("getHtmlTitle", true)
            .withBoolean("isFullUrl", isFullUrl)
            .withBoolean("splitUrlParams", splitUrlParams)
            .navigation(context)
    }

    @JvmStatic
    fun openWebUrl(context: Context?, url: String?) = openWebPage(context, 4, url, null, true, false)

    @JvmStatic
    fun launchWebMode(url: String?) = openWebUrl(null, url)

    @JvmStatic
    fun openUrlOrLogin(context: Context?, url: String?) {
        if (checkLogin()) openWebUrl(context, url)
    }

    /** In-app links go through ParseUrl; anything it does not handle opens as a web page. */
    @JvmStatic
    fun openUrlPage(context: Context, url: String?, bean: PageInfoBean?) {
        if (!ParseUrl.parse(context, url, bean)) openWebPage(context, 4, url, bean, true, false)
    }

    @JvmStatic
    fun openUrl(context: Context, url: String?) = openUrlPage(context, url, null)

    @JvmStatic
    fun openLink(context: Context, url: String?) = openUrlPage(context, url, null)

    /** Opens url in the web screen; callback hears how the navigation went. */
    @JvmStatic
    fun openLinkUrl(context: Context?, url: String?, callback: NavCallback?) {
        ARouter.getInstance().build(WEB_PATH)
            .withParcelable("web_bean", WebBean(4, "", url))
            .withBoolean("getHtmlTitle", true)
            .navigation(context, callback)
    }

    @JvmStatic
    fun openHistory(context: Context?) {
        ARouter.getInstance().build("/me/HistoryActivity").navigation(context)
    }

    @JvmStatic
    fun getLeaderDetailPath(): String = "/main/AQLeaderDetailActivity"

    @JvmStatic
    fun joinWithComma(list: List<String>?): String = if (list == null) "" else TextUtils.join(",", list)

    /** True for a tap that follows the previous one within FAST_CLICK_GAP ms. */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val fast = now - lastClickTime < FAST_CLICK_GAP
        lastClickTime = now
        return fast
    }
}
