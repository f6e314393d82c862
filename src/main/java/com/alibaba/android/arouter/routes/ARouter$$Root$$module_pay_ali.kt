package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

/**
 * Group "payali" matches the group argument in the module_pay_ali provider entry.
 */
class `ARouter$$Root$$module_pay_ali` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
        routes ?: return
        routes["payali"] = `ARouter$$Group$$payali`::class.java
    }
}
