package com.dravator.basic.core.js.tools

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.http.jx.JXSiteRetrofitManager
import com.dravator.basic.common.service.CollaborativeService
import com.dravator.basic.common.service.FunnyLifeService
import com.dravator.basic.common.service.HeyiYjcService
import com.dravator.basic.common.service.HooWebService
import com.dravator.basic.common.service.NXPayService
import com.dravator.basic.common.service.NewsModuleService
import com.dravator.basic.common.service.XuanChengService
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.HToast
import com.dravator.basic.common.utils.Logger
import com.dravator.basic.common.utils.MD5Utils
import com.dravator.basic.common.utils.Utils
import com.dravator.basic.common.utils.WxMiniProgram
import com.dravator.basic.core.R
import com.dravator.basic.core.base.BaseActivityKt
import com.dravator.basic.core.miniprogram.XYMPManager
import com.dravator.basic.core.platform.AutoLoginUtils
import com.dravator.basic.core.scheme.SchemeDispatcher
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.core.utils.NTHUtil
import com.dravator.basic.core.utils.ScanUtils
import com.dravator.basic.core.utils.UniUtils
import com.dravator.basic.core.utils.UrlUtils
import com.dravator.basic.core.widget.web.microapp.MicroAppUtil
import com.dravator.basic.core.widget.web.miniprogram.MiniProgramUtil
import com.dravator.basic.dao.appConfig.AppConfigManager
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.BaseParam
import com.dravator.basic.dao.model.params.news.DuoCaiBaoParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.config.AppTheme
import com.dravator.basic.dao.model.response.config.FootListBean
import com.dravator.basic.dao.model.response.main.LeaderBean
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean
import com.dravator.basic.dao.model.response.news.StyleCardBean
import com.dravator.basic.dao.model.response.subscribe.AudioBean
import com.dravator.basic.dao.services.NewsService
import com.dravator.basic.dao.utils.ConfigUtils
import com.dravator.basic.dao.utils.EncryptionUtils
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.module_uar.bean.param.PageInfoBean
import com.dravator.xinhuasdk.widget.dialog.CommonDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.dravator.miniprogram.CCMPSDK
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URI
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.TreeSet
import java.util.regex.Pattern

