/*
 * Hosts one web-page channel tab: initBundle reads the channel and tab position, and analysisUrl
 * decides from the URL whether the page preloads and whether a side share button is added. The
 * overridden loadUrl loads only when preloading is on, while onLazyLoadResume loads every other
 * page and then starts stay-time statistics, picks floating adverts and installs scroll callbacks.
 * Those callbacks hide the back and share buttons 5 seconds after scrolling and show them again
 * when scrolling stops. Sticky EventBus events drive the pop-up news dialog and the float adverts,
 * and onDestroyView and onDestroy release the float helper in that order.
 */
package com.dravator.basic.main.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.tools.PermissionApi
import com.hjq.permissions.tools.PermissionUtils
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.core.base.WebViewTouchListener
import com.dravator.basic.core.utils.ShareUtil
import com.dravator.basic.core.widget.PopupsNewsFragment
import com.dravator.basic.core.widget.floatadvert.FloatAdvertHelper
import com.dravator.basic.core.widget.web.touch.X5TouchInterceptCallbackClient
import com.dravator.basic.dao.AppConfigBoolean
import com.dravator.basic.dao.AppConfigHas
import com.dravator.basic.dao.model.events.FloatEvent
import com.dravator.basic.dao.model.events.PopEvent
import com.dravator.basic.dao.model.events.RefreshEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.rft.VodProgramListParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.PopDataBean
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult
import com.dravator.basic.dao.services.RTFService
import com.dravator.basic.dao.utils.AdvertManager
import com.dravator.basic.dao.utils.ConfigUtils
import com.dravator.basic.dao.utils.RxUtils
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.basic.main.R
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The path must match the one newInstance builds, because the fragment is created through ARouter
 * navigation and cast back to this class.
 */
@Route(path = "/main/LinkChannelFragment")
class UrlChannelFragment : UrlFragment() {

    /**
     * Stays null unless the bundle carries "channel", so every use below checks it first.
     */
    private var channelBean: ChannelBean? = null
    private var channelShare: ImageView? = null
    private var floatAdvertHelper: FloatAdvertHelper? = null
    private var popNewsDialogFragment: PopupsNewsFragment? = null

    //是否预加载页面
    private var shouldPreload: Boolean = false

    //第二个Tab下标为1，从0下标开始计算
    private var footIndex: Int = -1

    override fun initBundle(bundle: Bundle) {
        super.initBundle(bundle)
        channelBean = bundle.getParcelable("channel")
        // A missing position gives -1, which makes isFirstChannel false.
        footIndex = bundle.getInt("mPosition", -1)
    }

    /**
     * Gates the pop-up news dialog, so only the tab at position 0 can show it.
     */
    fun isFirstChannel(): Boolean {
        return footIndex == 0
    }

    /**
     * True for tab position 0, or for any tab whose channel has index 0. For example, position 2
     * with channel index 0 gives true, and position 2 with no channel gives false.
     */
    private fun isFirstScreen(): Boolean {
        if (!isFirstChannel()) {
            if (channelBean == null || channelBean!!.index != 0) {
                return false
            }
        }
        return true
    }

    /**
     * 判断该频道是否有使用PreLoad标签
     */
    private fun shouldPreloadJudge(url: String): Boolean {
        // User-center pages preload by default unless they opt out with xhPreload=0. Every other
        // URL preloads only when it contains xhPreload=1, so "a?xhPreload=1" gives true and "a"
        // gives false.
        if (url.contains("MediaConvergenceXinhua-qmtUserCenter")) {
            if (!url.contains("xhPreload=0")) {
                return true
            }
        }
        return if (url.contains("xhPreload=1")) {
            true
        } else false
    }

    /**
     * o2o页面在已授权时才预加载，其余按PreLoad标签判断
     */
    private fun shouldPreloadJudgeO2O(url: String?): Boolean {
        // Null or empty URLs never preload.
        if (TextUtils.isEmpty(url)) {
            return false
        }

        // For o2o pages, the location permissions alone decide preloading, and any xhPreload tag
        // is ignored.
        if (url!!.contains("cloud-application-o2o-user-h5")) {
            val permissions = PermissionUtils.asArrayList(PermissionLists.getAccessCoarseLocationPermission(), PermissionLists.getAccessFineLocationPermission())
            return PermissionApi.isGrantedPermissions(context, permissions)
        }

        return shouldPreloadJudge(url)
    }

