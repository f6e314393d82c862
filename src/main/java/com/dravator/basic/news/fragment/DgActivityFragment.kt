/*
 * A news-list fragment for the fixed "dgactivity" channel that adds a header with a check-in image
 * and manages a clock-in dialog. Activity data is requested through presenter.loadSignInActivity.
 * That call needs a cloud token, which is fetched first when the cached user has none. The
 * presenter calls handleSignInActivity with the same action code. That callback caches the
 * activity, the rule and the check-in URL, then shows the dialog or opens the URL. onResume uses
 * hasSignReminderArray to stop prompting a phone number once it has been prompted, and logout
 * clears the cached activity state.
 */
package com.dravator.basic.news.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dravator.basic.common.utils.DoubleClickUtils
import com.dravator.basic.common.utils.HToast
import com.dravator.basic.core.adapter.DgActivityNewsListAdapter
import com.dravator.basic.core.platform.AutoLoginUtils
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.core.utils.SystemBarUtils
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.params.user.O2OBaseParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean
import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult
import com.dravator.basic.dao.model.response.user.ActivityDetail
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean
import com.dravator.basic.dao.model.response.user.SignInActivityResponse
import com.dravator.basic.dao.utils.ActivitySignInUtil
import com.dravator.basic.dao.utils.DynamicUtil
import com.dravator.basic.news.R
import com.dravator.basic.news.widget.CheckInAndClockInDialog
import org.jetbrains.anko.sdk27.coroutines.onClick

@Route(path = "/news/fragment/DgActivityFragment")
class DgActivityFragment : NewsFragment() {
    /**
     * These action codes travel through the presenter and come back in handleSignInActivity. Code
     * 0 means show the dialog when the user has not signed yet; code 1 means open the check-in
     * page.
     */
    private val ACTION_SHOW_DIALOG = 0
    private val ACTION_SKIP_CHECK_IN_PAGE = 1
    private var clockInDialog: CheckInAndClockInDialog? = null
    private var checkInUrl: String? = null
    /**
     * Holds the phone numbers the dialog has already been shown for. Entries are only ever added,
     * never removed, and logout does not clear them either.
     */
    private val hasSignReminderArray = arrayListOf<String>()

    /**
     * Both fields come from the last valid handleSignInActivity. onResume uses them to show the
     * dialog without a new request, and logout resets them to null.
     */
    private var activityDetail: ActivityDetail? = null
    private var ruleBean: ActivitySignInRuleBean? = null

    private fun initHeader() {
        val headerView =
            LayoutInflater.from(context).inflate(R.layout.view_dg_activity_header, null)
        SystemBarUtils.addStatusBarPadding(context, headerView)
        val ivActivity = headerView.findViewById<ImageView>(R.id.iv_activity)
        DynamicUtil.setImageResourceByName(ivActivity, "icon_dong_guan_activity.png")
        val ivClockIn = headerView.findViewById<ImageView>(R.id.iv_clock_in)
        DynamicUtil.setImageResourceByName(ivClockIn, "icon_dong_guan_clock_in.png")
        // When the user is logged in and the URL is cached, the page opens directly. Otherwise a
        // request goes out with the skip action, which opens the page on success or shows a toast
        // when there is no activity.
        ivClockIn.onClick {
            if (!DoubleClickUtils.isFastDoubleClick()) {
                if (UserCache.getInstance().isLogin && !TextUtils.isEmpty(checkInUrl)) {
                    ARouterUtils.openWebUrl(context, checkInUrl)
                } else {
                    getSignInActivity(ACTION_SKIP_CHECK_IN_PAGE)
                }
            }
        }
        // The header is inserted as the first child. Here -1 and -2 are MATCH_PARENT and
        // WRAP_CONTENT. The refresh layout is then ruled below cl_header so the list does not sit
        // under the header.
        rootView.addView(headerView, 0, RelativeLayout.LayoutParams(-1, -2))
        ((refreshLayout as SmartRefreshLayout).layoutParams as RelativeLayout.LayoutParams)
                .addRule(RelativeLayout.BELOW, R.id.cl_header)
    }

    private fun getSignInActivity(action: Int) {
        // The method returns without requesting anything when the login and phone-binding check
        // fails.
        if (!ARouterUtils.checkLoginAndBindPhone()) {
            return
        }
        val userInfo = UserCache.getInstance().userInfo
        // The token is stored back into UserCache after the fetch, so later calls skip the fetch
        // and go straight to the presenter with the same action.
        if (!TextUtils.isEmpty(userInfo.cloudToken)) {
            presenter.loadSignInActivity(action, userInfo.cloudToken)
        } else {
            val o2OBaseParams = O2OBaseParams().apply {
                application = "cloud"
            }
            AutoLoginUtils.fetchO2oToken(o2OBaseParams) {
                userInfo.cloudToken = it.token
                UserCache.getInstance().userInfo = userInfo
                presenter.loadSignInActivity(action, it.token)
            }
        }
    }

