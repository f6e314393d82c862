// Stand-in for BaseRecyclerViewAdapterHelper 3.x: a RecyclerView adapter over a list, with header/footer rows and item/child clicks.
package com.chad.library.adapter.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.util.AdapterUtilsKt
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.TypeVariable

abstract class BaseQuickAdapter<T, VH : BaseViewHolder> @JvmOverloads constructor(
    private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    companion object {
        const val HEADER_VIEW = 0x10000111
        const val LOAD_MORE_VIEW = 0x10000222
        const val FOOTER_VIEW = 0x10000333
        const val EMPTY_VIEW = 0x10000555
    }

    var data: MutableList<T> = data ?: arrayListOf()
        internal set

    var headerLayout: LinearLayout? = null
        private set
    private var emptyLayout: FrameLayout? = null
    var headerWithEmptyEnable = false
    private var footerLayout: LinearLayout? = null
    private var mOnItemClickListener: OnItemClickListener? = null
    private var mOnItemLongClickListener: OnItemLongClickListener? = null
    private var onItemChildClickListener: OnItemChildClickListener? = null
    private val childClickViewIds = LinkedHashSet<Int>()
    private val childLongClickViewIds = LinkedHashSet<Int>()
    private var recyclerViewOrNull: RecyclerView? = null
    private var contextOrNull: Context? = null

    val context: Context
        get() = contextOrNull ?: throw IllegalStateException("${javaClass.simpleName} is not attached to a RecyclerView")

    val recyclerView: RecyclerView
        get() = recyclerViewOrNull ?: throw IllegalStateException("${javaClass.simpleName} is not attached to a RecyclerView")

    protected abstract fun convert(holder: VH, item: T)

    protected open fun convert(holder: VH, item: T, payloads: List<Any>) {}

    /**
     * This stub sets no GridLayoutManager span lookup, nor full-span for staggered grids. The
     * library makes header, footer, empty and load-more rows fill a whole row.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewOrNull = recyclerView
        contextOrNull = recyclerView.context
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerViewOrNull = null
    }

    val headerLayoutCount: Int
        get() = if ((headerLayout?.childCount ?: 0) > 0) 1 else 0

    val footerLayoutCount: Int
        get() = if ((footerLayout?.childCount ?: 0) > 0) 1 else 0

    protected open fun getDefItemCount(): Int = data.size

    protected open fun getDefItemViewType(position: Int): Int = 0

    private fun hasEmptyView(): Boolean = (emptyLayout?.childCount ?: 0) > 0 && data.isEmpty()

    /**
     * With an empty view showing, a footer is never counted here: this stub has no
     * footerWithEmptyEnable flag, which the library uses to count it. No load-more row is ever
     * counted either, though the library adds one when its load-more module is on.
     */
    override fun getItemCount(): Int {
        if (hasEmptyView()) return if (headerWithEmptyEnable && headerLayoutCount > 0) 2 else 1
        return headerLayoutCount + getDefItemCount() + footerLayoutCount
    }

    override fun getItemViewType(position: Int): Int {
        if (hasEmptyView()) return if (headerWithEmptyEnable && headerLayoutCount > 0 && position == 0) HEADER_VIEW else EMPTY_VIEW
        val header = headerLayoutCount
        if (position < header) return HEADER_VIEW
        val adjPosition = position - header
        return if (adjPosition < getDefItemCount()) getDefItemViewType(adjPosition) else FOOTER_VIEW
    }

    protected open fun isFixedViewType(type: Int): Boolean =
        type == HEADER_VIEW || type == FOOTER_VIEW || type == LOAD_MORE_VIEW || type == EMPTY_VIEW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        if (contextOrNull == null) contextOrNull = parent.context
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == EMPTY_VIEW) {
            val layout = (if (viewType == HEADER_VIEW) headerLayout else if (viewType == EMPTY_VIEW) emptyLayout else footerLayout)!!
            (layout.parent as? ViewGroup)?.removeView(layout)
            return createBaseViewHolder(layout)
        }
        val holder = onCreateDefViewHolder(parent, viewType)
        bindViewClickListener(holder, viewType)
        onItemViewHolderCreated(holder, viewType)
        return holder
    }

    protected open fun onItemViewHolderCreated(viewHolder: VH, viewType: Int) {}

    protected open fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH =
        createBaseViewHolder(parent, layoutResId)

    protected open fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): VH =
        createBaseViewHolder(AdapterUtilsKt.getItemView(parent, layoutResId))

    @Suppress("UNCHECKED_CAST")
    protected open fun createBaseViewHolder(view: View): VH {
        val holderClass = findHolderClass(javaClass)
        if (holderClass != null && holderClass != BaseViewHolder::class.java) {
            try {
                if (holderClass.isMemberClass && !Modifier.isStatic(holderClass.modifiers)) {
                    val constructor = holderClass.getDeclaredConstructor(javaClass, View::class.java)
                    constructor.isAccessible = true
                    return constructor.newInstance(this, view) as VH
                }
                val constructor = holderClass.getDeclaredConstructor(View::class.java)
                constructor.isAccessible = true
                return constructor.newInstance(view) as VH
            } catch (ignored: ReflectiveOperationException) {
            }
        }
        return BaseViewHolder(view) as VH
    }

    private fun findHolderClass(type: Class<*>): Class<*>? {
        var c: Class<*>? = type
        while (c != null && c != Any::class.java) {
            val superType = c.genericSuperclass
            if (superType is ParameterizedType) {
                for (arg in superType.actualTypeArguments) {
                    // A type variable counts here by its first bound; the library matches only
                    // classes and parameterized types.
                    val raw = when (arg) {
                        is Class<*> -> arg
                        is ParameterizedType -> arg.rawType as Class<*>
                        is TypeVariable<*> -> arg.bounds[0] as? Class<*>
                        else -> null
                    }
                    if (raw != null && BaseViewHolder::class.java.isAssignableFrom(raw)) return raw
                }
            }
            c = c.superclass
        }
        return null
    }

    protected open fun bindViewClickListener(viewHolder: VH, viewType: Int) {
        mOnItemClickListener?.let {
            viewHolder.itemView.setOnClickListener { v ->
                val position = viewHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) setOnItemClick(v, position - headerLayoutCount)
            }
        }
        mOnItemLongClickListener?.let {
            viewHolder.itemView.setOnLongClickListener { v ->
                val position = viewHolder.bindingAdapterPosition
                position != RecyclerView.NO_POSITION && it.onItemLongClick(this, v, position - headerLayoutCount)
            }
        }
        onItemChildClickListener?.let {
            for (id in childClickViewIds) {
                val child = viewHolder.itemView.findViewById<View>(id) ?: continue
                if (!child.isClickable) child.isClickable = true
                child.setOnClickListener { v ->
                    val position = viewHolder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) setOnItemChildClick(v, position - headerLayoutCount)
                }
            }
        }
    }

    protected open fun setOnItemClick(v: View, position: Int) {
        mOnItemClickListener?.onItemClick(this, v, position)
    }

    protected open fun setOnItemChildClick(v: View, position: Int) {
        onItemChildClickListener?.onItemChildClick(this, v, position)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (isFixedViewType(holder.itemViewType)) return
        convert(holder, getItem(position - headerLayoutCount))
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        if (isFixedViewType(holder.itemViewType)) return
        convert(holder, getItem(position - headerLayoutCount), payloads)
    }

    open fun getItem(position: Int): T = data[position]

    open fun getItemOrNull(position: Int): T? = data.getOrNull(position)

    open fun getItemPosition(item: T?): Int = if (item != null && data.isNotEmpty()) data.indexOf(item) else -1

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }

    fun getOnItemClickListener(): OnItemClickListener? = mOnItemClickListener

    fun setOnItemLongClickListener(listener: OnItemLongClickListener?) {
        mOnItemLongClickListener = listener
    }

    fun getOnItemLongClickListener(): OnItemLongClickListener? = mOnItemLongClickListener

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        onItemChildClickListener = listener
    }

    fun getOnItemChildClickListener(): OnItemChildClickListener? = onItemChildClickListener

    fun addChildClickViewIds(vararg viewIds: Int) {
        for (id in viewIds) childClickViewIds.add(id)
    }

    /**
     * This stub stores these ids but never binds them, and it has no child long-click listener.
     * The library wires them to its item-child long-click listener.
     */
    fun addChildLongClickViewIds(vararg viewIds: Int) {
        for (id in viewIds) childLongClickViewIds.add(id)
    }

    @JvmOverloads
    fun addHeaderView(view: View, index: Int = -1): Int {
        val layout = headerLayout ?: newFixedLayout(view).also { headerLayout = it }
        val i = if (index < 0 || index > layout.childCount) layout.childCount else index
        layout.addView(view, i)
        if (layout.childCount == 1) notifyItemInserted(0)
        return i
    }

    @JvmOverloads
    fun addFooterView(view: View, index: Int = -1, orientation: Int = LinearLayout.VERTICAL): Int {
        val layout = footerLayout ?: newFixedLayout(view, orientation).also { footerLayout = it }
        val i = if (index < 0 || index > layout.childCount) layout.childCount else index
        layout.addView(view, i)
        if (layout.childCount == 1) notifyItemInserted(headerLayoutCount + getDefItemCount())
        return i
    }

    fun hasFooterLayout(): Boolean = footerLayoutCount > 0

    fun removeAllFooterView() {
        if (!hasFooterLayout()) return
        footerLayout?.removeAllViews()
        notifyItemRemoved(headerLayoutCount + getDefItemCount())
    }

    fun setEmptyView(emptyView: View) {
        val layout = emptyLayout ?: FrameLayout(emptyView.context).also {
            emptyLayout = it
            it.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // The layout may sit in the list already: its own params (holding its view holder) take the new size.
        emptyView.layoutParams?.let { size ->
            layout.layoutParams = layout.layoutParams.apply { width = size.width; height = size.height }
        }
        layout.removeAllViews()
        layout.addView(emptyView)
        if (data.isEmpty()) notifyDataSetChanged()
    }

    private fun newFixedLayout(view: View, orientation: Int = LinearLayout.VERTICAL): LinearLayout = LinearLayout(view.context).apply {
        this.orientation = orientation
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    open fun setNewInstance(list: MutableList<T>?) {
        if (list === data) return
        data = list ?: arrayListOf()
        notifyDataSetChanged()
    }

    open fun setList(list: Collection<T>?) {
        if (list !== data) {
            data.clear()
            if (!list.isNullOrEmpty()) data.addAll(list)
        } else if (!list.isNullOrEmpty()) {
            val copy = ArrayList(list)
            data.clear()
            data.addAll(copy)
        } else {
            data.clear()
        }
        notifyDataSetChanged()
    }

    open fun setData(index: Int, data: T) {
        if (index >= this.data.size) return
        this.data[index] = data
        notifyItemChanged(index + headerLayoutCount)
    }

    /**
     * When the list goes from empty to one item (so an empty view had been showing), the library
     * also calls notifyDataSetChanged. This stub sends only the insert notice; the other addData
     * overloads likewise skip that step.
     */
    open fun addData(data: T) {
        this.data.add(data)
        notifyItemInserted(this.data.size + headerLayoutCount)
    }

    open fun addData(position: Int, data: T) {
        this.data.add(position, data)
        notifyItemInserted(position + headerLayoutCount)
    }

    open fun addData(position: Int, newData: Collection<T>) {
        data.addAll(position, newData)
        notifyItemRangeInserted(position + headerLayoutCount, newData.size)
    }

    open fun addData(newData: Collection<T>) {
        data.addAll(newData)
        notifyItemRangeInserted(data.size - newData.size + headerLayoutCount, newData.size)
    }

    /**
     * When the removal leaves the list empty, the library also calls notifyDataSetChanged so the
     * empty view can appear. This stub sends only the remove and range-change notices.
     */
    open fun removeAt(position: Int) {
        if (position >= data.size) return
        data.removeAt(position)
        val internalPosition = position + headerLayoutCount
        notifyItemRemoved(internalPosition)
        notifyItemRangeChanged(internalPosition, data.size - internalPosition)
    }

    open fun remove(data: T) {
        val index = this.data.indexOf(data)
        if (index != -1) removeAt(index)
    }
}