    /**
     * Sticky, so a PopEvent posted before this fragment registered is still delivered. The field
     * is never reset, so each fragment instance shows the dialog at most once, and isStateSaved
     * stops a show after the state is saved.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun handlePopAdvert(popEvent: PopEvent) {
        val bean = popEvent.bean ?: return
        if (popNewsDialogFragment == null && isFirstChannel() && isAdded && isResumed && rootView != null && !childFragmentManager.isStateSaved) {
            popNewsDialogFragment = PopupsNewsFragment.newInstance(bean)
            popNewsDialogFragment!!.show(childFragmentManager, "PopupsNewsFragment")
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun handleFloatNews(event: FloatEvent) {
        // The event's own contents are not read, and the beans always come from
        // FloatAdvertHelper's shared list.
        if (pageContainer != null && isResumeLoaded && FloatAdvertHelper.isAttachedTo(this)) {
            showFloatView(FloatAdvertHelper.getFloatEventBeans())
        }
    }

    private fun handleFloatAd() {
        // An explicit app config value overrides the site default.
        val isEnabled = if (AppConfigHas.hasAppConfig("isFloatAdvertUrlChannelEnabled")) {
            AppConfigBoolean.getAppConfigBoolean("isFloatAdvertUrlChannelEnabled")
        } else {
            !SiteUtil.isFloatAdvertDisabledSite()
        }
        if (!isEnabled || pageContainer == null) {
            return
        }
        var list: List<PopDataBean>? = null
        if (isFirstScreen()) {
            // When the helper reports this channel as already handled, the code only optionally
            // shows channel adverts and then stops. The fallback is the negation of the config
            // value, so a config of false turns it on, and a missing config leaves it off.
            if (FloatAdvertHelper.isChannelFloatAdvertHandled(this, channelBean?.id)) {
                val useHostFallback = if (AppConfigHas.hasAppConfig("isFirstScreenFloatHostFallbackEnabled")) {
                    !AppConfigBoolean.getAppConfigBoolean("isFirstScreenFloatHostFallbackEnabled")
                } else {
                    false
                }
                if (useHostFallback && channelBean != null) {
                    showFloatView(AdvertManager.getInstance().getChannelFloatAdverts(channelBean!!.id))
                }
                return
            }
        }
        // Event beans are used only on the first screen. Otherwise list stays null and the channel
        // adverts below are used.
        if (isFirstScreen() && FloatAdvertHelper.canShowFloatEvent(this)) {
            list = FloatAdvertHelper.getFloatEventBeans()
        }
        //没有悬浮事件数据时使用频道广告
        if ((list == null || list.isEmpty()) && channelBean != null) {
            // If the channel is null as well, the empty or null list reaches showFloatView, which
            // returns without showing anything.
            showFloatView(AdvertManager.getInstance().getChannelFloatAdverts(channelBean!!.id))
        } else {
            showFloatView(list)
        }
    }

    /**
     * The helper is created once on first use and then reused. onDestroyView clears it, so a
     * recreated view gets a helper bound to its new pageContainer.
     */
    fun showFloatView(list: List<PopDataBean>?) {
        if (list == null || list.isEmpty()) return
        if (floatAdvertHelper == null) {
            floatAdvertHelper = FloatAdvertHelper(context, pageContainer, null)
        }
        floatAdvertHelper!!.showFloatAdvert(list)
    }

