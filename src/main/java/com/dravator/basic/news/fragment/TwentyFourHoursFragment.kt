/*
 * Adapts the generic NewsFragment list by giving it its own adapter and a card-style divider. It
 * loads the current channel through the presenter and does a full refresh, with a loading
 * indicator, each time it is lazily resumed. The frequent service, sign-in activity and leader
 * card callbacks have empty bodies, so those results change nothing on this page.
 */
package com.dravator.basic.news.fragment

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.adapter.TwentyFourHoursAdapter
import com.dravator.basic.core.utils.DividerUtils
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean
import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean
import com.dravator.basic.dao.model.response.user.SignInActivityResponse

@Route(path = "/news/fragment/TwentyFourHoursFragment")
class TwentyFourHoursFragment : NewsFragment() {

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return TwentyFourHoursAdapter()
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return DividerUtils.createCardDivider(context)
    }

    override fun getData() {
        currentChannel?.let {
            // No request is made while currentChannel is null. Once a channel is set, presenter
            // must be non-null or the !! throws.
            presenter!!.loadChannelNewsWithFlags(true, false, false, it, pageNum)
        }

    }
    override fun onLazyLoadResume() {
        // Each lazy resume shows the loading state first, then calls onRefresh with the refresh
        // layout to reload the list.
        showLoading()
        onRefresh(refreshLayout)
    }

    override fun handleUserFrequentServiceResult(result: MiniProgramBeanResult?) {
    }

    override fun handleFrequentMiniProgramServicesResult(result: MiniProgramBeanResult?) {
    }


    override fun handleSignInActivity(
        rspCode: Int,
        result: SignInActivityResponse,
        activityResp: ActivitySignInRuleBean,
    ) {
    }


    override fun handleLeaderCardData(data: LeaderHomeCardBean?) {

    }

}
