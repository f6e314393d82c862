/*
 * Drives the personal-center screen: a profile header, a points row, a list of other functions and
 * a translator section, acting as the view side of LoginWrapper. initWidget binds the views, runs
 * ARouter injection to set fromActivity, creates a LoginPresenter if none was supplied, and builds
 * the function list; initData then reads fromActivity to decide on the back button. onResume and
 * several EventBus events call loadUserInfo, which reads UserCache, redraws the header and, when
 * logged in and online, asks the presenter for points, O2O data, account and user detail. Replies
 * come back through the handle* callbacks. The translator section is fetched with Retrofit and
 * RxJava for one site variant and drawn by showTranslator.
 */
package com.dravator.basic.me.fragment

import android.annotation.SuppressLint
import android.content.res.TypedArray
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.DisplayUtil
import com.dravator.basic.common.utils.DoubleClickUtils
import com.dravator.basic.common.utils.HToast
import com.dravator.basic.common.utils.ImageLoaderUtils
import com.dravator.basic.common.utils.MetaDataUtils
import com.dravator.basic.common.widget.RecyclerViewItemDivider
import com.dravator.basic.core.adapter.BaseRecyclerAdapter
import com.dravator.basic.core.base.BaseFragment
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.dao.logic.user.PersonalIntegralLogic
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.dao.model.events.MediaCheckEvent
import com.dravator.basic.dao.model.events.ModifyUserInfoEvent
import com.dravator.basic.dao.model.events.RefreshUserInfoEvent
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.user.MyAccountParams
import com.dravator.basic.dao.model.params.user.O2OBaseParams
import com.dravator.basic.dao.model.params.user.PersonalIntegralParams
import com.dravator.basic.dao.model.params.user.UserInfoParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.config.AppTheme
import com.dravator.basic.dao.model.response.main.PersonalCenterConfig
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse
import com.dravator.basic.dao.model.response.subscribe.MeItemBean
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean
import com.dravator.basic.dao.model.response.user.CanPunchTheClockResponse
import com.dravator.basic.dao.model.response.user.GovSwitchResponse
import com.dravator.basic.dao.model.response.user.LoginResult
import com.dravator.basic.dao.model.response.user.MediaIdListBean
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
import com.dravator.basic.dao.services.MainService
import com.dravator.basic.dao.utils.ChannelUtil
import com.dravator.basic.dao.utils.ConfigUtils
import com.dravator.basic.dao.utils.RxUtils
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.basic.dao.wrapper.user.LoginWrapper
import com.dravator.basic.me.R
import com.dravator.basic.me.adapter.MeItemAdapter
import com.dravator.basic.me.adapter.MeOtherFunctionAdapter
import com.dravator.basic.me.widget.ChangeMediaPopWindow
import com.dravator.module_uar.statistic.Modules
import com.dravator.module_uar.util.NetworkUtil
import com.dravator.xinhuasdk.widget.dialog.CommonDialog

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.math.BigInteger

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/me/meStyle2Fragment")
class MeStyle2Fragment : BaseFragment(), LoginWrapper.View {

    /**
     * Nullable: it is created in initWidget or loadIntegralAndCoin when absent, replaced by
     * setPresenter, and destroyed and cleared in onDestroy. Most callers use !!, so they rely on
     * it being set.
     */
    private var presenter: LoginWrapper.Presenter? = null

    /**
     * Every lateinit view below is assigned in bindView. Touching any of them before initWidget
     * has run throws UninitializedPropertyAccessException.
     */
    private lateinit var llCollect: TextView
    private lateinit var ivPersonal: ImageView
    private lateinit var ivUserLogo: ImageView
    private lateinit var ivUserLogoWarning: ImageView
    private lateinit var recyclerOtherFunction: RecyclerView
    private lateinit var iv_desc: TextView
    private lateinit var tvUsername: TextView
    private lateinit var llSubscribe: TextView
    private lateinit var llScore: LinearLayout
    private lateinit var llComment: TextView
    private lateinit var ivBack: ImageView
    private lateinit var ivChangeMedia: ImageView
    private lateinit var tv_score: TextView
    private lateinit var tvScoreDetail: TextView
    private lateinit var tvIntegralPrompt: TextView
    private lateinit var mRlReadHistory: View
    private lateinit var tvUseIntegral: TextView
    private lateinit var recyclerTranslator: RecyclerView
    private lateinit var ivTranslator: ImageView
    private lateinit var clTranslatorCenter: ConstraintLayout
    /**
     * Rebuilt on each logged-in refresh in loadUserInfo and set to null when logged out. The
     * change-media button opens it only while it is non-null.
     */
    private var mPopWindow: ChangeMediaPopWindow? = null
    /**
     * Set from the O2O admin reply and reset to 0 when a LoginSuccessEvent with an empty userId
     * arrives.
     */
    private var uploadMaterialCommunityId: Long = 0
    /**
     * When true, loadIntegralAndCoin and handleO2oToken request O2O user info.
     */
    private var showUploadMaterial: Boolean = false
    /**
     * Epoch milliseconds of the last logged-in refresh. loadUserInfo skips any refresh within
     * 10000 ms of it. Example: with the value 1000, a call at 9000 is skipped (8000 < 10000),
     * while a call at 11500 goes ahead.
     */
    private var repeatRefreshLimitTime: Long = 0

