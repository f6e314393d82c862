package com.dravator.basic.core.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.js.tools.goLogin
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.dao.model.others.WebBean
import com.google.gson.Gson

/**
 * The app's navigation facade: every open* call goes through ARouter to the route it names.
 */
object ARouterUtils {
    @JvmField
    val gson = Gson()

    /** A postcard for path with its destination resolved from the route tables. */
    @JvmStatic
    fun buildRoutePostcard(context: Context?, path: String): Postcard {
        val postcard = ARouter.getInstance().build(path)
        LogisticsCenter.completion(postcard)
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
    fun createFragment(path: String): Fragment? = ARouter.getInstance().build(path).navigation() as? Fragment

    /** The phone login screen; with an activity given, it is opened from that activity. */
    @JvmStatic
    fun openLogin(context: Context?, bundle: Bundle?, activity: Activity?) {
        val postcard = ARouter.getInstance().build("/me/loginByPhone")
        if (bundle != null) postcard.with(bundle)
        postcard.navigation(activity ?: context)
    }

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
    fun toLogin(context: Context?, afterLogin: () -> Unit) = startLogin(context, afterLogin)

    /** Opens url in the app's web screen. */
    @JvmStatic
    fun openWebUrl(context: Context?, url: String?) {
        ARouter.getInstance().build("/main/url")
            .withParcelable("web_bean", WebBean(4, "", url))
            .navigation(context)
    }
}
