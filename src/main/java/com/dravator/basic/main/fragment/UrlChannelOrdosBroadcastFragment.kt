/*
 * Shows a broadcast web page that needs a token from a third-party login service, instead of using
 * the parent UrlFragment's loading. loadBroadcast runs on each lazy resume and after a
 * BindPhoneEvent that carries a phone number. It first requires a logged-in user with a bound
 * phone; otherwise the empty layout leads the user to login or phone binding. It then signs a
 * request with a timestamp, a random nonce and an MD5 over ak and sk, and posts the user's phone,
 * name and avatar through TokenService. On the main thread, it loads a login URL into the web
 * view, carrying the returned token and the URL-encoded webBean.url.
 */
package com.dravator.basic.main.fragment

import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.MD5Utils
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.dao.model.events.BindPhoneEvent
import com.dravator.basic.dao.utils.RxUtils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.HashMap

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * @别名 : 鄂尔多斯看广播
 */
@Route(path = "/main/UrlChannelOrdosBroadcastFragment")
class UrlChannelOrdosBroadcastFragment : UrlFragment() {
    private fun checkLogin(): Boolean {
        if (!UserCache.getInstance().isLogin) { //未登录
            showEmpty()
            return false
        }
        return true
    }

    private fun checkPhone(): Boolean {
        if (!UserCache.getInstance().isBindPhone) {
            showEmpty()
            return false
        }
        return true
    }

    /**
     * Left empty so the parent's load path never loads webBean.url directly; the page is only
     * opened from loadBroadcast once a token arrives.
     */
    override fun loadUrl() {
        //不使用UrlFragment里面的加载方式，loadBroadcast
    }

    private fun loadBroadcast() {
        // The || short-circuits, so the phone check runs only for a logged-in user and showEmpty
        // is called at most once per attempt.
        if (!checkLogin() || !checkPhone())
            return
        val phoneNum = UserCache.getInstance().userPhone
        val nickname = UserCache.getInstance().userInfo.username
        val avatar = UserCache.getInstance().userInfo.headimg
        val timestamp = System.currentTimeMillis()
        // Math.random is in [0, 1), so times 10001 and floored the nonce ranges from 0 to 10000
        // inclusive.
        val nonce = Math.floor(Math.random() * 10001).toInt()
        // The hashed text joins "openapi", ak, timestamp, nonce and sk with hyphens; with
        // timestamp 1000 and nonce 42 the middle reads "-1000-42-". sk enters only this hash and
        // is never sent itself.
        val signature = MD5Utils.md5("openapi-${ak}-$timestamp-$nonce-$sk")

        val tokenService = RetrofitManager.getInstance().retrofit.create(TokenService::class.java)

        val params = mapOf<String, String>(
            "ak" to ak,
            "timestamp" to timestamp.toString(),
            "nonce" to nonce.toString(),
            "signature" to signature,
            "phone" to phoneNum,
            "nickname" to nickname,
            "avatar" to avatar
        )

        tokenService
            .getPhoneToken(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxUtils.bindUntilDestroy(null, this))
            .subscribe(object : Observer<HashMap<String, String>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: HashMap<String, String>) {
                    // The web view becomes visible only when a token response arrives.
                    webView.visibility = View.VISIBLE
                    val url = webBean.url
                    var encodeUrl = url
                    // The whole target URL is percent-encoded so its own ?, & and = are not read
                    // as parameters of the outer login URL; if encoding fails, the raw URL is
                    // used.
                    encodeUrl = try {
                        URLEncoder.encode(url, "UTF-8")
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                        url
                    }

                    val token = t["token"]
                    webView.loadUrlWithUserAgent(
                        "http://wx.shuazhibo.com/home/ThirdTokenLogin?token=$token&mzak=${ak}&uri=$encodeUrl"
                    )
                }

                override fun onError(e: Throwable) {
                    // Any failed token request shows the empty layout with a retry message;
                    // tapping it goes through the same login and phone checks again.
                    showEmpty("获取token异常，请重试")
                }

                override fun onComplete() {}

            })
    }

    //监听绑定手机号
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindPhoneNum(event: BindPhoneEvent?) {
        // A null event or an empty phone number is ignored, so no load is attempted without a
        // bound number.
        if (event != null && !TextUtils.isEmpty(event.phoneNum)) {
            loadBroadcast()
        }
    }


    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        loadBroadcast()
    }


    /**
     * Each call replaces the click listener; the default message is the one shown by both
     * checkLogin and checkPhone.
     */
    fun showEmpty(msg: String = "需要登录且绑定手机号后才能进入看广播") {
        emptyLayout.setErrorType(EmptyLayout.NODATA)
        emptyLayout.setErrorMessage(msg)
        emptyLayout.setOnLayoutClickListener(View.OnClickListener {
            // 登录后未绑定手机号则去绑定，否则加载广播
            val afterLogin: () -> Unit = {
                if (!UserCache.getInstance().isBindPhone) {
                    ARouterUtils.toBindPhone()
                } else {
                    loadBroadcast()
                }
            }
            // When not logged in, afterLogin is handed to ARouterUtils.toLogin; otherwise it runs
            // at once.
            if (!UserCache.getInstance().isLogin) {
                ARouterUtils.toLogin(context, afterLogin)
            } else {
                afterLogin()
            }
        })
    }

    interface TokenService {
        @POST("http://www.mzliaoba.com/api/openapi/getPhoneToken")
        fun getPhoneToken(@Body params: Map<String, String>): Observable<HashMap<String, String>>
    }

    val ak = "YOUR_AK"
    val sk = "YOUR_SK"
}
