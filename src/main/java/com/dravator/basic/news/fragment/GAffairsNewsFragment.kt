/*
 * Shows a channel news list and two header rows: a fixed row of three shortcut entries above the
 * banner, and a row of child channels fetched from a separate list below the banner. Refreshing
 * calls getData, which asks the presenter for the current channel's page. Each result goes through
 * handleNewsListResult, which first starts the child-channel request and then applies the paging
 * flag, the items and the empty-layout check. The child-channel request runs only on the first
 * page. It parses and filters on an io thread and updates or removes the lower header on the main
 * thread.
 */
package com.dravator.basic.news.fragment

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.ResourceUtil
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.ChannelHeaderData
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean
import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean
import com.dravator.basic.dao.model.response.user.SignInActivityResponse
import com.dravator.basic.dao.services.NewsService
import com.dravator.basic.dao.utils.ParseNewsUtils
import com.dravator.basic.dao.utils.RxUtils
import com.dravator.basic.news.R

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

/**
 * 政务新闻列表
 */
@Route(path = "/news/fragment/GAffairsNewsFragment")
class GAffairsNewsFragment : NewsFragment() {

    /**
     * Each lazy resume shows the loading state first and then runs the same onRefresh handler with
     * the fragment's refreshLayout, so the data is reloaded every time.
     */
    override fun onLazyLoadResume() {
        showLoading()
        onRefresh(refreshLayout)
    }

    override fun getData() {
        // Does nothing when there is no current channel; otherwise it asks for page pageNum with
        // the first flag set and the other two cleared.
        getCurrentChannel()?.let {
            presenter.loadChannelNewsWithFlags(true, false, false, it, pageNum)
        }
    }

    override fun handleNewsListResult(result: NewsContentResult) {
        // This runs before the list is applied, and it returns at once when pageNum is above 1, so
        // only a first-page result rebuilds the child-channel header.
        requestChildChannelList()
        noMoreData(result.noMoreData())
        handleNewsList(result.list)
        // This check sees the header as it was before the async child-channel request answers,
        // which is why that request's onNext runs the check again.
        handleEmptyLayout()
    }

    override fun initWidget(argumentsBundle: Bundle?) {
        super.initWidget(argumentsBundle)

        initHeadView()
        // The entries appear in the order they are added: leader, institution, then policy.
        val allFastServices = arrayListOf<ChannelBean>()
        val lj1 = ChannelBean().apply {
            name = getString(R.string.lj_leader)
            alias = "lj_leader"
            val drawableId = ResourceUtil.getDrawableId(context, "icon_main_header_bottom")
            thumb = "icon_lj_leader"
        }
        allFastServices.add(lj1)

        val lj2 = ChannelBean().apply {
            name = getString(R.string.lj_institution)
            alias = "lj_institution"
            thumb = "icon_lj_institution"
        }
        allFastServices.add(lj2)

        val lj3 = ChannelBean().apply {
            name = getString(R.string.lj_policy)
            alias = "lj_policy"
            thumb = "icon_lj_policy"
        }
        allFastServices.add(lj3)

        // The type value 20008 is the same type the child-channel header keeps apart with 20004,
        // so each header can be updated or removed on its own.
        var headerData = ChannelHeaderData(20008, allFastServices)

        rvOnBanner.visibility = View.VISIBLE
        aboveBannerHeaderListAdapter.updateOrInsert(false, headerData)

    }

    override fun requestChildChannelList() {
        //only request on the first page
        if (pageNum > 1) {
            return
        }

        val channelId = "policyservice"
        // The %s in the template is replaced by channelId, which gives a fixed list address for
        // that one channel.
        val url = String.format(
            "https://www.news-portal.example/json/channel/%s/list.json",
            channelId
        )

        // The raw body is parsed and filtered inside map on the io thread. Only the finished
        // NewsContentResult is passed to the main thread.
        RetrofitManager.getInstance().retrofit.create(NewsService::class.java)
            .requestNewsContentAsync(url)
            .subscribeOn(Schedulers.io())
            .map { responseBody: ResponseBody ->
                val newsContentResult = ParseNewsUtils.parseNewsContent(responseBody)

                // 只保留 contentType 为 21 的栏目
                newsContentResult.list?.run {

                    // Removing through the iterator avoids the ConcurrentModificationException
                    // that removing from the list inside the loop would raise. For example,
                    // content types [21, 5, 21] become [21, 21]. A null list is skipped by ?.run,
                    // and an empty list is left as it is.
                    if (isNotEmpty()) {
                        val iterator = iterator()
                        for (value in iterator) {
                            val contentType = value.contentType
                            if (contentType != 21) {
                                iterator.remove()
                            }
                        }
                    }
                }
                newsContentResult
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxUtils.bindToView(this))
            .subscribe(object : Observer<NewsContentResult> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(newsContentResult: NewsContentResult) {
                    val childChannelList = newsContentResult.list

                    // With one or more kept channels, the header of type 20004 is shown or
                    // replaced. With a null or empty list, it is removed, so a refresh that
                    // returns no matching channels clears an earlier header.
                    if (childChannelList != null && childChannelList.size > 0) {
                        rvBelowBanner.visibility = View.VISIBLE
                        val headerData =
                            ChannelHeaderData(20004, childChannelList)
                        belowBannerHeaderListAdapter.updateOrInsert(true, headerData)
                    } else {
                        belowBannerHeaderListAdapter.removeByType(20004)
                    }
                    handleEmptyLayout()
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }
            })
    }

    /**
     * This screen takes no action on leader-card, mini-program, frequent-service or sign-in
     * results. Those callbacks are overridden as no-ops.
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
