/*
 * Builds a home screen whose header holds a themed background image, two carousels, a single
 * flash-news line and a grid of frequently used services, above tabbed news channels. initView
 * must run first: it binds every lateinit view and installs the pull-to-refresh listener, and
 * initData then shows a loading state and calls loadData. loadData starts three independent loads:
 * the presenter's home load, a flash-news request and a frequent-service request. Each result
 * arrives on the main thread and shows or hides only its own section. Pull-to-refresh and a
 * visible RefreshEvent both rerun the same loads.
 */
package com.dravator.basic.main.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.dravator.basic.common.widget.EmptyLayout
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.widget.SmartRefreshHeaderView
import com.dravator.basic.common.widget.extend.setGone
import com.dravator.basic.common.widget.extend.setVisible
import com.dravator.basic.core.adapter.SGYMiddleNavigationAdapter
import com.dravator.basic.core.adapter.WZServiceAdapter
import com.dravator.basic.core.base.BaseNewsListFragment
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.core.widget.carousel.CommonCarouselView
import com.dravator.basic.core.widget.marquee.Marquee2TextView
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.events.RefreshEvent
import com.dravator.basic.dao.model.params.BaseParam
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.config.ConfigBean
import com.dravator.basic.dao.model.response.config.FootListBean
import com.dravator.basic.dao.model.response.config.NavListBean
import com.dravator.basic.dao.model.response.main.SGYHomeMergeData
import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.ServiceBeanResult
import com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter
import com.dravator.basic.dao.services.NewsService
import com.dravator.basic.dao.utils.AppIdUtils
import com.dravator.basic.dao.utils.ConfigUtils
import com.dravator.basic.dao.utils.DynamicUtil
import com.dravator.basic.dao.utils.ParseNewsUtils
import com.dravator.basic.dao.utils.RxUtils
import com.dravator.basic.main.R

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import net.lucode.hackware.magicindicator.MagicIndicator

