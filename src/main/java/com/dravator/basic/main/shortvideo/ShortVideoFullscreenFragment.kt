/*
 * Shows one channel as a full-screen vertical video feed on top of ShortVideoListFragment. When
 * the channel has sub-channels (getIsShowSub() == 1), a refresh first asks the presenter for the
 * child channel list; otherwise it loads news directly. NewsHandler fills the adapter and then
 * calls executePreLoadAndLoadMore, which can chain paging into the next child channel through the
 * one-shot needUseNextChannel flag and preChannel. The channel with alias "dgzhubotandian" is
 * loaded from a separate live-column request, and TdLiveEvent toggles cover info on its items. A
 * side list of child channels inside a MotionLayout drawer switches the channel and is kept in
 * step with the visible page.
 */
package com.dravator.basic.main.shortvideo

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.dravator.basic.common.widget.EmptyLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.core.adapter.ShortVideoDetailAdapter
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.core.utils.SystemBarUtils
import com.dravator.basic.core.widget.floatUtil.FloatWindow
import com.dravator.basic.core.widget.media.XYVideoManager
import com.dravator.basic.dao.AppConfigBoolean
import com.dravator.basic.dao.AppConfigHas
import com.dravator.basic.dao.model.events.TdLiveEvent
import com.dravator.basic.dao.model.events.TdSlideUpToViewEvent
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.params.main.ChannelLiveListparams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsLiveContentResult
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse
import com.dravator.basic.dao.newlive.NewLivePlatformRetrofitManager
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter
import com.dravator.basic.dao.services.MainService
import com.dravator.basic.dao.utils.ConfigUtils
import com.dravator.basic.dao.utils.RxUtils
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper
import com.dravator.basic.main.R
import com.dravator.basic.main.adapter.SideChildChannelAdapter
import com.dravator.basic.main.fragment.MainFragment
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered under this route path; the channel field is filled from the fragment arguments by
 * ShortVideoFullscreenFragment$$ARouter$$Autowired.
 */
@Route(path = "/main/ShortVideoFullscreenFragment")
class ShortVideoFullscreenFragment : ShortVideoListFragment() {

    /**
     * Assigned only when the "channel" argument is present, and replaced when a child channel is
     * tapped; until then reading it throws, which is why getAdapter and onEvent check
     * isInitialized.
     */
    @Autowired
    lateinit var channel: ChannelBean
    /**
     * The channel that paging has moved on to while chaining through child channels; null means
     * paging still uses channel. Every refresh result sets it back to null.
     */
    var preChannel: ChannelBean? = null

    lateinit var motionLayout: MotionLayout
    private lateinit var tvNavigation: TextView
    private lateinit var ivNavigation: ImageView
    private lateinit var ivSkipDouble: ImageView
    private lateinit var llNavigation: LinearLayout
    private lateinit var rvChildChannel: RecyclerView
    /**
     * Filled by handleChannelListByCode; null or empty turns off chaining in
     * executePreLoadAndLoadMore and onPreNextPager.
     */
    var childChannel: List<ChannelBean>? = null
    private var viewTopMask: View? = null

    /**
     * Starts at 1 and is incremented each time onPreNextPager moves paging to another child
     * channel.
     */
    private var preChannelIndex = 1//切换到下一个子频道的次数

    private fun bindView(view: View) {
        motionLayout = view.findViewById(R.id.motionLayout)
        tvNavigation = view.findViewById(R.id.tvNavigation)
        ivNavigation = view.findViewById(R.id.ivNavigation)
        ivSkipDouble = view.findViewById(R.id.iv_skip_double)
        llNavigation = view.findViewById(R.id.ll_child_channel_navigation)
        rvChildChannel = view.findViewById(R.id.recycler_view_child_channel)
        viewTopMask = view.findViewById(R.id.view_top_mask)
    }

    /**
     * Reuses the base adapter and tags it with the channel alias only once channel has been
     * assigned.
     */
    override fun getAdapter(): ShortVideoDetailAdapter {
        adapter = super.getAdapter()
        if (this::channel.isInitialized) {
            adapter.channelAlias = channel.alias
        }
        return adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_short_video_fullscreen
    }

