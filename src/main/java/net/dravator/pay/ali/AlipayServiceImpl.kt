/*
 * Registers a PayAliService under an ARouter route. Its init does nothing, and its pay returns a
 * fixed message string instead of starting an Alipay payment.
 */
package net.dravator.pay.ali

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.service.PayAliService
import net.dravator.pay.ali.core.AliPayer
import net.dravator.pay.ali.core.PayTask

@Route(path = "/payali/PayAliService")
class AlipayServiceImpl : PayAliService {
    companion object {
        private fun AlipayServiceImpl.createPayTask(activity: Activity?): PayTask {
            // A null activity throws here.
            return AliPayer(activity!!)
        }
    }

    override fun init(context: Context?) {
    }

    override suspend fun pay(activity: Activity, orderInfo: String): Any {
        return "未接入支付宝支付渠道"
    }
}
