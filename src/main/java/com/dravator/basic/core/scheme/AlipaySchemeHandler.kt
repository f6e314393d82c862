/*
 * Routes alipays: and alipay: URLs to the Alipay app. If the package is missing, it first tries
 * the fallback URL. Failing that, with an Activity it shows a download prompt whose confirm opens
 * the configured download URL, or the market page if that throws; any other context gets a toast.
 * When the app is installed and the leave-app alert is enabled, a confirm dialog guards the
 * launch; otherwise the app opens directly. Both dialog paths return true before the user answers,
 * so the dispatcher stops there whatever the choice.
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
 * 支付宝 Scheme 处理器
 * 支持: alipays://...
 */
class AlipaySchemeHandler : BaseSchemeHandler() {

    companion object {
        /**
         * Package name checked by AppUtils.isAppInstalled and passed to openMarket when the
         * download link cannot be opened.
         */
        private const val ALIPAY_PACKAGE = "com.eg.android.AlipayGphone"
    }

    /**
     * Compared by exact equality in canHandle; extractScheme lowercases first, so "ALIPAYS:x"
     * still matches "alipays".
     */
    override fun schemes(): List<String> = listOf(
        "alipays",
        "alipay"
    )

    override fun handle(
        context: Context,
        url: String,
        fallbackUrl: String?
    ): Boolean {
        // Every return inside this not-installed branch is true, so later handlers are never tried
        // for these schemes when Alipay is absent.
        if (!AppUtils.isAppInstalled(ALIPAY_PACKAGE)) {
            // openFallbackUrl only reports true when an activity resolves for the fallback;
            // otherwise the download prompt below is offered.
            if (!fallbackUrl.isNullOrEmpty() && openFallbackUrl(context, fallbackUrl)) {
                return true
            }
            // The dialog needs an Activity to attach to; other contexts drop to the toast at the
            // end of this branch.
            if (context is Activity) {
                CommonDialog.Builder(context)
                    .setCancelTextColor(R.color.black_40)
                    .setConfirmTextColor(R.color.color_theme_blue)
                    .setPadding(
                        SizeUtils.dp2px(10F), SizeUtils.dp2px(25F), SizeUtils.dp2px(10F), SizeUtils.dp2px(25F)
                    )
                    .create()
                    .setCancelButton(context.getString(R.string.cancel))
                    .setCancelButtonTextSize(16)
                    .setConfirmButton("去下载")
                    .setConfirmButtonTextSize(16)
                    .setContentText("未检测到支付宝客户端，是否前往下载？")
                    .setContentTextSize(16)
                    .setOnDialogClickListener(object : CommonDialog.OnDialogClickListener {
                        override fun onCancelClick() {

                        }

                        override fun onConfirmClick() {
                            try {
                                // Any exception here, such as no activity for the URL, drops to
                                // the market page for the Alipay package.
                                val uri = Uri.parse(ConfigUtils.getAlipayAppDownloadUrl())
                                val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                                    if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                context.startActivity(intent)

                            } catch (e: Exception) {
                                // openMarket returns false when no store app resolves, so the
                                // toast only appears when both routes fail.
                                if (!openMarket(context, ALIPAY_PACKAGE)) {
                                    HToast.showFormat("无法打开下载链接")
                                }
                            }
                        }

                        override fun onContentInput(s: String) {

                        }
                    })
                    .show()

                // True is returned while the dialog is still showing; the download outcome never
                // reaches the dispatcher.
                return true
            }
            HToast.showFormat("未检测到支付宝客户端")
            return true
        }
        // Without the config flag, or with a non-Activity context, the app is launched straight
        // away.
        if (ConfigUtils.isOpenOtherAppShowSkipAlert() && context is Activity) {
            CommonDialog.Builder(context)
                .setCancelTextColor(R.color.black_40)
                .setConfirmTextColor(R.color.color_theme_blue)
                .setPadding(
                    SizeUtils.dp2px(10F), SizeUtils.dp2px(25F), SizeUtils.dp2px(10F), SizeUtils.dp2px(25F)
                )
                .create()
                .setCancelButton(context.getString(R.string.cancel))
                .setCancelButtonTextSize(16)
                .setConfirmButton("允许")
                .setConfirmButtonTextSize(16)
                .setContentText(
                    String.format(
                        "即将离开%s，打开\"%s\"",
                        context.getString(R.string.app_name),
                        "支付宝"
                    )
                )
                .setContentTextSize(16)
                .setOnDialogClickListener(object : CommonDialog.OnDialogClickListener {
                    override fun onCancelClick() {

                    }

                    override fun onConfirmClick() {
                        // The Boolean result is dropped here; a failed launch is reported only by
                        // the toast inside openAlipay.
                        openAlipay(context, url)
                    }

                    override fun onContentInput(s: String) {

                    }
                })
                .show()

            return true
        }

        // A false result here lets SchemeDispatcher.dispatch try the handlers registered after
        // this one.
        return openAlipay(context, url)
    }

    /**
     * 打开支付宝
     */
    private fun openAlipay(context: Context, url: String): Boolean {
        // Unlike safeStartActivity there is no resolveActivity check; a missing target surfaces as
        // ActivityNotFoundException and gets its own toast.
        return try {
            context.startActivity(buildViewIntent(context, url))
            true
        } catch (e: ActivityNotFoundException) {
            HToast.showFormat("打开失败，请检查是否安装支付宝")
            false
        } catch (e: Throwable) {
            HToast.showFormat("打开支付宝失败")
            false
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-Activity context
     * such as the application context.
     */
    fun buildViewIntent(context: Context, url: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

}
