/*
 * Persists the dark mode code and the overlay switch in a dedicated MMKV store, through delegated
 * properties defined in the companion object.
 */
package com.dravator.xinhuasdk.mvvm.theme

import com.dravator.xinhuasdk.mvvm.storage.MMKVOwner
import com.dravator.xinhuasdk.mvvm.storage.MMKVProperty

/**
 * 深色模式偏好存储
 *
 * 存储内容：
 * 1. modeCode: 深色模式类型代码
 * 2. overlayEnabled: 是否启用深色模式遮罩
 *
 * 使用独立的 MMKV 文件存储。
 */
internal class DarkModeStorage private constructor(name: String) : MMKVOwner(name) {

    /** 深色模式类型代码 */
    var modeCode: Int by modeCodeProperty

    /** 深色遮罩开关（仅在 LIGHT 模式下保留） */
    var overlayEnabled: Boolean by overlayEnabledProperty

    companion object {
        /**
         * A missing key reads as LIGHT's code under key_dark_mode_code.
         */
        private val modeCodeProperty = createIntProperty<DarkModeStorage>(
            default = DarkModeType.LIGHT.code,
            key = "key_dark_mode_code"
        )

        /**
         * Reads with decodeBool, defaulting to false; the writer skips a null value and reports
         * false.
         */
        private val overlayEnabledProperty = MMKVProperty<DarkModeStorage, Boolean>(
            "key_overlay_enabled",
            false,
            { mmkv, k, d -> mmkv.decodeBool(k, d) },
            { mmkv, k, value -> value != null && mmkv.encode(k, value) }
        )

        /** 存储实例（独立文件名），需在委托属性之后创建 */
        val instance = DarkModeStorage("xh_dark_mode_settings")
    }
}
