/*
 * Home-page fragment, reachable by route path, that builds on MainFragment's channel pager with a
 * collapsing header holding a top carousel, a flipping headline ticker, a channel service grid, a
 * frequent-service grid and a bottom carousel. initView binds the lateinit views and creates the
 * runnable that advances the ticker, and initData then shows the loading state and asks the
 * presenter for data. The merged home result handed back through handleHomeResult is split across
 * the private handle methods, one per header section. Pull-to-refresh reloads the header and the
 * current child list, and an AppBarLayout offset listener swaps title-bar and status-bar colours
 * as the header collapses. EventBus events reload frequent services or trigger a refresh.
 */
package com.dravator.basic.main.fragment

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ViewFlipper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.dravator.basic.common.widget.EmptyLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dravator.basic.common.utils.DisplayUtil
import com.dravator.basic.common.utils.StatusBarUtil
import com.dravator.basic.common.widget.extend.invisible
import com.dravator.basic.common.widget.extend.visible
import com.dravator.basic.core.adapter.EerDuoSiMiddleNavigationAdapter
import com.dravator.basic.core.base.BaseNewsListFragment
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.core.widget.carousel.CommonCarouselView
import com.dravator.basic.core.widget.marquee.Marquee2TextView
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.dao.model.events.JxxwServiceEditorEvent
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.dao.model.events.RefreshEvent
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.config.NavListBean
import com.dravator.basic.dao.model.response.main.SGYHomeMergeData
import com.dravator.basic.dao.model.response.news.ChannelHeaderData
import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.ServiceBeanResult
import com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter
import com.dravator.basic.main.R
import com.dravator.basic.main.adapter.JxxwHeaderServiceAdapter
import com.dravator.basic.main.widget.JXXWHomeToolbarPop
import com.dravator.basic.main.widget.CustomTitleBar
import com.dravator.basic.main.widget.MainChannelTitleView
import app.listeners2.CaseClickListener
import io.reactivex.Observable
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import razerdp.basepopup.BasePopupWindow

/**
 * Registered with ARouter under this path, so the fragment can be created by path string rather
 * than by class reference.
 */
@Route(path = "/main/MainJXXWFragment")
class MainJXXWFragment : MainFragment() {
    override fun layoutRes(): Int {
        return R.layout.fragment_main_jxxw
    }

    /**
     * Returns the lateinit indicator bound in initView, so the base class must not ask for it
     * before initView has run.
     */
    override fun getMagicIndicatorContent(): MagicIndicator {
        return indicator
    }

    /**
     * Every channel fragment built here has contentType set to 1 on its bean before the base class
     * builds it; a null bean is passed on unchanged.
     */
    override fun getChannelFragment(channelBean: ChannelBean?): Fragment {
        channelBean?.contentType = 1
        return super.getChannelFragment(channelBean)
    }

    /**
     * The error layout starts hidden; tapping it while an error is shown retries through loadData.
     */
    override fun initEmptyView() {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        emptyLayout.setOnLayoutClickListener(View.OnClickListener { loadData() })
    }

    /**
     * Titles come straight from mDataList by index, and getIndicator returns null, so no indicator
     * line is drawn and the selected tab is shown only by its title colour.
     */
    override fun initMagicNavigator(): CommonNavigatorAdapter {
        return object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = MainChannelTitleView(context)
                simplePagerTitleView.textSize = 16f
                simplePagerTitleView.setNormalColor(Color.BLACK)
                // In solemn mode the selected title is white, otherwise it uses the app theme
                // colour read once into appColor.
                simplePagerTitleView.selectedColor =
                    if (AppThemeInstance.getInstance().isSolemn) Color.WHITE else appColor
                simplePagerTitleView.text = mDataList[index]
                simplePagerTitleView.setNeedBold(true)
                simplePagerTitleView.setOnClickListener { switchChildPage(index) }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
    }