class ParseUrl {
    companion object {

        @JvmStatic
        @JvmOverloads
        fun openSchema(
                context: Context,
                url: String?,
                extra: String? = null
        ): Boolean {
            if (!url.isNullOrEmpty()) {
                return SchemeDispatcher.dispatch(context, url, extra)
            }
            return false
        }

        /**
         * Treats the text before the first colon as the scheme and compares it case-insensitively
         * with the scheme literal. A blank URL, one with no colon, or one whose colon is the first
         * character has no scheme and yields false.
         */
        @JvmStatic
        fun isXhmmScheme(url: String?): Boolean {
            if (url.isNullOrBlank()) {
                return false
            }
            // Example: for "abc:x" schemeEnd is 3 and the scheme is "abc"; for ":x" it is 0 and
            // the check below rejects it before substring is reached.
            val schemeEnd = url.indexOf(':')
            if (schemeEnd <= 0) {
                return false
            }
            return url.substring(0, schemeEnd).equals("", ignoreCase = true)
        }

        /**
         * Process-wide hook that parse consults first. It stays set in the companion until
         * setOpenWebDelegate replaces it or clears it with null, and while it is null the delegate
         * step is skipped.
         */
        @JvmStatic
        private var openWebDelegate: OpenWebDelegate? = null

        /**
         * Returns false when no delegate is registered or the URL is null or empty; otherwise
         * returns the delegate's own answer, and true stops parse at once.
         */
        @JvmStatic
        fun openWebByDelegate(url: String?): Boolean {
            val delegate = openWebDelegate ?: return false
            return if (!url.isNullOrEmpty()) {
                delegate.openWeb(url)
            } else {
                false
            }
        }

        /**
         * Passing null removes the delegate, so parse goes straight to its own branches again.
         */
        @JvmStatic
        fun setOpenWebDelegate(delegate: OpenWebDelegate?) {
            openWebDelegate = delegate
        }

        /**
         * Overload without page context; the cast only gives the null argument the PageInfoBean
         * type so the three-argument parse is called.
         */
        fun parse(context: Context, url: String?): Boolean {
            return parse(context, url, null as PageInfoBean?)
        }

        /**
         * Branches are tested top to bottom and the first match wins, so a URL carrying several
         * markers is handled only by the earliest one; for example a link with both login=1 and
         * xhOpenNewWindow=1 goes through the login branch when the user is a guest. True means the
         * link was consumed, even where opening failed and only a toast was shown; false means no
         * branch took it. A null or empty URL returns false.
         */
        fun parse(context: Context, url: String?, bean: PageInfoBean?): Boolean {
            if (!url.isNullOrEmpty()) {
                // A bare "#" is reported as handled so that nothing is opened for it.
                if (TextUtils.equals(url, "#")) {
                    return true
                }
                // 由代理优先处理网页链接
                if (openWebByDelegate(url)) {
                    return true
                }
                // Only guests enter here: login opens first, and afterwards the page is opened in
                // a web screen with login=1 rewritten to login=0, so the reopened URL cannot match
                // this branch again. Logged-in users fall through with the URL unchanged.
                if (url.contains("login=1") && !UserCache.getInstance().isLogin) {
                    ARouterUtils.loginThen(context) {
                        ARouterUtils.openWebPage(
                                context,
                                4,
                                url.replace("login=1", "login=0"),
                                bean,
                                true,
                                true
                        )
                    }
                    return true
                }
                // Applies only while no phone is bound. A logged-in user is sent to phone binding,
                // a guest to login, and in neither case is the URL opened afterwards, so the link
                // has to be triggered again.
                if (url.contains("bindPhone=1") && !UserCache.getInstance().isBindPhone) {
                    if (UserCache.getInstance().isLogin) {
                        ARouterUtils.openBindPhone()
                        return true
                    }
                    ARouterUtils.openLogin(context, null, null)
                    return true
                }
                // While the cached verifyState is anything other than 1, isVerify runs the login
                // and real-name checks and, once they pass, parse is re-entered with the same URL;
                // that pass skips this branch once verifyState reads 1.
                if (url.contains("realName=1") && UserCache.getInstance().userInfo.verifyState != 1) {
                    isVerify(
                            context,
                            url,
                            bean
                    ) {
                        parse(context, url, bean)
                    }
                    return true
                }
                // The original URL is percent-encoded with Uri.encode and wrapped as the url
                // parameter of the face-authentication page, which opens only after isVerify's
                // checks. Because the encoding turns '=' into %3D, the wrapped URL no longer
                // contains isFaceAuth=1, so when isVerify re-parses faceUrl after login it does
                // not loop back into this branch.
                if (url.contains("isFaceAuth=1")) {
                    val faceUrl =
                            "https://www.citynews.example/h5/face_auth/index.html#/?url=" +
                                    Uri.encode(url) +
                                    "&showOutlinkMenu=0"
                    isVerify(
                            context,
                            faceUrl,
                            bean
                    ) {
                        ARouterUtils.openWebUrl(context, faceUrl)
                    }
                    return true
                }
                // For a logged-in user the user id and the token ticket (an empty string when
                // there is no token info) are appended through UrlUtils.appendQueryParams; a guest
                // gets the URL unchanged. Either way it opens in a web page.
                if (url.contains("www.qukanvideo.com/cloud/h5/")) {
                    var appendUrl = url
                    if (UserCache.getInstance().isLogin) {
                        val map = HashMap<String, String>()
                        val ticket = UserCache.getInstance().userInfo?.tokenInfo?.ticket ?: ""
                        map[""] = UserCache.getInstance().userId
                        map["token"] = ticket
                        appendUrl = UrlUtils.appendQueryParams(url, map)
                    }
                    ARouterUtils.openWebPage(
                            context,
                            4,
                            appendUrl,
                            bean,
                            true,
                            false
                    )
                    return true
                }
                // When this marker check matches, the link goes to startLiveActivity and is
                // reported as handled even though that method returns false for a URL that has
                // neither '#' nor '?'.
                if (url.contains("")) {
                    startLiveActivity(context, url, bean)
                    return true
                }
                // Links marked other=1 open in the CCMPSDK runtime, with XYMPManager initialised
                // from the Application on first use so the SDK has its setup before open is
                // called. Without other=1 they load in an ordinary web page.
                if (MiniProgramUtil.isMicroAppUrl(url)) {
                    // 小程序跳转
                    if (url.contains("other=1")) {
                        if (!XYMPManager.initialized) {
                            val application = context.applicationContext as Application
                            XYMPManager.init(application)
                        }
                        CCMPSDK.open(context, url)
                        return true
                    }
                    ARouterUtils.openWebPage(
                            context,
                            4,
                            url,
                            bean,
                            true,
                            false
                    )
                    return true
                }
                // Micro-app links get no separate runtime and always open in a web page.
                if (MicroAppUtil.isMicroAppUrl(url)) {
                    // 微应用跳转
                    ARouterUtils.openWebPage(
                            context,
                            4,
                            url,
                            bean,
                            true,
                            false
                    )
                    return true
                }
                if (isXhmmScheme(url)) {
                    val convertedUrl = convertXhmmUrl(url)
                    if (!convertedUrl.isNullOrEmpty()) {
                        return parse(context, convertedUrl, bean)
                    }
                    Logger.warn("")
                    return true
                }
                // The marker may sit anywhere, for instance inside a wrapping web URL, and the
                // dispatch always starts at its first case-insensitive occurrence.
                if (url.contains("innerModule:", true)) {
                    // 内部模块
                    if (url.startsWith(
                                    "innerModule:",
                                    true
                            )
                    ) {
                        parseInnerModule(
                                context,
                                url
                        )
                    } else {
                        val index = url.indexOf(
                                "innerModule:",
                                0,
                                ignoreCase = true
                        )
                        val url1 = if (index != -1) {
                            url.substring(index)
                        } else {
                            url
                        }
                        parseInnerModule(
                                context,
                                url1
                        )
                    }
                    return true
                }
                if (url.startsWith(
                                "openMini://",
                                true
                        )
                ) {
                    // 打开小程序
                    parseMiniProgram(
                            context,
                            url
                    )
                    return true
                }
                // HTTP(S) links whose path ends with the suffix tested in
                // isUniForceDownloadWithArgsUrl are not opened; they only trigger
                // parseUniForceDownloadWithArgsUrl.
                if (isUniForceDownloadWithArgsUrl(url)) {
                    parseUniForceDownloadWithArgsUrl(context, url)
                    return true
                }
                // AutoLoginUtils gets the first try, and parseXhOutLink runs only when it
                // declines, because || short-circuits.
                if (AutoLoginUtils.handleUrl(context, url, null, bean) || parseXhOutLink(context, url, bean)) {
                    // 内容外部跳转 或 联合自动登录
                    return true
                }
                // Opens a new web screen with the flag flipped to 0, so if the opened page's URL
                // comes back through parse it is not pushed into yet another window.
                if (url.contains("xhOpenNewWindow=1")) {
                    // url 参数 xhOpenNewWindow=1 打开新窗口
                    ARouterUtils.openWebPage(
                            context,
                            4,
                            url.replace("xhOpenNewWindow=1", "xhOpenNewWindow=0"),
                            bean, true, false
                    )
                    return true
                }
                // Same pattern for gaze_open=1, limited by isAiYiWuOpenNewPage to the site variant
                // that enables it.
                if (isAiYiWuOpenNewPage(url)) {
                    // url包含gaze_open=1参数 打开新窗口
                    ARouterUtils.openWebPage(
                            context,
                            4,
                            url.replace("gaze_open=1", "gaze_open=0"),
                            bean, true, false
                    )
                    return true
                }
                //判断H5的页面，如果是schema协议通过 intent 的方式打开 终端APP
                if (openSchema(context, url)) {
                    return true
                }
                val fileType = url.substring(url.lastIndexOf(".") + 1, url.length).lowercase()
                // 文件下载路径
                if (fileType == "" ||
                        fileType == "" ||
                        fileType == "pdf" ||
                        fileType == "doc" ||
                        fileType == "" ||
                        fileType == "" ||
                        fileType == "" ||
                        fileType == "" ||
                        fileType == "" ||
                        fileType == "" ||
                        fileType == "txt" ||
                        fileType == "" ||
                        fileType == "dot" ||
                        fileType == "xml" ||
                        fileType == "csv" ||
                        fileType == "" ||
                        fileType == "zip" ||
                        fileType == "" ||
                        fileType == ""
                ) {
                    // Matching files are handed to the system with ACTION_VIEW so another app can
                    // show or download them; if no activity resolves the intent a toast appears
                    // and the link still counts as handled.
                    try {
                        context.startActivity(
                                Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(
                                                url
                                        )
                                )
                        )
                        return true
                    } catch (e: ActivityNotFoundException) {
                        HToast.show("打开失败，请检查是否安装该应用")
                        return true
                    }
                }

                // Opens the link as a news item inside a list, with _ddtarget=push rewritten to
                // _ddtarget=1 before it is passed on.
                if (url.contains("_ddtarget=push")) {
                    ARouterUtils.openNewsItemInList(
                            context,
                            url.replace("_ddtarget=push", "_ddtarget=1"),
                            bean
                    )
                    return true
                }
                // Guests log in first and the gateway URL is built afterwards; logged-in users go
                // straight to parseYdrmUrl.
                if (url.contains("")) {
                    if (!UserCache.getInstance().isLogin) { // 未登录
                        ARouterUtils.loginThen(context) { parseYdrmUrl(context, url) }
                        return true
                    }
                    parseYdrmUrl(context, url)
                    return true
                }
                // On site variant 35 a payment-home link with the expected parameter starts the
                // uni app at the scan-result page, with the user id and that parameter value
                // concatenated directly with no separator. Without the parameter, parse returns
                // false so the link stays with the caller.
                if (SiteUtil.isSiteVariant35() && url.contains("plutus.ahxcykt.com/gateway/pay/home.html")) {
                    val params = getUrlParameters(url)
                    if (params.isNotEmpty() && params.containsKey("")) {
                        val openId = params[""]
                        UniUtils.startUniApp(context, "", "pages/scan-result/index?userId=${UserCache.getInstance().userId}${openId}")
                        return true
                    }
                    return false
                }
                // Links with this prefix are resolved by parseYikebaoUrl, which checks login and
                // optional real-name requirements before asking the server for the service URL.
                if (url.startsWith("")) {
                    parseYikebaoUrl(context, url, bean)
                    return true
                }
                // Site 52 requires login and then real-name verification, re-entering parse after
                // each step, so only a logged-in, verified user reaches the request. modifyUrl
                // strips the gating flags from the URL while setDcbParams reads them from the
                // original, so the request carries both the cleaned address and the flag values.
                if (SiteUtil.isSiteVariant52() && url.contains("isVerify=true")) {
                    if (!UserCache.getInstance().isLogin) {
                        ARouterUtils.loginThen(context) {
                            parse(context, url, bean)
                        }
                        return true
                    }
                    if (UserCache.getInstance().userInfo.verifyState != 1) {
                        isVerify(context, url, bean) {
                            parse(context, url, bean)
                        }
                        return true
                    }
                    // 多彩报 地址 增加参数
                    getDuoCaibaoService(context, bean, setDcbParams(url, modifyUrl(url)))
                    return true
                }
                // No explicit login step here: isVerify starts login itself when needed, but after
                // login it re-parses the URL instead of running this lambda.
                if (SiteUtil.isSiteVariant52() && (url.contains("isRealName=true") || url.contains("isRealNameMiddleStr=true"))) {
                    isVerify(context, url, bean) {
                        getDuoCaibaoService(context, bean, setDcbParams(url, modifyUrl(url)))
                    }
                    return true
                }
                // Login only, no verification; doReal is shared so the already-logged-in and
                // post-login paths send the identical request.
                if (SiteUtil.isSiteVariant52() && url.contains("isLogin=true")) {
                    val doReal = {
                        getDuoCaibaoService(context, bean, setDcbParams(url, modifyUrl(url)))
                    }
                    if (UserCache.getInstance().isLogin) {
                        doReal()
                    } else {
                        ARouterUtils.loginThen(context) {
                            doReal()
                        }
                    }
                    return true
                }
                // A collect-page link with the expected parameter opens the uni app's collect page
                // with that value as tid; without it parse returns false.
                if (url.contains("h5-all-media/index.html#/pages/collect/index")) {
                    val params = getUrlParameters(url)
                    if (params.isNotEmpty() && params.containsKey("")) {
                        val openId = params[""]
                        UniUtils.startUniApp(context, "", "pages/collect/collect?tid=${openId}")
                        return true
                    }
                    return false
                }
                // Only on site variant 37, and only if a HooWebService is registered with ARouter;
                // otherwise the link is still consumed and nothing opens.
                if (SiteUtil.isSiteVariant37() && url.contains("module=HooWeb")) {
                    ARouter.getInstance().navigation(HooWebService::class.java)?.openHooPage()
                    return true
                }
                // 个人公约
                if (url.contains("personDisclaimer.html")) {
                    // 打开web 页并增加返回按钮
                    ARouterUtils.openWebPage(context, 4, url, bean, true, false)
                    return true
                }
                if (url.startsWith("weapp://", ignoreCase = false)) {
                    // 打开微信小程序, 定义格式: weapp://APPID?query
                    val miniProgramInfo = parseWeappUrl(url)
                    if (miniProgramInfo != null) {
                        val APPID = miniProgramInfo[0]
                        val query = miniProgramInfo[1]
                        openMiniProgram(
                                context,
                                "2",
                                APPID,
                                query
                        )
                        return true
                    }
                    return false
                }
                // The whole innerPage: link becomes the linkUrl of a channel with channelType 5
                // and sourceType "inner", leaving openChannel to resolve the page.
                if (url.startsWith("innerPage:", ignoreCase = false)) {
                    // 构造ChannelBean 转发到ARouterUtils
                    val channelBean = ChannelBean()
                    channelBean.channelType = 5
                    channelBean.sourceType = "inner"
                    channelBean.linkUrl = url
                    ARouterUtils.openChannel(context, channelBean)
                    return true
                }

                // 支付
                if (url.contains("")) {
                    val payService = ARouter.getInstance().navigation(NXPayService::class.java)
                    if (payService != null) {
                        payService.startPayment()
                        payService.queryPayment()
                        return true
                    }
                }
                // A non-empty URL that no branch claimed.
                return false
            }
            return false
        }

        /**
         * Continuation for module 8 after login; the m2oId is read only when this runs, after
         * login has completed.
         */
        fun openNthWithUserId(context: Context) {
            NTHUtil.checkBagBinding(context, 2, UserCache.getInstance().userInfo.m2oId, "")
        }

