/*
 * Without a scan service registered in ARouter, the page gets an error at once. Otherwise the scan
 * result goes to an ActionResultFunction that holds the page callback.
 */
package net.dravator.miniprogram.bridge.actions

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.miniprogram.ActionResultFunction
import com.google.gson.JsonElement
import net.dravator.miniprogram.bridge.BridgeCallback
import net.dravator.miniprogram.services.MPScanService

/** 扫码: the scan service reads a code; the page gets its text, or an error when nothing was read. */
object ScanQRCode : MiniProgramAction {
    override fun execute(context: Context, parameters: JsonElement?, callback: BridgeCallback) {
        val service = ARouter.getInstance().navigation(MPScanService::class.java)
        if (service == null) {
            callback.error("scan service is not available")
            return
        }
        val onResult = ActionResultFunction(callback, 3)
        service.scan(context, false) { onResult(it) }
    }

    @JvmStatic
    fun onScanResult(callback: BridgeCallback, result: String) {
        // Example: "" gives the error; any other text, even spaces only, is success.
        if (result.isEmpty()) callback.error("no code was read") else callback.success(result)
    }
}
