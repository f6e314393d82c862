/*
 * Registers four providers into the router's provider index, all of them in group dao. Each entry
 * is keyed by a service interface name and holds the implementing class and a path under /dao, so
 * a lookup by that interface name reaches the matching implementation. The four writes do not
 * depend on each other; if two keys were ever equal, the later write would win.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.dravator.basic.dao.appConfig.ConfigServiceImpl
import com.dravator.basic.dao.appConfig.IntegralStatisticServiceImpl
import com.dravator.basic.dao.appConfig.OtherStatisticServiceImpl
import com.dravator.basic.dao.appConfig.XYCloudCoinStatisticServiceImpl

class `ARouter$$Providers$$module_dao` : IProviderGroup {
    override fun loadInto(providers: MutableMap<String, RouteMeta>?) {
        // A null map ends the call before any entry is written.
        providers ?: return
        // RouteMeta.build takes type, target class, path, group, parameter types, priority and
        // extra; here there are no parameter types, priority is -1 and extra is -2147483648, which
        // is Int.MIN_VALUE.
        providers["com.dravator.basic.common.service.ConfigService"] = RouteMeta.build(
            RouteType.PROVIDER,
            ConfigServiceImpl::class.java,
            "/dao/ConfigService",
            "dao",
            null,
            -1,
            -2147483648
        )
        providers["com.dravator.basic.common.service.statistic.IntegralStatisticService"] =
                RouteMeta.build(
                        RouteType.PROVIDER,
                        IntegralStatisticServiceImpl::class.java,
                        "/dao/statistic/IntegralStatisticsService",
                        "dao",
                        null,
                        -1,
                        -2147483648
                )
        providers["com.dravator.basic.common.service.statistic.OtherStatisticService"] =
                RouteMeta.build(
                        RouteType.PROVIDER,
                        OtherStatisticServiceImpl::class.java,
                        "/dao/statistic/OtherStatisticsService",
                        "dao",
                        null,
                        -1,
                        -2147483648
                )
        providers["com.dravator.basic.common.service.statistic.XYCloudCoinStatisticService"] =
                RouteMeta.build(
                        RouteType.PROVIDER,
                        XYCloudCoinStatisticServiceImpl::class.java,
                        "/dao/statistic/XYCloudCoinStatisticService",
                        "dao",
                        null,
                        -1,
                        -2147483648
                )
    }
}
