/*
 * Builds a list page on top of the title container. Once the view exists, it finds the
 * RecyclerView and the optional refresh layout in the subclass layout. It then attaches the
 * adapter from createAdapter with a vertical divider and a linear layout, and turns
 * pull-to-refresh and load-more on or off according to recyclerMode. The view, refresh layout and
 * adapter references exist only from onViewCreated until onDestroyView, which unhooks and clears
 * them before the parent releases its bindings.
 */
package com.dravator.xinhuasdk.mvvm.base

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dravator.xinhuasdk.R
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode

/**
 * 统一承接带 `RecyclerView`、可选 `SmartRefresh` 的基础列表页。
 *
 * 注意：
 * - 是否支持下拉刷新、上拉加载由 [recyclerMode] 控制，默认同时开启。
 */
abstract class BaseRecyclerViewFragment<VB : ViewBinding> : BaseTitleFragment<VB>(),
    OnRefreshLoadMoreListener {
    protected var refreshLayout: RefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    protected var adapter: RecyclerView.Adapter<*>? = null

    /**
     * Non-null view of recyclerView that throws if read before onViewCreated sets it or after
     * onDestroyView clears it.
     */
    private val mRecyclerView: RecyclerView
        get() = recyclerView
            ?: throw IllegalStateException("mRecyclerView 只能在 onCreateView 到 onDestroyView 之间访问")

    private val mAdapter: RecyclerView.Adapter<*>
        get() = adapter
            ?: throw IllegalStateException("mAdapter 只能在 onCreateView 到 onDestroyView 之间访问")

    /**
     * 当前页面支持的列表交互模式。
     *
     * 默认同时支持下拉刷新与上拉加载，业务页面可按需重写。
     */
    protected open val recyclerMode: RecyclerMode
        get() = RecyclerMode.BOTH

    @CallSuper
    final override fun onDestroyView() {
        // 先解绑回调，避免 Fragment 销毁后仍有刷新事件回到旧页面。
        refreshLayout?.setOnRefreshLoadMoreListener(null)
        // The adapter is detached from the view before the fields are dropped, so the RecyclerView
        // no longer references it once this fragment releases both.
        recyclerView?.adapter = null
        adapter = null
        refreshLayout = null
        recyclerView = null
        super.onDestroyView()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A layout without R.id.recyclerView fails at once. refreshLayout is optional and stays
        // null when the layout lacks R.id.refreshLayout, but a view with that id that is not a
        // RefreshLayout makes the cast throw.
        recyclerView = binding!!.root.findViewById<RecyclerView>(R.id.recyclerView)
            ?: throw IllegalStateException("未找到 recyclerView，请在业务布局中声明 R.id.recyclerView")
        refreshLayout = binding!!.root.findViewById<View>(R.id.refreshLayout) as RefreshLayout?

        adapter = createAdapter()

        mRecyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mRecyclerView.adapter = mAdapter

        refreshLayout?.apply {
            /**
             * 避免滚动到底部后自动触发加载。
             * 这里继续由刷新组件控制“上拉到触发位置后再回调”。
             */
            setEnableAutoLoadMore(false)
            setOnRefreshLoadMoreListener(this@BaseRecyclerViewFragment)
            // For example, REFRESH_ONLY leaves pull-down on and load-more off. With no refresh
            // layout in the page, this whole block is skipped and recyclerMode has no effect.
            when (recyclerMode) {
                RecyclerMode.BOTH -> {
                    setEnableRefresh(true)
                    setEnableLoadMore(true)
                }

                RecyclerMode.REFRESH_ONLY -> {
                    setEnableRefresh(true)
                    setEnableLoadMore(false)
                }

                RecyclerMode.LOAD_MORE_ONLY -> {
                    setEnableRefresh(false)
                    setEnableLoadMore(true)
                }

                RecyclerMode.DISABLED -> {
                    setEnableRefresh(false)
                    setEnableLoadMore(false)
                }
            }
        }

        // List pages hide the title bar and its divider before the parent setup runs.
        titleBar.isVisible = false
        baseTitleBinding.viewGradientDivider.isVisible = false
        super.onViewCreated(view, savedInstanceState)
    }

    final override fun onRefresh(refreshlayout: RefreshLayout) {
    }

    final override fun onLoadMore(refreshlayout: RefreshLayout) {
    }

    final override fun onClickEmptyLayout() {
    }

    /**
     * 由具体页面连接对应的 `RecyclerView.Adapter` 实现。
     */
    protected abstract fun createAdapter(): RecyclerView.Adapter<*>
}
