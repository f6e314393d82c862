/*
 * Runs the app's start and then hosts its main tab screen. onCreate either starts the launch at
 * once or first shows PrivacyView. Agreeing records consent and requests permissions; rejecting
 * offers basic-function mode; both paths end in onLaunchInit. The companion's step methods then
 * carry the launch on, mostly by posting a SplashActivityTask to launchContent: site info and an
 * optional welcome guide, the splash advert with a timer guard, the LaunchFlowExecutor tasks, the
 * tab shell built from the theme's foot list, and finally push handling and data refresh.
 * shellShown marks the shell as built; a channel request that arrives earlier is held in
 * pendingTask.
 */
package com.dravator.basic.main.launch

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.Logger
import com.dravator.basic.common.utils.PhoneUtil
import com.dravator.basic.common.utils.SPUtils
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.core.utils.RequestConfigObserver
import com.dravator.basic.core.utils.SplashActionHandler
import com.dravator.basic.core.widget.ConfirmOnlyPopView
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.launch.SplashManager
import com.dravator.basic.dao.model.events.MainActivityBlackModeSetEvent
import com.dravator.basic.dao.model.notification.PushBean
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.config.AppTheme
import com.dravator.basic.dao.model.response.config.FootListBean
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult
import com.dravator.basic.dao.model.response.main.SplashADBean
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.user.UserInfoBean
import com.dravator.basic.dao.presenter.main.MainActivityPresenter
import com.dravator.basic.dao.utils.AdvertManager
import com.dravator.basic.dao.utils.CallbackAdapter
import com.dravator.basic.dao.utils.ConfigUtils
import com.dravator.basic.dao.utils.HandlePresenterUtils
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.basic.dao.wrapper.main.MainActivityWrapper
import com.dravator.basic.main.R
import com.dravator.basic.main.adapter.FootNavAdapter
import com.dravator.basic.main.adapter.MainPagerAdapter
import com.dravator.basic.main.fragment.MainFragment
import com.dravator.basic.main.launch.task.LaunchFlowExecutor
import com.dravator.basic.main.launch.task.LoginExpiredReceiverManager
import com.dravator.basic.main.launch.task.flows.DelaySdkInitFlow
import com.dravator.basic.main.launch.task.flows.OldFriendlyFlow
import com.dravator.basic.main.launch.task.flows.PopAdvertFlow
import com.dravator.basic.main.launch.task.flows.PreloadShortVideoFirstDataFlow
import com.dravator.basic.main.launch.task.flows.SecurityCheckFlow
import com.dravator.basic.main.launch.task.flows.ShowQinLaiNavPageFlow
import com.dravator.basic.main.launch.task.flows.ShowSelectFistPageFlow
import com.dravator.basic.main.launch.task.flows.ShowUserTagPageFlow
import com.dravator.basic.main.launch.task.flows.StatisticFlow
import com.dravator.basic.main.launch.task.flows.StorageCheckFlow
import com.dravator.basic.main.launch.task.flows.StreetBindFlow
import com.dravator.basic.main.launch.task.flows.VersionUpdateFlow
import com.dravator.basic.main.widget.BasicFunctionDialog
import com.dravator.basic.main.widget.BasicFunctionDialogClickListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Launch screen and main shell: privacy consent, splash advert and launch flow over the bottom tab
 * bar with the pager of tab pages.
 */
@Route(path = "/main/main")
class SplashMainActivity : BaseLaunchActivity(), MainActivityWrapper.View, SplashAdvertFragment.OnAdvertListener {

    /**
     * Built on first use through SplashMainAction with code 0. onDestroy calls destroy on it, so
     * it is created there at the latest.
     */
    @Suppress("UNCHECKED_CAST")
    val presenter: MainActivityPresenter by lazy(SplashMainAction(this, 0) as () -> MainActivityPresenter)

    /** Read at each use: a first start's theme is saved after this screen is made. */
    val mAppTheme: AppTheme
        get() = provideSecondValue()

    /**
     * Built on first use through SplashMainAction with code 2, which first happens in
     * resumeLaunchFlow.
     */
    @Suppress("UNCHECKED_CAST")
    private val launchFlow: LaunchFlowExecutor by lazy(SplashMainAction(this, 2) as () -> LaunchFlowExecutor)

