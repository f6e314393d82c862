/*
 * Shows one channel's news as a vertical stack of cards in a ViewPager2, pulling pages of items
 * from NewsFragmentPresenter and per-card detail from NewsShortVideoFragmentPresenter. List
 * results pass through handleNewsListResult, which filters them into the adapter. When a card
 * settles, loadDetail requests its detail. NewsDetailCallback stores the answer in detailCache,
 * and dispatchDetail hands it to detailCallback2, the hook the host uses to render comments, likes
 * and share state. The mutable state is shared across methods: detailCache and praiseStates keyed
 * by news id, plus page, isLoading and currentPosition. Video playback is tied to XYVideoManager
 * through a play tag equal to pageKey, so the lifecycle methods only pause, resume or release this
 * page's own video.
 */
package com.dravator.basic.main.fragment

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.core.base.BaseTitleFragment
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.core.utils.ShareUtil
import com.dravator.basic.core.utils.XyMediaInfoUtils
import com.dravator.basic.core.widget.carousel.FlyCard2Transformer
import com.dravator.basic.core.widget.comment.NewsCommentFragment
import com.dravator.basic.core.widget.media.SwitchDetailActivity
import com.dravator.basic.core.widget.media.SwitchVideo
import com.dravator.basic.core.widget.media.XYVideoManager
import com.dravator.basic.dao.AppConfigBoolean
import com.dravator.basic.dao.AppConfigHas
import com.dravator.basic.dao.model.events.StateEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams
import com.dravator.basic.dao.model.params.news.NewsDetailParams
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.ArticleDetailResult
import com.dravator.basic.dao.model.response.news.NewsCollectBean
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPraiseBean
import com.dravator.basic.dao.model.response.news.OtherSiteResult
import com.dravator.basic.dao.model.response.news.ShortVideoBindDataResult
import com.dravator.basic.dao.model.response.subscribe.MediaBean
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter
import com.dravator.basic.dao.presenter.main.NewsShortVideoFragmentPresenter
import com.dravator.basic.dao.utils.DataConversionUtil
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.basic.dao.wrapper.main.NewsShortVideoFragmentWrapper
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper
import com.dravator.basic.main.adapter.FlyCardListAdapter
import com.dravator.basic.main.databinding.FragmentFlyCardListBinding
import com.dravator.module_uar.bean.param.NewsStatisticParam
import com.dravator.module_uar.bean.param.PageInfoBean
import com.dravator.sdk.statistics.StatisticsSdk
import com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp.EmptyLoad
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.intentFor
import java.util.HashMap

class FlyCardListFragment : BaseTitleFragment<FragmentFlyCardListBinding>(), NewsFragmentWrapper.View {

    /**
     * Channel, top padding and channel id are read once from the fragment arguments; a missing key
     * leaves the value null.
     */
    private val channel by lazy { arguments?.getParcelable<ChannelBean>("channel") }
    private val topPadding by lazy { arguments?.getInt("topPadding") }
    private val channelId by lazy { arguments?.getString("channelId") }
    /**
     * The presenter is built lazily with this fragment as its view, so list results and errors
     * arrive in handleNewsListResult and handleError.
     */
    private val presenter by lazy { createPresenter(this) }
    private val detailCallback by lazy { NewsDetailCallback() }
    /**
     * The short-video presenter reports to detailCallback, not to the fragment, so detail and
     * praise results land in NewsDetailCallback.
     */
    private val shortVideoPresenter by lazy { createShortVideoPresenter(this) }
    /**
     * Keys are news ids. A key that maps to null means a detail request is in flight. A non-null
     * value is either an ArticleDetailResult or a MediaBean, and these are the only types that
     * showComment, share and the praise handlers act on.
     */
    private val detailCache by lazy { HashMap<String, Any?>() }
    /**
     * Like state set locally by toggleLike, which takes precedence over the item's own isPraise()
     * so that repeated taps alternate without waiting for a server refresh.
     */
    private val praiseStates by lazy { HashMap<String, Int>() }
    /**
     * The last page number requested from the presenter; it is incremented before each load-more
     * and stepped back in handleError.
     */
    private var page = 1
    /**
     * The page last reported by onPageSelected, or NO_POSITION before any selection; it decides
     * which visit id is removed from statistics.
     */
    private var currentPosition = RecyclerView.NO_POSITION
    /**
     * The adapter's callback fires from a card's player, and openDetail launches the video detail
     * screen for that player and its url.
     */
    private val adapter by lazy { FlyCardListAdapter(pageKey) { player, url -> openDetail(this, player, url.orEmpty()) } }

