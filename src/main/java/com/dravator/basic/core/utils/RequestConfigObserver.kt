/*
 * Passes the site-info result to the callback. A successful emission is passed through as is. On
 * error, the callback gets the site info cached by LocalDataManager, or a default
 * RequestSiteInfoResult when none is cached, and the error is then logged. Subscription and
 * completion events are ignored.
 */
package com.dravator.basic.core.utils

import com.dravator.basic.common.utils.Logger
import com.dravator.basic.dao.manager.LocalDataManager
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult
import com.dravator.basic.main.launch.SplashMainActivity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 站点配置请求的观察者；失败时回退到本地缓存的站点信息。
 */
class RequestConfigObserver(
    private val activity: SplashMainActivity,
    private val callback: SplashActionHandler
) : Observer<RequestSiteInfoResult> {

    override fun onSubscribe(d: Disposable) = Unit

    override fun onNext(t: RequestSiteInfoResult) {
        callback.invoke(t)
    }

    override fun onError(e: Throwable) {
        val result = LocalDataManager(activity).siteInfo ?: RequestSiteInfoResult()
        callback.invoke(result)
        Logger.error(e, "AppSplashUtil requestConfig timeout or error")
    }

    override fun onComplete() = Unit
}
