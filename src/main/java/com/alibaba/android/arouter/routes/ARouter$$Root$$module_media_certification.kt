/*
 * Maps the short group name mc to its route class; the group name differs from the module name
 * media_certification, and a null map adds nothing.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_media_certification` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
        routes ?: return
        routes["mc"] = `ARouter$$Group$$mc`::class.java
    }
}
