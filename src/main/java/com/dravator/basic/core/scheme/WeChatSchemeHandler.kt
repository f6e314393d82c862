/*
 * Opens weixin and wxpay links in WeChat, which is looked up by package name. If that package is
 * not installed, the handler tries the fallback URL, then the app market, then shows a toast. When
 * leave-app confirmation is enabled in config and the context is an Activity, a confirm dialog is
 * shown and the link opens only after the user confirms. Otherwise openWeChat runs at once,
 * starting the intent from buildIntent and falling back to the fallback URL when no activity
 * matches.
 */
package com.dravator.basic.core.scheme

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.common.utils.HToast
import com.dravator.basic.core.R
import com.dravator.basic.dao.utils.ConfigUtils
import com.dravator.xinhuasdk.widget.dialog.CommonDialog

/**
 * 微信协议处理器，处理 `weixin://` 及 `wxpay` 相关协议。
 *
 * - 未安装微信时尝试备用链接或应用市场；
 * - 按配置在离开应用前弹出确认对话框。
 */
class WeChatSchemeHandler : BaseSchemeHandler() {

    companion object {
        private const val WECHAT_PACKAGE_NAME = "com.tencent.mm"
    }

    override fun schemes(): List<String> = listOf("weixin", "wxpay")

    override fun canHandle(scheme: String, url: String): Boolean {
        if (url.startsWith("weixin://", true) || url.startsWith("wxpay", true)) {
            return true
        }
        return super.canHandle(scheme, url)
    }

    override fun handle(context: Context, url: String, fallbackUrl: String?): Boolean {
        if (!AppUtils.isAppInstalled(WECHAT_PACKAGE_NAME)) {
            if (openFallbackUrl(context, fallbackUrl)) {
                return true
            }
            if (openMarket(context, WECHAT_PACKAGE_NAME)) {
                return true
            }
            HToast.showFormat("打开失败，请检查是否安装微信")
            return false
        }
        // The dialog builder needs an Activity, so a non-Activity context skips confirmation even
        // when it is enabled.
        if (ConfigUtils.isLeaveAppConfirmEnabled() && context is Activity) {
            val activity = context
            val builder = CommonDialog.Builder(activity).apply {
                dialog.cancelText = context.getString(R.string.cancel)
                dialog.cancelTextSize = 16
                setCancelTextColor(R.color.black_40)

                dialog.confirmText = "允许"
                dialog.confirmTextSize = 16
                setConfirmTextColor(R.color.color_theme_blue)

                dialog.contentText =
                    String.format("即将离开%s，打开\"%s\"", context.getString(R.string.app_name), "微信")
                dialog.contentTextSize = 16

                setContentPadding(
                    SizeUtils.dp2px(10f),
                    SizeUtils.dp2px(25f),
                    SizeUtils.dp2px(10f),
                    SizeUtils.dp2px(25f)
                )

                dialog.onDialogClickListener = object : CommonDialog.OnDialogClickListener {
                    override fun onConfirmClick() {
                        // The Boolean from openWeChat is dropped here. Cancel does nothing, so the
                        // link simply stays unopened.
                        openWeChat(activity, url, fallbackUrl)
                    }

                    override fun onCancelClick() {
                        // no-op
                    }

                    override fun onContentInput(s: String) {
                        // not support
                    }
                }
            }
            builder.dialog.showDialog()
            // Returns true as soon as the dialog is shown, before the user has chosen.
            return true
        } else {
            return openWeChat(context, url, fallbackUrl)
        }
    }

    private fun openWeChat(context: Context, url: String, fallbackUrl: String?): Boolean {
        try {
            context.startActivity(buildIntent(context, url))
            return true
        } catch (e: ActivityNotFoundException) {
            if (openFallbackUrl(context, fallbackUrl)) {
                return true
            }
            HToast.showFormat("打开失败，请检查是否安装微信")
        } catch (e: Throwable) {
            HToast.showFormat("打开微信失败")
        }
        return false
    }

    fun buildIntent(context: Context, url: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return intent
    }
}
