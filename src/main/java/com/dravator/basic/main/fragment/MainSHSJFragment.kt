/*
 * Drives a home screen with a collapsing header, a carousel, a list below the carousel, a row of
 * channel titles, a channel pager and a floating advert. initView wires the views and an app bar
 * offset listener that fades the header background and switches the title bar between a light and
 * a dark style. initData, pull-to-refresh and RefreshEvent all call loadData, and the presenter
 * answers through handleHomeResult, which fills the carousel and the list sections and ends the
 * refresh. A sticky FloatEvent adds the floating advert, which slides sideways by half its width
 * on the first scroll and slides back on long-press.
 */
package com.dravator.basic.main.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dravator.basic.common.utils.ImageLoaderUtils
import com.dravator.basic.common.utils.StatusBarUtil
import com.dravator.basic.common.widget.SmartRefreshHeaderView
import com.dravator.basic.common.widget.extend.hideView
import com.dravator.basic.core.adapter.ChannelHeaderListAdapter
import com.dravator.basic.core.base.BaseNewsListFragment
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.core.utils.LongClickUtils
import com.dravator.basic.core.utils.ScanUtils
import com.dravator.basic.core.widget.carousel.CommonCarouselView
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.events.FloatEvent
import com.dravator.basic.dao.model.events.RefreshEvent
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.config.NavListBean
import com.dravator.basic.dao.model.response.main.SGYHomeMergeData
import com.dravator.basic.dao.model.response.news.ChannelHeaderData
import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.PopDataBean
import com.dravator.basic.dao.model.response.news.ServiceBeanResult
import com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter
import com.dravator.basic.dao.utils.AdvertManager
import com.dravator.basic.dao.utils.DynamicUtil
import com.dravator.basic.main.R
import com.dravator.basic.main.widget.MainChannelTitleView
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration

import io.reactivex.Observable

import java.util.ArrayList

import kotlin.math.abs

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/main/MainSHSJFragment")
class MainSHSJFragment : MainFragment() {

    /**
     * Created in initView and returned by getMagicIndicatorContent.
     */
    lateinit var indicator: MagicIndicator
    /**
     * Assigned at the end of initView. refreshEvent and showFloatView use it, so both depend on
     * initView having run.
     */
    lateinit var appBarLayout: AppBarLayout
    private lateinit var ivAddChannel: ImageView

    /**
     * Read once when the fragment is constructed. It is the selected title colour unless solemn
     * mode is on.
     */
    private val appColor = AppThemeInstance.getInstance().appThemeColor

    override fun layoutRes(): Int {
        return R.layout.fragment_main_shsj
    }

    /**
     * Assigned only by showFloatView. handleChannelPageChange reads it only while popFloatBean is
     * non-null, and handleFloatNews sets that before it calls showFloatView.
     */
    private lateinit var clAdvert: View
    /**
     * Becomes true once the slide animation starts, which stops later offset changes from starting
     * another one. A long-press while it is true resumes the animation and clears it.
     */
    private var isHide = false
    private var popFloatBean: PopDataBean? = null
    /**
     * Assigned inside the offset listener. It is resumed only when isHide is true, which is set
     * only after the assignment.
     */
    private lateinit var animator: ObjectAnimator
    /**
     * Kept so that a repeated showFloatView can detach the previous listener, rather than stacking
     * one listener per call.
     */
    private var advertOffsetListener: AppBarLayout.OnOffsetChangedListener? = null

