// Stand-in for BaseRecyclerViewAdapterHelper 3.x: an adapter whose view types are each drawn by a registered provider.
package com.chad.library.adapter.base

import android.util.SparseArray
import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseProviderMultiAdapter<T> @JvmOverloads constructor(data: MutableList<T>? = null) :
    BaseQuickAdapter<T, BaseViewHolder>(0, data) {

    private val providers = SparseArray<BaseItemProvider<T>>()

    protected abstract fun getItemType(data: List<T>, position: Int): Int

    open fun addItemProvider(provider: BaseItemProvider<T>) {
        // Unlike the library, this stub does not hand the adapter to the provider.
        providers.put(provider.itemViewType, provider)
    }

    open fun getItemProvider(viewType: Int): BaseItemProvider<T>? = providers.get(viewType)

    override fun getDefItemViewType(position: Int): Int = getItemType(data, position)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val provider = getItemProvider(viewType) ?: throw IllegalStateException("ViewType: $viewType has no provider")
        // The layout is inflated directly, bypassing the provider's onCreateViewHolder and
        // onViewHolderCreated, which the library calls.
        val holder = createBaseViewHolder(parent, provider.layoutId)
        holder.itemView.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition - headerLayoutCount
            if (position >= 0) provider.onClick(holder, v, data[position], position)
        }
        for (id in provider.getChildClickViewIds()) {
            holder.itemView.findViewById<android.view.View>(id)?.setOnClickListener { v ->
                val position = holder.bindingAdapterPosition - headerLayoutCount
                if (position >= 0) provider.onChildClick(holder, v, data[position], position)
            }
        }
        return holder
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        getItemProvider(holder.itemViewType)?.convert(holder, item)
    }
}
