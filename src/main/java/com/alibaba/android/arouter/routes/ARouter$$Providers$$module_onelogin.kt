/*
 * Puts one provider entry into the map the router supplies, linking the OneLoginService interface
 * name to OneLoginServiceImpl under group onelogin.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup

import net.dravator.onelogin.OneLoginServiceImpl

class `ARouter$$Providers$$module_onelogin` : IProviderGroup {
    override fun loadInto(providers: MutableMap<String, RouteMeta>?) {
        // With a null map the method returns and registers nothing.
        providers ?: return
        providers["com.dravator.basic.common.service.OneLoginService"] = RouteMeta.build(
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
