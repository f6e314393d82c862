// Stand-in for BaseRecyclerViewAdapterHelper 3.x: binds one view type inside a BaseProviderMultiAdapter.
package com.chad.library.adapter.base.provider

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseItemProvider<T> {
    abstract val itemViewType: Int

    abstract val layoutId: Int

    abstract fun convert(helper: BaseViewHolder, item: T)

    open fun onClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    open fun onChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    /**
     * Gives a new empty list on each call. The library returns its stored list.
     */
    open fun getChildClickViewIds(): ArrayList<Int> = arrayListOf()
}
