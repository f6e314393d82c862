package com.dravator.basic.main.launch

import android.app.Activity
import com.blankj.utilcode.util.GsonUtils
import app.util.CommonUtils
import com.dravator.basic.common.service.AliRtcService
import com.dravator.basic.common.service.PoliticsService
import com.dravator.basic.common.service.ReporterConnectService
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.dao.model.notification.PushCustomBean
import com.dravator.basic.dao.utils.SiteUtil

/**
 * Stateless notification routing helpers for SplashMainActivity.
 * Each method handles one push-type: XWM RTC 一键呼叫 and 记者报料审核回调通知.
 */
object PushRouter {

    /**
     * 一键呼叫 : XWM RTC live call push.
     * Returns true if the push was fully handled (caller should return).
     */
    fun routeXWMRTCPush(activity: Activity, msg: PushCustomBean): Boolean {
        // False means another router or the caller must handle this push.
        if (!msg.isXWMRTCPush) return false
        val msgStr = GsonUtils.toJson(msg)
        if (SiteUtil.isSiteVariant14()) {
            val phone = UserCache.getInstance().userPhone
            // Without a stored phone number, this variant leaves the push unhandled.
            if (phone.isNullOrEmpty()) {
                return false
            }
            // A missing service provider also leaves the push unhandled, and nothing is scheduled.
            val service = CommonUtils.findProvider(PoliticsService::class.java) ?: return false
            // runOnUiThread runs at once on the UI thread, otherwise queues.
            activity.runOnUiThread { service.openPoliticsPage() }
        } else {
            val service = CommonUtils.findProvider(AliRtcService::class.java) ?: return false
            activity.runOnUiThread { service.joinRoom() }
        }
        // True once the work is handed over, not after it finishes.
        return true
    }

    /**
     * 记者报料审核回调通知: reporter connection push.
     * Returns true if dispatched.
     */
    fun routeReporterConnection(activity: Activity, msg: PushCustomBean, title: String): Boolean {
        if (!msg.isReporterConnection) return false
        val service = CommonUtils.findProvider(ReporterConnectService::class.java) ?: return false
        // Receives the bean itself and the title, not the JSON string the RTC route passes.
        activity.runOnUiThread { service.connectReporter() }
        return true
    }
}