    /**
     * Also used as the video play tag. Without a channel alias it falls back to this instance's
     * hash code, so that each fragment still gets its own tag.
     */
    val pageKey: String
        get() = channel?.alias ?: hashCode().toString()

    private var commentFragment: NewsCommentFragment? = null

    /**
     * Set by openDetail and cleared in onResume, so onPause does not pause the video while the
     * detail screen takes over playback.
     */
    private var isDetailOpening = false
    /**
     * Receives the cached detail of a card: null while the request is pending, or a plain Any()
     * from onResumeLoaded when the list is empty.
     */
    var detailCallback2: ((Any?) -> Any?)? = null

    /**
     * Opens the comment sheet for the current card. Any sheet already showing is dismissed first,
     * so at most one stays referenced.
     */
    fun showComment() {
        if (adapter.itemCount == 0) return
        commentFragment?.dismiss()
        commentFragment = null
        val newsItemBean = adapter.getItem(viewBinding.viewPager2.currentItem)
        val any = detailCache[newsItemBean.id]
        val report: Int
        val commentForbid: Int
        // The isComment and isShield values and the page info come from the cached detail. When
        // the detail is not cached yet, report is 0, commentForbid is 1 and there is no page info.
        val pageInfo = if (any is ArticleDetailResult) {
            report = any.isComment
            commentForbid = any.isShield
            PageInfoBean().apply {
                pageNumber = any.contentType
                sourceId = any.id
                pageType = any.title
                pageTitle = any.url
                pageExtra = any.publishTime
                pageUrl = any.channelId
                referUrl = any.channelName
            }
        } else if (any is MediaBean) {
            report = any.isComment
            commentForbid = any.isShield
            PageInfoBean().apply {
                pageNumber = any.contentType
                sourceId = any.id
                pageType = any.title
                pageTitle = any.url
                pageExtra = any.publishTime
                pageUrl = any.channelId
                referUrl = any.channelName
            }
        } else {
            report = 0
            commentForbid = 1
            null
        }
        commentFragment = NewsCommentFragment.newInstance(
            newsItemBean.id,
            report,
            commentForbid,
            0,
            pageInfo
        ).apply {
            // 评论数变化后同步到详情缓存并刷新当前卡片
            commentViewListener = NewsCommentFragment.ShowCommentViewListener { total: Int, _: Boolean ->
                if (any is ArticleDetailResult) {
                    // Writing the new total into the cached detail and dispatching it keeps the
                    // host's comment count in step with the sheet.
                    any.commentCount = total
                    dispatchDetail(newsItemBean.id)
                } else if (any is MediaBean) {
                    any.commentCount = total
                    dispatchDetail(newsItemBean.id)
                }
            }
            show(childFragmentManager, "NewsCommentFragment")
        }
    }