    /**
     * The refresh spinner is stopped first, then each header section is filled. The channel
     * container is shown and the empty layout hidden only once a result arrives, which clears the
     * NETWORK_LOADING state set in initData.
     */
    override fun handleHomeResult(homeMergeData: MainNewsFragmentPresenter.HomeMergeData) {
        refreshLayout.finishRefresh()
        handleHeadBgBanner(homeMergeData.topCarousel)
        handleTopNews(homeMergeData.newsContent)
        handleServiceChannelList(homeMergeData.channelList)
        handleFrequentServiceList(homeMergeData.serviceBean)
        handleBanner(homeMergeData.centerCarousel)

        val jxxwServiceChannel = rootView.findViewById<View>(R.id.rlChannelContainer)
        jxxwServiceChannel.visible()

        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
    }

    /**
     * A null result leaves the banner as it was. A non-null result is always bound, even when
     * empty, and an empty or null list then hides the banner with invisible, so it still keeps its
     * space.
     */
    private fun handleHeadBgBanner(
        newsContent: NewsContentResult?
    ) {
        if (newsContent != null) {
            headBanner.bindCarouselSimple(context, newsContent.list, 101)
            if (newsContent.list == null || newsContent.list.isEmpty()) {
                headBanner.invisible()
            } else {
                headBanner.visible()
            }
        }
    }

    /**
     * Unlike the head banner, the bottom banner gets no visibility change here; a null result
     * leaves its previous content in place.
     */
    private fun handleBanner(newsContent: NewsContentResult?) {
        if (newsContent != null) {
            bottomBanner.bindCarouselSimple(context, newsContent.list, 102)
        }
    }

    /**
     * Old pages are removed first so a reload does not stack duplicates. A null result returns
     * right after that, leaving ll_top_news with whatever visibility it had.
     */
    private fun handleTopNews(newsContent: NewsContentResult?) {
        topVF.removeAllViews()
        if (newsContent == null) {
            return
        }
        if (newsContent.list == null || newsContent.list.isEmpty()) {
            rootView.findViewById<LinearLayout>(R.id.ll_top_news).visibility = View.GONE
        } else {
            // When a page finishes sliding in, automatic flipping and any pending advance are
            // cancelled and the marquee of the now-displayed title is restarted. The next advance
            // therefore waits for that marquee instead of running on a fixed timer.
            topVF.inAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    topVF.stopFlipping()
                    topVF.removeCallbacks(runnable)
                    val titleView =
                        topVF.getChildAt(topVF.displayedChild)?.findViewById<Marquee2TextView>(
                            R.id.tv_title
                        )
                    titleView?.resetMarquee()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            rootView.findViewById<LinearLayout>(R.id.ll_top_news).visibility = View.VISIBLE
            val size = newsContent.list.size
            // One inflated page per news item, created without a parent because addView attaches
            // it below.
            for (i in 0 until size) {
                val view = View.inflate(context, R.layout.item_flash_jxxw, null)
                val titleView =
                    view.findViewById<Marquee2TextView>(R.id.tv_title)
                titleView.maxLines = 1
                titleView.text = newsContent.list[i].getTitle(true)
                titleView.setScrollMode(101)
                // With more than one item, a finished marquee posts the runnable after 1500 ms;
                // its showNext plays the in-animation above, which restarts the next title. With 3
                // items, page 0 scrolls, 1.5 s later page 1 slides in and scrolls, and so on. A
                // single item never posts, and on reset it switches to scroll mode 100 and
                // restarts in place.
                titleView.setOnMarqueeListener(object : Marquee2TextView.OnMarqueeListener {
                    override fun onMarqueeFinish() {
                        if (newsContent.list.size > 1) {
                            topVF.postDelayed(runnable, 1500)
                        }
                    }

                    override fun onMarqueeReset() {
                        if (newsContent.list.size > 1) {
                            topVF.postDelayed(runnable, 1500)
                        } else if (newsContent.list.size == 1) {
                            titleView.setScrollMode(100)
                            titleView.resetMarquee()
                        }
                    }
                })
                // The loop index i is captured per page, so each page opens its own list entry
                // through onNewsClick.
                view.setOnClickListener {
                    onNewsClick(newsContent, i, this@MainJXXWFragment, it)
                }
                topVF.addView(view)
                // Only the first page is started here; every later page is started by the
                // in-animation listener when it becomes the displayed child.
                if (i == 0) {
                    titleView.resetMarquee()
                }
            }
        }
    }

