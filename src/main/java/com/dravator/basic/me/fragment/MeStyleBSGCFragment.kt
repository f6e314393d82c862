/*
 * Shows the "me" screen: the signed-in user's name and avatar, a short list of shortcuts, and
 * entries for collections and comments. initData creates a LoginPresenter and builds the shortcut
 * list, and initWidget wires the header clicks. onResume calls loadUserInfo, which renders the
 * header from UserCache and, when online, asks the presenter for user detail; refreshes from
 * onResume are throttled to one per 10 seconds. EventBus events and a failed UserInfoLogic request
 * re-render the header without the throttle, and most LoginWrapper.View callbacks have empty
 * bodies.
 */
package com.dravator.basic.me.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.huawei.hms.adapter.Routes
import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.utils.DoubleClickUtils
import com.dravator.basic.common.utils.ImageLoaderUtils
import com.dravator.basic.common.widget.RecyclerViewItemDivider
import com.dravator.basic.core.adapter.BaseRecyclerAdapter
import com.dravator.basic.core.base.BaseViewBindingFragment
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.core.utils.NTHUtil
import com.dravator.basic.core.utils.SystemBarUtils
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.dao.logic.user.UserInfoLogic
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.dao.model.events.MediaCheckEvent
import com.dravator.basic.dao.model.events.ModifyUserInfoEvent
import com.dravator.basic.dao.model.events.RefreshUserInfoEvent
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.user.UserInfoParams
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.hz.ECardData
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult
import com.dravator.basic.dao.model.response.subscribe.MeItemBean
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean
import com.dravator.basic.dao.model.response.user.CanPunchTheClockResponse
import com.dravator.basic.dao.model.response.user.GovSwitchResponse
import com.dravator.basic.dao.model.response.user.LoginResult
import com.dravator.basic.dao.model.response.user.MyAccountResponse
import com.dravator.basic.dao.model.response.user.NumResponse
import com.dravator.basic.dao.model.response.user.O2OIsAdminResponse
import com.dravator.basic.dao.model.response.user.O2OObjResponse
import com.dravator.basic.dao.model.response.user.O2oTokenResponse
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse
import com.dravator.basic.dao.model.response.user.SignInActivityResponse
import com.dravator.basic.dao.model.response.user.ThirdLoginResult
import com.dravator.basic.dao.model.response.user.TranslatorStatusBean
import com.dravator.basic.dao.model.response.user.UserDeptResult
import com.dravator.basic.dao.model.response.user.UserInfoBean
import com.dravator.basic.dao.presenter.user.LoginPresenter
import com.dravator.basic.dao.wrapper.user.LoginWrapper
import com.dravator.basic.me.R
import com.dravator.basic.me.adapter.MeOtherFunctionAdapter
import com.dravator.basic.me.databinding.FragmentMeBsgcBinding
import com.dravator.module_uar.util.NetworkUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/me/MeBSGCFragment")
class MeStyleBSGCFragment : BaseViewBindingFragment<FragmentMeBsgcBinding>(), LoginWrapper.View{

    /**
     * Nullable so initData can create it only when setPresenter has not supplied one;
     * requestUserDetail dereferences it with !!, so it must be set before any detail request runs.
     */
    private var presenter: LoginWrapper.Presenter? = null

    /**
     * Time in milliseconds of the last header render; it starts at 0, so the first throttled call
     * always passes because the current time is far larger.
     */
    private var repeatRefreshLimitTime = 0L

