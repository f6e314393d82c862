/*
 * Stores meta in routes under path and returns route paired with res; the raw Map accepts keys and
 * values of any type.
 */
package com.dravator.basic.news;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

import kotlin.Pair;

public abstract class RouteUtils {

    public static Pair<String, Integer> registerRoute(Map routes, String path, RouteMeta meta, int res, String route) {
        routes.put(path, meta);
        return new Pair<>(route, res);
    }
}
