/*
 * Builds the personal-center screen: a user header with avatar, name, points and coin balance,
 * plus several channel grids and a cloud-editor entry, all filled from LoginWrapper presenter
 * callbacks. initBundle reads the back-button flag, initData creates the presenter, and initWidget
 * reads the market-review flag before initView wires listeners and applies per-site styling.
 * onResume and the EventBus handlers call loadUserInfo, which either clears the header and
 * requests public sections, or fills it from UserCache and sends a throttled batch of requests.
 * The presenter answers through the handle* overrides, which fill adapters and show or hide
 * sections. State is shared through the UserCache and AppThemeInstance singletons, the hxjlMap
 * cache and the refresh timestamp.
 */
package com.dravator.basic.me.fragment

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.bugly.crashreport.CrashReport
import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.HToast
import com.dravator.basic.common.utils.ImageLoaderUtils
import com.dravator.basic.common.utils.SPUtils
import com.dravator.basic.common.widget.extend.setGone
import com.dravator.basic.common.widget.extend.setVisible
import com.dravator.basic.core.base.BaseViewBindingFragment
import com.dravator.basic.core.platform.AutoLoginUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.carousel.CarouselView3
import okhttp3.ResponseBody
import com.dravator.basic.core.utils.PermissionsUtils
import com.dravator.basic.core.utils.SystemBarUtils
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.dao.location.GetLocation
import com.dravator.basic.dao.logic.user.O2oTokenLogic
import com.dravator.basic.dao.logic.user.O2oUserInfoLogic
import com.dravator.basic.dao.logic.user.PersonalIntegralLogic
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.dao.model.events.MediaCheckEvent
import com.dravator.basic.dao.model.events.ModifyUserInfoEvent
import com.dravator.basic.dao.model.events.RefreshUserInfoEvent
import com.dravator.basic.dao.model.params.user.O2OBaseParams
import com.dravator.basic.dao.model.params.user.PersonalIntegralParams
import com.dravator.basic.dao.model.params.user.UserInfoParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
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
import com.dravator.basic.dao.services.NewsService
import com.dravator.basic.dao.utils.ConfigUtils
import com.dravator.basic.dao.utils.DynamicUtil
import com.dravator.basic.dao.utils.ParseNewsUtils
import com.dravator.basic.dao.utils.RxUtils
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.basic.dao.wrapper.user.LoginWrapper
import com.dravator.basic.me.R
import com.dravator.basic.me.adapter.AqSlideAdapter
import com.dravator.basic.me.adapter.DailyTaskCarouseAdapter
import com.dravator.basic.me.adapter.MeItemAdapter
import com.dravator.basic.me.adapter.MeJXXWItemChannelAdapter
import com.dravator.basic.me.databinding.FragmentMeJxYkbBinding
import com.dravator.basic.me.widget.PopupArrow
import com.dravator.module_uar.util.NetworkUtil
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration
import com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.BigInteger
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered under an ARouter path so it can be created by path. The class is open, and
 * getPresenter, handleSiteInfoResult, clearUserData, setUserData, requestSignInActivity and
 * requestO2oUserInfo can be overridden by subclasses.
 */
@Route(path = "/me/MeStyle3Fragment")
open class MeStyle3Fragment : BaseViewBindingFragment<FragmentMeJxYkbBinding>(), View.OnClickListener, LoginWrapper.View {

    /**
     * Set in initWidget before initView runs. When true, it hides the aq slide list, the integral
     * block and the common channels, and loadIntegralAndCoin, requestO2oUserInfo and
     * requestAqSlideData skip their requests.
     */
    private var isAndroidMarketChecking = false

    /**
     * Created on demand in initData, loadIntegralAndCoin and requestUserDetail, then destroyed and
     * nulled in onDestroy. Several call sites dereference it with !!, so they need it to be
     * present when they run.
     */
    private var presenter: LoginWrapper.Presenter? = null

    /**
     * Taken from the "isShowBack" bundle key in initBundle. initView reads it, so it only changes
     * the back button if initBundle has already run.
     */
    private var isShowBack = false

    /**
     * Holds the time of the last throttled refresh in milliseconds. loadUserInfo(isShow = true)
     * skips its network requests within 10 seconds of it. A login change resets it to 0, so the
     * next refresh runs at once.
     */
    private var repeatRefreshLimitTime = 0L

    /**
     * 开始每小时上传定位信息
     */
    private var uploadDisposable: Disposable? = null

    /**
     * Only filled on site variant 40, through requestAqSlideData and handleAqSlideData.
     */
    private val aqSlideAdapter = AqSlideAdapter()

    /**
     * Each of these four adapters backs its own RecyclerView. commonAdapter is also pruned in
     * place by handlePowerHide and handleFindByVerifyPhone after setList.
     */
    private val headerAdapter = MeJXXWItemChannelAdapter()
    private val dailyTaskAdapter = MeJXXWItemChannelAdapter()
    private val commonAdapter = MeJXXWItemChannelAdapter()
    private val serviceAdapter = MeJXXWItemChannelAdapter()
    /**
     * Holds the cloud-editor entry, which initReporterFunctions adds or removes by its label text.
     */
    private val reporterAdapter = MeItemAdapter()


    /**
     * Caches, per userId, the last non-null answer passed to handleFindByVerifyPhone. false means
     * the "cygj_hxjl" item is removed. A missing key makes handlePowerHide ask the presenter
     * again.
     */
    val hxjlMap = HashMap<String, Boolean>()

    open fun getPresenter(): LoginWrapper.Presenter? {
        return presenter
    }

    /**
     * Left empty: this screen does nothing with this presenter callback. The other empty overrides
     * below are the same.
     */
    override fun handleCloudEdit(data: Map<*, *>?) {
    }

    /**
     * Makes sure a presenter exists before any request. Site info is fetched only while
     * AppThemeInstance has no privacy statement URL. handleSiteInfoResult stores that URL, so
     * later calls skip the fetch while it stays non-empty.
     */
    override fun initData(data: Bundle?) {
        super.initData(data)
        if (presenter == null) {
            presenter = LoginPresenter(getContext(), this)
        }
        if (TextUtils.isEmpty(AppThemeInstance.getInstance().privacyStatementUrl)) {
            SiteUtil.requestSiteInfo(context) { result: RequestSiteInfoResult? ->
                handleSiteInfoResult(result)
            }
        }
    }

