package com.dravator.basic.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.ghost.Ghost
import com.dravator.basic.core.R
import com.dravator.basic.core.js.tools.ParseUrl
import com.dravator.basic.core.js.tools.goLogin
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.LiveNewBean
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean
import com.dravator.basic.dao.model.response.news.PopDataBean
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean
import com.dravator.basic.dao.model.response.user.MiniProgramBean
import com.dravator.basic.dao.model.response.user.ServiceBean
import com.dravator.basic.dao.utils.ConfigUtils
import com.dravator.xinhuasdk.widget.dialog.CommonDialog
import com.dravator.basic.dao.model.response.config.AppTheme
import com.dravator.basic.dao.model.response.config.FootListBean
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.CommentActionBean
import com.dravator.basic.dao.model.response.subscribe.AudioBean
import com.dravator.basic.dao.utils.ChannelUtil
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.module_uar.bean.param.PageInfoBean
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The app's navigation facade: every open* call goes through ARouter to the route it names.
 */
object ARouterUtils {
    private const val LOGIN_PATH = "/me/loginByPhone"
    private const val BIND_PHONE_PATH = "/me/bindPhone"
    private const val WEB_PATH = "/main/url"
    private const val MAIN_PATH = "/main/main"
    private const val CHANNEL_PATH = "/main/NewsActivity"
    private const val REAL_NAME_PATH = "/me/RealNameAuthenticationActivity"
    private const val SERVICE_PATH = "/main/activity/ServiceActivity"
    private const val FAST_CLICK_GAP = 500L
    private var lastClickTime = 0L

    @JvmField
    val gson = Gson()

    /** A postcard for path with its destination resolved from the route tables. */
    @JvmStatic
    fun buildRoutePostcard(context: Context?, path: String): Postcard {
        val postcard = ARouter.getInstance().build(path)
        LogisticsCenter.completion(postcard)
        return postcard
    }

    @JvmStatic
    fun getPostcard(context: Context?, path: String): Postcard = buildRoutePostcard(context, path)

    @JvmStatic
    fun getRouteMeta(context: Context?, path: String): RouteMeta = buildRoutePostcard(context, path)

    /** A resolved postcard that also carries the bundle's extras. */
    @JvmStatic
    fun buildGreenPostcard(bundle: Bundle?, path: String): Postcard {
        val postcard = buildRoutePostcard(null, path)
        if (bundle != null) postcard.with(bundle)
        return postcard
    }

    /** Opens path with the bundle's extras, from activity when given, else from the app. */
    @JvmStatic
    fun navigate(activity: Activity?, bundle: Bundle?, path: String?) {
        val postcard = ARouter.getInstance().build(path.orEmpty())
        if (bundle != null) postcard.with(bundle)
        postcard.navigation(activity)
    }

    @JvmStatic
    fun navigate(path: String?) = navigate(null, null, path)

    @JvmStatic
    fun jump(activity: Activity?, bundle: Bundle?, path: String) = navigate(activity, bundle, path)

    @JvmStatic
    fun startActivity(activity: Activity?, bundle: Bundle?, path: String) = navigate(activity, bundle, path)

    @JvmStatic
    fun startPage(path: String) = navigate(null, null, path)

    /** Opens path from activity so that its result comes back with requestCode. */
    @JvmStatic
    fun startForResult(activity: Activity, path: String, bundle: Bundle?, requestCode: Int) {
        val postcard = ARouter.getInstance().build(path)
        if (bundle != null) postcard.with(bundle)
        postcard.navigation(activity, requestCode)
    }

    @JvmStatic
    fun navigationForResult(activity: Activity, path: String, bundle: Bundle?, requestCode: Int) =
        startForResult(activity, path, bundle, requestCode)

    @JvmStatic
    fun startActivityForResult(activity: Activity, path: String, bundle: Bundle?, requestCode: Int) =
        startForResult(activity, path, bundle, requestCode)