import okhttp3.ResponseBody

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/main/MainZWFragment")
class MainZWFragment : MainFragment() {
    /**
     * Read once when the fragment is constructed, so a theme change afterwards is not picked up by
     * this field.
     */
    private val appColor: Int = AppThemeInstance.getInstance().appThemeColor
    /**
     * The lateinit views below are assigned in initView, and touching any of them before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var rvFunction: RecyclerView
    private lateinit var rvMidService: RecyclerView
    lateinit var appBarLayout: AppBarLayout
    private lateinit var refreshLayout: SmartRefreshLayout
    lateinit var headBanner: CommonCarouselView<NewsItemBean>
    lateinit var bottomBanner: CommonCarouselView<NewsItemBean>
    lateinit var vfFlashNews: ViewFlipper
    private lateinit var runnable: Runnable
    lateinit var llFlashNews: LinearLayout
    lateinit var ivFlashNews: ImageView
    lateinit var ivBg: ImageView
    lateinit var indicator: MagicIndicator
    private lateinit var refreshHeaderView: SmartRefreshHeaderView
    override fun layoutRes(): Int {
        return R.layout.fragment_main_zw
    }

    override fun initView() {
        super.initView()
        rootView.apply {
            findViewById<View>(R.id.v_tab_bg)
                .apply {
                    // In data-safe mode the tab strip background is replaced with a white
                    // drawable; otherwise the layout's own background stays.
                    if (AppThemeInstance.getInstance().isOpenDataSafeMode()) background =
                        context.getDrawable(R.drawable.bg_home_white_tab_bar)
                }
            refreshLayout = findViewById(R.id.refreshLayout)
            headBanner = findViewById(R.id.head_carousel)
            bottomBanner = findViewById(R.id.bottom_carousel)
            rvFunction = findViewById(R.id.rv_function)
            vfFlashNews = findViewById(R.id.vf_flashNews)
            llFlashNews = findViewById(R.id.ll_flashNews)
            ivFlashNews = findViewById(R.id.iv_flashNews)
            rvMidService = findViewById(R.id.rv_mid_service)
            indicator = findViewById(R.id.indicator)
            ivBg = findViewById(R.id.iv_bg)
            refreshHeaderView = SmartRefreshHeaderView(context)
            // The festive look needs a white status text and progress on the refresh header,
            // because the header sits over the festive background image; the normal look keeps the
            // layout's default header.
            if (ConfigUtils.isNewFestive() || AppThemeInstance.getInstance().isFestive) {
                DynamicUtil.setImageResourceByName(
                    findViewById<ImageView>(R.id.iv_bg), "icon_zw_festive_head_bg.png"
                )
                refreshHeaderView.setStatusTextColor(Color.WHITE)
                refreshHeaderView.setProgressColor(Color.WHITE)
                refreshLayout.setRefreshHeader(refreshHeaderView)
            } else {
                DynamicUtil.setImageResourceByName(
                    findViewById<ImageView>(R.id.iv_bg), "icon_zw_home_head_bg.png"
                )
            }
            appBarLayout = findViewById(R.id.appbar_layout)
            // A pull reloads the header sections and also refreshes the tab currently shown, but
            // only when its index is within fragmentList and it is a news-list fragment.
            refreshLayout.setOnRefreshListener {
                loadData()
                if (viewPager.currentItem >= 0 && viewPager.currentItem < fragmentList.size) {
                    val fragment = fragmentList[viewPager.currentItem]
                    if (fragment is BaseNewsListFragment<*>) {
                        fragment.refresh()
                    }
                }
            }
            // Advances the flipper and restarts the marquee of the child that becomes visible. For
            // example, with 3 children and displayedChild 2, nextIndex becomes 3 and wraps to 0,
            // matching showNext's own wrap. With one child nothing happens.
            runnable = Runnable {
                if (vfFlashNews.childCount > 1) {
                    var nextIndex = vfFlashNews.displayedChild + 1
                    vfFlashNews.showNext()
                    if (nextIndex >= vfFlashNews.childCount) {
                        nextIndex = 0
                    }
                    vfFlashNews.getChildAt(nextIndex)?.findViewById<Marquee2TextView>(R.id.tv_title)
                        ?.resetMarquee()
                }
            }
            findViewById<ImageView>(R.id.iv_add).setOnClickListener {
                // The add button goes through the same title-bar click path as a nav item, using
                // an "addChannel" entry.
                customTitleBarClick(it, NavListBean("addChannel"))
            }
        }
    }

    override fun initEmptyView() {
        // The empty layout starts hidden here. initData switches it to loading, and tapping it
        // retries every load.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        emptyLayout.setOnLayoutClickListener {
            loadData()
        }
    }

    override fun initData() {
        super.initData()
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        loadData()
    }

    private fun loadData() {
        // The presenter is created lazily so that a retry or refresh reuses the same instance.
        if (presenter == null) {
            presenter = MainNewsFragmentPresenter(getContext(), this)
        }
        presenter.loadHome()
        requestFlashNews()
        requestFrequentService()

    }

    override fun getChannelFragment(channelBeanData: ChannelBean?): Fragment {
        // Forces contentType to 1 on every channel before the base class builds its fragment; a
        // null channel is passed through unchanged.
        channelBeanData?.contentType = 1
        return super.getChannelFragment(channelBeanData)
    }

    override fun createFragmentList(mIdx: Int) {
        super.createFragmentList(mIdx)
        // The title bar's extra view is hidden each time the tab fragments are rebuilt.
        customTitleBar.extraView.visibility = View.GONE
    }

    override fun getMagicIndicatorContent(): MagicIndicator {
        return indicator
    }

    private fun handleServiceChannelList(serviceBean: ChannelListResult?) {
        //清空服务频道列表，该区域始终隐藏
        if (serviceBean != null) {
            serviceBean.list = arrayListOf()
        }
        // Because the list was emptied just above, execution reaches the else branch whether
        // serviceBean is null or not.
        if (serviceBean != null && serviceBean.list != null && serviceBean.list.isNotEmpty()) {
            rvFunction.apply {
                layoutManager = GridLayoutManager(this@MainZWFragment.context, 4)
                val adapter = WZServiceAdapter(serviceBean.list)
                setAdapter(adapter)
                adapter.setOnItemClickListener { _, _, position ->
                    val channelBean = adapter.getItem(position) as ChannelBean?
                    if (channelBean != null) {
                        ARouterUtils.openWebUrl(this@MainZWFragment.context, channelBean.linkUrl)
                    }
                }
            }
        } else {
            rvFunction.setGone()
            // A grid adapter from an earlier bind is cleared too, so stale channels do not remain
            // in the hidden view.
            rvFunction.adapter?.let {
                (it as WZServiceAdapter).setList(arrayListOf())
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun requestFlashNews() {
        // Old callbacks, flipping and child views are cleared first, so repeated refreshes do not
        // stack flash items.
        vfFlashNews.removeCallbacks(runnable)
        vfFlashNews.stopFlipping()
        vfFlashNews.removeAllViews()
        // The parse in map runs on the io thread, since subscribeOn applies to the whole upstream
        // chain; only the observer runs on the main thread.
        RetrofitManager.getInstance().retrofit.create(NewsService::class.java)
            .requestNewsContentAsync(
                String.format(
                    "https://www.portal.example/json/channel/%s/list.json", "kx"
                )
            ).map { t: ResponseBody -> return@map ParseNewsUtils.parseNewsContent(t) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(RxUtils.bindUntilDestroy<NewsContentResult>(null, this)).subscribe(object :
                Observer<NewsContentResult> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(newsContentResult: NewsContentResult) {
                    if (newsContentResult != null) {
                        if (newsContentResult.list != null && newsContentResult.list.isNotEmpty()) {
                            //只展示第一条快讯
                            val flashList = newsContentResult.list.take(1)
                            llFlashNews.setVisible()
                            flashList.forEach {
                                val view =
                                    View.inflate(context, R.layout.item_flash_zw, null).apply {
                                        findViewById<TextView>(R.id.tv_title).text =
                                            it.getTitle(true)
                                    }
                                vfFlashNews.addView(view)
                            }
                            vfFlashNews.stopFlipping()
                            vfFlashNews.setOnClickListener {
                                // The tapped item is looked up by the flipper's visible child
                                // index, and getOrNull ignores an index outside flashList.
                                val newsItem = flashList.getOrNull(vfFlashNews.displayedChild)
                                if (newsItem != null) {
                                    ARouterUtils.openNewsDetail(context, newsItem, null)
                                }
                            }
                            ivFlashNews.setOnClickListener {
                                // The icon opens the full channel that uses the same code as the
                                // request.
                                ARouterUtils.openChannelByCode(context, "kx")
                            }
                        } else {
                            llFlashNews.setGone()
                        }
                    } else {
                        llFlashNews.setGone()
                    }


                }

                // A failed request or parse only hides the flash row, leaving the other sections
                // as they are.
                override fun onError(e: Throwable) {
                    llFlashNews.setGone()
                    e.printStackTrace()
                }

                override fun onComplete() {}
            })
    }

    @SuppressLint("CheckResult")
    private fun requestFrequentService() {
        val params = BaseParam()
        val map = params.map
        // The request is keyed by the app id sent as deviceId.
        map["deviceId"] = AppIdUtils.getAppId()
        RetrofitManager.getInstance().retrofit.create(NewsService::class.java)
            .getminiUserFrequentService(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxUtils.bindUntilDestroy<MiniProgramBeanResult>(null, this))
            .subscribe(object : Observer<MiniProgramBeanResult> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(result: MiniProgramBeanResult) {
                    // An empty or missing list hides the grid rather than showing an empty one.
                    if (result.list != null && result.list.isNotEmpty()) {
                        handleMidServiceList(result)
                    } else {
                        rvMidService.visibility = View.GONE
                    }


                }

                override fun onError(e: Throwable) {
                    rvMidService.visibility = View.GONE
                }

                override fun onComplete() {}
            })
    }

    override fun handleHomeResult(homeMergeData: MainNewsFragmentPresenter.HomeMergeData) {
        // The refresh animation is ended first, so it stops even though the sections are rebuilt
        // afterwards.
        refreshLayout.finishRefresh()
        homeMergeData.run {
            handleHeadBgBanner(topCarousel)
            handleServiceChannelList(channelList)
            handleBottomBanner(centerCarousel)
            // The channel tabs stay hidden until the first home result arrives. After that the
            // loading state is dismissed.
            val channelContainer = rootView.findViewById<View>(R.id.rlChannelContainer)
            channelContainer.setVisible()
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        }
    }

    /**
     * These callbacks are empty, so results delivered to them change nothing on this screen.
     */
    override fun handleUserFrequentServiceResult(serviceBeanResult: ServiceBeanResult?) {
    }

