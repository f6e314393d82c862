/*
 * Shows a district-news screen. A parent channel is loaded by the alias from the arguments, one of
 * its child districts is picked (the saved one, else the first), and that district's sub-channels
 * become ViewPager pages under a MagicIndicator title bar. Every district change, whether from the
 * dialog, the location prompt or a QuXianEvent, goes through selectChannelBean, which refreshes
 * the header and weather and then requests the district's channel list. The reply feeds
 * loadChannelList, which rebuilds four index-parallel lists. Page selections either log statistics
 * or open link channels and then jump back.
 */
package com.dravator.basic.main.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface.OnDismissListener
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.dravator.basic.common.http.bean.AddressInfo
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.DeviceUtils
import com.dravator.basic.common.utils.Logger
import com.dravator.basic.common.utils.NightMode
import com.dravator.basic.common.utils.ResourceUtil
import com.dravator.basic.common.utils.SPUtils
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.adapter.NewsFragmentStateAdapter
import com.dravator.basic.core.base.BaseViewBindingFragment
import com.dravator.basic.core.js.tools.ParseUrl
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.core.utils.Channel2FragmentUtils
import com.dravator.basic.core.utils.SystemBarUtils
import com.dravator.basic.core.utils.UrlUtils
import com.dravator.basic.core.utils.WeatherUtil
import com.dravator.basic.core.widget.CustomLinePageIndicator
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.location.GetLocation
import com.dravator.basic.dao.model.RefreshMainFootEvent
import com.dravator.basic.dao.model.events.QuXianEvent
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.config.AppTheme
import com.dravator.basic.dao.model.response.config.FootListBean
import com.dravator.basic.dao.model.response.main.WeatherHFData
import com.dravator.basic.dao.utils.ChannelUtil
import com.dravator.basic.dao.utils.ConfigUtils
import com.dravator.basic.dao.utils.DynamicUtil
import com.dravator.basic.dao.utils.RxUtils
import com.dravator.basic.dao.utils.ShortcutHelper
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.basic.main.R
import com.dravator.basic.main.databinding.FragmentGnhQuXianBinding
import com.dravator.basic.main.widget.ChannelTitleView
import com.dravator.basic.main.widget.CreateShortcutPopup
import com.dravator.basic.main.widget.GnhQuXianDialog
import com.dravator.basic.main.widget.Main2ChannelTitleView
import com.dravator.module_uar.statistic.Module
import com.dravator.xinhuasdk.widget.dialog.CommonDialog
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.sdk27.coroutines.onClick

@Route(path = "/main/GnhQuXianFragment")
class GnhQuXianFragment : BaseViewBindingFragment<FragmentGnhQuXianBinding>() {

    /**
     * Last '_'-separated segment of the "url" argument, used as the alias of the parent channel
     * requested in requestQuXianList.
     */
    private var channelAlias = ""

    /**
     * Index of the page last reported as selected. It is copied into savePosition before a link
     * tab opens another screen, so scrollBack can return to it.
     */
    private var currentPosition = 0

    private var viewPagerAdapter: NewsFragmentStateAdapter? = null

    /**
     * Child districts of the parent channel. handleChannelBean fills it, startLocationResult
     * matches it against the location, and the district dialog receives it.
     */
    private val childList = ArrayList<ChannelBean>()

    /**
     * District currently shown, set only by refreshChannelUI. handleChannelResult drops replies
     * whose id differs from it, and createShortcut does nothing while it is null.
     */
    private var selectedChannelBean: ChannelBean? = null

    var dialog: GnhQuXianDialog? = null

    /**
     * Tabs in display order. mDataList, fragmentList and moduleList are filled in the same loop in
     * loadChannelList, so index i in each refers to the same channel; clear all four together.
     */
    val channelDataList = ArrayList<ChannelBean>()

    private val mDataList = ArrayList<String>()
    private var fragmentList = ArrayList<Fragment>()
    private var moduleList: ArrayList<Module> = ArrayList()
    /**
     * Logo title views cached by channel alias, so getTitleView reuses a logo view instead of
     * building a new one on every notifyDataSetChanged.
     */
    private var channelViews = hashMapOf<String, CommonPagerTitleView>()
    /**
     * Theme captured when the fragment is constructed; its channelNav and topNav default colors
     * feed the title colors in getTitleView.
     */
    private var mAppTheme: AppTheme = AppThemeInstance.getInstance().appTheme
    /**
     * Stays 0 in this class. Together with homeTitleChannelStyle, it selects the style branches in
     * getTitleView and pageIndicator.
     */
    private var mIdx = 0
    private var mCommonNavAdapter: CommonNavigatorAdapter? = null
    /**
     * Tab to select after loadChannelList rebuilds the pages; it is reset to 0 at the end of every
     * load.
     */
    private var selectPosition = 0
    /**
     * Id of the last channel list reply, passed as the channel id when the search box is tapped.
     */
    private var selectedChannelId = ""
    /**
     * Alias of a tab to preselect. When it is empty, loadChannelList treats the load as a first
     * selection and positions the pager directly.
     */
    private var selectChannelAlias = ""

