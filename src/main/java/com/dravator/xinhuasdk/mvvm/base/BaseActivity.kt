/*
 * Base activity that applies the font scale to its base context and then, in onCreate, sets up
 * swipe-back, gray mode and transparent edge-to-edge bars. It then inflates the ViewBinding by
 * reflection and builds an EmptyLoad; both a reload from that EmptyLoad and network recovery call
 * doRetry. Last of all it calls initContent. attachBaseContext, onCreate and onPostCreate are
 * final, so subclasses hook in only through initContent and doRetry. Both binding and emptyLoad
 * are assigned before initContent runs.
 */
package com.dravator.xinhuasdk.mvvm.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.dravator.xinhuasdk.base.swipeback.SwipeBackActivityBase
import com.dravator.xinhuasdk.base.swipeback.SwipeBackActivityHelper
import com.dravator.basic.common.utils.GraySetting
import com.dravator.xinhuasdk.mvvm.network.doOnNetworkRecovered
import com.dravator.xinhuasdk.utils.FontScaleSetting
import com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp.EmptyLoad

/**
 * 所有 Activity 的基类
 * 泛型 VB：当前页面的 ViewBinding 类型
 *
 * 初始化流程（由框架自动完成）：
 *   1. 反射创建 VB 实例并 setContentView
 *   2. 创建 EmptyLoad
 *   3. 注册网络恢复监听
 *   4. 回调 initContent() 由子类执行业务初始化
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), SwipeBackActivityBase {

    private var swipeBackHelper: SwipeBackActivityHelper? = null

    final override fun attachBaseContext(newBase: Context) {
        // Runs before super so that the font scale is already applied to the context the activity
        // is built on.
        FontScaleSetting.getInstance().update(newBase)
        super.attachBaseContext(newBase)
    }

    /** ViewBinding 实例，仅内部创建，子类通过 binding 访问 */
    protected lateinit var binding: VB
        private set

    /** 空页面加载状态管理 */
    lateinit var emptyLoad: EmptyLoad
        private set

    @Suppress("UNCHECKED_CAST")
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.extras
        swipeBackHelper = SwipeBackActivityHelper(this)
        // The helper's lifecycle is split across two calls: onActivityCreate here, then
        // onPostCreate once onPostCreate runs.
        swipeBackHelper?.onActivityCreate()
        GraySetting.getInstance().initGrayStrategy(window, bundle)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
        )
        // Forces dark icons on both bars to match the light styles above, so the icons stay
        // visible on the transparent bars.
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
        // 反射创建 ViewBinding
        @Suppress("DEPRECATION")
        val bindingClass = resolveTypeArgument(javaClass, BaseActivity::class.java)
            ?: throw IllegalStateException("未找到 ViewBinding 泛型，请检查继承参数或重写 inflateViewBinding()")
        // Calls the static inflate(LayoutInflater) method of the resolved binding class. The
        // receiver passed to invoke is null because the method is static, and a class without that
        // method makes getMethod throw NoSuchMethodException.
        binding = bindingClass.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        // Edge-to-Edge：处理系统状态栏/导航栏 insets，为根 View 设置 Padding
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads the root by the system bar insets so that content is not drawn under the
            // transparent bars; the insets are returned unchanged, so child views still receive
            // them.
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // 创建 EmptyLoad
        emptyLoad = EmptyLoad.newBuilder()
            .setContext(this)
            .setOnReloadListener(EmptyLoad.OnReloadListener {
                doRetry()
            })
            .build()

        // 网络恢复时自动重试
        doOnNetworkRecovered { doRetry() }

        // 子类执行初始化
        initContent()
    }

    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        swipeBackHelper?.onPostCreate()
    }

    /** 由子类实现，布局和数据已就绪，在此添加业务初始化 */
    protected abstract fun initContent()

    /** 重新加载：空页面点击与网络恢复时调用，子类按需覆盖 */
    protected open fun doRetry() {
    }

}
