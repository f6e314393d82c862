/*
 * Loads a channel news list the same way as GAffairsNewsFragment: each lazy resume shows loading
 * and refreshes, and getData requests page pageNum of the current channel. It differs in showing
 * items through HuTuNewsAdapter with card dividers, and it uses the inherited
 * requestChildChannelList.
 */
package com.dravator.basic.news.fragment

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.adapter.HuTuNewsAdapter
import com.dravator.basic.core.utils.DividerUtils
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean
import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean
import com.dravator.basic.dao.model.response.user.SignInActivityResponse

@Route(path = "/news/fragment/HuTuNewsFragment")
class HuTuNewsFragment : NewsFragment() {

    override fun onLazyLoadResume() {
        showLoading()
        onRefresh(refreshLayout)
    }

    override fun getData() {
        getCurrentChannel()?.let {
            presenter.loadChannelNewsWithFlags(true, false, false, it, pageNum)
        }
    }

    /**
     * Each call builds a new card divider from the fragment's context.
     */
    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration = DividerUtils.createCardDivider(context)

    override fun handleNewsListResult(result: NewsContentResult) {
        // This is called before the page is applied, so any child-channel request starts before
        // the list is shown.
        requestChildChannelList()
        noMoreData(result.noMoreData())
        handleNewsList(result.list)
        handleEmptyLayout()
    }

    /**
     * The leader-card, mini-program, frequent-service and sign-in callbacks do nothing on this
     * screen.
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

    /**
     * Supplies a new HuTuNewsAdapter bound to the fragment's context in place of the base list
     * adapter.
     */
    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> = HuTuNewsAdapter(context)


}
