/*
 * Builds the tabs of a CommonNavigator for a ViewPager2 of channels. Each tab inflates
 * item_flycard_indicator and shows a Glide-loaded thumbnail, the channel name and a check image.
 * The tab's title change listener switches its look. A selected tab is bold, in the theme colour,
 * fully opaque and shows a 48dp check. Other tabs are black_80, half transparent and hide a 42dp
 * check. Taps go to MediaClickListener with the tab index, and getIndicator returning null means
 * no indicator line is drawn.
 */
package com.dravator.basic.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.dravator.basic.core.widget.media.MediaClickListener
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.main.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class FlyCardIndicatorAdapter(@JvmField val pager: ViewPager2, val items: List<ChannelBean>?) :
    CommonNavigatorAdapter() {
    /**
     * A null channel list gives zero tabs, so getTitleView is never asked for one.
     */
    override fun getCount(): Int = items?.size ?: 0

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val indicator = CommonPagerTitleView(context)
        val contentView = LayoutInflater.from(context).inflate(R.layout.item_flycard_indicator, null)
        indicator.setContentView(contentView)
        val titleView = contentView.findViewById<TextView>(R.id.tv_title)
        val checkView = contentView.findViewById<ImageView>(R.id.iv_img_cover)
        val imageView = contentView.findViewById<ImageView>(R.id.iv_img)

        // With a null list the model is null, so the name is null and Glide receives a null thumb.
        val model = items?.get(index)
        Glide.with(imageView.context)
            .load(model?.thumb)
            .placeholder(R.drawable.vc_default_image_1_1)
            .into(imageView)
        titleView.text = model?.name
        // Read once when the tab is built; a later theme change does not recolour this tab until
        // the tabs are rebuilt.
        val selectedColor = AppThemeInstance.getInstance().appThemeColor
        indicator.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
            // Left empty, so the tab changes only on full selection or deselection and does not
            // animate partway through a swipe.
            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
            }

            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                titleView.paint.isFakeBoldText = false
                titleView.setTextColor(titleView.context.getColor(R.color.black_80))
                checkView.visibility = View.INVISIBLE
                // The check view is resized even while hidden: it shrinks to 42dp here and grows
                // to 48dp on selection. Reassigning layoutParams makes the view request a new
                // layout.
                val layoutParams = checkView.layoutParams
                layoutParams.apply {
                    width = SizeUtils.dp2px(42f)
                    height = SizeUtils.dp2px(42f)
                }
                checkView.layoutParams = layoutParams
                contentView.alpha = 0.5f
            }

            override fun onSelected(index: Int, totalCount: Int) {
                titleView.paint.isFakeBoldText = true
                titleView.setTextColor(selectedColor)
                checkView.visibility = View.VISIBLE
                val layoutParams = checkView.layoutParams
                layoutParams.apply {
                    width = SizeUtils.dp2px(48f)
                    height = SizeUtils.dp2px(48f)
                }
                checkView.layoutParams = layoutParams
                // treadAsBlue picks the blue check drawable; otherwise the default check is used.
                if (AppThemeInstance.getInstance().treadAsBlue()){
                    checkView.setBackgroundResource(R.drawable.ic_channel_check_blue)

                }else{
                    checkView.setBackgroundResource(R.drawable.ic_channel_check)

                }
                contentView.alpha = 1f
            }
        })
        // The listener receives the tab index and this adapter.
        indicator.setOnClickListener(MediaClickListener(index,1,this))
        return indicator
    }

    override fun getIndicator(context: Context?): IPagerIndicator? =null

}