    /**
     * Backs the shortcut adapter; the click handler reads rows back out of the adapter's data and
     * matches them by their label.
     */
    private var itemBeans = mutableListOf<MeItemBean>()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        ARouter.getInstance().inject(this)
        // The null check keeps a presenter that setPresenter has already supplied instead of
        // replacing it.
        if (presenter == null) {
            presenter = LoginPresenter(context, this)
        }
        // initOtherFunctionList appends to itemBeans without clearing it, so a second call would
        // show each shortcut twice.
        initOtherFunctionList()
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        initView()
    }

    /**
     * 初始化其他功能
     */
    private fun initOtherFunctionList() {
        // The add order here is the display order: messages, then security centre, then feedback.
        itemBeans.add(MeItemBean(R.drawable.ic_message_center, resources.getString(R.string.me_my_msg)))
        itemBeans.add(MeItemBean(R.drawable.ic_me_bsgc_security, resources.getString(R.string.security_center)))
        itemBeans.add(MeItemBean(R.drawable.ic_me_bsgc_feedback, resources.getString(R.string.m_string_feedback)))

        viewBinding.apply {
            val adapter = MeOtherFunctionAdapter(requireActivity(), itemBeans)
            meRvOtherFunction.run {
                addItemDecoration(RecyclerViewItemDivider(requireActivity(), R.drawable.shape_divider, 24))
                setAdapter(adapter)
            }
            // The row is identified by comparing its label with the same string resources used to
            // build the list, not by position, so reordering rows needs no change here.
            adapter.onItemClickListener = BaseRecyclerAdapter.OnItemClickListener<Any?> { position, _, _ ->
                val title = (adapter.data[position] as MeItemBean).item_txt

                // Taps that arrive too close together are dropped by DoubleClickUtils, so a double
                // tap opens only one screen.
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    if (title.equals(meRvOtherFunction.resources.getString(R.string.security_center))) { //安全中心
                        // Opens the "/main/url" route with a WebBean built from the
                        // security-centre title and the URL held by AppThemeInstance, and sets
                        // getHtmlTitle to true.
                        Routes.build("/main/url")
                            .withParcelable(
                                "web_bean",
                                WebBean(4,
                                    meRvOtherFunction.resources.getString(R.string.security_center),
                                    AppThemeInstance.getInstance().securityCenter
                                )
                            ).withBoolean("getHtmlTitle", true).navigation(activity)
                    }
                    else if (title.equals(meRvOtherFunction.resources.getString(R.string.m_string_feedback))) { // 意见反馈
                        // Feedback goes through navigateIfLoggedIn, while the message centre below
                        // is opened with no login check.
                        ARouterUtils.navigateIfLoggedIn("/me/FeedBackActivity")
                    }
                    else if (title.equals(meRvOtherFunction.resources.getString(R.string.me_my_msg))) { // 消息中心
                        ARouterUtils.navigate(null, null, "/me/MyMsgActivity")
                    }
                }
            }
        }
    }

    private fun initView() {
        viewBinding.apply {
            meIvBack.setOnClickListener { requireActivity().finish() }

            // 个人信息
            val layoutParams = meClHeader.layoutParams as RelativeLayout.LayoutParams
            // The top margin equals the status-bar height so the header sits below the status bar;
            // the cast assumes the header's parent is a RelativeLayout and throws
            // ClassCastException otherwise.
            layoutParams.setMargins(0, SystemBarUtils.getStatusBarHeight(context), 0, 0)

            // 收藏
            meLlCollect.setOnClickListener {
                // Collections open with no login check.
                ARouterUtils.navigate(null, null, "/me/MyCollectActivity")
            }
            // 评论/互动
            meLlComment.setOnClickListener {
                // Comments need a login: checkLogin gates the call, and the same collection
                // activity is opened with isComment=true in its bundle.
                if (ARouterUtils.checkLogin()) {
                    val bundle = Bundle()
                    bundle.putBoolean("isComment", true)
                    ARouterUtils.navigate(null, bundle, "/me/MyCollectActivity")
                }
            }

            // The avatar, edit icon and name share one rule: signed out opens login, signed in
            // opens ModifyInfoActivity, the same branching as openProfile in the companion object.
            meIvPerson.setOnClickListener {
                if (!UserCache.getInstance().isLogin) {
                    ARouterUtils.toLogin(activity, null, null)
                } else {
                    ARouterUtils.navigate(null, null, "/me/ModifyInfoActivity")
                }
            }
            meIvEdit.setOnClickListener {
                if (UserCache.getInstance().isLogin) {
                    ARouterUtils.navigate(null, null, "/me/ModifyInfoActivity")
                } else {
                    ARouterUtils.toLogin(activity, null, null)
                }
            }
            meTvName.setOnClickListener {
                if (!UserCache.getInstance().isLogin) {
                    ARouterUtils.toLogin(activity, null, null)
                } else {
                    ARouterUtils.navigate(null, null, "/me/ModifyInfoActivity")
                }
            }
            meIvBack.setOnClickListener { requireActivity().finish() }
        }
    }

    /**
     * Overload used by onResume, so resume refreshes always go through the 10-second throttle.
     */
    private fun loadUserInfo() {
        loadUserInfo(true)
    }

    /**
     * isRepeatRefresh turns the throttle on; requestDetail=false renders only the cached data and
     * sends no network request.
     */
    private fun loadUserInfo(isRepeatRefresh: Boolean, requestDetail: Boolean = true) {
        val userInfoBean = UserCache.getInstance().userInfo
        // The signed-out branch returns before the throttle check and leaves the timestamp
        // unchanged, so the login prompt and default avatar are restored on every call.
        if (userInfoBean == null || TextUtils.isEmpty(userInfoBean.id)) {
            viewBinding.meTvName.text = resources.getString(R.string.me_login_register)
            viewBinding.meIvPerson.setImageDrawable(activity.getDrawable(R.drawable.ic_user_default))
            viewBinding.meIvEdit.visibility = View.GONE
            return
        }
        // For example, a render at t=1000 followed by a resume at t=9000 returns here, while a
        // resume at t=11500 renders again.
        if (isRepeatRefresh && System.currentTimeMillis() - repeatRefreshLimitTime < 10 * 1000L) {
            return
        }
        // The timestamp is stored before the request is sent, so a request that later fails still
        // counts toward the 10-second window.
        repeatRefreshLimitTime = System.currentTimeMillis()
        viewBinding.meTvName.text = userInfoBean.username
        if (TextUtils.isEmpty(userInfoBean.headimg)) {
            // With no avatar URL, the image view is cleared through ImageLoaderUtils before the
            // default drawable is set.
            ImageLoaderUtils.clearImage(activity, viewBinding.meIvPerson)
            viewBinding.meIvPerson.setImageDrawable(activity.getDrawable(R.drawable.ic_user_default))
        } else {
            // The default avatar is passed as both placeholder drawables, so a failed load shows
            // the same image as no avatar.
            ImageLoaderUtils.loadRoundedImageWithPlaceholders(
                3,
                context,
                viewBinding.meIvPerson,
                userInfoBean.headimg,
                R.drawable.ic_user_default,
                R.drawable.ic_user_default
            )
        }
        viewBinding.meIvEdit.visibility = View.VISIBLE
        // When offline, only cached data is shown and no detail request is sent.
        if (requestDetail && NetworkUtil.isNetworkAvailable(context)) {
            requestUserDetail(userInfoBean.id)
        }
    }

    /**
     *
     * @param userId String? 用户id
     */
    private fun requestUserDetail(userId: String?) {
        val params = UserInfoParams()
        params.userId = userId
        // Only the user id is set on the params; the outcome comes back through this class's
        // LoginWrapper.View callbacks, such as handleError below.
        presenter!!.requestUpdateUserInfo(params)
    }

    override fun setPresenter(presenter: LoginWrapper.Presenter?) {
        this.presenter = presenter
    }

    /**
     * A login-success event only triggers an ECard data request; the header itself is refreshed by
     * onResume or by the other events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChangedEvent(event: LoginSuccessEvent?) {
        NTHUtil.requestECardData()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun refreshECardData(data: ECardData?) {
    }

    /**
     * Profile edits re-render the header right away with no throttle, and because requestDetail
     * defaults to true a detail request is sent again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onModifyUserInf(event: ModifyUserInfoEvent?) {
        loadUserInfo(false)
    }

    /**
     * These LoginWrapper.View callbacks have empty bodies, so this screen takes no action on those
     * results.
     */
    override fun handleDraftLib(result: UserDeptResult?) {}

    override fun handlePoliticalAffairsOfficeSwitch(result: GovSwitchResponse?) {}

    override fun handleQueryMyAccount(result: MyAccountResponse?) {}

    override fun handleO2oToken(result: O2oTokenResponse?) {}

    override fun handleIsO2OAdmin(result: O2OIsAdminResponse?) {}

    override fun handleO2oUserInfo(result: O2OObjResponse?) {}

    override fun handleFindByVerifyPhone(isFlag: Boolean?) {}

    override fun handleUnAuditNum(result: NumResponse?) {}

    override fun handleSendCodeResult(result: CommonResponse?) {}

    override fun handleDailyTask(result: ChannelListResult?) {}

    fun handleSiteInfoResult(result: RequestSiteInfoResult?) {}

    override fun handleGongDanBanLi(result: MutableMap<*, *>?) {}

    override fun handleCloudEdit(dataMap: MutableMap<*, *>?) {}

    override fun handleEedsEnterList(data: MutableList<*>?) {}

    override fun handleTranslatorStatus(
        bean: TranslatorStatusBean?,
        isFlag: Boolean,
        isShowLiveMsg: Boolean,
        message: String?,
        result: String?
    ) {
    }

    override fun handleShowTranslator(
        bean: TranslatorStatusBean?,
        data: MutableList<*>?
    ) {
    }

    override fun uploadReporterLocation() {}

    override fun handleCommonData(result: ChannelListResult?) {}

    override fun handleServiceData(result: ChannelListResult?) {}

    override fun handleAqSlideData(result: ChannelListResult?) {}

    override fun handleHeaderData(result: ChannelListResult?) {}

    override fun handleUserPermission(
        result: ChannelListResult?,
        urlMap: MutableMap<*, *>?
    ) {
    }

    override fun handleError(
        isRefresh: Boolean,
        className: String?,
        errorCode: Int,
        errorMsg: String?
    ) {
        // Only failures from UserInfoLogic are handled: the header is re-rendered from cache with
        // requestDetail=false so the failed request is not sent again. isRefresh, errorCode and
        // errorMsg are not used.
        if (className == UserInfoLogic::class.java.name) {
            loadUserInfo(false, requestDetail = false)
        }
    }

    override fun handleLoginResult(result: LoginResult?) {}

    override fun handlePersonalIntegral(result: PersonalIntegralResponse?) {}

    override fun handlePersonalIntegralHZ(result: BaseResponse3<AddIntegralHZResponse>?) {}

    override fun handlePunchTheClock(result: CanPunchTheClockResponse?) {}

    override fun handleUserInfo(info: UserInfoBean?) {}

    override fun handleUnReadMessage(isUnReadMessage: Boolean) {}

    override fun handleMobileMediaPoint(canCheck: Boolean) {}

    override fun handleThirdLoginResult(result: ThirdLoginResult?) {}

    override fun handleSignInActivity(response: SignInActivityResponse?, bean: ActivitySignInRuleBean?) {}

    override fun handleShowMsb(isShowMSB: Boolean) {}

    /**
     * Each time the fragment resumes, the header is reloaded through the throttled overload.
     */
    override fun onResume() {
        super.onResume()
        loadUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUserInfo(event: MediaCheckEvent) {
        // Only the RELOAD_USER_UI type is acted on; other MediaCheckEvent types are ignored.
        if (event.type == MediaCheckEvent.RELOAD_USER_UI) {
            loadUserInfo(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUserInfo(event: RefreshUserInfoEvent) {
        // Requests detail for the id carried by the event, which need not be the cached user; null
        // or empty ids are ignored, and nothing is re-rendered locally.
        if (!TextUtils.isEmpty(event.userId)) {
            requestUserDetail(event.userId)
        }
    }

    /** The entry points of MeStyleBSGCClickListener: back and close leave, the header items open the profile (or sign-in). */
    companion object {
        @JvmStatic
        fun onBackClick(fragment: MeStyleBSGCFragment, view: View) = fragment.requireActivity().finish()

        @JvmStatic
        fun onCloseClick(fragment: MeStyleBSGCFragment, view: View) = fragment.requireActivity().finish()

        @JvmStatic
        fun onUserNameClick(fragment: MeStyleBSGCFragment, view: View) = openProfile(fragment)

        @JvmStatic
        fun onEditInfoClick(fragment: MeStyleBSGCFragment, view: View) = openProfile(fragment)

        @JvmStatic
        fun onUserInfoClick(fragment: MeStyleBSGCFragment, view: View) = openProfile(fragment)

        /**
         * Uses the same login check and routes as the header listeners set in initView.
         */
        private fun openProfile(fragment: MeStyleBSGCFragment) {
            if (!UserCache.getInstance().isLogin) {
                ARouterUtils.toLogin(fragment.activity, null, null)
            } else {
                ARouterUtils.navigate(null, null, "/me/ModifyInfoActivity")
            }
        }
    }
}
