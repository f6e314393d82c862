/*
 * Handles launch parameters, a delayed login check and a wallet-payment notice for the XuanCheng
 * service. handleLaunchParams reads optional fields from the launch JSON, then closes the
 * XuanCheng provider if one is registered. scheduleCheck starts one delayed main-thread coroutine
 * that opens the login check only if a given activity is still alive when the delay ends. The
 * scope and checkJob persist across calls, so each new scheduleCheck cancels the check still
 * pending from the previous one.
 */
package com.dravator.basic.core.utils

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import app.util.CommonUtils
import com.dravator.basic.common.R
import com.dravator.basic.common.service.XuanChengService
import com.dravator.basic.common.utils.HToast
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.dao.utils.SiteUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

object XuanChengUtils {

    /**
     * SupervisorJob keeps one failed check from cancelling the scope for later ones, and
     * Dispatchers.Main runs the activity scan and navigation on the UI thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * At most one check is pending at a time, because scheduleCheck cancels this job before it
     * replaces it.
     */
    private var checkJob: Job? = null

    fun handleLaunchParams(context: Context, jsonData: JSONObject?) {
        var orderCode = ""
        if (jsonData?.has("codeType") == true) {
            // 功能分类
            orderCode = jsonData.optString("codeType")
        }

        val userId = UserCache.getInstance().userId
        if (jsonData?.has("orderNum") == true) {
            // 交易订单号
            val orderNum = jsonData.optString("orderNum")
        }
        // findProvider can return null, and the safe call then skips the close.
        val xuanchengService = CommonUtils.findProvider(XuanChengService::class.java)
        xuanchengService?.closeXuanCheng()
    }

    /**
     * 登录检查：延时后若乘车码页面仍存在，则检查用户登录
     *
     * @param context Context
     */
    fun scheduleCheck(context: Context) {
        // On other site variants this returns before cancelling, so any earlier pending job is
        // left running.
        if (!SiteUtil.isSiteVariant35()) {
            return
        }
        checkJob?.cancel()
        // Only an exact match on the app name selects the short delay: 5*60*1000 = 300000 ms, and
        // otherwise 24*60*60*1000 = 86400000 ms.
        val time = if (context.getString(R.string.app_name) == "我的宣城测试") 5 * 60 * 1000L else 24 * 60 * 60 * 1000L // 测试包5分钟，其余24小时
        checkJob = scope.launch {
            delay(time)
            // The list is read when the delay ends, not when the check is scheduled, and it is
            // matched by exact localClassName.
            val activityList = ActivityUtils.getActivityList()
            if (activityList.isNotEmpty()) {
                for (activity in activityList) {
                    if (activity.localClassName == "hc.mhis.paic.com.essclibrary.activity.ESSCMainActivity") {
                        // 乘车码页面仍存在时检查登录
                        ARouterUtils.navigate(path = "/me/CHECK_USER_LOGIN")
                        // break means one navigation even if several matching activities are open.
                        break
                    }
                }
            }
        }
    }

    /** Wallet payment of an order: the wallet service is not part of this app, so the order stays unpaid. */
    fun importApiServiceClass(context: Context?, parameters: JSONObject?) {
        // The message comes from the core module's resources, not from the common R imported
        // above.
        HToast.show(context?.getString(com.dravator.basic.core.R.string.wallet_pay_unavailable))
    }

}
