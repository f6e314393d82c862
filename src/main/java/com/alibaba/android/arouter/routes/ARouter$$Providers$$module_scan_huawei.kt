/*
 * Adds the provider entry for ScanServiceImpl, keyed by the ScanService interface name, to the
 * router's provider index in group scan.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup

import net.dravator.scan.ScanServiceImpl

class `ARouter$$Providers$$module_scan_huawei` : IProviderGroup {
    override fun loadInto(providers: MutableMap<String, RouteMeta>?) {
        // A null map stops the call before the entry is built.
        providers ?: return
        providers["com.dravator.basic.common.service.ScanService"] = RouteMeta.build(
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
