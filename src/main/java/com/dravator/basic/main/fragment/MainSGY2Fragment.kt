/*
 * Builds a scrolling home screen: a collapsing header with weather and a search bar above channel
 * tabs, followed by several content blocks filled from server data. loadData fetches a channel
 * list and stores each channel by alias in channelMap. It then hands the aliases of visible
 * channels to the presenter, which answers through handleSGYHomeResult with a merged result for
 * the upper blocks and an observable whose emission fills the lower blocks. The show methods read
 * titles, images and targets from channelMap, so it must be filled before they run.
 * Pull-to-refresh, a tap on the state layout and a RefreshEvent all lead back to loadData. The two
 * hdzq methods share the hdzqShown flag.
 */
package com.dravator.basic.main.fragment

import reactive.BaseObserver
import reactive.Observable

import adapters.ServiceAdapter
import adapters.TopChannelAdapter
import adapters.SGYDspAdapter
import adapters.ChannelAdapter
import adapters.ServiceItemAdapter

import navigator.IndicatorAdapter
import navigator.IndicatorView
import navigator.TitleView

import channelheader.ChannelHeaderAdapter

import ext.gone
import ext.hide
import ext.visible

import helper.ChannelIconHelper
import helper.JumpUtils
import helper.StatusBarUtil
import helper.VisitCountLoader
import helper.WeatherIconUtils

import disposable.Disposable

import rxandroid.AndroidSchedulers
import rxschedulers.Schedulers
import uiutil.UIUtil
import decoration.CommonItemDecoration
import drawables.DrawableCompat
import eventbus.Subscribe
import api.WeatherApi

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.CommonUtils
import com.dravator.basic.common.utils.ImageLoader
import com.dravator.basic.common.utils.NetWorkUtil
import com.dravator.basic.common.utils.ScreenUtils
import com.dravator.basic.core.base.Refreshable
import com.dravator.basic.core.widget.SGYTabPageIndicator
import com.dravator.basic.core.widget.carousel.CommonCarouselView
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.events.JxxwServiceEditorEvent
import com.dravator.basic.dao.model.events.RefreshEvent
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.params.main.HFWeatherParam
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.config.FootListBean
import com.dravator.basic.dao.model.response.main.SGYHomeMergeData
import com.dravator.basic.dao.model.response.main.WeatherHFData
import com.dravator.basic.dao.model.response.news.ChannelHeaderData
import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.user.MiniProgramBean
import com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter
import com.dravator.basic.dao.utils.ApiHelper
import com.dravator.basic.dao.utils.DateUtils
import com.dravator.basic.dao.utils.ThreadUtils
import com.dravator.basic.main.R
import com.dravator.basic.main.widget.MainChannelTitleView

import java.util.Date

import kotlin.math.abs
import kotlin.math.min

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import org.greenrobot.eventbus.ThreadMode

/**
 * Registers this fragment under a route path so it can be created through ARouter navigation
 * instead of by direct construction.
 */
@Route(path = "/main/MainSGY2Fragment")
class MainSGY2Fragment : MainFragment() {

    lateinit var rvTopChannel: RecyclerView
    lateinit var rvService: RecyclerView
    lateinit var rvCommonService: RecyclerView
    lateinit var bottomCarousel: CommonCarouselView<NewsItemBean>
    lateinit var headImg: ImageView
    lateinit var ivWeather: ImageView
    lateinit var tvTemperature: TextView
    lateinit var indicator: MagicIndicator
    lateinit var appBarLayout: AppBarLayout
    lateinit var tvSearch: TextView
    lateinit var clSearchBar: ConstraintLayout
    private lateinit var refreshLayout: SmartRefreshLayout
    lateinit var viewBg: View
    lateinit var lineView: View
    /**
     * Keyed by channel alias and filled only in handleSGYChannelResult, which adds entries but
     * never removes them. Aliases from an earlier successful load therefore stay available when a
     * later response leaves them out or fails.
     */
    private val channelMap: HashMap<String, ChannelBean> = HashMap()
    /**
     * Scroll distance over which the header background fades from clear to opaque. initViews sets
     * it to 0.56 of the screen width, so a screen 1080 px wide gives 604.
     */
    private var scrollRange = 0
    /**
     * Set to true by both hdzq methods and never reset here, so once the hdzq block has been
     * shown, an empty list in a later load no longer hides the whole block.
     */
    private var hdzqShown = false

