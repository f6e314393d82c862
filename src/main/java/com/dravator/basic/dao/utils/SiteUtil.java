/*
 * Decides per-site behaviour in three ways. The isSite* methods compare a fixed app ID literal
 * with one or two site ID literals. The config-driven methods read keys through AppConfigHas,
 * AppConfigBoolean and AppConfigInt. The isSiteVariantN methods compare the SITE_VARIANT constant.
 * Some config-driven methods fall back to site ID checks when their key is absent, so one site ID
 * can steer several results. It also starts the site-info download: requestSiteInfo subscribes
 * SiteUtilSiteInfoObserver to fetchSiteInfoObservable, which parses with SiteUtilSiteInfoParser
 * and recovers from errors with SiteUtilCachedSiteInfoFallback.
 */
package com.dravator.basic.dao.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.AppConfigInt;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.AppConfigBoolean;
import com.dravator.basic.dao.services.MainService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.jvm.functions.Function1;

import retrofit2.Retrofit;

/**
 * 站点判断：每个 isSite* 方法把当前应用ID与一个已知站点ID比较
 */
public class SiteUtil {

    /**
     * Every isSite* method has this shape: the app ID and the site ID are local literals, so the
     * result depends only on the text of the method and is the same on every call. Matching a
     * different site means editing the site ID literal, because no runtime input is read.
     */
    public static boolean isSite5c859ea5() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "5c859ea5c1474691b2e40684f381a4ea";
        // TextUtils.equals is a null-safe content comparison. Both operands here are non-null
        // literals, so it reduces to String.equals and returns true only for identical text, case
        // included.
        return TextUtils.equals(appId, siteId);
    }

    /**
     * isSite1b256b0f is an operand of both isFetchAppSiteType and isSiteTypeGroup, so changing its
     * ID also changes those two results.
     */
    public static boolean isSite1b256b0f() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "1b256b0f17094c9692adee55ae3000fe";
        return TextUtils.equals(appId, siteId);
    }

    public static boolean isSite899911ef() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "899911efddc94d60bef5d19124362220";
        return TextUtils.equals(appId, siteId);
    }

    /**
     * Hands function1 a RequestSiteInfoResult on the Android main thread. When the request
     * succeeds, that is the freshly parsed value; otherwise it is a cached copy read through
     * LocalDataManager. The same context goes to the parser, the fallback and the observer, and
     * each opens its own LocalDataManager with it.
     */
    public static void requestSiteInfo(Context context, Function1 function1) {
        // subscribeOn(Schedulers.io()) keeps the request, and the parsing and cache writes done in
        // map, off the main thread. observeOn moves only the delivery to the observer onto the
        // main thread. subscribe(Observer) returns nothing and the observer ignores its
        // Disposable, so this request cannot be cancelled from here.
        fetchSiteInfoObservable(context, RetrofitManager.getInstance().retrofit).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SiteUtilSiteInfoObserver(context, function1));
    }

    /**
     * Used directly by isSiteB496650dOr570a50fb and by the radio branch of getVodDetailPath.
     */
    public static boolean isSiteB496650d() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "b496650d5db94435a690db7326131dc9";
        return TextUtils.equals(appId, siteId);
    }

    /**
     * True when either single-ID check matches. The || stops at the first true operand, which
     * changes nothing because both checks only compare literals.
     */
    public static boolean isSiteB496650dOr570a50fb() {
        return isSiteB496650d() || isSite570a50fb();
    }

    public static boolean isSite570a50fb() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "570a50fba2c146ca9efa552ed8300ec4";
        return TextUtils.equals(appId, siteId);
    }

    public static boolean isSiteF62187d8() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "f62187d80be94f689988c9f10ea30219";
        return TextUtils.equals(appId, siteId);
    }

    public static boolean isSiteA42bf9ee() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "a42bf9ee9c224a44a393aafc33990c78";
        return TextUtils.equals(appId, siteId);
    }

    public static boolean isSite3b578cc9() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "3b578cc971ac4a229a8b0e4935f6be4c";
        String siteId2 = "9eaf8b1d81354ad5928961f7dac85829";
        // Two-ID checks like this one accept either literal, so one method covers two app IDs. The
        // || skips the second comparison once the first one succeeds.
        return TextUtils.equals(appId, siteId) || TextUtils.equals(appId, siteId2);
    }

    public static boolean isSiteAa7438f1() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "aa7438f1043c40b2a946149ca1b3c5db";
        String siteId2 = "24af2e0108fb4cb787518ae115de8746";
        return TextUtils.equals(appId, siteId) || TextUtils.equals(appId, siteId2);
    }

    /**
     * One of the operands of isFetchAppSiteType and isSiteTypeGroup; because it accepts two IDs,
     * either ID puts the app in both groups.
     */
    public static boolean isSiteE180ae32() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "e180ae32e3e04641a9c76823d9e4a73b";
        String siteId2 = "3f59377a30414bbb98c9db5e5d9bf103";
        return TextUtils.equals(appId, siteId) || TextUtils.equals(appId, siteId2);
    }

    public static boolean isSite3f5a0e54() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "3f5a0e54f3094f489092406fd826d6b5";
        return TextUtils.equals(appId, siteId);
    }

    public static boolean isSite66832595() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "6683259530d14fc28cc6a4a98759ea62";
        return TextUtils.equals(appId, siteId);
    }

    public static boolean isSite08eb4d10() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "08eb4d10c03c4a2390de6ba552d25369";
        return TextUtils.equals(appId, siteId);
    }

    public static boolean isSite5fda20a7() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "5fda20a79ba046ae8487bf1c7856ba6a";
        return TextUtils.equals(appId, siteId);
    }

    public static boolean isSite02fbb9e3() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "02fbb9e384034241a4a521e00e1c0737";
        String siteId1 = "47aac983f442473a8b177440168bc5ba";
        return TextUtils.equals(appId, siteId) || TextUtils.equals(appId, siteId1);
    }

    public static boolean isSite3355241c() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "3355241c1a554a7abd60c885710f6cd9";
        return TextUtils.equals(appId, siteId);
    }

    /**
     * 配置文件中有 fetchAppSiteType 时以配置为准，否则按站点列表判断
     */
    public static boolean isFetchAppSiteType() {
        List list = ConfigUtils.configList;
        // The presence of the fetchAppSiteType key decides the path. When the key is present, its
        // boolean is returned as is and the site list below is never checked. For example, the key
        // set to false on a listed site gives false.
        if (AppConfigHas.containsAppConfig("fetchAppSiteType")) {
            return AppConfigBoolean.getAppConfigBoolean("fetchAppSiteType");
        }
        // Reached only when the key is absent. It returns true if any of these twelve operands
        // matches. One operand compares the app ID literal directly instead of going through a
        // named isSite* method.
        return isSite3355241c() || isSiteA61ea98e() || isSite0d1a3a81() || isSiteE180ae32() || isSiteCc3ff2e2() || isSiteA494bb8c() ||
                TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "a1b3cf3995ce6bd2fed6789faa000512") || isSite70eb35ec()
                || isSite1b256b0f() || isSite08eb4d10() || isSiteD10f290c() || isSite4621212c();
    }

    public static boolean isSiteTypeGroup() {
        // Uses the same twelve operands as the fallback in isFetchAppSiteType, plus
        // isSite4c5cd7e9, and has no config override, so the two methods can disagree. With
        // fetchAppSiteType set to false, this still returns true for a listed site, and a match on
        // isSite4c5cd7e9 makes only this method true. The two lists are separate expressions and
        // must be edited separately.
        return isSite3355241c() || isSiteA61ea98e() || isSite0d1a3a81() || isSiteE180ae32() || isSiteCc3ff2e2() || isSiteA494bb8c() ||
                TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "a1b3cf3995ce6bd2fed6789faa000512") || isSite70eb35ec()
                || isSite1b256b0f() || isSite08eb4d10() || isSiteD10f290c() || isSite4621212c() || isSite4c5cd7e9();
    }


    public static boolean isSite2237f37a() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "2237f37acd3f4612afaca18e6809cbf2";
        return TextUtils.equals(appId, siteId);
    }

    public static boolean isSiteB006cdc0() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "b006cdc006294833891c11ebd09d30c9";
        return TextUtils.equals(appId, siteId);
    }

    /**
     * Selects the TV comment detail route in getVodDetailPath when RFTTelevisionVodDetailStyle is
     * absent.
     */
    public static boolean isSiteB32c133d() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "b32c133d41ba441da71758dcaa4f1a0f";
        return TextUtils.equals(appId, siteId);
    }

    public static boolean isSite70eb35ec() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "70eb35ec9e3745908db27dcd88536011";
        return TextUtils.equals(appId, siteId);
    }

    public static boolean isSite0d1a3a81() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "0d1a3a8160394a45b447830acbac19a3";
        return TextUtils.equals(appId, siteId);
    }

    public static boolean isSiteEa1cf11c() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "ea1cf11ceacd4d6b914fa9d78e550b91";
        return TextUtils.equals(appId, siteId);
    }

    public static boolean isSite1849dcab() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "1849dcab3c4e4c3daf6cbf982cfdd341";
        return TextUtils.equals(appId, siteId);
    }

    /**
     * Listed in the radio branch of getVodDetailPath; either of its two IDs qualifies.
     */
    public static boolean isSiteC508cfbe() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "c508cfbe9292471d91ddcadb72e58faa";
        String siteId1 = "61fa97c9116c46478d82d1ff0befec4f";
        return TextUtils.equals(appId, siteId) || TextUtils.equals(appId, siteId1);
    }

    public static boolean isSiteA9a124ee() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "a9a124ee5c544a07b0d776753b6a761b";
        String siteId1 = "ee5e92ed238644368bd76f8adfe34401";
        return TextUtils.equals(appId, siteId) || TextUtils.equals(appId, siteId1);
    }

    public static boolean isSiteFc9e2e39() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "fc9e2e398aca4b7da83d7ffe9c5c954b";
        String siteId1 = "2b0cbbb1d563414393513f147f7e9799";
        return TextUtils.equals(appId, siteId) || TextUtils.equals(appId, siteId1);
    }

    public static boolean isSite6edfb165() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "6edfb16544f3410195919ec712d1d6fa";
        String siteId1 = "05d5b449bfc74c8ab631aa58bb5d6736";

        return TextUtils.equals(appId, siteId) || TextUtils.equals(appId, siteId1);
    }

    public static boolean isSite76f434e3() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "76f434e3927440b9bcd3387bfbf47756";

        return TextUtils.equals(appId, siteId);
    }

    public static boolean isSiteCc3ff2e2() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "cc3ff2e2961248cc956bb7bf173be4a0";

        return TextUtils.equals(appId, siteId);
    }

    public static boolean isSite46551860() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "4655186097324fc6910a09ead339d89a";

        String siteId2 = "b19c48f2b94344bb9fe358af48bb7461";
        return TextUtils.equals(appId, siteId) || TextUtils.equals(appId, siteId2);
    }

    public static boolean isSite9ebaa93f() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "9ebaa93f73a34624b30b548271ec559f";
        return TextUtils.equals(appId, siteId);
    }

    public static boolean isSiteFc86237f() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "fc86237fb0064383829c1b4c4274efdd";
        return TextUtils.equals(appId, siteId);
    }

    public static boolean isSite26478ff0() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "26478ff03ef4404e8fb637216376079d";

        String siteId2 = "16478ff03ef4404e8fb637216376079d";
        return TextUtils.equals(appId, siteId) || TextUtils.equals(appId, siteId2);
    }

    public static boolean isSiteFa3da185() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "fa3da18567ff4eebbb2f3b50603f3125";
        return TextUtils.equals(appId, siteId);
    }

    public static boolean isSite1941f544() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "1941f544b4df4b17826797632d21cbb2";
        return TextUtils.equals(appId, siteId);
    }


    public static boolean isSiteA61ea98e() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "a61ea98e0d9e4b18bba8c2bb0dfed49d";
        String siteId1 = "8512408cff50417498970739537d1a32";

        return TextUtils.equals(appId, siteId) || TextUtils.equals(appId, siteId1);
    }

    public static boolean isSite0ee084a6() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "0ee084a659134c77bb2d201241d72e4a";

        return TextUtils.equals(appId, siteId);
    }

    public static boolean isSite4ef2f0ba() {
        //应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "4ef2f0ba5b934ce6bc74eec495eba082";
        String siteId2 = "d2ba6d8eea06419386b90b8968e16c62";

        return TextUtils.equals(appId, siteId) || TextUtils.equals(appId, siteId2);
    }

    public static boolean isSite4262364c() {
        //应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "4262364c63594b75a9db345be7f9bf61";

        return TextUtils.equals(appId, siteId);
    }


    public static boolean isSiteDff015b8() {
        //应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "dff015b89cd7476a99479bac52e0c108";

        return TextUtils.equals(appId, siteId);
    }

    public static boolean isSite362e3849() {
        //应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "362e384990ab4a728a9acb226fb5f7fa";
        String siteId1 = "362e384990ab4a728a9acb226fb5f711";

        return TextUtils.equals(appId, siteId) || TextUtils.equals(appId, siteId1);
    }

    public static boolean isSiteD10f290c() {
        //应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "d10f290c82794cba8253a9854f9bfc85";

        return TextUtils.equals(appId, siteId);
    }

    public static boolean isSiteBcaa79a5() {
        //应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "bcaa79a54ae443d1866513a3178e3f96";

        return TextUtils.equals(appId, siteId);
    }

    public static boolean isSite13790e80() {
        //应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "13790e805d76441c8b7392cebb12ba18";

        return TextUtils.equals(appId, siteId);
    }

    /**
     * Appears in isSiteTypeGroup but not in the fallback list of isFetchAppSiteType.
     */
    public static boolean isSite4c5cd7e9() {
        //应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "4c5cd7e99fff44a7a54a70bd161e18ac";

        return TextUtils.equals(appId, siteId);
    }

    public static boolean isSiteB5b45f34() {
        //应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "b5b45f34cedf466cae923971c5843b9f";

        return TextUtils.equals(appId, siteId);
    }

    public static boolean isSite93ed9803() {
        //应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "93ed9803e42d43f3be794d00065293a8";

        return TextUtils.equals(appId, siteId);
    }

    public static boolean isSite82dcdad6() {
        //应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "82dcdad6b80b4f2d8a13067e5fce2e7a";

        return TextUtils.equals(appId, siteId);
    }

    public static boolean isSite4621212c() {
        //应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "4621212cc8da4537bff0e333b86ebdb6";

        return TextUtils.equals(appId, siteId);
    }

    public static boolean isSite8a592b59() {
        //应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "8a592b59fae04b5180d9324670ebc21c";

        return TextUtils.equals(appId, siteId);
    }

    public static boolean isSiteA494bb8c() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "a494bb8ce5734957a03479e4a804f48d";
        return TextUtils.equals(appId, siteId);
    }

    public static boolean isSiteCb659994() {
        //应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "cb6599948d264871a6509442d45fc11b";

        return TextUtils.equals(appId, siteId);
    }

    public static boolean isSiteDff9cc38() {
        // 应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "dff9cc384b75483882e30e40e6d74279";
        return TextUtils.equals(appId, siteId);
    }


    public static boolean isSiteC510269b() {
        //应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "c510269b15014be4aaf5aa6d2b92c629";
        String siteId1 = "5647cd95dada4c05b43534b3ea3904ad";

        return TextUtils.equals(appId, siteId) || TextUtils.equals(appId, siteId1);
    }

    public static boolean isSite3834968e() {
        //应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "3834968e8ab346d0affcba42795abd02";

        return TextUtils.equals(appId, siteId);
    }

    public static boolean isSiteDe16bed5() {
        //应用ID
        String appId = "43f8a9ce3f258ebe2af7bf6c1f304fc1";
        String siteId = "de16bed5030e402f9e5d3d33ce35e4de";
        String siteId1 = "5bf5d100ca5f4bc8a91f1fd2b13b4a5d";

        return TextUtils.equals(appId, siteId) || TextUtils.equals(appId, siteId1);
    }

    /**
     * 获取详情路径
     *
     * @param chanelType 1 电视，2 广播频率
     */
    public static String getVodDetailPath(int chanelType) {
        // Picks a route path string: 1 takes the TV branch and 2 the radio branch. Any other
        // value, including 0 or a negative number, skips both branches and returns the default
        // path at the end.
        if (chanelType == 1) {
            // 电视
            int rftTelevisionVodDetailStyle = 0;
            List list = ConfigUtils.configList;
            // A present RFTTelevisionVodDetailStyle key overrides the site check entirely. The
            // site check runs only when the key is absent, and then sets style 1 only for
            // isSiteB32c133d.
            if (AppConfigHas.containsAppConfig("RFTTelevisionVodDetailStyle")) {
                rftTelevisionVodDetailStyle = AppConfigInt.getAppConfigInt("RFTTelevisionVodDetailStyle");
            } else if (isSiteB32c133d()) {
                rftTelevisionVodDetailStyle = 1;
            }
            // Only the exact value 1 selects the comment variant. For example, a key value of 2,
            // or an absent key on any other site (leaving style 0), falls through to the default
            // path.
            if (rftTelevisionVodDetailStyle == 1) {
                return "/rft/RftVodDetailHaveCommentActivity";
            }
        } else if (chanelType == 2) {
            // 广播频率
            int rftRadioVodDetailStyle = 0;
            List list = ConfigUtils.configList;
            // As in the TV branch, a present RFTRadioVodDetailStyle key wins and the site checks
            // below are skipped.
            if (AppConfigHas.containsAppConfig("RFTRadioVodDetailStyle")) {
                rftRadioVodDetailStyle = AppConfigInt.getAppConfigInt("RFTRadioVodDetailStyle");
            } else if (isSiteB496650d()
                    || isSiteC508cfbe()
                    || TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "43f8a9ce3f258ebe2af7bf6c1f304fc1")) {
                // The third operand compares two identical literals and is always true. So
                // whenever RFTRadioVodDetailStyle is absent, the style becomes 1 whatever the two
                // site checks return. For type 2, the result is the radio path unless the key is
                // present with a value other than 1.
                rftRadioVodDetailStyle = 1;
            }
            if (rftRadioVodDetailStyle == 1) {
                return "/rft/RftRadioVodDetailActivity";
            }
        }
        // Shared default, reached for unknown types and for either branch whose style is not 1.
        return "/rft/RftVodDetailActivity";
    }

    /**
     * Builds the site-file request without sending it: Retrofit creates a MainService proxy on
     * each call, and SiteUtilSiteInfoParser turns the response into the result. Any error from the
     * request or the parser is replaced by SiteUtilCachedSiteInfoFallback. Nothing is sent until
     * someone subscribes to the returned Observable.
     */
    public static Observable fetchSiteInfoObservable(Context context, Retrofit retrofit) {
        // Plain string concatenation that inserts no separator, so the base URL's own trailing
        // slash decides whether the relative path joins correctly.
        String siteInfoUrl = RetrofitManager.getBaseUrl() + "json/config/site.sitejson";
        // map comes before onErrorResumeNext so that parser failures also reach the cached
        // fallback, such as the IOException for a non-success status or a Gson parse error.
        // Swapping the two calls would pass those errors straight to the subscriber.
        return retrofit.create(MainService.class).requestSiteInfoAsync(siteInfoUrl).map(new SiteUtilSiteInfoParser(context))
                .onErrorResumeNext(new SiteUtilCachedSiteInfoFallback(context));
    }

    /** This build's site variant; 0 is the generic site, which no variant check matches. */
    public static final int SITE_VARIANT = 0;

    /**
     * Static initialisers run once, in textual order, and SITE_VARIANT is a compile-time constant
     * set before them. These three fields therefore hold the same values their methods return, all
     * false while SITE_VARIANT is 0.
     */
    public static final boolean isSiteVariant1 = isSiteVariant1();
    public static final boolean isSiteVariant40 = isSiteVariant40();
    public static final boolean isSiteVariant52 = isSiteVariant52();

    /**
     * Each isSiteVariantN compares SITE_VARIANT with its own distinct number, so at most one of
     * them can be true in a build.
     */
    public static boolean isSiteVariant1() {
        return SITE_VARIANT == 1;
    }

    public static boolean isSiteVariant2() {
        return SITE_VARIANT == 2;
    }

    public static boolean isSiteVariant3() {
        return SITE_VARIANT == 3;
    }

    public static boolean isSiteVariant4() {
        return SITE_VARIANT == 4;
    }

    public static boolean isSiteVariant5() {
        return SITE_VARIANT == 5;
    }

    public static boolean isSiteVariant6() {
        return SITE_VARIANT == 6;
    }

    public static boolean isSiteVariant7() {
        return SITE_VARIANT == 7;
    }

    public static boolean isSiteVariant8() {
        return SITE_VARIANT == 8;
    }

    public static boolean isSiteVariant9() {
        return SITE_VARIANT == 9;
    }

    public static boolean isSiteVariant10() {
        return SITE_VARIANT == 10;
    }

    public static boolean isSiteVariant11() {
        return SITE_VARIANT == 11;
    }

    public static boolean isSiteVariant12() {
        return SITE_VARIANT == 12;
    }

    public static boolean isSiteVariant13() {
        return SITE_VARIANT == 13;
    }

    public static boolean isSiteVariant14() {
        return SITE_VARIANT == 14;
    }

    public static boolean isSiteVariant15() {
        return SITE_VARIANT == 15;
    }

    public static boolean isSiteVariant16() {
        return SITE_VARIANT == 16;
    }

    public static boolean isSiteVariant17() {
        return SITE_VARIANT == 17;
    }

    public static boolean isSiteVariant18() {
        return SITE_VARIANT == 18;
    }

    public static boolean isSiteVariant19() {
        return SITE_VARIANT == 19;
    }

    public static boolean isSiteVariant20() {
        return SITE_VARIANT == 20;
    }

    public static boolean isSiteVariant21() {
        return SITE_VARIANT == 21;
    }

    public static boolean isSiteVariant22() {
        return SITE_VARIANT == 22;
    }

    public static boolean isSiteVariant23() {
        return SITE_VARIANT == 23;
    }

    public static boolean isSiteVariant24() {
        return SITE_VARIANT == 24;
    }

    public static boolean isSiteVariant25() {
        return SITE_VARIANT == 25;
    }

    public static boolean isSiteVariant26() {
        return SITE_VARIANT == 26;
    }

    public static boolean isSiteVariant28() {
        return SITE_VARIANT == 28;
    }

    public static boolean isSiteVariant30() {
        return SITE_VARIANT == 30;
    }

    public static boolean isSiteVariant31() {
        return SITE_VARIANT == 31;
    }

    public static boolean isSiteVariant32() {
        return SITE_VARIANT == 32;
    }

    public static boolean isSiteVariant33() {
        return SITE_VARIANT == 33;
    }

    public static boolean isSiteVariant34() {
        return SITE_VARIANT == 34;
    }

    public static boolean isSiteVariant35() {
        return SITE_VARIANT == 35;
    }

    public static boolean isSiteVariant36() {
        return SITE_VARIANT == 36;
    }

    public static boolean isSiteVariant37() {
        return SITE_VARIANT == 37;
    }

    public static boolean isSiteVariant38() {
        return SITE_VARIANT == 38;
    }

    public static boolean isSiteVariant40() {
        return SITE_VARIANT == 40;
    }

    public static boolean isSiteVariant41() {
        return SITE_VARIANT == 41;
    }

    public static boolean isSiteVariant42() {
        return SITE_VARIANT == 42;
    }

    public static boolean isSiteVariant43() {
        return SITE_VARIANT == 43;
    }

    public static boolean isSiteVariant44() {
        return SITE_VARIANT == 44;
    }

    public static boolean isSiteVariant45() {
        return SITE_VARIANT == 45;
    }

    public static boolean isSiteVariant46() {
        return SITE_VARIANT == 46;
    }

    public static boolean isSiteVariant47() {
        return SITE_VARIANT == 47;
    }

    public static boolean isSiteVariant48() {
        return SITE_VARIANT == 48;
    }

    public static boolean isSiteVariant49() {
        return SITE_VARIANT == 49;
    }

    public static boolean isSiteVariant50() {
        return SITE_VARIANT == 50;
    }

    public static boolean isSiteVariant51() {
        return SITE_VARIANT == 51;
    }

    public static boolean isSiteVariant52() {
        return SITE_VARIANT == 52;
    }

    public static boolean isSiteVariant54() {
        return SITE_VARIANT == 54;
    }

    public static boolean isSiteVariant55() {
        return SITE_VARIANT == 55;
    }

    public static boolean isSiteVariant56() {
        return SITE_VARIANT == 56;
    }

    public static boolean isSiteVariant57() {
        return SITE_VARIANT == 57;
    }

    public static boolean isSiteVariant58() {
        return SITE_VARIANT == 58;
    }

    public static boolean isSiteVariant61() {
        return SITE_VARIANT == 61;
    }

    public static boolean isSiteVariant62() {
        return SITE_VARIANT == 62;
    }

    /** A site feature: on when the site's app config sets the key of the same name. */
    private static boolean siteFlag(String key) {
        // The && reads the boolean only when the key exists, so an absent key yields false and
        // every wrapper below is off by default. Each wrapper passes its own method name as the
        // key string, so renaming a method leaves its key unchanged, while editing the string
        // changes which config entry is read.
        return AppConfigHas.containsAppConfig(key) && AppConfigBoolean.getAppConfigBoolean(key);
    }

    /**
     * Like every wrapper from here on, this reads only app config and never consults the site ID
     * checks or SITE_VARIANT.
     */
    public static boolean hideTabIndicator() {
        return siteFlag("hideTabIndicator");
    }

    /**
     * isAdCarouselSite, isLiveCarouselSite and isSharedLiveCarouselSite read three separate keys
     * and can be true in any combination.
     */
    public static boolean isAdCarouselSite() {
        return siteFlag("isAdCarouselSite");
    }

    public static boolean isAdCodeUseCityLevel() {
        return siteFlag("isAdCodeUseCityLevel");
    }

    public static boolean isAltFirstNewsSite() {
        return siteFlag("isAltFirstNewsSite");
    }

    /**
     * Independent of isFetchAppSiteType and isSiteTypeGroup: it reads its own key and has no
     * site-list fallback.
     */
    public static boolean isAppSiteTypeMatch() {
        return siteFlag("isAppSiteTypeMatch");
    }

    public static boolean isBackgroundAwareSite() {
        return siteFlag("isBackgroundAwareSite");
    }

    /**
     * The title flags (black, dark, medium, origin, themed, white, large white and small white)
     * are independent keys, and several can be set at once.
     */
    public static boolean isBlackTitleSite() {
        return siteFlag("isBlackTitleSite");
    }

    /**
     * The dot flags (blue, green, green tinted, hidden, tinted and white) are separate keys.
     * Nothing here stops several from being true at once, so the order in which a caller checks
     * them decides which one takes effect.
     */
    public static boolean isBlueDotSite() {
        return siteFlag("isBlueDotSite");
    }

    public static boolean isBlueThemeSite() {
        return siteFlag("isBlueThemeSite");
    }

    /**
     * The RFT flags (broadcast, common, list, list group, shared, tab and tab group) each read
     * their own key, and none implies another.
     */
    public static boolean isBroadcastRftSite() {
        return siteFlag("isBroadcastRftSite");
    }

    public static boolean isCommentLengthLimited() {
        return siteFlag("isCommentLengthLimited");
    }

    public static boolean isCommonRftSite() {
        return siteFlag("isCommonRftSite");
    }

    public static boolean isDarkTitleSite() {
        return siteFlag("isDarkTitleSite");
    }

    public static boolean isDefaultFreezeTopNewsSite() {
        return siteFlag("isDefaultFreezeTopNewsSite");
    }

    public static boolean isFamilyChannelSite() {
        return siteFlag("isFamilyChannelSite");
    }

    public static boolean isFeedbackListSite() {
        return siteFlag("isFeedbackListSite");
    }

    public static boolean isFloatAdvertDisabledSite() {
        return siteFlag("isFloatAdvertDisabledSite");
    }

    public static boolean isFullscreenVideoSite() {
        return siteFlag("isFullscreenVideoSite");
    }

    public static boolean isGSM() {
        return siteFlag("isGSM");
    }

    public static boolean isGreenDotSite() {
        return siteFlag("isGreenDotSite");
    }

    public static boolean isGreenTintedDotSite() {
        return siteFlag("isGreenTintedDotSite");
    }

    public static boolean isHiddenDotSite() {
        return siteFlag("isHiddenDotSite");
    }

    public static boolean isHomeTabSite() {
        return siteFlag("isHomeTabSite");
    }

    public static boolean isHuiZhou() {
        return siteFlag("isHuiZhou");
    }

    public static boolean isLargePageSizeSite() {
        return siteFlag("isLargePageSizeSite");
    }

    public static boolean isLargeWhiteTitleSite() {
        return siteFlag("isLargeWhiteTitleSite");
    }

    public static boolean isLeaderCardSite() {
        return siteFlag("isLeaderCardSite");
    }

    public static boolean isLeaderListSite() {
        return siteFlag("isLeaderListSite");
    }

    public static boolean isListRftGroupSite() {
        return siteFlag("isListRftGroupSite");
    }

    public static boolean isListRftSite() {
        return siteFlag("isListRftSite");
    }

    public static boolean isListenTabSite() {
        return siteFlag("isListenTabSite");
    }

    public static boolean isLiveCarouselSite() {
        return siteFlag("isLiveCarouselSite");
    }

    public static boolean isLivePushEnabled() {
        return siteFlag("isLivePushEnabled");
    }

    public static boolean isLocalChannelSite() {
        return siteFlag("isLocalChannelSite");
    }

    public static boolean isLocalNewsSite() {
        return siteFlag("isLocalNewsSite");
    }

    public static boolean isMediaConvergenceSite() {
        return siteFlag("isMediaConvergenceSite");
    }

    public static boolean isMediumTitleSite() {
        return siteFlag("isMediumTitleSite");
    }

    public static boolean isNewLiveSite() {
        return siteFlag("isNewLiveSite");
    }

    public static boolean isOldChildChannelSite() {
        return siteFlag("isOldChildChannelSite");
    }

    public static boolean isOpenIdLogin() {
        return siteFlag("isOpenIdLogin");
    }

    public static boolean isOriginTitleSite() {
        return siteFlag("isOriginTitleSite");
    }

    public static boolean isOtherFirstNewsSite() {
        return siteFlag("isOtherFirstNewsSite");
    }

    public static boolean isOverrideChannelId() {
        return siteFlag("isOverrideChannelId");
    }

    public static boolean isPassportSite() {
        return siteFlag("isPassportSite");
    }

    public static boolean isProgramChannelSite() {
        return siteFlag("isProgramChannelSite");
    }

    public static boolean isRadioGroupSite() {
        return siteFlag("isRadioGroupSite");
    }

    public static boolean isServiceHomeSite() {
        return siteFlag("isServiceHomeSite");
    }

    public static boolean isSharedLiveCarouselSite() {
        return siteFlag("isSharedLiveCarouselSite");
    }

    public static boolean isSharedRftSite() {
        return siteFlag("isSharedRftSite");
    }

    public static boolean isShortVideoSite() {
        return siteFlag("isShortVideoSite");
    }

    public static boolean isShowGuideClose() {
        return siteFlag("isShowGuideClose");
    }

    public static boolean isSingleChannelSite() {
        return siteFlag("isSingleChannelSite");
    }

    /**
     * Despite SiteVariant in its name, this method and the next four read config keys and never
     * look at SITE_VARIANT.
     */
    public static boolean isSiteVariantAlias() {
        return siteFlag("isSiteVariantAlias");
    }

    public static boolean isSiteVariantCheck() {
        return siteFlag("isSiteVariantCheck");
    }

    public static boolean isSiteVariantDefaultApi() {
        return siteFlag("isSiteVariantDefaultApi");
    }

    public static boolean isSiteVariantGazeOpen() {
        return siteFlag("isSiteVariantGazeOpen");
    }

    public static boolean isSiteVariantNoShortVideoSelect() {
        return siteFlag("isSiteVariantNoShortVideoSelect");
    }

    public static boolean isSmallWhiteTitleSite() {
        return siteFlag("isSmallWhiteTitleSite");
    }

    public static boolean isSourceHidden() {
        return siteFlag("isSourceHidden");
    }

    public static boolean isSpecialSite() {
        return siteFlag("isSpecialSite");
    }

    public static boolean isStNewsSite() {
        return siteFlag("isStNewsSite");
    }

    public static boolean isStudySite() {
        return siteFlag("isStudySite");
    }

    public static boolean isTabRftGroupSite() {
        return siteFlag("isTabRftGroupSite");
    }

    public static boolean isTabRftSite() {
        return siteFlag("isTabRftSite");
    }

    public static boolean isThemeGradientSite() {
        return siteFlag("isThemeGradientSite");
    }

    public static boolean isThemedTitleSite() {
        return siteFlag("isThemedTitleSite");
    }

    public static boolean isTintedDotSite() {
        return siteFlag("isTintedDotSite");
    }

    public static boolean isTransparentStyleSite() {
        return siteFlag("isTransparentStyleSite");
    }

    public static boolean isTvGroupSite() {
        return siteFlag("isTvGroupSite");
    }

    /**
     * The video list types 2 and 3 are separate keys: both can be true at once, and both are false
     * when neither key is set.
     */
    public static boolean isVideoListType2Site() {
        return siteFlag("isVideoListType2Site");
    }

    public static boolean isVideoListType3Site() {
        return siteFlag("isVideoListType3Site");
    }

    public static boolean isWhiteDotSite() {
        return siteFlag("isWhiteDotSite");
    }

    public static boolean isWhiteTitleSite() {
        return siteFlag("isWhiteTitleSite");
    }

    public static boolean shouldUseBoldFollowText() {
        return siteFlag("shouldUseBoldFollowText");
    }

    /**
     * Separate from isSiteVariantAlias: the two read different keys and can disagree.
     */
    public static boolean useAliasRouting() {
        return siteFlag("useAliasRouting");
    }

    public static boolean useSiteChannelApi() {
        return siteFlag("useSiteChannelApi");
    }

    /**
     * The recommend API types 2 and 3 behave the same way: separate keys, both false when unset.
     */
    public static boolean usesRecommendApiType2() {
        return siteFlag("usesRecommendApiType2");
    }

    public static boolean usesRecommendApiType3() {
        return siteFlag("usesRecommendApiType3");
    }
}
