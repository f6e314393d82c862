/*
 * Keeps a flag so that init acts only once; init only sets that flag.
 */
package com.dravator.basic.core.miniprogram

import android.app.Application

/**
 * 小程序桥接系统管理
 */
object XYMPManager {
    var initialized = false

    /**
     * 初始化小程序桥接系统
     */
    fun init(application: Application) {
        if (initialized) return
        initialized = true
    }
}
