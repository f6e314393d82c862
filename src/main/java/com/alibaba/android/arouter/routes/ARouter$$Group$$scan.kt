package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import net.dravator.scan.ScanServiceImpl

/**
 * Fills the "scan" group table. A null map is skipped, so the group then contributes no routes.
 */
class `ARouter$$Group$$scan` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas ?: return
        atlas["/scan/ScanService"] = RouteMeta.build(
                RouteType.PROVIDER,
                ScanServiceImpl::class.java,
                "/scan/ScanService",
                "scan",
                null,
                -1,
                -2147483648
        )
    }
}
