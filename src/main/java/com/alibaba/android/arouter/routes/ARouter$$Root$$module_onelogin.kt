/*
 * Maps group name onelogin to its route class so the router can find that group by name; a null
 * map is ignored.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_onelogin` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
        routes ?: return
        routes["onelogin"] = `ARouter$$Group$$onelogin`::class.java
    }
}
