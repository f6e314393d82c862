/*
 * Holds the process-wide record of the last api and appId registered, plus a receiver that
 * re-registers that record whenever the refresh broadcast arrives. IWXPayImpl sets and clears the
 * record and registers or unregisters the receiver.
 */
package net.dravator.pay.wx

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.dravator.basic.common.utils.Utils

object RegisterAppOnWechatRefreshed {
  val application = Utils.getApp() as Application

  data class Registered(
    val wxapi: IWXAPI,
    val appId: String
  )

  // 微信刷新时，用最近一次注册的 api 和 appId 重新注册
  val wechatRefreshReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      registeredAppOnWechatRefreshed?.let {
        it.wxapi.registerApp(it.appId)
      }
    }
  }

  var registeredAppOnWechatRefreshed: Registered? = null
}
