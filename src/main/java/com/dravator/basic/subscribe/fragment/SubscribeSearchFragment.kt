/*
 * Shows search results for one search key as two swipeable tabs, an article list and a
 * media-account list, each a child fragment built with that key. onCreateView binds the views, has
 * the router inject searchKey, then calls initData. initData builds the titles and pages, puts
 * them into the ViewPager's adapter and ties the MagicIndicator tab strip to the pager. The
 * navigator adapter reads the shared titles list for the tab count and labels. It colors the tabs
 * from the app theme, or from fixed color resources in night mode.
 */
package com.dravator.basic.subscribe.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.utils.NightMode
import com.dravator.basic.common.utils.ResourceUtil
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.adapter.BaseFragmentAdapter
import com.dravator.basic.core.base.BaseAbsFragment
import com.dravator.basic.core.widget.CustomLinePageIndicator
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.subscribe.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * Registered under this router path; the injector class above fills searchKey from the "searchKey"
 * argument.
 */
@Route(path = "/subscribe/subscribeSearchFragment")
open class SubscribeSearchFragment : BaseAbsFragment() {

    @JvmField
    @Autowired(name = "searchKey")
    var searchKey: String? = null

    /**
     * Assigned in initData and read by mCommonNavAdapter, so the tab strip can only be built after
     * initData has set it.
     */
    private lateinit var titles: MutableList<String>

    /**
     * Holds the pages in the same order as titles, so index i of both lists is the same tab; it is
     * cleared and refilled on each initData call.
     */
    private val mNewsFragmentList: MutableList<Fragment> = mutableListOf()

    private var magicIndicatorSearch: MagicIndicator? = null
    private var viewPager: ViewPager? = null

    private lateinit var emptyView: EmptyLayout
    private var fragmentAdapter: BaseFragmentAdapter? = null

    private fun initData(){
        // titles gets a fresh list while the page list is cleared in place, so repeated calls
        // never stack tabs.
        titles = mutableListOf()
        mNewsFragmentList.clear()
        titles.add("文章")
        titles.add("媒体号")

        // Both pages are built with searchKey, so it must already be injected; onCreateView
        // injects it just before calling this method.
        mNewsFragmentList.add(SubscribeNewsFragment.getNewInstance(2, searchKey, false))
        mNewsFragmentList.add(SubcribeMeidaFragment.getNewInstance(searchKey))
        // The adapter is created once; later calls pass the new lists through replaceFragments
        // instead of building another adapter.
        if (fragmentAdapter == null) {
            fragmentAdapter = BaseFragmentAdapter(childFragmentManager, mNewsFragmentList, titles)
        } else {
            fragmentAdapter!!.replaceFragments(mNewsFragmentList, titles)
        }
        // viewPager is non-null-asserted, so bindView must have found view_pager in the inflated
        // layout.
        viewPager!!.adapter = fragmentAdapter
        initMagicIndicator()
        setPageChangeListener()
        // Hides the empty layout once the pages are attached.
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
    }

    private fun initMagicIndicator() {
        // When the layout has no magic_indicator_search view, this step is skipped and the pager
        // runs without a tab strip.
        if (magicIndicatorSearch != null) {
            val commonNavigator = CommonNavigator(activity)
            commonNavigator.adapter = mCommonNavAdapter
            // With adjust mode off, tabs keep their own widths instead of sharing the strip's
            // width evenly.
            commonNavigator.setAdjustMode(false)
            magicIndicatorSearch!!.navigator = commonNavigator
            // Binding keeps the indicator's selection and scroll offset in step with the pager.
            ViewPagerHelper.bind(magicIndicatorSearch, viewPager)
        }
    }

    private fun setPageChangeListener() {
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_subscribe_search, container, false)
        // Views are bound first because initData dereferences viewPager and emptyView.
        bindView(view)
        // Injection has to run before initData so the child pages receive the search key rather
        // than null.
        ARouter.getInstance().inject(this)
        initData()
        initRefresh()

        return view
    }

    private fun bindView(view: View) {
        magicIndicatorSearch = view.findViewById(R.id.magic_indicator_search)
        viewPager = view.findViewById(R.id.view_pager)
        emptyView = view.findViewById(R.id.empty_view)

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    private fun initRefresh(){


    }

    /**
     * Supplies the tab views to the CommonNavigator. getCount and getTitleView read titles, which
     * is safe because initMagicIndicator runs only after initData has filled it.
     */
    private val mCommonNavAdapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titles.size
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            // The underline color comes from the theme's channelNav. The magicIndicatorSearch
            // check mirrors initMagicIndicator, which attaches this adapter only when that view
            // exists.
            val indicator = CustomLinePageIndicator(context)
            if (magicIndicatorSearch != null) {
                indicator.setColors(
                    ResourceUtil.parseColor(
                        AppThemeInstance.getInstance().appTheme.style.channelNav.underLineColor
                    )
                )
            }
            return indicator
        }

        override fun getTitleView(
            context: Context,
            index: Int
        ): IPagerTitleView? {
            val simplePagerTitleView: ColorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
            if (magicIndicatorSearch != null) {
                simplePagerTitleView.textSize = 15F
                // If channelNav is null, the title view keeps its default colors. In night mode,
                // the color_99 and color_dd resources replace the theme's default and active
                // colors.
                val channelNav = AppThemeInstance.getInstance().appTheme.style.channelNav
                if (channelNav != null) {
                    if (NightMode.getInstance().nightMode) {
                        simplePagerTitleView.setNormalColor(resources.getColor(R.color.color_99))
                        simplePagerTitleView.setSelectedColor(resources.getColor(R.color.color_dd))
                    } else {
                        simplePagerTitleView.setNormalColor(
                            ResourceUtil.parseColor(
                                channelNav.defaultColor
                            )
                        )
                        simplePagerTitleView.setSelectedColor(
                            ResourceUtil.parseColor(
                                channelNav.activeColor
                            )
                        )
                    }
                }
            }
            simplePagerTitleView.text = titles[index]
            // Tapping a tab jumps straight to its page, without the swipe animation.
            simplePagerTitleView.setOnClickListener { viewPager!!.setCurrentItem(index, false) }
            return simplePagerTitleView
        }
    }
}