    override fun isEventBus(): Boolean {
        return true
    }

    /**
     * Creates the presenter once, with NewsHandler receiving its callbacks; onRefresh and
     * getNewsList use presenter!!, so they must not run before this.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        if (presenter == null) {
            presenter = NewsFragmentPresenter(this.context, NewsHandler(), this)
        }
    }

    var presenter: NewsFragmentWrapper.Presenter? = null
    /**
     * Sends the request for the inherited pageNum, so callers that start a new channel reset
     * pageNum to 1 first; results arrive in NewsHandler or in the observer in
     * getColumnLiveWithInfoList.
     */
    fun getNewsList(channel: ChannelBean) {
        if (TextUtils.equals(channel.alias, "dgzhubotandian")) {
            //主播探店频道走直播探店的接口 而且是直接从直播探店的接口里读取信息
            getColumnLiveWithInfoList(channel.getId())
        } else {
            presenter!!.loadChannelNewsWithFlags(
                false,
                false,
                false,
                channel,
                pageNum
            )
        }
    }

    /**
     * Decides whether the feed ends or continues into the next child channel. Example: children
     * [A, B, C] with paging on B; B reports no more data, so index 1 is not the last index 2, and
     * onPreNextPager switches to C at page 1. With paging on C, it reports the end with
     * noMoreData(true).
     */
    private fun executePreLoadAndLoadMore(result: NewsContentResult) {
        //没有子频道时
        if (childChannel == null || childChannel!!.size <= 0) {
            noMoreData(result.noMoreData())
            return
        }
        //有子频道时
        val index = childChannel!!.indexOf(if (preChannel == null) channel else preChannel)
        if (result.noMoreData()) {
            if (index == -1 || index != childChannel!!.size - 1) {
                //当前频道没在子频道里 或者不是子频道最后一个
                noMoreData(false)
                // Read and cleared by onPreNextPager in the same expression, so a single result
                // triggers at most one switch.
                needUseNextChannel = true
                // The next channel's first page is added to this one, after a refresh too.
                isRefresh = false
                onPreNextPager()
                return
            }
            //当前频道已经是无数据子频道最后一个
            noMoreData(true)
        } else {
            noMoreData(false)
        }
    }

    var needUseNextChannel = false
    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        bindView(rootView)
        val ivBack: View = findViewById(R.id.ic_back)
        val homePageChannelList = ConfigUtils.defaultDomains

        ivBack.visibility = View.GONE

        // The app config key decides whether the button is shown when it exists; otherwise site
        // variant 22 shows it.
        if (if (AppConfigHas.hasAppConfig("isShowSkipDoubleVideoBtn"))
                AppConfigBoolean.getAppConfigBoolean("isShowSkipDoubleVideoBtn")
            else SiteUtil.isSiteVariant22()
        ) {
            // 显示
            ivSkipDouble.visibility = View.VISIBLE
            SystemBarUtils.addStatusBarPadding(context, ivSkipDouble)
            ivSkipDouble.setOnClickListener {
                val bean = channel.copy().apply {
                    alias = "_shushipin"
                    channelType = 3
                }
                ARouterUtils.openChannel(context, bean)
            }
        }

        // Both pull-to-refresh and load-more stay on, because load-more is also how chaining into
        // child channels is continued.
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(true)

        //子频道
        rvChildChannel.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Keeps a second divider from being added when initWidget runs again on the same
        // RecyclerView.
        if (rvChildChannel.itemDecorationCount == 0) {
            val builder = HorizontalDividerItemDecoration.Builder(context)
            builder.size(builder.mResources.getDimensionPixelSize(R.dimen.dimen20))
            rvChildChannel.addItemDecoration(builder.build())
        }

        // Tapping the empty or error layout retries the same full load as onLazyLoadResume.
        emptyLayout.setOnLayoutClickListener {
            onLazyLoadResume()
        }

