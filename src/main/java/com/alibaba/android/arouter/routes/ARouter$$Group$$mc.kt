package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup

/**
 * Fills the "mc" group table. Its screens (/mc/activity/...) join here as their classes come in.
 */
class `ARouter$$Group$$mc` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas ?: return
    }
}
