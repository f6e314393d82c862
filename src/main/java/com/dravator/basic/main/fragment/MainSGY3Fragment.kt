/*
 * Builds a home screen whose pieces each come from their own request: a city picker with a header
 * image and a hot-news ticker, day-of-week weather text, service grids, a banner carousel, an
 * image entry point, an embedded web page, and two advert types delivered by sticky events.
 * Pull-to-refresh and lazyLoad both run loadData, which starts the city, channel, weather and web
 * loads side by side. The city list leads to the device location, then to a chosen city, then to
 * that city's news, which fills a ViewFlipper that advances after each title's marquee ends. The
 * channel list leads to a presenter call whose merged result fills the grids and carousel and
 * starts two more channel requests. Scroll position drives the search-bar colours, and once a
 * float advert is shown it also slides the advert aside.
 */
package com.dravator.basic.main.fragment

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import apputils.DraggableViewHelper
import apputils.GotoUtils
import apputils.StatusBarUtils
import apputils.WeatherIconUtils
import channeladapter.ChannelHeaderAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.smtt.sdk.QbSdk
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.http.bean.AddressInfo
import com.dravator.basic.common.utils.ImageLoadUtils
import com.dravator.basic.common.utils.NetWorkUtil
import com.dravator.basic.common.utils.PermissionInterceptor
import com.dravator.basic.common.utils.ResourceIdUtils
import com.dravator.basic.common.utils.ScreenSizeUtils
import com.dravator.basic.common.utils.ToastHelper
import com.dravator.basic.core.widget.carousel.CommonCarouselView
import com.dravator.basic.core.widget.marquee.Marquee2TextView
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.events.FloatEvent
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.dao.model.events.PopEvent
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.params.main.HFWeatherParam
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.allive.LocationBean
import com.dravator.basic.dao.model.response.allive.SGYHome3CityResponse
import com.dravator.basic.dao.model.response.main.SGYHomeMergeData
import com.dravator.basic.dao.model.response.main.WeatherHFData
import com.dravator.basic.dao.model.response.news.ChannelHeaderData
import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.PopDataBean
import com.dravator.basic.dao.model.response.user.MiniProgramBean
import com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter
import com.dravator.basic.dao.utils.ChannelRequestUtils
import com.dravator.basic.dao.utils.LocationPrefs
import com.dravator.basic.dao.utils.NewsJsonParser
import com.dravator.basic.dao.utils.PopDataDbUtils
import com.dravator.basic.dao.utils.RxLifecycleUtils
import com.dravator.basic.dao.wrapper.main.MainNewsFragmentWrapper
import com.dravator.basic.main.R
import com.dravator.xinhuasdk.widget.rclayout.RCImageView
import disposable.RxDisposable
import drawabletint.DrawableTintUtils
import homepopup.CitySelectDialog
import homepopup.FunctionPopup
import imageext.ImageResUtils
import location.LocationHelper
import permission.PermissionRequester
import popdialog.PopAdvertDialog
import reactive.RxObserver
import rxandroid.MainThreadSchedulers
import rxschedulers.RxSchedulers
import serviceadapter.SGYServiceAdapter
import sgyapi.SGYHomeApi
import sgyapi.WeatherApi
import viewext.ViewVisibility

import java.util.Date

import net.dravator.jssdk.JsDefaultCallback

import okhttp3.ResponseBody

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * SGY首页
 */
@Route(path = "/main/MainSGY3Fragment")
class MainSGY3Fragment : MainFragment() {

    private lateinit var rvTopService: RecyclerView
    private lateinit var llMyService: LinearLayout
    private lateinit var rvService: RecyclerView
    private lateinit var llCommonService: LinearLayout
    private lateinit var rvCommonService: RecyclerView
    private lateinit var scrollView: NestedScrollView
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var ivMore: ImageView
    private lateinit var topVf: ViewFlipper
    private lateinit var topCarousel: CommonCarouselView<NewsItemBean>
    private lateinit var clAdvert: View
    private lateinit var clSearchBar: ConstraintLayout
    private lateinit var llLocation: LinearLayout
    private lateinit var llCarouselService: LinearLayout
    private lateinit var ivAi: RCImageView
    private lateinit var tvLocation: TextView
    private lateinit var tvSearch: TextView
    private lateinit var ivWeather: ImageView
    private lateinit var tvTemperature: TextView
    private lateinit var ivNewsMore: ImageView
    private lateinit var viewBg: View
    private lateinit var llHotNews: LinearLayout
    private lateinit var headImg: ImageView

    /**
     * Float advert data from the latest FloatEvent, or from the local pop list when the event
     * carries none.
     */
    private var popBean: PopDataBean? = null
    /**
     * Set on the first PopEvent and never cleared in this class, so each instance of the fragment
     * shows at most one pop dialog.
     */
    private var popAdvertDialog: PopAdvertDialog? = null

