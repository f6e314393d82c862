/*
 * Initializes the MMKV library, then opens a named or default instance with an optional encryption
 * key and a single- or multi-process mode.
 */
package com.dravator.xinhuasdk.mvvm.storage

import android.content.Context
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel

object MMKVManager {
    var enabled = false

    fun initialize(context: Context, logLevel: MMKVLogLevel) {
        MMKV.initialize(context, logLevel)
        enabled = true
    }

    fun openMmkv(mmapId: String?, cryptKey: String?, multiProcess: Boolean): MMKV {
        val mode = if (multiProcess) MMKV.MULTI_PROCESS_MODE else MMKV.SINGLE_PROCESS_MODE
        return when {
            // A non-blank mmapId opens that named instance; a null or blank one falls through to
            // the default instance, encrypted only when a non-blank cryptKey is given.
            !mmapId.isNullOrBlank() -> {
                if (!cryptKey.isNullOrBlank()) {
                    MMKV.mmkvWithID(mmapId, mode, cryptKey)
                } else {
                    MMKV.mmkvWithID(mmapId, mode, null)
                }
            }
            !cryptKey.isNullOrBlank() -> MMKV.defaultMMKV(mode, cryptKey)
            else -> MMKV.defaultMMKV(mode, null)
        }!!
    }

}
