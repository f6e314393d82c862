package com.dravator.basic.core.miniprogram

/**
 * 小程序桥接系统管理
 */
object XYMPManager {
    /**
     * Read by init, which returns immediately while this is true.
     */
    var initialized = false

    /**
     * 初始化小程序桥接系统
     */
    fun init() {
        if (initialized) return
    }
}
