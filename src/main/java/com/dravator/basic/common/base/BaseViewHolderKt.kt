package com.dravator.basic.common.base

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Named getters over the RecyclerView holder fields.
 */
open class BaseViewHolderKt(view: View) : BaseViewHolder(view) {

    /**
     * Get layout position of this holder
     */
    fun getItemPosition(): Int {
        // This may be NO_POSITION (-1) while the holder is not laid out.
        return layoutPosition
    }

    /**
     * Get itemView of this holder
     */
    fun getItemView(): View {
        return itemView
    }

    /**
     * Get itemView type
     */
    fun getItemViewsType(): Int {
        return itemViewType
    }
}
