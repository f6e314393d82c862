/*
 * Gives web pages shown in a BaseWebViewFragment access to native app features through a
 * JavaScript bridge of named handlers. Construction adds a token to the WebView user agent and
 * registers every page-callable name, each wrapped in SmartHandler, so a page call reaches the
 * method here that takes the raw data string and a CallBackFunction. Most handlers parse that
 * string with Gson beans or JSONObject. They then either act at once (dialogs, intents, route
 * navigation) or start asynchronous work whose result goes back through the callback, usually as
 * JSON with an errorCode. The media pickers share the fragment's single startActivityBack slot and
 * launcher, so only the latest request gets a result; stateCallback and shareCallback are likewise
 * replaced by each new registration.
 */
package com.dravator.basic.core.js

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.graphics.drawable.IconCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.VibrateUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.stetho.common.LogUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.dravator.basic.common.http.RequestBodyFactory
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.shortcut.core.Executor
import com.dravator.basic.common.shortcut.core.Shortcut
import com.dravator.basic.common.shortcut.core.ShortcutAction
import com.dravator.basic.common.shortcut.core.setLaunchIntent
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.HToast
import com.dravator.basic.common.utils.ImageLoaderUtils
import com.dravator.basic.common.utils.MD5Utils
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.base.BaseWebViewFragment
import com.dravator.basic.core.js.tools.FileToBase64
import com.dravator.basic.core.js.tools.Go2Util
import com.dravator.basic.core.js.tools.JsService
import com.dravator.basic.core.js.tools.JsVideoPlay
import com.dravator.basic.core.js.tools.ParseUrl
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.core.utils.ScanUtils
import com.dravator.basic.core.utils.ShareUtil
import com.dravator.basic.core.widget.web.bridge.BridgeHandler
import com.dravator.basic.core.widget.web.bridge.CallBackFunction
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.dao.constants.HZHttpConstants
import com.dravator.basic.dao.launch.BusinessStateManager
import com.dravator.basic.dao.location.GetLocation
import com.dravator.basic.dao.model.events.UpdateIntegralEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.others.jsbridge.JsList
import com.dravator.basic.dao.model.others.jsbridge.JsVideoFile
import com.dravator.basic.dao.model.others.jsbridge.SmartJsShareBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsImageBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsLocationBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsMakeCallBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsMakeMsmBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsPreviewImageBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsSendMailBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsServicePageBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsShortcutInfoBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsStatusBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsStopUnloadBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsUserInfoBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsUserParam
import com.dravator.basic.dao.model.response.user.UserInfoBean
import com.dravator.basic.dao.utils.BitmapUtils
import com.dravator.luck.picture.lib.PictureSelector
import com.dravator.luck.picture.lib.PictureSelectorActivity
import com.dravator.luck.picture.lib.config.PictureMimeType
import com.dravator.luck.picture.lib.entity.LocalMedia
import com.dravator.xinhuasdk.widget.dialog.CommonDialog
import net.dravator.miniprogram.DeviceInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

/**
 * Must be built while the fragment is attached, because requireActivity and requireContext throw
 * otherwise; construction also changes the fragment's WebView settings and handler table.
 */
class SmartWebViewJavascriptBridge(fragment: BaseWebViewFragment) {
    private val webViewFragment: BaseWebViewFragment = fragment
    private val activity: Activity = fragment.requireActivity()
    /**
     * This is the host's context; several handlers cast it to Activity or BaseActivity, so they
     * assume the fragment sits in such an activity.
     */
    private val context: Context = fragment.requireContext()
    /**
     * Holds only the most recent callback given by applicationState; changeState writes to it, and
     * before any registration changeState does nothing.
     */
    private var stateCallback: CallBackFunction? = null
    /**
     * Set by onShareSuccess and read only when showShareMenu builds its listener, so it must be
     * registered before the share board is opened to receive the result.
     */
    private var shareCallback: CallBackFunction? = null

    init {
        // Appends a fixed token and the app version name to the current user agent, so requests
        // made by the WebView after this point carry them.
        webViewFragment.webView.settings.setUserAgent(
            webViewFragment.webView.settings.userAgentString + " m2oSmartCity_365 " + AppUtils.getAppVersionName()
        )
        registerHandlers()
    }

    /**
     * Every registered handler is wrapped in SmartHandler before it is passed to the WebView, so
     * all page calls go through the same delegating type.
     */
    private fun reg(name: String, handler: BridgeHandler) {
        webViewFragment.webView.registerHandler(name, SmartHandler(handler))
    }