    /**
     * Order matters here. The themeColorCode block runs first and the site-variant blocks run
     * after it, so they override the same views. For example, variant 1 replaces the username
     * color that theme color 1 set. Variant 40 returns early, so the variant 18 block is never
     * reached for that site.
     */
    private fun initView() {
        viewBinding.run {
            DynamicUtil.setImageResourceByName(vHeadBg, "icon_me_center_bg.png")
            DynamicUtil.setBackgroundResourceByName(llIntegral, "icon_me_score_bg.png")
            ivUserLogo.setOnClickListener(this@MeStyle3Fragment)
            tvSetting.setOnClickListener(this@MeStyle3Fragment)
            tvUsername.setOnClickListener(this@MeStyle3Fragment)
            llIntegral.setOnClickListener(this@MeStyle3Fragment)
            ivEdit.setOnClickListener(this@MeStyle3Fragment)
            tvMediaHome.setOnClickListener(this@MeStyle3Fragment)
            llUid.setOnClickListener(this@MeStyle3Fragment)
            tvPassport.setOnClickListener(this@MeStyle3Fragment)
            tvVerifyGo.setOnClickListener(this@MeStyle3Fragment)
            // The back arrow gets a listener and is shown only when the bundle asked for it;
            // otherwise it takes no space.
            if (isShowBack) {
                ivBack.setOnClickListener(this@MeStyle3Fragment)
                ivBack.setVisible()
            } else {
                ivBack.setGone()
            }
            rvCard.run {
                headerAdapter.setOnItemClickListener(MeStyle3ItemClickListener(headerAdapter, this@MeStyle3Fragment, 1))
                adapter = headerAdapter
            }
            rvAqSlide.run {
                // 过审避嫌可以隐藏
                visibility = if (isAndroidMarketChecking) View.GONE else View.VISIBLE
                // Transparent 9-unit dividers on both axes act as spacing between grid cells
                // rather than visible lines.
                val horBuilder = HorizontalDividerItemDecoration.Builder(context)
                horBuilder.colorResId(R.color.transparent)
                horBuilder.sizeResId(R.dimen.size_9)
                addItemDecoration(horBuilder.build())
                val verBuilder = VerticalDividerItemDecoration.Builder(context)
                verBuilder.colorResId(R.color.transparent)
                verBuilder.sizeResId(R.dimen.size_9)
                addItemDecoration(verBuilder.build())
                // Opens the channel bean at the tapped position in this adapter's own data.
                aqSlideAdapter.setOnItemClickListener { _, _, position ->
                    ARouterUtils.openChannel(aqSlideAdapter.context, aqSlideAdapter.getItem(position))
                }
                adapter = aqSlideAdapter
            }
            rvDailyTask.run {
                dailyTaskAdapter.setOnItemClickListener(MeStyle3ItemClickListener(dailyTaskAdapter, this@MeStyle3Fragment, 2))
                adapter = dailyTaskAdapter
            }
            rvCommon.run {
                commonAdapter.setOnItemClickListener(MeStyle3ItemClickListener(commonAdapter, this@MeStyle3Fragment, 3))
                adapter = commonAdapter
            }
            rvMore.run {
                serviceAdapter.setOnItemClickListener(MeStyle3ItemClickListener(serviceAdapter, this@MeStyle3Fragment, 0))
                adapter = serviceAdapter
            }
            rvReporter.run {
                // Delegates to the companion onReporterItemClick, which reacts only to the
                // cloud-editor item.
                reporterAdapter.setOnItemClickListener { adapter, view, position ->
                    onReporterItemClick(this@MeStyle3Fragment, adapter, view, position)
                }
                adapter = reporterAdapter
            }
            // The integral block starts visible unless the market-review flag is set. Variant 36
            // hides it again below.
            if (isAndroidMarketChecking) {
                llIntegral.setGone()
            } else {
                llIntegral.setVisible()
            }
            // With theme color code 1, the edit icon, level badge and score icon switch to red
            // drawables. The username, media-home text, its background shape and its right arrow
            // are all tinted with the app theme color.
            if (AppThemeInstance.getInstance().themeColorCode == 1) {
                ivEdit.setImageDrawable(context.getDrawable(R.drawable.ic_edit_jx_ykb_red))
                tvLevel.background = context.getDrawable(R.drawable.shape_level_red)
                val drawable = context.getDrawable(R.drawable.icon_me_score_jx_ykb_red)
                tvMeIntegralPrompt.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                val appThemeColor = AppThemeInstance.getInstance().appThemeColor
                tvUsername.setTextColor(appThemeColor)
                tvMediaHome.setTextColor(appThemeColor)
                val tvMediaHomeDrawable = context.getDrawable(R.drawable.shape_media_home)
                val tvMediaHomeRightDrawable = context.getDrawable(R.drawable.ic_me_center_media_right)
                tvMediaHomeRightDrawable?.setTint(appThemeColor)
                tvMediaHomeDrawable?.setTint(appThemeColor)
                tvMediaHome.background = tvMediaHomeDrawable
                tvMediaHome.setCompoundDrawablesWithIntrinsicBounds(null, null, tvMediaHomeRightDrawable, null)
            }


            // These site checks are exclusive through else-if. Each rewrites colors and icons
            // already set by the theme block above.
            if (SiteUtil.isAppSiteTypeMatch()) {
                // 颜色调整
                tvUsername.setTextColor(Color.BLACK)
                tvSetting.setCompoundDrawablesRelativeWithIntrinsicBounds(null, context.getDrawable(R.drawable.ic_setting_dg), null, null)
            } else if (SiteUtil.isSiteVariant36()) {
                tvUsername.setTextColor(Color.WHITE)
                tvMediaHome.setTextColor(Color.WHITE)
                val tvMediaHomeDrawable = context.getDrawable(R.drawable.shape_media_home)
                val tvMediaHomeRightDrawable = context.getDrawable(R.drawable.ic_me_center_media_right)
                tvMediaHomeRightDrawable?.setTint(Color.WHITE)
                tvMediaHomeDrawable?.setTint(Color.WHITE)
                tvMediaHome.background = tvMediaHomeDrawable
                tvMediaHome.setCompoundDrawablesWithIntrinsicBounds(null, null, tvMediaHomeRightDrawable, null)
                tvSetting.setTextColor(context.getColor(R.color.white_p80))
                tvSetting.setCompoundDrawablesRelativeWithIntrinsicBounds(null, context.getDrawable(R.drawable.ic_setting_hj_white), null, null)
                llIntegral.visibility = View.GONE
                vHeadBg.setBackgroundColor(AppThemeInstance.getInstance().appThemeColor)
            } else if (SiteUtil.isSiteVariant1()) {
                tvSetting.setCompoundDrawablesRelativeWithIntrinsicBounds(null, context.getDrawable(R.drawable.huizhou_ic_setting), null, null)
                tvLevel.background = context.getDrawable(R.drawable.shape_level_green)
                ivEdit.setImageDrawable(context.getDrawable(R.drawable.huizhou_ic_edit_info))
                tvUsername.setTextColor(Color.BLACK)
                tvMediaHome.setTextColor(context.getColor(R.color.color_theme_blue))
                val tvMediaHomeDrawable = context.getDrawable(R.drawable.shape_media_home)
                val tvMediaHomeRightDrawable = context.getDrawable(R.drawable.ic_me_center_media_right)
                tvMediaHomeRightDrawable?.setTint(context.getColor(R.color.color_theme_blue))
                tvMediaHomeDrawable?.setTint(context.getColor(R.color.color_theme_blue))
                tvMediaHome.background = tvMediaHomeDrawable
                tvMediaHome.setCompoundDrawablesWithIntrinsicBounds(null, null, tvMediaHomeRightDrawable, null)
                val drawable = context.getDrawable(R.drawable.icon_me_score_jx_ykb_red)
                tvMeIntegralPrompt.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                tvVerifyGo.visibility = View.INVISIBLE
                checkVerify()
            }
            // Variant 40 paints the integral texts and the score-detail arrow with one parsed
            // green. The arrow is colored through an SRC_ATOP color filter, not a tint.
            if (SiteUtil.isSiteVariant40()) {
                tvUsername.setTextColor(Color.BLACK)
                val greenColor = Color.parseColor("#7BEC42")
                tvSetting.setCompoundDrawablesRelativeWithIntrinsicBounds(null, context.getDrawable(R.drawable.huizhou_ic_setting), null, null)
                tvMeIntegralPrompt.setTextColor(greenColor)
                tvUseIntegral.setTextColor(greenColor)
                tvIntegralPrompt.setTextColor(greenColor)
                tvScoreDetail.setTextColor(greenColor)
                val cirRightDrawable = context.getDrawable(R.drawable.ic_me_cir_arrow_left)
                cirRightDrawable?.setColorFilter(greenColor, PorterDuff.Mode.SRC_ATOP)
                tvScoreDetail.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, cirRightDrawable, null)
                tvVerifyGo.visibility = View.INVISIBLE // 隐藏后当前view还是占后面的空间
                checkVerify()
                return
            }
            // Variant 18 shows the new-bean row only when ConfigUtils allows it and makes that row
            // clickable. It removes the score icon and lays the header grid out in 5 columns.
            if (SiteUtil.isSiteVariant18()) {
                if (ConfigUtils.shouldShowNewbeansBalance()) {
                    llNewBean.setVisible()
                }
                tvScoreDetail.setGone()
                llNewBean.setOnClickListener(this@MeStyle3Fragment)
                tvMeIntegralPrompt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                rvCard.layoutManager = GridLayoutManager(context, 5)
            }
        }
    }

    /**
     * Styles the verify badge from the cached verifyState. The value 1 gives a green verified
     * label; any other value gives a gray unverified label with an arrow. Visibility is left to
     * the caller.
     */
    private fun checkVerify() {
        if (UserCache.getInstance().userInfo.verifyState == 1) {
            viewBinding?.run {
                tvVerifyGo.text = "已实名"
                // setClickable(false) stops taps from reaching onClick. On variant 1, a verified
                // badge no longer opens real-name authentication; on other sites it still does.
                tvVerifyGo.isClickable = !SiteUtil.isSiteVariant1()
                tvVerifyGo.background = activity.getDrawable(R.drawable.shape_level_green)
                tvVerifyGo.setCompoundDrawables(null, null, null, null)
            }
        } else {
            viewBinding?.run {
                tvVerifyGo.text = "未实名"
                tvVerifyGo.isClickable = true
                tvVerifyGo.background = activity.getDrawable(R.drawable.shape_gray_radius_10)
                val drawable = context.getDrawable(R.drawable.ic_me_center_verify_arrow)
                drawable?.let {
                    // setCompoundDrawables uses the drawable's current bounds, unlike the
                    // WithIntrinsicBounds variants used elsewhere. The bounds must be set to the
                    // intrinsic size first, or the arrow would not be drawn.
                    it.setBounds(
                        0, 0, it.intrinsicWidth, it
                            .intrinsicHeight
                    )
                    tvVerifyGo.setCompoundDrawables(null, null, it, null)
                }
            }
        }
    }

    /**
     * 每日任务轮播图
     */
    fun handleDailyTaskBanner(result: NewsContentResult?) {
        // A null result or null list returns without touching the views. An empty list leaves the
        // section's visibility as it was, while a non-empty list shows it. The carousel always
        // gets a fresh adapter, and looping is requested only for more than one page, so a single
        // banner does not loop.
        val list = result?.list ?: return
        viewBinding.run {
            if (list.isNotEmpty()) llLayoutDailyTask.setVisible()
            cvDailyTask.apply {
                val dailyTaskCarouseAdapter = DailyTaskCarouseAdapter(R.layout.item_carousel_16_9, list)
                dailyTaskCarouseAdapter.onItemClick = { bean, _ ->
                    ARouterUtils.openNewsDetail(context, bean, null)
                }
                setPages(dailyTaskCarouseAdapter)
                setInfinite(list.size > 1)
            }
        }
    }

    override fun handlePunchTheClock(result: CanPunchTheClockResponse?) {
    }

    override fun handleEedsEnterList(result: MutableList<*>?) {
    }

    override fun initWidget(data: Bundle?) {
        super.initWidget(data)
        // The flag must be read before initView, because initView uses it to decide what to hide.
        isAndroidMarketChecking = AppThemeInstance.getInstance().isAndroidMarketChecking(activity)
        initView()
    }

    override fun onClick(view: View?) {
        // Each entry that needs an account sends logged-out users to login instead. The ids come
        // from the listeners set in initView.
        when (view?.id) {
            R.id.tvVerifyGo -> ARouterUtils.openRealNameAuth(context, null)

            // Only acts for logged-out users; tapping the name while logged in does nothing.
            R.id.tv_username -> {
                if (!UserCache.getInstance().isLogin) {
                    ARouterUtils.openLogin(activity, null, null)
                    return
                }
            }

            R.id.tv_media_home -> {
                if (UserCache.getInstance().isLogin) {
                    ARouterUtils.openMediaDetail(requireActivity(), UserCache.getInstance().userMediaId, "1", null)
                } else {
                    ARouterUtils.openLogin(activity, null, null)
                }
            }

            R.id.tv_setting -> {
                ARouterUtils.jump(null, null, "/me/activity/SettingActivity")
            }

            R.id.ll_integral -> {
                ARouterUtils.openIntegral(context)
            }

            R.id.ll_new_bean -> {
                // Passes the displayed balance with the currency sign removed. For example,
                // "￥12.5" becomes "12.5" under KEY_BEAN.
                val bundle = Bundle().apply {
                    putString("KEY_BEAN", viewBinding.tvNewBeansDetail.text.toString().replace("￥", "").toString())
                }
                ARouterUtils.jump(null, bundle, "/me/activity/BeansDetailActivity")
            }

            R.id.iv_edit -> {
                if (UserCache.getInstance().isLogin) {
                    ARouterUtils.jump(null, null, "/me/ModifyInfoActivity")
                } else {
                    ARouterUtils.openLogin(activity, null, null)
                }
            }

            R.id.iv_user_logo -> {
                if (UserCache.getInstance().isLogin) {
                    ARouterUtils.jump(null, null, "/me/ModifyInfoActivity")
                } else {
                    ARouterUtils.openLogin(activity, null, null)
                }
            }

            R.id.iv_back -> {
                activity.finish()
            }

            R.id.tv_passport -> {
                // The popup arrow is placed 20dp left of the passport label's right edge on
                // screen. For example, at x = 600px, width 120px and 20dp = 60px, arrowX is 660.
                val popupMenu = PopupArrow(requireContext())
                popupMenu.setArrowOffset(0)

                val location = IntArray(2)
                viewBinding?.tvPassport?.getLocationOnScreen(location)
                val offset: Int = location[0] + viewBinding.tvPassport.width - SizeUtils.dp2px(20f)
                popupMenu.arrowX = offset

                popupMenu.initViews()

                val descView: TextView? = popupMenu.descView
                descView?.setText(getString(R.string.me_fragment_pass_check_desc))

                popupMenu.showAt(viewBinding?.tvPassport)
            }

            R.id.ll_uid -> {
                // 复制UID
                val uid: String = UserCache.getInstance().userInfo.autoId.toString()
                val manager = Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val data = ClipData.newPlainText("label", uid)
                manager.setPrimaryClip(data)
                HToast.showFormat("复制成功")
            }
        }
    }

    override fun handleFindByVerifyPhone(hxjl: Boolean?) {
        // Only a non-null answer is cached for the current user. Only an explicit false removes
        // the last "cygj_hxjl" item; null changes neither the list nor the cache. After a removal,
        // the common section is hidden if no items remain.
        hxjl?.let {
            hxjlMap[UserCache.getInstance().userId] = it
        }
        val isRemove = hxjl != null && hxjl.not()
        if (isRemove) {
            val hxjlIndex =
                commonAdapter.data.indexOfLast { TextUtils.equals(it.alias, "cygj_hxjl") }
            if (hxjlIndex >= 0) {
                commonAdapter.removeAt(hxjlIndex)
            }
            if (commonAdapter.itemCount == 0) {
                viewBinding.run {
                    llLayoutCommmon.visibility = View.GONE
                }
            } else {
                viewBinding.run {
                    llLayoutCommmon.visibility = View.VISIBLE
                }
            }
        }
    }

    open fun handleSiteInfoResult(result: RequestSiteInfoResult?) {
        // A null result is ignored. Otherwise the privacy and agreement URLs and the PaiPai switch
        // are copied into AppThemeInstance, where handlePowerHide reads the switch.
        if (result != null) {
            AppThemeInstance.getInstance().privacyStatementUrl = result.privacyStatementUrl
            AppThemeInstance.getInstance().agreementUrl = result.agreementUrl
            AppThemeInstance.getInstance().setIsOpenPaiPai(result.isOpenPaiPai)
        }
    }

    override fun setPresenter(presenter: LoginWrapper.Presenter?) {
        this.presenter = presenter
    }

    override fun uploadReporterLocation() {
        // Both location permissions are requested together. RxPermissions emits a single true only
        // if every permission is granted. A grant starts the hourly upload; a denial makes one
        // requestBindPhone call with empty latitude, longitude and address.
        val listener = object : PermissionsUtils.IPermissionListener {
            override fun permissionGranted() {
                startUploadReporter()
            }

            override fun permissionDenied(deniedForever: Boolean) {
                presenter?.requestBindPhone("", "", "")
            }
        }
        val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        RxPermissions(requireActivity()).request(*permissions).subscribe { granted ->
            if (granted) {
                listener.permissionGranted()
            } else {
                listener.permissionDenied(false)
            }
        }
    }

    private fun startUploadReporter() {
        // interval(0, 1, HOURS) emits at once and then every hour. Each tick goes to onUploadTick
        // on the main thread, composed with RxUtils.bindToContext(activity).
        uploadDisposable?.dispose()
        uploadDisposable = Observable.interval(0, 1, TimeUnit.HOURS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxUtils.bindToContext(activity))
            .subscribe { onUploadTick(this@MeStyle3Fragment, it) }
    }


    private fun handlePowerHide() {
        // 未开启拍拍时移除拍拍栏目
        val hidePaiPai = !AppThemeInstance.getInstance().isOpenPaiPai
        val data = commonAdapter.data
        data.removeIf { TextUtils.equals(it.alias, "cygj_wdpp") && hidePaiPai }

        // 未登录移除海西极客栏目，已登录则按缓存结果移除或请求实名信息数据
        for ((index, channel) in data.withIndex()) {
            if (!TextUtils.equals(channel.alias, "cygj_hxjl")) continue
            if (UserCache.getInstance().isLogin) {
                val userId = UserCache.getInstance().userId
                if (hxjlMap.containsKey(userId)) {
                    if (hxjlMap[userId] == false) {
                        commonAdapter.removeAt(index)
                    }
                } else {
                    presenter?.requestFindByVerifyPhone()
                }
            } else {
                commonAdapter.removeAt(index)
            }
            // Leaving the loop right after the match means no iteration continues over a list that
            // removeAt has just shifted.
            break
        }
        // Section visibility follows whatever is left after pruning, so a list made only of hidden
        // items collapses the section.
        if (commonAdapter.itemCount == 0) {
            viewBinding.llLayoutCommmon.visibility = View.GONE
        } else {
            viewBinding.llLayoutCommmon.visibility = View.VISIBLE
        }
    }


    /**
     * 初始化云+上传相关模块的入口
     */
    private fun initReporterFunctions(showCloudEdit: Boolean) {
        // The cloud-editor item is matched by its label text in both branches. With permission,
        // the presenter is asked for the unaudited count that drives the red dot, and the item is
        // inserted at position 0 unless it is already there. Without permission, any existing item
        // is removed.
        val showItems = ArrayList<MeItemBean>()
        showItems.add(MeItemBean(R.drawable.central_library_icon, getString(R.string.cloud_editor)))

        // 根据状态判断是否有权限
        if (showCloudEdit) {
            presenter!!.requestUnAuditNum()
            addReporterFunctionItem(showItems, 0)
        } else {
            viewBinding.run {
                if (rvReporter.adapter is MeItemAdapter) {
                    val adapter = (rvReporter.adapter as MeItemAdapter)
                    var datas = adapter.data
                    // forEachIndexed keeps overwriting itemIndex, so the last matching item is the
                    // one removed.
                    var itemIndex  = -1
                    datas.forEachIndexed { index, item ->
                        if (TextUtils.equals(item.item_txt, getString(R.string.cloud_editor))) {
                            itemIndex = index
                        }
                    }
                    // Without edit permission, the cloud editor item is removed. The section is
                    // hidden once the adapter has no items left.
                    if (itemIndex >= 0) {
                        adapter.removeAt(itemIndex)
                        if (adapter.itemCount == 0) {
                            viewBinding.run {
                                llLayoutReporter.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    private fun isReporterFunctionContain(finalDataList: ArrayList<MeItemBean>): Boolean {
        // Returns true if any adapter item's label equals any candidate's label. An empty adapter
        // or an adapter of another type gives false. For example, adapter labels [A, B] and
        // candidates [B] give true.
        var contain = false
        viewBinding.run {
            if (rvReporter.adapter is MeItemAdapter) {
                val adapter = (rvReporter.adapter as MeItemAdapter)
                var datas = adapter.data
                if (datas.isNullOrEmpty()) return contain
                datas.forEach {
                    for (i in finalDataList.indices) {
                        if (TextUtils.equals(it.item_txt, finalDataList[i].item_txt)) {
                            contain = true
                        }
                    }
                }
            }
        }

        return contain
    }

    private fun addReporterFunctionItem(finalDataList: ArrayList<MeItemBean>, pos: Int) {
        // If any candidate is already present, the whole batch is skipped, so repeated
        // handleDraftLib calls never add a duplicate entry. A pos of 0 or more inserts at that
        // position; a negative pos appends. Either way, the reporter section is then shown.
        viewBinding.run {
            if (rvReporter.adapter is MeItemAdapter) {
                val adapter = (rvReporter.adapter as MeItemAdapter)
                val contain = isReporterFunctionContain(finalDataList)
                if (contain) return
                if (pos >= 0) {
                    adapter.addData(pos, finalDataList)
                } else {
                    adapter.addData(finalDataList)
                }
                llLayoutReporter.visibility = View.VISIBLE
            }

        }
    }

    private fun requestAqSlideData() {
        // Only variant 40 outside market review asks for this data. Other sites keep the
        // visibility initView set.
        if (SiteUtil.isSiteVariant40() && !isAndroidMarketChecking) {
            presenter?.requestAqSlide()
        }
    }

    private fun requestHeaderData() {
        presenter?.requestHeaderData()
    }

    private fun requestCommonData() {
        presenter?.requestCommonData()
    }

    private fun requestServiceData() {
        presenter?.requestServiceData()
    }

    private fun requestDraftLib() {
        // Only internal sites request this; the answer reaches handleDraftLib.
        if (ConfigUtils.isInternalSite()) {
            presenter!!.requestDraftLib()
        }
    }

    override fun handleAqSlideData(data: ChannelListResult?) {
        // A non-empty list shows and fills the slide grid and returns. A null result or an empty
        // list falls through and hides it.
        viewBinding?.run {
            data?.let {
                if (it.list.isNullOrEmpty().not()) {
                    rvAqSlide.setVisible()
                    aqSlideAdapter.setList(it.list)
                    return
                }
            }
            rvAqSlide.setGone()
        }
    }

    override fun handleHeaderData(data: ChannelListResult?) {
        viewBinding?.run {
            data?.let {
                if (it.list.isNullOrEmpty().not()) {
                    rvCard.setVisible()
                    headerAdapter.setList(it.list)
                    return
                }
            }
            rvCard.setGone()
        }
    }

    override fun handleDailyTask(data: ChannelListResult?) {
        // The banner and this grid share llLayoutDailyTask. With no grid data, the container is
        // hidden only if the carousel is also gone, so a loaded banner keeps it visible. The grid
        // itself is hidden either way.
        viewBinding.run {
            if (data?.list.isNullOrEmpty().not()) {
                llLayoutDailyTask.setVisible()
                rvDailyTask.setVisible()
                dailyTaskAdapter.setList(data?.list)
                return
            }
            if (cvDailyTask.visibility == View.GONE) { // 没数据，没banner
                llLayoutDailyTask.setGone()
            }
            rvDailyTask.setGone()
        }
    }

    override fun handleCommonData(data: ChannelListResult?) {
        // A null result is ignored. Any alias containing "aq_user_live" or "aq_user_xiaozhushou"
        // sends the whole result to presenter.requestChannelList, whose answer comes back through
        // handleUserPermission. Otherwise the list is loaded directly.
        data?.let {
            var exitLiveManager = false
            var exitAssignment = false
            if (it.list.isNullOrEmpty().not()) {
                for (channel in it.list!!) {
                    if (channel.alias?.contains("aq_user_live") == true) {
                        exitLiveManager = true
                    }
                    if (channel.alias?.contains("aq_user_xiaozhushou") == true) {
                        exitAssignment = true
                    }
                }
            }

            if (exitLiveManager || exitAssignment) {
                presenter?.requestChannelList(it, exitLiveManager, exitAssignment)
            } else {
                loadCommonChannel(data.list)
            }
        }
    }

    /**
     * 权限隐藏
     */
    override fun handleUserPermission(data: ChannelListResult?, rbacMap: Map<*, *>?) {
        // A null or empty rbacMap leaves the list unfiltered. A value other than true for
        // "liveUser" or "rbacUser" removes items whose alias contains the matching substring, and
        // both filters also drop items with a null alias. For example, {liveUser: false, rbacUser:
        // true} on ["aq_user_live_1", "x"] leaves ["x"].
        var channelList: List<ChannelBean>? = data?.list
        if (!rbacMap.isNullOrEmpty()) {
            if (rbacMap["liveUser"] != true && !channelList.isNullOrEmpty()) {
                channelList = channelList.filter {
                    val alias = it.alias
                    alias != null && !alias.contains("aq_user_live")
                }
            }
            if (rbacMap["rbacUser"] != true && !channelList.isNullOrEmpty()) {
                channelList = channelList.filter {
                    val alias = it.alias
                    alias != null && !alias.contains("aq_user_xiaozhushou")
                }
            }
        }
        // The result's own alias picks the target section. An alias matching neither config key
        // loads nothing.
        if (data?.alias == ConfigUtils.getSheQuUserAgent()) {
            loadCommonChannel(channelList)
        } else if (data?.alias == ConfigUtils.getUserMoreServiceKey()) {
            loadServiceChannel(channelList)
        }
    }

    override fun handleServiceData(data: ChannelListResult?) {
        // Same permission check as handleCommonData. Direct results go to the service section
        // instead.
        data?.let {
            var exitLiveManager = false
            var exitAssignment = false
            if (it.list.isNullOrEmpty().not()) {
                for (channel in it.list!!) {
                    if (channel.alias?.contains("aq_user_live") == true) {
                        exitLiveManager = true
                    }
                    if (channel.alias?.contains("aq_user_xiaozhushou") == true) {
                        exitAssignment = true
                    }
                }
            }

            if (exitLiveManager || exitAssignment) {
                presenter?.requestChannelList(it, exitLiveManager, exitAssignment)
            } else {
                loadServiceChannel(data.list)
            }
        }
    }

    private fun loadCommonChannel(data: List<ChannelBean>?) {
        // An empty list, or market review, hides the common section. Otherwise the list is set
        // first and then pruned by handlePowerHide, which also sets the final visibility.
        viewBinding?.run {
            if (data.isNullOrEmpty().not() && isAndroidMarketChecking.not()) {
                llLayoutCommmon.setVisible()
                commonAdapter.setList(data)
                handlePowerHide()
            } else {
                llLayoutCommmon.setGone()
            }
        }
    }

    private fun loadServiceChannel(data: List<ChannelBean>?) {
        // The service section is shown only with a non-empty list and is not pruned.
        viewBinding?.run {
            if (data.isNullOrEmpty().not()) {
                llLayoutMore.setVisible()
                serviceAdapter.setList(data)
            } else {
                llLayoutMore.setGone()
            }
        }
    }

    override fun handleDraftLib(data: UserDeptResult?) {
        // Permission is granted only when btns contains "showDraftManusEntry". The full btns
        // collection is saved under KEY_CLOUD_EDIT_PERMISSION. A null result or null btns counts
        // as no permission and removes the cloud-editor entry.
        val btns = data?.btns
        var containReview = false

        if (data != null && btns != null) {
            containReview = btns.contains("showDraftManusEntry")
            SPUtils.putMap(context, "KEY_CLOUD_EDIT_PERMISSION", btns)
        }

        initReporterFunctions(containReview)
    }

    override fun handleError(isShowPb: Boolean, data: String?, errorCode: Int, msg: String?) {
        // data carries the class name of the failing logic. An integral failure renders the "0"
        // points state. An O2O token or O2O user-info failure renders a zero coin balance. Every
        // error, matched or not, is reported to Bugly as a caught exception.
        val classNameO2oTokenLogic = O2oTokenLogic::class.java.name
        val className = O2oUserInfoLogic::class.java.name
        val classNamePersonalIntegral = PersonalIntegralLogic::class.java.name
        if (data == classNamePersonalIntegral) {
            handlePersonalIntegral(null)
        } else if (data == classNameO2oTokenLogic) {
            handleO2oUserInfo(null)
        } else if (data == className) {
            handleO2oUserInfo(null)
        }
        CrashReport.postCatchedException(Throwable("handleError: $data-$errorCode-$msg"))
    }

    override fun handleUserInfo(result: UserInfoBean?) {
        // Stores the new user info and reloads with isShow = true. setUserData runs before the
        // throttle check, so the header updates even when the requests are throttled.
        UserCache.getInstance().userInfo = result
        loadUserInfo(true)
    }

    override fun handleLoginResult(result: LoginResult?) {
    }

    override fun handleSignInActivity(result: SignInActivityResponse?, tempActivityList: ActivitySignInRuleBean?) {
        // The sign-in view is bound and shown only for a successful result with an object that has
        // a non-empty id, plus a non-null rule bean; any other case hides it.
        if (result == null || !result.isSuccess || result.obj == null || TextUtils.isEmpty(result.obj?.id) || tempActivityList == null) {
            viewBinding?.vActivitySignIn?.setGone()
            return
        }
        viewBinding?.vActivitySignIn?.bindActivity(result.obj, tempActivityList)
        viewBinding?.vActivitySignIn?.setVisible()
    }

    override fun handleO2oToken(data: O2oTokenResponse?) {
        // Stores utoken and lesseeCode on the cached user info, then assigns the object back
        // through the UserCache setter before asking for O2O user info. A null token shows a zero
        // balance and reports the failure.
        if (data != null) {
            UserCache.getInstance().userInfo.utoken = data.utoken
            UserCache.getInstance().userInfo.lesseeCode = data.lesseeCode
            UserCache.getInstance().userInfo = UserCache.getInstance().userInfo
            presenter!!.requestO2oUserInfo(data)
        } else {
            handleO2oUserInfo(null)
            CrashReport.postCatchedException(Throwable("handleO2oToken: 返回token信息为空"))
        }
    }

    override fun handleIsO2OAdmin(data: O2OIsAdminResponse?) {
    }

    override fun handleO2oUserInfo(data: O2OObjResponse?) {
        // Missing data shows "￥0". The balance goes through its string form into BigDecimal, and
        // trailing zeros are stripped: 12.50 gives "12.5", and 100.00 gives "100" through
        // toPlainString. Zero is mapped to a scale-0 value, so it prints as "0". The new-bean row
        // is shown in every case.
        val bean = data?.obj  // 用户账号信息
        var coinCount = "0"
        if (bean != null) {
            UserCache.getInstance().userInfo.accountId = bean.accountId.toString()
            //更改浮点计算精度为原始数据的,在字符串转BigDecimal类型的情况下是可以的
            val coin = BigDecimal(bean.cardAccountBalance.toString())
            val dsc = if (coin.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else coin.stripTrailingZeros()
            coinCount = dsc.toPlainString()
        }
        viewBinding.llNewBean.setVisible()
        viewBinding.tvNewBeansDetail.text = String.format("￥%s", coinCount)
    }

    override fun handleTranslatorStatus(bean: TranslatorStatusBean?, hasPermission: Boolean, verified: Boolean, appId: String?, state: String?) {
    }

    override fun handleThirdLoginResult(data: ThirdLoginResult?) {
    }

    override fun handleSendCodeResult(response: CommonResponse?) {
    }

    override fun handleUnReadMessage(data: Boolean) {
    }

    override fun handleShowMsb(data: Boolean) {
    }

    override fun handleUnAuditNum(response: NumResponse) {
        // The cast needs rvReporter to hold a MeItemAdapter, as set in initView. Only the first
        // cloud-editor item gets a red dot, shown when num is above 0, and only that row is
        // redrawn.
        viewBinding.run {
            val adapter = (rvReporter.adapter as MeItemAdapter)
            for (i in adapter.data.indices) {
                if (adapter.data[i].item_txt == getString(R.string.cloud_editor)) {
                    adapter.data[i].isShowRedDot = response.num > 0
                    adapter.notifyItemChanged(i)
                    break
                }
            }
        }
    }

    override fun handlePersonalIntegral(result: PersonalIntegralResponse?) {
        // A null result still switches to the logged-in layout with "0" points but no level badge.
        // A non-null result shows availableIntegral and "LV." followed by the grade.
        viewBinding.run {
            tvMeIntegralPrompt.text = "我的积分"
            tvUseIntegral.setVisible()
            val int = result?.availableIntegral
            tvUseIntegral.text = int?.toString() ?: "0"
            tvIntegralPrompt.setVisible()
            result?.let {
                tvLevel.setVisible()
                tvLevel.text = "LV.${it.grade}"
            }
        }
    }

    override fun handleQueryMyAccount(response: MyAccountResponse?) {
    }

    override fun handleShowTranslator(tsDetail: TranslatorStatusBean?, entrances: MutableList<*>?) {
    }

    override fun handleMobileMediaPoint(isSuccess: Boolean) {
    }

    override fun handlePersonalIntegralHZ(result: BaseResponse3<AddIntegralHZResponse>?) {
    }

    override fun handleGongDanBanLi(result: Map<*, *>?) {
    }

    override fun handlePoliticalAffairsOfficeSwitch(data: GovSwitchResponse?) {
    }

    override fun onDestroy() {
        // Destroys the presenter and clears the field, so later presenter?. calls do nothing.
        super.onDestroy()
        presenter?.let {
            it.destroy()
            presenter = null
        }
    }

    /**
     * EventBus delivers this on the main thread. An empty userId means logout, so the reporter
     * section is hidden. The throttle is reset so loadUserInfo refreshes at once, and
     * requestDraftLib is called here whichever path loadUserInfo took.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChangedEvent(event: LoginSuccessEvent?) {
        event?.let {
            if (TextUtils.isEmpty(it.userId)) { // 注销用户显示
                viewBinding?.llLayoutReporter?.setGone()
            }
            repeatRefreshLimitTime = 0L
            loadUserInfo(isShow = true)
            requestDraftLib()
        }
    }

    private fun loadUserInfo(isShow: Boolean) {
        // An empty id means logged out: the public sections are requested and the header is
        // cleared. Otherwise the header is filled from cache, and with a network connection the
        // full request batch is sent. With isShow true and a refresh at time T, a call at T+4s
        // stops after setUserData, while a call at T+11s proceeds and stores the new time. isShow
        // false skips the check and leaves the timestamp unchanged.
        val userInfo = UserCache.getInstance().userInfo
        if (TextUtils.isEmpty(userInfo.id)) { //  注销登录

            requestHeaderData()
            requestAqSlideData()
            requestDailyTask()
            requestCommonData()
            requestServiceData()
            clearUserData()
            return
        }

        UserCache.getInstance().cacheSnapMediaId(userInfo.mediaId) // 缓存mediaId 音视频编辑

        setUserData()

        if (NetworkUtil.isNetworkAvailable(context)) {
            if (isShow) {
                if (System.currentTimeMillis() - repeatRefreshLimitTime < 10 * 1000L) return
                repeatRefreshLimitTime = System.currentTimeMillis()
            }
            loadIntegralAndCoin()
            val id = userInfo.id
            requestUserDetail(id)
            requestHeaderData()
            requestAqSlideData()
            requestDailyTask()
            requestCommonData()
            requestServiceData()
            requestDraftLib()
            loadSignInActivity()
            requestO2oUserInfo()

            // Variant 19 also asks for a user info refresh.
            if (SiteUtil.isSiteVariant19()) {
                presenter!!.requestUserInfoRefresh()
            }
        }
    }

    private fun requestDailyTask() {
        // Always asks the presenter for a location upload first. The carousel is fetched only on
        // variant 18 with the "xc_user_task" alias; other sites get an empty alias and no request.
        // The body is parsed off the main thread, delivered on it, and bound to this fragment's
        // destroy.
        presenter?.requestLocationUpload()

        val defaultSite = ConfigUtils.defaultDomains
        val taskAlias = if (SiteUtil.isSiteVariant18()) "xc_user_task" else ""

        if (!TextUtils.isEmpty(taskAlias)) {
            RetrofitManager.getInstance().retrofit.create(NewsService::class.java)
                .requestCarouseListJsonAsync(String.format("https://carousel.example/json/carousel/%s.carouseljson", taskAlias))
                .map { ParseNewsUtils.parseNewsContent(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindUntilDestroy(null, this))
                .subscribe(object : Observer<NewsContentResult> {
                    override fun onSubscribe(d: Disposable) {}

                    // Errors are only printed, and the banner keeps its current state.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onComplete() {}

                    override fun onNext(newsContentResult: NewsContentResult) {
                        handleDailyTaskBanner(newsContentResult)
                    }
                })
        }
    }

    private fun loadSignInActivity() {
        // Does nothing for logged-out users. A cached cloud token is used at once. Otherwise a
        // token is fetched with application "cloud", stored on the cached user info, written back
        // through UserCache and then used.
        if (UserCache.getInstance().isLogin) {
            val userInfo = UserCache.getInstance().userInfo
            if (!TextUtils.isEmpty(userInfo.cloudToken)) {
                requestSignInActivity(userInfo.cloudToken)
            } else {
                val params = O2OBaseParams()
                params.application = "cloud"
                AutoLoginUtils.fetchO2oToken(params) { response: O2oTokenResponse ->
                    userInfo.cloudToken = response.token
                    UserCache.getInstance().userInfo = userInfo
                    requestSignInActivity(response.token)
                }
            }
        }
    }

    private fun loadIntegralAndCoin() {
        // Skipped on variant 36 and during market review, where the integral block is hidden. The
        // answer reaches handlePersonalIntegral.
        if (SiteUtil.isSiteVariant36() || isAndroidMarketChecking) return
        if (UserCache.getInstance().isLogin) {
            if (presenter == null) {
                presenter = LoginPresenter(getContext(), this)
            }
            presenter!!.requestPersonalIntegral(PersonalIntegralParams())
        }
    }

    private fun requestUserDetail(userId: String) {
        // Creates the presenter if onDestroy or an earlier path left it null, then asks it to
        // refresh the user with this id.
        val params = UserInfoParams()
        params.userId = userId
        if (presenter == null) {
            presenter = LoginPresenter(getContext(), this)
        }
        presenter!!.requestUpdateUserInfo(params)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUserInfo(event: RefreshUserInfoEvent) {
        // An event with an empty userId is ignored.
        if (!TextUtils.isEmpty(event.userId)) {
            requestUserDetail(event.userId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onModifyUserInf(event: ModifyUserInfoEvent?) {
        // Uses isShow = false, so profile edits reload past the 10-second throttle.
        loadUserInfo(isShow = false)
    }

    open fun clearUserData() {
        // Resets the header to the logged-out state: the login prompt, the default avatar, the
        // "log in to view points" text, and every user-only badge, row and button hidden.
        // tvIntegralPrompt is INVISIBLE, so it keeps its space.
        viewBinding?.run {
            tvPassport.setGone()
            tvUsername.background = null
            tvUsername.text = "登录/注册"
            llNewBean.visibility = View.GONE
            ivEdit.visibility = View.GONE
            tvUserNameInReview.visibility = View.GONE
            ivUserLogoWarning.visibility = View.GONE
            ivUserLogoInReview.visibility = View.GONE

            ImageLoaderUtils.clearImage(activity, ivUserLogo)
            ivUserLogo.setImageDrawable(activity.getDrawable(R.drawable.ic_user_default))
            tvMeIntegralPrompt.text = "登录后查看积分"
            tvIntegralPrompt.visibility = View.INVISIBLE
            tvUseIntegral.setGone()
            tvLevel.setGone()
            tvMediaHome.setGone()
            vActivitySignIn.setGone()
            tvVerifyGo.setGone()
            llUid.setGone()
        }
    }

    open fun setUserData() {
        val userInfo = UserCache.getInstance().userInfo
        // Does nothing without a user id; loadUserInfo already handles that case through
        // clearUserData.
        if (TextUtils.isEmpty(userInfo.id)) return
        viewBinding?.run {
            if (SiteUtil.isPassportSite() && userInfo.isPassPortUser) {
                tvPassport.setVisible()
            } else {
                tvPassport.setGone()
            }
            tvUsername.background = null
            tvUsername.text = userInfo.username
            ivEdit.visibility = View.VISIBLE
            // On variant 40, the UID row needs autoId above 0. usernameStatus 1 shows the
            // in-review label. headimgStatus 1 shows the in-review badge, 3 shows the warning
            // badge, and either value hides the edit icon.
            if (SiteUtil.isSiteVariant40()) {
                // uid
                if (userInfo.autoId > 0) {
                    llUid.setVisible()
                    tvUid.text = userInfo.autoId.toString()
                } else {
                    llUid.setGone()
                }
                tvUserNameInReview.visibility =
                    if (userInfo.usernameStatus == 1) View.VISIBLE else View.GONE
                ivUserLogoWarning.visibility =
                    if (userInfo.headimgStatus == 3) View.VISIBLE else View.GONE
                ivUserLogoInReview.visibility =
                    if (userInfo.headimgStatus == 1) View.VISIBLE else View.GONE
                ivEdit.visibility =
                    if (userInfo.headimgStatus == 1 || userInfo.headimgStatus == 3) View.GONE else View.VISIBLE
            } else {
                ivEdit.visibility = View.VISIBLE
            }
            // Media home is shown only when the cached mediaList is non-null and mediaId is
            // non-empty.
            if (UserCache.getInstance().userInfo.mediaList != null) {
                if (!TextUtils.isEmpty(UserCache.getInstance().userInfo?.mediaId)) {
                    tvMediaHome.setVisible()
                } else {
                    tvMediaHome.setGone()
                }
            } else {
                tvMediaHome.setGone()
            }

            // Only logged-in users on variant 1 or 40 see the verify badge, restyled by
            // checkVerify.
            if (UserCache.getInstance().isLogin && (SiteUtil.isSiteVariant1() || SiteUtil.isSiteVariant40())) {
                tvVerifyGo.setVisible()
                checkVerify()
            } else {
                tvVerifyGo.setGone()
            }

            // Without a headimg, the default avatar is set directly; otherwise a rounded image
            // loads with placeholder and error drawables.
            if (TextUtils.isEmpty(userInfo.headimg)) {
                ImageLoaderUtils.clearImage(activity, ivUserLogo)
                ivUserLogo.setImageDrawable(activity.getDrawable(R.drawable.ic_user_default))
            } else {
                ImageLoaderUtils.loadRoundedImageWithPlaceholders(
                    3,
                    requireContext(),
                    ivUserLogo,
                    userInfo.headimg,
                    R.drawable.ic_circle_replace,
                    R.drawable.ic_user_default
                )
            }
        }
    }

    /**
     * 请求签到活动数据
     *
     * @param userToken userToken
     */
    open fun requestSignInActivity(userToken: String?) {
        // Does nothing without a presenter. The token is passed to presenter.requestPhoneVerify,
        // and handleSignInActivity receives the sign-in result.
        if (presenter == null) return
        presenter?.requestPhoneVerify(userToken)
    }

    override fun onResume() {
        super.onResume()

        // The status bar style is set on every resume. The refresh after it is throttled, so a
        // resume within 10 seconds of the last refresh only redraws the header from cache.
        SystemBarUtils.setDarkStatusBarStyle(activity)
        loadUserInfo(isShow = true)
    }

    override fun initBundle(data: Bundle?) {
        super.initBundle(data)
        // A missing bundle or key leaves the back button hidden.
        isShowBack = data?.getBoolean("isShowBack") ?: false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUserInfo(event: MediaCheckEvent) {
        // Only RELOAD_USER_UI reloads, and it bypasses the throttle; other event types are
        // ignored.
        if (event.type == MediaCheckEvent.RELOAD_USER_UI) {
            loadUserInfo(isShow = false)
        }
    }

    /**********************------o2o------*********************/

    open fun requestO2oUserInfo() {
        // Runs only when the new-beans balance is enabled outside market review. A cached utoken
        // skips login and asks for user info directly. Without one, O2O login runs first, and its
        // token arrives in handleO2oToken, which then asks for user info.
        if (ConfigUtils.shouldShowNewbeansBalance() && !isAndroidMarketChecking) {
            val userInfo = UserCache.getInstance().userInfo
            if (!TextUtils.isEmpty(userInfo.utoken)) {
                val response = O2oTokenResponse()
                response.lesseeCode = userInfo.lesseeCode
                response.utoken = userInfo.utoken
                presenter!!.requestO2oUserInfo(response)
            } else {
                val params = O2OBaseParams()
                presenter!!.requestO2OLogin(params)
            }
        }
    }

    companion object {
        /** The entry points of MeStyle3ItemClickListener: a tapped item opens its channel. */
        @JvmStatic
        fun onServiceItemClick(channels: MeJXXWItemChannelAdapter, fragment: MeStyle3Fragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Links containing the auth-page path are checked first. Logged-out users go to login,
            // and users with verifyState 1 get a toast and stop. Every other case, including all
            // other links, opens the tapped channel.
            val linkUrl = channels.data[position].linkUrl
            if (linkUrl != null && linkUrl.contains("ykb/index.html#/pages/auth/auth")) {
                if (UserCache.getInstance().isLogin.not()) {
                    ARouterUtils.openLogin(fragment.activity, null, null)
                    return
                }
                val userInfo = UserCache.getInstance().userInfo
                if (userInfo?.verifyState == 1) {
                    HToast.showFormat("已实名认证")
                    return
                }
            }
            ARouterUtils.openChannel(channels.context, channels.getItem(position))
        }

        /**
         * The header, daily-task and common handlers are identical: each opens the tapped channel
         * with no login or verification checks.
         */
        @JvmStatic
        fun onHeaderItemClick(channels: MeJXXWItemChannelAdapter, fragment: MeStyle3Fragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            ARouterUtils.openChannel(channels.context, channels.getItem(position))

        @JvmStatic
        fun onDailyTaskItemClick(channels: MeJXXWItemChannelAdapter, fragment: MeStyle3Fragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            ARouterUtils.openChannel(channels.context, channels.getItem(position))

        @JvmStatic
        fun onCommonItemClick(channels: MeJXXWItemChannelAdapter, fragment: MeStyle3Fragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            ARouterUtils.openChannel(channels.context, channels.getItem(position))

        @JvmStatic
        fun handleCallbackResult(callback: MeStyle3Callback, value: Any?) {
            // Passes value straight to the callback's invoke.
            callback.invoke(value)
        }

        /**
         * target is unused. value must be a ResponseBody, or the cast throws.
         */
        @JvmStatic
        fun mapCarouselValue(target: Any?, value: Any?): NewsContentResult =
            ParseNewsUtils.parseNewsContent(value as ResponseBody)

        @JvmStatic
        fun onReporterItemClick(fragment: MeStyle3Fragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Items are told apart by label. Only the cloud-editor item navigates, and a tap on
            // any other item does nothing.
            val item = adapter.getItem(position) as MeItemBean
            if (item.item_txt == fragment.getString(R.string.cloud_editor)) {
                ARouterUtils.navigate("/work/activity/CloudEditorActivity")
            }
        }

        @JvmStatic
        fun onBannerClick(carousel: CarouselView3, bean: NewsItemBean, position: Int) {
            ARouterUtils.openNewsDetail(carousel.context, bean, null)
        }

        @JvmStatic
        fun onSiteInfoLoaded(fragment: MeStyle3Fragment, result: RequestSiteInfoResult?): Any {
            fragment.handleSiteInfoResult(result)
            return Unit
        }

        @JvmStatic
        fun onUploadTick(fragment: MeStyle3Fragment, tick: Long?): Any {
            GetLocation.requestLocation(fragment.activity, "", "") { _, _, info ->
                if (info == null) {
                    fragment.presenter?.requestBindPhone("", "", "")
                } else {
                    fragment.presenter?.requestBindPhone(info.latitude.toString(), info.longitude.toString(), info.address)
                }
            }
            return Unit
        }
    }
}
