/*
 * Static helper for building a route table: it stores each route under its path, replacing any
 * earlier one there, and returns a raw pair.
 */
package com.dravator.basic.main;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

import kotlin.Pair;

public abstract class RouteRegistryHelper {

    /**
     * 把路由写入路由表，并返回 (desc, name) 对。
     */
    public static Pair registerRoute(Map routes, String path, RouteMeta routeMeta, int name, String desc) {
        routes.put(path, routeMeta);
        return new Pair(desc, name);
    }
}
