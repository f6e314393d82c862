package com.dravator.xinhuasdk.mvvm.theme

import androidx.appcompat.app.AppCompatDelegate
import com.dravator.xinhuasdk.mvvm.base.BaseApplication

/**
 * 深色模式管理器（单例）
 *
 * 职责：
 * 1. 初始化深色模式（读取持久化的模式设置）
 * 2. 注册 ActivityLifecycleCallbacks（控制遮罩和系统栏）
 * 3. 初始应用主题（通过 AppCompatDelegate）
 *
 * 使用方式：
 * 在 Application.onCreate() 中调用：
 * ```kotlin
 * DarkModeManager.initialize(this)
 * ```
 */
object DarkModeManager {

    /** 是否已初始化（防止重复初始化） */
    private var initialized = false

    /** Activity 生命周期回调（处理遮罩和系统栏） */
    private val lifecycleCallbacks = DarkModeActivityLifecycleCallbacks()

    /**
     * 初始化深色模式
     *
     * 处理流程：
     * 1. 从 MMKV 读取保存的模式设置，首次使用默认 LIGHT
     * 2. 注册生命周期回调
     * 3. 设置遮罩开关（非 LIGHT 模式自动禁用遮罩）
     * 4. 应用模式到所有 Activity
     * 5. 设置 AppCompatDelegate 的夜间模式
     *
     * 重要：遮罩功能仅在 LIGHT 模式下生效
     * - DARK/跟随系统：遮罩强制关闭
     * - LIGHT 模式：遮罩正常工作
     *
     * @param application BaseApplication 实例
     */
    fun initialize(application: BaseApplication) {
        // Returns early on repeat calls so callbacks are never registered twice.
        if (initialized) return

        // 读取保存的模式，首次使用默认 LIGHT
        val mode = if (DarkModeStorage.instance.containsKey("key_dark_mode_code")) {
            // An unrecognized stored code falls back to LIGHT without rewriting storage.
            DarkModeType.fromCode(DarkModeStorage.instance.modeCode) ?: DarkModeType.LIGHT
        } else {
            // 写入默认模式代码
            DarkModeStorage.instance.modeCode = 1
            DarkModeType.LIGHT
        }

        // 注册生命周期回调（处理遮罩和系统栏）
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        // Required so onConfigurationChanged reaches the callbacks.
        application.registerComponentCallbacks(lifecycleCallbacks)

        initialized = true

        // 仅在 LIGHT 模式下保留遮罩开关
        if (mode != DarkModeType.LIGHT) {
            // Clears the persisted flag, so the read below yields false.
            DarkModeStorage.instance.overlayEnabled = false
        }
        val enableOverlay = DarkModeStorage.instance.overlayEnabled

        // 设置回调状态
        lifecycleCallbacks.mode = mode
        lifecycleCallbacks.overlayEnabled = enableOverlay

        // 更新所有已存在的 Activity（的遮罩和系统栏）
        lifecycleCallbacks.overlays.keys.toList().forEach { activity ->
            lifecycleCallbacks.updateOverlay(activity)
        }

        // 仅在夜间模式不同时设置
        val currentMode = AppCompatDelegate.getDefaultNightMode()
        val targetMode = mode.nightMode
        // setDefaultNightMode can recreate running AppCompat activities, so it is skipped when
        // unchanged.
        if (currentMode != targetMode) {
            AppCompatDelegate.setDefaultNightMode(targetMode)
        }
    }
}
