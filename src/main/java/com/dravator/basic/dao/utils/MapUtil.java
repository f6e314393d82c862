/*
 * Thin static wrappers over MapSkipUtil: one lists installed map apps, and three forward route
 * requests to a named map app, passing their arguments and result through unchanged.
 */
package com.dravator.basic.dao.utils;

import android.content.Context;

import com.dravator.client.utils.MapSkipUtil;

import java.util.List;

/**
 * 地图跳转：已安装的地图应用与各地图的路线规划（由 MapSkipUtil 调起）。
 */
public class MapUtil {

    public static List<String> getInstallMapApp(Context context) {
        // getInstallMapApp is an instance method, so a throwaway instance is built with zero and
        // null arguments.
        return new MapSkipUtil(context, 0, 0, null, null).getInstallMapApp(context);
    }

    public static boolean baiduRoute(Context context, String title, String addr, double lat, double lng) {
        return MapSkipUtil.baiduRoute(context, title, addr, lat, lng);
    }

    public static boolean tencentRoute(Context context, String destination, double lat, double lng) {
        return MapSkipUtil.tencentRoute(context, destination, lat, lng);
    }

    /**
     * Mind the order: amapRoute takes coordinates before the name, while tencentRoute takes the
     * name first.
     */
    public static boolean amapRoute(Context context, double lat, double lng, String name) {
        return MapSkipUtil.amapRoute(context, lat, lng, name);
    }
}