    /**
     * Sticky, so a FloatEvent posted before this fragment registers is still delivered. A null
     * bean falls back to the first pop entry of the first channel: if channel 0 yields [a, b], a
     * is shown. With no channels or an empty pop list, nothing is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun handleFloatNews(floatEvent: FloatEvent) {
        popFloatBean = floatEvent.bean
        if (popFloatBean == null && channelDataList.size > 0) {
            val popList = AdvertManager.getInstance().getPopList(channelDataList[0].id)
            popFloatBean = if (popList == null || popList.isEmpty()) null else (popList[0] as PopDataBean)
        }
        if (popFloatBean != null) {
            showFloatView(popFloatBean!!)
        }
    }

    /**
     * Acts only when the fragment is prepared, visible and user-visible. If there is a parent
     * fragment, that parent must also be user-visible; with no parent, the fragment acts on its
     * own checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(event: RefreshEvent?) {
        if (isPrepared && isVisible && userVisibleHint) {
            val parentFragment = parentFragment
            when {
                parentFragment != null && parentFragment.userVisibleHint -> {
                    appBarLayout.setExpanded(true)
                    // The auto-refresh is posted 20 ms later rather than started in the same call
                    // as setExpanded.
                    refreshLayout.postDelayed({ refreshLayout.autoRefresh() }, 20)
                }
                parentFragment == null -> {
                    appBarLayout.setExpanded(true)
                    refreshLayout.postDelayed({ refreshLayout.autoRefresh() }, 20)
                }
            }
        }
    }

    lateinit var ivScan: ImageView
    /**
     * Filled by handleBanner from the home result.
     */
    lateinit var banner: CommonCarouselView<NewsItemBean>
    var headerListAdapter: ChannelHeaderListAdapter? = null
    private lateinit var refreshLayout: SmartRefreshLayout
    /**
     * Shows the sections held by headerListAdapter. handleHomeResult hides it when the adapter
     * ends up empty.
     */
    lateinit var rvBelowCarousel: RecyclerView
    /**
     * Parent container that the floating advert view is added to and removed from.
     */
    lateinit var rlRootView: RelativeLayout


