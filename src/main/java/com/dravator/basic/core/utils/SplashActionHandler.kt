/*
 * Passes one value to splash-screen logic chosen by a fixed action index. Index 0 parses a
 * splash-ad response and caches it. Indexes 1 to 3 forward a view, a list or site info to the
 * activity, and any other index forwards an integer.
 */
package com.dravator.basic.core.utils

import android.view.View
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.manager.LocalDataManager
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult
import com.dravator.basic.dao.model.response.main.SplashADResult
import com.dravator.basic.dao.utils.ParseNewsUtils
import com.dravator.basic.main.launch.SplashMainActivity
import retrofit2.Response

class SplashActionHandler(
    @JvmField val activity: SplashMainActivity,
    @JvmField val actionIndex: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (actionIndex) {
            0 -> {
                val splashADResult = ParseNewsUtils.parseSplashAdResult(value as Response<*>)
                // The cache key ends with the current site id, so each site keeps its own splash
                // ad.
                LocalDataManager(activity).cache.put(
                    splashADResult,
                    "SplashADResult" + AppThemeInstance.getInstance().siteId
                )
                splashADResult
            }
            1 -> SplashMainActivity.onViewClicked(activity, value as View)
            2 -> SplashMainActivity.onListReceived(activity, value as List<*>)
            3 -> SplashMainActivity.onSiteInfoReceived(activity, value as RequestSiteInfoResult)
            else -> SplashMainActivity.onNumberReceived(activity, value as Int)
        }
    }
}