    lateinit var viewPagerMain: ViewPager
    var mVuPagerAdapter: MainPagerAdapter? = null
    /**
     * Field the privacy view is kept in once showPrivacy builds it.
     */
    @JvmField
    var privacyPop: PrivacyView? = null
    private lateinit var launchContent: FrameLayout
    private lateinit var footIndicator: MagicIndicator
    private lateinit var ivFootCenter: ImageView
    private var footNavAdapter: FootNavAdapter? = null
    private var advertFragment: SplashAdvertFragment? = null
    /**
     * Set by initMainView. It stops the shell from being built twice and gates onNewIntent's tab
     * and push handling.
     */
    private var shellShown = false

    fun provideFirstValue(): MainActivityPresenter = MainActivityPresenter(this, this)

    fun provideSecondValue(): AppTheme = AppThemeInstance.getInstance().appTheme

    /**
     * The tasks sit in the executor's list in the order they are added here; resumeLaunchFlow
     * starts the executor.
     */
    fun provideThirdValue(): LaunchFlowExecutor = LaunchFlowExecutor(this).apply {
        tasks.add(SecurityCheckFlow())
        tasks.add(StatisticFlow())
        tasks.add(ShowSelectFistPageFlow())
        tasks.add(OldFriendlyFlow())
        tasks.add(StorageCheckFlow())
        tasks.add(VersionUpdateFlow())
        tasks.add(ShowQinLaiNavPageFlow())
        tasks.add(ShowUserTagPageFlow())
        tasks.add(StreetBindFlow())
        tasks.add(PreloadShortVideoFirstDataFlow())
        tasks.add(PopAdvertFlow())
        tasks.add(DelaySdkInitFlow(application))
    }

    override fun getContentView() = R.layout.activity_splash_main

