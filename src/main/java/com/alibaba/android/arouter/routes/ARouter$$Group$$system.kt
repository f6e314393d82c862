package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import net.dravator.location.sys.SystemLocationServiceImpl

/**
 * Fills the "system" group table. A null map is skipped, so the group then contributes no routes.
 */
class `ARouter$$Group$$system` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas ?: return
        atlas["/system/service/SystemLocationService"] = RouteMeta.build(
                RouteType.PROVIDER,
                SystemLocationServiceImpl::class.java,
                "/system/service/SystemLocationService",
                "system",
                null,
                -1,
                -2147483648
        )
    }
}
