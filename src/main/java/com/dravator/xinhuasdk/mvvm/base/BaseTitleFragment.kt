/*
 * Wraps each subclass view in a shared title-bar layout: onCreateView inflates the container and
 * places the child view in its content area, and onViewCreated styles the status bar and title
 * bar. The container binding exists only between onCreateView and onDestroyView. Empty-state
 * reloads and empty clicks both end in onClickEmptyLayout, which subclasses override.
 */
package com.dravator.xinhuasdk.mvvm.base

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.dravator.basic.subscribe.fragment.ViewActionClickListener
import com.dravator.xinhuasdk.R
import com.dravator.xinhuasdk.databinding.FragmentBaseTitleVBinding
import com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp.EmptyLoad
import com.dravator.xinhuasdk.widget.titlebar.TitleBar

/**
 * 统一承接主流标题栏与内容区容器。
 *
 * 适用场景：
 * - 主流页面标题栏统一收口到这里
 */
abstract class BaseTitleFragment<VB : ViewBinding> : BaseFragment<VB>() {
    /**
     * Set in onCreateView and cleared in onDestroyView; baseTitleBinding and titleBar throw
     * outside that window.
     */
    private var _baseTitleBinding: FragmentBaseTitleVBinding? = null
    protected val baseTitleBinding: FragmentBaseTitleVBinding
        get() = _baseTitleBinding
            ?: throw IllegalStateException("baseTitleBinding 只能在 onCreateView 到 onDestroyView 之间访问")
    protected val titleBar: TitleBar
        get() = baseTitleBinding.navTitleBar

    @CallSuper
    override fun onDestroyView() {
        _baseTitleBinding = null
        super.onDestroyView()
    }

    /**
     * A new EmptyLoad is built on every read and bound to the viewContent area, so reading it
     * after onDestroyView throws.
     */
    final override val emptyLoad: EmptyLoad
        get() = EmptyLoad.newBuilder()
            .setContext(baseTitleBinding.viewContent)
            .setOnReloadListener { onClickEmptyLayout() }
            .build()

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If the parent returns no view, null is returned and the container is never inflated,
        // which leaves baseTitleBinding unusable.
        val binding = super.onCreateView(inflater, container, savedInstanceState) ?: return null
        // 子类的内容视图放入标题容器的内容区。
        _baseTitleBinding = FragmentBaseTitleVBinding.inflate(inflater, container, false).apply {
            layContent.addView(binding)
        }
        return baseTitleBinding.root
    }

    final override fun onEmptyClick() {
        onClickEmptyLayout()
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.window?.let { window ->
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
            // Light status bar icons are paired with a white bar colour, which is set only below
            // this API level.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                window.statusBarColor = android.graphics.Color.WHITE
            }
        }
        titleBar.setTitleBarBackgroundRes(R.color.white)
        titleBar.setTitleColor(requireContext().getColor(R.color.black))
        titleBar.setTitle("")
        titleBar.setBackBtnDark("")
        baseTitleBinding.viewGradientDivider.isVisible = false
        titleBar.setLeftBtnOnClickListen(ViewActionClickListener(9, this))
        super.onViewCreated(view, savedInstanceState)
    }

    protected open fun onClickEmptyLayout() {

    }
}
