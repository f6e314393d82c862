/*
 * Fetches MPZWService from ARouter and delegates the token request to it with the same context,
 * params and callback. A null lookup leaves the callback unanswered.
 */
package net.dravator.miniprogram.bridge.actions

import android.content.Context
import com.google.gson.JsonElement
import com.alibaba.android.arouter.launcher.ARouter
import net.dravator.miniprogram.bridge.BridgeCallback
import net.dravator.miniprogram.services.MPZWService

/**
 * 获取临时票据 Token。
 */
object GetToken : MiniProgramAction {
    override fun execute(context: Context, params: JsonElement?, callback: BridgeCallback) {
        val zwService = ARouter.getInstance().navigation(MPZWService::class.java)
        zwService?.getToken(context, params, callback)
    }
}
