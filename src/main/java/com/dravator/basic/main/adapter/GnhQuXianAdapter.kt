/*
 * Binds each ChannelBean as a rounded text chip with 8dp corners. The item whose id equals
 * selectedId gets red text, a light red background and fake bold, and the others get black text on
 * the theme background.
 */
package com.dravator.basic.main.adapter

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.utils.DeviceUtils
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.main.R

class GnhQuXianAdapter(var selectedId: String) :
    BaseQuickAdapter<ChannelBean, BaseViewHolderKt>(R.layout.recycler_item_qnh_qu_xian) {

    override fun convert(holder: BaseViewHolderKt, item: ChannelBean) {
        val tvLocation = holder.getView<TextView>(R.id.tv_location)
        tvLocation.text = item.name
        // TextUtils.equals treats two nulls as equal, so a null selectedId highlights any item
        // whose id is also null.
        if (TextUtils.equals(selectedId, item.id)) {
            tvLocation.setTextColor(tvLocation.context.getColor(R.color.color_gnh_red))
            GradientDrawable().apply {
                setColor(tvLocation.context.getColor(R.color.color_gnh_red_12))
                cornerRadius = DeviceUtils.dp2px(8f)
            }.run {
                tvLocation.background = this
            }
            tvLocation.paint.setFakeBoldText(true)
        } else {
            tvLocation.setTextColor(tvLocation.context.getColor(R.color.black))
            GradientDrawable().apply {
                setColor(tvLocation.context.getColor(R.color.theme_big_bg_color))
                cornerRadius = DeviceUtils.dp2px(8f)
            }.run {
                tvLocation.background = this
            }
            tvLocation.paint.setFakeBoldText(false)
        }
    }
}
