/*
 * Registers SubscribeServiceImp for the SubscribeModuleService interface name in group subscribe,
 * with path /subscribe/mediaService.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.dravator.basic.subscribe.service.SubscribeServiceImp

class `ARouter$$Providers$$module_subscribe` : IProviderGroup {
    override fun loadInto(providers: MutableMap<String, RouteMeta>?) {
        providers ?: return
        // The key is the interface name, not the path, and assigning it replaces any entry already
        // stored there.
        providers["com.dravator.basic.common.service.SubscribeModuleService"] = RouteMeta.build(
                RouteType.PROVIDER,
                SubscribeServiceImp::class.java,
                "/subscribe/mediaService",
                "subscribe",
                null,
                -1,
                -2147483648
        )
    }
}
