/*
 * Registers four provider implementations of the "dao" group, each keyed by its path. Every
 * RouteMeta names the implementing class, repeats its key as the path argument, gives "dao" as the
 * group, and passes no parameter types, priority -1 and Int.MIN_VALUE as extra.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.dao.appConfig.ConfigServiceImpl
import com.dravator.basic.dao.appConfig.IntegralStatisticServiceImpl
import com.dravator.basic.dao.appConfig.OtherStatisticServiceImpl
import com.dravator.basic.dao.appConfig.XYCloudCoinStatisticServiceImpl

/**
 * Fills the "dao" group table. A null map is skipped, so the group then contributes no routes.
 */
class `ARouter$$Group$$dao` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        // Without a table there is nothing to fill, so none of the four providers is registered
        // and no exception is thrown.
        atlas ?: return
        // PROVIDER routes are not started like screens: navigating to the path yields an instance
        // of the implementing class.
        atlas["/dao/ConfigService"] = RouteMeta.build(
                RouteType.PROVIDER,
                ConfigServiceImpl::class.java,
                "/dao/ConfigService",
                "dao",
                null,
                -1,
                -2147483648
        )
        atlas["/dao/statistic/IntegralStatisticsService"] = RouteMeta.build(
                RouteType.PROVIDER,
                IntegralStatisticServiceImpl::class.java,
                "/dao/statistic/IntegralStatisticsService",
                "dao",
                null,
                -1,
                -2147483648
        )
        atlas["/dao/statistic/OtherStatisticsService"] = RouteMeta.build(
                RouteType.PROVIDER,
                OtherStatisticServiceImpl::class.java,
                "/dao/statistic/OtherStatisticsService",
                "dao",
                null,
                -1,
                -2147483648
        )
        // Assigning to an existing key replaces its entry, so each of the four paths must stay
        // distinct.
        atlas["/dao/statistic/XYCloudCoinStatisticService"] = RouteMeta.build(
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
