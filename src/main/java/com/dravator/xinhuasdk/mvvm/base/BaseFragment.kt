/*
 * Base fragment that inflates its ViewBinding by reflection from the subclass's type argument,
 * keeps it only while the view exists, and builds an EmptyLoad on that view. onCreateView resolves
 * VB and calls its static inflate(LayoutInflater, ViewGroup, Boolean). onViewCreated then builds
 * currentEmptyLoad from the binding root, ties onEmptyClick to both reload and network recovery,
 * and calls initViews last. onDestroyView clears both references.
 */
package com.dravator.xinhuasdk.mvvm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dravator.xinhuasdk.mvvm.network.doOnNetworkRecovered
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.Callback
import com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp.EmptyLoad

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    var currentEmptyLoad: EmptyLoad? = null
     var binding: VB? = null

    /**
     * Builds a new EmptyLoad on every read, so onViewCreated reads it once and keeps the result;
     * reading it while binding is null throws.
     */
    open val emptyLoad: EmptyLoad get() {
            val loadSir = EmptyLoad.newBuilder()

            val bindingNonNull = binding
                ?: throw IllegalStateException("binding 只能在 onCreateView 到 onDestroyView 之间访问")

            loadSir.context = bindingNonNull.root
            loadSir.onReloadListener = Callback.OnReloadListener { onEmptyClick() }
            return loadSir.build()
        }

    /**
     * 是否已执行过 onResume
     */
    private var hasResumed = false

    /**
     * 绑定 View / 设置 ViewBinding
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val vbClass = resolveTypeArgument(this::class.java, BaseFragment::class.java)
            ?: throw IllegalStateException("未找到 ViewBinding 泛型，请检查继承参数或重写 inflateViewBinding()")
        // Attach is false because the fragment manager adds the returned root to the container
        // itself.
        val bindingInstance = vbClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, inflater, container, false) as VB
        binding = bindingInstance
        return bindingInstance.root
    }

    @CallSuper
    override fun onDestroyView() {
        // Cleared before super so neither reference keeps the destroyed view alive.
        currentEmptyLoad = null
        binding = null
        super.onDestroyView()
    }

    final override fun onResume() {
        super.onResume()
        if (!hasResumed) {
            hasResumed = true

        }
    }

    /**
     * 初始化视图
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        currentEmptyLoad = emptyLoad

        // 网络恢复回调
        viewLifecycleOwner.doOnNetworkRecovered {
            // Same handler as the empty-layout reload, so recovery retries the way a click on the
            // empty layout would.
            onEmptyClick()
        }

        initViews()
    }

    /**
     * 由子类重写的 初始化方法
     */
    abstract fun initViews()

    /**
     * 空布局中的点击事件
     */
    open fun onEmptyClick() {

    }
}
