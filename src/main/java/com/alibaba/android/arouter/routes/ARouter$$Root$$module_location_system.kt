/*
 * Maps group name system, the group used by SystemLocationServiceImpl, to its route class; a null
 * map adds nothing.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_location_system` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
        routes ?: return
        routes["system"] = `ARouter$$Group$$system`::class.java
    }
}
