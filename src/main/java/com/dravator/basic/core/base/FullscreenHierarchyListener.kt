/*
 * Switches the fragment's activity window into fullscreen when a child view is added to the
 * watched view group, and back out when it is removed. On add, it saves the decor view's system UI
 * visibility into the fragment's state, sets the fullscreen and keep-screen-on flags, hides the
 * bars and enables orientation tracking. On remove, it undoes those steps and resets a rotated
 * screen. Removal relies on the state saved during the earlier add.
 */
package com.dravator.basic.core.base

import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.dravator.basic.core.utils.SystemBarUtils

/**
 * 全屏视图层级变化监听器
 * 用于处理视频全屏时的 UI 初始化（隐藏状态栏、设置方向工具等）
 *
 * @param fragment BaseWebViewFragment 实例
 */
class FullscreenHierarchyListener(
    private val fragment: com.dravator.basic.core.base.BaseWebViewFragment
) : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View, child: View) {
        // This is kept so that onChildViewRemoved can hand the same value to showNavKey when
        // restoring the bars.
        fragment.state = fragment.activity.window.decorView.systemUiVisibility

        val params = fragment.activity.window.attributes
        params.flags = params.flags or
            WindowManager.LayoutParams.FLAG_FULLSCREEN or
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON

        fragment.activity.window.attributes = params
        CommonUtil.hideSupportActionBar(fragment.activity, true, true)
        CommonUtil.hideNavKey(fragment.activity)

        val orientationUtils = fragment.orientationUtils
        orientationUtils.orientationListener.enable()
    }

    override fun onChildViewRemoved(parent: View, child: View) {
        val decorView = parent as ViewGroup
        // The listener unregisters itself, so it serves one add/remove cycle and must be set on
        // the view group again before the next fullscreen.
        decorView.setOnHierarchyChangeListener(null)
        val params = fragment.activity.window.attributes

        // Clearing only these two bits leaves every other window flag as it was.
        params.flags = params.flags and
            (WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON).inv()

        fragment.activity.window.attributes = params
        fragment.h5VideoView = null

        val orientationUtils = fragment.orientationUtils
        orientationUtils.orientationListener.disable()
        // A currentOrientation above 0 means the screen was turned away from portrait. Here 1 is
        // ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, and the tracked state is reset to match.
        if (orientationUtils.currentOrientation > 0) {
            orientationUtils.isClickRotating = true
            orientationUtils.setOrientation(1)
            orientationUtils.currentOrientation = 0
            orientationUtils.isPortraitFullscreen = false
        }
        CommonUtil.showSupportActionBar(fragment.activity, true, true)
        // This passes back the visibility captured in onChildViewAdded.
        CommonUtil.showNavKey(fragment.activity, fragment.state)
        SystemBarUtils.setDarkStatusBarStyle(fragment.activity)
    }
}
