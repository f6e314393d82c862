/*
 * A NewsFragment that only replaces the list adapter with NewsTopicOnlyImageListAdapter and leaves
 * loading and paging to the base class. It also turns the leader-card, mini-program,
 * frequent-service and sign-in callbacks into no-ops.
 */
package com.dravator.basic.news.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.adapter.NewsTopicOnlyImageListAdapter
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean
import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean
import com.dravator.basic.dao.model.response.user.SignInActivityResponse

@Route(path = "/news/fragment/NewsTopicOnlyImageFragment")
class NewsTopicOnlyImageFragment : NewsFragment() {

    /**
     * Each call returns a new adapter created from the current context.
     */
    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return NewsTopicOnlyImageListAdapter(context)
    }

    /**
     * Leader-card data is ignored here, and the three callbacks below are ignored as well.
     */
    override fun handleLeaderCardData(leaderCardData: LeaderHomeCardBean?) {
    }

    override fun handleFrequentMiniProgramServicesResult(result: MiniProgramBeanResult?) {
    }

    override fun handleUserFrequentServiceResult(result: MiniProgramBeanResult?) {
    }

    override fun handleSignInActivity(
        homeUserRoleInformationHttpResponseId: Int,
        result: SignInActivityResponse?,
        signInRuleBean: ActivitySignInRuleBean?
    ) {
    }
}
