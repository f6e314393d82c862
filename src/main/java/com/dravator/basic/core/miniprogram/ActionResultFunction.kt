/*
 * Wraps a bridge callback as a one-argument function whose kind chooses how the argument is
 * reported: as a string or boolean success, through the scan or record result helpers, or, for
 * kind 1, by ignoring it and posting a delayed runnable.
 */
package com.dravator.basic.core.miniprogram

import net.dravator.miniprogram.bridge.BridgeCallback
import net.dravator.miniprogram.bridge.actions.ScanQRCode
import net.dravator.miniprogram.bridge.actions.StartRecord
import kotlin.Function1
import kotlin.Unit
import android.os.Handler
import android.os.Looper
import com.dravator.basic.core.base.MultiActionRunnable

/**
 * 按 kind 分发桥接调用的结果
 */
class ActionResultFunction(private val callback: BridgeCallback,private val kind:Int = 0)
    : Function1<Any,Any?> {
    /**
     * Each branch casts memo without a check, so a memo of the wrong type for the kind throws
     * ClassCastException.
     */
    override fun invoke(memo: Any):Any? = when(kind) {
        0 -> callback.success(memo as String)
        1 -> {
            Handler(Looper.getMainLooper()).postDelayed(
                MultiActionRunnable(
                    1,
                    callback
                ), 500
            )
            Unit
        }
        2 -> if (memo as Boolean) callback.success(true) else callback.success(false)
        3 -> ScanQRCode.onScanResult(callback, memo as String)
        else -> StartRecord.onRecordResult(callback, memo as Boolean)
    }
}
