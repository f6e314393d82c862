/*
 * Maps group name rft to the class holding its routes; a null map is ignored and an earlier rft
 * entry is replaced.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_rft` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
        routes ?: return
        routes["rft"] = `ARouter$$Group$$rft`::class.java
    }
}