    /**
     * Page that scrollBack returns to after a tab has opened another screen.
     */
    private var savePosition = 0

    /**
     * Routes each page selection to handleChannelPageChange, which may open a link channel before
     * recording statistics.
     */
    private val onPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(i: Int) {
            handleChannelPageChange(i)
        }
    }

    override fun initBundle(bundle: Bundle?) {
        // Example: a "url" of "news_city_quxian" yields "quxian"; a missing bundle or argument
        // gives an empty alias.
        channelAlias = bundle?.getString("url")?.split('_')?.lastOrNull() ?: ""
        super.initBundle(bundle)
    }

    private fun initView() {
        // The top background fades one color from 0x33 alpha to fully transparent. The weather
        // container is pushed down by the status bar height plus 10dp so it clears the system bar.
        viewBinding.viewTopBg.background =
            GradientDrawable().apply { setColors(intArrayOf(0x33F34E42, 0x00F34E42)) }
        (viewBinding.clContainer.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            SystemBarUtils.getStatusBarHeight(context) + DeviceUtils.dp2px(10f).toInt()
        viewBinding.tvSearch.background = GradientDrawable().apply {
            setColor(context.getColor(R.color.theme_big_bg_color))
            cornerRadius = DeviceUtils.dp2px(16f)
        }
        // Search carries the id from the last channel list reply, so the id is empty until
        // handleChannelResult has run.
        viewBinding.tvSearch.onClick {
            ARouterUtils.startSearch(FootListBean().apply {
                setChannelId(selectedChannelId)
                setToolType("news")
            }, 1, true, "")
        }
        viewBinding.tvLocation.background = GradientDrawable().apply {
            setColor(context.getColor(R.color.white))
            cornerRadius = DeviceUtils.dp2px(16f)
        }
        // A new dialog is built on each tap with the current district and childList. Confirming
        // calls selectChannelBean through GnhQuXianFragmentConfirmListener. Any dismissal starts a
        // location request, which returns at once after a denial has been stored.
        viewBinding.tvLocation.onClick {
            dialog = GnhQuXianDialog(
                selectedChannelBean?.id ?: "",
                selectedChannelBean,
                childList,
                GnhQuXianFragmentConfirmListener(this@GnhQuXianFragment)
            )
            dialog?.dismissListener = OnDismissListener {
                startLocation()
            }
            dialog?.showDialog(childFragmentManager)
        }
        // The pager is set up before the indicator because initMagicIndicator binds the indicator
        // to the pager and reads its current item.
        initViewPager()
        initMagicIndicator()
    }

    private fun initViewPager() {
        viewPagerAdapter = NewsFragmentStateAdapter(childFragmentManager)
        viewBinding.viewPager.adapter = viewPagerAdapter
        // Keeps up to 10 pages on each side of the current one alive, so switching among nearby
        // tabs does not recreate their fragments.
        viewBinding.viewPager.offscreenPageLimit = 10
        viewBinding.viewPager.addOnPageChangeListener(onPageChangeListener)

    }

    private fun loadChannelList(list: List<ChannelBean>) {
        channelDataList.clear()
        mDataList.clear()
        fragmentList.clear()
        moduleList.clear()

        // Fixed channels (isFixed 1) move to the front in their original order and the others
        // follow. Example: [A, B fixed, C fixed, D] becomes [B, C, A, D].
        var index = 0
        val temList = ArrayList<ChannelBean>()
        list.forEach {
            if (it.getIsFixed() == 1) {
                temList.add(index++, it)
            } else {
                temList.add(it)
            }
        }
        // Computed before the loop because the loop may overwrite selectChannelAlias.
        val isSelectedFirst = TextUtils.isEmpty(selectChannelAlias)

        for (i in temList.indices) {
            val channelBean = temList[i]
            if (null != channelBean) {
                channelBean.setIndex(i)
                if (TextUtils.equals(channelBean.alias, "")) {
                    channelBean.setIndex(0)
                    if (isSelectedFirst) {
                        selectChannelAlias = channelBean.alias
                    }
                }
                channelDataList.add(channelBean)
                // Once the preselect alias matches a fixed or default-subscribed channel, its
                // position is kept and the alias is cleared, so a later bean with the same alias
                // is not matched again.
                if (!TextUtils.isEmpty(selectChannelAlias) && selectChannelAlias == channelBean.alias) {
                    if (channelBean.getIsDefaultSub() == 1 || channelBean.getIsFixed() == 1) {
                        selectPosition = i
                        selectChannelAlias = ""
                    }
                }
            }
        }

        if (channelDataList.isNotEmpty()) {
            // The first tab always carries index -1, overwriting the value set in the loop above.
            channelDataList[0].setIndex(-1)
        }

        for (channelBean in channelDataList) {
            if (channelBean != null) {
                mDataList.add(channelBean.name)
                fragmentList.add(getChannelFragment(channelBean))
                //统计
                moduleList.add(Module(
                    "outlink",
                    channelBean.name,
                    channelBean.id
                ))
            }
        }
        // With no tabs, the empty view is shown and the navigator is notified so the old titles
        // disappear.
        if (fragmentList.isEmpty()) {
            viewBinding.viewPager.visibility = View.GONE
            viewBinding.emptyView.setErrorType(EmptyLayout.NODATA)
            magicNavigator.notifyDataSetChanged()
            return
        }

        // Writing mCurItem before replaceFragments makes the pager's current item already equal
        // selectPosition when the new fragments are attached.
        if (isSelectedFirst) {
            setViewPaperCurrentItem(selectPosition)
        }
        viewPagerAdapter!!.replaceFragments(fragmentList)
        if (isSelectedFirst) {
            // setDefaultPosition records currentPosition directly. The navigator is then redrawn
            // and told the selected index, because onPageSelected may not fire when the item did
            // not change.
            setDefaultPosition(selectPosition)
            magicNavigator.notifyDataSetChanged()
            if (null != viewBinding.magicIndicatorContent.navigator) {
                viewBinding.magicIndicatorContent.navigator.onPageSelected(selectPosition)
            }
        } else {
            // This path does not set currentPosition directly; the page change listener updates it.
            viewBinding.viewPager.setCurrentItem(selectPosition, false)
        }
        // Reset so the next load starts from the first tab unless a match sets it again.
        selectPosition = 0
    }

    private fun setViewPaperCurrentItem(targetItem: Int) {
        try {
            // Reflection on ViewPager's private mCurItem. If the field is missing or inaccessible,
            // the exception is printed and the pager keeps its current item.
            @SuppressLint("PrivateApi") val field = ViewPager::class.java.getDeclaredField("mCurItem") //修改mCurItem
            field.isAccessible = true
            field.setInt(viewBinding.viewPager, targetItem)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setDefaultPosition(index: Int) {
        viewBinding.viewPager.setCurrentItem(index, false)
        currentPosition = index
    }

    private fun initMagicIndicator() {
        // A non-null Boolean tag marks this as home navigation. getTitleView casts the tag to
        // Boolean, and pageIndicator colors the indicator only when a tag is set.
        viewBinding.magicIndicatorContent.tag = java.lang.Boolean.TRUE
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = magicNavigator
        viewBinding.magicIndicatorContent.navigator = commonNavigator
        // bind forwards pager scroll and selection events to the indicator.
        ViewPagerHelper.bind(viewBinding.magicIndicatorContent, viewBinding.viewPager)
        // Posted so it runs after layout, syncing the highlighted title with the pager's item and
        // refreshing the titles.
        viewBinding.magicIndicatorContent.post {
            commonNavigator.onPageSelected(viewBinding.viewPager.currentItem)
            commonNavigator.adapter.notifyDataSetChanged()
        }
    }

    /**
     * Created once and cached in mCommonNavAdapter, so the navigator and every
     * notifyDataSetChanged call use the same adapter instance.
     */
    private val magicNavigator: CommonNavigatorAdapter
        get() {
            if (null != mCommonNavAdapter) {
                return mCommonNavAdapter as CommonNavigatorAdapter
            }
            mCommonNavAdapter = initMagicNavigator()
            return mCommonNavAdapter as CommonNavigatorAdapter
        }

    private fun initMagicNavigator(): CommonNavigatorAdapter {
        return object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // The count follows mDataList, which has the same length as channelDataList, so
                // channelDataList[i] in getTitleView stays in range.
                return mDataList.size
            }

            override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                // A description containing both "showlogo" and "s=1" turns the tab into an image
                // logo; otherwise, or when the list is empty, a text title is built.
                if (channelDataList.isNotEmpty()) {
                    val bean = channelDataList[i]
                    val alias = bean.alias

                    // 配置了显示logo时显示logo
                    if (!TextUtils.isEmpty(bean.description) && bean.description.contains("showlogo") &&
                        bean.description.contains("s=1")
                    ) {
                        // A cached logo view is detached from its previous parent before reuse,
                        // because a View can have only one parent.
                        var channelLogoView = channelViews[alias]
                        if (null == channelLogoView) {
                            channelLogoView = getChannelLogo(context, i, bean)
                            channelViews[alias] = channelLogoView
                        } else {
                            if (null != channelLogoView.parent) {
                                (channelLogoView.parent as ViewGroup).removeView(channelLogoView)
                            }
                        }
                        return channelLogoView
                    }
                }

                // With mIdx 0 and homeTitleChannelStyle fixed at -3, isDefaultChannelStyle,
                // isUnderlineStyle and isBottomPointStyle are false, and isIconStyle equals the
                // white-theme flag.
                var isWhiteTheme = ConfigUtils.isWhiteTheme()
                val isWhite = isChannelNavigatorWhite

                val channelStyleDefault = 0
                val isDefaultChannelStyle = mIdx == channelStyleDefault && homeTitleChannelStyle == 1

                val isUnderlineStyle = (mIdx == channelStyleDefault && homeTitleChannelStyle == -1) && isWhiteTheme

                val isBottomPointStyle = (mIdx == channelStyleDefault && homeTitleChannelStyle == -2) && isWhiteTheme

                //频道图标样式
                val isIconStyle = (mIdx == channelStyleDefault && homeTitleChannelStyle == -3) && isWhiteTheme

                // A ChannelTitleView wraps a ConstraintLayout whose first child is the title text,
                // centered on all four sides; an indicator image may be added beside it below.
                val channelTitleView = ChannelTitleView(context)

                val container = ConstraintLayout(context)
                val titleView = Main2ChannelTitleView(context)
                val lp = ConstraintLayout.LayoutParams(-2, -2)
                lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                container.addView(titleView, lp)
                channelTitleView.setContentView(container)

                // The tag is set to TRUE in initMagicIndicator, so this block runs and isHomeNav
                // is true.
                if (viewBinding.magicIndicatorContent.tag != null) {
                    val primaryColor = AppThemeInstance.getInstance().appThemeColor
                    val isHomeNav = viewBinding.magicIndicatorContent.tag as Boolean
                    var image: View? = null
                    if (isUnderlineStyle || isBottomPointStyle || isIconStyle) {
                        if (isUnderlineStyle) {
                            image = View(context)
                            if(AppThemeInstance.getInstance().themeColorCode == 0){
                                image.setBackgroundResource(R.drawable.shape_channel_indicator_point_blue)
                            }else{
                                image.setBackgroundResource(R.drawable.shape_channel_indicator_point_red)
                            }
                        } else if (isBottomPointStyle) {
                            image = ImageView(context)
                            image.setImageResource(R.drawable.ic_channel_indicator_radian)
                        } else {
                            image = ImageView(context)
                            image.setImageResource(R.drawable.ic_channel_indicator_bottom_gnh)
                        }
                        // R.id.circle is the id GnhQuXianFragmentTitleListener looks up to show
                        // the image on selection and hide it on deselection; the image starts
                        // INVISIBLE.
                        image.id = R.id.circle
                        image.visibility = View.INVISIBLE
                        // The icon style places a wrap-size image 2dp below the title, centered
                        // under it. The other styles use an 8dp square at the title's top-end
                        // corner.
                        val imgLp = if (isIconStyle) {
                            ConstraintLayout.LayoutParams(-2, -2).apply {
                                topToBottom = R.id.channelNameTv
                                startToStart = R.id.channelNameTv
                                endToEnd = R.id.channelNameTv
                                topMargin = SizeUtils.dp2px(2f)
                            }
                        } else {
                            ConstraintLayout.LayoutParams(SizeUtils.dp2px(8f), SizeUtils.dp2px(8f)).apply {
                                topToTop = R.id.channelNameTv
                                endToEnd = R.id.channelNameTv
                                rightMargin = SizeUtils.dp2px(2f)
                            }
                        }
                        // The title needs this id for the image constraints above to resolve.
                        titleView.id = R.id.channelNameTv
                        container.addView(image, imgLp)
                        titleView.setNormalColor(resources.getColor(R.color.color_80))
                        titleView.setSelectedColor(resources.getColor(R.color.black))
                        titleView.setNormalColor(resources.getColor(R.color.black_60))
                    } else {
                        if (isHomeNav) {
                            // Without an indicator image, night mode decides the colors first,
                            // then the default style, then the theme's channelNav color.
                            if (NightMode.SingleHolder.INSTANCE.nightMode) {
                                titleView.setNormalColor(resources.getColor(R.color.color_99))
                                titleView.setSelectedColor(resources.getColor(R.color.color_dd))
                            } else if (isDefaultChannelStyle) {
                                titleView.setNormalColor(resources.getColor(R.color.theme_first_text_color))
                                titleView.setSelectedColor(primaryColor)
                            } else {
                                titleView.setNormalColor(
                                    ResourceUtil.parseColor(mAppTheme.style.channelNav.defaultColor)
                                )
                                titleView.setSelectedColor(primaryColor)
                            }
                        } else {
                            // For non-home navigation, a solemn theme uses a fixed dark gray, a
                            // white theme its topNav color, and other themes white. A festive
                            // theme replaces both colors with white variants.
                            val normalColorString = if (AppThemeInstance.getInstance().isSolemn) {
                                "#474747"
                            } else if (AppThemeInstance.getInstance().isWhiteTheme) {
                                mAppTheme.style.topNav.defaultColor
                            } else {
                                "#ffffff"
                            }
                            val normalColor = if (isFollowFestiveWhite) {
                                context.getColor(R.color.white_p80)
                            } else {
                                ResourceUtil.parseColor(normalColorString)
                            }
                            val selectedColor =
                                if (isFollowFestiveWhite || !AppThemeInstance.getInstance().isWhiteTheme) {
                                    context.getColor(R.color.white)
                                } else {
                                    primaryColor
                                }
                            titleView.setNormalColor(normalColor)
                            titleView.setSelectedColor(selectedColor)
                        }
                    }

                    // Default style: every title except the last gets a divider at its right with
                    // 11dp padding. Every title gets 11dp left padding, and only the last gets
                    // 11dp right padding. Example: with 3 titles, titles 0 and 1 show dividers and
                    // title 2 gets the right padding.
                    if (isDefaultChannelStyle) {
                        if (i != mDataList.size - 1) {
                            val mDivider = if (isWhite) context.getDrawable(R.drawable.shape_divider_white_10_1) else context.getDrawable(R.drawable.shape_divider_gray_10_1)
                            mDivider?.let {
                                it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                                titleView.compoundDrawablePadding =
                                    DeviceUtils.dip2px(context, 11f).toInt()
                                titleView.setCompoundDrawables(null, null, it, null)
                            }
                        }

                        titleView.setPadding(
                            DeviceUtils.dip2px(context, 11f).toInt(),
                            0,
                            if (i == mDataList.size - 1) DeviceUtils.dip2px(context, 11f).toInt() else 0,
                            0
                        )
                    }

                    // isChannelNavigatorWhite always returns false, so an ImageView indicator gets
                    // a transparent color filter.
                    if (isWhite) {
                        titleView.setNormalColor(resources.getColor(R.color.white_p80)) //白
                        titleView.setSelectedColor(resources.getColor(R.color.white))
                        if (image is ImageView) {
                            image.setColorFilter(Color.WHITE)
                        }
                    } else {
                        if (image is ImageView) {
                            image.setColorFilter(Color.TRANSPARENT)
                        }
                    }
                }
                titleView.text = mDataList[i]
                titleView.setNeedBold(isChannelNavigatorTitleBold)
                // Tapping a title switches pages without animation.
                titleView.setOnClickListener {
                    viewBinding.viewPager.setCurrentItem(i, false)
                }

                //单独设置导航栏
                if(channelDataList.isNotEmpty()) {
                    // Certain local aliases get a location icon at the right of the title.
                    val alias = channelDataList[i].alias
                    if (!TextUtils.isEmpty(alias) && alias.contains("local_anqing")) {
                        titleView.setDrawableRight(R.drawable.ic_qiqu_location)
                    }else if(alias == "local_eerduosi" || alias == "local_zhizhiguiyang" || alias == "local_wulanchabu"){
                        titleView.setDrawableRight(R.drawable.ic_qiqu_location)
                    }
                }
                // Selection styling is delegated to GnhQuXianFragmentTitleListener, which receives
                // the same container that holds the indicator image.
                channelTitleView.setOnPagerTitleChangeListener(
                    GnhQuXianFragmentTitleListener(titleView, isUnderlineStyle, isBottomPointStyle, isIconStyle, container)
                )
                // Tapping the title of the page already shown offers a shortcut popup; the size
                // check guards against an index left over from before the lists were rebuilt.
                channelTitleView.setOnInterceptClickListener {
                    if (i < channelDataList.size && viewBinding.viewPager.currentItem == i) {
                        createShortcut(channelDataList[i])
                    }
                }
                return channelTitleView
            }

            /**
             * Built anew on each call from pageIndicator, which can return null, in which case no
             * line is drawn.
             */
            override fun getIndicator(context: Context): IPagerIndicator? {
                return pageIndicator
            }
        }

    }

    /**
     * Builds an image-only title sized 62 by 32dp. When both parsed w and h values in the
     * description are positive, they replace the size. Example: w 80 and h 24 give 80dp by 24dp,
     * while w 80 with h 0 keeps the default.
     */
    private fun getChannelLogo(
        context: Context,
        index: Int,
        channelBean: ChannelBean
    ): CommonPagerTitleView {

        val logoUrl = channelBean.description
        var width: Int = SizeUtils.dp2px(62f)
        var height: Int = SizeUtils.dp2px(32f)
        val params = UrlUtils.parseQueryParams(logoUrl, "w", "h")
        val imageAdaptiveWidth: Int = UrlUtils.getIntParam("w", params)
        val imageAdaptiveHeight: Int = UrlUtils.getIntParam("h", params)

        if (imageAdaptiveWidth > 0 && imageAdaptiveHeight > 0) {
            width = SizeUtils.dp2px(imageAdaptiveWidth.toFloat())
            height = SizeUtils.dp2px(imageAdaptiveHeight.toFloat())
        }
        val channelTitleView = ChannelTitleView(context)
        val contentView = ImageView(context)
        contentView.adjustViewBounds = true
        val params1 =
            FrameLayout.LayoutParams(width, height)
        params1.gravity = Gravity.CENTER
        channelTitleView.setContentView(contentView, params1)
        // Tapping the logo switches to its page without animation.
        contentView.setOnClickListener {
            viewBinding.viewPager.setCurrentItem(index, false)
        }
        val lightUrl = channelBean.thumb
        val darkUrl = channelBean.logoTwo

        // Starts with the thumb image; GnhQuXianFragmentChannelLogoListener swaps to logoTwo on
        // selection and back on deselection.
        Glide.with(context).load(lightUrl)
            .into(contentView)
        channelTitleView.setOnPagerTitleChangeListener(GnhQuXianFragmentChannelLogoListener(context, darkUrl, contentView, lightUrl))
        // As with text titles, tapping the logo of the current page offers a shortcut popup.
        channelTitleView.setOnInterceptClickListener {
            if (index < channelDataList.size && viewBinding.viewPager.currentItem == index) {
                createShortcut(channelDataList[index])
            }
        }
        return channelTitleView
    }

    /**
     * Empties the four parallel lists together and redraws the titles; used when a channel list
     * reply does not belong to the selected district.
     */
    private fun clearChannelData() {
        viewBinding.viewPager.visibility = View.GONE
        viewBinding.emptyView.setErrorType(EmptyLayout.NODATA)
        channelDataList.clear()
        mDataList.clear()
        fragmentList.clear()
        moduleList.clear()
        magicNavigator.notifyDataSetChanged()
    }

    /**
     * Returns null, meaning no line indicator, for a single title or a festive theme. With mIdx 0
     * it also returns null for styles 1, -1, -2 and -3 or a non-white theme. Otherwise it builds a
     * CustomLinePageIndicator colored with the theme color, or white when mIdx is not 0 on a
     * non-white theme.
     */
    private val pageIndicator: IPagerIndicator?
        get() {
            if (mDataList.size == 1 || isFollowFestiveWhite) {
                return null
            }
            if (mIdx == 0) {
                when (homeTitleChannelStyle) {
                    1, -1, -2, -3 -> return null
                    else -> {}
                }
                if (!ConfigUtils.isWhiteTheme()) {
                    return null
                }
            }

            val indicator = CustomLinePageIndicator(context)

            if (viewBinding.magicIndicatorContent.tag != null) {
                if (isChannelNavigatorWhite) {
                    indicator.setColors(resources.getColor(R.color.white))
                    return indicator
                } else {
                    val color = if (AppThemeInstance.getInstance().isWhiteTheme) {
                        AppThemeInstance.getInstance().appThemeColor
                    } else {
                        if (mIdx == 0) {
                            AppThemeInstance.getInstance().appThemeColor
                        } else {
                            Color.WHITE
                        }
                    }
                    indicator.setColors(color)
                }
            }
            return indicator
        }

    private val isFollowFestiveWhite: Boolean
        get() {
            return AppThemeInstance.getInstance().isFestive
        }

    private val isChannelNavigatorWhite: Boolean
        get() {
            return false

        }

    private fun getChannelFragment(bean: ChannelBean): Fragment {
        // Channel2FragmentUtils chooses the page fragment from the channel bean.
        return Channel2FragmentUtils.createChannelFragment(context, bean)
    }

    private val isChannelNavigatorTitleBold: Boolean
        get() {
            return true

        }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        // The views are built before the request because the reply writes into them.
        initView()
        requestQuXianList()
    }

    private val homeTitleChannelStyle: Int
        get() {
            return -3
        }

    private fun requestQuXianList() {
        // Loads the parent channel on the IO thread and handles it on the main thread, tied to
        // this fragment's lifecycle. Errors are only printed, leaving the screen as initialized.
        ChannelUtil.getChannelByAlias(channelAlias)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxUtils.bindToLifecycle(null, this))
            .subscribe(object : Observer<ChannelBean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(channelBean: ChannelBean) {
                    handleChannelBean(channelBean)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onComplete() {}
            })
    }

    private fun handleChannelBean(bean: ChannelBean) {
        // childList is replaced with the parent's children on every reply.
        childList.clear()
        childList.addAll(bean.list)
        // Without children, or when sub-levels are hidden (isShowSub 0), the parent itself becomes
        // the single page and no district is requested.
        if (childList.isEmpty() || bean.getIsShowSub() == 0) {
            viewBinding.emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
            viewBinding.magicIndicatorContent.visibility = View.GONE
            viewBinding.viewPager.visibility = View.VISIBLE
            // 不显示二级菜单
            refreshChannelUI(bean)
            loadChannelList(listOf(bean))
        } else {
            // The id saved under this key picks the district. When nothing is saved or no child
            // matches, the first child is used, and a location request follows 500ms later so a
            // matching district can be offered.
            val id = SPUtils.getString(context, "KEY_GNH_QUXIAN_CHANNEL_ID")
            if (id.isNullOrEmpty()) {
                val first = childList[0]
                selectChannelBean(first)
                viewBinding.viewPager.postDelayed({
                    startLocation()
                }, 500L)
            } else {
                var select = false
                // Every child with the saved id is selected in turn, so duplicate ids trigger more
                // than one request.
                childList.forEach {
                    if (it.id == id) {
                        selectChannelBean(it)
                        select = true
                    }
                }
                if (!select) {
                    val first = childList[0]
                    selectChannelBean(first)
                    viewBinding.viewPager.postDelayed({
                        startLocation()
                    }, 500L)
                }
            }
        }
    }

    /**
     * Entry point for the dialog listeners and onDeskSkip. refreshChannelUI sets
     * selectedChannelBean before the request, so the reply can be compared with it in
     * handleChannelResult.
     */
    fun selectChannelBean(bean: ChannelBean) {
        refreshChannelUI(bean)
        requestChildList(bean)
    }

    /**
     * The shortcut pairs the tapped tab with the current district; nothing is created while no
     * district is selected.
     */
    private fun createShortcut(bean: ChannelBean) {
        CreateShortcutPopup(getContext()).apply {
            onClickListener = CreateShortcutPopup.OnClickListener {
                selectedChannelBean?.let {
                    ShortcutHelper.createShortCut(requireActivity(), bean, it)
                }
            }

        }.showAndApplyGray(viewBinding.magicIndicatorContent)
    }

    private fun requestChildList(channelBean: ChannelBean) {
        // The request is keyed by alias, JSON path and long code and allows cached data. A null
        // reply becomes an empty ChannelListResult, so handleChannelResult still runs.
        val params = ChannelListParams()
        params.setCode(channelBean.alias)
        params.setJsonPath(channelBean.channelInfoJsonPath)
        params.setLongCode(channelBean.longCode)
        params.setUseCache(true)
        ChannelUtil.getChannelList(context, params) { result: ChannelListResult? ->
            handleChannelResult(result ?: ChannelListResult(), channelBean)
        }
    }


    private fun handleChannelResult(result: ChannelListResult, channelBean: ChannelBean) {
        viewBinding.viewPager.visibility = View.VISIBLE
        viewBinding.emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
        // selectedChannelId takes the reply's id even when the reply is discarded below.
        selectedChannelId = result.id
        // No list, or isShowSub "0" (a string here, an int on ChannelBean), gives one page for the
        // district itself.
        if (result.list.isNullOrEmpty() || result.getIsShowSub() == "0") {
            viewBinding.magicIndicatorContent.visibility = View.GONE
            loadChannelList(listOf(channelBean))
        } else if (TextUtils.equals(result.id, selectedChannelBean?.id ?: "")) {
            loadChannelList(result.list)
        } else { // 找不到当前选中栏目 显示未选择栏目
            clearChannelData()
        }
    }

    private fun startLocation() {
        val isAllowLocalPermissionDenied = SPUtils.getBoolean(context, "KEY_LOCAL_PERMISSION_DENIED", false)
        // Once a denial flag has been stored, no further location requests are made.
        if (isAllowLocalPermissionDenied) {
            return
        }
        GetLocation.requestLocation(activity, "", "用于提供精确的新闻资讯内容", this::startLocationResult)
    }

    private fun startLocationResult(longitude: Double, latitude: Double, addressInfo: AddressInfo?) {
        // All-zero coordinates with no address are taken as a denial and stored, so later
        // startLocation calls return at once.
        if (longitude == 0.0 && latitude == 0.0 && addressInfo == null) {
            SPUtils.putBoolean(context, "KEY_LOCAL_PERMISSION_DENIED", true)
            return
        }
        addressInfo?.let {
            if (!TextUtils.isEmpty(it.addressCode)) {
                // Example: with city-level clipping, a located code "340802" becomes "3408" and
                // matches any child whose description code also clips to "3408".
                val addressCode = clipToLevel(it.addressCode)
                childList.forEach { channelBean ->
                    if (TextUtils.equals(
                            addressCode,
                            clipToLevel(getAddressCodeByChannel(channelBean))
                        )
                    ) {
                        // A prompt appears only when the matched child differs from the current
                        // selection; confirming goes through GnhQuXianFragmentDialogListener.
                        // Several matching children each raise their own prompt.
                        if (!TextUtils.equals(
                                addressCode, clipToLevel(
                                    getAddressCodeByChannel(selectedChannelBean)
                                )
                            )
                        ) {
                            val builder = CommonDialog.Builder(activity)
                            builder.dialog.content = String.format(
                                "当前定位%s，是否切换？",
                                channelBean.name
                            )
                            builder.dialog.contentTextSize = 18
                            builder.setContentPadding(40, 40, 40, 40)
                            builder.dialog.confirmText = "切换"
                            builder.dialog.onDialogClickListener = GnhQuXianFragmentDialogListener(this, channelBean)
                            builder.dialog.showDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the first four characters when city-level clipping is configured (with the site
     * setting as default) and the code has at least four characters. Otherwise it returns the code
     * unchanged, and "" for null. Example: "340802" gives "3408", and "34" stays "34".
     */
    private fun clipToLevel(addressCode: String?): String {
        return addressCode?.let {
            val clipAddressCodeIsCity = ConfigUtils.getBoolean("isAdCodeUseCityLevel", SiteUtil.isAdCodeUseCityLevel())
            if (clipAddressCodeIsCity && addressCode.length >= 4) addressCode.substring(
                0,
                4
            ) else addressCode
        } ?: ""
    }

    /**
     * Takes the description part before the first "_": "340802_101220101" gives "340802". A null
     * bean or a description that is empty or has no "_" gives "". refreshChannelUI reads the last
     * part of the same string for weather.
     */
    private fun getAddressCodeByChannel(bean: ChannelBean?): String {
        if (bean != null) {
            try {
                val description = bean.description
                if (!StringUtils.isEmpty(description)) {
                    if (description!!.contains("_")) {
                        return description.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                    }
                }
            } catch (e: Exception) {
                Logger.errorWithTag("getAddressCodeByChannel", Log.getStackTraceString(e))
            }
        }
        return ""
    }

    /**
     * Runs on the main thread. An event carrying a channel closes an open district dialog and
     * switches to that channel; events without one are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeskSkip(event: QuXianEvent?) {
        event?.channelBean?.also {
            dialog?.let { if (it.isDialogShowing()) it.dismiss() }
            selectChannelBean(it)
        }
    }

    /**
     * After 500ms, returns the pager to savePosition, so a tab that only opens another screen does
     * not stay selected.
     */
    private fun scrollBack() {
        viewBinding.viewPager.postDelayed({ // 跳转页面返回后回到全部滚动栏
            viewBinding.viewPager.setCurrentItem(savePosition, false)
        }, 500L)
    }

    private fun handleChannelPageChange(i: Int) {
        // Runs before currentPosition is updated, so savePosition captures the page the user came
        // from.
        handleChannelOpenNewWindow(i)
        if (mDataList.isEmpty() || i >= mDataList.size) {
            return
        }
        currentPosition = i
        //统计
        val channelName = mDataList[i]
        val property = StatisticParams.of("channel_name", channelName)
        AppStatisticUtils.getInstance().switchChannel(property)
        val channelBean = channelDataList[i]
        AppStatisticUtils.getInstance().pageCustomColumn(
            selectedChannelBean?.name ?: "",
            channelName,
            "${channelBean.channelType}${channelBean.id}"
        )
    }

    /**
     * Handles tabs that open another screen instead of showing a page: the "flycard" alias and
     * link channels. Other tabs return at once.
     */
    private fun handleChannelOpenNewWindow(i: Int) {
        if (channelDataList.isEmpty() || i < 0 || i >= channelDataList.size) {
            return
        }
        val channelBean = channelDataList[i]
        if ("flycard" == channelBean.alias) {
            savePosition = currentPosition
            ARouterUtils.openChannel(context, channelBean)
            scrollBack()
            return
        }

        //其他栏目不在此处处理
        if (channelBean.channelType != 5 && "link" != channelBean.getSourceType()) {
            return
        }
        if (TextUtils.isEmpty(channelBean.getLinkUrl())) {
            return
        }
        val linkUrl = channelBean.getLinkUrl()
        // Three link forms are handled. A new-window link is opened through the router and returns
        // after arrival. An "innerModule:" link is handled internally and returns right away. An
        // "_xhOutLink=xh" link returns on success and otherwise opens as a new window. Any other
        // link stays shown as a normal page.
        if (linkUrl.contains("xhOpenNewWindow=1")) { //新窗口打开
            savePosition = currentPosition
            openNewLinkUrl(linkUrl)
        } else if (linkUrl.startsWith("innerModule:")) { //内部模块
            savePosition = currentPosition
            ParseUrl.parseInnerModule(context, linkUrl)
            scrollBack()
        } else if (linkUrl.contains("_xhOutLink=xh")) { //xhOutLink跳转
            savePosition = currentPosition
            if (ParseUrl.parseXhOutLink(context, linkUrl, null)) { //打开成功
                //需要返回
                scrollBack()
            } else { //打开失败
                openNewLinkUrl(linkUrl)
            }
        }
    }

    private fun openNewLinkUrl(linkUrl: String) {
        // scrollBack runs only on arrival, so a navigation that never arrives leaves the link tab
        // selected.
        ARouterUtils.openLinkUrl(context, linkUrl, object : NavCallback() {
            override fun onArrival(postcard: Postcard) {
                this@GnhQuXianFragment.scrollBack()
            }
        })
    }

    private fun refreshChannelUI(bean: ChannelBean) {
        // Footer entries whose outLinkCode contains "innerPage:alias-quxian" take the district
        // name, and RefreshMainFootEvent asks the footer to redraw.
        AppThemeInstance.getInstance().appTheme.footList?.takeIf { it.isNotEmpty() }?.forEach {
            if (!it.outLinkCode.isNullOrEmpty() && it.outLinkCode.contains("innerPage:alias-quxian")) {
                it.name = bean.name
            }
        }
        EventBus.getDefault().post(RefreshMainFootEvent())
        selectedChannelBean = bean
        viewBinding.tvLocation.text = bean.name
        viewBinding.tvWeatherLocation.text = bean.name
        // The weather id is the last non-empty "_" segment of the description: "340802_101220101"
        // gives "101220101", and a description without "_" is used whole.
        val addressCode = bean.description?.takeIf { it.isNotEmpty() }?.split("_")
            ?.dropLastWhile { it.isEmpty() }?.lastOrNull()
        if (!addressCode.isNullOrEmpty()) {
            WeatherUtil.loadHFWeather(addressCode, object : WeatherUtil.OnWeatherLoadedListener {
                override fun onWeatherLoaded(data: WeatherHFData?) {
                    // The container is shown only when the weather reply has a now block;
                    // otherwise it is hidden but keeps its space.
                    if (data?.now != null) {
                        data.now?.let {
                            DynamicUtil.setImageResourceByName(
                                viewBinding.ivWeather,
                                "${ConfigUtils.getWeatherIcon(it.text)}.png"
                            )
                            viewBinding.tvWeather.text = getString(R.string.temp_format, it.temp)
                            viewBinding.clContainer.visibility = View.VISIBLE
                        }
                    } else {
                        viewBinding.clContainer.visibility = View.INVISIBLE
                    }
                }
            })
        } else {
            viewBinding.clContainer.visibility = View.INVISIBLE
        }
    }
}
