/*
 * Tracks activities in an insertion-ordered map. On each start or resume, it attaches or detaches
 * a translucent black decor-view overlay according to overlayEnabled, then recomputes the system
 * bar icons. Configuration changes recompute the icons for every tracked activity. mode and
 * overlayEnabled are plain fields, so new values apply only at the next such call or a direct
 * updateOverlay. Destruction clears both maps.
 */
package com.dravator.xinhuasdk.mvvm.theme

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat

/**
 * 深色模式 Activity 生命周期回调
 *
 * 功能：
 * 1. 按遮罩开关为每个 Activity 添加或移除深色遮罩层
 * 2. 控制系统栏（状态栏/导航栏）的深浅色外观
 * 3. 监听配置变化（跟随系统主题）
 *
 * 遮罩原理：
 * - 通过 View.overlay 在 DecorView 级别添加半透明层
 * - overlayEnabled 为 true：添加黑色遮罩（alpha=90），否则移除遮罩
 *
 * 系统栏处理：
 * - 遮罩开启或深色模式下设置为浅色图标（在深色背景上可见）
 * - 原始状态会保存，退出时恢复
 */
class DarkModeActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    /** 深色遮罩的透明度（0-255，90 约为 35%） */
    private val overlayColor = (90 shl 24)

    /** 每个 Activity 的遮罩信息映射 */
    val overlays = linkedMapOf<Activity, DarkModeOverlay?>()

    /** 每个 Activity 的系统栏外观状态映射（保存原始状态以便恢复） */
    private val systemBarAppearances = mutableMapOf<Activity, SystemBarAppearance?>()

    /** 当前主题模式（默认 LIGHT） */
    var mode: DarkModeType = DarkModeType.LIGHT

    /** 遮罩开关 */
    var overlayEnabled: Boolean = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // A null value records the activity as tracked without an overlay, which is enough for
        // configuration changes to reach it.
        overlays[activity] = null
    }

    override fun onActivityStarted(activity: Activity) {
        // Both start and resume rerun the update; repeated calls change nothing once the overlay
        // exists and the bar state is saved.
        updateOverlay(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        updateOverlay(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // A missing key or a null value skips detaching, since there is then no drawable or
        // listener to remove.
        overlays.remove(activity)?.let { overlay ->
            overlay.view.overlay.remove(overlay.background)
            overlay.view.removeOnLayoutChangeListener(overlay.layoutListener)
            overlay.view.invalidate()
        }
        systemBarAppearances.remove(activity)
    }

    /**
     * 配置变化回调（处理跟随系统主题变化）
     * 配置变化时，遍历所有 Activity 更新系统栏外观
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Only keys of overlays are visited, over a copied list; the overlays themselves are left
        // unchanged on a configuration change.
        overlays.keys.toList().forEach { activity ->
            updateSystemBars(activity)
        }
    }

    override fun onLowMemory() {}

    override fun onTrimMemory(level: Int) {}

    /**
     * 更新 Activity 的遮罩和系统栏
     *
     * 核心逻辑：
     * - overlayEnabled = true：显示遮罩
     * - overlayEnabled = false：移除遮罩
     * 随后更新系统栏外观
     */
    fun updateOverlay(activity: Activity) {
        val overlay = overlays[activity]

        // Example: enabled with no entry creates an overlay, enabled with one keeps it, disabled
        // with one detaches it, and disabled with none does nothing.
        if (overlayEnabled) {
            // 开启遮罩
            if (overlay == null) {
                overlays[activity] = DarkModeOverlay(activity, overlayColor)
            }
        } else if (overlay != null) {
            // 关闭遮罩
            overlay.view.overlay.remove(overlay.background)
            overlay.view.removeOnLayoutChangeListener(overlay.layoutListener)
            overlay.view.invalidate()
            overlays[activity] = null
        }

        updateSystemBars(activity)
    }

    /**
     * 更新系统栏（状态栏/导航栏）外观
     *
     * 处理逻辑：
     * 1. 遮罩开启或深色模式：设置为浅色图标，保存原始状态
     * 2. 跟随系统 + 系统深色：同上
     * 3. 其他情况：恢复原始状态（如果有保存）
     */
    private fun updateSystemBars(activity: Activity) {
        val window = activity.window
        val controller = WindowInsetsControllerCompat(window, window.decorView)

        // 判断是否应用深色模式
        val applyDark = overlayEnabled ||
            mode == DarkModeType.DARK ||
            (mode == DarkModeType.FOLLOW_SYSTEM &&
                (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES)

        // Example: FOLLOW_SYSTEM with night bits equal to UI_MODE_NIGHT_YES gives true, while
        // LIGHT with the overlay off gives false.
        if (applyDark) {
            // 深色模式：保存原始状态，设置为浅色图标
            if (systemBarAppearances[activity] == null) {
                // The flags are captured only when nothing is saved, so a second dark update
                // cannot overwrite the original flags with the already cleared false values.
                systemBarAppearances[activity] = SystemBarAppearance(
                    lightStatusBar = controller.isAppearanceLightStatusBars,
                    lightNavigationBar = controller.isAppearanceLightNavigationBars
                )
            }
            controller.isAppearanceLightStatusBars = false   // 浅色状态栏图标
            controller.isAppearanceLightNavigationBars = false // 浅色导航栏图标
        } else {
            // 恢复原始状态
            systemBarAppearances.remove(activity)?.let { appearance ->
                controller.isAppearanceLightStatusBars = appearance.lightStatusBar
                controller.isAppearanceLightNavigationBars = appearance.lightNavigationBar
            }
        }
    }

    /**
     * 深色遮罩信息
     *
     * @property view DecorView（遮罩添加的目标 View）
     * @property background 遮罩的 Drawable
     * @property layoutListener 布局变化监听器
     */
    class DarkModeOverlay(activity: Activity, color: Int) {
        val view: View = activity.window.decorView
        val background: ColorDrawable = ColorDrawable(color).apply {
            // The bounds take the decor view's size at construction; before its first layout that
            // size is 0 by 0.
            setBounds(0, 0, view.width, view.height)
        }
        /**
         * The also block runs after background is assigned, so constructing the object attaches
         * the drawable and registers the listener; undoing it needs both removals.
         */
        val layoutListener = ElderEditionEnterClickListener(this).also {
            view.overlay.add(background)
            view.addOnLayoutChangeListener(it)
        }
    }

    /**
     * 系统栏外观状态
     *
     * @property lightStatusBar 是否使用浅色状态栏图标
     * @property lightNavigationBar 是否使用浅色导航栏图标
     */
    data class SystemBarAppearance(
        val lightStatusBar: Boolean,
        val lightNavigationBar: Boolean
    )
}
