/*
 * Maps group name service, the group of the PZHStatisticsServiceImpl provider path, to its route
 * class; a null map is ignored.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_statistics_pzh` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
        routes ?: return
        routes["service"] = `ARouter$$Group$$service`::class.java
    }
}