    /**
     * The base class initialises first, then the loading state is shown before the request so that
     * handleHomeResult has something to clear.
     */
    override fun initData() {
        super.initData()
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        loadData()
    }

    /**
     * The presenter is created on first use and reused for every later load, including retries and
     * pull-to-refresh.
     */
    private fun loadData() {
        if (presenter == null) {
            presenter = MainNewsFragmentPresenter(context, this)
        }
        presenter.loadSgyFrequentServices()
    }

    /**
     * A fresh adapter is built on each result, holding one header item that wraps the whole
     * channel list under type 20003; a null or empty list hides the grid instead.
     */
    private fun handleServiceChannelList(channelList: ChannelListResult?) {
        if (channelList == null || channelList.list == null || channelList.list.isEmpty()) {
            rvService.visibility = View.GONE
        } else {
            rvService.visibility = View.VISIBLE
            val headerServiceAdapter = JxxwHeaderServiceAdapter()
            headerServiceAdapter.addData(ChannelHeaderData(20003, channelList.list))
            rvService.adapter = headerServiceAdapter
        }
    }

    /**
     * Binds every lateinit view used by the handlers and listeners, so it has to run before any
     * result or event arrives.
     */
    override fun initView() {
        super.initView()
        val vTabBg = rootView.findViewById<View>(R.id.v_tab_bg)
        refreshLayout = rootView.findViewById(R.id.refreshLayout)
        headBanner = rootView.findViewById(R.id.head_carousel)
        bottomBanner = rootView.findViewById(R.id.bottom_carousel)
        topVF = rootView.findViewById(R.id.top_vf)
        // Each run advances the ticker by one page only; the next run is posted again by the
        // marquee listener.
        runnable = Runnable {
            topVF.showNext()
        }

        rvService = rootView.findViewById(R.id.rv_service)
        rvCommonService = rootView.findViewById(R.id.rv_common_service)
        indicator = rootView.findViewById(R.id.indicator)
        ivBg = rootView.findViewById(R.id.iv_bg)
        // A pull reloads the header data and cancels any pending ticker advance. It then refreshes
        // the current child page, but only when the index is within fragmentList and that page is
        // a BaseNewsListFragment.
        refreshLayout.setOnRefreshListener {
            loadData()
            topVF.removeCallbacks(runnable)
            if (viewPager.currentItem >= 0 && viewPager.currentItem < fragmentList.size) {
                val fragment = fragmentList[viewPager.currentItem]
                if (fragment is BaseNewsListFragment<*>) {
                    fragment.refresh()
                }
            }
        }
        // The add button reuses the title-bar click path with an "addChannel" nav item.
        rootView.findViewById<View>(R.id.iv_add)
            .setOnClickListener { customTitleBarClick(it, NavListBean("addChannel")) }

        // The collapsed height is the status bar plus 49 passed through dip2px, so the bar stops
        // collapsing with room for the title bar below the status bar. A 72 px status bar and a
        // 147 px result give 219 px.
        val toolbarLayout = rootView.findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout)
        val statusBarHeight = DisplayUtil.getStatusBarHeight(rootView.context)
        val actionBarSize = DisplayUtil.dip2px(
            49f
        )
        toolbarLayout.minimumHeight = statusBarHeight + actionBarSize

