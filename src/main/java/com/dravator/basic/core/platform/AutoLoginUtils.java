package com.dravator.basic.core.platform;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.ghost.Ghost;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.js.tools.ParseUrl;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.model.others.DuiBaLoginParams;
import com.dravator.basic.dao.model.others.O2OLoginParams;
import com.dravator.basic.dao.model.params.user.O2OBaseParams;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.services.RyService;
import com.dravator.basic.dao.services.UserService;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.client.ClientUtils;
import com.dravator.module_uar.bean.param.PageInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public class AutoLoginUtils {

    /**
     * Returns true once the url is taken over: opened, or put off until login or phone binding.
     * Empty urls and urls with nory=3 are never taken.
     */
    public static boolean handleUrl(Context context, String url, NavCallback callback, PageInfoBean pageInfoBean) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // preview=1 opens the O2O page before any nory or client url check.
        if (!TextUtils.isEmpty(url) && url.contains("preview=1")) {
            //转换成O2O访问路径
            openO2OClient(context, url, callback,pageInfoBean, false);
            return true;
        }
        if (url.contains("nory=3")) {
            return false;
        }
        if (ClientUtils.isClientUrl(url)) {
            // With the client SDK kept and no nory=4, the client route opens the url; nory=4
            // forces the login and O2O path below.
            if (!ConfigUtils.shouldRemoveClientSdk() && !url.contains("nory=4")) {
                ARouterUtils.openUrl(context, 4, url, pageInfoBean, true, false, null, callback, null);
                return true;
            }
            // nory=1 opens without login; nory=2 does so only for users who are not logged in.
            if (url.contains("nory=1")) {
                //转换成O2O访问路径
                openO2OClient(context, url, callback,pageInfoBean, false);
                return true;
            }
            if (!UserCache.getInstance().isLogin()) {
                if (url.contains("nory=2")) {
                    openO2OClient(context, url, callback,pageInfoBean, false);
                    return true;
                }
                // After login, handleUrl starts over, so the phone binding check below still
                // applies.
                ARouterUtils.loginThen(context, new AutoLoginUtils$1(context, url, callback, pageInfoBean));
                return true;
            }
            //积分商城地址
            if (url.contains("h5-integral-mall") && !UserCache.getInstance().isBindPhone()) {
                if (context instanceof FragmentActivity) {
                    RouteMeta routeMeta = ARouterUtils.buildRoutePostcard(null, "/me/bindPhone");
                    Intent intent = new Intent(context, routeMeta.getDestination());
                    FragmentActivity activity = ((FragmentActivity) context);
                    Ghost.launchActivityForResult(activity, intent, new AutoLoginUtils$2(activity, url, callback, pageInfoBean));
                    return true;
                } else {
                    ARouterUtils.navigate(null, null, "/me/bindPhone");
                    return true;
                }
            }
            // Within handleUrl, only this path passes judge as true.
            openO2OClient(context, url, callback, pageInfoBean, true);
            return true;
        }
        return false;
    }

    public interface UrlCallback {
        void loadPageUrl(String url);
    }

    public interface OnTokenListener {

        void onToken(O2oTokenResponse params);
    }

    /**
     * The dispatcher hook runs on the main thread because of the later subscribeOn. The request
     * runs on Schedulers.io(). The original url still opens if the request fails.
     */
    public static void fetchRyLoginUrl(Context context, String url, UrlCallback dispatchingCallback) {
        O2OLoginParams params = new O2OLoginParams();
        params.setRyredirect(url);
        RetrofitManager.getInstance().retrofit.create(RyService.class).getRyLoginUrl(params.getMap())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Functions.emptyConsumer())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(Functions.EMPTY_ACTION)
                .subscribe(new AutoLoginUtils$3(context, url, dispatchingCallback));
    }

    public static void openO2OClient(Context context, String url, NavCallback callback,PageInfoBean pageInfoBean, boolean judge) {
        if (TextUtils.isEmpty(url)) return;
        // A url that the delegate opens is not sent to the O2O page.
        if (ParseUrl.openWebByDelegate(url)) {
            return;
        }
        Postcard postcard = ARouter.getInstance()
                .build("/core/activity/O2OClientActivity")
                .withParcelable("page_info",pageInfoBean)
                .withString("KEY_O2O_URL", url)
                .withBoolean("KEY_JUDGE", judge);
        // With a callback, the transition is disabled and navigation events go to that callback.
        if (callback == null) {
            postcard.navigation();
        } else {
            postcard.withTransition(0, 0)
                    .navigation(context, callback);
        }
    }

    /**
     * Uses the same threading as fetchRyLoginUrl; the O2O page always opens with judge true,
     * falling back to the given url.
     */
    public static void fetchDuiBaLoginUrl(Context context, String url) {
        DuiBaLoginParams params = new DuiBaLoginParams();
        params.setDbredirect(url);
        RetrofitManager.getInstance().retrofit.create(RyService.class).getDuiBaAutoLoginUrl(params.getMap())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Functions.emptyConsumer())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(Functions.EMPTY_ACTION)
                .subscribe(new AutoLoginUtils$4(context, url));
    }

    /**
     * The listener is called only when a response arrives; on error it is never called.
     */
    public static void fetchO2oToken(O2OBaseParams params, final OnTokenListener callback) {
        RetrofitManager.getInstance().retrofit.create(UserService.class).getO2oTokenRx(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Functions.emptyConsumer())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(Functions.EMPTY_ACTION)
                .subscribe(new AutoLoginUtils$5(callback));
    }
}
