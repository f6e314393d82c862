package com.dravator.client.count

import com.dravator.basic.common.http.RetrofitManager

/**
 * Settings of the cloud count reports: both hosts are the app's server.
 */
object XYCloudCountManager {
    @JvmStatic
    var debug = false

    fun getRyHost(): String = RetrofitManager.getBaseUrl()

    fun getMkHost(): String = RetrofitManager.getBaseUrl()

    fun isDebug(): Boolean = debug
}
