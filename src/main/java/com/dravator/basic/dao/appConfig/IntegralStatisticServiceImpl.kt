package com.dravator.basic.dao.appConfig

import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.service.statistic.IntegralStatisticService
import com.dravator.basic.dao.model.response.integral.IntegralTaskData
import com.dravator.basic.dao.services.NewsService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Points (integral) statistics: an enabled integral task of the user's action is reported to the
 * integral server, and the given text is shown once the points are added.
 */
@Route(path = "/dao/statistic/IntegralStatisticsService")
class IntegralStatisticServiceImpl : IntegralStatisticService {

    private var initSdk = false

    override fun init(context: Context?) {}

    override fun isInitSdk(): Boolean = initSdk

    override fun initSdk(context: Context, map: HashMap<String?, String?>) {
        initSdk = true
    }

    // Shares, likes and comments earn points through their integral tasks (requestTaskList).
    override fun share(map: HashMap<String?, String?>?) {}

    override fun like(map: HashMap<String?, String?>?) {}

    override fun comment(context: Context, map: HashMap<String?, String?>?) {}

    companion object {
        private const val TAG = "IntegralStatistic"

        @JvmStatic
        fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

        /**
         * Adds the points of the task when it is enabled (power 1); a missing task adds none.
         */
        @JvmStatic
        fun requestTaskList(
            service: IntegralStatisticServiceImpl, context: Context, owner: LifecycleOwner,
            params: HashMap<String, Any>, text: String, code: String, data: IntegralTaskData?,
        ): Any {
            if (data == null || data.power != 1) return Unit
            val form = HashMap<String, String>()
            params.forEach { (key, value) -> form[key] = value.toString() }
            form["code"] = data.code ?: code
            getLifecycleScope(owner).launch(Dispatchers.IO) {
                runCatching {
                    RetrofitManager.getInstance().retrofit.create(NewsService::class.java).requestAddIntegral(form).execute()
                }.onSuccess { response ->
                    if (response.isSuccessful && text.isNotEmpty()) {
                        withContext(Dispatchers.Main) { ToastUtils.showShort(text) }
                    }
                }.onFailure { Log.w(TAG, "points not added", it) }
            }
            return Unit
        }
    }
}
