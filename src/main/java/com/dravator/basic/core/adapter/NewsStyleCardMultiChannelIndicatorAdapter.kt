/*
 * Binds the selectable channel chips of a multi-channel card, and style picks the row layout, the
 * width rule and the look of a selected row. indicatorPosition holds the selected row: a full bind
 * compares it with the holder's layoutPosition, while a payload bind takes the selected position
 * from each Int payload. Selected rows get a theme-tinted background through applySelectedStyle,
 * and for styles other than 3 the other rows are reset to a gray background. Style 3 rows keep
 * their layout's own look, because applySelectedStyle returns at once for that style.
 */
package com.dravator.basic.core.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.utils.DeviceUtils
import com.dravator.basic.common.utils.Utils
import com.dravator.basic.core.R
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean
import com.dravator.basic.dao.utils.SiteUtil

class NewsStyleCardMultiChannelIndicatorAdapter(
    val style: Int,
    val columns: Int,
    private val textSize: String? = null
) :
    BaseQuickAdapter<PhotoCarouselCardBean, BaseViewHolderKt>(
        when (style) {
            2 -> R.layout.news_item_style_card_multi_channel_indicator_2
            3 -> if (SiteUtil.isSiteVariant55()) R.layout.news_item_style_card_multi_channel_indicator_lvliang else R.layout.news_item_style_card_multi_channel_indicator_3
            else -> R.layout.news_item_style_card_multi_channel_indicator
        }, null
    ) {

    @JvmField
    var indicatorPosition = 0
    // Read once from the app context; each width rule below subtracts it twice from the screen
    // width.
    private val itemMargin = Utils.getAppContext().resources.getDimensionPixelSize(R.dimen.list_item_margin)

    override fun convert(holder: BaseViewHolderKt, item: PhotoCarouselCardBean) {
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        val tvName = holder.getView<TextView>(R.id.tvName)
        // Example with a 1080 px screen and a 30 px margin: style 2 gives (1080 - 60 - 8dp) / 2,
        // about half the usable width; style 3 with more than five items and not two columns gives
        // 1020 / 5.5 = 185 px; other styles with exactly four items give 1020 / 4.25 = 240 px.
        val itemWidth = when (style) {
            2 -> {
                (DeviceUtils.getScreenWidth(context) - itemMargin * 2 - SizeUtils.dp2px(8f)).toInt() / 2
            }

            3 -> {
                if (columns == 2 || itemCount <= 5) {
                    ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    ((DeviceUtils.getScreenWidth(context) - itemMargin * 2) / 5.5f).toInt()
                }
            }

            else -> {
                if (itemCount == 4) {
                    ((DeviceUtils.getScreenWidth(context) - itemMargin * 2) / 4.25f).toInt()
                } else {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
        // The width is set on every bind, so a recycled holder never keeps a width from another
        // style or item count.
        val layoutParams = holder.itemView.layoutParams
        layoutParams.width = itemWidth
        holder.itemView.layoutParams = layoutParams
        tvName.text = item.title
        Glide.with(context)
            .load(item.coverImg_s)
            .placeholder(R.drawable.vc_default_image_1_1)
            .into(ivIcon)

        val ivBack: ImageView? = holder.getViewOrNull(R.id.ivBack)
        // Unselected rows in style 3 are left untouched, so their look comes only from the layout.
        if (holder.layoutPosition == indicatorPosition) {
            applySelectedStyle(ivBack, tvName, ivIcon)
        } else if (style != 3) {
            val grayResId = if (style == 2) R.drawable.ic_multi_channel_gray_bg_2 else R.drawable.ic_multi_channel_gray_bg
            val grayBackground = context.getDrawable(grayResId)
            ivBack?.background = grayBackground
            tvName.paint.isFakeBoldText = false
            tvName.setTextColor(context.getColor(R.color.black_80))
            ivIcon.setColorFilter(Color.TRANSPARENT)
        }
        // A textSize that does not parse as a number falls back to 12 dp; a null textSize keeps
        // the size from the layout.
        textSize?.let {
            try {
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize.toFloat())
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12f)
            }
        }
    }

    // Each payload must be an Int holding the selected position, or the cast throws
    // ClassCastException. This path does not change indicatorPosition, so that field must be kept
    // in step for later full binds to agree.
    override fun convert(holder: BaseViewHolderKt, item: PhotoCarouselCardBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        payloads.forEach { payload ->
            val ivBack: ImageView? = holder.getViewOrNull(R.id.ivBack)
            val tvName = holder.getView<TextView>(R.id.tvName)
            val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
            payload as Int
            if (payload == holder.layoutPosition) {
                applySelectedStyle(ivBack, tvName, ivIcon)
            } else if (style != 3) {
                val grayResId = if (style == 2) R.drawable.ic_multi_channel_gray_bg_2 else R.drawable.ic_multi_channel_gray_bg
                val grayBackground = context.getDrawable(grayResId)
                ivBack?.background = grayBackground
                tvName.paint.isFakeBoldText = false
                tvName.setTextColor(context.getColor(R.color.black_80))
                ivIcon.setColorFilter(Color.TRANSPARENT)
            }
        }
    }

    private fun applySelectedStyle(ivBack: ImageView?, tvName: TextView, ivIcon: ImageView) {
        if (style == 3) return
        val appThemeColor = AppThemeInstance.getInstance().appThemeColor
        val backgroundResId = if (style == 2) R.drawable.ic_multi_channel_bg_2 else R.drawable.ic_multi_channel_bg
        val backgroundSelect = context.getDrawable(backgroundResId)
        // SRC_ATOP paints the theme colour over the drawable's opaque pixels and keeps its shape.
        backgroundSelect?.setColorFilter(appThemeColor, PorterDuff.Mode.SRC_ATOP)
        ivBack?.background = backgroundSelect
        tvName.paint.isFakeBoldText = true
        // Selected text is white on the style 1 background for the configured site
        if (TextUtils.equals("SITE_ID_PLACEHOLDER", "SITE_ID_PLACEHOLDER") && style == 1) {
            tvName.setTextColor(Color.WHITE)
        } else {
            tvName.setTextColor(appThemeColor)
        }
        // Only site variant 17 tints the icon; elsewhere the filter is cleared, so a recycled icon
        // loses any earlier tint.
        if (SiteUtil.isSiteVariant17()) {
            ivIcon.setColorFilter(appThemeColor)
        } else {
            ivIcon.setColorFilter(Color.TRANSPARENT)
        }
    }
}
