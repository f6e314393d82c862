package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup

/**
 * Fills the "new" group table from the @Route classes of the news package that are in the build.
 */
class `ARouter$$Group$$new` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas ?: return
    }
}
