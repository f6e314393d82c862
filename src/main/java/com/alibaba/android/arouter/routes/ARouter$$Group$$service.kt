package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.module_statistics_pzh.PZHStatisticsServiceImpl

/**
 * Fills the "service" group table. A null map is skipped, so the group then contributes no routes.
 */
class `ARouter$$Group$$service` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas ?: return
        atlas["/service/statistic/PZHStatisticsService"] = RouteMeta.build(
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
