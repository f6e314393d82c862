/*
 * Shows live channels as a row of tabs over a pager of child fragments, and switches the parent
 * MainFragment between normal and dark fullscreen styling depending on the selected tab.
 * requestChannelList fetches the columns, handleChannelList puts an "all" entry first, and
 * loadChannelList builds one fragment per channel, then rebuilds the tab navigator and pager
 * adapter. Page selection goes through handlePageChange, which restyles the screen only when the
 * selection enters or leaves a LiveExplorationShopFragment page. The title views read
 * isSelectLiveExplorationShopTab whenever they are redrawn, so the flag must be updated before the
 * navigator is notified.
 */
package com.dravator.basic.main.fragment

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.common.utils.DisplayUtil
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.common.widget.extend.setGone
import com.dravator.basic.common.widget.extend.setVisible
import com.dravator.basic.core.adapter.NewsFragmentStateAdapter
import com.dravator.basic.core.utils.SystemBarUtils
import com.dravator.basic.core.utils.ViewPagerBindHelper
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.events.MainActivityBlackModeSetEvent
import com.dravator.basic.dao.model.params.BaseParam
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.LiveChannelListBean
import com.dravator.basic.dao.model.response.LiveChannelListResult
import com.dravator.basic.dao.newlive.NewLivePlatformRetrofitManager
import com.dravator.basic.dao.services.MainService
import com.dravator.basic.dao.utils.RxUtils
import com.dravator.basic.main.R
import com.dravator.basic.main.widget.CommonNavigator2
import com.dravator.basic.main.widget.MainChannelTitleView
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.greenrobot.eventbus.EventBus

@Route(path = "/main/LiveFullscreenFragment")
class LiveFullscreenFragment : ChildChannelFragment() {

    /**
     * Created on first use by getLiveCommonNavAdapter and kept across reloads; its count reads
     * mLiveChannelList directly, so it always matches the latest list.
     */
    private var commonNavAdapter: CommonNavigatorAdapter? = null
    /**
     * True while the selected page is a LiveExplorationShopFragment. The tab title views read it
     * to choose black or light backgrounds.
     */
    var isSelectLiveExplorationShopTab = false

    /**
     * Last shop page that was selected, kept so its live count can be hidden when another tab is
     * chosen.
     */
    private var liveExplorationShopFragment: LiveExplorationShopFragment? = null
    /**
     * Kept index-aligned with fragmentList, so tab index i names the fragment at pager position i.
     */
    private var mLiveChannelList = ArrayList<LiveChannelListBean>()

    /**
     * Every lazy resume fetches the list again, which rebuilds all tabs and pages.
     */
    override fun onLazyLoadResume() {
        requestChannelList()
    }

    /**
     * Left empty; the tab strip is built only after channels arrive, in
     * getLiveThisCommonNavAdapter.
     */
    override fun initMagicIndicator() {

    }

    override fun loadTopChannelList(data: MutableList<ChannelBean>?) {

    }

    private fun getLiveCommonNavAdapter(): CommonNavigatorAdapter {
        return commonNavAdapter ?: initCommonNacAdapter().also {
            commonNavAdapter = it
        }
    }

    /**
     * Builds a new navigator on each load but reuses the cached adapter, then links the indicator
     * to the pager. Margins are set in a post so they apply after the indicator has been laid out.
     */
    private fun getLiveThisCommonNavAdapter() {
        CommonNavigator2(context).apply {
            adapter = getLiveCommonNavAdapter()
            setTabSpacing(SizeUtils.dp2px(6f))
            setLeftPadding(SizeUtils.dp2px(16f))
            setRightPadding(SizeUtils.dp2px(16f))
            commonNavigator = this
            magicIndicator.navigator = this

            magicIndicator.post {
                val params = magicIndicator.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(0, SizeUtils.dp2px(8f), 0, SizeUtils.dp2px(8f))
            }
        }
        ViewPagerBindHelper.bindViewPager(magicIndicator, viewPager)
    }