    @Autowired(name = "FROM_ACTIVITY")
    @JvmField
    var fromActivity = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_me2
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        initData()
    }

    /**
     * Shows the back button only when fromActivity is true.
     */
    private fun initData() {
        if (fromActivity) {
            ivBack.visibility = View.VISIBLE
        } else {
            ivBack.visibility = View.GONE
        }


        // Site info is fetched only while no privacy statement URL is cached. Once
        // handleSiteInfoResult stores a non-empty one, this request is no longer made.
        if (TextUtils.isEmpty(AppThemeInstance.getInstance().privacyStatementUrl)) {
            SiteUtil.requestSiteInfo(context) {
                // The callback hands over an untyped result. The cast throws ClassCastException if
                // it is not a RequestSiteInfoResult.
                handleSiteInfoResult(it as RequestSiteInfoResult)
            }
        }
    }

    /**
     * bindView has to run first, because initView and every later callback use the lateinit views.
     */
    override fun initWidget(savedInstanceState: Bundle?) {
        bindView(rootView)
        // Sets fromActivity from the route arguments through the generated injector.
        ARouter.getInstance().inject(this)
        // Keeps a presenter that setPresenter has already supplied.
        if (presenter == null) {
            presenter = LoginPresenter(getContext(), this)
        }

        initView()
    }

    /**
     * Only a MediaCheckEvent of type RELOAD_USER_UI reloads the header; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUserInfo(event: MediaCheckEvent) {
        if (event.type == MediaCheckEvent.RELOAD_USER_UI) {
            loadUserInfo()
        }
    }

    /**
     * Releases the presenter and drops the reference; any later presenter!! access would then
     * throw NullPointerException.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (presenter != null) {
            presenter!!.destroy()
            presenter = null
        }
    }

    /**
     * Every resume reloads the header. When logged in, the 10-second limit in loadUserInfo keeps
     * quick repeated resumes from sending the requests again.
     */
    override fun onResume() {
        super.onResume()
        loadUserInfo()
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        Modules.instance
    }

    /**
     * LoginWrapper.View callbacks that this screen does not use are left empty.
     */
    override fun handleAqSlideData(channelListResult: ChannelListResult?) {

    }

    override fun handleCloudEdit(map: Map<*, *>?) {

    }

    override fun handleCommonData(channelListResult: ChannelListResult?) {

    }

    override fun handleDailyTask(channelListResult: ChannelListResult?) {

    }

    override fun handleDraftLib(result: UserDeptResult?) {

    }

    override fun handleEedsEnterList(channelBeans: MutableList<*>?) {

    }

    /**
     * Errors are matched by logic class name. Only a PersonalIntegralLogic failure is handled: the
     * points value falls back to a visible 0. Failures from other logic classes are ignored.
     */
    override fun handleError(flag: Boolean, logicName: String, code: Int, message: String?) {
        if (logicName.equals(PersonalIntegralLogic::class.java.name)) {
            tvUseIntegral.visibility = View.VISIBLE
            tvUseIntegral.text = "0"
        }
    }

    override fun handleGongDanBanLi(map: Map<*, *>?) {

    }

    override fun handleHeaderData(channelListResult: ChannelListResult?) {

    }

    override fun handleIsO2OAdmin(response: O2OIsAdminResponse?) {
        if (response != null && response.data != null) {
            val bean = response.data!!
            // For an admin, the community id is kept for later use.
            if (bean.isAdmin) {
                uploadMaterialCommunityId = bean.communityId
                showUploadMaterial = false
                val materialItem = MeItemBean()
                materialItem.item_txt = getString(R.string.upload_material)
                materialItem.item_pic = R.drawable.ic_me_activity_material

            }
        }
    }

    override fun handleMobileMediaPoint(mobileMediaPoint: Boolean) {

    }

    override fun handleFindByVerifyPhone(bean: Boolean?) {

    }

    override fun handleLoginResult(result: LoginResult?) {

    }

    /**
     * Stores the O2O token and lessee code on the cached user and writes the user back. Later
     * loadIntegralAndCoin calls can then reuse the token instead of starting a new O2O login.
     */
    override fun handleO2oToken(response: O2oTokenResponse?) {
        if (response != null) {
            UserCache.getInstance().getUserInfo().utoken = response.utoken
            UserCache.getInstance().getUserInfo().lesseeCode = response.lesseeCode
            UserCache.getInstance().setUserInfo(UserCache.getInstance().getUserInfo())

            val androidMarketChecking =
                AppThemeInstance.getInstance().isAndroidMarketChecking(activity)
            // Runs only while the newbeans balance is enabled and no market check is in progress.
            if (ConfigUtils.shouldShowNewbeansBalance() && !androidMarketChecking) {
                presenter!!.requestO2oToken(response)
            }
            // showUploadMaterial leads to the O2O user-info request.
            if (showUploadMaterial) {
                presenter!!.requestO2oUserInfo(response)
            }
        }
    }

    override fun handleO2oUserInfo(response: O2OObjResponse?) {
        if (response != null) {
            val bean = response.obj
            if (bean != null) {
                // The balance goes through its string form so that BigDecimal keeps the exact
                // digits.
                var score = BigDecimal(bean.cardAccountBalance.toString())
                // Zero becomes a scale-0 zero, and other values lose trailing zeros. Examples:
                // 12.50 gives 12.5, and 100.00 gives 1E+2, which toPlainString prints as 100.
                score = if (score.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else score
                    .stripTrailingZeros()
                val showScore = score.toPlainString()
            }
        }
    }

    /**
     * Shows the unit label and the available points. A null reply shows 0, so the value is visible
     * once any reply arrives.
     */
    @SuppressLint("SetTextI18n")
    override fun handlePersonalIntegral(response: PersonalIntegralResponse?) {
        // Overwrites the empty text and INVISIBLE state that the logged-out path of loadUserInfo
        // sets.
        tv_score.text = "分"
        tv_score.visibility = View.VISIBLE
        if (response != null) {
            tvIntegralPrompt.text = getString(R.string.me_score2)
            tvUseIntegral.text = response.availableIntegral.toString()
            tvUseIntegral.visibility = View.VISIBLE
        } else {
            tvIntegralPrompt.text = getString(R.string.me_score2)
            tvUseIntegral.visibility = View.VISIBLE
            tvUseIntegral.text = 0.toString()
        }
    }

    /**
     * Same display as handlePersonalIntegral, but reads availableScore from the wrapped data. A
     * null reply or null data shows 0.
     */
    @SuppressLint("SetTextI18n")
    override fun handlePersonalIntegralHZ(response: BaseResponse3<AddIntegralHZResponse>?) {
        tv_score.text = "分"
        tv_score.visibility = View.VISIBLE
        if (response != null && response.data != null) {
            tvIntegralPrompt.text = getString(R.string.me_score2)
            tvUseIntegral.text = response.data!!.availableScore.toString()
            tvUseIntegral.visibility = View.VISIBLE
        } else {
            tvIntegralPrompt.text = getString(R.string.me_score2)
            tvUseIntegral.visibility = View.VISIBLE
            tvUseIntegral.text = 0.toString()
        }
    }

    override fun handlePoliticalAffairsOfficeSwitch(bean: GovSwitchResponse?) {

    }

    override fun handlePunchTheClock(response: CanPunchTheClockResponse?) {

    }

    override fun handleQueryMyAccount(response: MyAccountResponse?) {

    }

    override fun handleSendCodeResult(response: CommonResponse?) {

    }

    override fun handleServiceData(channelListResult: ChannelListResult?) {

    }

    override fun handleShowMsb(haveMsb: Boolean) {

    }

    /**
     * Shows the section only for status type 1, using the channel list the presenter sent back. A
     * null bean or any other type hides it. The unchecked cast assumes the list holds ChannelBean
     * items.
     */
    override fun handleShowTranslator(bean: TranslatorStatusBean?, channelBeans: MutableList<*>?) {
        if (bean == null) {
            hideTranslator()
            return
        }
        if (bean.type == 1) {
            showTranslator(channelBeans as List<ChannelBean?>?, bean)
        } else {
            hideTranslator()
        }
    }

    override fun handleSignInActivity(followActivityResponse: SignInActivityResponse?, activitySignInRuleBean: ActivitySignInRuleBean?) {

    }

    /**
     * Caches the site's privacy and agreement URLs and the PaiPai flag in the shared theme
     * instance, which initData checks before asking again.
     */
    fun handleSiteInfoResult(requestSiteInfoResult: RequestSiteInfoResult) {
        AppThemeInstance.getInstance().privacyStatementUrl = requestSiteInfoResult.privacyStatementUrl
        AppThemeInstance.getInstance().agreementUrl = requestSiteInfoResult.agreementUrl
        AppThemeInstance.getInstance().setIsOpenPaiPai(requestSiteInfoResult.isOpenPaiPai)
    }

    /**
     * After a successful third-party login, requests the logged-in user's details.
     */
    override fun handleThirdLoginResult(bean: ThirdLoginResult) {
        if (bean._success) {
            requestUserDetail(bean.user.id)
        }
    }

    /**
     * Sets the translator icon: visible for type 1, hidden for any other type or a null bean. Only
     * when click is true does it go further: types 0 and 3 show a dialog, and every other type
     * opens a web page.
     */
    override fun handleTranslatorStatus(bean: TranslatorStatusBean?, click: Boolean, openTask: Boolean, authUrl: String?, taskUrl: String?) {
        if (bean == null) {
            ivTranslator.visibility = View.GONE
            return
        }

        ivTranslator.visibility = if (bean.type == 1)
            View.VISIBLE
        else
            View.GONE

        // showTranslator calls this with click false, so only the icon is updated in that case.
        if (!click) {
            return
        }

        // Type 0 prompts the user to get authenticated and opens authUrl on confirm. Type 3 shows
        // a waiting notice whose confirm does nothing.
        if (bean.type == 0 || bean.type == 3) {
            val builder = CommonDialog.Builder(requireActivity())
            builder.dialog.isCancelOnTouchOutside = true
            // 25 dp padding on every side, converted to pixels.
            builder.setPadding(SizeUtils.dp2px(25f), SizeUtils.dp2px(25f), SizeUtils.dp2px(25f), SizeUtils.dp2px(25f))
            builder.setConfirmText(if (bean.type == 0) R.string.translator_go_to_auth else R.string.confirm)
            builder.setConfirmTextColor(R.color.color_theme_blue)
            builder.dialog.titleTextSize = 16

            builder
                .dialog.message =
                    if (bean.type == 0)
                        "您还未成为译员，快去认证吧"
                    else
                        "您的译员信息还在审核中，请耐心等待"

            builder.setMessageTextColor(R.color.color_22)
            builder.dialog.messageTextSize = 16

            builder.dialog.onDialogClickListener = object : CommonDialog.OnDialogClickListener {
                override fun onConfirmClick() {
                    if (bean.type == 0) {
                        ARouterUtils.openWebUrl(context, authUrl)
                    }
                }

                override fun onCancelClick() {}
                override fun onContentInput(content: String) {}
            }
            builder.dialog.show()
        } else {
            // Only openTask together with type 1 opens taskUrl. Every other case, such as type 1
            // without openTask or type 2, opens authUrl.
            if (openTask && bean.type == 1) {
                ARouterUtils.openWebUrl(context, taskUrl)
            } else {
                ARouterUtils.openWebUrl(context, authUrl)
            }
        }
    }

    override fun handleUnAuditNum(response: NumResponse?) {

    }

    override fun handleUnReadMessage(show: Boolean) {

    }

    /**
     * Caches the fetched user, redraws the header and posts LoginSuccessEvent with the user's id;
     * this fragment's own onLoginChangedEvent receives that event too. The 10-second limit in
     * loadUserInfo applies to this redraw as well.
     */
    override fun handleUserInfo(bean: UserInfoBean) {
        UserCache.getInstance().userInfo = bean
        loadUserInfo()
        EventBus.getDefault().post(LoginSuccessEvent(bean.id))
    }

    override fun handleUserPermission(result: ChannelListResult?, map: Map<*, *>?) {

    }

    /**
     * Lets the presenter register itself, replacing any presenter created in initWidget.
     */
    override fun setPresenter(presenter: LoginWrapper.Presenter?) {
        this.presenter = presenter
    }

    override fun uploadReporterLocation() {

    }


    /**
     * The edit button is handled before the double-click check, so it opens the media detail page
     * even on rapid taps. Every other view is ignored when DoubleClickUtils reports a double
     * click.
     */
    @SuppressLint("InvalidRUsage")
    private fun onViewClicked(view: View) {
        val id = view.id
        if (id == R.id.iv_modify_info) {
            ARouterUtils.openMediaDetail(requireActivity(), UserCache.getInstance().getUserMediaId(), "1", null)
            return
        }
        if (DoubleClickUtils.isDoubleClick()) return
        when (id) {
            // Opens login only when logged out; taps while logged in do nothing.
            R.id.tv_username -> {
                if (!UserCache.getInstance().isLogin) {
                    ARouterUtils.openLogin(activity, null, null)
                }
            }
            R.id.iv_user_logo -> {
                if (UserCache.getInstance().isLogin) {
                    ARouterUtils.navigate(null, null, "/me/ModifyInfoActivity")
                } else {
                    ARouterUtils.openLogin(activity, null, null)
                }
            }
            R.id.barrier_ll_collect -> {
                ARouterUtils.navigate(null, null, "/me/MyCollectActivity")
            }
            // Opens the collection screen in comment mode (isComment true), and only after
            // checkLoginAndBindPhone passes.
            R.id.ll_comment -> if (ARouterUtils.checkLoginAndBindPhone()) {
                val bundle = Bundle()
                bundle.putBoolean("isComment", true)
                ARouterUtils.navigate(null, bundle, "/me/MyCollectActivity")
            }
            // Site variant 49 routes to a different message screen.
            R.id.ll_subscribe -> ARouterUtils.navigate(null, null, if (SiteUtil.isSiteVariant49()) "/me/MyCKXXMsgActivity" else "/me/MyMsgActivity")
            R.id.system_settings -> ARouterUtils.navigate(null, null, "/me/activity/SettingActivity")
            R.id.iv_back -> activity.finish()
            // Opens the media switcher only when loadUserInfo has built one for a logged-in user
            // and the button is showing.
            R.id.iv_change_media_id -> {
                if (mPopWindow != null && ivChangeMedia.visibility == View.VISIBLE) {
                    mPopWindow?.showAsDropDown(ivChangeMedia)
                }
            }
            R.id.tv_score_detail -> ARouterUtils.openIntegral(context)
            R.id.rl_read_history -> ARouterUtils.openHistory(context)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChangedEvent(event: LoginSuccessEvent?) {
        // A null event is ignored. An event with an empty userId clears the stored community id.
        event?.also {
            if (TextUtils.isEmpty(it.userId)) {
                uploadMaterialCommunityId = 0
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onModifyUserInf(event: ModifyUserInfoEvent) {
        loadUserInfo()
    }

    /**
     * Fetches fresh details only when the event names a user; an empty id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUserInfo(refreshUserInfoEvent: RefreshUserInfoEvent) {
        if (!TextUtils.isEmpty(refreshUserInfoEvent.userId)) {
            requestUserDetail(refreshUserInfoEvent.userId)
        }
    }

    /**
     * Returning false leaves back handling to the caller.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Looks up every view by id and throws NullPointerException if view is null. Click listeners
     * are set on ten views, and all of them go through onViewClicked.
     */
    private fun bindView(view: View?) {
        ivUserLogo = view!!.findViewById(R.id.iv_user_logo)
        tvUsername = view.findViewById(R.id.tv_username)
        iv_desc = view.findViewById(R.id.iv_desc)
        ivPersonal = view.findViewById(R.id.iv_modify_info)
        llCollect = view.findViewById(R.id.barrier_ll_collect)
        llComment = view.findViewById(R.id.ll_comment)
        llSubscribe = view.findViewById(R.id.ll_subscribe)
        ivBack = view.findViewById(R.id.iv_back)
        tvUseIntegral = view.findViewById(R.id.tv_use_integral)
        llScore = view.findViewById(R.id.barrier_ll_score)
        ivChangeMedia = view.findViewById(R.id.iv_change_media_id)
        tvIntegralPrompt = view.findViewById(R.id.tv_me_integral_prompt)
        tvScoreDetail = view.findViewById(R.id.tv_score_detail)
        tv_score = view.findViewById(R.id.tv_score)
        ivUserLogoWarning = view.findViewById(R.id.iv_user_logo_warning)
        recyclerOtherFunction = view.findViewById(R.id.me_recycle_other_function)
        recyclerTranslator = view.findViewById(R.id.recycler_translator)
        ivTranslator = view.findViewById(R.id.iv_translator)
        clTranslatorCenter = view.findViewById(R.id.cl_translator_center)
        mRlReadHistory = view.findViewById(R.id.rl_read_history)
        ivUserLogo.setOnClickListener { onViewClicked(it) }
        llCollect.setOnClickListener { onViewClicked(it) }
        llComment.setOnClickListener { onViewClicked(it) }
        llSubscribe.setOnClickListener { onViewClicked(it) }
        ivPersonal.setOnClickListener { onViewClicked(it) }
        ivBack.setOnClickListener { onViewClicked(it) }
        ivChangeMedia.setOnClickListener { onViewClicked(it) }
        tvScoreDetail.setOnClickListener { onViewClicked(it) }
        mRlReadHistory.setOnClickListener { onViewClicked(it) }
        tvUsername.setOnClickListener { onViewClicked(it) }
    }

    /**
     * Uses the cached personal-center config, or a default-built one when none is cached, so the
     * list can always be built. loadUserInfo calls this again on every completed refresh.
     */
    fun initView() {
        val personalCenterConfig: PersonalCenterConfig? = AppThemeInstance.getInstance().personalCenterConfig
        initOtherFunctionList(personalCenterConfig ?: PersonalCenterConfig())
    }

    /**
     * Builds the function list from two parallel resource arrays matched by index: the text array
     * decides which entries appear, and the icon array gives each entry's drawable. Example: texts
     * [A, promotion, B] with toExpand 0 give the items [A, B] with the icons at indexes 0 and 2.
     */
    private fun initOtherFunctionList(
        @NonNull config: PersonalCenterConfig
    ) {
        val array: TypedArray = resources.obtainTypedArray(R.array.me_other_function_array_icon_item2)
        val arrays: Array<String> = resources.getStringArray(R.array.me_other_function_array_text_item2)
        val list: MutableList<MeItemBean> = ArrayList()
        for (i in arrays.indices) {
            // The promotion entry is dropped when toExpand is 0, and the invite-code entry when
            // invitationCode is 0.
            if (arrays[i].equals(getString(R.string.me_promotion)) && config.toExpand == 0) {
                continue
            }
            if (arrays[i].equals(getString(R.string.me_my_invite_code)) && config.invitationCode == 0) {
                continue
            }
            val item = MeItemBean()
            item.item_txt = arrays[i]
            // Gives 0 when the icon array has no resource at index i.
            item.item_pic = array.getResourceId(i, 0)
            list.add(item)
        }
        // The TypedArray is recycled only after the loop has read every id, because it cannot be
        // used after recycle.
        array.recycle()
        val adapter = MeOtherFunctionAdapter(activity, list)
        // The divider is added only once, because this runs on every refresh and decorations would
        // otherwise stack up.
        if (recyclerOtherFunction.itemDecorationCount == 0) {
            recyclerOtherFunction.addItemDecoration(RecyclerViewItemDivider(activity, R.drawable.shape_divider, 24))
        }
        recyclerOtherFunction.adapter = adapter
        adapter.onItemClickListener = BaseRecyclerAdapter.OnItemClickListener<Any?> { position, data, view ->
            otherFunctionItemClick(adapter, position, data, view)
        }
    }

    /**
     * Dispatches by comparing the tapped item's text with string resources, so changing one of
     * those strings changes which branch matches. Texts with no matching branch do nothing. The
     * item is read before the double-click check.
     */
    fun otherFunctionItemClick(adapter: MeOtherFunctionAdapter, position: Int, data: Any?, view: View) {
        val itemTxt = (adapter.data[position] as MeItemBean).item_txt
        if (DoubleClickUtils.isDoubleClick()) return
        if (itemTxt.equals(resources.getString(R.string.ck_person_info))) {
            if (UserCache.getInstance().isLogin) {
                ARouterUtils.navigate(null, null, "/me/ModifyInfoActivity")
            } else {
                ARouterUtils.openLogin(activity, null, null)
            }
        } else if (itemTxt.equals(resources.getString(R.string.ck_text_size))) {
            ARouterUtils.navigate(null, null, "/me/FontSizeSettingActivity")
        } else if (itemTxt.equals(resources.getString(R.string.ck_more_setting))) {
            ARouterUtils.navigate(null, null, "/me/activity/SettingActivity")
        } else if (itemTxt.equals(resources.getString(R.string.security_center))) {
            // Opens the web page route with the security-center URL from the app theme and asks
            // that page to use the HTML title.
            ARouter.getInstance().build("/main/url")
                .withParcelable(
                    "web_bean",
                    WebBean(4, resources.getString(R.string.security_center), AppThemeInstance.getInstance().securityCenter)
                )
                .withBoolean("getHtmlTitle", true)
                .navigation(activity)
        } else if (itemTxt.equals(resources.getString(R.string.m_string_feedback_and_complaint))) {
            // Some sites get a feedback list screen; all others go straight to the feedback form.
            if (SiteUtil.isFeedbackListSite()) {
                ARouterUtils.startPage("/me/FeedBackListActivity")
            } else {
                ARouterUtils.startPage("/me/FeedBackActivity")
            }
        }
    }

    /**
     * Called from loadUserInfo, handleThirdLoginResult and RefreshUserInfoEvent; it needs a
     * non-null presenter.
     */
    private fun requestUserDetail(userId: String) {
        val params = UserInfoParams()
        params.userId = userId
        presenter!!.requestUpdateUserInfo(params)
    }

    /**
     * Dismisses the switcher. Only if the chosen media differs from the user's mediaId does it
     * store it as currentChangeMediaId, write the user back, cache it as the snap media id and
     * post an empty LoginSuccessEvent so listeners reload. Choosing the current media does nothing
     * more.
     */
    private fun changeMediaId(bean: MediaIdListBean) {
        mPopWindow!!.dismiss()
        if (!TextUtils.equals(bean.mediaId, UserCache.getInstance().userInfo.mediaId)) {
            val userInfo: UserInfoBean = UserCache.getInstance().userInfo
            userInfo.currentChangeMediaId = bean.mediaId
            UserCache.getInstance().userInfo = userInfo
            UserCache.getInstance().cacheSnapMediaId(bean.mediaId)
            EventBus.getDefault().post(LoginSuccessEvent())
        }
    }

    /**
     * Redraws the header from UserCache. Logged out means no user or an empty id: the header
     * resets to the login prompt and the points, warnings and translator icon are hidden. Logged
     * in: it runs at most once per 10 seconds, fills name, phone, avatar and warnings, rebuilds
     * the switcher and, if online, requests points and detail. Both paths end by rebuilding the
     * function list and the translator section, unless the time limit or a missing network returns
     * early.
     */
    private fun loadUserInfo() {
        val user: UserInfoBean? = UserCache.getInstance().userInfo
        if (user == null || TextUtils.isEmpty(user.id)) {
            mPopWindow = null
            ivPersonal.visibility = View.GONE
            val drawable: Drawable = resources.getDrawable(R.mipmap.ic_ck_arrow_right)
            // The bounds have to be set here, because setCompoundDrawables, unlike the
            // WithIntrinsicBounds variant, uses the bounds as they are. The arrow is sized to 7 by
            // 10 dp.
            drawable.setBounds(0, 0, DisplayUtil.dp2px(7f), DisplayUtil.dp2px(10f))
            tvUsername.setCompoundDrawables(null, null, drawable, null)
            tvUsername.text = resources.getString(R.string.me_login_account)
            iv_desc.text = resources.getString(R.string.me_login_more_experience)
            ivUserLogo.setImageDrawable(activity.getDrawable(R.drawable.ic_user_default))
            tvIntegralPrompt.text = getText(R.string.me_login_before_show)
            tv_score.text = ""
            tv_score.visibility = View.INVISIBLE
            ivUserLogoWarning.visibility = View.GONE
            tvUseIntegral.visibility = View.GONE
            ivTranslator.visibility = View.GONE
            if (TextUtils.equals("4399a78804af48b285f25614750a77fe",
                    "66fee12278b072c6a87341343793743b")
            ) {
                // 指定站点不展示积分
                llScore.visibility = View.GONE
            }
        } else {

            // 10秒内不重复刷新
            if (System.currentTimeMillis() - repeatRefreshLimitTime < 10000) {
                // Returning here also skips initView and initTranslator at the end.
                return
            }
            // The timestamp is set before the network check, so an offline attempt still starts a
            // new 10-second window.
            repeatRefreshLimitTime = System.currentTimeMillis()
            UserCache.getInstance().cacheSnapMediaId(user.mediaId)
            // The edit button appears only for users with a media id.
            if (TextUtils.isEmpty(user.mediaId)) {
                ivPersonal.visibility = View.GONE
            } else {
                ivPersonal.visibility = View.VISIBLE
            }
            iv_desc.text = user.phone
            tvUsername.text = user.username
            // A username status of 3 puts a warning icon after the name. In solemn mode with a
            // personal footer tab, the icon is drawn with saturation 0, which makes it grayscale.
            tvUsername.setCompoundDrawablesWithIntrinsicBounds(null, null,
                if (user.usernameStatus == 3) (if (AppThemeInstance.getInstance().isSolemn && isFootNav) drawable(R.drawable.vc_warning, 0) else activity.getDrawable(R.drawable.vc_warning)) else null,
                null)
            ivUserLogoWarning.visibility = if (user.headimgStatus == 3) View.VISIBLE else View.GONE
            if (TextUtils.isEmpty(user.headimg)) {
                ImageLoaderUtils.clearImage(activity, ivUserLogo)
                ivUserLogo.setImageDrawable(activity.getDrawable(R.drawable.ic_user_default))
            } else {
                ImageLoaderUtils.loadRoundedImageWithPlaceholders(3, requireContext(), ivUserLogo, user.headimg, R.drawable.ic_circle_replace, R.drawable.ic_user_default)
            }
            // A fresh switcher is built on each logged-in refresh, and a selection calls
            // changeMediaId.
            mPopWindow = ChangeMediaPopWindow(activity) { changeMediaId(it) }

            // Offline, nothing is requested, and because this returns, initView and initTranslator
            // are skipped too.
            if (!NetworkUtil.isConnected(context)) return
            if (TextUtils.equals("4399a78804af48b285f25614750a77fe",
                    "66fee12278b072c6a87341343793743b")
            ) {
                // 指定站点不展示积分
                llScore.visibility = View.GONE
            } else {
                loadIntegralAndCoin()
            }
            requestUserDetail(user.id)
        }
        // Reached on the logged-out path and on a logged-in refresh while online.
        initView()
        initTranslator()
    }


    /**
     * Runs only when logged in. It always requests personal points and account info (clientType
     * 2). The O2O branch runs when the newbeans balance is enabled outside a market check, or when
     * showUploadMaterial is set. The points row is shown in every case except an active newbeans
     * balance.
     */
    private fun loadIntegralAndCoin() {
        if (UserCache.getInstance().isLogin()) {
            if (presenter == null) {
                presenter = LoginPresenter(getContext(), this)
            }
            val params = PersonalIntegralParams()
            presenter!!.requestPersonalIntegral(params)

            val androidMarketChecking = AppThemeInstance.getInstance().isAndroidMarketChecking(activity)
            if ((ConfigUtils.shouldShowNewbeansBalance() && !androidMarketChecking) || showUploadMaterial) {
                val userInfo = UserCache.getInstance().getUserInfo()
                // A cached utoken is reused directly; without one, an O2O login is requested
                // first.
                if (!TextUtils.isEmpty(userInfo.utoken)) {
                    val response = O2oTokenResponse()
                    response.lesseeCode = userInfo.lesseeCode
                    response.utoken = userInfo.utoken
                    // showUploadMaterial takes priority over the newbeans token request.
                    if (showUploadMaterial) {
                        presenter!!.requestO2oUserInfo(response)
                    } else if (ConfigUtils.shouldShowNewbeansBalance() && !androidMarketChecking) {
                        presenter!!.requestO2oToken(response)
                    }
                } else {
                    val baseParams = O2OBaseParams()
                    presenter!!.requestO2OLogin(baseParams)
                }
                // The points row is shown when the O2O branch was entered through
                // showUploadMaterial alone.
                if (!ConfigUtils.shouldShowNewbeansBalance() || androidMarketChecking) {
                    llScore.visibility = View.VISIBLE
                }
            } else {
                llScore.visibility = View.VISIBLE
            }

            val myAccountParams = MyAccountParams()
            myAccountParams.clientType = 2
            presenter!!.requestMyAccount(myAccountParams)
        }
    }

    /**
     * Saturation 0 gives grayscale and 1 leaves the colors unchanged.
     */
    private fun colorFilter(saturation: Int): ColorMatrixColorFilter? {
        val colorMatrix = ColorMatrix()
        colorMatrix.setSaturation(saturation.toFloat())
        return ColorMatrixColorFilter(colorMatrix)
    }

    /**
     * Applies the saturation filter and sets the bounds to the drawable's minimum size. The !!
     * throws if the resource cannot be loaded.
     */
    private fun drawable(resId: Int, saturation: Int): Drawable {
        val ic = activity.getDrawable(resId)
        ic!!.colorFilter = colorFilter(saturation)
        ic.setBounds(0, 0, ic.minimumWidth, ic.minimumHeight)
        return ic
    }

    /**
     * True when any footer tab of the app theme has the personal tool type. valueOf throws
     * IllegalArgumentException for a toolType name that is not in AppTheme.ToolType.
     */
    private val isFootNav: Boolean
        get() = AppThemeInstance.getInstance().appTheme.footList.stream().anyMatch {
            AppTheme.ToolType.valueOf(it.toolType) == AppTheme.ToolType.personal
        }

    /**
     * Handles a translator item tap by channel alias. noAudit and passFailed are the yyrz and wdrw
     * link URLs collected in showTranslator. Aliases not listed below are ignored.
     */
    private fun translatorItemClick(adapter: MeItemAdapter, noAudit: String, passFailed: String, ap: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (DoubleClickUtils.isDoubleClick()) return
        val item = adapter.getItem(position)
        // Items without a channelBean or alias are ignored.
        val channelBean = item!!.channelBean ?: return

        val alias = channelBean.alias
        if (TextUtils.isEmpty(alias)) {
            return
        }


        val url = channelBean.linkUrl
        when (alias) {
            "cjwt", "ptgg", "rzqy" -> {
                // An empty URL or a bare # counts as no link and shows a toast instead.
                if (TextUtils.isEmpty(url) || TextUtils.equals("#", url)) {
                    HToast.show("暂无链接")
                } else {
                    ARouterUtils.openWebUrl(context, url)
                }
            }
            "yyrz" -> {
                // yyrz and wdrw both need login and a bound phone, then ask the presenter for
                // translator status with click true. Only wdrw sets openTask.
                if (!checkLoginAndPhone()) return
                presenter!!.requestLogin(noAudit, passFailed, true, false)
            }
            "wdrw" -> {
                if (!checkLoginAndPhone()) return
                presenter!!.requestLogin(noAudit, passFailed, true, true)
            }
        }
    }

    /**
     * Returns true only when the user is logged in and has a bound phone. Otherwise it shows one
     * dialog for the first missing step, login before phone binding, whose confirm opens that
     * page, and returns false.
     */
    private fun checkLoginAndPhone(): Boolean {
        if (!UserCache.getInstance().isLogin()) {
            val builder = CommonDialog.Builder(requireActivity())
            builder.dialog.isCancelOnTouchOutside = true
            builder.setPadding(SizeUtils.dp2px(25f), SizeUtils.dp2px(25f), SizeUtils.dp2px(25f), SizeUtils.dp2px(25f))
            builder.setConfirmText(R.string.confirm)
            builder.setConfirmTextColor(R.color.color_theme_blue)
            builder.dialog.titleTextSize = 16

            builder
                .dialog.message = "暂未获取到您的登录信息，快去登录吧"

            builder.setMessageTextColor(R.color.color_22)
            builder.dialog.messageTextSize = 16

            builder.dialog.onDialogClickListener = object : CommonDialog.OnDialogClickListener {
                override fun onConfirmClick() {
                    ARouterUtils.openLogin(context, null, null)
                }

                override fun onCancelClick() {}
                override fun onContentInput(content: String) {}
            }
            builder.dialog.show()
            return false
        }

        if (!UserCache.getInstance().isBindPhone) {
            val builder = CommonDialog.Builder(requireActivity())
            builder.dialog.isCancelOnTouchOutside = true
            builder.setPadding(SizeUtils.dp2px(25f), SizeUtils.dp2px(25f), SizeUtils.dp2px(25f), SizeUtils.dp2px(25f))
            builder.setConfirmText(R.string.confirm)
            builder.setConfirmTextColor(R.color.color_theme_blue)
            builder.dialog.titleTextSize = 16

            builder
                .dialog.message = "还未获取到译员信息，快去绑定手机号吧"

            builder.setMessageTextColor(R.color.color_22)
            builder.dialog.messageTextSize = 16

            builder.dialog.onDialogClickListener = object : CommonDialog.OnDialogClickListener {
                override fun onConfirmClick() {
                    ARouterUtils.openBindPhone()
                }

                override fun onCancelClick() {}
                override fun onContentInput(content: String) {}
            }
            builder.dialog.show()
            return false
        }

        return true
    }


    /**
     * Runs only for site variant 49, outside a market check, and when the UMENG_CHANNEL meta-data
     * is not hanwang; otherwise the section keeps its current visibility. Logged-out users have it
     * hidden. The channel list is loaded on the io scheduler, delivered on the main thread and
     * composed with RxUtils.bindUntilDestroy for this fragment.
     */
    private fun initTranslator() {
        if (SiteUtil.isSiteVariant49() && !AppThemeInstance.getInstance()
                .isAndroidMarketChecking(
                    activity
                ) && !TextUtils.equals("hanwang", MetaDataUtils.readMetaData("UMENG_CHANNEL"))
        ) {
            if (!UserCache.getInstance().isLogin) {
                hideTranslator()
                return
            }

            val channelId = ChannelUtil.channelId

            RetrofitManager.getInstance().retrofit.create(MainService::class.java)
                .requestChannelListByIdAsync("https://portal.example/json/channel/yyzx.channeljson")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(RxUtils.bindUntilDestroy<ChannelListResult>(null, this)).subscribe(object : Observer<ChannelListResult> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    // isshow must be 1 for anything to show. With isFixed 1 the list is shown as
                    // it is.
                    override fun onNext(t: ChannelListResult) {
                        if (t != null && t.isshow == 1) {
                            if (t.isFixed == 1) {
                                showTranslator(t.list, null)
                            } else {
                                // A list that is not fixed goes to the presenter only when a phone
                                // is bound; without one the section is hidden.
                                if (UserCache.getInstance().isBindPhone) {
                                    presenter!!.requestEedsList(t.list)
                                } else {
                                    hideTranslator()
                                }
                            }
                        } else {
                            hideTranslator()
                        }
                    }

                    // A failed request hides the section rather than leaving old content in place.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        hideTranslator()
                    }

                    override fun onComplete() {

                    }
                })
        }
    }

    /**
     * A null or empty list hides the section. Otherwise one item is built per channel, and the
     * yyrz and wdrw link URLs are kept for the click handler; if several channels share an alias,
     * the last one wins.
     */
    private fun showTranslator(list: List<ChannelBean?>?, bean: TranslatorStatusBean?) {
        if (list.isNullOrEmpty()) {
            hideTranslator()
            return
        }
        clTranslatorCenter.visibility = View.VISIBLE
        // With a status bean, only the icon is updated. Without one, the presenter is asked for
        // status with click false, and only when a phone is bound.
        if (bean != null) {
            handleTranslatorStatus(bean, false, false, "", "")
        } else {
            if (UserCache.getInstance().isBindPhone) {
                presenter!!.requestLogin("", "", false, false)
            }
        }

        val items: MutableList<MeItemBean> = ArrayList()
        var noAudit = ""
        var reApply = ""
        for (item in list) {
            if (TextUtils.equals("yyrz", item!!.alias)) {
                noAudit = item.linkUrl
            } else if (TextUtils.equals("wdrw", item.alias)) {
                reApply = item.linkUrl
            }

            val itemBean = MeItemBean()
            itemBean.item_txt = item.name
            itemBean.channelBean = item
            items.add(itemBean)
        }
        val adapter = MeItemAdapter(items, SizeUtils.dp2px(33f))
        recyclerTranslator.adapter = adapter
        adapter.setOnItemClickListener { ap, view, position ->
            translatorItemClick(adapter, noAudit, reApply, ap, view, position)
        }
    }

    /**
     * Hides both the section and the header icon.
     */
    private fun hideTranslator() {
        clTranslatorCenter.visibility = View.GONE
        ivTranslator.visibility = View.GONE
    }

    /**
     * newInstance creates a fragment without arguments, so fromActivity stays false.
     * handleMediaIdChange lets outside code apply a media switch; it needs the fragment's switcher
     * to exist, because changeMediaId dismisses it with !!.
     */
    companion object {
        @JvmStatic
        fun newInstance(): MeStyle2Fragment {
            return MeStyle2Fragment()
        }

        @JvmStatic
        fun handleMediaIdChange(fragment: MeStyle2Fragment, bean: MediaIdListBean) {
            fragment.changeMediaId(bean)
        }
    }
}