        val appBarLayout = rootView.findViewById<AppBarLayout>(R.id.appbar_layout)
        // These locals are captured by the listener and kept across callbacks for as long as the
        // listener is attached.
        var scrollRange = 0
        var lastRatio = 0f
        // 根据折叠比例切换标题栏和状态栏的配色
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout.totalScrollRange
            // The total range is read again on every callback because it can change after layout.
            if (scrollRange != totalScrollRange) {
                scrollRange = totalScrollRange
            }
            // verticalOffset is zero when expanded and grows negative while collapsing, so an
            // offset of -300 in a 600 px range gives a ratio of 0.5.
            var ratio = Math.abs(verticalOffset * 1f) / scrollRange
            // Colours switch only when the ratio crosses 0.5 against the previous callback, not on
            // every offset. Going up, 0.4 to 0.5 switches to the collapsed colours. Going down
            // needs a previous value at or above 0.5 and a new one below 0.5.
            if (lastRatio.toDouble() < 0.5 && ratio >= 0.5) {
                // Collapsed colours: translucent status bar, white title bar and dark icons. jxMe
                // stays transparent for a logged-in user, as it does in initCustomTitleBar and
                // onLoginChangedEvent.
                StatusBarUtil.setTranslucent(activity)
                customTitleBar.setBackgroundColor(Color.WHITE)
                customTitleBar.ivRightSearch.setColorFilter(Color.BLACK)
                customTitleBar.ivRightMore.setColorFilter(appColor)
                customTitleBar.ivRight.setColorFilter(Color.TRANSPARENT)
                if (UserCache.getInstance().isLogin) {
                    jxMe.setColorFilter(Color.TRANSPARENT)
                } else {
                    jxMe.setColorFilter(Color.BLACK)
                }
                customTitleBar.tvSearch.setTextColor(
                    customTitleBar.context.getColor(
                        R.color.color_b7_99
                    )
                )
                vTabBg.setBackgroundColor(Color.WHITE)
                customTitleBar.flSearch.setBackgroundResource(R.drawable.shape_nav_top_search_bg_corner8_black6)
            } else if (lastRatio.toDouble() >= 0.5 && ratio < 0.5) {
                // Expanded colours: vendor dark status-bar modes are turned off and the
                // light-status-bar flag is cleared, so status-bar icons draw light over the header
                // image.
                StatusBarUtil.setMiuiStatusBarDarkMode(activity, false)
                StatusBarUtil.setMeizuStatusBarDarkMode(activity, false)
                var decorView = activity.window.decorView
                var ui = decorView.systemUiVisibility
                ui = ui and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                decorView.systemUiVisibility = ui
                customTitleBar.setBackgroundColor(Color.TRANSPARENT)
                customTitleBar.ivRightSearch.setColorFilter(Color.WHITE)
                customTitleBar.ivRight.setColorFilter(Color.WHITE)
                customTitleBar.ivRightMore.setColorFilter(Color.WHITE)
                customTitleBar.tvSearch.setTextColor(Color.WHITE)

                if (UserCache.getInstance().isLogin) {
                    jxMe.setColorFilter(Color.TRANSPARENT)
                } else {
                    jxMe.setColorFilter(Color.WHITE)
                }

                vTabBg.setBackgroundResource(R.drawable.bg_home_white_tab_bar)
                customTitleBar.flSearch.setBackgroundResource(R.drawable.shape_nav_top_search_bg_corner8_white40)
            }
            // Saved after both comparisons, so the next callback compares against this offset's
            // ratio.
            lastRatio = ratio

        })

        // Kept so refreshEvent can expand the header before refreshing.
        this.appBarLayout = appBarLayout
    }

    private lateinit var rvService: RecyclerView
    private lateinit var rvCommonService: RecyclerView
    /**
     * Wraps each service in a NewsItemBean, keeps at most 9 and always appends a "more" item of
     * type 102, so the five-column grid holds at most two rows. Twelve services give 9 plus
     * "more", which is 10 cells. A null or empty list shows only "more". It is called from both
     * handleHomeResult and handleUserFrequentServiceResult.
     */
    private fun handleFrequentServiceList(serviceList: ServiceBeanResult?) {
        var contentList: MutableList<NewsItemBean> = ArrayList()
        rvCommonService.visibility = View.VISIBLE
        rvCommonService.layoutManager = GridLayoutManager(context, 5)
        if (serviceList != null && serviceList.list != null && serviceList.list.size > 0) {
            val serviceBeanList = serviceList.list
            val tempList = ArrayList<NewsItemBean>()
            for (serviceBean in serviceBeanList) {
                val newsItemBean = NewsItemBean()
                newsItemBean.serviceBean = serviceBean
                tempList.add(newsItemBean)
            }
            contentList = if (tempList.size > 9) {
                tempList.subList(0, 9)
            } else {
                tempList
            }
        }
        val newsItemBean = NewsItemBean("more", 102)
        contentList.add(newsItemBean)
        val rcAdapter =
            EerDuoSiMiddleNavigationAdapter(contentList)
        // Items without a service bean, other than "more", do nothing when tapped.
        rcAdapter.setOnItemClickListener { _, _, position ->
            val item = rcAdapter.getItem(position)
            if (item != null) {
                // "更多" 入口打开全部服务页
                if (item.contentType == 102) {
                    ARouterUtils.openMiniProgram(
                        context,
                        "MediaConvergenceXinhua-ykb#/pages/gyAllServices/gyAllServices?showStatusBar=0&hideTopView=1&from=home"
                    )
                    return@setOnItemClickListener
                }
                if (item.serviceBean != null) {
                    ARouterUtils.openService(context, item.serviceBean)
                }
            }
        }
        rvCommonService.adapter = rcAdapter
    }


    /**
     * Removes every "logo" item from the theme's top nav list in place and puts a weather item
     * with icon "ignore" first. A missing list is created and stored back on the theme before
     * initTitleBar reads it.
     */
    override fun initCustomTitleBar() {
        val footListBean = mAppTheme.footList[mIdx]
        var topNavList = footListBean.topNav.navList
        if (topNavList != null) {

            // An explicit iterator lets items be removed during the walk without a
            // ConcurrentModificationException.
            val iterator: MutableIterator<NavListBean> = topNavList.iterator()
            while (iterator.hasNext()) {
                val navListBean = iterator.next()
                if (navListBean != null && "logo" == navListBean.toolType) {
                    iterator.remove()
                }
            }
        }

        val weatherNav = NavListBean("weather")
        weatherNav.icon = "ignore"
        if (topNavList == null) {
            topNavList = arrayListOf()
            footListBean.topNav.navList = topNavList
        }
        topNavList.add(0, weatherNav)
        customTitleBar.initTitleBar(mAppTheme, mIdx) { view, navListBean ->
            customTitleBarClick(view, navListBean)
        }

        customTitleBar.ivRightSearch.let {
            Glide.with(customTitleBar.context).asDrawable()
                .load(R.mipmap.main_icon_search_white).into(it)
        }
        // jxMe is bound here and later tinted by the offset listener and onLoginChangedEvent, so
        // both depend on this method having run first.
        jxMe = customTitleBar.ivNavTopRight1
        if (UserCache.getInstance().isLogin) {
            jxMe.setColorFilter(Color.TRANSPARENT)
        } else {
            jxMe.setColorFilter(Color.WHITE)
        }
        customTitleBar.ivRight.setColorFilter(Color.WHITE)
        customTitleBar.ivRightMore.setColorFilter(Color.WHITE)

        customTitleBar.tvSearch.setTextColor(Color.WHITE)
        customTitleBar.tvSearch.text =
            customTitleBar.context.getString(R.string.input_key_search_jx)
        customTitleBar.flSearch.setBackgroundResource(R.drawable.shape_nav_top_search_bg_corner8_white40)
        val rlRightMore = customTitleBar.rlRightMore
        rlRightMore.visibility = View.VISIBLE
        customTitleBar.ivRightMore.visibility = View.VISIBLE
        customTitleBar.ivRightMore.setImageDrawable(rlRightMore.context.getDrawable(R.drawable.ic_tool_more_jxxw))
        rlRightMore.setOnClickListener(CaseClickListener(customTitleBar, this, 18, rlRightMore))
    }

    /**
     * After the base handling, jxMe is re-tinted for the new login state using the expanded-header
     * colour, white, for logged-out users.
     */
    override fun onLoginChangedEvent(messageEvent: LoginSuccessEvent?) {
        super.onLoginChangedEvent(messageEvent)
        if (UserCache.getInstance().isLogin) {
            jxMe.setColorFilter(Color.TRANSPARENT)
        } else {
            jxMe.setColorFilter(Color.WHITE)
        }
    }

    /**
     * Created on the first tap of the more button in onToolbarMoreClick and reused after that.
     */
    private var toolbarPop: JXXWHomeToolbarPop? = null
    private lateinit var refreshLayout: SmartRefreshLayout
    lateinit var headBanner: CommonCarouselView<NewsItemBean>
    lateinit var bottomBanner: CommonCarouselView<NewsItemBean>
    private lateinit var topVF: ViewFlipper
    private lateinit var runnable: Runnable
    lateinit var indicator: MagicIndicator
    lateinit var ivBg: ImageView
    lateinit var jxMe: ImageView
    lateinit var appBarLayout: AppBarLayout
    /**
     * Read once when the fragment is constructed; a later theme-colour change is not picked up by
     * this instance.
     */
    private val appColor = AppThemeInstance.getInstance().appThemeColor

    /**
     * After the base class builds the fragment list, the title bar's tab container is hidden,
     * leaving the indicator as the only channel tab strip shown.
     */
    override fun createFragmentList(selectedPosition: Int) {
        super.createFragmentList(selectedPosition)
        this.customTitleBar.tabContainer.visibility = View.GONE
    }

    /**
     * These SGY result callbacks are left empty, so such results change nothing in this fragment.
     */
    override fun handleSGYHomeResult(
        responseBean: SGYHomeMergeData,
        profile: Observable<*>?
    ) {
    }

    override fun handleSGYServiceResult(
        responseBean: SGYHomeMergeData
    ) {
    }

    override fun handleSGYUserFrequentServiceResult(
        miniProgramBeanResult: MiniProgramBeanResult
    ) {
    }

    /**
     * A reloaded user service list rebuilds the grid the same way as the home result, including
     * the 9-item cap and the "more" entry.
     */
    override fun handleUserFrequentServiceResult(
        serviceList: ServiceBeanResult
    ) {
        handleFrequentServiceList(serviceList)
    }

    /**
     * Only an event whose editor flag is true asks the presenter to reload the user's frequent
     * services.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleServiceEditor(event: JxxwServiceEditorEvent) {
        if (event.editor)
            presenter.loadUserFrequentServices()
    }

    /**
     * Acts only when the fragment is prepared, visible and user-visible, and when its parent, if
     * any, is user-visible. The header is expanded first, then autoRefresh is posted 20 ms later,
     * which runs the refresh listener set in initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(event: RefreshEvent?) {
        if (isPrepared && this.isVisible && this.userVisibleHint) {
            //嵌套在父fragment中且父fragment可见
            if (parentFragment != null && parentFragment!!.userVisibleHint) {
                appBarLayout.setExpanded(true)
                refreshLayout.postDelayed({ refreshLayout.autoRefresh() }, 20)
            } else if (parentFragment == null) {
                //单独展示在底部导航
                appBarLayout.setExpanded(true)
                refreshLayout.postDelayed({ refreshLayout.autoRefresh() }, 20)
            }
        }
    }

    companion object {
        @JvmStatic
        fun onNewsClick(newsContent: NewsContentResult, position: Int, fragment: MainJXXWFragment, v: View) {
            ARouterUtils.openNewsDetail(fragment.context, newsContent.list[position], null)
        }

        @JvmStatic
        fun onToolbarMoreClick(customTitleBar: CustomTitleBar, fragment: MainJXXWFragment, rlRightMore: RelativeLayout, v: View) {
            customTitleBar.ivRightMore.animate().rotation(45f)
            if (fragment.toolbarPop == null) {
                fragment.toolbarPop =
                    JXXWHomeToolbarPop(
                        rlRightMore.context
                    )
                fragment.toolbarPop?.let {
                    it.setOutSideDismiss(true)
                    it.setBackgroundColor(it.context.getColor(R.color.trans))
                    it.onDismissListener = object : BasePopupWindow.OnDismissListener() {
                        override fun onDismiss() {
                            customTitleBar.ivRightMore.animate().rotation(0f)
                        }
                    }
                }
            }
            fragment.toolbarPop?.showPopupWindow(customTitleBar.ivRightMore)
        }
    }
}