    /**
     * This is the preloading path only: pages without the preload tag are loaded in
     * onLazyLoadResume instead.
     */
    override fun loadUrl() {
        if (webView == null || webBean == null || !shouldPreload) {
            return
        }
        // id stays null on other sites, which always sends them down the delayed branch.
        var id: String? = null
        if (SiteUtil.isSiteVariant1()) {
            id = "homeServeV2"
        } else if (SiteUtil.isSiteVariant47()) {
            id = "homeServe"
        }
        // A URL containing the site id loads at once and is paused straight away.
        if (!TextUtils.isEmpty(id) && webBean.url.contains(id!!)) {
            super.loadUrl()
            webView.onPause()
        } else {
            // Other URLs load after 200 ms and are paused only if the tab has not been resumed in
            // the meantime.
            webView.postDelayed({
                super@UrlChannelFragment.loadUrl()
                if (!isResumeLoaded) {
                    webView.onPause()
                }
            }, 200)
        }
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()

        // On variant 9, the "lb" channel swaps its URL for the share URL of the first program
        // returned, fetching a single item from page 1.
        if (SiteUtil.isSiteVariant9()) {
            if (channelBean != null && TextUtils.equals(channelBean!!.alias, "lb")) {
                val vodProgramListParams = VodProgramListParams()
                vodProgramListParams.pageNum = 1
                vodProgramListParams.pageSize = 1
                vodProgramListParams.setProgramId("38cd433fa20640d79b3e633ac2d33545")

                // The request runs on the io scheduler and its results arrive on the main thread.
                RetrofitManager.getInstance().retrofit
                    .create(RTFService::class.java)
                    .getProgramVodList(vodProgramListParams.mapNotNull)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.bindToContext<VodProgramListResult>(context))
                    .subscribe(object : Observer<VodProgramListResult> {
                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onNext(vodProgramListResult: VodProgramListResult) {
                            // Anything other than a successful, non-empty list leaves the current
                            // URL unchanged.
                            if (vodProgramListResult != null && vodProgramListResult.isSuccess
                                && vodProgramListResult.list != null && !vodProgramListResult.list.isEmpty()
                            ) {
                                val programBean = vodProgramListResult.list[0]
                                if (programBean != null && !TextUtils.isEmpty(programBean.shareUrl)) {
                                    // webBean is updated before loading, so later reloads and
                                    // statistics use the new URL.
                                    webBean.setUrl(programBean.shareUrl)
                                    this@UrlChannelFragment.loadUrl(programBean.shareUrl)
                                }
                            }
                        }

                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                        }

                        override fun onComplete() {

                        }
                    })
            }
        }

        // Non-preloaded pages load here for the first time, because the overridden loadUrl
        // returned early for them.
        if (!shouldPreload) {
            super.loadUrl()
        }
        if (channelBean != null) {
            statisticTMStart()
        }
        handleFloatAd()
        // Schedules the first auto-hide of the back and share controls.
        webView.postDelayed(hideRunAble, 5000L)
        val webViewCallbackClient = webView.mWebViewCallbackClient
        // The scroll listener is installed only when the web view uses the X5 touch client, so
        // other clients never auto-show these controls.
        if (webViewCallbackClient is X5TouchInterceptCallbackClient) {
            webViewCallbackClient.touchListener = object : WebViewTouchListener {
                override fun onScroll() {
                    // Each scroll posts the hide runnable again. onScrollStop removes every
                    // pending copy of it.
                    webView.postDelayed(hideRunAble, 5000L)
                    if (ConfigUtils.isFloatAdvertScrollAnimatorEnabled()) {
                        // The float advert collapses only when the scroll animator is enabled and
                        // the config key exists and is true.
                        if (AppConfigHas.hasAppConfig("isFloatAdvertScrollCollapseEnabled")) {
                            val isEnable = AppConfigBoolean.getAppConfigBoolean("isFloatAdvertScrollCollapseEnabled")
                            if (isEnable && floatAdvertHelper != null) {
                                val floatView = floatAdvertHelper!!.floatView
                                floatAdvertHelper!!.collapseFloatView(floatView)
                            }
                        }
                    }
                }

                override fun onScrollStop() {
                    // The back button's visibility follows whether the page has history to go back
                    // to.
                    showBackBtn(webView.canGoBack())
                    if (channelShare != null) {
                        channelShare!!.visibility = View.VISIBLE
                    }
                    webView.removeCallbacks(hideRunAble)
                }
            }
        }
    }

    //延时隐藏返回和分享按钮
    private val hideRunAble = Runnable { onHideControls() }

    /**
     * Runs from the delayed runnable and hides both controls if they exist.
     */
    private fun onHideControls() {
        if (bottomBack != null) {
            bottomBack.visibility = View.GONE
        }
        if (channelShare != null) {
            channelShare!!.visibility = View.GONE
        }
    }

    private fun onBottomBackClick() {
        // Steps back through page history first, and hides the button once there is no history
        // left.
        if (webView.canGoBack()) {
            webView.goBack()
            return
        }
        if (bottomBack != null) {
            bottomBack.visibility = View.GONE
        }
    }

    private fun onChannelShareClick() {
        var info = ShareInfo()
        val updateShareInfo = this.updateShareInfo
        // With no share info from the page, the current URL is used, with hgWebShareTitle
        // preferred over the page title.
        if (updateShareInfo == null) {
            info.shareUrl = webView.url
            if (TextUtils.isEmpty(hgWebShareTitle)) {
                info.shareTitle = webView.title
            } else {
                info.shareTitle = hgWebShareTitle
            }
        } else {
            // Page-provided info is reused as is, and only its empty URL is filled from the web
            // view.
            if (TextUtils.isEmpty(updateShareInfo.shareUrl)) {
                updateShareInfo.shareUrl = webView.url
            }
            info = updateShareInfo
        }
        if (channelBean != null) {
            // The channel logo replaces any page-supplied picture whenever a channel is present.
            info.sharePic = channelBean!!.logo
        }
        // The listener is set on the shared instance before showShare so that it handles this
        // share.
        ShareUtil.getInstance().shareListener = shareListener
        ShareUtil.getInstance().showShare(activity, info, false, true)
    }

    /**
     * Ends the stay-time span started in onLazyLoadResume or onResumeLoaded, keyed by the same
     * webBean title.
     */
    override fun onPauseLoaded() {
        super.onPauseLoaded()
        if (channelBean != null) {
            statisticTMEnd()
        }
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        if (channelBean != null) {
            statisticTMStart()
        }
        // Every resume after the first load also triggers a reload.
        reload(null)
    }

    override fun analysisUrl(url: String?) {
        super.analysisUrl(url)

        // Outside variant 52, url must not be null here, because the non-null assertion throws on
        // null.
        shouldPreload = if (SiteUtil.isSiteVariant52()) {
            shouldPreloadJudgeO2O(url)
        } else {
            shouldPreloadJudge(url!!)
        }

        // Pages with the innerModule: prefix hide the web view and its progress bar.
        if (!TextUtils.isEmpty(url) && url!!.startsWith("innerModule:")) {
            webView.visibility = View.GONE
            progressBar.visibility = View.GONE
        }
        // The share button is added only when the URL asks for a side share menu and showFloatBack
        // is set.
        if (!TextUtils.isEmpty(url) && url!!.contains("showSideShareMenu=1") && showFloatBack) {
            channelShare = ImageView(context)
            channelShare!!.setImageResource(R.drawable.ic_share_home_channel)
            channelShare!!.setOnClickListener { onChannelShareClick() }
            var width = ViewGroup.LayoutParams.WRAP_CONTENT
            var height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Variant 25 uses a fixed 42×93 dp size instead of wrapping the icon.
            if (SiteUtil.isSiteVariant25()) {
                width = SizeUtils.dp2px(42f)
                height = SizeUtils.dp2px(93f)
            }
            val params = RelativeLayout.LayoutParams(width, height)
            // Variant 9 places the button 20 dp from the top, variant 25 places it 30 dp above the
            // bottom, and others place it 20 dp above the bottom.
            if (SiteUtil.isSiteVariant9()) {
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                params.setMargins(0, SizeUtils.dp2px(20f), 0, 0)
            } else if (SiteUtil.isSiteVariant25()) {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                params.setMargins(0, 0, 0, SizeUtils.dp2px(30f))
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                params.setMargins(0, 0, 0, SizeUtils.dp2px(20f))
            }
            // The button is always aligned to the end edge.
            params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
            pageContainer.addView(channelShare, params)
        }
    }

    /**
     * Skipped when webBean is null, so start and end calls stay paired under the same title.
     */
    private fun statisticTMStart() {
        if (webBean != null) {
            AppStatisticUtils.getInstance().channelStayDuration(true, webBean.title)
        }
    }

    private fun statisticTMEnd() {
        if (webBean != null) {
            AppStatisticUtils.getInstance().channelStayDuration(false, webBean.title)
        }
    }

    override fun addBottomBack() {
        if (!SiteUtil.isSiteVariant9()) {
            super.addBottomBack()
            return
        }
        // On variant 9 the back button is added once per view, top-left, and starts hidden until
        // scrolling stops with history available.
        if (bottomBack != null && bottomBack.parent === pageContainer) {
            return
        }
        // This replaces the base-class bottomBack field, so onHideControls and onBottomBackClick
        // act on this top-left view.
        bottomBack = ImageView(context)
        bottomBack.setImageResource(R.drawable.ic_back_link_channel)
        bottomBack.setOnClickListener { onBottomBackClick() }
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(SizeUtils.dp2px(16f), SizeUtils.dp2px(20f), 0, 0)
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
        pageContainer.addView(bottomBack, params)
        bottomBack.visibility = View.GONE
    }

    /**
     * The base reload always runs first. On variant 18, smart-information pages also force a full
     * web view reload.
     */
    override fun reload(event: RefreshEvent?) {
        super.reload(event)

        if (SiteUtil.isSiteVariant18()) {
            if (webView != null && !TextUtils.isEmpty(webView.url) && webView.url.contains("h5-smart-information/index.html#/?")) {
                webView.reload()
            }
        }

    }

    /**
     * The float view is dismissed and detached before the base class tears the view down, so the
     * helper never outlives its container.
     */
    override fun onDestroyView() {
        if (floatAdvertHelper != null) {
            floatAdvertHelper!!.dismissFloatView()
            floatAdvertHelper!!.floatView = null
        }
        floatAdvertHelper = null

        super.onDestroyView()
    }

    override fun onDestroy() {
        // FloatAdvertHelper's shared state refers to fragments, as isAttachedTo and
        // canShowFloatEvent take this one, and releaseFragment removes this fragment from it.
        FloatAdvertHelper.releaseFragment(this)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(item: WebBean?, position: Int): UrlChannelFragment {
            // Defaults to hiding the left back button.
            return newInstance(item, position, false)
        }

        @JvmStatic
        fun newInstance(item: WebBean?, position: Int, showLeftBack: Boolean): UrlChannelFragment {
            // The "mPosition" argument set here is the one initBundle reads into footIndex.
            return ARouter.getInstance().build("/main/LinkChannelFragment")
                .withParcelable("web_bean", item)
                .withInt("mPosition", position)
                .withBoolean("SHOW_LEFT_BACK", showLeftBack)
                .navigation() as UrlChannelFragment
        }
    }
}
