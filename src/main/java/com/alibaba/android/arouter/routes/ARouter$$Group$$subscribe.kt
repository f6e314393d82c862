package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.subscribe.fragment.MediaFragment

/**
 * Fills the "subscribe" group table from the @Route classes of the subscribe package that are in the build.
 */
class `ARouter$$Group$$subscribe` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas ?: return
        atlas["/subscribe/mediaFragment"] = RouteMeta.build(RouteType.FRAGMENT, MediaFragment::class.java, "/subscribe/mediaFragment", "subscribe", null, -1, -2147483648)
    }
}