    @JvmStatic
    fun createFragment(path: String): Fragment? = ARouter.getInstance().build(path).navigation() as? Fragment

    /** A channel's own page. */
    @JvmStatic
    fun openChannel(context: Context?, channel: ChannelBean?) {
        // A link channel opens its link, as openChannelByCode does.
        if (context != null && channel != null && (channel.sourceType == "link" || channel.channelType == 5) &&
            ParseUrl.parse(context, channel.linkUrl, PageInfoBean(channel.name))) return
        ARouter.getInstance().build(CHANNEL_PATH).withParcelable("channel", channel).navigation(context)
    }

    /** The channel page of id/name/alias code, looked up by the page itself. */
    @JvmStatic
    @JvmOverloads
    fun openVirtualChannel(context: Context?, channelId: String? = null, channelName: String? = null, channelCode: String? = null) {
        ARouter.getInstance().build(CHANNEL_PATH).withString("channelId", channelId).withString("channelName", channelName)
            .withString("channelCode", channelCode).navigation(context)
    }

    /** Looks the channel up by its alias code: link channels open their link, others their page. */
    @JvmStatic
    fun openChannelByCode(context: Context?, channelCode: String?) {
        ChannelUtil.getChannelByAlias(channelCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ARouterUtilsChannelByCodeObserver(context, channelCode))
    }

    /** The main shell at bottom tab [position] and top channel [topPosition]. */
    @JvmStatic
    fun openMainWithPositions(context: Context?, position: Int, topPosition: Int) {
        ARouter.getInstance().build(MAIN_PATH)
            .withInt("first_navigation_position", position)
            .withInt("second_navigation", topPosition)
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .navigation(context)
    }

    /** The main shell at the bottom tab of toolType, when the theme has one. */
    @JvmStatic
    fun openServiceTool(context: Context?, toolType: AppTheme.ToolType) {
        val footList = AppThemeInstance.getInstance().appTheme?.footList ?: return
        val index = footList.indexOfFirst { it.toolType == toolType.name }
        if (index >= 0) openMainWithPositions(context, index, 0)
    }

    /** The services page showing the tools of toolTypes. */
    @JvmStatic
    fun openMiniProgramTools(context: Context?, toolTypes: ArrayList<AppTheme.ToolType>) {
        ARouter.getInstance().build(SERVICE_PATH).withSerializable("toolTypes", toolTypes).navigation(context)
    }

    @JvmStatic
    fun openMiniProgramList(context: Context?) {
        ARouter.getInstance().build(SERVICE_PATH).navigation(context)
    }

    /** Real-name authentication; callback hears the page's result intent. */
    @JvmStatic
    fun openRealNameAuth(context: Context?, callback: ((Intent?) -> Unit)?) {
        val intent = Intent(context, buildRoutePostcard(context, REAL_NAME_PATH).destination)
        Ghost.launchActivityForResult(context as? FragmentActivity, intent, ARouterUtilsIntentResultForwarder(callback))
    }

    /** The integral page; login first, then phone binding when missing. */
    @JvmStatic
    fun openIntegral(context: Context?) {
        val user = UserCache.getInstance()
        if (!user.isLogin) {
            startLogin(context, ARouterUtilsIntegralAfterLogin(context))
        } else if (!user.isBindPhone) {
            val intent = Intent(context, buildRoutePostcard(context, BIND_PHONE_PATH).destination)
            Ghost.launchActivityForResult(context as? FragmentActivity, intent, ARouterUtilsIntegralAfterBindPhone(context))
        } else {
            navigate("/me/activity/IntegralDetailActivity")
        }
    }

    /** The search page for the bottom tab foot, with keyword filled in. */
    @JvmStatic
    fun openSearch(foot: FootListBean?, pageType: Int, isHome: Boolean, keyword: String?) {
        ARouter.getInstance().build("/main/searchActivity")
            .withParcelable("footListBean", foot)
            .withInt("pageType", pageType)
            .withBoolean("isHome", isHome)
            .withString("search", keyword)
            .navigation()
    }

