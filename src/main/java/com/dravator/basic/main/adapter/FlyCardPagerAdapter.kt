/*
 * Creates a FlyCardListFragment for each channel as a ViewPager2 page. Each page's Bundle carries
 * the channel id, the channel itself and a top padding in pixels, and the shared callback is set
 * on detailCallback2.
 */
package com.dravator.basic.main.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.basic.main.fragment.FlyCardFragment
import com.dravator.basic.main.fragment.FlyCardListFragment
import com.dravator.basic.main.fragment.FragmentCallback

class FlyCardPagerAdapter(
    fragment: FlyCardFragment,
    private val useCompactPadding: Boolean,
    private val channels: MutableList<ChannelBean>,
    private val defaultChannelId: String,
    private val callback: FragmentCallback
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        val channel = channels[position]
        // Channels whose alias contains "flycard" are changed in place in the shared list: id and
        // jsonPath are cleared and the "flycard_" prefix is removed, so "flycard_news" becomes
        // "news".
        if (channel.alias.contains("flycard")) {
            channel.id = null
            channel.jsonPath = null
            channel.alias = channel.alias.replace("flycard_", "")
        }
        return FlyCardListFragment().apply {
            arguments = Bundle().apply {
                // A single-channel site with exactly one channel uses defaultChannelId; otherwise
                // it uses channel.id, which is null for the flycard channels cleared above.
                putString(
                    "channelId",
                    if (SiteUtil.isSingleChannelSite() && channels.size == 1) defaultChannelId else channel.id
                )
                putParcelable("channel", channel)
                // Compact mode gives 72dp and otherwise 126dp, converted to pixels.
                putInt(
                    "KEY_PADDING_TOP",
                    if (useCompactPadding) SizeUtils.dp2px(72f) else SizeUtils.dp2px(126f)
                )
            }
            detailCallback2 = callback
        }
    }

    override fun getItemCount(): Int =
        channels.size
}
