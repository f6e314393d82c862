/*
 * Maps two group names, news and new, to their own route classes in one call; a null map leaves
 * both unregistered, and existing entries are replaced.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_news` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
        routes ?: return
        routes["news"] = `ARouter$$Group$$news`::class.java
        routes["new"] = `ARouter$$Group$$new`::class.java
    }
}
