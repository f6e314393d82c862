/*
 * Shows a paged list of topic news items filtered by the injected searchKey, and lets logged-in
 * users follow or unfollow an item's media. loadData creates the presenter, then getTopic requests
 * the current page. Results arrive in handleTopicResult or handleError, which update pageNo, the
 * list and the empty view. Follow taps go through handleFollowClick to the presenter, whose
 * callbacks update the subscribe state by mediaId.
 */
package com.dravator.basic.news.Topic

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.adapter.BaseRecyclerAdapter
import com.dravator.basic.core.adapter.NewsListAdapter
import com.dravator.basic.core.base.BaseLRecyclerViewFragment
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.core.utils.NotifyAdapterUtil
import com.dravator.basic.core.utils.UarStatisticsUtils
import com.dravator.basic.core.widget.floatUtil.FloatWindow
import com.dravator.basic.core.widget.media.XYVideoManager
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.dao.model.params.news.TopicListParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.presenter.news.TopicFragmentPresenter
import com.dravator.basic.dao.wrapper.news.TopicFragmentWrapper
import com.dravator.basic.main.utils.CallbackDispatcher
import com.dravator.basic.news.R

/**
 * 专题详情列表
 */
@Route(path = "/news/topicFragment")
class TopicFragment : BaseLRecyclerViewFragment(), TopicFragmentWrapper.View {

    /**
     * 请求接口的参数
     */
    private lateinit var params: TopicListParams
    /**
     * Created in loadData or given through setPresenter. getTopic and followSubscribe dereference
     * it with !!, so they throw before either of these or after onDestroy.
     */
    private var presenter: TopicFragmentWrapper.Presenter? = null

    /**
     * 成功专题列表加载的数据
     */
    private val topics = ArrayList<NewsItemBean>()

    /**
     * Filled only by the ARouter.inject call in getRecyclerViewAdapter, and copied into
     * params.keyword on every page request.
     */
    @JvmField
    @Autowired
    var searchKey: String? = null

    override fun loadData() {
        if (null == presenter) {
            presenter = TopicFragmentPresenter(context, this).also { it.attach() }
        }
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING)
        params = TopicListParams()
        getTopic()
        // Tapping the empty or error layout requests pageNo again, which a failed or empty
        // response does not advance.
        emptyView.setOnLayoutClickListener { getTopic() }
        mAdapter.onItemViewClickListener = CallbackDispatcher(9, this)
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        statisticTMStart()
    }

    override fun onPauseLoaded() {
        super.onPauseLoaded()
        statisticTMEnd()
    }

    private fun statisticTMStart() {
        AppStatisticUtils.getInstance().channelStayDuration(true, getString(R.string.news_special))
    }

    private fun statisticTMEnd() {
        AppStatisticUtils.getInstance().channelStayDuration(false, getString(R.string.news_special))
    }

    override fun onLoadMore() {
        getTopic()
    }

    override fun onRefresh() {
        // Resets to the first page and turns load-more back on, so the next result is passed to
        // updateData with true.
        pageNo = 1
        recyclerView.setNoMore(false)
        getTopic()
    }

    override fun itemClick(position: Int, item: Any, view: View?) {
        val newsItemBean = item as NewsItemBean
        ARouterUtils.openNewsDetail(context, newsItemBean, null)
    }

    companion object {
        @JvmStatic
        fun onLoadDataItemClick(fragment: TopicFragment, adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
            fragment.handleFollowClick(adapter, view, position)
        }
    }

    /**
     * 列表条目中关注按钮的点击处理
     */
    fun handleFollowClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            // Only the follow button is handled. Users who are not logged in are sent to login and
            // no request is made.
            R.id.follow_btn -> if (UserCache.getInstance().isLogin) {
                val newsItemBean = adapter.data[position] as NewsItemBean
                val mediaBean = newsItemBean.mediaBean
                // isFollow is true unless isSubScribe is 1: isSubScribe 1 sends a cancel request,
                // and any other value sends an add request.
                followSubscribe(mediaBean.mediaId, (mediaBean.isSubScribe != 1))
                mediaBean.isSubScribe
                mediaBean.mediaId
                UarStatisticsUtils.flushStatistics()
            } else {
                ARouterUtils.openLogin(activity, null, null)
            }
        }
    }

    override fun handleAddFollowSubscribe(response: CommonResponse, params: FollowMediaParams) {
        // The adapter marks the media as followed only after the presenter reports success, using
        // the mediaId from the request.
        NotifyAdapterUtil.updateSubscribeState(params.mediaId, true, mAdapter)
    }

    override fun handleCancelFollowSubscribe(response: CommonResponse, params: FollowMediaParams) {
        NotifyAdapterUtil.updateSubscribeState(params.mediaId, false, mAdapter)
    }

    private fun followSubscribe(mediaId: String?, isFollow: Boolean) {
        val followMediaParams = FollowMediaParams().apply {
            this.mediaId = mediaId
            this.userId = UserCache.getInstance().userId
        }
        if (isFollow) {
            presenter!!.addTopicFollowSubscribe(followMediaParams)
        } else {
            presenter!!.cancelTopicFollowSubscribe(followMediaParams)
        }
    }

    private fun getTopic() {
        params.apply {
            this.pageNum = pageNo
            this.pageSize = this@TopicFragment.pageSize
            this.keyword = searchKey
        }
        // params is lateinit, so loadData must have run first. pageNo advances only after a
        // non-empty page, so after a failure the next load asks for the same page.
        presenter!!.loadTopicList(params)
    }

    override fun handleTopicResult(response: TopicDetailJsonResponse) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
        // A non-empty page replaces topics with only this page, and updateData gets true only for
        // page 1. For example, pageSize 20 with 12 items on page 2 sets no-more and moves pageNo
        // to 3.
        if (response.contentList != null && response.contentList.size > 0) {
            recyclerView.refreshComplete(pageSize)
            topics.clear()
            topics.addAll(response.contentList)
            if (pageNo == 1) {
                mAdapter.updateData(topics, true)
            } else {
                mAdapter.updateData(topics, false)
            }
            if (response.contentList.size < pageSize) {
                recyclerView.setNoMore(true)
            }
            pageNo++
        } else {
            // An empty or null list sets no-more only when earlier items exist, and switches the
            // empty view to NODATA either way.
            if (mAdapter.itemCount > 0) {
                recyclerView.setNoMore(true)
            }
            emptyView.setErrorType(EmptyLayout.NODATA)
        }
    }

    override fun handleError(isLoadMore: Boolean, message: String, code: Int, action: String) {
        recyclerView.refreshComplete(pageSize)
        // Completes the refresh as success does, then shows the network error layout only when the
        // adapter has no items.
        if (mAdapter.itemCount > 0) {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
        } else {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.let {
            it.destroy()
            presenter = null
        }
    }

    override fun setPresenter(presenter: TopicFragmentWrapper.Presenter) {
        this.presenter = presenter
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When the fragment is no longer visible, all videos are released unless FloatWindow
        // reports that it is showing.
        if (!userVisibleHint && !FloatWindow.isFloatWindowShowing()) {
            XYVideoManager.releaseAllVideos()
        }
    }

    override fun getRecyclerViewAdapter(): BaseRecyclerAdapter<*, *> {
        // Injects @Autowired fields such as searchKey from the route arguments before the adapter
        // is created.
        ARouter.getInstance().inject(this)
        return NewsListAdapter(context)
    }
}
