/*
 * Maps group name paywx, the group of the WXPayServiceImpl provider, to its route class; a null
 * map adds nothing.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_pay_wx` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
        routes ?: return
        routes["paywx"] = `ARouter$$Group$$paywx`::class.java
    }
}
