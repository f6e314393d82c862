/*
 * Adds one provider entry to the router's provider index: the key is a service interface name and
 * the value describes SystemLocationServiceImpl in group system.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup

import net.dravator.location.sys.SystemLocationServiceImpl

class `ARouter$$Providers$$module_location_system` : IProviderGroup {
    override fun loadInto(providers: MutableMap<String, RouteMeta>?) {
        providers ?: return
        // The first segment of the path matches the group, system, and an existing entry under the
        // same key is overwritten.
        providers["com.dravator.basic.common.service.SystemLocationService"] = RouteMeta.build(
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
