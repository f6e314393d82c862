package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import net.dravator.onelogin.OneLoginServiceImpl

/**
 * Fills the "onelogin" group table. A null map is skipped, so the group then contributes no routes.
 */
class `ARouter$$Group$$onelogin` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas ?: return
        atlas["/onelogin/service/OneLoginService"] = RouteMeta.build(
                RouteType.PROVIDER,
                OneLoginServiceImpl::class.java,
                "/onelogin/service/OneLoginService",
                "onelogin",
                null,
                -1,
                -2147483648
        )
    }
}
