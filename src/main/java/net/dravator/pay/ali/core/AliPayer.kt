/*
 * Wraps the Alipay SDK's tasks for one activity and runs payV2 on the IO dispatcher, wrapping the
 * raw result in PayResult.
 */
package net.dravator.pay.ali.core

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AliPayer(@JvmField val activity: Activity) : PayTask {

    private val authTask = lazy {
        com.alipay.sdk.app.AuthTask(activity)
    }
    private val alipayTask = lazy {
        com.alipay.sdk.app.PayTask(activity)
    }

    init {
        // Reading version forces the pay task to be built at construction.
        alipayTask.value.version
    }


    suspend fun pay(orderInfo: String): PayResult {

        val payResult = withContext(Dispatchers.IO) {
            alipayTask.value.payV2(orderInfo, false)
        }

        return PayResult(payResult)
    }

}
