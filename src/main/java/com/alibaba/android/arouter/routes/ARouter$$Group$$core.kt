/*
 * Registers the three destinations of the "core" group with the router: two activities and one
 * fragment. loadInto receives the group table and puts one RouteMeta per path key into it. Each
 * RouteMeta carries the route type, target class, a path string, the group name "core", no
 * parameter types, priority -1 and Int.MIN_VALUE as extra.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.core.o2o.O2OClientActivity

import com.dravator.basic.core.activity.VideoCoverSelectActivity
import com.dravator.basic.core.widget.TestFragment

/**
 * Fills the "core" group table. A null map is skipped, so the group then contributes no routes.
 */
class `ARouter$$Group$$core` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        // A null table gets no entries and raises no error.
        atlas ?: return
        atlas["/core/activity/VideoCoverSelectActivity"] = RouteMeta.build(
                RouteType.ACTIVITY,
                VideoCoverSelectActivity::class.java,
                "/core/activity/videocoverselectactivity",
                "core",
                null,
                -1,
                -2147483648
        )
        atlas["/core/TestFragment"] = RouteMeta.build(
                RouteType.FRAGMENT,
                TestFragment::class.java,
                "/core/testfragment",
                "core",
                null,
                -1,
                -2147483648
        )
        // Assigning to a key replaces any earlier entry, so each key in the group has to stay
        // distinct.
        atlas["/core/activity/O2OClientActivity"] = RouteMeta.build(RouteType.ACTIVITY, O2OClientActivity::class.java, "/core/activity/O2OClientActivity", "core", null, -1, -2147483648)
    }
}
