/*
 * Looks up the UniService provider through CommonUtils and opens a uni app with it. startUniApp
 * does nothing when no provider is found.
 */
package com.dravator.basic.core.utils

import app.util.CommonUtils
import android.content.Context
import com.dravator.basic.common.service.UniService

object UniUtils {

    @JvmStatic
    fun getUniService(): UniService? {
        return CommonUtils.findProvider(UniService::class.java) as UniService?
    }

    fun startUniApp(context: Context?, appId: String?, path: String?) {
        getUniService()?.openUniApp()
    }

}
