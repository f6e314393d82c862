/*
 * Launches external map apps through URI intents to mark a place, plan a route or start
 * navigation, and converts coordinates between GCJ-02 and BD-09. Static builders each format one
 * URI for a single app and pass it to startAmap, startBaidu or startTencent, which check that the
 * app's package is installed and report whether an activity was started. Instance methods read the
 * destination stored by the constructor and treat lat and lng both equal to 0 as "no coordinate",
 * switching to keyword or address requests in that case. The startMapFor* methods chain these with
 * ||, so apps are tried in a fixed order and the first successful launch stops the chain.
 */
package com.dravator.client.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Keep;

import com.dravator.client.PackageChecker;
import com.dravator.client.R;

import java.util.ArrayList;
import java.util.List;

import static java.lang.Math.PI;
import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

/**
 * 移动端地图跳转方法封装：
 * 高德地图 —— 地图标注 路线规划 开始导航
 * 百度地图 —— 地图标注 路线规划 开始导航
 * 腾讯地图 —— 地图标注 路线规划 开始导航
 * 谷歌地图 —— 地图标注 开始导航
 * <p/>
 * 导航：调起地图客户端进行Turn-by-Turn导航
 * 路线规划：调起地图客户端进行路线规划
 * 标注：调起地图并在地图上指出特定位置
 */
@Keep
public class MapSkipUtil {

    /**
     * These package names serve as install checks in the start* helpers and getInstallMapApp;
     * PACKAGE_NAME_GD and PACKAGE_NAME_GG also pin the launched intent to that package.
     */
    public static final String PACKAGE_NAME_GD = "com.autonavi.minimap";
    public static final String PACKAGE_NAME_BD = "com.baidu.BaiduMap";
    public static final String PACKAGE_NAME_TX = "com.tencent.map";
    public static final String PACKAGE_NAME_GG = "com.google.android.apps.maps";

    /**
     * getInstallMapApp adds these display names, one for each installed package.
     */
    public static final String NAME_GAODE = "高德地图";
    public static final String NAME_BAIDU = "百度地图";
    public static final String NAME_GOOGLE = "谷歌地图";
    public static final String NAME_TENCENT = "腾讯地图";

    //地图跳转所需的公共参数
    private Context mContext;
    /**
     * These fields are set only by the constructor. The pair lat == 0 && lng == 0 marks an unknown
     * coordinate, and every path except the two openGG methods then sends addr as a keyword or
     * query instead.
     */
    private double lat;             //目的地纬度
    private double lng;             //目的地经度
    private String title;           //地点名称
    private String addr;            //地址详细信息

    /**
     * tencentPoint and tencentRoute pass this as the referer parameter; tencentSearch writes the
     * same text inline.
     */
    private static final String TENCENT_VERIFY_KEY = "android referer";

    /**
     * The destination is stored as given, with no conversion; baiduRoute and baiduPoint later
     * treat lat and lng as GCJ-02 and convert them to BD-09 themselves.
     */
    public MapSkipUtil(Context context, double baiduLat, double baiduLng, String title, String addr) {
        this.mContext = context;
        this.lat = baiduLat;
        this.lng = baiduLng;
        this.title = title;
        this.addr = addr;
    }

    //==============================高德地图=================================================

    /**
     * 高德地图导航
     */
    public static boolean amapNavigation(Context ctx, double dlat, double dlng) {
        // Coordinates are appended in Java's default double text, so lat 31.2 becomes "&lat=31.2";
        // dev and style are sent as fixed values.
        String uri =
                "androidamap://navi?" +
                        "sourceApplication=appname" +
                        ctx.getString(R.string.app_name) +
                        "&poiname=" +
                        "&lat=" + dlat +
                        "&lon=" + dlng +
                        "&dev=1&style=2";
        return startAmap(ctx, uri);
    }

    /**
     * 高德地图路线规划
     */
    public static boolean amapRoute(Context ctx, double dlat, double dlng, String dname) {
        // The start fields are left empty, and only the destination coordinate and name are filled
        // in.
        String uri =
                "amapuri://route/plan/?" +
                        "sid=&slat=&slon=&sname=" +
                        "&did=&dlat=" + dlat +
                        "&dlon=" + dlng +
                        "&dname=" + dname +
                        "&dev=0&t=0";
        return startAmap(ctx, uri);
    }

    /**
     * 高德地图查看特定位置
     *
     */
    public static boolean amapPoint(Context ctx, String dname, double dlat, double dlng) {
        // poiname carries the marker label; openAmapForLabel passes addr here.
        String uri =
                "androidamap://viewMap?" +
                        "sourceApplication=" + ctx.getString(R.string.app_name) +
                        "&poiname=" + dname +
                        "&lat=" + dlat +
                        "&lon=" + dlng +
                        "&dev=0";
        return startAmap(ctx, uri);
    }