    override fun getLayoutId(): Int = R.layout.fragment_main_sgy2

    /**
     * Data is first requested when the fragment first becomes visible, not when its views are
     * created.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        stateLayout.setErrorType(2)
        loadData()
    }

    override fun initViews() {
        super.initViews()
        // Computed before the offset listener below is attached, because that listener divides by
        // this value.
        scrollRange = (ScreenUtils.getScreenWidth(mContext) * 0.56).toInt()
        mRootView.apply {
            refreshLayout = findViewById<SmartRefreshLayout>(R.id.refreshLayout).also {
                // A pull reloads the home data and also asks the tab page currently shown to
                // refresh, if that page implements Refreshable. The bounds check skips the page
                // when the current index does not fit the fragments list.
                it.setOnRefreshListener { refreshLayout ->
                    loadData()
                    if (viewPager.currentItem >= 0 && viewPager.currentItem < fragments.size) {
                        fragments[viewPager.currentItem]?.let {
                            if (it is Refreshable) {
                                it.refresh()
                            }
                        }
                    }
                }
            }
            ivWeather = findViewById(R.id.iv_weather)
            clSearchBar = findViewById(R.id.cl_search_bar)
            // Moves the search bar below the status bar by setting its top margin to the status
            // bar height. This only happens when the layout params support margins.
            val layoutParams = clSearchBar.layoutParams
            if (layoutParams != null && layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(context)
                clSearchBar.layoutParams = layoutParams
            }
            headImg = findViewById(R.id.head_img)
            rvTopChannel = findViewById(R.id.rv_top_channel)
            (rvTopChannel.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToBottom = headImg.id
                topMargin = StatusBarUtil.getStatusBarHeight(rvTopChannel.context) + SizeUtils.dp2px(56f)
                rvTopChannel.layoutParams = this
            }
            rvService = findViewById(R.id.rv_service)
            rvCommonService = findViewById(R.id.rv_common_service)
            bottomCarousel = findViewById(R.id.bottom_carousel)
            tvTemperature = findViewById(R.id.tv_temperature)
            indicator = findViewById(R.id.indicator)
            tvSearch = findViewById(R.id.tv_search)
            tvSearch.setOnClickListener {
                openFirstFoot()
            }
            viewBg = findViewById(R.id.view_bg)
            // The collapsing toolbar's minimum height is the status bar height plus 49dp, so that
            // much of the header stays when the app bar is fully collapsed.
            findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout).apply {
                minimumHeight = CommonUtils.getStatusBarHeight(context) + CommonUtils.dp2px(49f)
            }
            // Applies the unscrolled style up front, because the offset listener only restyles
            // when the 0.7 threshold is crossed.
            updateSearchBarStyle(false)
            appBarLayout = (findViewById<AppBarLayout>(R.id.appbar_layout)).also {
                // Remembers which style is currently applied, so that updateSearchBarStyle runs
                // once per crossing of 0.7 rather than on every offset callback.
                var isNeedChanged = false
                it.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
                    val realOffset = abs(verticalOffset * 1.0f / scrollRange)
                    viewBg.alpha = realOffset
                    if (realOffset >= 0.7 && !isNeedChanged) {
                        isNeedChanged = true
                        updateSearchBarStyle(true)
                    } else if (realOffset < 0.7 && isNeedChanged) {
                        isNeedChanged = false
                        updateSearchBarStyle(false)
                    }
                })
            }
            lineView = findViewById(R.id.line_view)
        }
    }

    /**
     * Toggles between two header looks. Scrolled gives a light status bar, a white search
     * background, dark text, a gray search icon and an untinted weather icon. Unscrolled gives a
     * dark status bar, white text and icons, and a transparent background view.
     */
    fun updateSearchBarStyle(scrolled: Boolean) {
        // A fresh drawable is fetched on each call, wrapped and tinted to match the mode, and then
        // set as the search field's left icon at the end of the method.
        var d = ContextCompat.getDrawable(mContext, R.drawable.ic_sgy_main_search)
        if (scrolled) {
            //变白
            StatusBarUtil.setLightStatusBar(mActivity)
            tvSearch.background =
                ContextCompat.getDrawable(mContext, R.drawable.shape_sgy2_search_bg_white)
            tvSearch.setTextColor(ContextCompat.getColor(mContext, R.color.black_p20))
            // Clearing the filter shows the weather icon in its own colors against the white
            // header.
            ivWeather.colorFilter = null
            tvTemperature.setTextColor(Color.BLACK)
            if (d != null) {
                d = DrawableCompat.wrap(d!!)
                DrawableCompat.setTint(d!!, Color.GRAY)
            }
            viewBg.alpha = 1.0f
        } else {
            StatusBarUtil.setDarkStatusBar(mActivity)
            tvSearch.background =
                ContextCompat.getDrawable(mContext, R.drawable.shape_sgy2_search_bg)
            tvSearch.setTextColor(Color.WHITE)
            if (d != null) {
                d = DrawableCompat.wrap(d!!)
                DrawableCompat.setTint(d!!, Color.WHITE)
            }
            ivWeather.setColorFilter(Color.WHITE)
            tvTemperature.setTextColor(Color.WHITE)
            viewBg.alpha = 0.0f
        }
        tvSearch.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null)
    }

    override fun createIndicatorAdapter(): IndicatorAdapter {
        return object : IndicatorAdapter() {
            /**
             * The tab count and labels come from titles. Tapping a title switches the pager page
             * without a scroll animation.
             */
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): TitleView {
                return MainChannelTitleView(context).apply {
                    textSize = 16f
                    normalColor = ContextCompat.getColor(context, R.color.black_60)
                    selectedColor = Color.BLACK
                    text = titles[index]
                    needBold = true
                    setOnClickListener {
                        viewPager.setCurrentItem(index, false)
                    }
                }
            }

            override fun getIndicator(context: Context): IndicatorView {
                // Builds the tab underline: 8dp thick, offset 13dp, drawn as a gradient that
                // starts at color_72afff.
                return SGYTabPageIndicator(context).apply {
                    setMode(1)
                    lineHeight = UIUtil.dip2px(context, 8.0).toFloat()
                    yOffset = UIUtil.dip2px(context, 13.0).toFloat()
                    setGradientColors(ContextCompat.getColor(context, R.color.color_72afff), 0)
                }
            }
        }
    }

    override fun getIndicatorView(): MagicIndicator? {
        // Returns the MagicIndicator looked up in initViews.
        return indicator
    }

    override fun bindNavListener() {
        NavHelper.bind(config, navKey) { view, bean ->
            openNavItem(view, bean)
        }
    }

    override fun setupLayoutClick() {
        stateLayout.setErrorType(4)
        // Tapping the state layout retries the full loadData sequence.
        stateLayout.setOnLayoutClickListener { loadData() }
    }

    override fun getChannelFragment(bean: ChannelBean?): Fragment {
        // Marks the channel with content type 1 before the base class builds its page. A null bean
        // is passed through unchanged.
        bean?.contentType = 1
        return super.getChannelFragment(bean)
    }

    /**
     * Starts three independent steps: the channel list request for the home code, the weather
     * request and the embedded web page update. The channel request runs on the io scheduler and
     * delivers on the main thread.
     */
    private fun loadData() {
        val params = ChannelListParams()
        params.code = "sgy_200_home"
        ApiHelper.request(mContext, params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<ChannelListResult>() {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(response: ChannelListResult) {
                    // Both success and failure go to handleSGYChannelResult, so the presenter
                    // request is issued even when the channel list fails.
                    handleSGYChannelResult(response)
                }

                override fun onError(e: Throwable) {
                    // Passing null leaves channelMap as it was, so section aliases from an earlier
                    // successful load are still sent.
                    handleSGYChannelResult(null)
                }

                override fun onComplete() {

                }
            })
        requestWeather()
        updateSgyFragment()
    }

    fun requestWeather() {
        // Without a stored weather location, no request is made and the weather views keep
        // whatever they showed before.
        if (TextUtils.isEmpty(DateUtils.getWeatherLocation())) {
            return
        }
        RetrofitManager.getInstance().create(WeatherApi::class.java)
            .getWeather(HFWeatherParam(DateUtils.getWeatherLocation()).mapNotNull)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<WeatherHFData>() {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(weatherData: WeatherHFData) {
                    // Nothing is updated unless the response has a current conditions part. Errors
                    // are ignored, so earlier content stays.
                    weatherData.now?.let { now ->
                        val week = TimeUtils.getChineseWeek(Date(System.currentTimeMillis()))
                        // The label joins a fixed escaped prefix with the single character at
                        // index 1 of the week string from TimeUtils. That string must have at
                        // least two characters.
                        tvTemperature.text = "\u661f\u671f" + week.substring(1, 2)
                        tvTemperature.setTextColor(Color.WHITE)
                        ivWeather.setColorFilter(Color.WHITE)
                        ivWeather.setImageDrawable(WeatherIconUtils.getWeatherIcon(mContext, now.icon))
                        // Both the temperature text and the weather icon open the forecast link
                        // from the same response.
                        tvTemperature.setOnClickListener {
                            JumpUtils.openWebLink(mContext, weatherData.fxLink)
                        }
                        ivWeather.setOnClickListener {
                            JumpUtils.openWebLink(mContext, weatherData.fxLink)
                        }
                    }
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Fills channelMap, then asks the presenter for each section. Each section argument is the
     * section's alias when that channel exists with isshow 1, and an empty string otherwise. For
     * example, sgy_200_mhwy with isshow 0, or missing entirely, is sent as an empty string.
     */
    fun handleSGYChannelResult(result: ChannelListResult?) {
        result?.list?.let {
            for (channelBean in it) {
                channelMap[channelBean.alias] = channelBean
            }
        }
        // Both this helper and the ImageLoader call below load into headImg; the second call uses
        // the thumb of the channel list result.
        ChannelIconHelper.getInstance().load(mContext, headImg, 1, "1:1", 0)
        ImageLoader.load(
            1,
            mContext,
            headImg,
            result?.thumb
        )
        // The presenter is created lazily on the first channel result. Its home-data callbacks can
        // only arrive after that.
        if (presenter == null) {
            presenter = MainNewsFragmentPresenter(context, this)
        }
        presenter?.requestSGYHomeData(
            channelMap["sgy_200_top_service"]?.let { if (it.isshow == 1) "sgy_200_top_service" else "" }
                ?: "",
            channelMap["sgy_200_home_channel_center"]?.let { if (it.isshow == 1) "sgy_200_home_channel_center" else "" }
                ?: "",
            channelMap["dzbl_4_1_sgy_200_banner"]?.let { if (it.isshow == 1) "dzbl_4_1_sgy_200_banner" else "" }
                ?: "",
            channelMap["sgy_200_mhwy"]?.let { if (it.isshow == 1) "sgy_200_mhwy" else "" }
                ?: "",
            channelMap["sgy_200_zjbcyjs"]?.let { if (it.isshow == 1) "sgy_200_zjbcyjs" else "" }
                ?: "",
            "dzbl_4_1_sgy_200_hdzq",
            channelMap["sgy_200_hdzq"]?.let { if (it.isshow == 1) "sgy_200_hdzq" else "" }
                ?: "",
            channelMap["sgy_200_dsp"]?.let { if (it.isshow == 1) "sgy_200_dsp" else "" }
                ?: ""
        )
    }

    override fun adjustNavigatorMode() {
        super.adjustNavigatorMode()
        // With fewer than four tabs, the navigator is switched to adjust mode.
        if (titles.size < 4) {
            (magicIndicator.navigator as CommonNavigator).setAdjustMode(true)
        }
    }

    override fun handleSGYHomeResult(
        data: SGYHomeMergeData?,
        otherObserver: Observable<*>?
    ) {
        // Stops the pull-to-refresh animation whether or not data arrived.
        refreshLayout.finishRefresh()
        // A null result leaves the upper blocks as they were from the previous load.
        data?.let {
            showTopChannel(it.topServiceResult)
            showServiceList(it.channelListResult)
            showCommonServices(it.frequentServiceResult)
            showBottomCarousel(it.bannerResult)
        }

        // The second observable fills the lower blocks when it emits; its errors are ignored, so
        // those blocks keep their previous content.
        otherObserver
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.doOnSubscribe(ThreadUtils.bind(this))
            ?.subscribe(object : BaseObserver<SGYHomeMergeData>() {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(result: SGYHomeMergeData) {
                    showMhwyChannelList(result.mhwyChannelResult)
                    // The zjbs result is drawn by showMhwyChannel, which fills the zjbs block.
                    showMhwyChannel(result.zjbsChannelResult)
                    // Top news runs before the hdzq list. If top news already set hdzqShown, an
                    // empty hdzq list hides only the list and not the block.
                    showHdzqTopNews(result.hdzqTopNewsListResult)
                    showHdzqNews(result.hdzqNewsListResult)
                    showDspNews(result.dspNewsListResult)
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }
            })

        // Resets the state layout to type 4, the same value setupLayoutClick sets, after every
        // home result.
        stateLayout.setErrorType(4)
    }

    /**
     * Shows at most five entries in a grid with one column per entry. Seven entries give five
     * columns showing the first five; three entries give three columns. The list in the passed
     * result is replaced by the trimmed list.
     */
    fun showTopChannel(result: ChannelListResult?) {
        if (result?.list.isNullOrEmpty()) {
            rvTopChannel.hide()
            return
        } else {
            rvTopChannel.visible()
        }
        if (result!!.list.size >= 5) {
            rvTopChannel.layoutManager = GridLayoutManager(mContext, 5)
            result?.list = result.list.subList(0, 5)
        } else {
            rvTopChannel.layoutManager = GridLayoutManager(mContext, result.list.size)
            result?.list = result.list.subList(0, result.list.size)
        }
        // A new adapter is built on each call, so click handling always reads from the current
        // list.
        val topChannelAdapter = TopChannelAdapter(result?.list)
        topChannelAdapter.setOnItemClickListener { adapter, view, position ->
            JumpUtils.openChannelBean(topChannelAdapter.context, topChannelAdapter.getItem(position))
        }
        rvTopChannel.adapter = topChannelAdapter
    }

    /**
     * Shows up to five banners. Eight banners show the first five, and a null or empty list
     * removes the carousel.
     */
    private fun showBottomCarousel(result: NewsContentResult?) {
        val bannerList = result?.list
        if (!bannerList.isNullOrEmpty()) {
            bottomCarousel.visible()
            bottomCarousel.setData(
                mContext,
                bannerList.subList(0, min(bannerList.size, 5)),
                102
            )
        } else {
            bottomCarousel.gone()
        }
    }

    private fun showServiceList(result: ChannelListResult?) {
        if (result?.list.isNullOrEmpty()) {
            rvService.gone()
            return
        } else {
            rvService.visible()
        }

        // The whole service list is wrapped in a single ChannelHeaderData of type 20003, so the
        // header adapter receives it as one item.
        val channelHeaderAdapter = ChannelHeaderAdapter()
        channelHeaderAdapter.addData(
            ChannelHeaderData(
                20003,
                result!!.list
            )
        )
        rvService.adapter = channelHeaderAdapter
    }

    /**
     * Always shows a five-column grid. Each mini program becomes a NewsItemBean, capped at nine,
     * and a "more" cell is added at the end, so there are at most ten cells, or two rows of five.
     * A null or empty result shows only the "more" cell. This also runs when the user's frequent
     * services are re-requested.
     */
    fun showCommonServices(result: MiniProgramBeanResult?) {
        var list = mutableListOf<NewsItemBean>()
        rvCommonService.visible()
        rvCommonService.layoutManager = GridLayoutManager(mContext, 5)
        if (result != null) {
            val miniServiceList: MutableList<MiniProgramBean>? = result?.list
            if (!(miniServiceList.isNullOrEmpty())) {
                for (miniProgramBean in miniServiceList.iterator()) {
                    var newsItemBean = NewsItemBean()
                    newsItemBean.miniProgramBean = miniProgramBean
                    list.add(newsItemBean)
                }
                if (list.size > 9) {
                    // subList returns a view of the original list, so the "more" entry added below
                    // goes through this view.
                    list = list.subList(0, 9)
                }
            }
        }
        // 102 marks the trailing "more" entry
        list.add(NewsItemBean("more", 102))
        val serviceAdapter = ServiceAdapter(list)
        serviceAdapter.setOnItemClickListener { adapter, view, position ->
            with(serviceAdapter.getItem(position)) {
                if (this != null) {
                    // The "more" cell opens news page 1; any other cell opens its mini program
                    // when one is attached.
                    if (contentType == 102) {
                        JumpUtils.openNewsPage(mContext, 1)
                    } else {
                        miniProgramBean?.let {
                            JumpUtils.openMiniProgram(mContext, it)
                        }
                    }
                }
            }
        }
        rvCommonService.adapter = serviceAdapter
    }

    /**
     * Fills the mhwy block. The title and background images come from the sgy_200_mhwy channel and
     * are loaded before the list is checked, so they load even when the block is then hidden.
     */
    fun showMhwyChannelList(result: ChannelListResult?) {
        mRootView.apply {
            val moliyunStyle = findViewById<View>(R.id.mhwy_style)
            val moliyunStyleChannel = channelMap["sgy_200_mhwy"]
            val rlMhwy = moliyunStyle.findViewById<RecyclerView>(R.id.rl_mhwy)
            // This method runs on every refresh, and the count check keeps the spacing decoration
            // from being added again and stacking.
            if (rlMhwy.itemDecorationCount == 0) {
                rlMhwy.addItemDecoration(CommonItemDecoration(rlMhwy.context))
            }
            val ivTitle = moliyunStyle.findViewById<ImageView>(R.id.iv_title)
            ImageLoader.load(
                1,
                ivTitle.context,
                ivTitle,
                moliyunStyleChannel?.thumb
            )
            val ivBg = moliyunStyle.findViewById<ImageView>(R.id.iv_bg)
            ImageLoader.load(1, ivBg.context, ivBg, moliyunStyleChannel?.bgImg)
            if (result?.list.isNullOrEmpty()) {
                moliyunStyle.gone()
            } else {
                moliyunStyle.visible()
                // Each tap opens the tapped channel through JumpUtils.
                val channelAdapter = ChannelAdapter(result?.list, true)
                channelAdapter.setOnItemClickListener { adapter, view, position ->
                    val channelBean = channelAdapter.getItem(position)
                    JumpUtils.openChannelBean(channelAdapter.context, channelBean)
                }
                rlMhwy.adapter = channelAdapter
            }
        }
    }

    /**
     * Fills the zjbs block with the sgy_200_zjbcyjs channel's description, title and background.
     * The title opens news page 1. The block is hidden when the list is null or empty.
     */
    fun showMhwyChannel(result: ChannelListResult?) {
        mRootView.apply {
            val zjbsStyle = findViewById<View>(R.id.zjbs_style)
            val zjbsStyleChannel = channelMap["sgy_200_zjbcyjs"]
            val tvDescription = zjbsStyle.findViewById<TextView>(R.id.tv_description)
            tvDescription.text = zjbsStyleChannel?.description
            val ivTitle = zjbsStyle.findViewById<ImageView>(R.id.iv_title)
            ImageLoader.load(
                1,
                ivTitle.context,
                ivTitle,
                zjbsStyleChannel?.thumb
            )
            ivTitle.setOnClickListener {
                JumpUtils.openNewsPage(ivTitle.context, 1)
            }
            val ivBg = zjbsStyle.findViewById<ImageView>(R.id.iv_bg)
            ImageLoader.load(1, ivBg.context, ivBg, zjbsStyleChannel?.bgImg)
            val rlZjbs = zjbsStyle.findViewById<RecyclerView>(R.id.rl_zjbs)
            // Guarded for the same reason as in the mhwy block: decorations would accumulate
            // across refreshes.
            if (rlZjbs.itemDecorationCount == 0) {
                rlZjbs.addItemDecoration(CommonItemDecoration(rlZjbs.context))
            }
            if (result?.list.isNullOrEmpty()) {
                zjbsStyle.gone()
            } else {
                zjbsStyle.visible()
                val channelAdapter = ChannelAdapter(result?.list, false)
                channelAdapter.setOnItemClickListener { adapter, view, position ->
                    val channelBean = channelAdapter.getItem(position)
                    JumpUtils.openChannelBean(channelAdapter.context, channelBean)
                }
                rlZjbs.adapter = channelAdapter
            }

        }
    }

    /**
     * Shows the first recommended item as an image in the hdzq block and opens that item when
     * tapped. A null or empty list, or a null first item, hides only the image. The first time an
     * item is shown, the whole block is made visible.
     */
    fun showHdzqTopNews(result: NewsContentResult?) {
        val recommends = result?.list
        val hdzq = mRootView.findViewById<View>(R.id.hdzq_style)
        hdzq?.findViewById<ImageView>(R.id.iv_recommend)?.let { ivRecommend ->
            if (recommends.isNullOrEmpty()) {
                ivRecommend.gone()
            } else {
                recommends[0]?.let {
                    ImageLoader.load(
                        1,
                        ivRecommend.context,
                        ivRecommend,
                        it.getChannelCoverImg(it.channelId)
                    )
                    ivRecommend.setOnClickListener {
                        JumpUtils.openNewsItem(ivRecommend.context, recommends[0])
                    }
                    ivRecommend.visible()
                    if (!hdzqShown) {
                        // The block is looked up from the image's root view rather than from
                        // mRootView.
                        ivRecommend.rootView.findViewById<View>(R.id.hdzq_style).visible()
                        hdzqShown = true
                    }
                } ?: let {
                    ivRecommend.gone()
                }
            }
        }
    }

    /**
     * Fills the hdzq block with up to ten items and the sgy_200_hdzq channel's title and
     * background. Twelve items show the first ten. The title tap opens that channel.
     */
    fun showHdzqNews(result: NewsContentResult?) {
        mRootView.apply {
            val hdzq = findViewById<View>(R.id.hdzq_style)
            val hdzqChannel = channelMap["sgy_200_hdzq"]
            var ivTitle = hdzq.findViewById<ImageView>(R.id.iv_title)
            ImageLoader.load(1, ivTitle.context, ivTitle, hdzqChannel?.thumb)
            ivTitle.setOnClickListener {
                onHdzqChannelClick(ivTitle, hdzqChannel)
            }
            val ivBg = hdzq.findViewById<ImageView>(R.id.iv_bg)
            ImageLoader.load(1, ivBg.context, ivBg, hdzqChannel?.bgImg)
            val rvHdzq = hdzq.findViewById<RecyclerView>(R.id.rl_hdzq)
            if (rvHdzq.itemDecorationCount == 0) {
                rvHdzq.addItemDecoration(CommonItemDecoration(rvHdzq.context))
            }
            val hdzqNews = result?.list
            if (hdzqNews.isNullOrEmpty()) {
                // Once either hdzq method has shown the block, an empty result keeps it visible.
                // For example, one top news item and an empty list leave the image showing but
                // remove the list.
                if (!hdzqShown) {
                    hdzq.gone()
                }
                // the list is only hidden when the server sent an empty list
                if (hdzqNews != null) {
                    rvHdzq.gone()
                }
            } else {
                hdzq.visible()
                rvHdzq.visible()
                hdzqShown = true
                val hdzqAdapter = ServiceItemAdapter(
                    hdzqNews.subList(
                        0,
                        min(hdzqNews.size, 10)
                    )
                )
                hdzqAdapter.setOnItemClickListener { adapter, view, position ->
                    JumpUtils.openNewsItem(hdzqAdapter.context, hdzqAdapter.getItem(position))
                }
                rvHdzq.adapter = hdzqAdapter
            }
        }
    }

    /**
     * Shows up to ten items in the jcsp block, hiding the block when there are none, then loads
     * visit counts and fills them in later.
     */
    fun showDspNews(result: NewsContentResult?) {
        mRootView.apply {
            val jcspStyle = findViewById<View>(R.id.jcsp_style)
            jcspStyle.hide()
            // Twelve items become the first ten. A null result gives null and hides the block.
            val dspNews = result?.list?.let { it.subList(0, min(10, it.size)) }
            if (dspNews.isNullOrEmpty()) {
                jcspStyle.hide()
                return@apply
            }

            jcspStyle.visible()
            val jcspChannel = channelMap["sgy_200_dsp"]
            val tvMore = jcspStyle.findViewById<TextView>(R.id.tv_more)
            tvMore.visible()
            tvMore.setOnClickListener {
                // The "more" link opens the sgy_200_dsp channel, which is null if that alias was
                // never received.
                JumpUtils.openChannelBean(tvMore.context, jcspChannel)
            }
            val ivTitle = jcspStyle.findViewById<ImageView>(R.id.iv_title)
            ivTitle.visible()
            ImageLoader.load(0, ivTitle.context, ivTitle, jcspChannel?.thumb)

            val rlJcsp = jcspStyle.findViewById<RecyclerView>(R.id.rl_jcsp)
            rlJcsp.visible()
            if (rlJcsp.itemDecorationCount == 0) {
                rlJcsp.addItemDecoration(CommonItemDecoration(rlJcsp.context))
            }
            val newsAdapter = SGYDspAdapter(dspNews)
            newsAdapter.setOnItemClickListener { adapter, view, position ->
                JumpUtils.openNewsItem(newsAdapter.context, newsAdapter.getItem(position))
            }
            rlJcsp.adapter = newsAdapter
            //加载浏览量
            VisitCountLoader.load(dspNews) { propertiesResult ->
                if (propertiesResult == null) {
                    return@load
                }
                dspNews.forEach { item ->
                    propertiesResult.list?.find { properties -> properties.id == item.id }?.let { properties ->
                        item.visitCount = properties.readCount
                    }
                }
                (rlJcsp.adapter as SGYDspAdapter).setData(dspNews)
            }
        }
    }

    override fun handleSGYUserFrequentServiceResult(result: MiniProgramBeanResult?) {
        // Presenter callback for the user's frequent services; it redraws the whole common-service
        // grid.
        showCommonServices(result)
    }

    /**
     * Outside the sgy theme, this manages a web page fragment in fl_container, tagged with this
     * class name. If the page exists and the device is online, it is reloaded. If it exists and
     * the device is offline, it is removed. If it does not exist and the device is online, it is
     * added. If it does not exist and the device is offline, nothing happens. In the sgy theme,
     * only the divider line is shown.
     */
    fun updateSgyFragment() {
        if (!AppThemeInstance.getInstance().isSgyTheme(mContext)) {
            lineView.gone()
            val fragmentSgy =
                childFragmentManager.findFragmentByTag(MainSGY2Fragment::class.java.name)
            if (fragmentSgy != null) {
                if (NetWorkUtil.isNetworkConnected(fragmentSgy.context)) {
                    (fragmentSgy as UrlFragment).apply {
                        reload()
                        hideLoadingView()
                    }
                } else {
                    delFragment(fragmentSgy)
                }
            } else {
                if (NetWorkUtil.isNetworkConnected(mContext)) {
                    val webBean = WebBean().apply {
                        // Type 3 and this url identify the page the web fragment loads.
                        type = 3
                        url = "MediaConvergenceXinhua-SGYHome"
                    }
                    val fragment = UrlFragment.newInstance(webBean, false).apply {
                        setNeedTouchIntercept(false)
                    }
                    addFragment(R.id.fl_container, fragment, MainSGY2Fragment::class.java.name)
                }
            }
        } else {
            lineView.visible()
        }
    }

    /**
     * A null fragment is ignored. commitAllowingStateLoss does not throw after state is saved, but
     * a commit made then can be lost on restore.
     */
    private fun addFragment(id: Int, fragment: Fragment?, tag: String) {
        fragment?.let {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.add(id, fragment, tag)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }


    /**
     * Same rules as addFragment, applied to removal.
     */
    private fun delFragment(fragment: Fragment?) {
        fragment?.let {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.remove(fragment)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    private fun onHdzqChannelClick(ivTitle: View, hdzqChannel: ChannelBean?) {
        JumpUtils.openChannelBean(ivTitle.context, hdzqChannel)
    }

    private fun openFirstFoot() {
        // The search field opens the first footer entry, so config.footList needs at least one
        // FootListBean.
        val foot = config.footList[0] as FootListBean
        JumpUtils.openFoot(foot, 0, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleServiceEditor(event: JxxwServiceEditorEvent) {
        if (event.editor) {
            presenter.requestJXXWUserFrequentService()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(event: RefreshEvent?) {
        if (isVisibleFlag && isVisible && userVisibleHint) {
            if (parentFragment != null && parentFragment?.userVisibleHint!!) {
                // Expands the header and, after 20 ms, starts an automatic refresh that goes
                // through the listener set in initViews and so calls loadData.
                appBarLayout.setExpanded(true)
                refreshLayout.postDelayed(Runnable {
                    refreshLayout.autoRefresh()
                }, 20)
            } else if (parentFragment == null) {
                appBarLayout.setExpanded(true)
                refreshLayout.postDelayed(Runnable {
                    refreshLayout.autoRefresh()
                }, 20);
            }
        }
    }
}