    /**
     * Restyles only on transitions. For example, going from shop to normal: the flag is true, so
     * it is reset and handleNormalTab runs. Going from normal to normal: the flag is false, so
     * nothing happens. Positions outside fragmentList and parents that are not MainFragment are
     * ignored.
     */
    private fun handlePageChange(position: Int) {
        fragmentList.getOrNull(position)?.let {
            val parent = parentFragment
            if (parent !is MainFragment) {
                return
            }
            if (it is LiveExplorationShopFragment) {
                liveExplorationShopFragment = it.also { sf ->
                    sf.showLiveCount(true)
                }
                // The flag is set before the handler runs, because the handler's
                // notifyDataSetChanged redraws the titles using the flag.
                if (!isSelectLiveExplorationShopTab) {
                    isSelectLiveExplorationShopTab = true
                    handleSelectLiveExplorationShopTab(it, parent)
                }
                return
            }
            liveExplorationShopFragment?.showLiveCount(false)
            if (!isSelectLiveExplorationShopTab) {
                return
            }
            isSelectLiveExplorationShopTab = false
            handleNormalTab(parent)
        }
    }

    /**
     * Undoes handleSelectLiveExplorationShopTab: light parent styling, white content, and the
     * standard 8dp tab margins.
     */
    private fun handleNormalTab(parent: MainFragment) {
        handleParentFragmentFullScreenColor(false, parent)
        llContent.setBackgroundColor(Color.WHITE)
        magicIndicator.setVisible()
        magicIndicator.navigator.notifyDataSetChanged()
        magicIndicator.post {
            val params = magicIndicator.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, SizeUtils.dp2px(8f), 0, SizeUtils.dp2px(8f))
        }
    }

    /**
     * Sets both parent channel flags to the same value and redraws the parent's navigator so its
     * titles follow. It also posts a black-mode event, and it removes or restores the pager's
     * BELOW rule. Reassigning layoutParams makes the changed rule take effect.
     */
    private fun handleParentFragmentFullScreenColor(select: Boolean, parent: MainFragment) {
        parent.isSelectShortVideoFullscreenChannel = select
        parent.isSelectLiveExplorationShopChannel = select
        parent.magicNavigator.notifyDataSetChanged()
        if (select) {
            EventBus.getDefault().post(MainActivityBlackModeSetEvent(true))
            parent.customTitleBar.setBackgroundColor(Color.TRANSPARENT)
            // Let the pager extend underneath the title bar
            parent.viewPager.post {
                val lp = parent.viewPager.layoutParams as RelativeLayout.LayoutParams
                lp.removeRule(RelativeLayout.BELOW)
                parent.viewPager.layoutParams = lp
            }
        } else {
            EventBus.getDefault().post(MainActivityBlackModeSetEvent(false))
            val pager = parent.viewPager
            pager.post {
                val lp = pager.layoutParams as RelativeLayout.LayoutParams
                // Puts the pager back below the title bar so it no longer sits under it.
                lp.addRule(RelativeLayout.BELOW, R.id.custom_title_bar)
                pager.layoutParams = lp
            }
        }
    }

    private fun handleSelectLiveExplorationShopTab(
        fragment: LiveExplorationShopFragment,
        parent: MainFragment,
    ) {
        handleParentFragmentFullScreenColor(true, parent)
        llContent.setBackgroundColor(Color.BLACK)
        // In fullscreen mode the shop page covers the whole screen, so the tabs are hidden.
        if (fragment.isFullScreen) {
            magicIndicator.setGone()
        } else {
            magicIndicator.setVisible()
        }
        magicIndicator.navigator.notifyDataSetChanged()
        // Push the tabs below the status bar and the parent's title area
        magicIndicator.post {
            val params = magicIndicator.layoutParams as RelativeLayout.LayoutParams
            val statusBarHeight = SystemBarUtils.getStatusBarHeight(magicIndicator.context)
            // The top margin is 57dp plus the status bar height, measured at run time because that
            // height differs between devices.
            params.setMargins(0, SizeUtils.dp2px(57f) + statusBarHeight, 0, SizeUtils.dp2px(8f))
        }
    }

    private fun initCommonNacAdapter(): CommonNavigatorAdapter {
        return object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mLiveChannelList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Captured so the anonymous title view can read the fragment's current flag rather
                // than a value copied at creation time.
                val channel = this@LiveFullscreenFragment
                return object : MainChannelTitleView(context) {
                    /**
                     * Colors are chosen at callback time, so they change only after the navigator
                     * redraws.
                     */
                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                        super.onLeave(index, totalCount, leavePercent, leftToRight)
                        if (channel.isSelectLiveExplorationShopTab) {
                            background = context.getDrawable(R.drawable.shape_live_fullscreen_bg_unselect_black)
                            setTextColor(context.getColor(R.color.white_p60))
                        } else {
                            background = context.getDrawable(R.drawable.shape_live_fullscreen_bg_unselect)
                            setTextColor(context.getColor(R.color.black_60))
                        }
                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                        super.onEnter(index, totalCount, enterPercent, leftToRight)
                        if (channel.isSelectLiveExplorationShopTab) {
                            background = context.getDrawable(R.drawable.shape_live_fullscreen_bg_select_black)
                            setTextColor(context.getColor(R.color.login_register_bg))
                        } else {
                            background = context.getDrawable(R.drawable.shape_live_fullscreen_bg_select)
                            setTextColor(AppThemeInstance.getInstance().appThemeColor)
                        }
                    }
                }.apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    text = mLiveChannelList[index].name
                    val padding = DisplayUtil.dp2px(16f)
                    setPadding(padding, 0, padding, 0)
                    setNeedBold(true)
                    // Each tab gets its own index so a click switches to the matching page.
                    setOnClickListener(ChildPageSwitchListener(index, 13, channel))
                }

            }

            /**
             * Null means no indicator line; selection is shown only through the title backgrounds.
             */
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
    }

    /**
     * Both lists are cleared and refilled together to keep their indices aligned. The navigator is
     * rebuilt before the adapter receives the new fragments.
     */
    private fun loadChannelList(data: MutableList<LiveChannelListBean>) {
        mLiveChannelList.clear()
        fragmentList.clear()
        data.forEach {
            mLiveChannelList.add(it)
            val fragment = getChannelFragment(it)
            fragmentList.add(fragment)
        }
        getLiveThisCommonNavAdapter()
        viewPagerAdapter.replaceFragments(fragmentList)
    }

    /**
     * The channel code decides which routed fragment is built. The two non-"newlive" branches pass
     * the channel id as a string "columnId" argument; every unmatched code gets the
     * VideoLiveListFragment route.
     */
    private fun getChannelFragment(data: LiveChannelListBean): Fragment {
        return when {
            data.code == "newlive" -> {
                ARouter.getInstance().build("/news/fragment/liveNewFragment").navigation() as Fragment
            }
            data.code == "zhubotandian" -> {
                ARouter.getInstance().build("/main/LiveExplorationShopFragment")
                    .withString("columnId", data.id.toString()).navigation() as Fragment
            }
            else -> {
                ARouter.getInstance().build("/main/VideoLiveListFragment")
                    .withString("columnId", data.id.toString()).navigation() as Fragment
            }
        }
    }

    override fun requestChannelList() {
        // Shows the loading state until handleChannelList hides it.
        emptyLayout.setVisible()
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        NewLivePlatformRetrofitManager.getInstance().retrofit.create(MainService::class.java).requestColumnList(BaseParam().map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxUtils.bindToView(this))
            .subscribe(object : Observer<LiveChannelListResult> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: LiveChannelListResult) {
                    handleChannelList(t)
                }

                override fun onError(e: Throwable) {
                    // A failure is handled like an empty response, so the no-data state appears
                    // and a tap retries.
                    handleChannelList(null)
                }

                override fun onComplete() {
                }

            })
    }

    /**
     * A null result or a null list leaves the previous tabs in place and shows NODATA. Otherwise
     * the list is changed in place. For example, three server channels become four tabs, with
     * "all" at index 0 mapped to the liveNewFragment route.
     */
    fun handleChannelList(result: LiveChannelListResult?) {
        emptyLayout.setGone()
        result?.list?.let {
            viewPager.setVisible()
            flMagicIndicatorContainer.setVisible()
            // The "all" channel always comes first
            it.add(0, LiveChannelListBean("全部", "newlive"))
            loadChannelList(it)
        } ?: emptyLayout.setErrorType(EmptyLayout.NODATA)
    }

    override fun initData() {
        // Views must be bound first, since every following line uses them.
        bindView(rootView)
        viewPagerAdapter = NewsFragmentStateAdapter(childFragmentManager)
        viewPagerAdapter.replaceFragments(viewPagerAdapter.fragments)
        viewPager.adapter = viewPagerAdapter
        // Keeps up to ten pages on each side alive, so swiping does not recreate the channel
        // fragments.
        viewPager.offscreenPageLimit = 10
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                handlePageChange(position)
            }
        })
        // Tapping the empty or error layout repeats the request.
        emptyLayout.setOnLayoutClickListener {
            requestChannelList()
        }
    }

    /**
     * Hides the tab strip while the shop page is being touched and shows it again afterwards.
     */
    fun liveExplorationShopTouch(touching: Boolean) {
        magicIndicator.visibility = if (touching) View.GONE else View.VISIBLE
    }

}
