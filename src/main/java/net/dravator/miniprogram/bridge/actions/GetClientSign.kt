/*
 * Answers the mini program with a JSON object holding "cs", a client signature that
 * SignUtils.clientSign computes from AppConfig.APP_SIGN, along with subDomain and siteId. It
 * ignores params and always calls success.
 */
package net.dravator.miniprogram.bridge.actions

import android.content.Context
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import net.dravator.miniprogram.AppConfig
import net.dravator.miniprogram.SignUtils
import net.dravator.miniprogram.bridge.BridgeCallback

/**
 * 提供原生应用签名及相关站点信息给小程序。
 */
object GetClientSign : MiniProgramAction {
    override fun execute(context: Context, params: JsonElement?, callback: BridgeCallback) {
        val result = JsonObject()
        result.addProperty("cs", SignUtils.clientSign(AppConfig.APP_SIGN))
        // removeSuffix drops a single trailing slash, so "host/" becomes "host". A host without
        // one passes through unchanged.
        result.addProperty("subDomain", AppConfig.APP_HOST.removeSuffix("/"))
        result.addProperty("siteId", AppConfig.APP_SITE)
        callback.success(result)
    }
}
