/*
 * Registers AlipayServiceImpl under the PayAliService interface name, in group payali, so the
 * router's provider index can resolve that interface.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup

import net.dravator.pay.ali.AlipayServiceImpl

class `ARouter$$Providers$$module_pay_ali` : IProviderGroup {
    override fun loadInto(providers: MutableMap<String, RouteMeta>?) {
        providers ?: return
        // Group payali matches the first path segment of /payali/PayAliService.
        providers["com.dravator.basic.common.service.PayAliService"] = RouteMeta.build(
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
