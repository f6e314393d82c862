/*
 * Pins a home-screen shortcut that reopens the screen routed at "/main/main" with a channel as
 * JSON, shown with a drawn text icon. createShortCut checks the app-op permission and pin support,
 * then builds the icon, the intent and an id hashed from the aliases and package name. It then
 * updates an existing shortcut or requests a new pin. For a new pin, createSuccessCallback
 * registers a receiver that sets a shared one-element flag on success, and a 2-second check on the
 * same main-thread handler shows the settings dialog if the flag is still unset. A failed
 * permission, support or pin-request check opens showPermissionDialog, whose confirm button calls
 * openAppSetting.
 */
package com.dravator.basic.dao.utils

import android.app.Activity
import android.app.AppOpsManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextPaint

import androidx.annotation.Keep
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.dravator.basic.common.shortcut.setting.AllRequest
import com.dravator.basic.common.utils.HToast
import com.dravator.basic.common.utils.MD5Utils
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.xinhuasdk.widget.dialog.CommonDialog

/**
 * @Description 主要用于创建桌面快捷方式
 */
@Keep
object ShortcutHelper {

    // ==================== 常量定义 ====================
    private const val ACTION_SHORTCUT_ADDED = ".ACTION_SHORTCUT_ADDED"
    private const val TAG = "ShortcutHelper_Trace"
    /**
     * One shared instance serializes the whole bean into the intent extra.
     */
    private val gson = Gson()