    /**
     * Each entry maps the name a page calls to the method of the same name below; the lambdas
     * become BridgeHandler instances and forward the raw data string and callback unchanged.
     */
    private fun registerHandlers() {
        reg("getUserInfo") { data, function -> getUserInfo(data, function) }
        reg("getSystemInfo") { data, function -> getSystemInfo(data, function) }
        reg("linkTo") { data, function -> linkTo(data, function) }
        reg("goLogin") { data, function -> goLogin(data, function) }
        reg("goBind") { data, function -> goBind(data, function) }
        reg("makeCall") { data, function -> makeCall(data, function) }
        reg("getLocation") { data, function -> getLocation(data, function) }
        reg("sendMail") { data, function -> sendMail(data, function) }
        reg("sendSMS") { data, function -> sendSMS(data, function) }
        reg("goUcenter") { data, function -> goUcenter(data, function) }
        reg("goBack") { data, function -> goBack(data, function) }
        reg("goRoot") { data, function -> goRoot(data, function) }
        reg("goMap") { data, function -> goMap(data, function) }
        reg("shareTo") { data, function -> shareTo(data, function) }
        reg("openApp") { data, function -> openApp(data, function) }
        reg("hideTopView") { data, function -> hideTopView(data, function) }
        reg("clickImage") { data, function -> clickImage(data, function) }
        reg("saveImage") { data, function -> saveImage(data, function) }
        reg("clearHistory") { data, function -> clearHistory(data, function) }
        reg("getRequestHeader") { data, function -> getRequestHeader(data, function) }
        reg("startRecord") { data, function -> startRecord(data, function) }
        reg("stopRecord") { data, function -> stopRecord(data, function) }
        reg("playVoice") { data, function -> playVoice(data, function) }
        reg("pauseVoice") { data, function -> pauseVoice(data, function) }
        reg("chooseImage") { data, function -> chooseImage(data, function) }
        reg("chooseVideo") { data, function -> chooseVideo(data, function) }
        reg("previewImage") { data, function -> previewImage(data, function) }
        reg("scanQRCode") { data, function -> scanQRCode(data, function) }
        reg("goToCamera") { data, function -> goToCamera(data, function) }
        reg("goAbort") { data, function -> goAbort(data, function) }
        reg("requestApi") { data, function -> requestApi(data, function) }
        reg("linkToSubApp") { data, function -> linkToSubApp(data, function) }
        reg("embedVideoPlayer") { data, function -> embedVideoPlayer(data, function) }
        reg("destroyVideoPlayer") { data, function -> destroyVideoPlayer(data, function) }
        reg("onShareSuccess") { data, function -> onShareSuccess(data, function) }
        reg("uploadFile") { data, function -> uploadFile(data, function) }
        reg("getServicePage") { data, function -> getServicePage(data, function) }
        reg("stopUnload") { data, function -> stopUnload(data, function) }
        reg("createShortCut") { data, function -> createShortCut(data, function) }
        reg("vibrateFeedback") { data, function -> vibrateFeedback(data, function) }
        reg("applicationState") { data, function -> applicationState(data, function) }
        reg("creditRulesUpdate") { data, function -> creditRulesUpdate(data, function) }
        reg("goUniWallet") { data, function -> goUniWallet(data, function) }
        reg("interactivePopDisabled") { data, function -> interactivePopDisabled(data, function) }
    }

    /**
     * Turns a login outcome code into the JSON sent to the page: 1 gives {"state":"success"}, 2
     * cancel, 3 failed, and any other code an empty string. goLogin passes 1, 3 and 2 from its
     * three result lambdas.
     */
    private fun getLoginJson(loginStatus: Int): String {
        return when (loginStatus) {
            1 -> "{\"state\":\"success\"}"
            2 -> "{\"state\":\"cancel\"}"
            3 -> "{\"state\":\"failed\"}"
            else -> ""
        }
    }

    /**
     * Forwards each call to the wrapped handler; when the wrapped handler is null the call is
     * dropped and the page gets no callback.
     */
    class SmartHandler(val bridgeHandler: BridgeHandler?) : BridgeHandler {
        override fun handler(data: String?, callBackFunction: CallBackFunction?) {
            bridgeHandler?.handler(data, callBackFunction)
        }
    }

    /**
     * Toggled on each "service_page" event in getServicePage; it starts false, so the first such
     * event reports true and the next reports false.
     */
    private var isServicePageStart = false

    /**
     * The data argument is ignored; a logged-out user gets the generic error JSON with errorCode
     * "-1" instead of user fields.
     */
    private fun getUserInfo(data: String?, status: CallBackFunction?) {
        if (UserCache.getInstance().isLogin()) {
            callbackUserInfo(status)
        } else {
            callbackError(status)
        }
    }


    /**
     * Serializes the DeviceInfo result with Gson and nests it under one key, giving for example
     * {"deviceInfo":{...}}; the data argument is not read.
     */
    fun getSystemInfo(data: String?, status: CallBackFunction?) {
        val info = Gson().toJson(DeviceInfo.systemInfo(context))
        val result: String = java.lang.String.format("{\"deviceInfo\":%s}", info)
        status?.onCallBack(result)
    }