        /**
         * Builds a signed entry URL for the gateway, and does nothing unless checkLogin passes.
         * The base parameters plus redirect_url and hideTopView are signed by EncryptionUtils and
         * that signature is stored in the map; then all values are sorted, concatenated and
         * MD5-hashed into the final signature parameter.
         */
        private fun parseYdrmUrl(context: Context, url: String) {
            if (ARouterUtils.checkLogin()) {
                val redirectUrl = url.replace("", "")
                val params = BaseParam().map
                params["redirect_url"] = redirectUrl
                params["hideTopView"] = "1"
                params[""] = EncryptionUtils.signParams(params)
                // Only the values are sorted, in natural string order, so the digest depends on
                // the values alone and not on their keys. Example: values "b", "a" and "1" are
                // joined as "1ab" before hashing.
                val array = ArrayList(params.values)
                Collections.sort(array)
                val sb = StringBuilder()
                for (item in array) {
                    sb.append(item)
                }
                val sign = MD5Utils.md5(sb.toString())
                val url1 = StringBuilder("https://www.citynews.example/mtwgateway/mtwApi/web/user/init?")
                // mapKeys is used only to walk the entries; the map it builds is not kept.
                // redirect_url is the only value URL-encoded, the apiSign entry is left out of the
                // query, and each pair ends with '&' so the signature parameter can follow
                // directly.
                params.mapKeys { entry ->
                    var value = entry.value
                    if ("redirect_url" == entry.key) { // 原始Url需要UTF-8编码
                        try {
                            // If UTF-8 were unsupported the raw value would be appended unencoded.
                            value = URLEncoder.encode(value, "UTF-8")
                        } catch (e: UnsupportedEncodingException) {
                            e.printStackTrace()
                        }
                    }
                    if ("apiSign" != entry.key) {
                        url1.append(entry.key).append("=").append(value).append("&")
                    }
                }
                ARouterUtils.openWebPage(context, 4, url1.append("signature=").append(sign).toString(), null, true, false)
            }
        }

        /**
         * True only when the URL is non-empty, the site enables gaze-open handling and the URL
         * contains gaze_open=1; the !! is reached only after the emptiness check has passed.
         */
        private fun isAiYiWuOpenNewPage(url: String?): Boolean {
            return !TextUtils.isEmpty(url)
                    && SiteUtil.isSiteVariantGazeOpen()
                    && url!!.contains("gaze_open=1")
        }

        /**
         * Overload without a JSON bean, so module 25 calls openComment with null.
         */
        fun parseInnerModule(
                context: Context,
                typeWithParam: String
        ) {
            parseInnerModule(context, typeWithParam, null)
        }

