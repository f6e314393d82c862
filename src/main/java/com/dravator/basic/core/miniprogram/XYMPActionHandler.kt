/*
 * Implements the mini-program bridge's business actions, each receiving the calling context, an
 * optional JSON argument and a BridgeCallback. Some answer at once from UserCache state or from
 * argument checks. Others start a login, real-name or bind-phone screen, a camera permission
 * request, a share or an image load, and answer later from that result. Where a handler needs a
 * JSON object, a missing or non-object element is reported through callback.error before any work
 * starts.
 */
package com.dravator.basic.core.miniprogram

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.umeng.socialize.bean.SHARE_MEDIA
import com.dravator.basic.common.ghost.Ghost
import com.dravator.basic.common.ghost.GhostFragment
import com.dravator.basic.common.service.ScanService
import com.dravator.basic.core.base.requestCameraPermission
import com.dravator.basic.core.js.tools.ParseUrl
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.core.utils.CarouselCallbackHandler
import com.dravator.basic.core.utils.ScanResultHandler
import com.dravator.basic.core.utils.ShareUtil
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.dao.model.others.ShareInfo
import net.dravator.miniprogram.ShareData
import net.dravator.miniprogram.ShareTypes
import net.dravator.miniprogram.bridge.BridgeCallback
import net.dravator.miniprogram.bridge.actions.BusinessActionHandler

/**
 * 小程序桥接层的业务动作处理器
 */
object XYMPActionHandler : BusinessActionHandler {

    /**
     * 打开登录页面
     */
    override fun openLoginPage(
        context: Context,
        action: JsonElement?,
        callback: BridgeCallback
    ) {
        // 检查用户是否已登录
        if (UserCache.getInstance().isLogin) {
            callback.success(true)
        } else {
            // Three BridgeSuccessCallable wrappers around the same callback, told apart by 0, 1
            // and 2, are passed to startLogin, and startLogin decides which of them is used.
            ARouterUtils.startLogin(context,
                BridgeSuccessCallable(callback,0),
                BridgeSuccessCallable(callback,1),
                BridgeSuccessCallable(callback,2)
            )
        }

    }

    /**
     * 打开实名认证页面
     */
    override fun openRealNamePage(
        context: Context,
        action: JsonElement?,
        callback: BridgeCallback
    ) {
        // Kind 1 makes the result function drop whatever value it receives and post a
        // MultiActionRunnable holding the callback to the main looper after 500 ms.
        ARouterUtils.startRealNameAuth(context,ActionResultFunction(callback,1))
    }