    /**
     * Expects JSON with an integer "count" that sets the maximum selection; getInt throws when it
     * is missing, and null data does nothing. The selected images come back through handleMedia as
     * a list.
     */
    fun chooseImage(data: String?, status: CallBackFunction?) {
        data?.let {
            val jsJsonObject = JSONObject(data)
            val count: Int = jsJsonObject.getInt("count")
            PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(count) // 可选择图片数量
                .minSelectNum(1)
                .imageSpanCount(4) // 每行显示个数
                .selectionMode(2)
                .previewImage(true) // 是否可预览图片
                .previewVideo(true)
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false) // 是否显示拍照按钮
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .enableCrop(false) //是否裁剪
                .compress(true) // 是否压缩
                .synOrAsy(true) //同步true或异步false 压缩
                .glideOverride(160, 160) // glide 加载宽高
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .selectionMedia(ArrayList())
                .previewEggs(true)
                .minimumCompressSize(1000)
                .recordVideoSecond(60)
            // The result slot is set before the launch so the returned ActivityResult reaches
            // handleMedia; it replaces any callback still waiting from an earlier picker call.
            webViewFragment.startActivityBack = { handleMedia(it, status) }
            val intent = Intent(context, PictureSelectorActivity::class.java)
            webViewFragment.startActivityLauncher.launch(intent)
        }
    }

    /**
     * Uses the same gallery settings as chooseImage but sends the result through
     * handleMediaFromCamera, so the page gets only the first picked item as imagePath and
     * imageData.
     */
    fun pauseVoice(data: String?, status: CallBackFunction?) {
        data?.let {
            val jsJsonObject = JSONObject(data)
            val count: Int = jsJsonObject.getInt("count")
            PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(count) // 可选择图片数量
                .minSelectNum(1)
                .imageSpanCount(4) // 每行显示个数
                .selectionMode(2)
                .previewImage(true) // 是否可预览图片
                .previewVideo(true)
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false) // 是否显示拍照按钮
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .enableCrop(false) //是否裁剪
                .compress(true) // 是否压缩
                .synOrAsy(true) //同步true或异步false 压缩
                .glideOverride(160, 160) // glide 加载宽高
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .selectionMedia(ArrayList())
                .previewEggs(true)
                .minimumCompressSize(1000)
                .recordVideoSecond(60)
            webViewFragment.startActivityBack = { handleMediaFromCamera(it, status) }
            val intent = Intent(context, PictureSelectorActivity::class.java)
            webViewFragment.startActivityLauncher.launch(intent)
        }
    }

    fun chooseVideo(data: String?, status: CallBackFunction?) {
        // The JSON is parsed only when the raw string contains "count"; null data, "{}" or a
        // missing key all give 1, while {"count":3} gives 3.
        val count: Int = if (data != null && data.contains("count")) {
            val jsJsonObject = JSONObject(data)
            jsJsonObject.optInt("count", 1)
        } else {
            1
        }
        // Unlike the image picker, the camera button is enabled here, so a newly recorded video
        // can be chosen as well as a stored one.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofVideo())
            .maxSelectNum(count)
            .minSelectNum(1)
            .imageSpanCount(4)
            .selectionMode(2)
            .previewImage(true)
            .previewVideo(true)
            .enablePreviewAudio(true)
            .isCamera(true)
            .isZoomAnim(true)
            .enableCrop(false)
            .compress(true)
            .synOrAsy(true)
            .glideOverride(160, 160)
            .hideBottomControls(true)
            .isGif(false)
            .freeStyleCropEnabled(true)
            .selectionMedia(ArrayList<LocalMedia>())
            .previewEggs(true)
            .minimumCompressSize(1000)
            .recordVideoSecond(60)
        // Videos are returned through handleVideo, which encodes each file rather than sending
        // paths.
        webViewFragment.startActivityBack = { handleVideo(it, status) }
        val intent = Intent(context, PictureSelectorActivity::class.java)
        webViewFragment.startActivityLauncher.launch(intent)
    }

    fun clearHistory(data: String?, status: CallBackFunction?) {
        webViewFragment.webView.clearHistory()
    }

    private fun stopUnload(data: String?, status: CallBackFunction?) {
        // Gson returns null for null or empty data, and the method then returns without showing a
        // dialog or calling back.
        val stopUnloadBean = Gson().fromJson(data, XhJsStopUnloadBean::class.java) ?: return
        webViewFragment.showBackDialog(
            stopUnloadBean.text, stopUnloadBean.sureText, stopUnloadBean.cancelText
        ) { result ->
            status?.onCallBack(result.toString())
            // The dialog's result lambda must return a value, and it returns null; the page
            // receives only the result's string form.
            null
        }
    }

    private fun getLocation(data: String?, status: CallBackFunction?) {
        // The data argument is ignored; the location request's callback decides between the
        // success and error JSON.
        GetLocation.requestLocationDefault(activity) { latitude, longitude, addressInfo ->
            val jsLocation = XhJsLocationBean()
            // A latitude or longitude of exactly 0.0 counts as no fix and is sent as errorCode
            // "-1".
            if (latitude == 0.0 || longitude == 0.0) {
                callbackError(
                    status
                )
            } else {
                jsLocation.longitude = "$longitude"
                jsLocation.latitude = "$latitude"
                // Address parts are read from the shared GetLocation.addressInfo rather than from
                // the callback's addressInfo parameter; each missing field becomes an empty
                // string.
                jsLocation.provinces = GetLocation.addressInfo?.province ?: ""
                jsLocation.city = GetLocation.addressInfo?.city ?: ""
                jsLocation.area = GetLocation.addressInfo?.district ?: ""
                jsLocation.address = GetLocation.addressInfo?.address ?: ""
                jsLocation.parameter = ""
                // callbackSuccess adds errorCode "0" to the serialized bean before sending it.
                callbackSuccess(
                    jsLocation,
                    status
                )
            }
        }
    }

    /**
     * Reads the number from the bean's tel field and asks for confirmation in a dialog; nothing is
     * sent back to the page.
     */
    private fun makeCall(data: String?, status: CallBackFunction?) {
        var phone = ""
        if (!TextUtils.isEmpty(data)) {
            val callBean =
                Gson().fromJson<XhJsMakeCallBean>(
                    data,
                    object : TypeToken<XhJsMakeCallBean>() {}.type
                )
            phone = callBean.tel
        }
        // The cast requires the context to be an Activity and throws ClassCastException otherwise.
        val dialog = CommonDialog.Builder((context as Activity))
        dialog.setTitle("拨打电话")
            .setPadding(40, 40, 40, 40)
            .setContent(phone)
            .setCancel("取消")
            .setConfirm("拨打")
            .setHorizontal(false)
            .setOutsideBack(false)
            .setOnClickListener { commonDialog, which ->
                commonDialog?.dismiss()
                // With empty or missing data the dialog still shows an empty number, but dialing
                // is skipped.
                if (phone.isNotEmpty()) {
                    PhoneUtils.dial(phone)
                }
            }
            .create()
            .show()
    }

    /**
     * Empty data is ignored. A non-empty showShareButton only toggles the host's share button and
     * stops there; otherwise the bean is copied into a ShareInfo that either replaces the host's
     * share data ("1" in updateShareData) or opens the share board.
     */
    fun shareTo(data: String?, status: CallBackFunction?) {
        if (TextUtils.isEmpty(data)) {
            return
        }
        val shareBean = Gson().fromJson<SmartJsShareBean>(
            data,
            object : TypeToken<SmartJsShareBean>() {}.type
        )
        val showShareButton = shareBean.showShareButton
        if (!TextUtils.isEmpty(showShareButton)) {
            showShareButton(context, showShareButton)
            return
        }
        val shareInfo = ShareInfo()
        shareInfo.shareUrl = shareBean.contentURL
        shareInfo.shareTitle = shareBean.title
        shareInfo.shareSummary = shareBean.brief
        shareInfo.sharePic = shareBean.imageLink
        if (TextUtils.equals("1", shareBean.updateShareData)) {
            updateShareData(context, shareInfo)
        } else {
            showShareMenu(context, shareInfo)
        }
    }

    /**
     * Stores the callback for a later share board; a board opened before this call keeps the
     * listener built with the previous value.
     */
    fun onShareSuccess(data: String?, status: CallBackFunction?) {
        shareCallback = status
    }

    /**
     * Only onResult reports to the page, with an empty string; start, error and cancel send
     * nothing, so the page hears only about completed shares.
     */
    class JsShareListener(private val shareCallback: CallBackFunction?) : UMShareListener {
        override fun onStart(media: SHARE_MEDIA?) {
        }

        override fun onResult(media: SHARE_MEDIA?) {
            shareCallback?.onCallBack("")
        }

        override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {
        }

        override fun onCancel(media: SHARE_MEDIA?) {
        }
    }

    /**
     * "1" shows the button and any other value hides it; the nullable cast throws if the context
     * is a non-BaseActivity.
     */
    private fun showShareButton(context: Context?, showShareButton: String) {
        (context as BaseActivity<*>?)?.showShareButton(TextUtils.equals("1", showShareButton))
    }

    private fun updateShareData(context: Context?, shareInfo: ShareInfo) {
        (context as BaseActivity<*>?)?.updateShareData(shareInfo)
    }

    private fun showShareMenu(context: Context?, shareInfo: ShareInfo) {
        (context as BaseActivity<*>?)?.let {
            // The shared ShareUtil instance gets a new listener on each call, capturing the
            // shareCallback current at this moment.
            ShareUtil.getInstance().setShareListener(JsShareListener(shareCallback))
            ShareUtil.getInstance().showShareBoard(it, shareInfo, false, true)
        }
    }

    /**
     * Expects packageName, optional mainActivity and optional params, a JSON object string. The
     * outer JSONObject is built before the try, so malformed top-level data throws to the caller;
     * only errors while parsing params are caught. An app that is not installed is silently
     * skipped.
     */
    fun openApp(data: String?, status: CallBackFunction?) {
        data?.let {
            val json = data
            val obj = JSONObject(json)
            try {
                val packageName = obj.optString("packageName")
                val mainActivity = obj.optString("mainActivity")
                val params = obj.optString("params")
                if (AppUtils.isAppInstalled(packageName)) {
                    val intent = IntentUtils.getLaunchAppIntent(packageName)
                    intent?.let {
                        if (mainActivity.isNotEmpty()) {
                            // A non-empty mainActivity replaces the launch intent's component, so
                            // that class in the target package is started instead of its default
                            // launcher activity.
                            it.component = ComponentName(packageName, mainActivity)
                        }
                        if (params.isNotEmpty()) {
                            val paramObj = JSONObject(params)
                            // Every params value is added as a string extra; for example {"id":5}
                            // adds extra "id" with value "5".
                            paramObj.keys().let { keys ->
                                keys.forEach { key ->
                                    it.putExtra(key, paramObj.optString(key))
                                }
                            }
                        }
                        // The intent is started from the application context, not from the
                        // fragment's activity.
                        Utils.getApp().startActivity(it)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * isShow defaults to 0 for null data or a missing key; only the value 1 passes true to
     * hideTitleBar, and both the host activity's bar and the fragment's bar receive the same flag.
     */
    fun hideTopView(data: String?, status: CallBackFunction?) {
        var isShow = 0
        data?.let {
            val json = data
            val obj = JSONObject(json)
            isShow = obj.optInt("isShow", 0)
        }
        (context as? BaseActivity<*>)?.hideTitleBar(isShow == 1)
        // The fragment's bar is always updated, even when the host is not a BaseActivity and the
        // line above is skipped.
        webViewFragment.hideTitleBar(isShow == 1)
    }

    fun clickImage(data: String?, status: CallBackFunction?) {
        if (TextUtils.isEmpty(data)) {
            return
        }
        // Gson maps the JSON onto XhJsImageBean; only its url field is used, opened in the photo
        // detail route at index 0.
        val image = Gson().fromJson<XhJsImageBean>(
            data,
            object : TypeToken<XhJsImageBean>() {}.type
        )
        ARouter.getInstance()
            .build("/news/photoDetail")
            .withString("picString", image.url)
            .withInt("photo_index", 0).navigation()
    }

    /**
     * Loads the image named by url as a bitmap and writes it with BitmapUtils once loading
     * finishes; the page gets no callback either way.
     */
    fun saveImage(data: String?, status: CallBackFunction?) {
        if (TextUtils.isEmpty(data)) {
            return
        }
        val image = Gson().fromJson<XhJsImageBean>(
            data,
            object : TypeToken<XhJsImageBean>() {}.type
        )
        val url = image.url
        // The save happens only in onResourceReady, so a failed load saves nothing.
        ImageLoaderUtils.loadBitmap(context, url, object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                BitmapUtils.saveBitmap(
                    context,
                    resource,
                    null
                )
            }
        })
    }

    fun goMap(data: String?, status: CallBackFunction?) {
    }

    fun startRecord(data: String?, status: CallBackFunction?) {
    }

    fun stopRecord(data: String?, status: CallBackFunction?) {
    }

    fun playVoice(data: String?, status: CallBackFunction?) {
    }

    /**
     * Joins every URL in urls with commas and opens the photo detail route at the given index; for
     * urls ["a","b"] and index 1 the route gets picString "a,b" and photo_index 1.
     */
    fun previewImage(data: String?, status: CallBackFunction?) {
        if (TextUtils.isEmpty(data)) {
            return
        }
        val bean = Gson().fromJson<XhJsPreviewImageBean>(
            data,
            object : TypeToken<XhJsPreviewImageBean>() {}.type
        )
        val sb = StringBuilder()
        val urls = bean.urls
        for (url in urls) {
            sb.append(url)
            sb.append(",")
        }
        ARouter.getInstance()
            .build("/news/photoDetail")
            .withString("picString", sb.substring(0, sb.length - 1))
            .withInt("photo_index", bean.index).navigation()
    }

    fun getRequestHeader(data: String?, status: CallBackFunction?) {
    }


    /**
     * Permission handling and scanning run through ScanUtils; the page receives scanSuccess "1"
     * with the text when a non-empty result comes back, and "0" otherwise.
     */
    fun scanQRCode(data: String?, status: CallBackFunction?) {
        ScanUtils.requestPermissionForFragment(webViewFragment) { result ->
            val resultJson = JSONObject()
            resultJson.put("scanSuccess", if (TextUtils.isEmpty(result)) "0" else "1")
            resultJson.put("resultStr", result)
            status?.onCallBack(resultJson.toString())
        }
    }

    /**
     * Sets the picker to camera capture with compression; the photo is returned in the same list
     * format as chooseImage because it also goes through handleMedia.
     */
    fun goToCamera(data: String?, status: CallBackFunction?) {
        PictureSelector.create(activity)
            .openCamera(PictureMimeType.ofImage())
            .compress(true)
        webViewFragment.startActivityBack = { handleMedia(it, status) }
        val intent = Intent(context, PictureSelectorActivity::class.java)
        webViewFragment.startActivityLauncher.launch(intent)
    }

    /**
     * Sends only the first result as {"imagePath","imageData"}; an empty result, such as a
     * cancelled picker, sends no callback at all.
     */
    fun handleMediaFromCamera(p: ActivityResult?, status: CallBackFunction?) {
        val result = PictureSelector.obtainMultipleResult(p?.data) as ArrayList<LocalMedia>
        if (result.isNotEmpty()) {
            val localMedia = result[0]
            val map = HashMap<String, Any>()
            map["imagePath"] = localMedia.usefulPath
            // A null Base64 result becomes an empty string so the map never holds null values.
            map["imageData"] = FileToBase64.fileToBase64(
                localMedia.usefulPath,
                localMedia.pictureType
            ) ?: ""
            status?.onCallBack(Gson().toJson(map))
        }
    }

    /**
     * Builds one map per selected item with filePath, name, size, type and imageData, and sends
     * them as a JSON array; an empty selection sends nothing.
     */
    fun handleMedia(p: ActivityResult?, status: CallBackFunction?) {
        val result = PictureSelector.obtainMultipleResult(p?.data) as ArrayList<LocalMedia>
        if (result.isNotEmpty()) {
            val list = ArrayList<HashMap<String, Any>>()
            for (localMedia in result) {
                val map = HashMap<String, Any>()
                map["filePath"] = localMedia.usefulPath
                val usefulPath = localMedia.usefulPath
                if (StringUtils.isEmpty(usefulPath)) {
                    map["name"] = ""
                } else {
                    // name is the text after the last separator, so "/sdcard/DCIM/a.jpg" gives
                    // "a.jpg"; a path without a separator is used whole, and an empty path gives
                    // "".
                    val lastFileSep: Int = usefulPath.lastIndexOf(File.separator)
                    if (lastFileSep == -1) {
                        map["name"] = usefulPath
                    } else {
                        map["name"] = usefulPath.substring(
                            lastFileSep + 1
                        )
                    }
                }
                map["size"] = FileUtils.getLength(localMedia.usefulPath)
                map["type"] = localMedia.pictureType
                map["imageData"] = FileToBase64.fileToBase64(
                    localMedia.usefulPath,
                    localMedia.pictureType
                ) ?: ""
                list.add(map)
            }
            status?.onCallBack(Gson().toJson(list))
        }
    }

    /**
     * One video is sent as a bare JsVideoFile object; two or more are wrapped in JsList, so the
     * page must handle both shapes. No selection sends nothing.
     */
    fun handleVideo(p: ActivityResult?, status: CallBackFunction?) {
        val result = PictureSelector.obtainMultipleResult(p?.data) as ArrayList<LocalMedia>
        if (result.isNotEmpty()) {
            val list = ArrayList<JsVideoFile>()
            for (localMedia in result) {
                list.add(getVideoFile(localMedia))
            }
            if (list.size == 1) {
                status?.onCallBack(Gson().toJson(list[0]))
            } else {
                val jsList = JsList(list)
                status?.onCallBack(Gson().toJson(jsList))
            }
        }
    }

    private fun getVideoFile(localMedia: LocalMedia): JsVideoFile {
        // content:// paths are resolved to a file path first
        if (PictureMimeType.isContent(localMedia.path)) {
            // The resolved path is written back into the LocalMedia, so later readers of this item
            // see the file path too.
            localMedia.path = UriUtils.uri2File(Uri.parse(localMedia.path)).path
        }
        // The whole file is Base64-encoded and its byte length is read from the same path, which
        // by now is a file path even if the picker returned a content URI.
        val videoData = FileToBase64.fileToBase64(localMedia.path, localMedia.pictureType)
        val size = FileUtils.getLength(File(localMedia.path))
        return JsVideoFile(videoData, size)
    }

    private fun goBack(data: String?, status: CallBackFunction?) {
        // Delegates to the fragment, which moves back through WebView history until it must
        // finish.
        webViewFragment.goBackUntilFinish()
    }

    fun goAbort(data: String?, status: CallBackFunction?) {
        webViewFragment.finishActivity()
    }

    /**
     * Expects JSON with url, method and optional params. optString returns "" rather than null, so
     * the let blocks run even when method is missing; a method other than post or get, in any
     * letter case, leaves observable null and the page gets no callback.
     */
    fun requestApi(data: String?, status: CallBackFunction?) {
        data?.let {
            val requestData = JSONObject(data)
            if (requestData.has("url")) {
                val url = requestData.optString("url")
                url?.let {
                    val method = requestData.optString("method")
                    method?.let {
                        val params = requestData.optString("params")
                        var observable: Observable<Response<ResponseBody>>? = null
                        // POST sends the params map through postJson, and GET sends the same map
                        // through get; both use the shared Retrofit service.
                        if ("post".equals(method, true)) {
                            observable = RetrofitManager.getInstance().service
                                .create(JsService::class.java)
                                .postJson(url, paramsToMap(params))
                        } else if ("get".equals(method, true)) {
                            observable = RetrofitManager.getInstance().service
                                .create(JsService::class.java).get(
                                    url, paramsToMap(params))
                        }
                        // The request runs on the IO scheduler and results are delivered on the
                        // main thread, where the callback is invoked.
                        observable?.subscribeOn(Schedulers.io())
                            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ response ->
                                if (response.isSuccessful) {
                                    val body = response.body()
                                    val r = body?.string() ?: ""
                                    status?.onCallBack(r)
                                } else {
                                    status?.onCallBack("")
                                }
                            }, {
                                status?.onCallBack("")
                            })
                    }
                }
            }
        }
    }

    /**
     * Converts a JSON object string into a flat map with every value stringified: {"a":1,"b":true}
     * becomes {"a":"1","b":"true"}. Empty input returns null, while malformed JSON returns an
     * empty map.
     */
    private fun paramsToMap(params: String?): Map<String, Any>? {
        if (TextUtils.isEmpty(params)) {
            return null
        }
        val paramsMap =
            HashMap<String, Any>()
        return try {
            val jsonObject = JSONObject(params)
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next() as String
                paramsMap[key] = jsonObject.optString(key)
            }
            paramsMap
        } catch (e: JSONException) {
            HashMap()
        }
    }

    /**
     * Reads innerLink; missing or empty shows a toast and returns from the whole method. Only
     * links starting with "http" are opened, which includes https; other values are ignored
     * without feedback.
     */
    fun linkToSubApp(data: String?, status: CallBackFunction?) {
        data?.let {
            val requestData = JSONObject(data)
            val link = requestData.optString("innerLink")
            if (link == null || link.isEmpty()) {
                HToast.showFormat("暂未开通")
                return
            }
            if (link.startsWith("http")) {
                Go2Util.goTo(context, "", link, "", null)
            }
        }
    }

    /**
     * innerLink takes precedence over outlink, note the lowercase key. Each is first offered to
     * ParseUrl.parse, and only when that returns false is it opened through Go2Util; with both
     * empty nothing happens.
     */
    fun linkTo(data: String?, status: CallBackFunction?) {
        data?.let {
            val innerLink = JSONObject(data).optString("innerLink")
            val outLink = JSONObject(data).optString("outlink")
            if (!TextUtils.isEmpty(innerLink)) {
                if (!ParseUrl.parse(context, innerLink)) {
                    Go2Util.goTo(
                        context,
                        "",
                        innerLink,
                        "",
                        null
                    )
                }
            } else if (!TextUtils.isEmpty(outLink)) {
                if (!ParseUrl.parse(context, outLink)) {
                    Go2Util.goTo(
                        context,
                        "",
                        outLink,
                        "",
                        null
                    )
                }
            }
        }
    }

    /**
     * Places a native player over the WebView. aspect_ratio is height over width, and left, right
     * and top are in dp. A missing or non-numeric ratio makes toFloat throw, which the catch
     * absorbs, so no player appears.
     */
    fun embedVideoPlayer(data: String?, status: CallBackFunction?) {
        data?.let {
            try {
                val json = data
                val obj = JSONObject(json)
                val url = obj.optString("url")
                val aspectRatio = obj.optString("aspect_ratio")
                val ratio: Float = aspectRatio.toFloat()
                val left = obj.optInt("left", 0).toFloat()
                val right = obj.optInt("right", 0).toFloat()
                val top = obj.optInt("top", 0).toFloat()
                val jsLeft: Int = SizeUtils.dp2px(left)
                val jsTop: Int = SizeUtils.dp2px(top)
                // Width is the screen width less both side margins in pixels: on a 1080 px screen
                // at density 3 with left and right 10, width is 1080 - 30 - 30 = 1020, and a ratio
                // of 0.5625 gives height 573 after truncation.
                val width = ScreenUtils.getScreenWidth() - jsLeft - SizeUtils.dp2px(right)
                val height: Int = (width * ratio).toInt()
                JsVideoPlay.getInstance()
                    .play(webViewFragment.webView, url, jsLeft, jsTop, width, height)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    fun destroyVideoPlayer(data: String?, status: CallBackFunction?) {
        // Releases the shared player instance regardless of the data sent.
        JsVideoPlay.getInstance().release()
    }

    /**
     * Replaces any earlier state listener; changeState will report only to this latest callback.
     */
    fun applicationState(data: String?, callBackFunction: CallBackFunction?) {
        stateCallback = callBackFunction
    }

    /**
     * Serializes an XhJsStatusBean carrying the given status and sends it to the registered state
     * listener; without a registration the call does nothing.
     */
    fun changeState(current: Int) {
        val json = XhJsStatusBean()
        json.status = current
        stateCallback?.onCallBack(Gson().toJson(json))
    }

    /**
     * Acts only for logged-out users; a logged-in user gets no callback. The three lambdas report
     * success, failure and cancel, and success also reloads the page so it picks up the new login.
     */
    private fun goLogin(data: String?, status: CallBackFunction?) {
        if (!UserCache.getInstance().isLogin()) {
            ARouterUtils.goLogin(context, {
                status?.onCallBack(getLoginJson(1))
                webViewFragment.webView.reload()
            }, {
                status?.onCallBack(getLoginJson(3))
            }, {
                status?.onCallBack(getLoginJson(2))
            })
        }
    }

    /**
     * A logged-out user is sent to login first and the phone binding check runs afterwards; a
     * logged-in user is sent to bind only when no phone is bound yet.
     */
    private fun goBind(data: String?, status: CallBackFunction?) {
        if (!UserCache.getInstance().isLogin()) {
            ARouterUtils.loginThenRun(context) {
                ARouterUtils.checkLoginAndBindPhone()
            }
        } else {
            if (!UserCache.getInstance().isBindPhone()) {
                ARouterUtils.goBindPhone()
            }
        }
    }

    /**
     * Reads sms and messageBody; with empty data both stay empty and PhoneUtils.sendSms is still
     * called.
     */
    private fun sendSMS(data: String?, status: CallBackFunction?) {
        var tel = ""
        var message = ""
        if (!TextUtils.isEmpty(data)) {
            val bean =
                Gson().fromJson<XhJsMakeMsmBean>(
                    data,
                    object : TypeToken<XhJsMakeMsmBean>() {}.type
                )
            tel = bean.sms
            message = bean.messageBody
        }
        PhoneUtils.sendSms(tel, message)
    }

    /**
     * Reads mailto, subject and messageBody into a mailto SENDTO intent; the subject and body
     * travel as extras, and empty data gives an empty address.
     */
    fun sendMail(data: String?, status: CallBackFunction?) {
        var address = ""
        var subject = ""
        var text = ""
        if (!TextUtils.isEmpty(data)) {
            val mailBean = Gson().fromJson<XhJsSendMailBean>(
                data,
                object : TypeToken<XhJsSendMailBean>() {}.type
            )
            address = mailBean.mailto
            subject = mailBean.subject
            text = mailBean.messageBody
        }
        val i = Intent(
            Intent.ACTION_SENDTO,
            Uri.parse("mailto:$address")
        )
        i.putExtra(Intent.EXTRA_SUBJECT, subject)
        i.putExtra(Intent.EXTRA_TEXT, text)
        try {
            context.startActivity(i)
        } catch (e: ActivityNotFoundException) {
            HToast.showFormat("无可用应用")
        }
    }

    fun getServicePage(data: String?, status: CallBackFunction?) {
        // Gson yields null for null or empty data, which skips everything; any serviceType other
        // than the two handled values is ignored.
        val serviceBean = Gson().fromJson(data, XhJsServicePageBean::class.java)
        if (serviceBean != null) {
            if (serviceBean.serviceType == "service") {
                //进入某个服务
                val map = HashMap<String, Any>()
                map["name"] = serviceBean.service_name
                map["channel_id"] = serviceBean.service_id
                AppStatisticUtils.getInstance().thirdService(map)
            } else if (serviceBean.serviceType == "service_page") {
                //统计每个页面停留事件
                AppStatisticUtils.getInstance().serviceStayDuration(!isServicePageStart)
                // Flipping after the report makes successive service_page events alternate true,
                // false, true across the life of this bridge.
                isServicePageStart = !isServicePageStart
            }
        }
    }

    /**
     * Expects url and optionally data.file holding one local path; at most one path is collected.
     * Files inside the app's private storage, other than its cache, are refused with errorCode
     * "-1" before any request is built.
     */
    fun uploadFile(data: String?, status: CallBackFunction?) {
        data?.let {
            val requestData = JSONObject(data)
            if (requestData.has("url")) {
                val url = requestData.optString("url")
                val filePathList = ArrayList<String>()
                if (requestData.has("data")) {
                    val fileData = requestData.optJSONObject("data")
                    if (fileData != null && fileData.has("file")) {
                        filePathList.add(fileData.optString("file"))
                    }
                }
                try {
                    if (filePathList.any { isAppPrivateFile(it) }) {
                        callbackError(status)
                        return
                    }
                    // The multipart body puts the collected paths under the part name "file" and
                    // has no extra form fields.
                    val multipartBody =
                        RequestBodyFactory.buildMultipartBody(HashMap<String, Any>(), mapOf("file" to filePathList)) as MultipartBody
                    RetrofitManager.getInstance().service
                        .create(JsService::class.java).uploadFile(url, HashMap(), multipartBody.parts)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            val body = it.body()
                            val r = body?.string() ?: ""
                            status?.onCallBack(r)
                        }, {
                            status?.onCallBack("")
                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links, so a path is judged by
     * where it really points. The trailing separator keeps a sibling directory whose name only
     * begins with the data directory's name from matching. A file under the cache directory
     * returns false, a file under shared_prefs returns true, and a file on external storage
     * returns false.
     */
    private fun isAppPrivateFile(path: String): Boolean {
        val dataDir = File(context.applicationInfo.dataDir).canonicalPath + File.separator
        // The cache holds the copies of the files that the user picked for the page.
        val cacheDir = context.cacheDir.canonicalPath + File.separator
        val filePath = File(path).canonicalPath
        return filePath.startsWith(dataDir) && !filePath.startsWith(cacheDir)
    }

    /**
     * data is a plain string, not JSON: "warning" vibrates 300 ms, "error" 600 ms, and any other
     * non-empty value 100 ms; null or empty data does nothing.
     */
    fun vibrateFeedback(data: String?, status: CallBackFunction?) {
        if (data.isNullOrEmpty()) {
            return
        }
        val duration: Long
        when (data) {
            "warning" -> {
                duration = 300L
            }
            "error" -> {
                duration = 600L
            }
            else -> {
                duration = 100L
            }
        }
        VibrateUtils.vibrate(duration)
    }

    private fun goUcenter(data: String?, status: CallBackFunction?) {
        ARouterUtils.goUserCenter(context)
    }

    /**
     * Navigates to the main route at the tab index held in BusinessStateManager.
     */
    private fun goRoot(data: String?, status: CallBackFunction?) {
        ARouter.getInstance().build("/main/main").withInt(
            "first_navigation_position",
            BusinessStateManager.firstNavigationPosition
        ).navigation()
    }

    /**
     * Gson returns null for null or empty data, and the method does nothing without
     * outLink_android. The icon is downloaded first, and the shortcut is created only once the
     * bitmap is ready, so a failed icon load creates no shortcut.
     */
    fun createShortCut(data: String?, status: CallBackFunction?) {
        val shortCutInfo = Gson().fromJson(data, XhJsShortcutInfoBean::class.java)
        shortCutInfo?.let {
            if (!shortCutInfo.outLink_android.isNullOrEmpty()) {
                Glide.with(context)
                    .asBitmap()
                    .load(shortCutInfo.iconUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            createShortCut(
                                shortCutInfo,
                                resource
                            )
                        }

                        // Nothing is done here because the bitmap is used only inside
                        // onResourceReady and not kept afterwards.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
        }
    }

    /**
     * Uses the MD5 of the shortcut name as its id, so the same name always yields the same id. The
     * launch intent targets the activity class registered for the main route and carries
     * outLink_android, unencoded, as redirect_url in a fixed custom-scheme URI.
     */
    private fun createShortCut(shortCutInfo: XhJsShortcutInfoBean, bitmap: Bitmap) {
        Shortcut.createShortcut(context,
            ShortcutInfoCompat.Builder(context, MD5Utils.md5(shortCutInfo.name)).apply {
                // The route metadata supplies the destination class for the explicit intent.
                val meta = ARouterUtils.getRouteMeta(null, "/main/main")
                val intent = Intent(context, meta?.destination).apply {
                    data =
                        Uri.parse("xinhuamm4399a78804af48b285f25614750a77fe://h5?redirect_url=" + shortCutInfo.outLink_android)
                }
                setLaunchIntent(intent)
                setIcon(IconCompat.createWithBitmap(bitmap))
                setShortLabel(shortCutInfo.name)
                // The shortcut is marked always badged before build.
                setAlwaysBadged()
            }.build(),
            object : ShortcutAction {
                // Reports the outcome as a toast only; the page is not called back for shortcut
                // creation.
                override fun onCreateAction(success: Boolean, sdkInt: Int, executor: Executor) {
                    HToast.showFormat(if (success) "创建成功" else "创建失败，请前往设置检查应用快捷方式权限是否开启")
                }

                override fun onUpdateAction(success: Boolean) {
                    HToast.showFormat("更新成功")
                }

                // Shows a dialog whose confirm button opens this app's system details screen, so
                // the user can grant the shortcut permission.
                override fun showPermissionDialog(
                    context: Context,
                    sdkInt: Int,
                    executor: Executor
                ) {
                    val dialog =
                        CommonDialog.Builder((activity))
                    dialog.setTitle("快捷方式未开启")
                        .setContent("检测到权限未开启，请前往系统设置，为此应用打开\"创建桌面快捷方式\"的权限。")
                        .setCancel("取消")
                        .setConfirm("前往设置")
                        .setOnClickListener { commonDialog, _ ->
                            commonDialog?.dismiss()
                            context.startActivity(
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.parse("package:" + context.packageName)
                                )
                            )
                        }
                        .create()
                        .show()
                }

            })
    }

    private fun goUniWallet(data: String?, status: CallBackFunction?) {
        try {
            if (data != null && data.isNotEmpty() && data.startsWith("dcep://uniwallet")) {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(wrapUniWalletScheme(data))
                    )
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Acts only for a logged-in user with a non-empty availableScore, which must be an integer
     * string because toInt throws otherwise. The score is broadcast on the default EventBus as an
     * UpdateIntegralEvent.
     */
    private fun creditRulesUpdate(data: String?, status: CallBackFunction?) {
        data?.let {
            if (UserCache.getInstance().isLogin() && data.isNotEmpty()) {
                val availableScore = JSONObject(data).optString("availableScore")
                if (availableScore.isNotEmpty()) {
                    EventBus.getDefault()
                        .post(UpdateIntegralEvent(availableScore.toInt()))
                }
            }
        }
    }

    private fun interactivePopDisabled(data: String?, status: CallBackFunction?) {}

    private fun wrapUniWalletScheme(url: String): String {
        val queryParam = StringBuilder(url)
        try {
            val encodeUrl = URLEncoder.encode(
                "hogeapp://${Utils.getApp().packageName}/webpage_hogeapp",
                "UTF-8"
            )
            if (TextUtils.equals(url, "dcep://uniwallet")) {
                queryParam.append("?")
            } else {
                queryParam.append("/")
            }
            queryParam.append("sourceApplication=")
                .append(encodeUrl)
        } catch (e: UnsupportedEncodingException) {
            LogUtil.e("exception occurred in encodeUrl | ${e.message}")
        }
        return queryParam.toString()
    }

    /**
     * Copies cached user fields into the page's expected names, several of them twice under
     * different keys. With no cached user the bean stays empty but is still sent with errorCode
     * "0".
     */
    private fun callbackUserInfo(status: CallBackFunction?) {
        val userInfo =
            XhJsUserInfoBean()
        val localBean: UserInfoBean? = UserCache.getInstance().getUserInfo()
        if (null != localBean) {
            // id, userid and m2ouid all prefer m2oId and fall back to id when m2oId is empty.
            userInfo.id = if (TextUtils.isEmpty(localBean.m2oId)) {
                localBean.id
            } else {
                localBean.m2oId
            }
            userInfo.userid = if (TextUtils.isEmpty(localBean.m2oId)) {
                localBean.id
            } else {
                localBean.m2oId
            }
            userInfo.picurl = localBean.headimgAudited
            userInfo.member_avatar = localBean.headimgAudited
            userInfo.member_mobile = localBean.phone
            userInfo.member_nickname = localBean.usernameAudited
            userInfo.member_name = localBean.realname
            userInfo.member_status = localBean.verifyState.toString()
            userInfo.username = localBean.usernameAudited
            userInfo.telephone = localBean.phone
            userInfo.real_name = localBean.realname
            userInfo.m2ouid = if (TextUtils.isEmpty(localBean.m2oId)) {
                localBean.id
            } else {
                localBean.m2oId
            }
            userInfo.real_name_certificate = localBean.verifyState.toString()
            // The token is sent in the form HZHttpConstants.encryptUserToken returns, not as
            // stored.
            userInfo.userTokenKey = HZHttpConstants.encryptUserToken()
            userInfo.user_identification = ""
        }
        val userParam = XhJsUserParam()
        userParam.userInfo = userInfo
        callbackSuccess(userParam, status)
    }

    /**
     * Serializes with Gson and reparses as a JSONObject to add errorCode "0", so obj must
     * serialize to a JSON object; a location bean, for example, arrives as its fields plus
     * "errorCode":"0".
     */
    private fun callbackSuccess(obj: Any?, status: CallBackFunction?) {
        val json = Gson().toJson(obj)
        val jsonObj = JSONObject(json)
        jsonObj.put("errorCode", "0")
        status?.onCallBack(jsonObj.toString())
    }

    /**
     * The short forms default to errorCode "-1" and an empty message.
     */
    private fun callbackError(status: CallBackFunction?) {
        callbackError(status, "-1")
    }

    private fun callbackError(status: CallBackFunction?, errorCode: String) {
        callbackError(status, errorCode, "")
    }

    private fun callbackError(
        status: CallBackFunction?,
        errorCode: String,
        message: String
    ) {
        // The JSON is built by string templating without escaping; the callers in this class pass
        // only "-1" and an empty message.
        status?.onCallBack("{\"errorCode\":\"$errorCode\",\"errorMessage\":\"$message\"}")
    }
}
