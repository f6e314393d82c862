/*
 * Exposes WeChat payment as a routed PayWXService. pay parses the query-style parameter string,
 * creates and registers an IWXPay, and checks that WeChat is installed and recent enough. It then
 * sends a PayReq and suspends until the callback delivers the PayResp. Failures are returned
 * instead as a map holding an errCode string. isPaying is true from just before sending until the
 * result arrives or the send fails.
 */
package net.dravator.pay.wx

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.collection.ArrayMap
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.dravator.basic.common.service.PayWXService
import java.net.URLDecoder
import java.nio.charset.Charset
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Route(path = "/paywx/PayWXService")
class WXPayServiceImpl : PayWXService {
    @Volatile
    private var isPaying: Boolean = false

    var wxPay: IWXPay? = null

    private fun splitWXPayParams(payParams: String): Map<String, String> {
        val params = ArrayMap<String, String>()

        // Splits on '&' and then on the first '=', so "sign=a=b" maps sign to "a=b". Pieces
        // without '=' are dropped, and a repeated key keeps its last value.
        payParams.split('&').forEach {
            val splitIndex = it.split('=', limit = 2)
            if (splitIndex.size >= 2) {
                params[splitIndex[0].urlDecode()] = splitIndex[1].urlDecode()
            }
        }
        return params
    }

    /**
     * 将 URL 编码的字符串安全地解码。
     *
     * 若解码失败会返回源字符串。
     */
    private fun String.urlDecode(charset: Charset = Charsets.UTF_8): String {
        return try {
            // URLDecoder also turns '+' into a space.
            URLDecoder.decode(this, charset.name())
        } catch (t: Throwable) {
            this
        }
    }

    override fun init(context: Context?) {
    }

    override fun registerApp() {
        wxPay?.registerApp()
    }

    override fun handleIntent(intent: Intent, handler: IWXAPIEventHandler): Boolean =
        wxPay?.handleIntent(intent,handler) ?: false
    override fun isPaying(): Boolean {
        return isPaying
    }

    override suspend fun pay(activity: Activity, appId: String, payParams: String): Any {
        val data = splitWXPayParams(payParams)
        //微信支付没有集成
        if (WXPayFactory.constructor == null) {
            return mapOf("errCode" to "-13")
        }
        // An empty appId defers to IWXPay.create, and any other appId goes through the factory.
        // Either way the result replaces the previous wxPay.
        wxPay =
            if (appId.isEmpty()) IWXPay.create(activity, true)
            else WXPayFactory.create(activity, appId, true)

        wxPay?.registerApp()

        if (!wxPay!!.isWechatInstalled()) {
            return mapOf("errCode" to "-11")
        }
        // 微信版本过低，不支持支付
        if (wxPay!!.getWechatSupportAPI() < 570425345) {
            return mapOf("errCode" to "-14")
        }
        val req = PayReq()
        req.appId = data["appId"]
        req.partnerId = data["partnerId"]
        req.prepayId = data["prepayId"]
        req.packageValue = data["package"]
        req.nonceStr = data["nonceStr"]
        req.timeStamp = data["timeStamp"]
        // Falls back to paySign when sign is missing or empty.
        req.sign = data["sign"].let {
            if (it.isNullOrEmpty()) {
                data["paySign"]
            } else {
                it
            }
        }
        isPaying = true
        return suspendCoroutine { cont ->
            wxPay!!.sendReq(req, object : IWXPay.ReqCallback {
                override fun onPreparedPaySuccessBlock(resp: PayResp) {
                    isPaying = false
                    cont.resume(resp)
                }
            }).takeIf { it.not() }?.let {
                isPaying = false
                cont.resume(mapOf("errCode" to "-12"))
            }
        }
    }

    fun unregisterApp(){
        wxPay?.unregisterApp()
    }
}
