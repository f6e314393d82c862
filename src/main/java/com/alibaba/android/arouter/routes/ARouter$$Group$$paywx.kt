package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import net.dravator.pay.wx.WXPayServiceImpl

/**
 * Fills the "paywx" group table. A null map is skipped, so the group then contributes no routes.
 */
class `ARouter$$Group$$paywx` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas ?: return
        atlas["/paywx/PayWXService"] = RouteMeta.build(
                RouteType.PROVIDER,
                WXPayServiceImpl::class.java,
                "/paywx/PayWXService",
                "paywx",
                null,
                -1,
                -2147483648
        )
    }
}