    /**
     * 高德地图关键字导航
     *
     */
    public static boolean amapKeywordRoute(Context ctx, String dname) {
        // Keyword navigation needs only the place text, so openAmapForNavigation and
        // openAmapForRoute use it when no coordinate is known.
        String uri_keyword_route =
                "androidamap://keywordNavi?" +
                        "sourceApplication=" + ctx.getString(R.string.app_name)
                        + "&keyword="
                        + dname
                        + "&style=2";
        return startAmap(ctx, uri_keyword_route);
    }

    /**
     * 高德地图关键字搜索
     * 输入：poi名称或者地址
     */
    public static boolean amapSearch(Context ctx, String keyword) {
        // openAmapForLabel uses this when there is no coordinate, with addr as the keyword.
        String uri_search =
                "androidamap://poi?" +
                        "sourceApplication=" + ctx.getString(R.string.app_name) +
                        "&keywords=" + keyword + "&dev=0";
        return startAmap(ctx, uri_search);
    }

    //==============================百度地图=================================================

    /**
     * 百度开始导航
     * 如果 lat 与 lng 都为0，则按地址查询
     * 否则按坐标导航
     */
    public static boolean baiduNavigation(Context ctx, String addr, double lat, double lng) {
        String uri_nvi;
        // Both coordinates must equal 0 to select the address query; a single zero, such as lat 0
        // with lng 114.1, still builds location=0.0,114.1.
        if (lat == 0 && lng == 0) {
            uri_nvi = "baidumap://map/navi?" +
                    "query=" + addr +
                    "&src=com.dravator.client";
        } else {
            uri_nvi = "baidumap://map/navi?" +
                    "location=" + lat + "," + lng +
                    "&src=com.dravator.client";
        }
        return startBaidu(ctx, uri_nvi);
    }

    /**
     * 百度路线规划
     * 有坐标时，将GCJ-02坐标转为BD-09坐标后与名称、地址一起作为终点；否则只用地址
     */
    public static boolean baiduRoute(Context ctx, String title, String addr, double lat, double lng) {
        String destination = addr;
        // This test is the inverse of the zero check used elsewhere: destination stays the bare
        // addr only when both are 0. For example, lat 22.5 with lng 0 still goes through
        // gcj02_To_Bd09 and takes the "name:…|latlng:…|addr:…" form.
        if (lat != 0 || lng != 0) {
            Coordinate coordinate = gcj02_To_Bd09(lat, lng);
            destination = "name:" + title + "|latlng:" + coordinate.lat + "," + coordinate.lng + "|addr:" + addr;
        }
        // region is sent empty and the mode is fixed to driving.
        String uri_route = "baidumap://map/direction?" +
                "region=" + "&destination=" + destination + "&mode=driving" +
                "&src=com.dravator.client";
        return startBaidu(ctx, uri_route);
    }

    /**
     * 百度地图标注
     * <p/>
     * 坐标先由GCJ-02转为BD-09
     */
    public static boolean baiduPoint(Context ctx, String title, String content, double lat, double lng) {
        // There is no zero check here, because openBaiduForLabel sends the 0,0 case to baiduSearch
        // before this method is reached.
        Coordinate coordinate = gcj02_To_Bd09(lat, lng);
        String uri_mark = "baidumap://map/marker?" +
                "location=" + coordinate.lat + "," + coordinate.lng +
                "&title=" + title + "&content=" + content +
                "&traffic=off" +
                "&src=com.dravator.client";
        return startBaidu(ctx, uri_mark);
    }

    /**
     * 百度地图关键字搜索
     *
     */
    public static boolean baiduSearch(Context ctx, String keyword) {
        // The optional area filters are sent empty, so only the keyword drives the search.
        String uri_search =
                "baidumap://map/place/search?" +
                        "query=" + keyword + "&" +
                        "region=&location=&radius=&bounds=&" +
                        "src=com.dravator.client";
        return startBaidu(ctx, uri_search);
    }