        /**
         * Dispatches an inner-module link on its type. The text after the marker is split at '?'
         * into a type and a raw parameter string, e.g. "innerModule:41?code=7&title=News" gives
         * type "41" and params "code=7&title=News". Only the part between the first and any second
         * '?' is kept as params, so an embedded URL with its own '?' is cut there. Types are
         * matched as exact strings, and unknown ones fall to the else branch.
         */
        fun parseInnerModule(
                context: Context,
                typeWithParam: String,
                bean: JSONObject? = null
        ) {
            var typeAndParams = typeWithParam
            if (typeAndParams.contains("innerModule:", ignoreCase = true)) {
                // split(...)[1] keeps only the text between the first marker and any second one.
                typeAndParams = typeAndParams.split("innerModule:", ignoreCase = true)[1]
            }
            val type: String
            val params: String
            if (typeAndParams.contains("?")) {
                val arr = typeAndParams.split("?")
                type = arr[0]
                params = arr[1]
            } else {
                type = typeAndParams
                params = ""
            }
            // Most cases read their values through Go2Util.parseUrlParams(params); several gated
            // cases send guests to login or phone binding without reopening the target afterwards.
            when (type) {
                "1" -> {
                    // Types 1, 2 and 3 build bare channels of channelType 1 that differ in rft
                    // type: 3 here, 4 for type 2, and none for type 3.
                    var channelBean = ChannelBean()
                    channelBean.channelType = 1
                    channelBean.sourceType = ""
                    channelBean.setRftType(3)
                    ARouterUtils.openChannel(
                            context,
                            channelBean
                    )
                }
                "2" -> {
                    // For type 2 the channel id comes from one query parameter and stays unset
                    // when that parameter is absent.
                    var channelBean = ChannelBean()
                    Go2Util.parseUrlParams(params)[""]?.let { channelBean.id = it }
                    channelBean.channelType = 1
                    channelBean.sourceType = ""
                    channelBean.setRftType(4)
                    ARouterUtils.openChannel(
                            context,
                            channelBean
                    )
                }
                "3" -> {
                    var channelBean = ChannelBean()
                    channelBean.channelType = 1
                    channelBean.sourceType = ""
                    ARouterUtils.openChannel(
                            context,
                            channelBean
                    )
                }
                "4" ->
                    ARouterUtils.openRealNameAuth(context, null)
                "5" ->
                    // 小程序
                    ARouterUtils.openMiniProgramTools(
                            context,
                            ArrayList(
                                    Arrays.asList(
                                            *arrayOf(
                                                    AppTheme.ToolType.personal,
                                                    AppTheme.ToolType.personal2
                                            )
                                    )
                            )
                    )
                "6" ->
                    // 新闻爆料
                    ARouterUtils.openServiceTool(context, AppTheme.ToolType.news)
                "7" ->
                    // 扫一扫
                    if (context is BaseActivityKt) {
                        // The scan permission request needs a BaseActivityKt, so from any other
                        // context type 7 does nothing.
                        ScanUtils.requestScanPermission(context)
                    }
                "8" ->
                    if (UserCache.getInstance().isLogin) {
                        // Logged-in users go straight to the bag-binding check; guests log in
                        // first and openNthWithUserId repeats the same call afterwards.
                        val m2oId = UserCache.getInstance().userInfo.m2oId
                        NTHUtil.checkBagBinding(
                                context,
                                2,
                                m2oId,
                                ""
                        )
                    } else {
                        ARouterUtils.loginThen(context) { openNthWithUserId(context) }
                    }
                "9" -> {
                    // 频道
                    var channelBean = ChannelBean()
                    channelBean.sourceType = "channel_bbs"
                    ARouterUtils.openChannel(
                            context,
                            channelBean
                    )
                }
                "10" -> {
                    // 搜索页
                    val footListBean = AppThemeInstance.getInstance().appTheme.footList[0] as FootListBean
                    // Always uses the first footer entry of the app theme. pageType falls back to
                    // 0 when missing or non-numeric, and the search text is passed as is, possibly
                    // null.
                    val intValue = Go2Util.parseUrlParams(params)["pageType"]?.toIntOrNull() ?: 0
                    ARouterUtils.openSearch(
                            footListBean,
                            intValue,
                            true,
                            Go2Util.parseUrlParams(params)["search"]
                    )
                }
                "11" ->
                    // 我的报名
                    if (UserCache.getInstance().isLogin) {
                        // My sign-ups require login and a bound phone, and each missing step opens
                        // its own screen instead.
                        if (UserCache.getInstance().isBindPhone) {
                            ARouterUtils.navigate(null /* activity */, null  /*bundle*/, "/subscribe/MyPaiListActivity")
                        } else {
                            ARouterUtils.openBindPhone()
                        }
                    } else {
                        ARouterUtils.openLogin(context, null, null)
                    }
                "12" -> ARouterUtils.navigate(null /* activity */, null  /*bundle*/, "/me/MyMsgActivity")
                "13" -> ARouterUtils.navigate(null /* activity */, null  /*bundle*/, "/me/MyCollectActivity")
                "14" ->
                    // 我的评论
                    if (UserCache.getInstance().isLogin) {
                        if (UserCache.getInstance().isBindPhone) {
                            // Reuses the collection activity used by type 13, with isComment set
                            // to true.
                            val bundle = Bundle()
                            bundle.putBoolean("isComment", true)
                            ARouterUtils.navigate(null /* activity */, bundle  /*bundle*/, "/me/MyCollectActivity")
                        } else {
                            ARouterUtils.openBindPhone()
                        }
                    } else {
                        ARouterUtils.openLogin(context, null, null)
                    }
                "15" -> ARouterUtils.navigate(null /* activity */, null  /*bundle*/, "/me/HistoryActivity")
                "16" ->
                    // 我的媒体中心
                    if (UserCache.getInstance().isLogin) {
                        // A user without a media id is sent to registration and certification; one
                        // with an id opens their own media detail page.
                        if (TextUtils.isEmpty(UserCache.getInstance().userMediaId)) {
                            ARouterUtils.openNewsPaper("/mc/activity/RegisterCertificationActivity")
                        } else {
                            ARouterUtils.openMediaDetail(
                                    context,
                                    UserCache.getInstance().userMediaId,
                                    "1",
                                    null
                            )
                        }
                    } else {
                        ARouterUtils.openLogin(context, null, null)
                    }
                "17" ->
                    // 安全中心
                    ARouter.getInstance().build("/main/url")
                            .withParcelable(
                                    "web_bean",
                                    WebBean(4, "", AppThemeInstance.getInstance().securityCenter)
                            )
                            .withBoolean("getHtmlTitle", true)
                            .navigation()
                "18" -> {
                    // 意见反馈
                    if (SiteUtil.isSiteVariant35()) {
                        // Site 35 opens feedback only for a logged-in user with a bound phone;
                        // every other site opens the feedback list through openNewsPaper without
                        // these checks.
                        if (UserCache.getInstance().isLogin) {
                            if (UserCache.getInstance().isBindPhone) {
                                ARouterUtils.navigate(null /* activity */, null  /*bundle*/, "/me/FeedBackActivity")
                            } else {
                                ARouterUtils.openBindPhone()
                            }
                        } else {
                            ARouterUtils.openLogin(context, null, null)
                        }
                    } else {
                        ARouterUtils.openNewsPaper("/me/FeedBackListActivity")
                    }
                }
                "19" -> {
                    // 栏目列表
                    var channelBean = ChannelBean()
                    // The channelId parameter is set as the channel id, possibly null when absent.
                    channelBean.setId(Go2Util.parseUrlParams(params)["channelId"])
                    channelBean.alias = if (!SiteUtil.isSiteVariantAlias() && !SiteUtil.isSiteVariant52()) "" else ""
                    ARouterUtils.openChannel(
                            context,
                            channelBean
                    )
                }
                "20" ->
                    ARouterUtils.openRevisionPage(TextUtils.equals("1", Go2Util.parseUrlParams(params)["openList"]))
                "21" -> {
                    // 话题详情
                    val bundle = Bundle()
                    // The topicId parameter is passed on under KEY_ID, possibly null.
                    bundle.putString("KEY_ID", Go2Util.parseUrlParams(params)["topicId"])
                    ARouterUtils.navigate(null /* activity */, bundle  /*bundle*/, "/topics/TopicSecondActivity")
                }
                "22" -> {
                    // A missing pageStyle falls back to 0, while a non-numeric one makes
                    // Integer.parseInt throw NumberFormatException out of this method.
                    val pageStyle = Go2Util.parseUrlParams(params)["pageStyle"]?.let { Integer.parseInt(it) } ?: 0
                    ARouter.getInstance().build("/topics/PlateDetailActivity")
                            .withString("PLATE_CODE", Go2Util.parseUrlParams(params)["plateCode"])
                            .withString("TOPIC_TITLE", Go2Util.parseUrlParams(params)["plateName"])
                            .withInt("PAGE_STYLE", pageStyle)
                            .navigation()
                }
                "23" -> {
                    var channelBean = ChannelBean()
                    channelBean.name = ""
                    channelBean.channelType = 1
                    channelBean.sourceType = ""
                    ARouterUtils.openChannel(
                            context,
                            channelBean
                    )
                }
                "24" -> {
                    // The type parameter is stored as an int only when present; title and
                    // categoryId are passed through as read.
                    val pageInfoBundle = Bundle()
                    val typeValue = Go2Util.parseUrlParams(params)["type"]
                    if (typeValue != null) {
                        pageInfoBundle.putInt("", Integer.parseInt(typeValue))
                    }
                    pageInfoBundle.putString("title", Go2Util.parseUrlParams(params)["category"])
                    pageInfoBundle.putString("categoryId", Go2Util.parseUrlParams(params)["categoryId"])
                    ARouterUtils.navigate(
                            null /* activity */, pageInfoBundle/*bundle*/, ""
                    )
                }
                "25" -> {
                    // 评论
                    val newsModuleService = ARouter.getInstance().navigation(NewsModuleService::class.java)
                    // If no NewsModuleService is registered with ARouter, nothing happens.
                    newsModuleService?.openComment(context, bean)
                }
                "26" ->
                    ARouterUtils.openVirtualChannel(context)
                "27" ->
                    UniUtils.startUniApp(context, "", "pages/index/index?userId=${UserCache.getInstance().userId}")
                "28" ->
                    UniUtils.startUniApp(context, "", "pages-my/my/myPeople?userId=${UserCache.getInstance().userId}")
                "29" ->
                    // 我的活动
                    UniUtils.startUniApp(context, "", "pages-my/my/addedActivity?userId=${UserCache.getInstance().userId}")
                "30" ->
                    // 我的兴趣
                    UniUtils.startUniApp(context, "", "pages-my/my/hasInterests?userId=${UserCache.getInstance().userId}")
                "31" ->
                    HToast.show("31")
                "32" ->
                    HToast.show("32")
                "33" ->
                    //考试报名
                    if (UserCache.getInstance().isLogin) {
                        // Guests are sent to login and the exam sign-up screen is not opened
                        // afterwards.
                        ARouterUtils.navigate(null /* activity */, null  /*bundle*/, "/me/activity/ExaminationActivity")
                    } else {
                        ARouterUtils.openLogin(context, null, null)
                    }
                "34" ->
                    // 爆料
                    ARouterUtils.openNewsPaper("/me/burstActivity")
                "35" ->
                    // 入驻
                    ARouterUtils.openNewsPaper("/me/MyEntryActivity")
                "36" -> {
                    //打开首页的某个位置
                    val paramMap = Go2Util.parseUrlParams(params)
                    // Each missing index defaults to 0, so "tabIndex=2&topIndex=1" opens the main
                    // screen at positions 2, 1 and 0. CLEAR_TOP together with SINGLE_TOP brings an
                    // existing main activity to the front instead of stacking a new one.
                    if (paramMap != null) {
                        val tabIndex = paramMap["tabIndex"]?.let { Integer.parseInt(it) } ?: 0
                        val topIndex = paramMap["topIndex"]?.let { Integer.parseInt(it) } ?: 0
                        val subIndex = paramMap["subIndex"]?.let { Integer.parseInt(it) } ?: 0
                        val bundle = Bundle()
                        bundle.putInt("first_navigation_position", tabIndex)
                        bundle.putInt("second_navigation", topIndex)
                        bundle.putInt("third_navigation", subIndex)
                        ARouter.getInstance().build("/main/main")
                                .with(bundle)
                                .withTransition(0, R.anim.fade_out)
                                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                .navigation(context)
                    }
                }
                "37" ->
                    // 提交问题
                    ARouterUtils.openNewsPaper("/gyqmp/activity/GyQmpQuestionSubmitActivity")
                "38" ->
                    ARouterUtils.openNewsPaper("/gyqmp/activity/GyQmpMyPoliticsActivity")
                "39" ->
                    // 媒体详情
                    ARouterUtils.openMediaDetail(
                            context,
                            Go2Util.parseUrlParams(params)["mediaId"],
                            null,
                            null
                    )
                "40" ->
                    if (ARouterUtils.checkLoginAndBindPhone()) {
                        // 媒体号关注列表
                        ARouter.getInstance().build("/subscribe/mediaFollowActivity").navigation()
                    }
                "41" -> {
                    // 媒体号列表
                    val paramMap = Go2Util.parseUrlParams(params)
                    // The alias combines the mediacategory_ prefix with the optional code and an
                    // optional showLabel suffix. Example: code=7 and showLabel=1 give
                    // "mediacategory_7&showLabel=1"; with neither it stays "mediacategory_". The
                    // title is URL-decoded and the id is the fixed text "nouse".
                    val code = paramMap["code"]
                    val showLabel = paramMap["showLabel"]
                    val title = Uri.decode(paramMap["title"])
                    var alias =
                            "mediacategory_"
                    if (!TextUtils.isEmpty(code)) {
                        alias = "mediacategory_$code"
                    }
                    if (!TextUtils.isEmpty(showLabel)) {
                        alias =
                                "$alias&showLabel=$showLabel"
                    }
                    var channel = ChannelBean()
                    channel.id = "nouse"
                    channel
                            .setAlias(alias)
                    channel.sourceType = ""
                    channel.name = title
                    ARouterUtils.openChannel(
                            context,
                            channel
                    )
                }
                "42" -> {
                    // 点播
                    val paramMap = Go2Util.parseUrlParams(params)
                    // Without a snippet id the item is a single on-demand program whose detail
                    // route depends on playType; with one it opens as a collection on the fixed
                    // comment-enabled route, with snippet id, PID and type added.
                    val channelId = paramMap["channelId"]
                    val programId = paramMap["programId"]
                    val snippetId = Uri.decode(paramMap[""])
                    val pid = Uri.decode(paramMap["pid"])
                    // playType starts at 1 and is replaced only by a type parameter that parses as
                    // an integer.
                    var playType = 1
                    paramMap["type"]?.toIntOrNull()?.let {
                        playType = it
                    }
                    if (TextUtils.isEmpty(snippetId)) {
                        //单点播
                        val playerBundle = Bundle()
                        playerBundle.putString("channelId", channelId)
                        playerBundle.putString("programId", programId)
                        playerBundle.putInt("", playType)
                        ARouterUtils.navigate(
                                null /* activity */, playerBundle  /*bundle*/, SiteUtil.getVodDetailPath(playType)
                        )
                    } else {
                        //合辑
                        val playerBundle = Bundle()
                        if (Go2Util.parseUrlParams(params) != null) {
                            playerBundle.putString("channelId", channelId)
                            playerBundle.putString("programId", programId)
                            if (!TextUtils.isEmpty(snippetId)) {
                                playerBundle.putString("snippetId", snippetId)
                                playerBundle.putString("PID", pid)
                                playerBundle.putInt("type", playType)
                            }
                        }
                        ARouterUtils.navigate(
                                null /* activity */, playerBundle  /*bundle*/, "/rft/RftVodDetailHaveCommentActivity"
                        )
                    }
                }
                "43" ->
                    // 打开外部应用-第三方App
                {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    val uri = Uri.parse(params)
                    intent.data = uri
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        HToast.show("打开失败，请检查是否安装该应用")
                    }
                }
                "44" -> {
                    // 打开外部应用
                    val paramMap = Go2Util.parseUrlParams(params)
                    // The decoded android scheme is preferred and url is passed to openSchema as
                    // its extra; with only url present, this re-enters type 43 so the url is
                    // viewed as an external link. With neither value nothing happens.
                    val android = Uri.decode(paramMap["android"])
                    val url44 = Uri.decode(paramMap["url"])
                    if (!android.isNullOrEmpty() || !url44.isNullOrEmpty()) {
                        if (!android.isNullOrEmpty()) {
                            // 尝试第三方App
                            openSchema(
                                    context,
                                    android,
                                    url44
                            )
                        } else if (!url44.isNullOrEmpty()) {
                            // 走内容外部链接处理
                            parseInnerModule(
                                    context,
                                    "innerModule:43?$url44"
                            )
                        }
                    }
                }
                "45" ->
                    //联合认证
                    if (UserCache.getInstance().isLogin) {
                        // Logged-in users open the certification screen with authenticate_type 1
                        // and authenticate_status -1; guests go to login.
                        val bundle = Bundle()
                        bundle.putInt("authenticate_type", 1)
                        bundle.putString("title", "")
                        bundle.putInt("authenticate_status", -1)
                        ARouterUtils.navigate(
                                null /* activity */, bundle  /*bundle*/, "/mc/activity/MCertificationActivity"
                        )
                    } else {
                        ARouterUtils.openLogin(context, null, null)
                    }
                "46" -> {
                    // 频道页
                    val parseUrlParams = Go2Util.parseUrlParams(params)
                    // The alias parameter is forwarded as channelCode, which may be null when
                    // absent.
                    val channelCode = parseUrlParams["alias"]
                    val pairs = arrayOf<Pair<String, Any?>>("channelCode" to channelCode)
                    ARouterUtils.navigate(
                            null /* activity */, bundleOf(*pairs)  /*bundle*/, "/main/InnerModule46ChannelActivity"
                    )
                }
                "47" ->
                    // 打开个人设置页
                    ARouterUtils.navigate(null /* activity */, null  /*bundle*/, "/me/activity/SettingActivity")
                "48" ->
                    // 打开修改个人信息
                    ARouterUtils.navigate(null /* activity */, null  /*bundle*/, "/me/ModifyInfoActivity")
                "49" ->
                    //记者认证
                    if (UserCache.getInstance().isLogin) {
                        ARouterUtils.openNewsPaper("/mc/activity/RegisterCertificationActivity")
                    } else {
                        ARouterUtils.openLogin(context, null, null)
                    }
                "50" ->
                    // 调整文字大小界面
                    if (ConfigUtils.isFontSizeCompatibleTablets()) {
                        // Opens only when ConfigUtils allows the font-size screen on this device;
                        // otherwise type 50 does nothing.
                        ARouter.getInstance().build("/main/SelectFirstActivity")
                                .withBoolean("isSetting", true)
                                .navigation(context)
                    }
                "51" ->
                    // 小程序列表
                    ARouterUtils.openMiniProgramList(context)
                "52" -> // 添加订阅
                    ARouter.getInstance().build("/subscribe/subscribeMoreActivity").navigation()
                "53" -> // 直播预约
                    ARouterUtils.openNewsPaper("/me/activity/LiveNewAppointmentActivity")
                "54" -> {
                    // Only the id is filled in the LeaderBean, and the detail route comes from
                    // ARouterUtils.getLeaderDetailPath.
                    val leaderBean = LeaderBean()
                    leaderBean.id = Go2Util.parseUrlParams(params)["leaderId"]
                    val bundle = Bundle()
                    bundle.putParcelable("LEADER_DATA", leaderBean)
                    ARouter.getInstance().build(ARouterUtils.getLeaderDetailPath()).with(bundle).navigation()
                }
                "55" -> // 跳转协同通话页面
                {
                    // Missing service registrations make types 55 and 69 no-ops, because the calls
                    // go through ?.
                    val collaborativeService = ARouter.getInstance().navigation(CollaborativeService::class.java)
                    collaborativeService?.openSession()
                }
                "56" -> // 打开稿件审核
                    ARouterUtils.navigate(null /* activity */, null  /*bundle*/, "/work/activity/ManuscriptReviewActivity")
                "57" ->
                    ARouterUtils.openNewsPaper("/me/AnswerActivity")
                "58" -> // 我的话题
                    if (UserCache.getInstance().isLogin) {
                        ARouter.getInstance().build("/topics/MyReleaseActivity").navigation()
                    } else {
                        ARouterUtils.openLogin(context, null, null)
                    }
                "59" -> {
                    val bundle = Bundle()
                    bundle.putInt("DRAW_TYPE", 1)
                    ARouterUtils.navigate(null /* activity */, bundle  /*bundle*/, "/pangle/activity/DramaActivity")
                }
                "62" -> // 积分商城
                    ARouterUtils.openWebUrl(context, "https://activity.mediaplatform.example/statics/h5-integral-mall/#/home?appId=YOUR_APP_ID")
                "63" -> // 字体大小设置
                    ARouterUtils.navigate(null /* activity */, null  /*bundle*/, "/me/FontSizeSettingActivity")
                "64" -> // 护眼模式
                {
                    // Android O and later open night-display settings; older versions and any
                    // device that rejects that action fall back to general display settings, and a
                    // toast is shown when even that fails.
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            context.startActivity(Intent(Settings.ACTION_NIGHT_DISPLAY_SETTINGS))
                        } else {
                            context.startActivity(Intent(Settings.ACTION_DISPLAY_SETTINGS))
                        }
                    } catch (ignored: Exception) {
                        //可能有的手机不支持ACTION_NIGHT_DISPLAY_SETTINGS
                        try {
                            context.startActivity(Intent(Settings.ACTION_DISPLAY_SETTINGS))
                        } catch (ignore: Exception) {
                            //如果ACTION_DISPLAY_SETTINGS也无法打开则弹出toast
                            HToast.show("暂无法打开系统设置")
                        }
                    }
                }
                "65" -> // 即时热榜
                {
                    // Both channel id and channel code are optional and are passed to the hot-rank
                    // screen as read.
                    val styleCardBean = StyleCardBean()
                    styleCardBean.channelId = Go2Util.parseUrlParams(params)["channelId"]
                    styleCardBean.channelCode = Go2Util.parseUrlParams(params)["channelCode"]
                    ARouter.getInstance().build("/news/FlashHotRankActivity")
                            .withParcelable("styleCardBean", styleCardBean)
                            .navigation()
                }
                "66" -> // 云编稿
                    ARouterUtils.openNewsPaper("/work/activity/CloudEditorActivity")
                "67" -> // 留言
                    ARouterUtils.openNewsPaper("/me/LeaveMessageActivity")
                "68" -> // 随便看频道
                {
                    // Like type 1, a channelType 1 channel with rft type 3, but with a name set.
                    val channelBean = ChannelBean()
                    channelBean.name = ""
                    channelBean.channelType = 1
                    channelBean.setRftType(3) //随便看
                    channelBean.sourceType = ""
                    ARouterUtils.openChannel(
                            context,
                            channelBean
                    )
                }
                "69" -> { // 扫码登录
                    val heyiYjcService = ARouter.getInstance().navigation(HeyiYjcService::class.java)
                    heyiYjcService?.refreshYjc()
                }
                "70" -> { // 积分中心
                    // The points center opens in the generic web route, titled from the page's
                    // HTML, only after checkLoginAndBindPhone passes.
                    if (ARouterUtils.checkLoginAndBindPhone()) {
                        ARouter.getInstance().build("/main/url")
                                .withParcelable(
                                        "web_bean",
                                        WebBean(4, "", "https://www.citynews.example/statics/h5-all-media/index.html#/pages/integral/integral")
                                )
                                .withBoolean("getHtmlTitle", true).navigation()
                    }
                }
                "1001" -> {
                    // Requires login and a bound phone, then opens the feed only if a
                    // FunnyLifeService is registered.
                    if (ARouterUtils.checkLoginAndBindPhone()) {
                        val funnyLifeService = ARouter.getInstance().navigation(FunnyLifeService::class.java)

                        if (funnyLifeService != null) {
                            UserCache.getInstance().userPhone
                            UserCache.getInstance().userId
                            funnyLifeService.openFeed()
                        }
                    }
                }
                "1002" -> { // 我的爆料
                    // The context is passed as an Activity only when it is one; otherwise navigate
                    // receives null.
                    if (UserCache.getInstance().isLogin) {
                        ARouterUtils.navigate(context as? Activity, null, "/widget_bcx/MSBUrlActivity")
                    } else {
                        ARouterUtils.openLogin(context, null, null)
                    }
                }
                "userCenterType" -> {
                    // Navigates to any ARouter path given in androidArouter. isLogin=1 gates it
                    // behind login, otherwise isBindPhone=1 hands the path to openNewsPaper,
                    // otherwise it navigates directly; since isLogin is checked first, a link with
                    // both flags ignores isBindPhone. An empty path does nothing.
                    var androidArouter = Go2Util.parseUrlParams(params)["androidArouter"]
                    if (!TextUtils.isEmpty(androidArouter)) {
                        val isLogin = Go2Util.parseUrlParams(params)["isLogin"]
                        val isBindPhone = Go2Util.parseUrlParams(params)["isBindPhone"]
                        if (TextUtils.equals(isLogin, "1")) { // 判断是否已登录
                            if (!TextUtils.isEmpty(androidArouter)) {
                                if (UserCache.getInstance().isLogin) {
                                    ARouterUtils.navigate(null /* activity */, null  /*bundle*/, androidArouter)
                                } else {
                                    ARouterUtils.openLogin(Utils.getContext(), null, null)
                                }
                            }
                        } else if (TextUtils.equals(isBindPhone, "1")) { // 判断是否绑定手机号
                            ARouterUtils.openNewsPaper(
                                    androidArouter
                            )
                        } else {
                            // android 路由地址
                            ARouterUtils.navigate(null /* activity */, null  /*bundle*/, androidArouter)
                        }
                    }
                }
                "xuancheng" -> {
                    getUrlParameters(typeWithParam)
                    // Opens through XuanChengService only when one is registered.
                    val xuanChengService = ARouter.getInstance().navigation(XuanChengService::class.java)
                    xuanChengService?.openXuanCheng()
                }
                else -> {
                    // "alias-<code>" opens a channel by code, e.g. "alias-news" opens code "news".
                    // "tab-<n>" selects bottom tab n. In both forms only the text after the first
                    // '-' and before any second one is used.
                    if (type.startsWith("alias-", ignoreCase = false)) {
                        ARouterUtils.openChannelByCode(context, type.split("-")[1])
                    } else if (type.startsWith("tab-", ignoreCase = false)) {
                        // 首页底部tab
                        val tabIndex = type.split("-")[1]
                        val position = tabIndex.toIntOrNull()
                        if (position != null) {
                            ARouterUtils.openMainWithPositions(
                                    context,
                                    position,
                                    0
                            )
                        } else {
                            // A non-numeric tab value is taken as an AppTheme.ToolType name;
                            // valueOf throws for an unknown name, which is logged and otherwise
                            // ignored.
                            try {
                                ARouterUtils.openServiceTool(
                                        context,
                                        AppTheme.ToolType.valueOf(tabIndex)
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }

        private fun parseAlipay(context: Context, url: String) {
            openSchema(context, url)
        }

        /**
         * Returns the URL unchanged unless it carries at least one of the four gating flags;
         * otherwise it rebuilds it from the part before '?' plus the remaining parameters.
         * Example: "h/p?isLogin=true&a=1" becomes "h/p?a=1", and "h/p?isVerify=true" becomes
         * "h/p". Values are appended as getUrlParameters returned them, without re-encoding, in
         * HashMap iteration order.
         */
        private fun modifyUrl(url: String): String {
            var url = url
            val params = getUrlParameters(url)

            if (!(params.containsKey("isLogin")
                            || params.containsKey("isVerify")
                            || params.containsKey("isRealName")
                            || params.containsKey("isRealNameMiddleStr"))) {
                return url
            }
            params.remove("isLogin")
            params.remove("isVerify")
            params.remove("isRealName")
            params.remove("isRealNameMiddleStr")

            url = url.substringBefore('?')
            val sb = StringBuilder()
            for ((key, value) in params) {
                sb
                        .append(key)
                        .append("=")
                        .append(value)
                        .append("&")
            }

            // The trailing '&' is cut off, and when no parameters remain no '?' is added.
            if (sb.isNotEmpty()) {
                url += "?"
                url =
                        url + sb.substring(0, sb.length - 1)
            }
            return url
        }

        /**
         * The flags are read from the original URL, before modifyUrl removed them.
         */
        private fun setDcbParams(url: String, appUrl: String): DuoCaiBaoParams {
            val params = getUrlParameters(url)
            val duoCaiBaoParams = DuoCaiBaoParams()
            duoCaiBaoParams.setAppUrl(appUrl)
            // A missing flag, or any text other than "true" in any letter case (String.toBoolean),
            // becomes false.
            duoCaiBaoParams.setLogin(params["isLogin"]?.toBoolean() ?: false)
            duoCaiBaoParams.setRealName(params["isRealName"]?.toBoolean() ?: false)
            duoCaiBaoParams.setRealNameMiddleStr(params["isRealNameMiddleStr"]?.toBoolean() ?: false)
            duoCaiBaoParams.setVerify(params["isVerify"]?.toBoolean() ?: false)
            return duoCaiBaoParams
        }

        /**
         * The request runs on the IO scheduler and its result is delivered on the main thread to
         * DuoCaiBaoObserver, which is given the context and page bean to act on the response.
         */
        private fun getDuoCaibaoService(context: Context, bean: PageInfoBean?, params: DuoCaiBaoParams?) {
            RetrofitManager.getInstance().retrofit.create(NewsService::class.java)
                    .getDuoCaiBaoService(params?.map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            DuoCaiBaoObserver(
                                    context,
                                    bean
                            )
                    )
        }

        /**
         * Uses Android's UrlQuerySanitizer with unregistered parameters allowed and a value
         * sanitizer that admits everything except NUL, so nearly any query value is kept. A null
         * URL is parsed as empty and gives an empty map.
         */
        fun getUrlParameters(url: String?): HashMap<String, String> {
            val params = HashMap<String, String>()
            val sanitizer = UrlQuerySanitizer()
            sanitizer.allowUnregisteredParamaters = true
            sanitizer.setUnregisteredParameterValueSanitizer(UrlQuerySanitizer.getAllButNulLegal())

            // urlString is a URL Android understands
            val urlString = url
            sanitizer.parseUrl(urlString ?: "")
            val paramValue = sanitizer.parameterSet
            if (paramValue.isNotEmpty()) {
                // Keys are visited in sorted order, but the result is a HashMap, so callers get no
                // ordering guarantee.
                val set = TreeSet(paramValue)
                val it = set.iterator()
                while (it.hasNext()) {
                    val key = it.next()
                    // 生成请求参数值
                    val value = sanitizer.getValue(key)
                    params[key] = value
                }
            }
            return params
        }

        /**
         * Guests are sent to login and the link is dropped. Without the yikebaoRealPersonAuth
         * parameter, or with any value other than "true", the service URL is fetched straight
         * away.
         */
        private fun parseYikebaoUrl(context: Context, url: String, bean: PageInfoBean?) {
            if (!UserCache.getInstance().isLogin) { // 未登录
                ARouterUtils.openLogin(context, null, null)
                return
            }
            val params: Map<String, String> = getUrlParameters(url)
            if (params.isEmpty() || !params.containsKey("yikebaoRealPersonAuth")) {
                getYkbServiceUrl(url, bean, context)
                return
            }
            // With "true", a bound phone is required first, then checkVerify. When it returns
            // false this method stops and leaves the outcome to the callback, which fetches on
            // success or opens real-name authentication; when it returns true the fetch at the end
            // runs.
            if (params["yikebaoRealPersonAuth"] == "true") { // 需要验证实名认证和绑定手机号
                if (!UserCache.getInstance().isBindPhone) {
                    ARouterUtils.openBindPhone()
                    return
                }
                if (!UserCache.getInstance().checkVerify { isRealNameVerity: Boolean ->
                            if (isRealNameVerity) {
                                getYkbServiceUrl(url, bean, context)
                            } else {
                                ARouterUtils.openRealNameAuth(context, null)
                            }
                        }) {
                    return
                }
            }
            getYkbServiceUrl(url, bean, context)
        }

        /**
         * Passes the link, after a literal replacement, as serviceUrl to the server and delivers
         * the answer on the main thread to YkbServiceUrlObserver.
         */
        private fun getYkbServiceUrl(url: String, bean: PageInfoBean?, context: Context) {
            val params = BaseParam().map
            params["serviceUrl"] = url.replace("", "")
            // The default Retrofit client serves sites on the default API; every other site uses
            // the JX site client for the same NewsService call.
            val client =
                    if (SiteUtil.isSiteVariantDefaultApi()) RetrofitManager.getInstance().retrofit.create(
                            NewsService::class.java
                    ) else JXSiteRetrofitManager.getInstance().retrofit.create(
                            NewsService::class.java
                    )
            client
                    .getServiceUrl(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            YkbServiceUrlObserver(
                                    context,
                                    bean
                            )
                    )
        }

        fun parseMiniProgram(context: Context, url: String?) {
            if (!url.isNullOrEmpty() && url.contains("openMini://", true)) {
                val params = getUrlParameters(url)
                val type = params["type"]
                val code = Uri.decode(params["code"])
                val path = Uri.decode(params["path"])
                // miniprogramType defaults to 0; a non-numeric value makes Integer.parseInt throw.
                var miniprogramType = 0
                if (params.containsKey("miniprogramType")) {
                    params["miniprogramType"]?.let {
                        miniprogramType = Integer.parseInt(it)
                    }
                }
                openMiniProgram(
                        context,
                        type,
                        code,
                        path,
                        miniprogramType,
                        params
                )
            }
        }

        /***
         * 配置skipAlert 可以控制提示弹窗是否显示
         * @param context
         * @param type
         * @param path
         */
        fun openMiniProgram(
                context: Context,
                type: String?,
                code: String?,
                path: String?,
                miniprogramType: Int = 0,
                extension: HashMap<String, String> = HashMap()
        ) {
            when (type) {
                "1" -> {
                    val appId = code.toString()
                    val versionCode = extension[""]?.let { Integer.parseInt(it) }
                    val downloadUrl = extension[""]
                    // 是否配置了强制下载该小程序
                    var forceDownload = false
                    // Force download is configured under enableUniMPForceDownload either as an
                    // array of app ids or as an object mapping an app id to a boolean, and any
                    // other shape leaves it false. Example: ["appA","appB"] forces both apps,
                    // while {"appA": false} forces none.
                    if (!TextUtils.isEmpty(appId)) {
                        val config = AppConfigManager.getInstance().appConfig.get("enableUniMPForceDownload")
                        if (config != null) {
                            if (config.isJsonArray) {
                                forceDownload = config.asJsonArray.any {
                                    it != null && it.isJsonPrimitive && appId == it.asString
                                }
                            } else if (config.isJsonObject) {
                                val value = config.asJsonObject.get(appId)
                                if (value != null && value.isJsonPrimitive) {
                                    forceDownload = value.asBoolean
                                }
                            }
                        }
                    }
                    if (forceDownload) {
                        // A non-empty downloadUrl from the link wins; otherwise it is looked up in
                        // the uniMPDownloadUrl config object by app id, defaulting to empty. Only
                        // a non-empty result triggers the forced download; otherwise the normal
                        // installed and version checks follow.
                        var forceUrl: String? = downloadUrl?.takeIf { it.isNotEmpty() }
                        if (forceUrl == null) {
                            val config = if (!TextUtils.isEmpty(appId)) {
                                AppConfigManager.getInstance().appConfig.get("uniMPDownloadUrl")
                            } else {
                                null
                            }
                            val value = if (config != null && config.isJsonObject) config.asJsonObject.get(appId) else null
                            forceUrl = if (value != null && value.isJsonPrimitive) value.asString else ""
                        }
                        if (!forceUrl.isNullOrEmpty()) {
                            UniUtils.getUniService()?.forceDownloadUniApp()
                            return
                        }
                    }
                    // For an installed app, a link version that differs from the installed code
                    // triggers a re-download only when the link supplied a download URL; otherwise
                    // the installed app starts at path. A link without a version code is null and
                    // differs from any version that was read.
                    if (UniUtils.getUniService()?.isUniMPInstalled() == true) {
                        val versionInfo = UniUtils.getUniService()?.readUniMPVersionInfo()
                        // 版本不一致且有下载地址时重新下载
                        if (versionCode != versionInfo?.optInt("code") && !downloadUrl.isNullOrEmpty()) {
                            UniUtils.getUniService()?.forceDownloadUniApp()
                            return
                        }
                        UniUtils.startUniApp(context, appId, path)
                        return
                    }
                    // Not installed: download when the link gives a URL, otherwise start the app
                    // without a path.
                    if (!downloadUrl.isNullOrEmpty()) {
                        UniUtils.getUniService()?.forceDownloadUniApp()
                        return
                    }
                    UniUtils.startUniApp(context, appId, null)
                }
                "2" -> if (ConfigUtils.isOpenOtherAppShowSkipAlert()
                ) {
                    // Shown only when ConfigUtils enables the skip alert, and the context must
                    // then be an Activity for the dialog. The click listener receives code, path
                    // and miniprogramType so it can launch after confirmation.
                    val builder = CommonDialog.Builder(context as Activity)
                    val dialog = builder.dialog
                    dialog.leftBtnTxt = context.getString(R.string.cancel)
                    dialog.leftBtnTxtSize = 16
                    builder.setLeftBtnTxtColor(R.color.black_40)
                    dialog.rightBtnTxt = ""
                    dialog.rightBtnTxtSize = 16
                    builder.setRightBtnTxtColor(R.color.color_theme_blue)
                    dialog.contentTxt = java.lang.String.format("即将离开%s，打开\"%s\"", context.getString(R.string.app_name), "")
                    dialog.contentTxtSize = 16
                    builder.setMsgMargin(SizeUtils.dp2px(10f), SizeUtils.dp2px(25f), SizeUtils.dp2px(10f), SizeUtils.dp2px(25f))
                    dialog.clickListener = MiniProgramClickListener(context, code, path, miniprogramType)
                    dialog.show()
                    return
                } else {
                    // Without the alert the launcher is called immediately.
                    WxMiniProgram.launchMiniProgram(context, miniprogramType, code, path)
                }
                "3" -> // 打开支付宝小程序
                    parseAlipay(
                            context,
                            "alipays://platformapi/startapp?appId=$code&page=$path"
                    )
            }
        }

        // 展示第三方跳转的页面
        private fun startLiveActivity(context: Context, url: String, bean: PageInfoBean?): Boolean {
            // When the link contains siteId and its siteId query value differs from this app's
            // cloud site id, the page opens as an external live page with the display parameters
            // and &out=1 appended. Otherwise the part after the first '#', or without '#' after
            // the first '?', is reattached to the fixed live prefix, the same parameters are
            // added, the page opens and a view_live coin event is recorded. A link with neither
            // separator returns false.
            var mBaseUrl = ""
            if (url.contains("siteId")) {
                // The group captures up to the next '&', e.g. "...?id=3&siteId=9&x=1" yields "9".
                val siteIdPattern = Pattern.compile("[?&]siteId=([^&]*)")
                val matcher = siteIdPattern.matcher(url)
                var linkSiteId: String? = null
                if (matcher.find()) {
                    linkSiteId = matcher.group(1)
                }
                val currentSiteId = ConfigUtils.getCloudSiteId()

                // A link that contains the text siteId without a siteId= parameter has a null
                // linkSiteId, which differs from any non-null current site id and so opens
                // externally.
                if (currentSiteId != linkSiteId) {
                    // siteId不一致时按外部直播打开
                    mBaseUrl = appendLiveParams(url) +
                            "&out=1"
                    ARouterUtils.openWebPage(context, 4, mBaseUrl, bean, true, false)
                    return true
                }
            }
            mBaseUrl = if (url.contains("#")) {
                val paramArray = url.split("#")
                appendLiveParams(
                        "MediaConvergenceXinhua-LIVE#" +
                                paramArray[1]
                )
            } else if (url.contains("?")) {
                val paramArray = url.split("?")

                appendLiveParams(
                        "MediaConvergenceXinhua-LIVE?" +
                                paramArray[1]
                )
            } else {
                return false
            }
            ARouterUtils.openWebPage(context, 4, mBaseUrl, bean, true, false)
            AppStatisticUtils.getInstance().earnCoin("view_live", null)
            return true
        }

        /**
         * 追加隐藏标题栏和状态栏样式的参数
         *
         * @param url
         * @return
         */
        private fun appendLiveParams(url: String): String {
            // Joins the three display parameters with '&' when the URL already has a '?', else
            // starts a query with '?'. Example: "x#/p" becomes
            // "x#/p?hideTopView=1&showstatusbar=0&statusBarStyle=2", the query landing inside the
            // fragment.
            var url = url
            val index = url.indexOf("?")
            if (index != -1) {
                url += "&hideTopView=1&showstatusbar=0&statusBarStyle=2"
            } else {
                url += "?hideTopView=1&showstatusbar=0&statusBarStyle=2"
            }
            return url
        }

        /**
         * Runs function at once for a logged-in user whose verifyState is 1. Guests are sent to
         * login, after which parse is re-run with url rather than function, so function is reached
         * only if that second parse leads here again.
         */
        private fun isVerify(
                context: Context,
                url: String,
                bean: PageInfoBean?,
                function: () -> Unit
        ) {
            if (!UserCache.getInstance().isLogin) {
                ARouterUtils.loginThen(context) {
                    parse(context, url, bean)
                }
                return
            }
            // Unverified users go to real-name authentication; when it returns, checkVerify is
            // asked after 500 ms on the main looper and function runs only if it reports verified,
            // otherwise nothing further happens.
            if (UserCache.getInstance().userInfo.verifyState != 1) {
                ARouterUtils.openRealNameAuth(context) {
                    // 认证页返回后延时校验实名状态
                    Handler(Looper.getMainLooper()).postDelayed({
                        UserCache.getInstance().checkVerify { verified ->
                            if (verified) {
                                function()
                            }
                        }
                    }, 500L)
                }
                return
            }
            function()
        }

        /**
         * Turns a link tagged _xhOutLink=xh that carries both a content id and contentType into a
         * NewsItemBean and opens it as native content; any other link returns false so later
         * branches can try.
         */
        fun parseXhOutLink(context: Context, url: String?, bean: PageInfoBean?): Boolean {
            if (!url.isNullOrEmpty() && url.contains("_xhOutLink=xh")) { // 打开此内容需要登录时 区分外链和内链， 增加此参数  _xhOutLink  xh标识
                val paramsMap = getUrlParameters(url)

                if (paramsMap.isNotEmpty()) {
                    if (paramsMap.containsKey("") && paramsMap.containsKey("contentType")) {
                        val contentId = paramsMap[""]
                        // contentType defaults to 1 and eerdsBx to 0 when missing or non-numeric,
                        // via string2Int.
                        val contentType = string2Int(paramsMap["contentType"], 1)
                        val eerdsBx = string2Int(paramsMap["eerdsBx"], 0)

                        val newsItemBean = NewsItemBean(
                                contentId, contentType
                        )
                        newsItemBean.url = url
                        newsItemBean.eerdsBx = eerdsBx
                        val type = newsItemBean.contentType
                        // Type 22 gets a radio-TV bean with type (default "1"), channel id, url
                        // and shareUrl; for 23 the content id doubles as channel id; for 26 and 27
                        // the news id becomes the channelId parameter and the content id the
                        // program id. Other types keep only the basic fields, and 6 also gets
                        // isChild.
                        when (type) {
                            6 -> {
                                newsItemBean.setIsChild(string2Int(paramsMap["isChild"], 0))
                            }
                            22 -> {
                                newsItemBean.id = contentId
                                val radioTelevisionBean = RadioTelevisionBean()
                                radioTelevisionBean.type = Integer.parseInt(paramsMap.get("type") ?: "1")
                                radioTelevisionBean.channelId = paramsMap.get("channelId")
                                radioTelevisionBean.url = paramsMap.get("url")
                                radioTelevisionBean.shareUrl = paramsMap.get("shareUrl")
                                newsItemBean.radioTelevisionBean = radioTelevisionBean
                            }
                            23 -> {
                                newsItemBean.id = contentId
                                val radioTelevisionBean = RadioTelevisionBean()
                                radioTelevisionBean.channelId = contentId
                                radioTelevisionBean.url = paramsMap.get("url")
                                radioTelevisionBean.shareUrl = paramsMap.get("shareUrl")
                                newsItemBean.radioTelevisionBean = radioTelevisionBean
                            }
                            26, 27 -> {
                                newsItemBean.id = paramsMap["channelId"]
                                val radioTelevisionBean = RadioTelevisionBean()
                                radioTelevisionBean.programId = contentId
                                radioTelevisionBean.channelId = paramsMap["channelId"]
                                radioTelevisionBean.vodId = paramsMap.get("")
                                newsItemBean.radioTelevisionBean = radioTelevisionBean
                            }
                        }
                        // hScore=1 queues the content id in AppStatisticUtils.pendingIds, creating
                        // the set on first use.
                        val score = paramsMap["hScore"]
                        if (paramsMap.containsKey("hScore") &&
                                TextUtils.equals("1", score)) {
                            val instance = AppStatisticUtils.getInstance()
                            if (instance.pendingIds == null) {
                                instance.pendingIds = HashSet()
                            }
                            instance.pendingIds.add(contentId)
                        }
                        val audioBean = AudioBean()
                        audioBean.fromType = 1
                        // Without a page bean the item opens as a plain detail page; with one it
                        // opens in channel context using the bean's pageType.
                        if (bean == null) {
                            ARouterUtils.openNewsDetail(
                                    context,
                                    newsItemBean,
                                    audioBean
                            )
                        } else {
                            ARouterUtils.openNewsItemWithChannel(
                                    null,
                                    context,
                                    newsItemBean,
                                    audioBean,
                                    null,
                                    bean.pageType
                            )
                        }
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Returns fallback for null or unparsable input. Example: "12" gives 12, while "x" or null
         * give the fallback.
         */
        private fun string2Int(
                source: String?,
                fallback: Int
        ): Int {
            return try {
                source?.let { Integer.parseInt(it) } ?: fallback
            } catch (e: Exception) {
                fallback
            }

        }

        /**
         * Ignores a null or empty URL; otherwise closes any running uni app through the uni
         * service, without reading the URL further.
         */
        fun parseUniForceDownloadWithArgsUrl(context: Context, url: String?) {
            if (url.isNullOrEmpty()) {
                return
            }
            UniUtils.getUniService()?.closeUniApp()
        }

        /**
         * Opens the uni app's order-pay page with codeType=Order, the current user id and orderNum
         * inserted as is, without encoding.
         */
        fun orderGoPay(context: Context, orderNum: String) {
            UniUtils.startUniApp(context, "", "pages/scan-result/order-pay?codeType=Order&userId=${UserCache.getInstance().userId}&orderNum=$orderNum")
        }

        /**
         * Only http and https links qualify, checked case-insensitively, and the suffix test also
         * ignores case.
         */
        fun isUniForceDownloadWithArgsUrl(url: String?): Boolean {
            var result = false
            if (!url.isNullOrEmpty()) {
                if (url.startsWith("http://", true)
                        || url.startsWith(
                                "https://",
                                true
                        )) {
                    var temp = url
                    // The query is cut off at the first '?' first, so parameters cannot affect the
                    // suffix test.
                    if (temp.contains("?")) {
                        val lastIndex = temp.indexOf("?")
                        temp = temp.substring(0, lastIndex)
                    }
                    if (temp
                                    .endsWith("", ignoreCase = true)
                    ) {
                        result = true
                    }
                }
            }
            return result
        }

        internal fun convertXhmmUrl(url: String): String? {
            if (!isXhmmScheme(url)) {
                return null
            }
            // The URL is trimmed before java.net.URI parses it, so surrounding whitespace does not
            // cause a syntax error.
            return runCatching {
                val uri = URI(url.trim())
                when {
                    uri.host.equals("module", ignoreCase = true) -> convertXhmmModuleUrl(uri)
                    uri.host.equals("page", ignoreCase = true) -> convertXhmmPageUrl(uri)
                    uri.host.equals("mini", ignoreCase = true) -> convertXhmmMiniUrl(uri)
                    else -> null
                }
            }.getOrNull()
        }

        /**
         * Expects exactly one path segment as the module id. For the alias and tab ids the value
         * comes from the channel or index query parameter, which is then removed from the query; a
         * missing value gives null.
         */
        private fun convertXhmmModuleUrl(uri: URI): String? {
            val rawModuleId = getSinglePathSegment(uri) ?: return null
            val rawQuery = uri.rawQuery

            val (moduleId, moduleQuery) = when {
                rawModuleId.equals("alias", ignoreCase = true) -> {
                    val channel = getQueryParameter(rawQuery, "channel")
                    if (channel.isNullOrBlank()) {
                        return null
                    }
                    "alias-$channel" to removeQueryParameter(rawQuery, "channel")
                }
                rawModuleId.equals("tab", ignoreCase = true) -> {
                    val index = getQueryParameter(rawQuery, "index")
                    if (index.isNullOrBlank()) {
                        return null
                    }
                    "tab-$index" to removeQueryParameter(rawQuery, "index")
                }
                // Ids already written as alias-... or tab-... in the path are rejected, so these
                // modules are reached only through the query form.
                rawModuleId.startsWith("alias-", ignoreCase = true) ||
                    rawModuleId.startsWith("tab-", ignoreCase = true) ->
                    return null
                else -> rawModuleId to rawQuery
            }

            // Other ids keep the raw query untouched, e.g. module/41?code=7 becomes
            // "innerModule:41?code=7".
            return appendRawQuery("innerModule:$moduleId", moduleQuery)
        }

        /**
         * page/<id> becomes innerPage:<id> with the raw query kept, e.g. page/home?a=1 gives
         * "innerPage:home?a=1".
         */
        private fun convertXhmmPageUrl(uri: URI): String? {
            val pageId = getSinglePathSegment(uri) ?: return null
            return appendRawQuery("innerPage:$pageId", uri.rawQuery)
        }

        private fun convertXhmmMiniUrl(uri: URI): String? {
            val type = getSinglePathSegment(uri) ?: return null
            val encodedType = URLEncoder.encode(type, "UTF-8")
            val rawQuery = uri.rawQuery
            val query = if (rawQuery.isNullOrEmpty()) {
                "type=$encodedType"
            } else {
                "type=$encodedType&$rawQuery"
            }
            return "openMini://?$query"
        }

        /**
         * Strips leading and trailing slashes and accepts the rest only when it is non-blank and
         * has no inner slash: "/41/" gives "41", while "/a/b" and "/" give null.
         */
        private fun getSinglePathSegment(uri: URI): String? {
            return uri.path
                ?.trim('/')
                ?.takeIf { it.isNotBlank() && '/' !in it }
        }

        /**
         * Returns the decoded value of the first item whose decoded key equals name, an empty
         * string for a bare key with no '=', and null when no item matches or the query is empty.
         */
        private fun getQueryParameter(query: String?, name: String): String? {
            if (query.isNullOrEmpty()) {
                return null
            }
            return query.split(*charArrayOf())
                .firstNotNullOfOrNull { item ->
                    val separator = item.indexOf('=')
                    val key = if (separator >= 0) item.substring(0, separator) else item
                    if (decodeQueryComponent(key) != name) {
                        null
                    } else if (separator >= 0) {
                        decodeQueryComponent(item.substring(separator + 1))
                    } else {
                        ""
                    }
                }
        }

        /**
         * Drops every item whose decoded key equals name and rejoins the rest with '&'; returns
         * null when nothing is left, so appendRawQuery adds no '?'.
         */
        private fun removeQueryParameter(query: String?, name: String): String? {
            if (query.isNullOrEmpty()) {
                return null
            }
            val nextQuery = query.split(*charArrayOf())
                .filter { item ->
                    val separator = item.indexOf('=')
                    val key = if (separator >= 0) item.substring(0, separator) else item
                    decodeQueryComponent(key) != name
                }
                .joinToString("&")
            return nextQuery.takeIf { it.isNotEmpty() }
        }

        /**
         * A '?' is added only for a non-empty query.
         */
        private fun appendRawQuery(target: String, rawQuery: String?): String {
            if (rawQuery.isNullOrEmpty()) {
                return target
            }
            return "$target?$rawQuery"
        }

        /**
         * Falls back to the undecoded text when URLDecoder rejects it, for example a malformed
         * escape such as "%zz".
         */
        private fun decodeQueryComponent(value: String): String {
            return runCatching {
                URLDecoder.decode(value, "UTF-8")
            }.getOrDefault(value)
        }

        /**
         * 微信小程序:
         * 格式
         * scheme: weapp://[APPID]?[参数]
         * @param url
         * @return [APPID, query]
         */
        private fun parseWeappUrl(url: String?): Array<String>? {
            if (url.isNullOrBlank() || !url.startsWith("weapp://")) {
                return null
            }
            val destStr = url.substring("weapp://".length)
            if ("" == destStr) {
                return null
            }
            val indexes = listOf<Int>(
                    destStr.indexOf('/'),
                    destStr.indexOf('?'),
                    destStr.indexOf('#')
            )
            // Missing separators report -1 and are filtered out, so the minimum is taken only over
            // positions that exist.
            val firstSeparatorIndex = indexes.filter { it >= 0 }.minOrNull() ?: -1
            if (firstSeparatorIndex == -1) {
                return arrayOf(destStr, "")
            }
            val APPID = destStr.substring(0, firstSeparatorIndex)
            if ("" == APPID) {
                return null
            }
            return arrayOf(APPID, destStr.substring(firstSeparatorIndex))
        }

        /**
         * Overload without the extension map; it forwards an empty HashMap, so the type-1 checks
         * see no version code or download URL from the link.
         */
        fun openMiniProgram(
                context: Context,
                type: String?,
                code: String?,
                path: String?,
                miniprogramType: Int = 0
        ) {
            openMiniProgram(context, type, code, path, miniprogramType, HashMap())
        }
    }

    /**
     * Implemented by whoever wants first refusal on links passed to parse; openWeb returning true
     * stops parse immediately, and false lets the normal branches run.
     */
    interface OpenWebDelegate {
        fun openWeb(url: String?): Boolean
    }
}
