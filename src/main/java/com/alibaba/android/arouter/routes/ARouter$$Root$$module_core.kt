/*
 * Maps group name core to the class holding its routes; a null map is ignored and an existing core
 * entry is replaced.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_core` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
        routes ?: return
        routes["core"] = `ARouter$$Group$$core`::class.java
    }
}