    /**
     * Toggles the like on the current card. Subscribe-type content goes through the media praise
     * calls, everything else through the news praise calls.
     */
    fun toggleLike() {
        if (adapter.itemCount == 0) return
        val newsItemBean = adapter.getItem(viewBinding.viewPager2.currentItem)
        // Example: with no local state and isPraise() equal to 0, isAddPraise is true and 1 is
        // stored. The next tap reads 1, so isAddPraise is false, cancel is sent and 0 is stored.
        val isAddPraise = (praiseStates[newsItemBean.id] ?: newsItemBean.isPraise()) != 1
        if (NewsItemBean.isSubscribe(newsItemBean.contentType)) {
            val addPraiseParams = AddPraiseParams().apply { contentId = newsItemBean.id }
            if (isAddPraise) {
                shortVideoPresenter.addPraise(addPraiseParams)
            } else {
                shortVideoPresenter.addPostPraise2(addPraiseParams)
            }
        } else {
            val newsAddPraiseParams = NewsAddPraiseParams().apply { id = newsItemBean.id }
            if (isAddPraise) {
                shortVideoPresenter.addNewsPraise(newsAddPraiseParams)
            } else {
                shortVideoPresenter.cancelNewsPraise(newsAddPraiseParams)
            }
        }
        // The state is recorded immediately, before the request's result arrives, so the next tap
        // toggles against this value.
        praiseStates[newsItemBean.id] = if (isAddPraise) 1 else 0
        val param = NewsStatisticParam.createParam(
            newsItemBean.id,
            newsItemBean.title,
            newsItemBean.url,
            newsItemBean.publishTime,
            newsItemBean.channelId,
            newsItemBean.mCoverImg_s
        )
        XyMediaInfoUtils.applyNewsMedia(param, newsItemBean)
        // Statistics events are sent for both SDKs on each tap, independent of whether the praise
        // request succeeds.
        if (isAddPraise) {
            StatisticsSdk.getInstance().newsLike(NewsStatisticParam.toMap(param))
            AppStatisticUtils.getInstance()
                .like(DataConversionUtil.buildNewsItemParams(null, null, newsItemBean))
        } else {
            StatisticsSdk.getInstance().likeCancel(NewsStatisticParam.toMap(param))
            AppStatisticUtils.getInstance()
                .cancelLike(DataConversionUtil.buildNewsItemParams(null, null, newsItemBean))
        }
    }

    /**
     * Praise changes made elsewhere arrive through EventBus on the main thread and reuse the
     * callback's handlers. A praiseState of 0 means cancel and any other value means add; only ids
     * cached as ArticleDetailResult are updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeItemPraiseCount(event: StateEvent) {
        val id = event.id
        if (event.praiseState == 0) {
            detailCallback.handleCancelPraise(null, NewsAddPraiseParams().apply { this.id = id })
            return
        }
        detailCallback.handleAddPraise(null, NewsAddPraiseParams().apply { this.id = id })
    }

    /**
     * The empty, error and success states are drawn in rlEmpty, and the reload action calls
     * onClickEmptyLayout.
     */
    override fun getEmptyLoadX(): EmptyLoad {
        return EmptyLoad.newBuilder()
            .apply {
                context = viewBinding.rlEmpty
                onReloadListener = EmptyLoad.OnReloadListener { onClickEmptyLayout() }
            }
            .build()
    }

    /**
     * Prevents overlapping load-more requests. It is set when a next page is requested and cleared
     * by both the result and the error handlers.
     */
    private var isLoading = false

    /**
     * isLoading is cleared first, so that a further page can be requested from this result or from
     * the next page settle.
     */
    override fun handleNewsListResult(result: NewsContentResult?) {
        isLoading = false
        emptyLoad.showSuccess()
        if (result == null) {
            emptyLoad.showEmpty()
            return
        }
        // Each item's channel id can be overwritten. Channels of type 2 keep only items with list
        // pattern 10. Other channels keep everything when showAll is true; otherwise only three
        // content type and list pattern combinations pass.
        val list = result.list?.map { it as NewsItemBean }?.mapNotNull {
            if (SiteUtil.isOverrideChannelId()) {
                it.channelId = channelId
            }
            if (channel?.channelType == 2) {
                if (it.mListpattern != 10) {
                    return@mapNotNull null
                }
            } else {
                // The app config flag wins when it is present; otherwise the site variant decides.
                val showAll = if (AppConfigHas.hasAppConfig("isShowAllFlyCardNews")) {
                    AppConfigBoolean.getAppConfigBoolean("isShowAllFlyCardNews")
                } else {
                    SiteUtil.isSiteVariant32()
                }
                if (!showAll &&
                    !(it.contentType == 1 && it.mListpattern == 1) &&
                    !(it.contentType == 11 && it.mListpattern == 1) &&
                    !(it.isVideo && it.mListpattern == 10)
                ) {
                    return@mapNotNull null
                }
            }
            it
        }
        // An empty filtered page only shows the empty view on page 1; on later pages it is ignored
        // and the current cards stay.
        if (list.isNullOrEmpty()) {
            if (page == 1) {
                emptyLoad.showEmpty()
            }
            return
        }
        // Page 1 replaces the list, fetches the detail of the card in view and starts its video.
        // Later pages are appended.
        if (page == 1) {
            adapter.setList(list)
            if (adapter.itemCount != 0) {
                val bean = adapter.getItem(viewBinding.viewPager2.currentItem)
                loadDetail(bean)
            }
            playCurrentVideo()
            // Short first pages are padded at once. Example: if 3 of 20 items survive the filter,
            // page becomes 2 and is requested without waiting for the user to scroll.
            if (list.size <= 5 && !isLoading) {
                page++
                isLoading = true
                presenter.loadChannelNewsWithOptions(false, false, false, true, channel, page)
            }
        } else {
            adapter.addData(list)
        }
        // Posted so that the transformer is reapplied after the pager has laid out the new pages.
        viewBinding.viewPager2.post {
            refreshPager(this)
        }
    }

