/*
 * Provides a no-op IWXPay whose queries all report false or zero and whose lifecycle calls do
 * nothing, so callers can still hold an IWXPay when the real implementation cannot be created.
 */
package net.dravator.pay.wx

import android.content.Intent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

object IWXPayEmptyImpl : IWXPay {
    override fun destroy() = Unit

    override val appId: String = ""

    override fun getWechatSupportAPI(): Int = 0

    override fun handleIntent(intent: Intent?): Boolean  = false

    override fun isWechatInstalled(): Boolean = false

    override fun openWechat(): Boolean = false

    override fun registerApp(checkTimeSeconds: Long): Boolean = false

    /**
     * Returns false without storing the callback, so it is never invoked.
     */
    override fun sendReq(req: BaseReq, callback: IWXPay.ReqCallback?): Boolean = false

    override fun sendResp(resp: BaseResp): Boolean  = false

    override fun unregisterApp() = Unit

    override fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler): Boolean  = false
}