    /**
     * 创建快捷方式主逻辑
     */
    @JvmStatic
    fun createShortCut(activity: Activity?, bean: ChannelBean?, segBean: ChannelBean? = null, isQuxianSelect: Boolean = false) {
        // Returns with no toast when the activity is unusable or bean is null; segBean may be
        // null.
        if (activity == null || activity.isFinishing || activity.isDestroyed || bean == null) return

        // Any exception from drawing, routing or shortcut calls ends in the generic failure toast
        // below instead of propagating.
        try {
            // 1. 权限前置检查
            if (!isShortcutPermissionGranted(activity)) {
                showPermissionDialog(activity)
                return
            }

            // 2. 设备兼容性检查
            if (!ShortcutManagerCompat.isRequestPinShortcutSupported(activity)) {
                showPermissionDialog(activity)
                return
            }

            // 3. 生成图标
            val iconBitmap = createStyledTextIcon(bean.name, Color.parseColor("#d91c18"), 24f)

            // 4. 构建 Intent
            val clazz: Class<*>?
            val activityPath = "/main/main"
            ARouter.getInstance().javaClass
            // Completing the postcard turns the route path into a concrete Activity class, because
            // a shortcut needs an explicit component intent.
            val postCard = ARouter.getInstance().build(activityPath)
            LogisticsCenter.completion(postCard)
            clazz = postCard.destination

            // A null destination means the route gave no class, so nothing is pinned.
            if (clazz == null) {
                HToast.showFormat("组件初始化失败")
                return
            }
            // NEW_TASK lets the launcher start the activity, and CLEAR_TOP brings an existing
            // instance forward by clearing activities above it; the receiving screen reads the two
            // extras below.
            val intent = Intent(activity, clazz).apply {
                action = Intent.ACTION_VIEW
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                )
                putExtra("SHORTCUT_EXTRA_PARAM_IS_QUXIAN_SELECT", isQuxianSelect)
                putExtra("SHORTCUT_EXTRA_PARAM_CHANNEL_DATA", gson.toJson(bean))
            }
            // Example: bean alias "news", segBean null, package "com.app" gives
            // "news_ShortCut_Local_com.app"; a null bean alias becomes the literal "null", and a
            // null or empty segment alias falls back to "ShortCut_Local".
            val finalBusinessKey = (bean.alias ?: "null") +
                    "_" + (segBean?.alias?.takeIf { !it.isNullOrEmpty() } ?: "ShortCut_Local") +
                    "_" + Utils.getApp().packageName

            // The same channel, segment and package always hash to the same id, so repeating the
            // call updates rather than duplicates.
            val shortcutId = MD5Utils.md5(finalBusinessKey)

            val shortcutInfo = ShortcutInfoCompat.Builder(activity, shortcutId)
                .setShortLabel(bean.name ?: "")
                .setIcon(IconCompat.createWithBitmap(iconBitmap))
                .setIntents(arrayOf(intent))
                .build()

            // 5. 检查是否已存在
            val isExist = try {
                // Both dynamic and pinned shortcuts are searched; a lookup exception counts as not
                // existing and leads to a pin request.
                ShortcutManagerCompat.getShortcuts(activity, ShortcutManagerCompat.FLAG_MATCH_DYNAMIC or ShortcutManagerCompat.FLAG_MATCH_PINNED)
                    .any { it.id == shortcutId }
            } catch (e: Exception) {
                false
            }

            if (isExist) {
                if (ShortcutManagerCompat.updateShortcuts(activity, listOf(shortcutInfo))) {
                    HToast.showFormat("更新成功")
                } else {
                    HToast.showFormat("更新失败")
                }
            } else {
                // 准备回调
                val mainHandler = Handler(Looper.getMainLooper())
                // A one-element array lets the receiver and the timeout lambda share a mutable
                // flag; both run on the main thread.
                val isSuccessHandled = booleanArrayOf(false)

                // The receiver is registered before the pin request so the launcher's callback
                // cannot arrive unheard.
                val pinnedShortcutCallbackIntent = createSuccessCallback(activity, mainHandler, isSuccessHandled)

                // 发起请求
                val result = ShortcutManagerCompat.requestPinShortcut(
                    activity,
                    shortcutInfo,
                    pinnedShortcutCallbackIntent.intentSender
                )

                // False means the launcher refused the request outright.
                if (!result) {
                    showPermissionDialog(activity)
                } else {
                    // 设置超时检查
                    mainHandler.postDelayed({
                        // After 2000 ms with no success broadcast, the pin is treated as silently
                        // blocked; a window over the activity, such as a pin confirmation, removes
                        // focus and suppresses the dialog.
                        if (!activity.isFinishing && !activity.isDestroyed && !isSuccessHandled[0]) {
                            if (activity.hasWindowFocus()) {
                                showPermissionDialog(activity)
                            }
                        }
                    }, 2000)
                }
            }

        } catch (e: Exception) {
            HToast.showFormat("操作失败")
        }
    }

    // ==================== 内部辅助方法 ====================

    /**
     * 创建成功回调的 PendingIntent
     */
    private fun createSuccessCallback(
        activity: Activity,
        mainHandler: Handler,
        isSuccessHandled: BooleanArray
    ): PendingIntent {
        // Example: package "com.app" gives the action "com.app.ACTION_SHORTCUT_ADDED".
        val actionString = activity.packageName + ACTION_SHORTCUT_ADDED

        // 广播回调：创建成功
        val callbackIntent = Intent(actionString)
        // Restricting the package keeps the broadcast inside this app.
        callbackIntent.setPackage(activity.packageName)

        val success = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (actionString == intent.action) {
                    // Setting the flag stops the pending 2-second check from showing the dialog.
                    isSuccessHandled[0] = true
                    HToast.showFormat("创建成功")
                    try {
                        context.applicationContext.unregisterReceiver(this)
                        // Clearing all messages on this per-call handler cancels both the 2-second
                        // check and the 30-second cleanup.
                        mainHandler.removeCallbacksAndMessages(null)
                    } catch (e: Exception) { }
                }
            }
        }

        val intentFilter = IntentFilter(actionString)
        // The exported-flag overload exists from API 33, so older versions use the plain
        // registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.applicationContext.registerReceiver(success, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            activity.applicationContext.registerReceiver(success, intentFilter)
        }

        // 超时后注销广播监听器
        mainHandler.postDelayed({
            try {
                activity.applicationContext.unregisterReceiver(success)
            } catch (e: Exception) {
            }
        }, 30000)

        // Request code 0 with UPDATE_CURRENT makes repeated calls share one PendingIntent whose
        // extras are replaced.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_IMMUTABLE
        }

        // The launcher fires this broadcast once the shortcut is actually pinned.
        return PendingIntent.getBroadcast(activity, 0, callbackIntent, flags)
    }

    /**
     * 检查快捷方式权限
     */
    private fun isShortcutPermissionGranted(context: Context): Boolean {
        return try {
            val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // checkOpNoThrow is reached by reflection with an op code, uid and package.
            val method = ops.javaClass.getMethod(
                "checkOpNoThrow",
                Integer.TYPE, Integer.TYPE, String::class.java
            )
            val result = method.invoke(ops, 10017, context.applicationInfo.uid, context.packageName) as Int
            result == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            // Any reflection or cast failure counts as granted, so devices without this op still
            // try to pin.
            true
        }
    }

    /**
     * 跳转应用设置页
     */
    fun openAppSetting(context: Context) {
        try {
            // Falls back to the standard app-details screen only if AllRequest throws; NEW_TASK is
            // needed because the context may not be an activity.
            AllRequest(context).start()
        } catch (e: Exception) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.parse("package:${context.packageName}")
            intent.data = uri
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * 显示权限设置弹窗
     */
    private fun showPermissionDialog(activity: Activity) {
        val dialog = CommonDialog.Builder(activity).dialog
        dialog.title = "快捷方式未开启"
        dialog.content = "请在系统设置中开启“桌面快捷方式”权限，以便正常使用该功能。"
        dialog.cancelText = "取消"
        dialog.confirmText = "前往设置"
        dialog.onDialogClickListener = object : CommonDialog.OnDialogClickListener {
            override fun onConfirmClick() {
                // Only confirm acts; cancel and text input are ignored.
                openAppSetting(activity)
            }

            override fun onCancelClick() {
            }

            override fun onContentInput(content: String?) {
            }
        }
        dialog.show()
    }

    // ==================== 图标与文字生成 ====================

    /**
     * 生成带文字的图标 (Bitmap)
     */
    @JvmStatic
    @JvmOverloads
    fun createStyledTextIcon(text: String?, bgColor: Int, cornerRadius: Float, size: Int = 192): Bitmap {
        // A null name draws a blank colored tile.
        val safeText = text ?: ""
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = bgColor
        paint.style = Paint.Style.FILL

        val rect = RectF(0f, 0f, size.toFloat(), size.toFloat())
        // cornerRadius is in pixels; the caller's 24 on the default 192 px rounds the corners
        // slightly.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        textPaint.color = Color.WHITE
        // Starts at a quarter of the icon: 48 px for 192.
        textPaint.textSize = size * 0.25f
        textPaint.typeface = Typeface.DEFAULT
        textPaint.textAlign = Paint.Align.CENTER

        val maxTextWidth = size * 0.8f
        val measuredWidth = textPaint.measureText(safeText)
        if (measuredWidth > maxTextWidth) {
            // Example: size 192 allows 153.6 px; text measuring 200 px gives ratio 0.768 and a
            // text size of about 36.9.
            val ratio = maxTextWidth / measuredWidth
            textPaint.textSize *= ratio
        }

        val fm = textPaint.fontMetrics
        val centerY = size / 2f
        val centerX = size / 2f
        // Ascent is negative and descent positive, so this centers the glyph box; ascent -44 and
        // descent 12 give 96 + 16 = 112.
        val baseline = centerY - (fm.ascent + fm.descent) / 2

        // With CENTER alignment, centerX is the middle of the text, not its left edge.
        canvas.drawText(safeText, centerX, baseline, textPaint)
        return bitmap
    }
}