    /**
     * Fetches a card's detail at most once. Later calls only re-send the cached value through
     * dispatchDetail, and every call records the read in statistics.
     */
    fun loadDetail(bean: NewsItemBean) {
        val mediaId = bean.contentId
        val newsId = bean.id
        val contentType = bean.contentType
        if (!detailCache.containsKey(newsId)) {
            // 先占位，避免重复请求详情
            detailCache[newsId] = null
            // Subscribe content is fetched as media detail, with the item's id as contentId and
            // its contentId as cId. Other content is fetched as news detail, by id and
            // contentType.
            if (NewsItemBean.isSubscribe(contentType)) {
                val contentDetailParams =
                    MediaContentDetailParams().apply {
                        this.contentId = newsId
                        cId = mediaId
                    }
                shortVideoPresenter.loadMediaContentDetail(contentDetailParams)
            } else {
                val newsDetailParams =
                    NewsDetailParams().apply {
                        id = newsId
                        this.contentType = contentType
                    }

                shortVideoPresenter.loadNewsDetailPage(newsDetailParams)
            }
        } else {
            dispatchDetail(newsId)
        }
        AppStatisticUtils.getInstance().addVisitNewsId(newsId)
        AppStatisticUtils.getInstance()
            .readNews(context, this, DataConversionUtil.buildNewsItemParams(null, null, bean))
    }

