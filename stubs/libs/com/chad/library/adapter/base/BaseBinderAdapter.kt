// Stand-in for BaseRecyclerViewAdapterHelper 3.x: an adapter whose items are bound by the binder registered for their class.
package com.chad.library.adapter.base

import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class BaseBinderAdapter @JvmOverloads constructor(list: MutableList<Any>? = null) :
    BaseQuickAdapter<Any, BaseViewHolder>(0, list) {

    private val classToType = LinkedHashMap<Class<*>, Int>()
    private val typeToBinder = HashMap<Int, BaseItemBinder<Any, BaseViewHolder>>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> addItemBinder(clazz: Class<out T>, baseItemBinder: BaseItemBinder<T, *>): BaseBinderAdapter {
        val type = classToType.size
        classToType[clazz] = type
        baseItemBinder.adapter = this
        typeToBinder[type] = baseItemBinder as BaseItemBinder<Any, BaseViewHolder>
        return this
    }

    fun getItemBinder(viewType: Int): BaseItemBinder<Any, BaseViewHolder> =
        typeToBinder[viewType] ?: throw IllegalStateException("viewType: $viewType has no binder: call addItemBinder() first")

    override fun getDefItemViewType(position: Int): Int =
        classToType[data[position].javaClass] ?: throw IllegalStateException("${data[position].javaClass} has no binder")

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binder = getItemBinder(viewType)
        val holder = binder.onCreateViewHolder(parent, viewType)
        // This stub never wires the binder's long-click hooks (onLongClick, onChildLongClick). The
        // library wires them when no adapter-level long-click listener is set.
        holder.itemView.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition - headerLayoutCount
            if (position >= 0) binder.onClick(holder, v, data[position], position)
        }
        for (id in binder.getChildClickViewIds()) {
            holder.itemView.findViewById<android.view.View>(id)?.setOnClickListener { v ->
                val position = holder.bindingAdapterPosition - headerLayoutCount
                if (position >= 0) binder.onChildClick(holder, v, data[position], position)
            }
        }
        return holder
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        getItemBinder(holder.itemViewType).convert(holder, item)
    }
}