    /**
     * Returns false when the package is missing or no activity handles the URI; the
     * ActivityNotFoundException is logged and swallowed so callers can move on to the next app.
     * setPackage keeps any other app that claims the same scheme from receiving the intent.
     */
    public static boolean startAmap(Context ctx, String uri) {
        if (PackageChecker.isInstalled(ctx, PACKAGE_NAME_GD)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                intent.setPackage(PACKAGE_NAME_GD);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                ctx.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Unlike startAmap, this intent is not bound to the package, so any activity registered for
     * the URI scheme may open it; the install check above only decides whether a launch is
     * attempted.
     */
    public static boolean startBaidu(Context ctx, String uri) {
        if (PackageChecker.isInstalled(ctx, PACKAGE_NAME_BD)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse(uri));
                ctx.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Follows the same flow as startBaidu for PACKAGE_NAME_TX: install check, implicit VIEW
     * intent, and false when no activity is found.
     */
    public static boolean startTencent(Context ctx, String uri) {
        if (PackageChecker.isInstalled(ctx, PACKAGE_NAME_TX)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse(uri));
                ctx.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    //==============================腾讯地图=================================================

    /**
     * 腾讯地图关键字搜索
     * 必要字段：keyword
     */
    public static boolean tencentSearch(Context ctx, String keyword) {
        // center and radius are left empty.
        String uri = "qqmap://map/search?keyword=" + keyword + "&center=&radius=&" +
                "referer=android referer";
        return startTencent(ctx, uri);
    }

    /**
     * 腾讯地图标注
     * 坐标格式：纬度在前，经度在后，用英文逗号隔开
     */
    public static boolean tencentPoint(Context ctx, String title, String addr, double lat, double lng) {
        // The marker format packs coordinate, title and address into one parameter separated by
        // semicolons, for example "coord:39.9,116.4;title:T;addr:A".
        String destination = "coord:" + lat + "," + lng;
        String uri = "qqmap://map/marker?" +
                "marker=" + destination + ";" +
                "title:" + title + ";" +
                "addr:" + addr
                + "&referer=" + TENCENT_VERIFY_KEY;
        return startTencent(ctx, uri);
    }

    /**
     * 腾讯路线规划（驾车，起点为当前位置）
     */
    public static boolean tencentRoute(Context ctx, String destination, double lat, double lng) {
        // fromcoord=CurrentLocation starts the trip at the device position, and the destination
        // coordinate is passed without conversion.
        String uri = "qqmap://map/routeplan?" +
                "type=drive&" +
                "from=&fromcoord=CurrentLocation&" +
                "to=" + destination + "&tocoord=" + lat + "," + lng +
                "&referer=" + TENCENT_VERIFY_KEY;
        return startTencent(ctx, uri);
    }

    //==============================谷歌地图=================================================

    /**
     * 谷歌地图标注
     * 使用坐标并以地址作为查询字词
     */
    public boolean openGGForLabel() {
        // Uri.encode keeps spaces or separators in addr inside the q value so they cannot break
        // the geo URI. The stored coordinates are used even when both are 0.
        Uri gmmIntentUri = Uri.parse("geo:" + this.lat + "," + this.lng +
                "?q=" + Uri.encode(addr));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage(PACKAGE_NAME_GG);
        // The intent is built before the install check; when PACKAGE_NAME_GG is missing, it is
        // dropped and false is returned.
        if (PackageChecker.isInstalled(mContext, PACKAGE_NAME_GG)) {
            mContext.startActivity(mapIntent);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 谷歌地图开始导航
     * 以地址作为目的地，mode为"d"（驾车）
     */
    public boolean openGGForNavigation() {
        // Navigation here uses only addr and ignores the stored coordinates.
        Uri gmmIntentUri = Uri.parse("google.navigation:q=" + addr + "&mode=d");
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage(PACKAGE_NAME_GG);
        if (PackageChecker.isInstalled(mContext, PACKAGE_NAME_GG)) {
            mContext.startActivity(mapIntent);
            return true;
        } else {
            return false;
        }
    }

    //==============================主调（按优先级排列）==================================

    /**
     * 地图客户端调起顺序，先高德，再百度，再腾讯，最后谷歌
     *
     * @return 成功调起其中某个地图客户端之后，返回true，否则返回false
     */
    public boolean startMapForNavigation() {
        // The short-circuit || stops at the first app that launches. For example, with only
        // PACKAGE_NAME_TX installed, the first two steps return false and the third one runs.
        return openAmapForNavigation() ||
                openBaiduForNavigation() ||
                openTencentForRouteAndNavigation() ||
                openGGForNavigation();
    }

    /**
     * 高德标注，无坐标时改为关键字搜索
     */
    public boolean openAmapForLabel() {
        // With no coordinate this searches addr; otherwise amapPoint labels the point with addr,
        // not title.
        if (this.lat == 0 && this.lng == 0) {
            return amapSearch(mContext, addr);
        } else {
            return amapPoint(mContext, addr, this.lat, this.lng);
        }
    }

    /**
     * Navigation and route planning share the keyword fallback.
     */
    public boolean openAmapForNavigation() {
        if (this.lat == 0 && this.lng == 0) {
            return amapKeywordRoute(mContext, addr);
        } else {
            return amapNavigation(mContext, this.lat, this.lng);
        }
    }

    public boolean openAmapForRoute() {
        if (this.lat == 0 && this.lng == 0) {
            return amapKeywordRoute(mContext, addr);
        } else {
            // addr is passed as the destination name.
            return amapRoute(mContext, this.lat, this.lng, addr);
        }
    }

    /**
     * title becomes the marker title and addr becomes the marker content.
     */
    public boolean openBaiduForLabel() {
        if (this.lat == 0 && this.lng == 0) {
            return baiduSearch(mContext, addr);
        } else {
            return baiduPoint(mContext, title, addr, this.lat, this.lng);
        }
    }

    /**
     * The zero handling happens inside baiduNavigation, which switches to an address query.
     */
    public boolean openBaiduForNavigation() {
        return baiduNavigation(mContext, this.addr, this.lat, this.lng);
    }

    public boolean openBaiduForRoute() {
        return baiduRoute(mContext, title, addr, this.lat, this.lng);
    }

    public boolean openTencentForLabel() {
        if (this.lat == 0 && this.lng == 0) {
            return tencentSearch(mContext, addr);
        } else {
            return tencentPoint(mContext, title, addr, this.lat, this.lng);
        }
    }

    /**
     * Both startMapForNavigation and startMapForRoute call this; when there is no coordinate it
     * opens a search, not a route.
     */
    public boolean openTencentForRouteAndNavigation() {
        if (this.lat == 0 && this.lng == 0) {
            return tencentSearch(mContext, addr);
        } else {
            return tencentRoute(mContext, addr, this.lat, this.lng);
        }
    }

    /**
     * 地图标注
     *
     * @return 成功调起其中某个地图客户端之后，返回true，否则返回false
     */
    public boolean startMapForLabel() {
        // Apps are tried in the same order as for navigation, and the last step uses
        // openGGForLabel.
        return openAmapForLabel() ||
                openBaiduForLabel() ||
                openTencentForLabel() ||
                openGGForLabel();
    }


    /**
     * 地图路线规划
     *
     * @return true 成功调起地图客户端, false 失败
     */
    public boolean startMapForRoute() {
        // No separate route builder exists for the last app, so the last step reuses
        // openGGForNavigation.
        return openAmapForRoute() ||
                openBaiduForRoute() ||
                openTencentForRouteAndNavigation() ||
                openGGForNavigation();
    }

    /**
     * 获取已安装的地图app
     *
     */
    public List<String> getInstallMapApp(Context context) {
        // The checks follow the launch priority order. The list is empty when no app is installed,
        // and it uses the context argument rather than mContext.
        List<String> installMap = new ArrayList<>();
        if (PackageChecker.isInstalled(context, PACKAGE_NAME_GD)) {
            installMap.add(NAME_GAODE);
        }
        if (PackageChecker.isInstalled(context, PACKAGE_NAME_BD)) {
            installMap.add(NAME_BAIDU);
        }
        if (PackageChecker.isInstalled(context, PACKAGE_NAME_TX)) {
            installMap.add(NAME_TENCENT);
        }
        if (PackageChecker.isInstalled(context, PACKAGE_NAME_GG)) {
            installMap.add(NAME_GOOGLE);
        }
        return installMap;
    }

    //==============================各地图的坐标转换==================================

    /**
     * BD-09 坐标转 GCJ-02 坐标
     */
    public static Coordinate bd09_To_Gcj02(double bd_lat, double bd_lon) {
        // This inverts gcj02_To_Bd09: the fixed offsets are removed first, then the radius and
        // angle corrections are subtracted instead of added.
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = sqrt(x * x + y * y) - 0.00002 * sin(y * PI);
        double theta = atan2(y, x) - 0.000003 * cos(x * PI);
        double gg_lng = z * cos(theta);
        double gg_lat = z * sin(theta);
        return new Coordinate(gg_lat, gg_lng);
    }

    /**
     * GCJ-02 坐标转 BD-09 坐标
     */
    public static Coordinate gcj02_To_Bd09(double gg_lat, double gg_lng) {
        // The conversion works in polar form: radius z and angle theta get small sine and cosine
        // corrections from the inputs, then are turned back into x and y and shifted by fixed
        // offsets. A round trip through bd09_To_Gcj02 is approximate, because each direction
        // evaluates its correction terms at a different point.
        double x = gg_lng, y = gg_lat;
        double z = sqrt(x * x + y * y) + 0.00002 * sin(y * PI);
        double theta = atan2(y, x) + 0.000003 * cos(x * PI);
        double bd_lng = z * cos(theta) + 0.0065;
        double bd_lat = z * sin(theta) + 0.006;
        return new Coordinate(bd_lat, bd_lng);
    }

    /**
     * 经纬度坐标描述类
     *
     */
    public final static class Coordinate {
        /**
         * The pair is immutable, since both fields are final and set once in the constructor.
         */
        public final double lat;
        public final double lng;

        public Coordinate(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }
    }
}
