/*
 * Maps group name subscribe to the class holding its routes; a null map is ignored and an earlier
 * entry is replaced.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_subscribe` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
        routes ?: return
        routes["subscribe"] = `ARouter$$Group$$subscribe`::class.java
    }
}
