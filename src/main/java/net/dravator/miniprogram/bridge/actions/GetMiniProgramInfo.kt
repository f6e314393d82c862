/*
 * Returns an MPAppBean for a mini program to the bridge. This is either the bean the owning
 * fragment already holds or one fetched for a code passed in params. With a code,
 * AppCodeParser.parse yields a corpId, and fetchMiniProgramInfo runs in a new coroutine. Its JSON
 * string then goes to onAppInfoFetched, which replies with success or error.
 */
package net.dravator.miniprogram.bridge.actions

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.dravator.miniprogram.AppCodeParser
import net.dravator.miniprogram.MiniProgramFragment
import net.dravator.miniprogram.beans.MPAppBean
import net.dravator.miniprogram.bridge.BridgeCallback
import net.dravator.miniprogram.fetchMiniProgramInfo

/**
 * 获取小程序的基本信息。
 */
class GetMiniProgramInfo : MiniProgramAction {
    private val onGetInfo: () -> MPAppBean?

    constructor(onGetInfo: () -> MPAppBean?) {
        this.onGetInfo = onGetInfo
    }

    /**
     * 参数中带有 code 时，按该 code 异步获取小程序信息；
     * 否则返回构造时传入的回调函数的结果。
     */
    override fun execute(context: Context, params: JsonElement?, callback: BridgeCallback) {
        // params must be a JSON object with a code key. Any other shape, including null, falls
        // through to the onGetInfo branch.
        if (params != null && params.isJsonObject && params.asJsonObject.has("code")) {
            val code = params.asJsonObject.get("code").asString
            val corpId = AppCodeParser.parse(code)
            val invoke = { json: String? -> onAppInfoFetched(callback, corpId, json) }
            // A fresh scope with its own Job is built on each call and is not stored in any field.
            val coroutine = CoroutineScope(Job())
            coroutine.launch {
                fetchMiniProgramInfo(context, corpId, invoke)
            }
        } else {
            // 调用构造函数中传入的 onGetInfo 回调
            callback.success(onGetInfo())
        }
    }

    companion object {
        private val mGson: Gson = Gson()
        /**
         * A parse exception is logged and handled like a null bean, so callers get either success
         * with a bean or the error. The message carries the parsed corpId passed in as code.
         */
        fun onAppInfoFetched(callback: BridgeCallback, code: String, json: String?) {
            var bean: MPAppBean?
            try {
                bean = mGson.fromJson(json, MPAppBean::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                bean = null
            }

            if (bean != null) {
                callback.success(bean)
            } else {
                callback.error("Failed to get or parse MiniProgram info for code: $code")
            }
        }

        private fun getAppBean(fragment: MiniProgramFragment): MPAppBean? {
            // Any other type from getAppInfo, or null, yields null, which execute passes to
            // success as is.
            if (fragment.getAppInfo() is MPAppBean) {
                return fragment.getAppInfo() as MPAppBean
            }
            return null
        }

        @JvmStatic
        fun create(fragment: MiniProgramFragment): GetMiniProgramInfo {
            return GetMiniProgramInfo { getAppBean(fragment) }
        }
    }
}
