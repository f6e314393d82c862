/*
 * Maps group name scan, the group of the ScanServiceImpl provider, to its route class; a null map
 * adds nothing.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_scan_huawei` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
        routes ?: return
        routes["scan"] = `ARouter$$Group$$scan`::class.java
    }
}
