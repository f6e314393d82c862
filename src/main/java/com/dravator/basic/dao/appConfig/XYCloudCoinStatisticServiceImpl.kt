/*
 * Satisfies the cloud-coin statistics service with a flag that initSdk raises and isInitSdk reads.
 * init, share, like and comment have empty bodies, so calling them has no effect.
 */
package com.dravator.basic.dao.appConfig

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.service.statistic.XYCloudCoinStatisticService

/**
 * Cloud-coin statistics: the service is registered, and records nothing beyond the defaults of
 * the statistics interface.
 */
@Route(path = "/dao/statistic/XYCloudCoinStatisticService")
class XYCloudCoinStatisticServiceImpl : XYCloudCoinStatisticService {

    /**
     * Only ever set to true, and only by initSdk.
     */
    private var initSdk = false

    override fun init(context: Context?) {}

    override fun isInitSdk(): Boolean = initSdk

    override fun initSdk(context: Context, map: HashMap<String?, String?>) {
        initSdk = true
    }

    override fun share(map: HashMap<String?, String?>?) {}

    override fun like(map: HashMap<String?, String?>?) {}

    override fun comment(context: Context, map: HashMap<String?, String?>?) {}
}