    /** A media account's home page. */
    @JvmStatic
    fun openMediaDetail(context: Context?, mediaId: String?, type: String?, bean: PageInfoBean?) {
        ARouter.getInstance().build("/subscribe/mediaDetailActivity")
            .withString("mediaId", mediaId)
            .withString("type", type)
            .withParcelable("pageInfoBean", bean)
            .navigation(context)
    }

    /** The e-paper; openList shows its page list first. */
    @JvmStatic
    fun openRevisionPage(openList: Boolean) {
        ARouter.getInstance().build("/main/epaperActivity").withBoolean("openList", openList).navigation()
    }

    /** A news item's detail page, chosen by its content type. */
    @JvmStatic
    fun openNewsDetail(context: Context?, item: NewsItemBean?, audio: AudioBean?) {
        openNewsItemWithChannel(null, context, item, audio, null, null)
    }

    @JvmStatic
    fun openNewsItemWithChannel(view: android.view.View?, context: Context?, item: NewsItemBean?, audio: AudioBean?, channel: ChannelBean?, pageType: String?) {
        item ?: return
        // A live of the live platform (53) opens as its lists open it; a media's live show (18) opens its link, as the
        // media's live list does (MediaLiveListFragment). A live (7) is read by the article page.
        if (item.contentType == 53) return openLiveNew(context, item.newLiveBean)
        if (item.contentType == 18 && item.mediaBean != null) return openWebUrl(context, item.mediaBean.url)
        val path = when (item.contentType) {
            2 -> "/news/photoDetail"
            4, 14 -> "/news/videoDetail"
            6 -> "/news/topicDetail"
            22, 23 -> "/rft/RftLiveDetailActivity"
            else -> "/news/newsDetail"
        }
        val postcard = ARouter.getInstance().build(path)
            .withParcelable("news_item", item)
            .withInt("fromType", audio?.fromType ?: 0)
            .withParcelable("channel", channel)
            .withString("pageType", pageType)
        // The picture viewer reads the gallery's pictures, not the item.
        if (item.contentType == 2) postcard.withString("picString", joinWithComma(item.mCarouselImg_s ?: listOfNotNull(item.mCoverImg_s))).withBoolean("isBottomNumShow", true)
        // A TV (22) or radio (23) live: the live page plays its channel (the item's id) of that kind (RTFType 1 or 2).
        if (item.contentType == 22 || item.contentType == 23) postcard.withInt("RTFType", item.contentType - 21).withParcelable("RTFLiveBean",
            Gson().fromJson(Gson().toJsonTree(item.radioTelevisionBean).asJsonObject.apply { addProperty("id", item.id) }, RTFLiveBean::class.java))
        postcard.navigation(context)
    }

    /** All comments of an article, with its comment count. */
    @JvmStatic
    fun openNewsComments(bean: CommentActionBean, activity: Activity?, pageInfo: PageInfoBean?) {
        ARouter.getInstance().build("/news/newsComments")
            .withParcelable("article", bean.articleDetailResult)
            .withInt("commentTotal", bean.commentTotal)
            .withParcelable("pageInfoBean", pageInfo)
            .navigation(activity)
    }

    /** A pushed news link: opened in the web screen. */
    @JvmStatic
    fun openNewsItemInList(context: Context?, url: String?, bean: PageInfoBean?) = openWebPage(context, 4, url, bean, true, false)

    @JvmStatic
    fun navigateToChannel(context: Context?, channel: ChannelBean?) = openChannel(context, channel)

    @JvmStatic
    fun startChannelPage(context: Context?, channel: ChannelBean?) = openChannel(context, channel)

    @JvmStatic
    fun openFlyCard(context: Context?, channel: ChannelBean?) {
        ARouter.getInstance().build("/main/FlyCardActivity").withParcelable("channel", channel).navigation(context)
    }