    /**
     * Nothing is sent for ids that were never requested. A pending request sends null, which the
     * receiver must tolerate.
     */
    fun dispatchDetail(key: String) {
        if (detailCache.containsKey(key)) {
            detailCallback2?.invoke(detailCache[key])
        }
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // A tap on a card opens the news detail through onItemClick.
        adapter.setOnItemClickListener { baseQuickAdapter, view, pos ->
            onItemClick(this, baseQuickAdapter, view, pos)
        }
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        // The cards are laid out vertically with two pages kept offscreen on each side, and
        // FlyCard2Transformer drives the stacked card animation.
        hideTitleBar()
        viewBinding.viewPager2.run {
            orientation = ViewPager2.ORIENTATION_VERTICAL
            offscreenPageLimit = 2
            setPageTransformer(FlyCard2Transformer())

            adapter = this@FlyCardListFragment.adapter
            // The first child of ViewPager2 is its internal RecyclerView. With clipToPadding off,
            // the top padding and the 20dp bottom padding leave room where neighbouring cards stay
            // visible. When topPadding is null, the padding is not changed.
            getChildAt(0).takeIf {
                it is RecyclerView
            }?.let {
                it as RecyclerView
                it.clipToPadding = false
                topPadding?.let { topPading ->
                    it.setPadding(0, topPading, 0, SizeUtils.dp2px(20F))
                }
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                override fun onPageScrollStateChanged(state: Int) {
                    // Work happens only once a swipe has settled. Example: with 10 items and
                    // currentItem 6, 4 items remain, which is fewer than 5, so the next page is
                    // requested.
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        val listAdapter = this@FlyCardListFragment.adapter
                        if (listAdapter.itemCount - currentItem < 5 && !isLoading) {
                            page++
                            isLoading = true
                            presenter.loadChannelNewsWithOptions(false, false, false, true, channel, page)
                        }
                        // Uses currentPosition, which onPageSelected keeps up to date, rather than the
                        // pager's currentItem.
                        val bean: NewsItemBean = listAdapter.getItem(currentPosition)
                        // The detail and the video follow the settled card, so cards that were
                        // swiped past are not fetched.
                        loadDetail(bean)
                        playCurrentVideo()
                    }
                }

                override fun onPageSelected(position: Int) {
                    // The previous card's visit id is removed before currentPosition moves on, so
                    // only the card in view stays recorded as visited.
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        AppStatisticUtils.getInstance()
                            .removeVisitNewsId(this@FlyCardListFragment.adapter.getItem(currentPosition).id)
                    }
                    // All players are released when the page changes, and playCurrentVideo starts
                    // the new card's video once scrolling is idle.
                    if (currentPosition != position) {
                        currentPosition = position
                        XYVideoManager.releaseAllVideos()
                    }
                }
            })
        }
    }

    /**
     * Shares only after the current card's detail has arrived; a pending or missing detail makes
     * this a no-op.
     */
    fun share() {
        if (adapter.itemCount == 0) return
        val newsItemBean = adapter.getItem(viewBinding.viewPager2.currentItem)
        val id = newsItemBean.id
        if (detailCache.containsKey(id)) {
            val value = detailCache[id]
            if (value is ArticleDetailResult) {
                ShareUtil.getInstance()
                    .showShareDialog(activity, ShareInfo.getShareInfo(value), false, true)
            } else if (value is MediaBean) {
                value.let {
                    ShareUtil.getInstance().showShareDialog(activity, ShareInfo.getShareInfo(it), false, true)
                }
            }
        }
    }

    /**
     * With a channel, the error state is shown and the current page is requested again. Without a
     * channel, only the empty view is shown.
     */
    override fun onClickEmptyLayout() {
        super.onClickEmptyLayout()
        channel?.let {
            emptyLoad.showError()
            presenter.loadChannelNewsWithOptions(false, false, false, true, it, page)
        } ?: emptyLoad.showEmpty()
    }

    /**
     * Uses the same reload as the empty-layout click, run when the lazily loaded fragment becomes
     * visible.
     */
    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        channel?.let {
            emptyLoad.showError()
            presenter.loadChannelNewsWithOptions(false, false, false, true, it, page)
        } ?: emptyLoad.showEmpty()
    }

    override fun onBackPressed(): Boolean {
        //退出全屏播放
        if (XYVideoManager.backFromWindowFull(context)) {
            return true
        }
        return super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        //内存回收播放
        if (XYVideoManager.instance().getPlayTag() == pageKey) {
            XYVideoManager.releaseAllVideos()
        }
        // Removes the visit id of the last selected card, matching the removal in onPageSelected.
        if (currentPosition != RecyclerView.NO_POSITION) {
            AppStatisticUtils.getInstance()
                .removeVisitNewsId(adapter.getItem(currentPosition).id)
        }
    }

    /**
     * 离开页面时暂停本页正在播放的视频（进入视频详情页时除外）
     */
    override fun onPause() {
        // backPlaying is recorded on every pause so that onResume knows whether to resume. Pausing
        // happens only when the top task activity is not SwitchDetailActivity and the player's tag
        // is this page's key.
        super.onPause()
        XYVideoManager.instance().also {
            backPlaying = it.isPlaying()
            if (backPlaying && !isDetailOpening) {
                val activityManager =
                    context!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val runningTaskInfo = activityManager.getRunningTasks(1)
                val topActivity = runningTaskInfo[0].topActivity!!
                val topActivityClassName = topActivity.className
                if ((topActivityClassName != SwitchDetailActivity::class.java.name) &&
                    TextUtils.equals(it.getPlayTag(), pageKey)
                ) {
                    XYVideoManager.onPause()
                }
            }
        }


    }

    /**
     * 返回页面时恢复之前暂停的视频，否则播放当前视频
     */
    override fun onResume() {
        // The same top-activity and tag checks decide between resuming the paused player and
        // starting the current card's video again.
        super.onResume()
        isDetailOpening = false
        if (backPlaying) {
            val activityManager =
                context!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningTaskInfo = activityManager.getRunningTasks(1)
            val topActivity = runningTaskInfo[0].topActivity!!
            val topActivityClassName = topActivity.className
            if ((topActivityClassName != SwitchDetailActivity::class.java.name) &&
                TextUtils.equals(XYVideoManager.instance().getPlayTag(), pageKey)
            ) {
                XYVideoManager.onResume()
                return
            }
        }
        playCurrentVideo()
    }

    /**
     * With no cards the host receives a plain Any(), which matches neither detail type; otherwise
     * it gets the current card's cached detail again.
     */
    override fun onResumeLoaded() {
        super.onResumeLoaded()
        if (adapter.itemCount <= 0) {
            detailCallback2?.invoke(Any())
            return
        }
        val newsItemBean = adapter.getItem(viewBinding.viewPager2.currentItem)
        dispatchDetail(newsItemBean.id)
    }

    /**
     * On failure the page is stepped back so the same page is requested again. Example: page 3
     * fails and page becomes 2, so the next load-more asks for 3 again.
     */
    override fun handleError(
        isConnectIndexOut: Boolean,
        error: String?,
        errorCode: Int,
        message: String?
    ) {
        isLoading = false
        if (page > 1) {
            page--
        }
        if (adapter.itemCount == 0) {
            emptyLoad.showEmpty()
        }
    }

    /**
     * Left empty because the presenter is created lazily by createPresenter rather than injected.
     */
    override fun setPresenter(presenter: NewsFragmentWrapper.Presenter?) {
    }

    /**
     * Receives the short-video presenter's results. Only the praise, detail and error callbacks do
     * any work; the list, bind, follow, other-site and collect callbacks are empty.
     */
    inner class NewsDetailCallback : NewsShortVideoFragmentWrapper.View {

        override fun handleNewsListResult(result: NewsContentResult?) {
        }

        override fun handleShortVideoBindDataResult(result: ShortVideoBindDataResult?) {
        }

        override fun handleFollowMedia(bean: CommonResponse?, params: FollowMediaParams?) {
        }

        /**
         * Applies only when the cached value is an ArticleDetailResult. Its praise flag and count
         * are updated, the host is refreshed and a like is recorded.
         */
        override fun handleAddPraise(bean: NewsPraiseBean?, params: NewsAddPraiseParams?) {
            params?.id?.let { id ->
                detailCache[id]?.let {
                    if (it is ArticleDetailResult) {
                        it.setIsPraise(1)
                        it.praiseCount = it.addPraise(true)
                        dispatchDetail(id)
                        AppStatisticUtils.getInstance()
                            .like(DataConversionUtil.buildDefaultArticleParams(it))
                    }
                }
            }
        }

        /**
         * Mirrors handleAddPraise for a cancel: the flag becomes 0, the count is recomputed
         * through addPraise(false) and a cancelLike is recorded.
         */
        override fun handleCancelPraise(bean: NewsPraiseBean?, params: NewsAddPraiseParams?) {
            params?.id?.let { id ->
                detailCache[id]?.let {
                    if (it is ArticleDetailResult) {
                        it.setIsPraise(0)
                        it.praiseCount = it.addPraise(false)
                        dispatchDetail(id)
                        AppStatisticUtils.getInstance()
                            .cancelLike(DataConversionUtil.buildDefaultArticleParams(it))
                    }
                }
            }
        }

        override fun handleOtherSiteInfo(bean: OtherSiteResult?, id: String?) {
        }

        override fun handleError(
            isConnectIndexOut: Boolean,
            error: String?,
            errorCode: Int,
            message: String?
        ) {
            // Dropping the null placeholders lets loadDetail request those details again on the
            // next visit, instead of treating them as cached.
            detailCache.values.removeAll { it == null }
        }

        override fun setPresenter(presenter: NewsShortVideoFragmentWrapper.Presenter?) {
        }

        /**
         * The media counterpart of handleAddPraise: it acts only on a cached MediaBean, and its
         * statistics use buildMediaParams.
         */
        override fun handleMediaAddPraise(bean: NewsPraiseBean) {
            bean.id?.let { id ->
                detailCache[id]?.let {
                    if (it is MediaBean) {
                        it.setIsPraise(1)
                        it.praiseCount = it.addPraise(true)
                        dispatchDetail(id)
                        AppStatisticUtils.getInstance()
                            .like(DataConversionUtil.buildMediaParams(1.0, it))
                    }
                }
            }
        }

        /**
         * The media counterpart of handleCancelPraise, with the flag set to 0 and a cancelLike
         * recorded.
         */
        override fun handleMediaDelPraise(bean: NewsPraiseBean) {
            bean.id?.let { id ->
                detailCache[id]?.let {
                    if (it is MediaBean) {
                        it.setIsPraise(0)
                        it.praiseCount = it.addPraise(false)
                        dispatchDetail(id)
                        AppStatisticUtils.getInstance()
                            .cancelLike(DataConversionUtil.buildMediaParams(1.0, it))
                    }
                }
            }
        }

        /**
         * The result is always cached, but it is dispatched only when it belongs to the card in
         * view, so a late answer for a card the user swiped past does not replace the shown
         * detail.
         */
        override fun handleNewsDetailResult(result: NewsDetailResult) {
            val key = result.articleDetailResult?.id.orEmpty()
            result.toString()
            detailCache[key] = result.articleDetailResult
            if (adapter.itemCount != 0) {
                val newsItemBean = adapter.getItem(viewBinding.viewPager2.currentItem)
                if (TextUtils.equals(newsItemBean.id, key)) {
                    dispatchDetail(newsItemBean.id)
                }
            }
        }

        /**
         * Media detail follows the same rule: it is stored under its id and forwarded only if that
         * id is the current card's.
         */
        override fun handleMediaDetail(it: MediaBean) {
            val key = it.id.orEmpty()
            detailCache[key] = it
            if (adapter.itemCount != 0) {
                val newsItemBean =
                    adapter.getItem(viewBinding.viewPager2.currentItem)
                if (TextUtils.equals(
                        newsItemBean.id,
                        key
                    )
                ) {
                    dispatchDetail(newsItemBean.id)
                }
            }
        }

        override fun handleMediaAddCollect(bean: CommonResponse?, id: String?) {

        }


        override fun handleMediaDelCollect(bean: CommonResponse?, id: String?) {

        }

        override fun handleAddCollect(result: NewsCollectBean?, newsId: String) {

        }

        override fun handleCancelCollect(result: NewsCollectBean?, newsId: String) {

        }

    }

    /**
     * Only video cards are refreshed. Posting defers the refresh until the pager has settled its
     * current item.
     */
    fun playCurrentVideo() {
        if (adapter.itemCount != 0) {
            val newsItemBean = adapter.data[viewBinding.viewPager2.currentItem]
            if (newsItemBean.isVideo) {
                viewBinding.viewPager2.post {
                    refreshCurrentItem(this)
                }
            }
        }
    }

    private var backPlaying = false

    companion object {
        @JvmStatic
        fun refreshCurrentItem(fragment: FlyCardListFragment) {
            // Passing a non-null payload makes RecyclerView call the partial-bind path of the
            // adapter instead of rebinding the card from scratch.
            fragment.adapter.notifyItemChanged(fragment.viewBinding.viewPager2.currentItem, 999)
        }

        @JvmStatic
        fun refreshPager(fragment: FlyCardListFragment) {
            // Re-runs the page transformer on all attached pages, so that newly added cards get
            // their stacked positions.
            fragment.viewBinding.viewPager2.requestTransform()
        }

        @JvmStatic
        fun openDetail(
            fragment: FlyCardListFragment,
            player: SwitchVideo,
            detailUrl: String,
        ) {
            // Marked before launching, so the onPause that follows leaves the player running for
            // the shared-element transition.
            fragment.isDetailOpening = true
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.requireActivity(), player, SwitchDetailActivity.OPTION_VIEW)
            val intent = fragment.requireActivity().intentFor<SwitchDetailActivity>(
                "url" to detailUrl
            )
            // When the detail screen returns, the card's player starts playing again.
            fragment.setStartActivityBack {
                player.startPlayLogic()
            }
            fragment.startActivityLauncher.launch(intent, options)
        }

        @JvmStatic
        fun createShortVideoPresenter(fragment: FlyCardListFragment): NewsShortVideoFragmentPresenter {
            return fragment.run {
                // Passing detailCallback routes every short-video presenter result into the inner
                // class.
                NewsShortVideoFragmentPresenter(context, detailCallback)
            }
        }

        @JvmStatic
        fun createPresenter(fragment: FlyCardListFragment): NewsFragmentPresenter {
            return fragment.run { NewsFragmentPresenter(context, this) }
        }

        @JvmStatic
        fun onItemClick(
            fragment: FlyCardListFragment,
            baseQuickAdapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // A tap opens the news detail for the item at the tapped position, not necessarily the
            // pager's current card.
            ARouterUtils.startNewsDetail(
                fragment.context, fragment.adapter.getItem(position),
                null
            )
        }
    }
}
