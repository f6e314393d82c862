/*
 * Registers PZHStatisticsServiceImpl as the provider for the PZHStatisticsService interface name.
 * Unlike the statistic providers registered in group dao, it goes in group service with path
 * /service/statistic/PZHStatisticsService, and the root class for module_statistics_pzh maps that
 * group name to its group class.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.dravator.module_statistics_pzh.PZHStatisticsServiceImpl

class `ARouter$$Providers$$module_statistics_pzh` : IProviderGroup {
    override fun loadInto(providers: MutableMap<String, RouteMeta>?) {
        providers ?: return
        providers["com.dravator.basic.common.service.statistic.PZHStatisticsService"] =
                RouteMeta.build(
                        RouteType.PROVIDER,
                        PZHStatisticsServiceImpl::class.java,
                        "/service/statistic/PZHStatisticsService",
                        "service",
                        null,
                        -1,
                        -2147483648
                )
    }
}
