/*
 * Registers WXPayServiceImpl under the PayWXService interface name in group paywx; the root class
 * for module_pay_wx maps that group name to its group class.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup

import net.dravator.pay.wx.WXPayServiceImpl

class `ARouter$$Providers$$module_pay_wx` : IProviderGroup {
    override fun loadInto(providers: MutableMap<String, RouteMeta>?) {
        providers ?: return
        // A second registration under this key would overwrite this one.
        providers["com.dravator.basic.common.service.PayWXService"] = RouteMeta.build(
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
