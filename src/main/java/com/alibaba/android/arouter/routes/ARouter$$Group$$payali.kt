/*
 * Registers a single PROVIDER route, AlipayServiceImpl, in the map given to loadInto. Its key
 * equals its stored path, "/payali/PayAliService".
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import net.dravator.pay.ali.AlipayServiceImpl

/**
 * Fills the "payali" group table, which the module_pay_ali provider entry names.
 */
class `ARouter$$Group$$payali` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        // A null map leaves the group with no routes and raises no error.
        atlas ?: return
        atlas["/payali/PayAliService"] = RouteMeta.build(
                RouteType.PROVIDER,
                AlipayServiceImpl::class.java,
                "/payali/PayAliService",
                "payali",
                null,
                -1,
                -2147483648
        )
    }
}