    /**
     * Filters the theme's topNav list in place so that only "search" and "logo" entries, plus null
     * entries, stay. It then appends a weather entry and applies the white style used while the
     * header is expanded. Because the list held by mAppTheme is changed directly, other readers of
     * that list see the filtered version.
     */
    override fun initCustomTitleBar() {
        val titleBar = customTitleBar
        // 获取导航数据
        val footList = mAppTheme.footList[mIdx].topNav.navList
        if (footList != null) {
            val iterator = footList.iterator()
            while (iterator.hasNext()) {
                val bean = iterator.next()
                if (bean != null && bean.toolType != "search" && bean.toolType != "logo") {
                    iterator.remove()
                }
            }
        }
        val naListBean = NavListBean("weather")
        naListBean.icon = "ignore"
        (footList ?: ArrayList()).add(naListBean)
        titleBar.setNavData(mAppTheme, mIdx) { view, bean -> customTitleBarClick(view, bean) }
        // As an ARGB int, -1 is 0xFFFFFFFF, which is opaque white, the same colour as Color.WHITE
        // used elsewhere.
        titleBar.ivBack.setColorFilter(-1)
        titleBar.ivMore.setColorFilter(-1)
        titleBar.searchBar.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white)
        titleBar.ivSearch.setImageResource(R.mipmap.main_icon_search_white)
        titleBar.tvSearch.text = titleBar.context.getString(R.string.input_key_search)
        titleBar.tvSearch.setTextColor(Color.WHITE)
        titleBar.ivSearch.setColorFilter(-1)
        val searchBar = titleBar.searchBar
        // The offset listener in initView recolours ivScan, so this lateinit must be set before
        // that listener first fires.
        ivScan = ImageView(titleBar.context)
        ivScan.setColorFilter(-1)
        ivScan.setOnClickListener { ScanUtils.startScan(this) }
        DynamicUtil.loadDynamicImage(ivScan, "icon_home_scan.png")
        ivScan.contentDescription = "扫一扫"
        // The 24 dp box minus 4 dp padding on each side leaves a 16 dp icon, with 8 dp of space
        // after it.
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.marginEnd = SizeUtils.dp2px(8f)
        layoutParams.width = SizeUtils.dp2px(24f)
        layoutParams.height = SizeUtils.dp2px(24f)
        ivScan.setPadding(SizeUtils.dp2px(4f), SizeUtils.dp2px(4f), SizeUtils.dp2px(4f), SizeUtils.dp2px(4f))
        searchBar.addView(ivScan, layoutParams)
    }

    /**
     * Builds one bold title view for each entry in mDataList. Clicking a title moves viewPager to
     * that index. getIndicator returns null, so no indicator is drawn under the tabs.
     */
    override fun initMagicNavigator(): CommonNavigatorAdapter {
        val commonNavigatorAdapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount() = mDataList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = MainChannelTitleView(context)
                colorTransitionPagerTitleView.textSize = 16f
                colorTransitionPagerTitleView.normalColor = Color.BLACK
                colorTransitionPagerTitleView.selectedColor = if (AppThemeInstance.getInstance().isSolemn) Color.WHITE else appColor
                colorTransitionPagerTitleView.text = mDataList[index]
                colorTransitionPagerTitleView.setNeedBold(true)
                colorTransitionPagerTitleView.setOnClickListener { viewPager.currentItem = index }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        return commonNavigatorAdapter
    }

    override fun getMagicIndicatorContent(): MagicIndicator {
        return indicator
    }

    override fun initData() {
        super.initData()
        // Error type 2 is set before the request. handleHomeResult switches it to 4 once data
        // arrives.
        emptyLayout.setErrorType(2)
        loadData()
    }

    override fun initEmptyView() {
        emptyLayout.setErrorType(4)
        // Tapping the empty layout retries the same home request.
        emptyLayout.setOnLayoutClickListener { loadData() }
    }

    /**
     * Creates the presenter lazily, once, and reuses it for every later refresh.
     */
    private fun loadData() {
        if (presenter == null) {
            presenter = MainNewsFragmentPresenter(getContext(), this)
        }
        presenter.requestHome()
    }

    override fun initView() {
        super.initView()
        val rootView = rootView
        val ivBg = rootView.findViewById<ImageView>(R.id.iv_bg)
        val vTabBg = rootView.findViewById<View>(R.id.v_tab_bg)
        // In data-safe mode the tab strip gets a different background drawable.
        if (AppThemeInstance.getInstance().isOpenDataSafeMode) {
            vTabBg.background = rootView.context.getDrawable(R.drawable.bg_home_white_tab_bar)
        }
        rlRootView = rootView.findViewById(R.id.rl_container)
        refreshLayout = rootView.findViewById(R.id.refreshLayout)
        banner = rootView.findViewById(R.id.head_carousel)
        rvBelowCarousel = rootView.findViewById(R.id.rv_below_carousel)
        indicator = rootView.findViewById(R.id.indicator)
        ivAddChannel = rootView.findViewById(R.id.iv_add)
        //load bg
        val ivMainBg = rootView.findViewById<ImageView>(R.id.iv_bg)
        DynamicUtil.loadDynamicImage(ivMainBg, "icon_sj_home_head_bg.png")
        //set appbar scroll change
        val appbarLayout = rootView.findViewById<AppBarLayout>(R.id.appbar_layout)
        // Captured by the listener closure, so both values persist across offset callbacks.
        var lastPercent = 0f
        var total = 0
        appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            val currentTotal = appBarLayout.totalScrollRange
            if (total != currentTotal) {
                total = currentTotal
            }
            // Fraction collapsed. With total 300 and offset -150, percent is 0.5, so the
            // background and tab strip are drawn at alpha 0.5.
            val percent = abs(i * 1.0f) / total
            ivBg.alpha = 1f - percent
            vTabBg.alpha = 1f - percent
            // switch title bar colors when crossing half of the scroll range
            if (lastPercent < 0.5 && percent >= 0.5) {
                StatusBarUtil.setStatusBarDark(activity)
                val titleBar = customTitleBar
                titleBar.ivBack.setColorFilter(Color.parseColor("#D43602"))
                titleBar.ivMore.setColorFilter(Color.parseColor("#D43602"))
                titleBar.searchBar.setBackgroundResource(R.drawable.shape_nav_top_search_bg_corner30)
                titleBar.ivSearch.setColorFilter(titleBar.context.getColor(R.color.color_b7_99))
                ivScan.setColorFilter(titleBar.context.getColor(R.color.color_b7_99))
                titleBar.tvSearch.setTextColor(titleBar.context.getColor(R.color.color_b7_99))
            } else if (lastPercent >= 0.5 && percent < 0.5) {
                StatusBarUtil.setStatusBarLight(activity)
                val titleBar = customTitleBar
                titleBar.ivBack.setColorFilter(Color.WHITE)
                titleBar.ivMore.setColorFilter(Color.WHITE)
                titleBar.searchBar.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white)
                titleBar.ivSearch.setColorFilter(Color.WHITE)
                ivScan.setColorFilter(Color.WHITE)
                titleBar.tvSearch.setTextColor(Color.WHITE)
            }
            lastPercent = percent
        })
        this.appBarLayout = appbarLayout
        // load below carousel list
        headerListAdapter = ChannelHeaderListAdapter(context)
        rvBelowCarousel.layoutManager = LinearLayoutManager(rvBelowCarousel.context)
        rvBelowCarousel.adapter = headerListAdapter
        // Adds a 10 dp transparent gap after each item, including the last one.
        val divider = HorizontalDividerItemDecoration.Builder(rvBelowCarousel.context)
                .sizeResId(R.dimen.dimen10)
                .color(R.color.trans)
                .showLastDivider()
                .build()
        rvBelowCarousel.addItemDecoration(divider)
        val mContext: Context = context
        val header = SmartRefreshHeaderView(mContext)
        header.setStatusTextColor(Color.WHITE)
        header.setProgressColor(Color.WHITE)
        refreshLayout.setRefreshHeader(header)
        //refresh listener
        refreshLayout.setOnRefreshListener {
            loadData()
            //如果Channel中的fragment也是刷新fragment，比如图文、视频等。
            if (viewPager.currentItem in 0 until fragmentList.size) {
                val fragment = fragmentList.get(viewPager.currentItem)
                if (fragment is BaseNewsListFragment) {
                    fragment.refresh()
                }
            }
        }
        //add channel listener
        ivAddChannel.setOnClickListener { customTitleBarClick(it, NavListBean("addChannel")) }
    }

    /**
     * This callback and the three below it have empty bodies here. Only handleHomeResult changes
     * this screen.
     */
    override fun handleSGYUserFrequentServiceResult(result: MiniProgramBeanResult?) {

    }

    override fun handleSGYHomeResult(data: SGYHomeMergeData?, observable: Observable<*>?) {
    }

    override fun handleSGYServiceResult(data: SGYHomeMergeData?) {
    }


    override fun handleUserFrequentServiceResult(result: ServiceBeanResult?) {
    }

    override fun getChannelFragment(channel: ChannelBean?): Fragment {
        // Forces content type 1 on every channel before the base class builds its fragment. A null
        // channel is passed through unchanged.
        channel?.setContentType(1)
        return super.getChannelFragment(channel)
    }

    private fun handleBanner(result: NewsContentResult?) {
        if (result != null) {
            // A null result leaves the carousel as it was.
            banner.setData(context, result.list, 100)
        }
    }

    /**
     * Sets section 20026. An empty list clears that section but does not hide the RecyclerView. A
     * null result changes nothing.
     */
    private fun handleMiddleNavList(result: ChannelListResult?) {
        if (result != null) {
            if (result.list != null && !result.list.isEmpty()) {
                rvBelowCarousel.visibility = View.VISIBLE
                val headerData = ChannelHeaderData(20026, result.list)
                headerListAdapter?.let {
                    it.updateData(false, headerData)
                }
            } else {
                headerListAdapter?.clearData(20026)
            }
        }
    }

    /**
     * Ends the refresh first, then applies the banner, section 20026 and section 20019, in that
     * order. If both lists are empty, 20026 is cleared first, then 20019, leaving itemCount 0, so
     * the RecyclerView is hidden.
     */
    override fun handleHomeResult(homeMergeData: MainNewsFragmentPresenter.HomeMergeData) {
        refreshLayout.finishRefresh()
        handleBanner(homeMergeData.bannerResult)
        handleMiddleNavList(homeMergeData.navResult)
        homeMergeData.channelResult?.let { result ->
            if (result.list != null && !result.list.isEmpty()) {
                rvBelowCarousel.visibility = View.VISIBLE
                val headerData = ChannelHeaderData(20019, result.list)
                headerListAdapter?.updateData(false, headerData)
            } else {
                headerListAdapter?.let {
                    it.clearData(20019)
                    // Only this branch can hide the list, and only when no section is left.
                    if (it.itemCount == 0) {
                        rvBelowCarousel.visibility = View.GONE
                    }
                }
            }
        }
        val rlChannelContainer = rootView.findViewById<View>(R.id.rlChannelContainer)
        // The channel container is hidden once home data arrives. emptyLayout then gets error type
        // 4.
        rlChannelContainer.hideView()
        emptyLayout.setErrorType(4)
    }

    /**
     * Shows the advert only on the first channel page, and only while a float bean is still
     * active.
     */
    override fun handleChannelPageChange(position: Int) {
        super.handleChannelPageChange(position)
        if (popFloatBean != null) {
            clAdvert.visibility = if (position == 0) View.VISIBLE else View.GONE
        }
    }


    override fun createFragmentList(childFragmentManagerSize: Int) {
        super.createFragmentList(childFragmentManagerSize)
        // Runs after the base class builds the child fragments, and hides the title bar divider.
        customTitleBar.divider.visibility=View.GONE
    }

    /**
     * Inflates the advert layout and places it 100 dp above the bottom of rlRootView, after
     * removing any earlier copy. It then wires close, long-press and scroll handling for the new
     * view.
     */
    private fun showFloatView(floatBean: PopDataBean) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_news_advert, null)
        clAdvert = view.findViewById(R.id.cl_advert)
        val ivNews = view.findViewById<ImageView>(R.id.iv_news)
        ImageLoaderUtils.loadImage(0,context,ivNews,floatBean.floatUrl)
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(12, RelativeLayout.TRUE)
        layoutParams.addRule(21, RelativeLayout.TRUE)
        layoutParams.bottomMargin = SizeUtils.dp2px(100f)
        // findViewById returns the earlier advert if one exists, so repeated sticky events replace
        // the view instead of stacking a new one each time.
        val oldView = rlRootView.findViewById<View>(R.id.cl_advert)
        oldView?.let { rlRootView.removeView(it) }
        rlRootView.addView(view, layoutParams)
        val ivClose = rlRootView.findViewById<View>(R.id.iv_news_close)
        // Closing also clears popFloatBean, so later page changes in handleChannelPageChange do
        // not show the advert again.
        ivClose.setOnClickListener {
            clAdvert.visibility = View.GONE
            popFloatBean = null
            clAdvert.setOnTouchListener(null)
        }
        // After the slide has run, a long-press resumes the paused animation, which plays the
        // reverse pass back to translation 0. Otherwise a long-press opens the advert target.
        LongClickUtils.setLongClick(clAdvert) {
            if (isHide) {
                animator.resume()
                isHide = false
            } else {
                ARouterUtils.navigateToAdvert(context, floatBean)
            }
        }
        //监听滑动
        advertOffsetListener?.let { appBarLayout.removeOnOffsetChangedListener(it) }
        val offsetListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (!isHide && abs(verticalOffset) > 0 && clAdvert.visibility == View.VISIBLE) {
                val cw = clAdvert.right
                val startW = clAdvert.left
                // Half the view's width. With left 800 and right 1000, distance is 100 px, so the
                // view moves 100 px to the right over 500 ms.
                val distance = (cw - startW) / 2
                val translationX = PropertyValuesHolder.ofFloat("translationX", 0f, distance.toFloat())
                animator = ObjectAnimator.ofPropertyValuesHolder(clAdvert, translationX).setDuration(500)
                animator.repeatMode = ObjectAnimator.REVERSE
                animator.repeatCount = 1
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.start()
                // The listener is added after start() but before the first repeat.
                // onAnimationRepeat pauses the animator at the end of the forward pass, so the
                // view stays shifted until resume.
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                        super.onAnimationRepeat(animation)
                        animation.pause()
                    }
                })
                isHide = true
            }
        }
        advertOffsetListener = offsetListener
        appBarLayout.addOnOffsetChangedListener(offsetListener)
    }
}