    /**
     * Empty: setup is done in onCreate and the launch steps.
     */
    override fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchContent = findViewById(R.id.fl_launch_content)
        viewPagerMain = findViewById(R.id.view_pager_main)
        footIndicator = findViewById(R.id.magic_indicator_foot)
        ivFootCenter = findViewById(R.id.iv_foot_center)
        // The raised centre icon is handled by SplashActionHandler with code 1.
        ivFootCenter.setOnClickListener { SplashActionHandler(this, 1).invoke(it) }
        // Registered for handleBlackMode and unregistered in onDestroy.
        EventBus.getDefault().register(this)
        LoginExpiredReceiverManager.getInstance().register(this)
        // When isFirstLaunch is true the launch starts at once; otherwise the privacy view must be
        // answered first.
        if (SplashManager.isFirstLaunch(this)) {
            onLaunchInit()
        } else {
            showPrivacy()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes the new intent the one the readers below see. Before the shell exists it
        // is still stored, so finishLaunchFlow's handlePushIntent and initMainView's tab choice
        // read it later.
        setIntent(intent)
        if (shellShown) {
            selectTabFromIntent()
            handlePushIntent()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        presenter.destroy()
        super.onDestroy()
    }

    private fun showPrivacy() {
        val view = PrivacyView(this)
        view.setOnPrivacyListener(object : PrivacyView.OnPrivacyListener {
            override fun onAgree() {
                // Agreeing hides the view after its delay and then runs task code 4; rejecting
                // runs code 5.
                view.hideAfterDelay(SplashActivityTask(this@SplashMainActivity, 4))
            }

            override fun onReject() {
                view.hideAfterDelay(SplashActivityTask(this@SplashMainActivity, 5))
            }
        })
        privacyPop = view
        // The view fills launchContent and covers the whole screen until it is removed.
        launchContent.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    fun removeLaunchContent(view: View) {
        launchContent.removeView(view)
    }

    fun onPrivacyAgreed() {
        // The key includes the app's version name, so consent is stored separately for each
        // version.
        SPUtils.putBoolean2(this, "FIRST_INSTALL_PRIVACY" + AppUtils.getAppVersionName(), true)
        // requestFinalPermissions calls onPermissionsFinished directly when nothing is missing,
        // and otherwise after the permission result.
        requestFinalPermissions(this)
    }

    fun onPrivacyReject() {
        showBasicFunctionDialog()
    }

    private fun showBasicFunctionDialog() {
        val dialog = BasicFunctionDialog(this, R.style.BasicFunctionDialog)
        dialog.setContentView(R.layout.dialog_basic_function)
        // Not cancelable, so the dialog can only close through its own buttons.
        dialog.setCancelable(false)
        dialog.titleView = dialog.findViewById(R.id.tv_title)
        dialog.messageView = dialog.findViewById(R.id.tv_content)
        dialog.confirmButton = dialog.findViewById(R.id.btn_ok)
        dialog.dialogListener = object : BasicFunctionDialog.ClickListener {
            override fun getOwner() = this@SplashMainActivity
        }
        // The confirm button uses listener code 0 and the basic-function text uses code 1.
        dialog.confirmButton.setOnClickListener(BasicFunctionDialogClickListener(dialog, 0))
        dialog.findViewById<TextView>(R.id.tv_basic).setOnClickListener(BasicFunctionDialogClickListener(dialog, 1))
        dialog.show()
    }

    /** Basic-function mode: the app runs without the services the privacy terms cover. */
    fun goBasic() {
        // Stores the basic-function choice before starting the launch.
        SPUtils.putBoolean2(this, "isFirstBasicFunction", true)
        onLaunchInit()
    }

    override fun onPermissionsFinished() {
        onLaunchInit()
    }

    private fun onLaunchInit() {
        // An emulator stops the launch with a notice, except on site variant 57; nothing after the
        // return runs.
        if (PhoneUtil.isEmulator() && !SiteUtil.isSiteVariant57()) {
            val confirmOnlyPopView = ConfirmOnlyPopView(this, getString(R.string.main_exit), SplashMainActivityEmulatorNoticeListener(this))
            confirmOnlyPopView.showPopupWindow()
            return
        }
        // Posting lets the first step run after the current frame on the main thread.
        launchContent.post(SplashActivityTask(this, 0))
    }

    private fun showSplashAdvert() {
        val adverts = AdvertManager.getSplashAdverts(this)
        val list = adverts?.first
        // No stored adverts, or an empty list, skip the advert and post the next step right away.
        if (list == null || list.isEmpty()) {
            launchContent.post(SplashActivityTask(this, 1))
            return
        }
        // SplashActionHandler with code 2 receives the advert list.
        SplashActionHandler(this, 2).invoke(list)
        // Guard: a stalled advert (a video that never starts) still ends the splash.
        Observable.timer(MAX_ADVERT_SECONDS, TimeUnit.SECONDS)
            .map { MAX_ADVERT_SECONDS.toInt() }
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe({ SplashActionHandler(this, 4).invoke(it) }, { Logger.error(it, "splash advert timer") })
    }

    /**
     * A finished advert ends the splash the same way as a missing one.
     */
    override fun onAdvertFinish() = onNoAdvert()

    override fun onNoAdvert() {
        // Returns when no advert fragment is held, so whichever of the finish callback and the
        // guard timer comes second does nothing, and the next step is posted once.
        val fragment = advertFragment ?: return
        advertFragment = null
        // commitAllowingStateLoss lets the removal go through even after the activity's state has
        // been saved.
        supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        launchContent.post(SplashActivityTask(this, 1))
    }

    private fun initMainView() {
        val footList = footList()
        val adapter = MainPagerAdapter(supportFragmentManager, footList)
        mVuPagerAdapter = adapter
        viewPagerMain.adapter = adapter
        // The limit equals the tab count, so every tab page stays in memory; five tabs give a
        // limit of 5.
        viewPagerMain.offscreenPageLimit = footList.size
        val navHandler = MainNavigationHandler(this, footList)
        val navAdapter = FootNavAdapter(mAppTheme, ivFootCenter, navHandler)
        footNavAdapter = navAdapter
        val navigator = CommonNavigator(this)
        navigator.isAdjustMode = true
        navigator.adapter = navAdapter
        footIndicator.navigator = navigator
        ViewPagerHelper.bind(footIndicator, viewPagerMain)
        // The raised centre button stands for the middle tab where the theme draws it as an arc (that tab then hides its own icon and label).
        ivFootCenter.visibility = if (ConfigUtils.isFootAcrEnabled(footList, mAppTheme, this)) View.VISIBLE else View.GONE
        // Hiding launchContent uncovers the pager and the tab bar below it.
        launchContent.visibility = View.GONE
        shellShown = true
        // The home page the user picked (SelectFirstFragment: 0 the news page, 1 the service page) is the tab it opens on.
        if (SPUtils.getInt(0, "selectFragmentType", this) == 1) {
            // indexOfFirst returns -1 when no tab has the serve tool type, and the pager then
            // stays on its first tab.
            val service = footList.indexOfFirst { it.toolType == AppTheme.ToolType.serve.name }
            if (service >= 0) viewPagerMain.setCurrentItem(service, false)
        }
        // Runs after the saved home-page choice, so a tab named in the intent wins over it.
        selectTabFromIntent()
    }

    /**
     * A theme with no foot list gives an empty list, which the callers treat as "no shell yet".
     */
    @Suppress("UNCHECKED_CAST")
    private fun footList(): List<FootListBean> = (mAppTheme.footList ?: emptyList<FootListBean>()) as List<FootListBean>

    private fun selectTabFromIntent() {
        // -1 marks an intent that names no tab; the check on the pager adapter skips the step
        // before the shell exists.
        val tab = intent.getIntExtra("first_navigation_position", -1)
        if (tab >= 0 && mVuPagerAdapter != null) {
            // A fresh MainNavigationHandler switches to the tab in the same way a tap on the bar
            // does.
            MainNavigationHandler(this, footList()).footChanged(tab)
            // The top channel asked for goes to the tab's MainFragment once the pager holds its pages.
            val top = intent.getIntExtra("second_navigation", -1)
            // doOnLayout runs at once when the pager is already laid out, and otherwise after its
            // next layout.
            if (top >= 0) viewPagerMain.doOnLayout {
                (mVuPagerAdapter?.getCachedFragment(viewPagerMain.currentItem) as? MainFragment)?.setCurrentPosition(top)
            }
        }
    }

    private fun handlePushIntent() {
        // A web page's desktop shortcut (its createShortCut) opens that page: h5?redirect_url=<page>.
        intent.data?.takeIf { it.host == "h5" }?.let {
            // Clearing the data keeps a later handlePushIntent from opening the same page again.
            intent.data = null
            // When the data has no "redirect_url=", substringAfter returns the whole string, and
            // that is what gets opened.
            ARouterUtils.openWebUrl(this, it.toString().substringAfter("redirect_url="))
        }
        val data = intent.getStringExtra("data")
        // A missing or empty "data" extra ends the push handling here.
        if (data.isNullOrEmpty()) return
        // Removing the extra keeps the same push from opening twice when this runs again for the
        // same intent.
        intent.removeExtra("data")
        // JSON that yields no bean, or a bean without custom, ends the handling quietly.
        val pushBean = GsonUtils.fromJson(data, PushBean::class.java) ?: return
        val custom = pushBean.custom ?: return
        // The routers are tried in order, and the second runs only when the first returns false. A
        // missing title is passed as an empty string.
        if (!PushRouter.routeXWMRTCPush(this, custom) && !PushRouter.routeReporterConnection(this, custom, pushBean.title ?: "")) {
            // Any other push names a content item: it opens as a message of the messages list does.
            ARouterUtils.openNewsDetail(this, NewsItemBean(custom.id, custom.contentType), null)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleBlackMode(event: MainActivityBlackModeSetEvent) {
        // Black mode darkens the tab bar's background; otherwise it is white.
        footIndicator.setBackgroundColor(if (event.isBlackMode) Color.BLACK else Color.WHITE)
    }

    override fun setPresenter(presenter: MainActivityWrapper.Presenter?) {
    }

    /**
     * Request errors are logged and nothing is shown to the user.
     */
    override fun handleError(show: Boolean, errorMessage: String?, showType: Int, apiVersion: String?) {
        Logger.error("SplashMainActivity", "request failed: $errorMessage $apiVersion")
    }

    override fun handleUserInfo(userInfoBean: UserInfoBean?) {
    }

    override fun handleUserFollowList() {
    }

    override fun handleAppTheme() {
        // On a first start the foot list arrives with the theme, and this builds the shell unless
        // the activity is finishing or the shell already exists.
        if (!isFinishing && !shellShown && footList().isNotEmpty()) initMainView()
    }

    companion object {
        /**
         * Upper bound for the splash advert before the guard timer ends it.
         */
        private const val MAX_ADVERT_SECONDS = 10L
        /**
         * Holds one deferred channel request; a newer request replaces an older one not yet run.
         */
        private var pendingTask: Runnable? = null

        /** Step 0: site config, then the welcome guide on a version's first start, then the splash advert. */
        @JvmStatic
        fun startLaunchFlow(activity: SplashMainActivity) {
            // The site info request runs on the io scheduler, and its result goes to
            // SplashActionHandler code 3 on the main thread.
            SiteUtil.fetchSiteInfoObservable(activity, RetrofitManager.getInstance().retrofit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RequestConfigObserver(activity, SplashActionHandler(activity, 3)))
        }

        /** Step 1: the splash is over; the launch flow runs its tasks. */
        @JvmStatic
        fun resumeLaunchFlow(activity: SplashMainActivity) {
            activity.lifecycleScope.launch {
                // The post runs after start returns. The coroutine belongs to the activity's
                // lifecycle scope and is cancelled if the activity is destroyed first.
                activity.launchFlow.start()
                activity.launchContent.post(SplashActivityTask(activity, 2))
            }
        }

        /** Step 2: the main shell is built. */
        @JvmStatic
        fun continueLaunchFlow(activity: SplashMainActivity) {
            // A finishing activity, or a shell that already exists, ends the step with nothing
            // posted.
            if (activity.isFinishing || activity.shellShown) return
            // A first start has no theme yet: its tabs come once the config request has saved one (handleAppTheme).
            if (activity.footList().isNotEmpty()) activity.initMainView()
            // The next step is posted even when the shell is not built yet, so the post-start work
            // does not wait for the theme.
            activity.launchContent.post(SplashActivityTask(activity, 3))
        }

        /** Step 3: work after the shell shows: pushes, user data, config refresh. */
        @JvmStatic
        fun finishLaunchFlow(activity: SplashMainActivity) {
            // Pushes are handled after the shell step, so a tab or page they open lands on the
            // built screen when a theme exists.
            activity.handlePushIntent()
            activity.presenter.refreshUserData(false)
            // SplashMainAction with code 3 runs after the user data refresh starts.
            SplashMainAction(activity, 3).invoke()
            // The adverts are fetched after the start and kept for the next start's splash.
            CallbackAdapter(0, AdvertManager.getInstance()).accept(0L)
            // A channel request that came during the launch runs now.
            runPendingTask()
        }

        @JvmStatic
        fun runPendingTask() {
            // Clearing pendingTask before running the task lets a task that queues itself again,
            // because the shell is still missing, stay stored.
            val task = pendingTask ?: return
            pendingTask = null
            task.run()
        }

        @JvmStatic
        fun handleChannelBean(activity: SplashMainActivity, channelBean: ChannelBean) {
            // Before the shell exists the request is wrapped and kept, to be retried by
            // runPendingTask.
            if (activity.shellShown) {
                ARouterUtils.openChannel(activity, channelBean)
            } else {
                pendingTask = Runnable { handleChannelBean(activity, channelBean) }
            }
        }

        /** The raised middle icon of the tab bar opens its tab. */
        @JvmStatic
        fun onViewClicked(activity: SplashMainActivity, view: View) {
            // The adapter is null until initMainView runs, so a tap before that does nothing.
            val adapter = activity.footNavAdapter ?: return
            adapter.navHandler.footChanged(adapter.middleIndex)
        }

        @JvmStatic
        fun onListReceived(activity: SplashMainActivity, list: List<*>) {
            val fragment = SplashAdvertFragment()
            fragment.arguments = Bundle().apply {
                // The list is copied into an ArrayList of SplashADBean for the bundle.
                // isSupportSkip falls back to true when no stored advert value exists.
                @Suppress("UNCHECKED_CAST")
                putParcelableArrayList("adList", ArrayList(list as List<SplashADBean>))
                putBoolean("isSupportSkip", AdvertManager.getSplashAdverts(activity)?.second ?: true)
            }
            // The activity receives the fragment's finish and no-advert calls.
            fragment.advertRealCallback = activity
            // Kept so that onNoAdvert can remove the fragment and so that the guard timer can tell
            // whether the advert is still showing.
            activity.advertFragment = fragment
            // The advert is placed inside launchContent, above the launch views.
            activity.supportFragmentManager.beginTransaction().add(R.id.fl_launch_content, fragment).commitAllowingStateLoss()
        }

        @JvmStatic
        fun onSiteInfoReceived(activity: SplashMainActivity, result: RequestSiteInfoResult) {
            // A result that arrives while the activity is finishing is dropped.
            if (activity.isFinishing) return
            HandlePresenterUtils.applySiteInfo(activity, result)
            // A version's first start shows the theme's welcome guide first (GuideView marks it shown).
            if (!SPUtils.getBoolean(activity, SplashManager.FIRST_INSTALL + AppUtils.getAppVersionName())
                && AppThemeInstance.getInstance().guideImageList.isNotEmpty()) {
                // The guide fills launchContent; when it finishes, it removes itself and the
                // splash advert follows.
                val guide = GuideView(activity)
                guide.onFinish = {
                    activity.removeLaunchContent(guide)
                    activity.showSplashAdvert()
                }
                activity.launchContent.addView(guide, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                return
            }
            // Without a guide, the advert step follows the site info directly.
            activity.showSplashAdvert()
        }

        /** The advert guard timer fired: end the splash if it still shows. */
        @JvmStatic
        fun onNumberReceived(activity: SplashMainActivity, seconds: Int) {
            // advertFragment is null once the advert has ended, so a timer firing afterwards does
            // nothing.
            if (activity.advertFragment != null) {
                Logger.debug("splash advert ended after $seconds s")
                activity.onNoAdvert()
            }
        }
    }
}
