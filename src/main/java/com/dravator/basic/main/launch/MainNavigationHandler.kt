/*
 * Routes taps on the bottom navigation tabs. footChanged clamps the tapped position and reads that
 * tab's tool type. Depending on that type, it may hand off and return early: to login, URL
 * parsing, a site-specific page, or a uni-app. Otherwise it either switches the activity's main
 * pager or, when the tab is already shown, posts a refresh event, and then records a click
 * statistic. Handled early returns skip both the pager change and the statistic.
 */
package com.dravator.basic.main.launch

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.Logger
import com.dravator.basic.core.js.tools.ParseUrl
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.core.utils.UniUtils
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.dao.model.events.MainActivityBlackModeSetEvent
import com.dravator.basic.dao.model.events.RefreshEvent
import com.dravator.basic.dao.model.response.config.AppTheme
import com.dravator.basic.dao.model.response.config.FootListBean
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.basic.main.R
import com.dravator.basic.main.adapter.FootNavAdapter
import com.dravator.basic.main.fragment.MainFNBFragment
import org.greenrobot.eventbus.EventBus

/**
 * [FootNavAdapter.IFootChangedListener] implementation for
 * SplashMainActivity.  Handles every bottom-bar tab tap:
 *
 * - Login-required tabs  (tool type "外链" 带 login=1 且未登录)
 * - Web / mini-program tabs (parseUrl)
 * - Uni-app tabs (livehood, wish)
 * - Normal ViewPager tab switching, refreshing when the current tab is tapped again
 */
class MainNavigationHandler(
    private val activity: SplashMainActivity,
    private val footList: List<FootListBean>,
) : FootNavAdapter.IFootChangedListener {

    private var lastSwitchTime = -1L
    private var selectedIndex = -1
    private val mTimeMap = HashSet<Any>()

    override fun footChanged(rawPos: Int) {
        if (footList.isEmpty()) {
            Logger.warn("MainNavigationHandler footChanged ignored because footList is empty, rawIndex=$rawPos")
            return
        }
        // Clamping keeps out-of-range input usable: with 4 tabs, rawPos 7 becomes 3 and rawPos -1
        // becomes 0.
        val finalPos = rawPos.coerceIn(0, footList.lastIndex)
        val tab = footList[finalPos]
        // Enum valueOf is case-sensitive and throws IllegalArgumentException when toolType matches
        // no constant name.
        when (AppTheme.ToolType.valueOf(tab.toolType)) {
            AppTheme.ToolType.outlink -> {
                // A null link is treated as empty, so none of the marker checks match and the tap
                // falls through to normal switching.
                val outLinkCode = tab.outLinkCode ?: ""
                // The callback re-enters footChanged with the same rawPos, so every check runs
                // again once the user is logged in.
                if (outLinkCode.contains("login=1") && !UserCache.getInstance().isLogin) {
                    // Retry the same tab once the user has logged in
                    ARouterUtils.loginThen(activity) { footChanged(rawPos) }
                    return
                }
                // ParseUrl.parse is only called for links carrying one of the three markers. If it
                // returns false, the tap continues to the checks below.
                if (!TextUtils.isEmpty(outLinkCode) &&
                    (
                        outLinkCode.contains("_xhOutLink=xh") ||
                            outLinkCode.contains("xhOpenNewWindow=1") ||
                            outLinkCode.contains("openMini://")
                        ) &&
                    ParseUrl.parse(activity, outLinkCode)
                ) {
                    return
                }
                if (SiteUtil.isSiteVariant35() && TextUtils.equals(outLinkCode, "innerPage:service")) {
                    // This uses the one-argument setCurrentItem, unlike the direct jump below.
                    // Returning here also skips the refresh event and the statistic.
                    activity.viewPagerMain.setCurrentItem(finalPos)
                    activity.handleBlackMode(MainActivityBlackModeSetEvent(false))
                    return
                }
                // All three conditions must hold. Only then is ServiceActivity opened through
                // ARouter in place of a tab switch.
                if (SiteUtil.isSiteVariant40() && AppThemeInstance.getInstance().isAndroidMarketChecking(activity) &&
                    !TextUtils.isEmpty(outLinkCode) &&
                    outLinkCode.contains("https://assets.example/wgt/YOUR_SERVICE_UNI_APP_ID.wgt")
                ) {
                    ARouter.getInstance().build("/main/activity/ServiceActivity")
                        .withBoolean("isAnimation", true)
                        .withTransition(R.anim.activity_open, R.anim.activity_un_anim)
                        .navigation()
                    return
                }
            }
            AppTheme.ToolType.livehood -> {
                // Uni-app tabs never change the pager and record no statistic.
                UniUtils.startUniApp(activity, "YOUR_LIVEHOOD_UNI_APP_ID", null)
                return
            }
            AppTheme.ToolType.wish -> {
                UniUtils.startUniApp(activity, "YOUR_WISH_UNI_APP_ID", null)
                return
            }
            else -> Unit
        }

        // Tapping the tab already shown posts a RefreshEvent to the default EventBus for any
        // subscriber to handle.
        if (activity.viewPagerMain.currentItem == finalPos) {
            EventBus.getDefault().post(RefreshEvent())
        } else {
            // Passing false jumps straight to the page without smooth scrolling.
            activity.viewPagerMain.setCurrentItem(finalPos, false)
            if (SiteUtil.isSiteVariant13() && finalPos == 0) {
                // Nothing happens if that fragment is not cached or is of another type.
                val fragment = activity.mVuPagerAdapter?.getCachedFragment(finalPos)
                if (fragment is MainFNBFragment) {
                    val mainFNBFragment = fragment
                    mainFNBFragment.resetChannelPosition()
                }
            }
        }

        // Both the refresh and the switch paths reach this point. The "url" value is toolType and
        // channelId joined by an underscore, for example "outlink_5".
        val map = HashMap<String, Any>()
        map["channel_name"] = tab.name
        map["url"] = tab.toolType + "_" + tab.channelId
        AppStatisticUtils.getInstance().clickHomeNavigation(map)
    }
}
