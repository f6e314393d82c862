/*
 * Declares the WeChat open SDK operations the payment code uses: registering the app id, checking
 * that WeChat is installed and what it supports, sending requests and responses, and handling the
 * intents WeChat sends back. The companion builds an implementation from the app id in the
 * manifest's metadata.
 */
package net.dravator.pay.wx

import android.content.Context
import android.content.Intent
import com.dravator.basic.common.utils.MetaDataUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

interface IWXPay {
    val appId: String

    fun destroy()

    fun getWechatSupportAPI(): Int

    fun handleIntent(intent: Intent?): Boolean

    fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler): Boolean

    fun isWechatInstalled(): Boolean

    fun openWechat(): Boolean

    /**
     * checkTimeSeconds defaults to 0, so Kotlin callers may call registerApp() bare; Java callers
     * do not see Kotlin defaults on an interface and must pass it.
     */
    fun registerApp(checkTimeSeconds: Long = 0): Boolean

    /**
     * The callback is nullable, so a request can be sent with no receiver for the PayResp.
     */
    fun sendReq(req: BaseReq, callback: ReqCallback?): Boolean

    fun sendResp(resp: BaseResp): Boolean

    fun unregisterApp()

    interface ReqCallback {
        fun onPreparedPaySuccessBlock(resp: PayResp)
    }

    companion object {
        /** Uses the WeChat app id that the manifest's metadata holds. */
        fun create(context: Context, checkSignature: Boolean): IWXPay =
            WXPayFactory.create(context, MetaDataUtils.readMetaData("WECHAT_APPID") ?: "", checkSignature)
    }
}
