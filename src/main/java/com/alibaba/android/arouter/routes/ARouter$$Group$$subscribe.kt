/*
 * Registers twelve routes of the subscribe group into the path-keyed table: six fragments, five
 * activities and one provider. Each entry maps its path string to a RouteMeta built from a route
 * type, a destination class, that same path, the group name "subscribe", no parameter map, -1 and
 * -2147483648. When a path is navigated to, the router looks it up in this table, and the route
 * type decides whether the class is started as an activity, created as a fragment or made as a
 * provider.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.subscribe.fragment.MediaFragment
import com.dravator.basic.subscribe.fragment.SubscribeNewsFragment
import com.dravator.basic.subscribe.fragment.SubscribeSearchFragment
import com.dravator.basic.subscribe.fragment.PaiFragment
import com.dravator.basic.subscribe.fragment.PaiSearchFragment
import com.dravator.basic.subscribe.activity.MediaDetailActivity
import com.dravator.basic.subscribe.activity.MediaFollowActivity
import com.dravator.basic.subscribe.activity.MyPaiListActivity
import com.dravator.basic.subscribe.activity.ShortVideoCommitActivity
import com.dravator.basic.subscribe.activity.SubscribeMoreActivity
import com.dravator.basic.subscribe.service.SubscribeServiceImp

/**
 * Fills the "subscribe" group table from the @Route classes of the subscribe package that are in the build.
 */
class `ARouter$$Group$$subscribe` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        // A null table leaves nothing to fill, so the call returns without registering any of the
        // twelve routes.
        atlas ?: return
        atlas["/subscribe/PaiFragment"] = RouteMeta.build(RouteType.FRAGMENT, PaiFragment::class.java, "/subscribe/PaiFragment", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/fragment/PaiSearchFragment"] = RouteMeta.build(RouteType.FRAGMENT, PaiSearchFragment::class.java, "/subscribe/fragment/PaiSearchFragment", "subscribe", null, -1, -2147483648)
        // SubscribeNewsFragment is reachable under this path and again under
        // /subscribe/fragment/SubscribeNewsFragment below; the two keys differ, so neither put
        // replaces the other and either path yields the same class.
        atlas["/subscribe/subscribeFragment"] = RouteMeta.build(RouteType.FRAGMENT, SubscribeNewsFragment::class.java, "/subscribe/subscribeFragment", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/mediaFragment"] = RouteMeta.build(RouteType.FRAGMENT, MediaFragment::class.java, "/subscribe/mediaFragment", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/fragment/SubscribeNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT, SubscribeNewsFragment::class.java, "/subscribe/fragment/SubscribeNewsFragment", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/subscribeSearchFragment"] = RouteMeta.build(RouteType.FRAGMENT, SubscribeSearchFragment::class.java, "/subscribe/subscribeSearchFragment", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/mediaDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, MediaDetailActivity::class.java, "/subscribe/mediaDetailActivity", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/mediaFollowActivity"] = RouteMeta.build(RouteType.ACTIVITY, MediaFollowActivity::class.java, "/subscribe/mediaFollowActivity", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/MyPaiListActivity"] = RouteMeta.build(RouteType.ACTIVITY, MyPaiListActivity::class.java, "/subscribe/MyPaiListActivity", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/ShortVideoCommitActivity"] = RouteMeta.build(RouteType.ACTIVITY, ShortVideoCommitActivity::class.java, "/subscribe/ShortVideoCommitActivity", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/subscribeMoreActivity"] = RouteMeta.build(RouteType.ACTIVITY, SubscribeMoreActivity::class.java, "/subscribe/subscribeMoreActivity", "subscribe", null, -1, -2147483648)
        // This is the only PROVIDER entry, and its path ends in mediaService while the class is
        // SubscribeServiceImp, so callers must look it up by this exact path string.
        atlas["/subscribe/mediaService"] = RouteMeta.build(RouteType.PROVIDER, SubscribeServiceImp::class.java, "/subscribe/mediaService", "subscribe", null, -1, -2147483648)
    }
}
