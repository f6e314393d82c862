package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.news.fragment.PartyFragment

/**
 * Fills the "new" group table from the @Route classes of the news package that are in the build.
 */
class `ARouter$$Group$$new` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas ?: return
        atlas["/new/PartyFragment"] = RouteMeta.build(RouteType.FRAGMENT, PartyFragment::class.java, "/new/partyfragment", "new", null, -1, -2147483648)
    }
}
