// Stand-in for BaseRecyclerViewAdapterHelper 3.x: binds one item class inside a BaseBinderAdapter.
package com.chad.library.adapter.base.binder

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseItemBinder<T, VH : BaseViewHolder> {
    /**
     * Reads null until the binder is attached. The library's adapter getter throws
     * IllegalStateException instead.
     */
    var adapter: BaseBinderAdapter? = null
        internal set

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun convert(holder: VH, data: T)

    open fun onClick(holder: VH, view: View, data: T, position: Int) {}

    open fun onChildClick(holder: VH, view: View, data: T, position: Int) {}

    open fun getChildClickViewIds(): ArrayList<Int> = arrayListOf()
}
