/*
 * Lists selectable areas and highlights at most one style rule in green. A tapped row wins; until
 * manualSelection is set, the row whose name equals currentLocation is highlighted as well.
 * Tapping stores the row's position and redraws the whole list, so the old highlight clears.
 */
package com.dravator.basic.main.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.allive.LocationBean
import com.dravator.basic.main.R

class ChooseAreaAdapter(locationList : List<LocationBean>,val currentLocation : String) : BaseQuickAdapter<LocationBean, BaseViewHolder>(R.layout.area_selector_item,locationList.toMutableList()) {

    var manualSelection : Boolean = false
    /**
     * -1 matches no position, so until a tap only the currentLocation rule applies.
     */
    var selectedPosition : Int = -1


    companion object{
        const val DEFAULT_INDEX : Int = 0
    }

    override fun convert(helper: BaseViewHolder, item: LocationBean) {
        // Colour and background are reset on every bind, because a recycled holder may still carry
        // another row's green style.
        helper.getView<TextView>(R.id.tv_area).text = item.name
        helper.getView<TextView>(R.id.tv_area).setTextColor(context.resources.getColor(R.color.black))
        helper.getView<TextView>(R.id.tv_area).background = null
        helper.itemView.setOnClickListener {
            selectedPosition = helper.absoluteAdapterPosition
            notifyDataSetChanged()
        }

        if (helper.absoluteAdapterPosition == selectedPosition){
            helper.getView<TextView>(R.id.tv_area).setTextColor(context.resources.getColor(R.color.color_ff3bc153))
            helper.getView<TextView>(R.id.tv_area).setBackgroundResource(R.drawable.shape_corner_20_green)
        }
        else if (!manualSelection && item.name == currentLocation){
            helper.getView<TextView>(R.id.tv_area).setTextColor(context.resources.getColor(R.color.color_ff3bc153))
            helper.getView<TextView>(R.id.tv_area).setBackgroundResource(R.drawable.shape_corner_20_green)
        }
    }
}
