/*
 * Registers two ACTIVITY routes, MCertificationActivity and RegisterCertificationActivity, into
 * the map passed to loadInto. Each key equals the path stored in its RouteMeta. Both carry group
 * "mc", priority -1 and extra -2147483648 (Int.MIN_VALUE).
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.certification.activity.MCertificationActivity
import com.dravator.certification.activity.RegisterCertificationActivity

/**
 * Fills the "mc" group table. Its screens (/mc/activity/...) join here as their classes come in.
 */
class `ARouter$$Group$$mc` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        // A null map returns at once, so nothing is written and no error is raised.
        atlas ?: return
        atlas["/mc/activity/MCertificationActivity"] = RouteMeta.build(RouteType.ACTIVITY, MCertificationActivity::class.java, "/mc/activity/MCertificationActivity", "mc", null, -1, -2147483648)
        atlas["/mc/activity/RegisterCertificationActivity"] = RouteMeta.build(RouteType.ACTIVITY, RegisterCertificationActivity::class.java, "/mc/activity/RegisterCertificationActivity", "mc", null, -1, -2147483648)
    }
}