    /** A carousel card: a link card (resource type 4) opens its url, others their channel. */
    @JvmStatic
    fun openPhotoCarouselCard(context: Context?, card: PhotoCarouselCardBean?) {
        card ?: return
        if (card.resourceType == 4) openUrl(context ?: return, card.channelUrl) else openChannelByCode(context, card.channelCode)
    }

    @JvmStatic
    fun openCarouselCard(context: Context?, card: PhotoCarouselCardBean?) = openPhotoCarouselCard(context, card)

    @JvmStatic
    fun openCarouselItem(context: Context?, card: PhotoCarouselCardBean?) = openPhotoCarouselCard(context, card)

    @JvmStatic
    fun openMainHome(context: Context?) = openMainWithPositions(context, 0, 0)

    /** The main shell at bottom tab [pageType], top channel [position]. */
    @JvmStatic
    fun openPageByType(context: Context?, pageType: Int, position: Int) = openMainWithPositions(context, pageType, position)

    @JvmStatic
    fun goUserCenter(context: Context?) {
        ARouter.getInstance().build("/me/meActivity").navigation(context)
    }

    @JvmStatic
    fun openToolPage(context: Context?) = openMiniProgramList(context)

    @JvmStatic
    fun openEpaper(openList: Boolean) = openRevisionPage(openList)

    @JvmStatic
    fun startSearch(foot: FootListBean?, pageType: Int, isHome: Boolean, keyword: String?) = openSearch(foot, pageType, isHome, keyword)

    @JvmStatic
    fun openMediaHome(context: Context?, mediaId: String?, type: String?, bean: PageInfoBean?) = openMediaDetail(context, mediaId, type, bean)

    @JvmStatic
    fun startMediaHome(context: Context?, media: SubscribeBean?) = openMediaDetail(context, media?.id, null, null)

    @JvmStatic
    fun startRealNameAuth(context: Context?, callback: (Any) -> Any?) = openRealNameAuth(context) { callback(it ?: Unit) }

    /** An out link code: handled as an in-app link. */
    @JvmStatic
    fun openOutLink(context: Context?, outLinkCode: String?) {
        ParseUrl.parse(context ?: return, outLinkCode)
    }

    /** A pop-up advert: its link opens in place. */
    @JvmStatic
    fun openPopData(context: Context?, popData: PopDataBean?) {
        popData ?: return
        openUrlPage(context ?: return, popData.outUrl, PageInfoBean(popData.name))
    }

    @JvmStatic
    fun navigateToAdvert(context: Context?, popData: PopDataBean?) = openPopData(context, popData)

    @JvmStatic
    fun navigateLink(context: Context?, url: String?, callback: NavCallback?) = openLinkUrl(context, url, callback)

    @JvmStatic
    fun openMiniProgram(context: Context?, url: String?) = openWebPage(context, 4, url, null, true, false)

    /** A WeChat mini program, for a real-name verified user. */
    @JvmStatic
    fun openMiniProgramByAccess(context: Context?, miniProgram: MiniProgramBean?) {
        miniProgram ?: return
        if (UserCache.getInstance().checkVerify(ARouterUtilsMiniProgramVerifyCallback(context, miniProgram))) openMiniProgram2(context, miniProgram)
    }

    /** A WeChat mini program; where the site asks, the user confirms leaving the app first. */
    @JvmStatic
    fun openMiniProgram2(context: Context?, miniProgram: MiniProgramBean) =
        confirmLeave(context, miniProgram.name, ARouterUtilsMiniProgramLeaveListener(miniProgram))

    /** A service, run as its WeChat mini program. */
    @JvmStatic
    fun openService(context: Context?, service: ServiceBean?) {
        service ?: return
        confirmLeave(context, service.name, ARouterUtilsServiceLeaveListener(service))
    }

    @JvmStatic
    fun startServiceDetail(context: Context?, service: ServiceBean?) = openService(context, service)