    override fun handleSGYServiceResult(data: SGYHomeMergeData?) {

    }

    override fun handleSGYUserFrequentServiceResult(serviceBeanResult: MiniProgramBeanResult?) {

    }

    override fun handleSGYHomeResult(
        data: SGYHomeMergeData?,
        mItemObservable: Observable<*>?
    ) {

    }

    private fun handleBottomBanner(centerCarousel: NewsContentResult?) {
        // A null result leaves the bottom carousel untouched. Unlike the head banner, its
        // visibility is never toggled here.
        centerCarousel?.run {
            bottomBanner.bindCarouselSimple(
                context, list, 102
            )
        }

    }

    private fun handleHeadBgBanner(topCarousel: NewsContentResult?) {
        topCarousel?.run {
            // A null result leaves the head banner as it was, while an empty list hides it.
            if (list != null && list.isNotEmpty()) {
                headBanner.setVisible()
                headBanner.bindCarouselSimple(
                    context, list, AppThemeInstance.getInstance().carouselType
                )
            } else {
                headBanner.setGone()
            }
        }
    }


    /**
     * Wraps each mini-program entry in a NewsItemBean so the navigation adapter can show it,
     * capped at ten items. For example, 13 entries give subList(0, 10), a view over the first ten,
     * which the 5-column grid lays out as two rows of five.
     */
    private fun handleMidServiceList(result: MiniProgramBeanResult?) {
        val newsList = arrayListOf<NewsItemBean>()
        var showList: MutableList<NewsItemBean> = newsList
        // When result is null the grid keeps its visibility and layout manager, and the adapter
        // gets an empty list.
        result?.run {
            rvMidService.visibility = View.VISIBLE
            rvMidService.layoutManager = GridLayoutManager(getContext(), 5)
            if (list != null && list.size > 0) {
                list.forEach {
                    val newsItemBean = NewsItemBean()
                    newsItemBean?.miniProgramBean = it
                    newsList.add(newsItemBean)
                }
            }
            if (newsList.size > 10) {
                showList = newsList.subList(0, 10)
            }
        }
        val midServiceAdapter = SGYMiddleNavigationAdapter(showList)
        rvMidService.adapter = midServiceAdapter
        // Items without a mini-program bean do nothing when clicked.
        midServiceAdapter.setOnItemClickListener { _, _, position ->
            val newsItemBean = midServiceAdapter.getItem(position) as NewsItemBean?
            if (newsItemBean != null && newsItemBean.miniProgramBean != null) {
                ARouterUtils.openMiniProgramByAccess(context, newsItemBean.miniProgramBean)
            }
        }
    }

