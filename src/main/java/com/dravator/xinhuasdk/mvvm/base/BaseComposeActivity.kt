/*
 * Base activity that sets up the window, swipe-back and Compose content in a fixed order, leaving
 * subclasses only hooks to override. attachBaseContext passes the context to FontScaleSetting
 * before the super call. onCreate creates the swipe-back helper, applies gray mode, makes both
 * system bars transparent edge-to-edge, registers a network-recovery callback, and finally sets
 * content through renderContent, wrapInBox and composeContent. onPostCreate finishes swipe-back
 * setup with the helper created in onCreate. The lifecycle overrides are final, so subclasses
 * customize through renderContent, composeContent, onClickEmptyLayout and
 * checkRecyclerCompatibility.
 */
package com.dravator.xinhuasdk.mvvm.base

import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.view.WindowInsetsControllerCompat
import com.dravator.xinhuasdk.base.swipeback.SwipeBackActivityBase
import com.dravator.xinhuasdk.base.swipeback.SwipeBackActivityHelper
import com.dravator.basic.common.utils.GraySetting
import com.dravator.xinhuasdk.mvvm.network.doOnNetworkRecovered
import com.dravator.xinhuasdk.utils.FontScaleSetting

/**
 * Compose 版 Activity 基类。
 *
 * ### 使用方式
 * ```
 * class MyActivity : BaseComposeActivity() {
 *     @Composable
 *     override fun composeContent() {
 *         MyContent()
 *     }
 * }
 * ```
 */
abstract class BaseComposeActivity : AppCompatActivity(), SwipeBackActivityBase {

    /**
     * Null until onCreate runs; onPostCreate uses a safe call, so it does nothing if the helper
     * was never created.
     */
    private var swipeBackHelper: SwipeBackActivityHelper? = null

    /**
     * 内容区域使用的 WindowInsets，子类可覆盖。
     */
    @Composable
    open fun provideWindowInsets(): WindowInsets = WindowInsets.systemBars


    /** 渲染 Compose 内容，默认用 [wrapInBox] 包裹 composeContent() */
    @Composable
    open fun renderContent() {
        wrapInBox(content = { composeContent() })
    }

    /**
     * 内容区域 composable，通过 Box 包裹实现全屏内容。
     */
    @Composable
    fun wrapInBox(content: @Composable () -> Unit) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                content()
            }
        }
    }

    /**
     * 子类在此构建 Compose UI。
     */
    @Composable
    abstract fun composeContent()

    /** 空布局点击回调，默认空实现，子类按需覆盖 */
    open fun onClickEmptyLayout() {}

    /**
     * 默认空实现，任何子类均可调用。
     */
    open fun checkRecyclerCompatibility() {}

    /**
     * Final so no subclass can skip handing the new base context to FontScaleSetting before super
     * attaches it.
     */
    final override fun attachBaseContext(newBase: android.content.Context) {
        FontScaleSetting.getInstance().setContext(newBase)
        super.attachBaseContext(newBase)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.extras

        // 初始化滑动返回助手
        swipeBackHelper = SwipeBackActivityHelper(this).also { it.onActivityCreate() }

        // 设置灰色模式
        GraySetting.getInstance().setActity(window)

        // 利用 SystemBarStyle 设为全屏, fullscreen
        val systemBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        enableEdgeToEdge(
            statusBarStyle = systemBarStyle,
            navigationBarStyle = systemBarStyle
        )
        // Runs after enableEdgeToEdge so these flags win over the icon appearance that the auto
        // style may set, giving dark icons on the transparent bars.
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }

        // checkRecyclerCompatibility is empty by default; a subclass overrides it to react when
        // the network comes back.
        doOnNetworkRecovered { checkRecyclerCompatibility() }

        // Compose 渲染
        setContent {
            // Subclasses that override renderContent replace the default Box wrapping but must
            // still call composeContent themselves if they want it shown.
            renderContent()
        }

    }

    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        swipeBackHelper?.onPostCreate()
    }


}