    private fun confirmLeave(context: Context?, name: String?, listener: CommonDialog.OnDialogClickListener) {
        if (context !is Activity || !ConfigUtils.isOpenOtherAppShowSkipAlert()) {
            listener.onConfirmClick()
            return
        }
        val dialog = CommonDialog.Builder(context).dialog
        dialog.leftBtnTxt = context.getString(R.string.cancel)
        dialog.rightBtnTxt = context.getString(R.string.confirm)
        dialog.contentTxt = String.format("即将离开%s，打开\"%s\"", context.getString(R.string.app_name), name)
        dialog.clickListener = listener
        dialog.show()
    }

    @JvmStatic
    fun openNews(context: Context?, item: NewsItemBean?, audio: AudioBean?) = openNewsDetail(context, item, audio)

    @JvmStatic
    fun openNewsItem(context: Context?, item: NewsItemBean?, audio: AudioBean?) = openNewsDetail(context, item, audio)

    @JvmStatic
    fun startNewsDetail(context: Context?, item: NewsItemBean?, audio: AudioBean?) = openNewsDetail(context, item, audio)

    @JvmStatic
    fun openNewsItemInList(view: android.view.View?, context: Context?, channel: ChannelBean?, item: NewsItemBean?, audio: AudioBean?, pageType: String?, fromList: Boolean) =
        openNewsItemWithChannel(view, context, item, audio, channel, pageType)

    @JvmStatic
    fun handleNewsClick(view: android.view.View?, context: Context?, channel: ChannelBean?, item: NewsItemBean?, audio: AudioBean?, bean: PageInfoBean?, pageType: String?, fromList: Boolean, cardTitle: String?) =
        openNewsItemWithChannel(view, context, item, audio, channel, pageType)

    /** A news item opened from a channel's list. */
    @JvmStatic
    fun openNewsWithColumn(view: android.view.View?, context: Context?, item: NewsItemBean?, audio: AudioBean?, channelId: String?, channelName: String?) {
        val channel = ChannelBean()
        channel.setId(channelId)
        channel.setName(channelName)
        openNewsItemWithChannel(view, context, item, audio, channel, null)
    }

    @JvmStatic
    fun openChannelNewsDetail(view: android.view.View?, context: Context?, item: NewsItemBean?, audio: AudioBean?, channelId: String?, channelName: String?) =
        openNewsWithColumn(view, context, item, audio, channelId, channelName)

    /** A content item known by id, type, list pattern and title. */
    @JvmStatic
    fun openContentDetail(context: Context?, contentId: String?, contentType: Int, listPattern: Int, title: String?) {
        val item = NewsItemBean(contentId, contentType)
        item.setListpattern(listPattern)
        item.setTitle(title)
        openNewsDetail(context, item, null)
    }

    @JvmStatic
    fun openNewsWithTitle(context: Context?, contentId: String?, contentType: Int, listPattern: Int, title: String?) =
        openContentDetail(context, contentId, contentType, listPattern, title)

    /** A live of the live platform: its page (shareUrl), which a live row's 进入直播间 opens too (DgTdLiveVideoHolder). */
    @JvmStatic
    fun openLiveNew(context: Context?, live: LiveNewBean?) {
        live ?: return
        openWebUrl(context, live.shareUrl)
    }

    /** The phone login screen; with an activity given, it is opened from that activity. */
    @JvmStatic
    fun openLogin(context: Context?, bundle: Bundle?, activity: Activity?) {
        val postcard = ARouter.getInstance().build(LOGIN_PATH)
        if (bundle != null) postcard.with(bundle)
        postcard.navigation(activity ?: context)
    }

    @JvmStatic
    fun startLoginActivity(context: Context?, bundle: Bundle?, activity: Activity?) = openLogin(context, bundle, activity)

    @JvmStatic
    fun navigateToLoginActivity(context: Context?, bundle: Bundle?, activity: Activity?) = openLogin(context, bundle, activity)

