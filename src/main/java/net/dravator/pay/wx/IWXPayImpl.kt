/*
 * Wraps one IWXAPI created for the given appId and routes requests and responses through it.
 * registerApp records the api in the shared RegisterAppOnWechatRefreshed state and listens for the
 * refresh broadcast, replacing any earlier registration. sendReq stores the caller's callback in
 * WXPayEventCallbacks under the request's prepayId. When a PayResp arrives through handleIntent,
 * WechatAPIEventCallbacksDispatcher removes that callback and invokes it. The handler-taking
 * handleIntent goes through HandlerTransfer, so both the caller's handler and the dispatcher see
 * each response.
 */
package net.dravator.pay.wx

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class IWXPayImpl(
    context: Context,
    override val appId: String,
    checkSignature: Boolean,
) : IWXPay {
    val api: IWXAPI = WXAPIFactory.createWXAPI(context, appId, checkSignature)
    override fun destroy() = api.detach()

    override fun getWechatSupportAPI() = api.wxAppSupportAPI
    override fun handleIntent(intent: Intent?) = intent?.let { api.handleIntent(it, WechatAPIEventCallbacksDispatcher) } ?: false

    override fun isWechatInstalled() = api.isWXAppInstalled

    override fun openWechat() = api.openWXApp()

    override fun registerApp(checkTimeSeconds: Long): Boolean {
        with(RegisterAppOnWechatRefreshed) {
            // 当前 api 已用同一 appId 注册过，无需重复注册
            if (registeredAppOnWechatRefreshed?.wxapi == api &&
                registeredAppOnWechatRefreshed?.appId == appId
            ) {
                return true
            }
            // Only one registration is tracked process-wide, so a different api or appId first
            // unregisters the previous api and its receiver. Failures of unregisterReceiver, such
            // as for a receiver that was never registered, are ignored.
            registeredAppOnWechatRefreshed?.wxapi?.let {
                it.unregisterApp()
                registeredAppOnWechatRefreshed = null
                try {
                    application.unregisterReceiver(wechatRefreshReceiver)
                } catch (t: Throwable) { }
            }
            api.registerApp(appId, checkTimeSeconds)
            try {
                ContextCompat.registerReceiver(
                    application,
                    wechatRefreshReceiver,
                    IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"),
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
            } catch (t: Throwable) { }
            // Recorded after registering so that the refresh receiver re-registers this api and
            // appId.
            registeredAppOnWechatRefreshed = RegisterAppOnWechatRefreshed.Registered(api, appId)
        }
        return true
    }

    override fun sendReq(req: BaseReq, callback: IWXPay.ReqCallback?): Boolean {
        if (req.transaction.isNullOrEmpty()) {
            // Fills a missing transaction with a millisecond count from System.nanoTime, so
            // 5_000_000_000 ns gives "5000".
            req.transaction = (System.nanoTime() / 1000_000).toString(10)
        }
        // The callback key is the PayReq prepayId. For other request types, or when the prepayId
        // is null, the key is empty and no callback is stored.
        val transaction = (req as? PayReq)?.prepayId ?: ""

        return api.sendReq(req).also { sent ->
            if (sent && callback != null && transaction.isNotEmpty()) {
                WXPayEventCallbacks.callbacks[transaction] = callback
            }
        }
    }

    override fun sendResp(resp: BaseResp) = api.sendResp(resp)

    override fun unregisterApp() {
        with(RegisterAppOnWechatRefreshed) {
            // Unregisters whichever api was last registered, which may belong to another instance,
            // and does nothing when no registration is recorded.
            registeredAppOnWechatRefreshed?.wxapi?.let {
                it.unregisterApp()
                registeredAppOnWechatRefreshed = null
                try {
                    application.unregisterReceiver(wechatRefreshReceiver)
                } catch (t: Throwable) { }
            }
        }
    }

    override fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler): Boolean =
        intent?.let { api.handleIntent(it, HandlerTransfer(handler)) } ?: false

    class HandlerTransfer(val handler: IWXAPIEventHandler) : IWXAPIEventHandler {
        override fun onReq(req: BaseReq) = handler.onReq(req)
        override fun onResp(resp: BaseResp?) {
            handler.onResp(resp)

            WechatAPIEventCallbacksDispatcher.onResp(resp)
        }

    }

    object WechatAPIEventCallbacksDispatcher : IWXAPIEventHandler {
        override fun onReq(req: BaseReq) { }

        override fun onResp(resp: BaseResp?) {
            if (resp is PayResp) {
                // Removing by prepayId makes each stored callback fire at most once, and responses
                // with an empty prepayId reach no callback.
                val prepayId = resp.prepayId!!
                val callback =
                    if (prepayId.isEmpty()) null
                    else WXPayEventCallbacks.callbacks.remove(prepayId)
                callback?.onPreparedPaySuccessBlock(resp)
            }
        }

    }
}