    private fun showClockInDialog(
            activityDetail: ActivityDetail?,
            ruleBean: ActivitySignInRuleBean?
    ) {
        if (activityDetail == null || ruleBean == null) {
            return
        }
        // The phone is recorded before the dialog shows, so onResume will not prompt again even if
        // the user dismisses it. Any dialog already showing is dismissed first, so only the newest
        // instance is held.
        hasSignReminderArray.add(UserCache.getInstance().userPhone)
        if (clockInDialog?.isShowing == true) {
            clockInDialog?.dismiss()
        }
        clockInDialog = CheckInAndClockInDialog(context, activityDetail, ruleBean)
        clockInDialog?.show()
    }

    //region 重写
    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> = DgActivityNewsListAdapter(context)
    override fun getMiddleNavigationStyle(): Int {
        //中间导航栏切换样式
        return 20023
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        initHeader()
    }

    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        // This replaces whatever channel the base set from the bundle with a bean that carries
        // only the alias. requestChildChannelList relies on that alias.
        channelBean = ChannelBean().apply {
            alias = "dgactivity"
        }
    }

    override fun onResume() {
        super.onResume()
        // Example: when the cached currentSign is 1, no dialog is shown and the phone is never
        // recorded. Every resume therefore sends a new request with action 0, and a dialog appears
        // only after the server reports currentSign 0.
        if (!hasSignReminderArray.contains(UserCache.getInstance().userPhone) && UserCache.getInstance().isBindPhone) {
            if (activityDetail != null && ruleBean != null && activityDetail?.currentSign == 0) {
                showClockInDialog(activityDetail, ruleBean)
            } else {
                getSignInActivity(ACTION_SHOW_DIALOG)
            }
        }
    }

    override fun onLoginChangedEvent(event: LoginSuccessEvent?) {
        super.onLoginChangedEvent(event)
        // After logout, the next click or resume fetches fresh data for whoever logs in.
        // hasSignReminderArray is kept.
        if (!UserCache.getInstance().isLogin) {
            checkInUrl = null
            activityDetail = null
            ruleBean = null
            if (clockInDialog?.isShowing == true) {
                clockInDialog?.dismiss()
            }
        }
    }

    /**
     * These overrides are left empty, so this fragment does nothing with these results.
     */
    override fun handleFrequentMiniProgramServicesResult(result: MiniProgramBeanResult?) {
    }

    override fun handleUserFrequentServiceResult(result: MiniProgramBeanResult?) {
    }

    override fun handleLeaderCardData(bean: LeaderHomeCardBean?) {
    }

    override fun handleSignInActivity(
            action: Int,
            response: SignInActivityResponse?,
            ruleBean: ActivitySignInRuleBean?
    ) {
        // A missing response, object, id or rule counts as no activity. Only the header-click path
        // tells the user through a toast; the onResume path stays silent.
        if (response == null || response.obj == null || TextUtils.isEmpty(response.obj?.id) || ruleBean == null) {
            if (action == ACTION_SKIP_CHECK_IN_PAGE) {
                HToast.showFormat("暂无打卡活动")
            }
            return
        }
        this.ruleBean = ruleBean
        this.activityDetail = response.obj
        // The URL is built with a first argument of 1 when currentSign is 0 and 0 otherwise, plus
        // the activity id.
        checkInUrl = ActivitySignInUtil.buildSignInActivityUrl(
                if (activityDetail?.currentSign == 0) 1 else 0,
                activityDetail?.id,
                null
        )
        // On the dialog path, nothing is shown when the user has already signed (currentSign not
        // 0). The skip path always opens the URL.
        if (action == ACTION_SHOW_DIALOG) {
            if (activityDetail?.currentSign == 0) {
                showClockInDialog(activityDetail, ruleBean)
            }
        } else {
            ARouterUtils.openWebUrl(context, checkInUrl)
        }
    }
    //endregion

    override fun requestChildChannelList() {
        // Channel lists are reloaded only on refresh: the alias list and the "dgactivitymedium"
        // child list go to the presenter together.
        if (isRefresh) {
            val channelListParams = ChannelListParams().apply { code = channelBean.alias }
            val childListParams = ChannelListParams().apply { code = "dgactivitymedium" }
            presenter.loadChannelListWithParams(channelListParams, childListParams)
        }
    }
}