    /**
     * 打开绑定手机号页面
     */
    override fun openBindPhonePage(
        context: Context,
        action: JsonElement?,
        callback: BridgeCallback
    ) {
        val userInfoBean = UserCache.getInstance()
        if (userInfoBean.isBindPhone) {
            callback.success(true)
        } else {
            // Resolves the bind-phone route to its destination class, so an explicit Intent can be
            // built and handed to a GhostFragment.
            val routeMeta = ARouterUtils.getRouteMeta(null,"/me/bindPhone")
            val intent = Intent(context, routeMeta.destination)
            val ghostFragment = GhostFragment()
            // This is an unchecked cast. A context that is not a FragmentActivity throws
            // ClassCastException here, before any callback method is called.
            val fm = (context as FragmentActivity).supportFragmentManager
            intent.putExtra("GHOST_REQUEST_FLAG", true)
            // The shared Ghost request code is incremented before it is assigned, so this fragment
            // gets a new code rather than the previous one.
            Ghost.setRequestCode(Ghost.getRequestCode() + 1)
            ghostFragment.requestCode = Ghost.getRequestCode()
            ghostFragment.intent = intent
            // The lambda ignores its two arguments and rereads UserCache, so the reported boolean
            // is the bind state at the moment it runs. It then removes the fragment it belongs to.
            ghostFragment.callback = { _, _ ->
                if (UserCache.getInstance().isBindPhone) {
                    callback.success(true)
                } else {
                    callback.success(false)
                }
                val transaction1 = fm.beginTransaction()
                transaction1.remove(ghostFragment)
                transaction1.commitAllowingStateLoss()
            }
            // commitAllowingStateLoss lets the add go through even if the activity's state has
            // already been saved.
            val transaction = fm.beginTransaction()
            transaction.add(ghostFragment, "GhostFragment")
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * 打开微信小程序
     */
    override fun openWeChatMiniProgram(
        context: Context,
        action: JsonElement?,
        callback: BridgeCallback
    ) {
        if (action == null || !action.isJsonObject) {
            callback.error("参数格式错误")
            return
        }

        try {
            val jsonObject = action.asJsonObject
            // A missing field falls back to an empty string or envVersion 0. A field that is
            // present but cannot be converted throws, and the catch below reports it.
            val appId = jsonObject.get("userName")?.asString ?: ""
            val path = jsonObject.get("path")?.asString ?: ""
            val envVersion = jsonObject.get("miniprogramType")?.asInt ?: 0

            ParseUrl.openMiniProgram(context, "2", appId, path, envVersion)
            // Success is reported as soon as openMiniProgram returns without throwing.
            callback.success()
        } catch (e: Exception) {
            e.printStackTrace()
            callback.error("打开小程序失败: ${e.message}")
        }
    }

    override fun shareInfo(context: Context, element: JsonElement?, callback: BridgeCallback) {
        if (element == null || !element.isJsonObject) {
            callback.error("分享参数格式错误")
            return
        }

        // Both the share dialog and the media shares are given this context as an Activity, so any
        // other kind of context is rejected.
        if (context !is Activity) {
            callback.error("分享上下文环境错误")
            return
        }

        try {
            // Gson maps the JSON onto ShareData, and ShareInfo.getShareInfo turns that into the
            // form that ShareUtil accepts.
            val shareData = Gson().fromJson(element, ShareData::class.java)
            val shareInfo = ShareInfo.getShareInfo(shareData)

            // A null platform and All both open the share dialog and differ only in the first
            // flag, true versus false. Each named platform maps to exactly one SHARE_MEDIA target,
            // for example QQCircle to QZONE and WeiBo to SINA.
            when (shareData.platform) {
                null -> {
                    // 显示分享弹窗
                    ShareUtil.getInstance().showShareDialog(
                        context, shareInfo,
                        true, true
                    )
                }
                ShareTypes.All -> {
                    ShareUtil.getInstance().showShareDialog(
                        context, shareInfo,
                        false, true
                    )
                }
                ShareTypes.WeiXin -> {
                    ShareUtil.getInstance().shareToMedia(
                        context, shareInfo, SHARE_MEDIA.WEIXIN,
                    )
                }
                ShareTypes.WXCircle -> {
                    ShareUtil.getInstance().shareToMedia(
                        context, shareInfo, SHARE_MEDIA.WEIXIN_CIRCLE,
                    )
                }
                ShareTypes.QQ -> {
                    ShareUtil.getInstance().shareToMedia(
                        context, shareInfo, SHARE_MEDIA.QQ,
                    )
                }
                ShareTypes.QQCircle -> {
                    ShareUtil.getInstance().shareToMedia(
                        context, shareInfo, SHARE_MEDIA.QZONE,
                    )
                }
                ShareTypes.WeiBo -> {
                    ShareUtil.getInstance().shareToMedia(
                        context, shareInfo, SHARE_MEDIA.SINA,
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback.error("解析分享参数失败: ${e.message}")
        }
    }

    override fun scan(context: Context, element: JsonElement?, callback: BridgeCallback) {
        // needResult 为 1 时，扫码结果通过 callback 返回
        val needResultFromURL = if (element != null && element.isJsonObject) {
            val json = element.asJsonObject
            json != null && json.has("needResult") && json.get("needResult").asInt == 1
        } else {
            false
        }
        if (context is Activity) {
            if (needResultFromURL) {
                // Kind 0 sends whatever string the handler passes in to callback.success.
                val fun1 = ActionResultFunction(callback)
                requestCameraPermission(
                    context, CarouselCallbackHandler(1, context, fun1)
                )
            } else {
                // Without needResult, ScanResultHandler receives the scan result, and this method
                // does not call the bridge callback itself.
                requestCameraPermission(
                    context, CarouselCallbackHandler(1, context, ScanResultHandler(
                        context, 0
                    ))
                )
            }
        } else {
            // A context that is not an Activity gets an error, and no permission request is made.
            callback.error("上下文环境错误")
        }
    }

    override fun appHandleEvent(
        context: Context,
        action: JsonElement?,
        callback: BridgeCallback,
    ) {
        // Defers entirely to the BusinessActionHandler default.
        super.appHandleEvent(context, action, callback)
    }

    // ==================== 扫码能力 ====================

    /**
     * 识别二维码
     */
    override fun decodeQRCode(
        context: Context,
        action: JsonElement?,
        callback: BridgeCallback
    ) {
        if (action == null || !action.isJsonObject) {
            callback.error("参数格式错误")
            return
        }

        val imageUrl = action.asJsonObject.get("imageUrl")?.asString
        // An absent or empty imageUrl is rejected before any image load starts.
        if (imageUrl.isNullOrEmpty()) {
            callback.error("imageUrl is empty")
            return
        }
        // Glide loads the URL as a Bitmap and delivers the outcome to the CustomTarget callbacks
        // below on the main thread.
        val requestBuilder = Glide.with(context)
            .asBitmap()
            .load(imageUrl)

        requestBuilder.into(
            object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    try {
                        // ScanService is looked up through ARouter on every decode. If none is
                        // found, service is null, codeResult is null, and the error branch reports
                        // the code as unrecognised.
                        val service = ARouter.getInstance().navigation(ScanService::class.java) as ScanService?
                        val codeResult = service?.analyse(context,resource)
                        if (!codeResult.isNullOrEmpty()) {
                            callback.success(codeResult)
                        } else {
                            callback.error("无法识别二维码")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        callback.error("二维码解析失败: ${e.message}")
                    }
                }

                // Nothing is held here, because the bitmap is only read inside onResourceReady.
                override fun onLoadCleared(placeholder: Drawable?) {}

                // A failed load reports an error, so the caller is not left waiting when the image
                // cannot be fetched.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    callback.error("图片加载失败")
                }
            }
        )
    }

}
