/*
 * Starts a location request through three chained overloads that end in requestLocation. A
 * throttled request returns without calling back. When market checking applies, the callback gets
 * 0.0, 0.0 and no address at once. Otherwise the request goes to the SystemLocationService
 * provider; if none is found, nothing runs.
 */
package com.dravator.basic.dao.location

import app.dispatch.DispatchingFunction1
import app.listeners.DownloadOrPermissionTask
import app.util.CommonUtils
import android.content.Context
import com.dravator.basic.common.http.bean.AddressInfo
import com.dravator.basic.common.service.SystemLocationService
import com.dravator.basic.common.utils.ThrottlePermissionUtils
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.AppConfigHas
import com.dravator.basic.dao.AppConfigBoolean

object GetLocation {
    /**
     * None of the methods here write this field.
     */
    @JvmField
    var addressInfo: AddressInfo? = null

    @JvmStatic
    fun requestLocation(
        activity: Context,
        requestTag: String,
        dependKey: String,
        callback: (lon: Double, lat: Double, addressInfo: AddressInfo?) -> Unit
    ) {
        // Built before the checks below, so it is created even when the request returns early.
        val downloadOrPermissionTask = DownloadOrPermissionTask(activity, dependKey, requestTag, callback)
        // 节流期间不请求定位
        if (ThrottlePermissionUtils.isThrottled()){
            // The callback is never invoked on this path.
            return
        }
        // 应用市场审核开启定位可配置
        if (if (AppConfigHas.hasAppConfig("closeLocationWhenMarketChecking"))
                AppConfigBoolean.getAppConfigBoolean("closeLocationWhenMarketChecking")
            else
                AppThemeInstance.getInstance().isAndroidMarketChecking(activity)
         ) {
            // The caller still receives a callback here, with zero coordinates and no address.
            callback.invoke(0.0, 0.0, null)
            return
        }
        // 获取定位服务
        val locationService =
            CommonUtils.findProvider(SystemLocationService::class.java)
        // The safe call means no provider leaves the request silently unanswered.
        locationService?.startLocation(
            activity,
            requestTag,
            downloadOrPermissionTask as () -> Unit,
            DispatchingFunction1(3, callback) as (Any?) -> Unit
        )
    }

    fun requestLocationWithTag(
        activity: Context,
        tag: String,
        callback: (lon: Double, lat: Double, addressInfo: AddressInfo?) -> Unit
    ) {
        requestLocation(activity, tag, "", callback)
    }

    @JvmStatic
    fun requestLocationDefault(
        activity: Context,
        callback: (lon: Double, lat: Double, addressInfo: AddressInfo?) -> Unit
    ) {
        // Chains through requestLocationWithTag with an empty tag, which also passes an empty
        // dependKey.
        requestLocationWithTag(activity, "", callback)
    }
}