    private var functionPopup: FunctionPopup? = null
    /**
     * False until requestLocation first runs. That first call asks LocationHelper for a fix
     * without checking permission; later calls check permission first.
     */
    private var locationRequested: Boolean = false
    /**
     * Kept only when the city list is non-empty. matchLocation reads its first entry as the
     * fallback city, so matchLocation must not run before this is set.
     */
    private var cityResponse: SGYHome3CityResponse? = null

    /**
     * Created in initViews and shared by the hot-news marquee listeners, which remove it and post
     * it again so that at most one pending advance waits at a time.
     */
    private lateinit var runnable: Runnable

    /**
     * True from the moment a scroll starts the advert slide until a tap on the advert clears it;
     * while true, further scrolls start no new slide.
     */
    private var advertPaused = false
    /**
     * Assigned only when a scroll starts the advert slide. advertPaused turns true only after that
     * assignment, so the resume call in the advert click runs only once this is set.
     */
    private lateinit var animator: ObjectAnimator

    lateinit var rlRootView: RelativeLayout

    /**
     * Channels from the home channel list, keyed by alias. A later load overwrites an alias
     * already present, and entries from earlier loads stay in the map.
     */
    private val channelMap = HashMap<String, ChannelBean>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_main_sgy3
    }

    override fun initViews() {
        super.initViews()
        val view = mRootView
        // Float adverts are added to this container in showFloatAdvert, with rules that pin them
        // to its bottom-right corner.
        rlRootView = view.findViewById(R.id.rl_container)
        val layout = view.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // A pull reloads every section. The spinner is stopped in handleSGYServiceResult and in
        // the advert scroll listener.
        layout.setOnRefreshListener {
            loadData()
        }
        refreshLayout = layout
        ivWeather = view.findViewById(R.id.iv_weather)
        clSearchBar = view.findViewById(R.id.cl_search_bar)
        val layoutParams = clSearchBar.layoutParams
        if (layoutParams != null && layoutParams is ViewGroup.MarginLayoutParams) {
            // Pushes the search bar below the status bar by that bar's height, since the header
            // image is drawn behind it.
            layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(view.context)
            clSearchBar.layoutParams = layoutParams
        }
        ivMore = view.findViewById(R.id.iv_more)
        // The popup is built on the first tap and reused afterwards. The icon turns 45 degrees
        // while the popup is open and turns back when it is dismissed.
        ivMore.setOnClickListener {
            ivMore.animate().rotation(45f)
            if (functionPopup == null) {
                val popup = FunctionPopup(view.context, "sgy3_home_function")
                popup.setOutsideDismiss(true)
                popup.setOffset(0)
                popup.setOnDismissListener {
                    ivMore.animate().rotation(0f)
                }
                functionPopup = popup
            }
            functionPopup?.showAtAnchor(ivMore)
        }
        headImg = view.findViewById(R.id.head_img)
        ivAi = view.findViewById(R.id.iv_ai)
        tvLocation = view.findViewById(R.id.tv_location)
        llLocation = view.findViewById(R.id.ll_location)
        // Without location permission a tap asks for it. The permission callback then runs
        // requestLocation, which picks a city from the fix. With permission the tap opens the city
        // list instead.
        llLocation.setOnClickListener {
            if (!LocationHelper.hasLocationPermission(view.context)) {
                requestLocationPermission()
            } else {
                showCityDialog()
            }
        }
        llCarouselService = view.findViewById(R.id.ll_carousel_service)
        llCarouselService.setBackgroundResource(
            ResourceIdUtils.getDrawableId(view.context, "icon_sgy3_zxshq_bg")
        )
        view.findViewById<ImageView>(R.id.ivCarouselTitle)
            .setImageResource(ResourceIdUtils.getDrawableId(view.context, "icon_sgy3_zxshq"))
        llHotNews = view.findViewById(R.id.ll_hot_news)
        topVf = view.findViewById(R.id.top_vf)

        // 热点新闻轮播：切到下一条并开始滚动
        runnable = Runnable {
            // With zero or one child there is nothing to flip to, so the ticker stays on its
            // current item.
            if (topVf.childCount <= 1) {
                return@Runnable
            }
            // Works out the index showNext will land on, wrapping to 0 at the end. With 3 children
            // and child 2 displayed, next is 3, which is not below 3, so child 0 gets its marquee
            // started.
            val next = topVf.displayedChild + 1
            topVf.showNext()
            val childAt = topVf.getChildAt(if (next >= topVf.childCount) 0 else next)
            if (childAt != null) {
                val marquee = childAt.findViewById<Marquee2TextView>(R.id.tv_title)
                marquee?.startScroll()
            }
        }

        ivNewsMore = view.findViewById(R.id.iv_news_more)
        llMyService = view.findViewById(R.id.ll_my_service)
        rvService = view.findViewById(R.id.rv_service)
        rvTopService = view.findViewById(R.id.rv_top_service)
        llCommonService = view.findViewById(R.id.ll_common_service)
        rvCommonService = view.findViewById(R.id.rv_common_service)
        topCarousel = view.findViewById(R.id.top_carousel)
        tvTemperature = view.findViewById(R.id.tv_temperature)
        tvSearch = view.findViewById(R.id.tv_search)
        tvSearch.setOnClickListener {
            GotoUtils.openMiniProgramPath(
                view.context,
                3,
                "MediaConvergenceXinhua-banshi#/pages/gyServiceSearch/gyServiceSearch?hideTopView=1&isHome=1",
                null,
                false,
                false
            )
        }
        viewBg = view.findViewById(R.id.view_bg)
        val scroll = view.findViewById<NestedScrollView>(R.id.scrollView)
        // The 16:9 header height for the screen width, in integer pixels. A screen 1080 wide gives
        // 1080 * 9 / 16 = 607.
        val headerHeight = ScreenSizeUtils.getScreenWidth(scroll.context) * 9 / 16
        // 根据滚动距离计算搜索栏的渐变程度
        scroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            updateSearchBarStyle(Math.abs(scrollY.toFloat() / headerHeight).coerceIn(0f, 1f))
        })
        scrollView = scroll
        // Applies the unscrolled look once at start-up, before any scroll event arrives.
        updateSearchBarStyle(0f)
    }

    private fun loadData() {
        // These four requests do not depend on each other. Each one subscribes separately and is
        // bound to the fragment lifecycle.
        requestCityLocations()
        requestSGYChannelData()
        queryWeather()
        loadHomeWeb()
    }

    override fun lazyLoad() {
        loadData()
    }

    private fun queryWeather() {
        // With no saved location id there is nothing to query, so the weather views keep whatever
        // they showed before.
        if (TextUtils.isEmpty(LocationPrefs.getLocationId())) {
            return
        }

        RetrofitManager.getInstance()
            .create(WeatherApi::class.java)
            .getWeather(HFWeatherParam(LocationPrefs.getLocationId()).mapNotNull)
            .subscribeOn(RxSchedulers.io())
            .observeOn(MainThreadSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(null, this))
            .subscribe(object : RxObserver<WeatherHFData> {
                override fun onNext(weatherData: WeatherHFData) {
                    val now = weatherData.now
                    if (now != null) {
                        // Shows the weekday, not a temperature: the fixed prefix plus the single
                        // character at index 1 of the week string from TimeUtils. A response whose
                        // now field is null leaves the views unchanged.
                        tvTemperature.text =
                            "星期" + TimeUtils.getChineseWeek(Date(System.currentTimeMillis()))
                                .substring(1, 2)
                        // Sets white regardless of scroll position. The colours set here stay
                        // until the next scroll event calls updateSearchBarStyle, which replaces
                        // them.
                        tvTemperature.setTextColor(Color.WHITE)
                        ivWeather.setColorFilter(Color.WHITE)
                        val drawable = WeatherIconUtils.getWeatherIcon(mContext, now.icon)
                        ivWeather.setImageDrawable(drawable)

                        // Both the text and the icon open the same link from the response. Each
                        // new response replaces the earlier listeners.
                        tvTemperature.setOnClickListener {
                            GotoUtils.openWebUrl(mContext, weatherData.fxLink)
                        }
                        ivWeather.setOnClickListener {
                            GotoUtils.openWebUrl(mContext, weatherData.fxLink)
                        }
                    }
                }

                override fun onComplete() {
                }

                override fun onError(throwable: Throwable) {
                }

                override fun onSubscribe(disposable: RxDisposable) {
                }
            })
    }

    fun requestSGYChannelData() {
        // Fetches the home channel list. Both a result and an error continue to
        // handleSGYChannelResult, so the service request always goes out.
        val context = mContext
        val params = ChannelListParams()
        params.setCode("sgy_200_home")
        ChannelRequestUtils.requestChannelList(context, params)
            .subscribeOn(RxSchedulers.io())
            .observeOn(MainThreadSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(null, this))
            .subscribe(object : RxObserver<ChannelListResult> {
                override fun onNext(response: ChannelListResult) {
                    handleSGYChannelResult(response)
                }

                override fun onComplete() {
                }

                override fun onError(throwable: Throwable) {
                    // Passing null keeps the flow going with an unchanged channelMap, so the
                    // service sections still load after a failed channel request.
                    handleSGYChannelResult(null)
                }

                override fun onSubscribe(disposable: RxDisposable) {
                }
            })
    }

    fun handleSGYChannelResult(result: ChannelListResult?) {
        // A null result or null list adds nothing, but the presenter call below still runs using
        // whatever the map already holds.
        result?.list?.forEach { bean ->
            channelMap[bean.alias] = bean
        }
        // The presenter is created here on first use if setPresenter has not supplied one.
        if (mPresenter == null) {
            mPresenter = MainNewsFragmentPresenter(context, this)
        }
        val presenter: MainNewsFragmentWrapper.Presenter = mPresenter
        val bean = channelMap["sgy_200_home_channel_center"]
        // The channel-centre code is sent only when that alias exists and its isshow equals 1;
        // otherwise an empty code is sent. The banner code is always sent.
        presenter.requestSGYServiceData(
            if (bean == null || bean.isshow != 1) "" else "sgy_200_home_channel_center",
            "sgy3_home_banner"
        )
    }

    override fun handleSGYServiceResult(data: SGYHomeMergeData?) {
        // The refresh spinner stops even when data is null. With null data the sections keep what
        // they showed before.
        refreshLayout.finishRefresh()
        if (data != null) {
            updateMyService(data.commonServiceResult)
            // The carousel services and the image entry point come from separate channel requests
            // started here, so they show up after the grids fill.
            requestCarouselService("sgy3_home_zxshq")
            updateCommonService(data.frequentServiceList)
            updateTopCarousel(data.bannerResult)
            requestAiChannel("sgy3_home_ai")
        }
    }

    override fun handleChannelResult(result: ChannelListResult?) {
    }

    override fun handleError(refresh: Boolean, tag: String?, errorCode: Int, errorMsg: String?) {
        ToastHelper.show(errorMsg)
    }

    private fun updateTopCarousel(result: NewsContentResult?) {
        result?.list?.let {
            if (it.isNotEmpty()) {
                // Shows at most the first five banner items. Eight items yield subList(0, 5), and
                // three items yield all three.
                topCarousel.setCarouselData(mContext, it.subList(0, it.size.coerceAtMost(5)), 102)
                ViewVisibility.show(topCarousel)
            } else {
                // An empty list and a missing list both hide the carousel. The else branch covers
                // empty, and the run branch covers a null result or list.
                ViewVisibility.hide(topCarousel)
            }
        } ?: run {
            ViewVisibility.hide(topCarousel)
        }
    }

    fun updateMyService(result: MiniProgramBeanResult?) {
        val items: MutableList<NewsItemBean> = ArrayList()
        // The grid is shown before the data is checked. A null or empty list hides the whole
        // my-service block, and an empty adapter is still attached.
        ViewVisibility.show(rvService)
        // Five columns, so ten items take two rows.
        rvService.layoutManager = GridLayoutManager(mContext, 5)
        if (result != null) {
            if (result.list != null && result.list.size > 0) {
                for (bean in result.list) {
                    // Each service is wrapped in a NewsItemBean because the shared adapter works
                    // with that type.
                    val item = NewsItemBean()
                    item.miniProgramBean = bean
                    items.add(item)
                }
            } else {
                ViewVisibility.hide(llMyService)
            }
        } else {
            ViewVisibility.hide(llMyService)
        }
        val serviceAdapter = SGYServiceAdapter(items)
        // Only entries that carry a MiniProgramBean open a mini program; a tap on any other entry
        // does nothing.
        serviceAdapter.setOnItemClickListener { _, _, position ->
            val bean = serviceAdapter.getItem(position)
            if (bean != null && bean.miniProgramBean != null) {
                GotoUtils.openMiniProgram(mContext, bean.miniProgramBean)
            }
        }
        rvService.adapter = serviceAdapter
    }

    fun requestCarouselService(code: String?) {
        // 基础模式下不展示服务区
        if (AppThemeInstance.getInstance().isBasicMode(mContext)) {
            ViewVisibility.hide(llCarouselService)
            return
        }
        val params = ChannelListParams()
        params.setCode(code)
        ChannelRequestUtils.requestChannelList(mContext, params)
            .subscribeOn(RxSchedulers.io())
            .observeOn(MainThreadSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(null, this))
            .subscribe(object : RxObserver<ChannelListResult> {
                override fun onNext(channelListResult: ChannelListResult) {
                    updateTopService(channelListResult)
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    // On error only the grid is hidden while its container stays. This differs
                    // from the empty-result path in updateTopService, which hides the container.
                    ViewVisibility.hide(rvTopService)
                    e.printStackTrace()
                }

                override fun onSubscribe(d: RxDisposable) {
                }
            })
    }

    fun updateTopService(result: ChannelListResult?) {
        // Clears child views left from a previous result before a new adapter is attached.
        rvTopService.removeAllViews()
        if (result != null) {
            val list = result.list
            if (list != null) {
                if (list.isNotEmpty()) {
                    ViewVisibility.show(rvTopService)
                    // isShowSub from the result is passed to the adapter, and the whole list goes
                    // in as a single header entry.
                    val adapter = ChannelHeaderAdapter(result.isShowSub)
                    adapter.addData(ChannelHeaderData(20003, result.list))
                    rvTopService.adapter = adapter
                    return
                }
                // An empty list and a null list both hide the entire carousel-service block, title
                // and background included.
                ViewVisibility.hide(llCarouselService)
                return
            }
        }
        ViewVisibility.hide(llCarouselService)
    }

    fun updateCommonService(list: List<MiniProgramBean>?) {
        // In basic mode the frequent-services block is hidden and the list is ignored.
        if (AppThemeInstance.getInstance().isBasicMode(mContext)) {
            ViewVisibility.hide(llCommonService)
            return
        }
        var items: MutableList<NewsItemBean> = ArrayList()
        rvCommonService.visibility = View.VISIBLE
        rvCommonService.layoutManager = GridLayoutManager(mContext, 5)
        if (list != null) {
            for (bean in list) {
                // Only services with frequentType equal to 1 are kept, in their original order.
                if (bean.frequentType == 1) {
                    val item = NewsItemBean()
                    item.miniProgramBean = bean
                    items.add(item)
                }
            }
            if (items.size > 10) {
                // Caps the grid at ten entries, two full rows of five. Note that subList returns a
                // view of the first ten, not a copy.
                items = items.subList(0, 10)
            }
        } else {
            // Only a null list hides the block. A list with no type-1 entries leaves it visible
            // with an empty grid.
            ViewVisibility.hide(llCommonService)
        }
        val serviceAdapter = SGYServiceAdapter(items)
        serviceAdapter.setOnItemClickListener { _, _, position ->
            val bean = serviceAdapter.getItem(position)
            if (bean != null && bean.miniProgramBean != null) {
                GotoUtils.openMiniProgram(mContext, bean.miniProgramBean)
            }
        }
        rvCommonService.adapter = serviceAdapter
    }

    fun requestAiChannel(code: String?) {
        ChannelRequestUtils.requestChannel(code)
            .subscribeOn(RxSchedulers.io())
            .observeOn(MainThreadSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(null, this))
            .subscribe(object : RxObserver<ChannelBean> {
                override fun onNext(channelBean: ChannelBean) {
                    // Basic mode is checked when the result arrives, not when the request starts,
                    // so a mode change made while the request is in flight still applies.
                    if (AppThemeInstance.getInstance().isBasicMode(mContext)) {
                        ivAi.visibility = View.GONE
                    } else {
                        ivAi.apply {
                            // Loads the channel's bgImg into the image, and a tap opens that
                            // channel. Each response replaces the earlier click target.
                            ImageLoadUtils.load(1, context, ivAi, channelBean.bgImg)
                            setOnClickListener {
                                GotoUtils.openChannel(context, channelBean)
                            }
                        }
                    }
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    // A failed request hides the entry point entirely.
                    ViewVisibility.hide(ivAi)
                    e.printStackTrace()
                }

                override fun onSubscribe(d: RxDisposable) {
                }
            })
    }

    /**
     * 根据滚动比例（0~1）切换搜索栏、天气和背景的样式
     */
    fun updateSearchBarStyle(fraction: Float) {
        val searchIcon = ContextCompat.getDrawable(mContext, R.drawable.ic_sgy_main_search)
        val searchBg = ContextCompat.getDrawable(mContext, R.drawable.shape_sgy3_search_bg)
        val searchBgWhite = ContextCompat.getDrawable(mContext, R.drawable.shape_sgy3_search_bg_white)
        val moreIcon = ContextCompat.getDrawable(mContext, R.drawable.ic_tool_more)
        val moreIconSgy = ContextCompat.getDrawable(mContext, R.drawable.ic_tool_more_sgy)
        // Blends from white at fraction 0 to black at 1 for text, and from white to gray for
        // icons. At 0.5 the text is the colour halfway between white and black.
        val textColor = ArgbEvaluator().evaluate(fraction, Color.WHITE, Color.BLACK) as Int
        val iconColor = ArgbEvaluator().evaluate(fraction, Color.WHITE, Color.GRAY) as Int
        // Above 0.4 the status bar switches to dark mode and the search field gets its white
        // background, so both change at the same threshold.
        if (fraction > 0.4f) {
            StatusBarUtils.setDarkMode(mActivity)
        } else {
            StatusBarUtils.setLightMode(mActivity)
        }
        tvSearch.background = if (fraction > 0.4f) searchBgWhite else searchBg
        tvSearch.setTextColor(textColor)
        tvTemperature.setTextColor(textColor)
        // Icons are tinted below fraction 1. At exactly 1, meaning the header is fully scrolled
        // past, the weather icon loses its filter and the more icon switches to its plain
        // drawable.
        if (fraction < 1f) {
            ivWeather.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
            ivMore.setImageDrawable(moreIconSgy)
        } else {
            ivWeather.colorFilter = null
            ivMore.setImageDrawable(moreIcon)
        }
        // The search icon is wrapped, then tinted with the same blend as the weather icon, before
        // it is set as the left compound drawable.
        if (searchIcon != null) {
            val tinted = DrawableTintUtils.wrap(searchIcon)
            DrawableTintUtils.setTint(tinted, iconColor)
            tvSearch.setCompoundDrawablesWithIntrinsicBounds(tinted, null, null, null)
        }
        // At or below 0.2 the gradient shows and fades as the fraction rises: 0.1 gives alpha 0.9.
        // Above 0.2 a white background fades in: 0.5 gives alpha 0.5, and 1 gives full white.
        if (fraction > 0.2f) {
            viewBg.alpha = fraction
        } else {
            viewBg.alpha = 1 - fraction
        }
        viewBg.setBackgroundResource(
            if (fraction > 0.2f) R.color.white else R.drawable.bg_head_gradient_sgy
        )
    }

    fun requestCityLocations() {
        // Fetches the selectable cities. Only a non-empty list stores cityResponse and goes on to
        // pick a city, which in turn loads the hot news.
        RetrofitManager.getInstance()
            .create(SGYHomeApi::class.java)
            .getHome3Cities()
            .subscribeOn(RxSchedulers.io())
            .observeOn(MainThreadSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(null, this))
            .subscribe(object : RxObserver<SGYHome3CityResponse> {
                override fun onNext(sgyHome3CityResponse: SGYHome3CityResponse) {
                    val locations = sgyHome3CityResponse.locations
                    if (locations != null && !locations.isEmpty()) {
                        ViewVisibility.show(llLocation)
                        cityResponse = sgyHome3CityResponse
                        // With permission the device location picks the city. Without it
                        // matchLocation runs with no hints and falls back to the first city.
                        if (LocationHelper.hasLocationPermission(mContext)) {
                            requestLocation()
                        } else {
                            matchLocation(null, ArrayList())
                        }
                    } else {
                        // An empty or null city list hides the location entry, and cityResponse
                        // keeps its previous value.
                        ViewVisibility.hide(llLocation)
                    }
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    ViewVisibility.hide(llLocation)
                }

                override fun onSubscribe(d: RxDisposable) {
                }
            })
    }

    fun requestLocationPermission() {
        // Asks for coarse and fine location together. The callback runs requestLocation, and it
        // ignores the two parameters it receives.
        PermissionRequester.with(requireActivity())
            .permission("android.permission.ACCESS_COARSE_LOCATION")
            .permission("android.permission.ACCESS_FINE_LOCATION")
            .interceptor(PermissionInterceptor())
            .request { _, _ ->
                requestLocation()
            }
    }

    fun requestLocation() {
        // Collects every value of the address-line map, with null values turned into empty
        // strings, and passes them to matchLocation together with the district.
        val onLocated: (Double, Double, AddressInfo?) -> Unit = { _, _, info ->
            val addressLines: MutableList<String> = ArrayList()
            if (info != null) {
                val lines = info.getmAddressLines()
                if (!lines.isEmpty()) {
                    for (key in info.getmAddressLines().keys) {
                        addressLines.add(info.getmAddressLines()[key] ?: "")
                    }
                }
            }
            matchLocation(info?.district, addressLines)
        }
        // After the first attempt, a missing permission skips the location request and goes
        // straight to the first-city fallback.
        if (locationRequested) {
            if (LocationHelper.hasLocationPermission(mContext)) {
                LocationHelper.requestLocation(requireActivity(), onLocated)
            } else {
                matchLocation(null, ArrayList())
            }
        } else {
            // The flag is set before the request, so only this first call skips the permission
            // check.
            locationRequested = true
            LocationHelper.requestLocation(requireActivity(), onLocated)
        }
    }

    /**
     * 按区县名或地址匹配城市，匹配不到时使用第一个城市
     */
    fun matchLocation(district: String?, addressLines: List<String>) {
        // Defaults to the first city. This relies on requestCityLocations having stored a
        // non-empty response first.
        var matchedLoc: LocationBean = cityResponse!!.locations[0]
        val locations = cityResponse?.locations?.filterNotNull()
        if (locations != null) {
            // Cities are checked in list order, and the first hit wins. For each city an exact
            // district match is tried before the address-line check.
            for (bean in locations) {
                if (district != null && district.equals(bean.name)) {
                    matchedLoc = bean
                    break
                }
                // A substring test: an address line such as "12 Northtown Road" matches a city
                // named "Northtown". An empty list of lines never matches.
                if (addressLines.any { it.contains(bean.name) }) {
                    matchedLoc = bean
                    break
                }
            }
        }
        // Shows the chosen city's name, cover image and link, then reloads the ticker from that
        // city's channel data.
        tvLocation.text = matchedLoc.name
        Glide.with(mContext).load(matchedLoc.coverImage).into(headImg)
        headImg.setOnClickListener {
            GotoUtils.openWebUrl(mContext, matchedLoc.jumpUrl)
        }
        requestHotNews(matchedLoc.channelJson)
    }

    fun showCityDialog() {
        // Does nothing until the city list has loaded. The current label is passed to the dialog
        // so it can mark the city already chosen.
        val response = cityResponse
        if (response != null) {
            val locations = response.locations
            val dialog = CitySelectDialog(locations, tvLocation.text.toString())
            dialog.setOnCitySelectedListener(object : CitySelectDialog.OnCitySelectedListener {
                // Applies the picked city in the same way as matchLocation, but loads the image
                // with this fragment as the Glide owner.
                override fun onCitySelected(location: LocationBean) {
                    tvLocation.text = location.name
                    Glide.with(this@MainSGY3Fragment).load(location.coverImage).into(headImg)
                    headImg.setOnClickListener {
                        GotoUtils.openWebUrl(mContext, location.jumpUrl)
                    }
                    requestHotNews(location.channelJson)
                }
            })
            dialog.show(parentFragmentManager)
        }
    }

    fun requestHotNews(channelJson: String?) {
        // The old ticker is torn down before the request, so a failed request leaves the flipper
        // empty while llHotNews keeps its previous visibility.
        topVf.removeCallbacks(runnable)
        topVf.stopFlipping()
        topVf.removeAllViews()
        RetrofitManager.getInstance()
            .create(SGYHomeApi::class.java)
            .getChannelJson(channelJson)
            .map { body: ResponseBody -> NewsJsonParser.parseNewsContent(body) }
            .subscribeOn(RxSchedulers.io())
            .observeOn(MainThreadSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(null, this))
            .subscribe(object : RxObserver<NewsContentResult> {
                override fun onNext(newsContentResult: NewsContentResult) {
                    handleHotNewsRequest(newsContentResult)
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onSubscribe(d: RxDisposable) {
                }
            })
    }

    private fun handleHotNewsRequest(result: NewsContentResult?) {
        result?.list?.let {
            if (it.isNotEmpty()) {
                it
            } else {
                null
            }
        }?.take(5)?.let { topThreeItems ->
            ViewVisibility.show(llHotNews)
            // The non-null assertion requires iv_news_pic to be present in the root layout.
            val ivNewsPic = mRootView.findViewById<ImageView>(R.id.iv_news_pic)!!
            ImageResUtils.setImageRes(ivNewsPic, ResourceIdUtils.getDrawableId(mContext, "icon_sgy_hot_news"))

            topThreeItems.forEachIndexed { index, item ->
                val itemView = View.inflate(mContext, R.layout.item_flash_jxxw, null)
                val marquee = itemView.findViewById<Marquee2TextView>(R.id.tv_title)
                marquee.maxLines = 1
                marquee.text = item.getTitle(true)
                // Each title starts in scroll mode 101. The single-item case below switches to
                // mode 100 when its scroll finishes.
                marquee.setScrollMode(101)
                marquee.setOnMarqueeListener(object : Marquee2TextView.OnMarqueeListener {
                    // Both callbacks remove any pending advance before scheduling a new one, so
                    // only one advance is ever queued. With two or more items the ticker moves on
                    // 1500 ms after a scroll ends.
                    override fun onMarqueeEnd() {
                        topVf.removeCallbacks(runnable)
                        if (topThreeItems.size > 1) {
                            topVf.postDelayed(runnable, 1500L)
                        }
                    }

                    override fun onMarqueeFinish() {
                        topVf.removeCallbacks(runnable)
                        if (topThreeItems.size > 1) {
                            topVf.postDelayed(runnable, 1500L)
                        } else if (topThreeItems.size == 1) {
                            // 只有一条时改为循环滚动
                            marquee.setScrollMode(100)
                            marquee.startScroll()
                        }
                    }
                })
                topVf.addView(itemView)
                if (index == 0) {
                    // Only the first title starts scrolling here. Later titles are started by the
                    // runnable when they come into view.
                    marquee.startScroll()
                }
            }
            llHotNews.setOnClickListener {
                // Opens the item currently shown. getOrNull returns null for an index past the
                // list, and the tap is then ignored.
                val bean = topThreeItems.getOrNull(topVf.displayedChild)
                if (bean != null) {
                    GotoUtils.openNewsItem(mContext, bean)
                }
            }
        } ?: run {
            ViewVisibility.hide(llHotNews)
        }
    }

    fun loadHomeWeb() {
        // The embedded web page is found by the tag it was added under in addFragment.
        val fragment = childFragmentManager.findFragmentByTag("javaClass")
        if (fragment != null) {
            // With the page present and a network available, it is asked to reload through a JS
            // callback named reloadData rather than being rebuilt. Without a network the page is
            // removed, and the next refresh can add it again.
            if (NetWorkUtil.isNetworkAvailable(fragment.context)) {
                val urlFragment = fragment as UrlFragment
                val json = JSONObject()
                json.put("callbackActionName", "reloadData")
                urlFragment.evaluateJavascript(JsDefaultCallback(json).getCallbackJsAction(""), null)
                urlFragment.hideLoadingView()
            } else {
                delFragment(fragment)
            }
        } else if (NetWorkUtil.isNetworkAvailable(mContext)) {
            val bean = WebBean()
            bean.setType(3)
            bean.setUrl("MediaConvergenceXinhua-SGYHome#/pages/home/home")
            val urlFragment = UrlFragment.newInstance(bean, false)
            // The system WebView is forced only until this page finishes loading. Without a
            // network no page is added at all.
            QbSdk.forceSysWebView()
            urlFragment.setOnLoadFinished {
                QbSdk.unForceSysWebView()
            }
            addFragment(R.id.fl_container, urlFragment, "javaClass")
        }
    }

    private fun addFragment(containerId: Int, fragment: Fragment?, tag: String) {
        if (fragment != null) {
            val transaction = childFragmentManager.beginTransaction()
            // Adding with a tag is what lets loadHomeWeb find this page on the next refresh.
            transaction.add(containerId, fragment, tag)
            transaction.commit()
        }
    }

    private fun delFragment(fragment: Fragment?) {
        if (fragment != null) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.remove(fragment)
            transaction.commit()
        }
    }

    /**
     * Sticky, so a FloatEvent posted before this fragment registered is still delivered once
     * registration happens.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun handleFloatNews(event: FloatEvent) {
        popBean = event.bean
        // When the event has no bean, the first locally stored pop entry for the first channel is
        // used instead; with no channels, nothing is shown.
        if (popBean == null && mChannelList.size > 0) {
            val popList = PopDataDbUtils.getInstance().queryPopList(mChannelList[0].id)
            popBean = if (!popList.isNullOrEmpty()) popList[0] else null
        }
        val bean = popBean
        if (bean != null) {
            showFloatAdvert(bean)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun handlePopAdvert(event: PopEvent) {
        val bean = event.bean
        // Only the first event that carries a bean opens the dialog. Later events are ignored for
        // the lifetime of this fragment instance.
        if (bean != null && popAdvertDialog == null) {
            val dialog = PopAdvertDialog.newInstance(bean)
            popAdvertDialog = dialog
            dialog!!.show(childFragmentManager, PopAdvertDialog::class.java.simpleName)
        }
    }

    private fun showFloatAdvert(bean: PopDataBean) {
        val inflater = LayoutInflater.from(mContext)
        // Inflated with no parent, so the layout params built below decide its size and position
        // once it is added.
        val newsLayout: View = inflater.inflate(R.layout.layout_news_advert, null)

        clAdvert = newsLayout.findViewById(R.id.cl_advert)

        val ivNews = newsLayout.findViewById<ImageView>(R.id.iv_news)
        ImageLoadUtils.load(
            0, mContext,
            ivNews,
            bean.floatUrl
        )
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        //相对于父布局底部对其
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        //相对于父布局右边对齐
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
        // Places the advert 100 dp above the bottom edge, aligned to the end edge.
        layoutParams.bottomMargin = SizeUtils.dp2px(100f)

        // Any earlier advert is removed first, so repeated events leave only one advert on screen.
        // clAdvert always points at the newest one.
        val view: View? = rlRootView.findViewById(R.id.cl_advert)
        if (view != null) {
            rlRootView.removeView(view)
        }
        rlRootView.addView(newsLayout, layoutParams)

        // Closing hides the advert and clears its touch listener. The advert view itself stays in
        // the container.
        rlRootView.findViewById<View>(R.id.iv_news_close).setOnClickListener {
            clAdvert.visibility = View.GONE
            clAdvert.setOnTouchListener(null)
        }
        // 移动广告位
        DraggableViewHelper.setDraggable(
            clAdvert,
            View.OnClickListener {
                // While the advert is slid aside, a tap resumes the animator and clears the flag.
                // Otherwise the tap opens the advert's route.
                if (advertPaused) {
                    animator.resume()
                    advertPaused = false
                } else {
                    GotoUtils.gotoRoute(mContext, bean)
                }
            })

        // 滚动时把广告移出一半，再弹回
        scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (!advertPaused && Math.abs(scrollY - oldScrollY) > 0) {
                if (clAdvert.visibility == View.VISIBLE) {
                    val currentX = clAdvert.right
                    // Slides right by half the advert's width and then back. An advert with left
                    // 800 and right 1000 moves 0 to 100 px in 500 ms, then returns, for 1000 ms in
                    // total.
                    val anim = PropertyValuesHolder.ofFloat(
                        "translationX",
                        0f,
                        ((currentX - clAdvert.left) / 2).toFloat()
                    )
                    animator = ObjectAnimator.ofPropertyValuesHolder(clAdvert, anim)
                        .setDuration(500L)
                    animator.repeatMode = ValueAnimator.REVERSE
                    animator.repeatCount = 1
                    animator.interpolator = AccelerateDecelerateInterpolator()
                    animator.start()
                    animator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                    // Set after the animator is assigned. From here on scrolls start no new slide
                    // until a tap clears the flag.
                    advertPaused = true
                }
            }
            // Every scroll event also ends any refresh still in progress.
            refreshLayout.finishRefresh()
        })
    }

    override fun isEventBus(): Boolean {
        // Returning true opts this fragment into EventBus delivery, which the two subscriber
        // methods above depend on.
        return true
    }

    override fun onLoginChangedEvent(event: LoginSuccessEvent?) {
        super.onLoginChangedEvent(event)
        // The channel data is refetched after login only while the fragment is visible to the
        // user.
        if (event != null && mUserVisible) {
            requestSGYChannelData()
        }
    }

    override fun setPresenter(presenter: MainNewsFragmentWrapper.Presenter?) {
        // The cast requires callers to supply a MainNewsFragmentPresenter or null; any other
        // implementation throws here.
        mPresenter = presenter as MainNewsFragmentPresenter?
    }
}