    /** Login with result callbacks where the context can take them, else a plain login. */
    @JvmStatic
    @JvmOverloads
    fun startLogin(context: Context?, loginSuccess: (() -> Unit)?, loginFailure: (() -> Unit)? = null, loginCancel: (() -> Unit)? = null) {
        if (context is Activity) {
            context.goLogin(loginSuccess ?: {}, loginFailure ?: {}, loginCancel ?: {})
        } else {
            openLogin(context, null, null)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun toLogin(context: Context?, loginSuccess: (() -> Unit)?, loginFailure: (() -> Unit)? = null, loginCancel: (() -> Unit)? = null) =
        startLogin(context, loginSuccess, loginFailure, loginCancel)

    @JvmStatic
    @JvmOverloads
    fun goLogin(context: Context?, loginSuccess: (() -> Unit)?, loginFailure: (() -> Unit)? = null, loginCancel: (() -> Unit)? = null) =
        startLogin(context, loginSuccess, loginFailure, loginCancel)

    @JvmStatic
    fun loginWithCallbacks(context: Context?, loginSuccess: () -> Unit, loginFailure: () -> Unit, loginCancel: () -> Unit) =
        startLogin(context, loginSuccess, loginFailure, loginCancel)

    /** Runs action now when logged in, else after a successful login. */
    @JvmStatic
    fun loginThen(context: Context?, action: () -> Unit) {
        if (UserCache.getInstance().isLogin) {
            action()
        } else {
            startLogin(context, action)
        }
    }

    @JvmStatic
    fun loginThenRun(context: Context?, action: () -> Unit) = loginThen(context, action)

    /** True when logged in; otherwise the login screen opens. */
    @JvmStatic
    fun checkLogin(): Boolean {
        if (UserCache.getInstance().isLogin) return true
        openLogin(null, null, null)
        return false
    }

    /** True when logged in with a bound phone; otherwise login or phone binding opens. */
    @JvmStatic
    fun checkLoginAndBindPhone(): Boolean {
        if (!checkLogin()) return false
        if (UserCache.getInstance().isBindPhone) return true
        openBindPhone()
        return false
    }

    @JvmStatic
    fun openBindPhone() = navigate(BIND_PHONE_PATH)

    @JvmStatic
    fun goBindPhone() = openBindPhone()

    @JvmStatic
    fun toBindPhone() = openBindPhone()

    @JvmStatic
    fun navigateToBindPhoneActivity() = openBindPhone()

    /** Opens path for a logged-in user, else the login screen. */
    @JvmStatic
    fun navigateIfLoggedIn(path: String?) {
        if (checkLogin()) navigate(path)
    }

    /** Opens path for a logged-in user with a bound phone; otherwise login or binding first. */
    @JvmStatic
    fun openNewsPaper(path: String?) {
        if (checkLoginAndBindPhone()) navigate(path)
    }

    /** Opens url in the app's web screen; type is the WebBean kind and bean the page statistics. */
    @JvmStatic
    fun openWebPage(context: Context?, type: Int, url: String?, bean: PageInfoBean?, isFullUrl: Boolean, splitUrlParams: Boolean) =
        openUrl(context, type, url, bean, isFullUrl, splitUrlParams, null, null, null)

    /** As openWebPage; action runs on arrival, callback hears the navigation, extras go along. */
    @JvmStatic
    fun openUrl(context: Context?, type: Int, url: String?, bean: PageInfoBean?, isFullUrl: Boolean, splitUrlParams: Boolean,
                action: NavigationHelper.ActionCallback?, callback: NavCallback?, extras: Bundle?) {
        val postcard = ARouter.getInstance().build(WEB_PATH)
            .withParcelable("web_bean", WebBean(type, "", url))
            .withParcelable("pageInfoBean", bean)
            .withBoolean("getHtmlTitle", true)
            .withBoolean("isFullUrl", isFullUrl)
            .withBoolean("splitUrlParams", splitUrlParams)
        if (extras != null) postcard.with(extras)
        postcard.navigation(context, ARouterUtilsForwardingNavCallback(callback, action))
    }

    @JvmStatic
    fun openWebUrl(context: Context?, url: String?) = openWebPage(context, 4, url, null, true, false)

    @JvmStatic
    fun launchWebMode(url: String?) = openWebUrl(null, url)

    @JvmStatic
    fun openUrlOrLogin(context: Context?, url: String?) {
        if (checkLogin()) openWebUrl(context, url)
    }

    /** In-app links go through ParseUrl; anything it does not handle opens as a web page. */
    @JvmStatic
    fun openUrlPage(context: Context, url: String?, bean: PageInfoBean?) {
        if (!ParseUrl.parse(context, url, bean)) openWebPage(context, 4, url, bean, true, false)
    }

    @JvmStatic
    fun openUrl(context: Context, url: String?) = openUrlPage(context, url, null)

    @JvmStatic
    fun openLink(context: Context, url: String?) = openUrlPage(context, url, null)

    /** Opens url in the web screen; callback hears how the navigation went. */
    @JvmStatic
    fun openLinkUrl(context: Context?, url: String?, callback: NavCallback?) {
        ARouter.getInstance().build(WEB_PATH)
            .withParcelable("web_bean", WebBean(4, "", url))
            .withBoolean("getHtmlTitle", true)
            .navigation(context, callback)
    }

    @JvmStatic
    fun openHistory(context: Context?) {
        ARouter.getInstance().build("/me/HistoryActivity").navigation(context)
    }

    /** The audio page playing list from position; fromFloat when opened from the float player. */
    @JvmStatic
    fun openAudioList(list: List<NewsItemBean>?, position: Int, fromFloat: Boolean, context: Context?) {
        ARouter.getInstance().build("/news/AudioDetailActivity")
            .withParcelableArrayList("audioList", list?.let { ArrayList(it) })
            .withInt("position", position)
            .withBoolean("fromFloat", fromFloat)
            .navigation(context)
    }

    /** The media account search; showMedia opens its media tab. */
    @JvmStatic
    fun openSearchMedia(context: Context?, showMedia: Boolean) {
        ARouter.getInstance().build("/main/searchActivity").withBoolean("isMedia", showMedia).navigation(context)
    }

    /** The media account search's results for keyword. */
    @JvmStatic
    fun openSearchMediaResult(context: Context?, keyword: String?) {
        ARouter.getInstance().build("/main/searchActivity")
            .withBoolean("isMedia", true)
            .withString("search", keyword)
            .navigation(context)
    }

    /** Toggles the elder edition: its home page closes itself, any other page opens it. */
    @JvmStatic
    fun exitElderMode(context: Context) {
        val elderHome = buildRoutePostcard(context, "/main/ElderEditionMainActivity")
        if (context is Activity && context.javaClass == elderHome.destination) context.finish()
        else elderHome.navigation(context)
    }

    /** The short video list over list from position, paging on in channelId. */
    @JvmStatic
    fun openNewsList(list: ArrayList<NewsItemBean>?, position: Int, channelId: String?, channelName: String?, isSearch: Boolean,
                     pageSize: Int, pageNum: Int, type: Int, keyword: String?, pageType: String?, bean: PageInfoBean?) {
        ARouter.getInstance().build("/main/ShortVideoDetailActivity")
            .withParcelableArrayList("newsList", list)
            .withInt("position", position)
            .withString("channelId", channelId)
            .withString("channelName", channelName)
            .withBoolean("isSearch", isSearch)
            .withInt("pageSize", pageSize)
            .withInt("pageNum", pageNum)
            .withInt("type", type)
            .withString("keyword", keyword)
            .withString("pageType", pageType)
            .withParcelable("pageInfoBean", bean)
            .navigation()
    }

    @JvmStatic
    fun getLeaderDetailPath(): String = "/main/AQLeaderDetailActivity"

    @JvmStatic
    fun joinWithComma(list: List<String>?): String = if (list == null) "" else TextUtils.join(",", list)

    /** True for a tap that follows the previous one within FAST_CLICK_GAP ms. */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val fast = now - lastClickTime < FAST_CLICK_GAP
        lastClickTime = now
        return fast
    }
}