        //导航展开收起监听
        motionLayout.addTransitionListener(object : TransitionAdapter() {
            // Only the two end states are handled, so the label, arrow rotation and background
            // change after the drawer has finished opening or closing, not while it moves.
            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                if (currentId == R.id.start_short_video_navigation) {
                    tvNavigation.text = "视\n频\n导\n航"
                    ivNavigation.rotation = 0f
                    llNavigation.setBackgroundResource(R.drawable.shape_side_child_channel_navigation_start)
                } else if (currentId == R.id.end_short_video_navigation) {
                    tvNavigation.text = "收\n起"
                    ivNavigation.rotation = 180f
                    llNavigation.setBackgroundResource(R.drawable.ic_short_video_fullscreen_navigation_end2)
                }
            }
        })
    }

    /**
     * Shows the loading state, refreshes, and asks a MainFragment parent to select this channel
     * unless the site variant excludes it; site variant 35 also hides the top mask and clears the
     * top bar color.
     */
    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        onRefresh(refreshLayout)
        val parentFragment = parentFragment
        if (parentFragment is MainFragment && !SiteUtil.isSiteVariantNoShortVideoSelect()) {
            parentFragment.selectShortVideoFullscreenChannel()
        }
        if (SiteUtil.isSiteVariant35()) {
            viewTopMask?.visibility = View.GONE
            flTop?.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Only the list and child-channel callbacks do any work; presenter errors and the other
     * callbacks leave this screen unchanged.
     */
    inner class NewsHandler : NewsFragmentWrapper.View {
        override fun setPresenter(presenter: NewsFragmentWrapper.Presenter?) {}
        override fun handleBannerResult(response: NewsContentResult?) {}
        /**
         * A refresh with items replaces the list, jumps to page 0 without animation and plays it;
         * load-more appends. An empty refresh clears the list and shows the no-data state, and an
         * empty load-more does so only if nothing is loaded yet.
         */
        override fun handleNewsListResult(result: NewsContentResult) {
            needUseNextChannel = false
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
            finishRefreshLayout()

            val isEmpty = result.list.isNullOrEmpty()
            if (!isEmpty) {
                if (isRefresh) {
                    // A new first page restarts chaining from channel itself.
                    preChannel = null
                    adapter.setList(result.list)
                    viewPager2.setCurrentItem(0, false)
                    // post defers playVideo(0) to a later main-thread message, after
                    // setCurrentItem and the list change have been handled.
                    viewPager2.post {
                        playVideo(0)
                    }
                } else {
                    adapter.appendData(result.list)
                }
            } else if (isRefresh) {
                preChannel = null
                adapter.setList(arrayListOf())
                if (adapter.itemCount == 0) {
                    emptyLayout.setErrorType(EmptyLayout.NO_DATA_NIGHT)
                }
            } else if (adapter.data.size == 0) {
                emptyLayout.setErrorType(EmptyLayout.NO_DATA_NIGHT)
            }
            // Runs after the list update. It may start a request for the next child channel, and
            // the channel it switches to is kept.
            executePreLoadAndLoadMore(result)
        }

        override fun handleStyleCardContents(contentsBean: NewsContentResult) {}

        /**
         * Both branches load the current channel; the side list and drawer appear only when child
         * channels exist.
         */
        override fun handleChannelListByCode(result: ChannelListResult) {
            childChannel = result.list
            if (childChannel.isNullOrEmpty()) {
                getNewsList(channel)
                rvChildChannel.visibility = View.GONE
                llNavigation.visibility = View.GONE
            } else {
                getNewsList(channel) //加载当前频道
                val childChannelAdapter = SideChildChannelAdapter(childChannel)
                childChannelAdapter.setOnItemClickListener { _, _, position ->
                    channel = childChannel!![position]
                    // Calls ShortVideoListFragment.onRefresh directly, skipping this class's
                    // override, so no new child-channel request is made and only the base refresh
                    // handling runs before getNewsList.
                    super@ShortVideoFullscreenFragment.onRefresh(refreshLayout)
                    // Stops playback of the old channel's videos before the new list arrives.
                    XYVideoManager.releaseAllVideos()
                    getNewsList(channel)
                    childChannelAdapter.setSelectedPosition(position)
                    motionLayout.transitionToStart()//收起动画
                }
                rvChildChannel.adapter = childChannelAdapter
                rvChildChannel.visibility = View.VISIBLE
                llNavigation.visibility = View.VISIBLE
            }
        }

        override fun handleChannelInfo(obj: ChannelInfoResponse?) {}
        override fun handleError(flag: Boolean, type: String?, code: Int, message: String?) {}
        override fun handleAddFollowSubscribe(response: CommonResponse?, params: FollowMediaParams?) {}
        override fun handleCancelFollowSubscribe(response: CommonResponse?, params: FollowMediaParams?) {}
        override fun handleNewsLiveProgramList(channelProgramList: NewsLiveProgramResponse?) {}
    }

    /**
     * Highlights the child channel whose id equals the channelId of the page now shown, then
     * collapses the drawer. For example, swiping into items appended from chained child C
     * highlights C; the loop stops at the first match.
     */
    override fun onPageChange(position: Int) {
        if (adapter == null || adapter.data.isNullOrEmpty() || childChannel.isNullOrEmpty()) return
        val newsItemBean = adapter.data[position] as NewsItemBean?
        if (newsItemBean == null) {
            return
        }
        childChannel!!.forEachIndexed { index, channelBean ->
            if (StringUtils.equals(newsItemBean.channelId, channelBean.id)) {
                val adapter = rvChildChannel.adapter as SideChildChannelAdapter?
                if (adapter == null) {
                    return@forEachIndexed
                }
                adapter.setSelectedPosition(index)
                motionLayout.transitionToStart()//收起动画
                return
            }
        }
    }

    /**
     * When the channel has sub-channels, the news load waits for handleChannelListByCode and the
     * list request may be answered from cache; otherwise news loads at once.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        if (channel.getIsShowSub() == 1) {
            val params = ChannelListParams()
            channel.let {
                params.code = it.alias
                params.jsonPath = it.channelInfoJsonPath
                params.useCache = true
                params.longCode = it.longCode
            }
            // The presenter answers through NewsHandler.handleChannelListByCode, which then calls
            // getNewsList(channel).
            presenter!!.loadChannelListByCode(params)
        } else {
            getNewsList(channel)
        }
    }

    /**
     * Continues whichever channel paging is on: preChannel once chaining has started, otherwise
     * channel.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        getNewsList(if (preChannel == null) channel else preChannel!!)
    }

    /**
     * Without the flag set by executePreLoadAndLoadMore this is a plain load-more. With it, paging
     * moves to the first child when the current channel has alias "smallvideo_fullscreen", or to
     * the next child otherwise; each switch restarts at page 1.
     */
    override fun onPreNextPager() {
        if (needUseNextChannel.also { needUseNextChannel = false }) {
            //有子频道且当前频道没有更多数据时，往下一个子频道滑
            if (childChannel == null || childChannel!!.size <= 0) return
            if (preChannel == null) {
                preChannel = channel
            }
            val nextChannelIndex = childChannel!!.indexOf(preChannel)
            // A channel with this alias is not expected in the child list, so chaining begins at
            // index 0.
            if ("smallvideo_fullscreen" == preChannel!!.alias) {
                // 当前频道是视频全屏频道总频道
                preChannel = childChannel!![0]
                preChannel!!.name
                pageNum = 1
                preChannelIndex++
                getNewsList(preChannel!!)
            } else if (nextChannelIndex != -1 && nextChannelIndex < childChannel!!.size - 1) {
                //当前频道在子频道里，且在子频道列表中不是最后一个频道
                preChannel = childChannel!![nextChannelIndex + 1]
                preChannel!!.name
                pageNum = 1
                preChannelIndex++
                getNewsList(preChannel!!)
            } else {
                // The last child, or a channel not in the list, falls back to loading more of the
                // current channel.
                onLoadMore(refreshLayout)
            }
        } else {
            //当前频道继续加载更多
            onLoadMore(refreshLayout)
        }
    }

    /**
     * Any floating window is dismissed before the base resume runs.
     */
    override fun onResume() {
        if (FloatWindow.hasFloatWindow()) {
            FloatWindow.dismissFloatWindow()
        }
        super.onResume()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Subscribe
    ///////////////////////////////////////////////////////////////////////////
    private var isShowLiveCoverInfo = false
    /**
     * Acts only for the "dgzhubotandian" channel and an event for its column id. The flag is also
     * stored so that items fetched later start in the same state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TdLiveEvent) {
        if (!this::channel.isInitialized || (!TextUtils.equals(
                channel.alias,
                "dgzhubotandian"
            )) || adapter == null
        ) {
            return
        }
        if (TextUtils.equals(event.columnId, channel.id)) {
            isShowLiveCoverInfo = event.isShowLiveCoverInfo
            for (item in adapter.data) {
                item.getNewLiveBean()?.showLiveCoverInfo = isShowLiveCoverInfo
            }
            // Rebinds every item with a payload rather than reloading the list.
            adapter.notifyItemRangeChanged(0, adapter.itemCount, 100)
        }
    }

    //主播探店频道从直播栏目接口拿数据
    fun getColumnLiveWithInfoList(columnId: String?) {
        // Requests pages of 20 items for the inherited pageNum, on the IO scheduler, and handles
        // them on the main thread. Unlike handleNewsListResult, this path never calls
        // executePreLoadAndLoadMore, so it has no end-of-data check and no chaining.
        val params = ChannelLiveListparams()
        params.columnId = columnId
        params.pageNum = pageNum
        params.pageSize = 20
        NewLivePlatformRetrofitManager.getInstance()
            .retrofit.create(MainService::class.java)
            .getColumnLiveWithInfoList(params.map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxUtils.bindToView(this))
            .subscribe(object : Observer<NewsLiveContentResult> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(result: NewsLiveContentResult) {
                    needUseNextChannel = false
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
                    finishRefreshLayout()
                    if (!result.list.isNullOrEmpty()) {
                        val list = arrayListOf<NewsItemBean>()
                        result.list.forEach {
                            it.showLiveCoverInfo = isShowLiveCoverInfo
                            val newsItemBean = NewsItemBean().apply {
                                contentType = 7
                                // Each live item is wrapped as contentType 7 with an id built from
                                // its own id, "pos" and its list position, e.g. id "abc" at index
                                // 0 gives "abcpos0".
                                id = it.id + "pos" + result.list.indexOf(it)
                                newLiveBean = it
                            }
                            list.add(newsItemBean)
                        }

                        if (isRefresh) {
                            preChannel = null
                            adapter.setList(list)
                            viewPager2.setCurrentItem(0, false)
                            viewPager2.post {
                                playVideo(0)
                            }
                            // Tells listeners whether this column's first page has content: true
                            // here, false after an empty refresh.
                            EventBus.getDefault()
                                .post(TdSlideUpToViewEvent(columnId, true))
                        } else {
                            adapter.addData(list)
                        }
                    } else if (isRefresh) {
                        preChannel = null
                        adapter.setList(arrayListOf())
                        if (adapter.itemCount == 0) {
                            emptyLayout.setErrorType(EmptyLayout.NO_DATA_NIGHT)
                            EventBus.getDefault()
                                .post(TdSlideUpToViewEvent(columnId, false))
                        }
                    } else if (adapter.data.size == 0) {
                        emptyLayout.setErrorType(EmptyLayout.NO_DATA_NIGHT)
                    }
                }

                // Stops the refresh animation; the no-data state appears only when nothing was
                // loaded before.
                override fun onError(t: Throwable) {
                    finishRefreshLayout()
                    if (adapter.data.size == 0) {
                        emptyLayout.setErrorType(EmptyLayout.NO_DATA_NIGHT)
                    }
                }

                override fun onComplete() {}
            })
    }

    companion object {
        const val LIVING = 2
    }

}
