/*
 * Entry point for the statistics SDK: callers run SDKInit once to set up logging and the helper,
 * then record events.
 */
package com.cynovel.statistics

import android.app.Application
import com.cynovel.statistics.models.BaseParam
import com.cynovel.statistics.models.InitConfig
import com.cynovel.statistics.models.InitParam
import com.cynovel.statistics.utils.LogUtil

object StatisticsCore {

    @JvmStatic
    fun SDKInit(
        app: Application,
        config: InitConfig,
        param: InitParam
    ) {
        // Set before the helper's init runs, so its init logging already honours the configured
        // flag.
        LogUtil.setLogEnable(config.logEnable)
        StatisticsHelper.init(app, config, param)
    }

    @JvmStatic
    fun <T : BaseParam> record(param: T) {
        StatisticsHelper.record(param)
    }
}