    override fun isEventBus(): Boolean {
        // Returning true marks this fragment for the base class's EventBus handling, which
        // refreshEvent relies on.
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(event: RefreshEvent?) {
        // Events are ignored unless the fragment is prepared, attached and visible, and marked
        // visible to the user.
        if (!isPrepared || !isVisible || !userVisibleHint) {
            return
        }

        val parentFragment = parentFragment
        // A nested fragment refreshes only while its parent is user-visible, while a top-level
        // fragment always does. In both cases the app bar is expanded first, and autoRefresh is
        // posted 20 ms later on the refresh layout's queue.
        if (parentFragment != null && parentFragment.userVisibleHint) {
            appBarLayout.setExpanded(true)
            refreshLayout.postDelayed({
                refreshLayout.autoRefresh()
            }, 20)
        } else if (parentFragment == null) {
            appBarLayout.setExpanded(true)
            refreshLayout.postDelayed({
                refreshLayout.autoRefresh()
            }, 20)

        }
    }

    override fun initCustomTitleBar() {
        customTitleBar.run {
            //移除电子报
            val itemList =
                (mAppTheme.footList.get(mIdx) as FootListBean).topNav.navList
            // The removal goes through the iterator, because removing from the list directly
            // inside the loop would throw ConcurrentModificationException. Null entries are
            // skipped.
            if (itemList != null) {
                val weatherIterator: MutableIterator<NavListBean> = itemList.iterator()
                for (item in weatherIterator) {
                    item?.run {
                        if (toolType == "epaper") {
                            weatherIterator.remove()
                        }
                    }
                }
            }
            //添加天气
            val weatherBean = NavListBean("weather").apply {
                icon = "ignore"
            }
            // The weather entry is appended after filtering, so it is always the last nav item,
            // and initTitleBar builds the bar from the edited list.
            itemList?.add(itemList.size, weatherBean)
            initTitleBar(
                mAppTheme,
                mIdx
            ) { view, navListBean ->
                customTitleBarClick(view, navListBean)
            }
            // The search icon, hint text and icon tint are set to white after initTitleBar, so
            // they replace whatever styling it applied.
            Glide.with(context).asDrawable()
                .load(R.mipmap.main_icon_search_white).into(ivSearch)
            tvSearch.setTextColor(Color.WHITE)
            tvSearch
                .text =
                context.getString(R.string.input_key_search_zw)

            searchLayout.setBackgroundResource(R.drawable.shape_zw_search_bg)
            ivIcon.setColorFilter(Color.WHITE)
        }
    }

}
