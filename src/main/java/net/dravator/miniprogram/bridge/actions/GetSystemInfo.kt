/*
 * Replies to the mini program with DeviceInfo.systemInfo for the given context, ignoring params
 * and always calling success.
 */
package net.dravator.miniprogram.bridge.actions

import android.content.Context
import com.google.gson.JsonElement
import net.dravator.miniprogram.DeviceInfo
import net.dravator.miniprogram.bridge.BridgeCallback

/**
 * 获取原生设备及应用的相关信息。
 */
object GetSystemInfo : MiniProgramAction {
    override fun execute(context: Context, params: JsonElement?, callback: BridgeCallback) {
        callback.success(DeviceInfo.systemInfo(context))
    }
}
