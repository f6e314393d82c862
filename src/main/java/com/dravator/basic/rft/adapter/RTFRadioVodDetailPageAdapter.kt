/*
 * Supplies the pages of a ViewPager2 for a radio on-demand detail screen. Page 0 is an on-demand
 * detail fragment built from the constructor's program, vod id, list and paging values. Page 1,
 * when present, is a chat fragment obtained by route path. A site variant check limits the pager
 * to one page.
 */
package com.dravator.basic.rft.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.gson.Gson
import com.dravator.basic.core.RouteNavigator
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.dao.model.response.rtf.ProgramBean
import com.dravator.basic.dao.model.response.rtf.VodProgramBean
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.basic.rft.activity.RtfRadioVodDetailActivity
import com.dravator.basic.rft.fragment.RtfOnDemandDetailFragment

class RTFRadioVodDetailPageAdapter(
    activity: RtfRadioVodDetailActivity,

    private val programBean: ProgramBean?,
    private val vodId: String?,
    private val vodList: ArrayList<VodProgramBean>?,
    private val pageNum: Int,
    private val pageSize: Int,
    private val sort: Int,
) : FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {

    override fun getItemCount(): Int {
        // On site variant 42 only the detail page exists, so position 1 is never requested.
        return if (SiteUtil.isSiteVariant42()) 1 else 2
    }

    override fun createFragment(position: Int): Fragment {

        val programBean = programBean
        if (position == 0) {
            val bundle = Bundle().apply {
                // programBean must be non-null here, or creating the page throws
                // NullPointerException.
                putParcelable("KEY_DATA", programBean!!)
                putString("vodId", vodId)
                putParcelableArrayList("rtfVodList", vodList)
                putInt("rtfPageNum", pageNum)
                putInt("rtfPageSize", pageSize)
                putInt("rtfSort", sort)
            }
            return RtfOnDemandDetailFragment().apply {
                arguments = bundle
            }
        }

        val bundle = Bundle()
        // The same non-null rule holds; channelId and programId tie the chat to this program.
        bundle.putString("channelId", programBean!!.channelId)
        bundle.putString("programId", programBean.id)
        bundle.putInt("RTFType", 2)
        bundle.putBoolean("IS_POLLING", true)
        val gson: Gson = ARouterUtils.gson
        // A route that yields a non-Fragment throws ClassCastException here.
        return RouteNavigator.navigate("/rft/RftChatFragment", bundle) as Fragment
    }
}
