/*
 * Decides how a url is opened and, for client urls, runs the login or phone binding step it needs
 * first. handleUrl is the entry point: it routes by query markers and user state, opens the url
 * through ARouterUtils or the O2OClientActivity route, and sets retry callbacks that call
 * handleUrl again after login or phone binding. The fetch methods request an auto-login url or a
 * token on an io thread. The nested observers receive the result on the main thread, and the
 * url-opening observers fall back to the original url on failure.
 */
package com.dravator.basic.core.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.URLUtil;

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
import com.dravator.basic.dao.model.others.DuiBaUrlData;
import com.dravator.basic.dao.model.others.O2OLoginParams;
import com.dravator.basic.dao.model.others.O2OUrlData;
import com.dravator.basic.dao.model.params.user.O2OBaseParams;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.services.RyService;
import com.dravator.basic.dao.services.UserService;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.client.ClientUtils;
import com.dravator.module_uar.bean.param.PageInfoBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class AutoLoginUtils {

    /**
     * Returns true when the url was taken over here (opened, or put behind login or phone binding)
     * and false when the caller should open it itself. Checks run in order, so the earlier marker
     * wins: a url containing both preview=1 and nory=3 goes to the O2O client, because preview=1
     * is tested first.
     */
    public static boolean handleUrl(Context context, String url, NavCallback callback, PageInfoBean pageInfoBean) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (!TextUtils.isEmpty(url) && url.contains("preview=1")) {
            //转换成O2O访问路径
            openO2OClient(context, url, callback,pageInfoBean, false);
            return true;
        }
        // A non-preview url with nory=3 is handed back to the caller untouched, even if it is a
        // client url.
        if (url.contains("nory=3")) {
            return false;
        }
        if (ClientUtils.isClientUrl(url)) {
            // While the client SDK is kept and nory=4 is absent, client urls open through
            // ARouterUtils.openUrl, and none of the login or binding steps below apply.
            if (!ConfigUtils.shouldRemoveClientSdk() && !url.contains("nory=4")) {
                ARouterUtils.openUrl(context, 4, url, pageInfoBean, true, false, null, callback, null);
                return true;
            }
            // nory=1 skips both the login check and the phone binding check.
            if (url.contains("nory=1")) {
                //转换成O2O访问路径
                openO2OClient(context, url, callback,pageInfoBean, false);
                return true;
            }
            // A logged-out user goes to login first, unless nory=2 allows opening without it.
            // RetryAfterLogin then runs handleUrl again from the top with the same arguments.
            if (!UserCache.getInstance().isLogin()) {
                if (url.contains("nory=2")) {
                    openO2OClient(context, url, callback,pageInfoBean, false);
                    return true;
                }
                ARouterUtils.loginThen(context, new RetryAfterLogin(context, url, callback, pageInfoBean));
                return true;
            }
            //积分商城地址
            if (url.contains("h5-integral-mall") && !UserCache.getInstance().isBindPhone()) {
                if (context instanceof FragmentActivity) {
                    RouteMeta routeMeta = ARouterUtils.buildRoutePostcard(null, "/me/bindPhone");
                    Intent intent = new Intent(context, routeMeta.getDestination());
                    FragmentActivity activity = ((FragmentActivity) context);
                    Ghost.launchActivityForResult(activity, intent, new RetryAfterPhoneBinding(activity, url, callback, pageInfoBean));
                    return true;
                } else {
                    ARouterUtils.navigate(null, null, "/me/bindPhone");
                    return true;
                }
            }
            // Only this path, for a logged-in user, passes judge true; the earlier O2O openings in
            // handleUrl all pass false.
            openO2OClient(context, url, callback, pageInfoBean, true);
            return true;
        }
        return false;
    }

    /**
     * Lets a caller receive the final url to load instead of having the observer open the O2O
     * client itself.
     */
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
                .subscribe(new RyLoginUrlObserver(context, url, dispatchingCallback));
    }

    /**
     * Does nothing for an empty url or when ParseUrl.openWebByDelegate reports that it took the
     * url. Otherwise it opens O2OClientActivity with the page info, url and judge flag as extras.
     * With a callback, navigation uses no transition animation and reports to the callback with
     * the given context; without one, it navigates with neither.
     */
    public static void openO2OClient(Context context, String url, NavCallback callback,PageInfoBean pageInfoBean, boolean judge) {
        if (TextUtils.isEmpty(url)) return;
        if (ParseUrl.openWebByDelegate(url)) {
            return;
        }
        Postcard postcard = ARouter.getInstance()
                .build("/core/activity/O2OClientActivity")
                .withParcelable("page_info",pageInfoBean)
                .withString("KEY_O2O_URL", url)
                .withBoolean("KEY_JUDGE", judge);
        if (callback == null) {
            postcard.navigation();
        } else {
            postcard.withTransition(0, 0)
                    .navigation(context, callback);
        }
    }

    /**
     * Uses the same threading as fetchRyLoginUrl, but the result always opens the O2O client with
     * judge true, and no hook exists to receive the url instead.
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
                .subscribe(new DuiBaLoginUrlObserver(context, url));
    }

    /**
     * Delivers the token response to the listener on the main thread. A failed request leads to no
     * listener call at all.
     */
    public static void fetchO2oToken(O2OBaseParams params, final OnTokenListener callback) {
        RetrofitManager.getInstance().retrofit.create(UserService.class).getO2oTokenRx(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Functions.emptyConsumer())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(Functions.EMPTY_ACTION)
                .subscribe(new O2oTokenObserver(callback));
    }

    // Retries the url handling once the user has logged in
    static class RetryAfterLogin implements Function0<Unit> {

        public final Context context;
        public final String url;
        public final NavCallback callback;
        public final PageInfoBean pageInfoBean;

        public RetryAfterLogin(Context context, String url, NavCallback callback, PageInfoBean pageInfoBean) {
            this.context = context;
            this.url = url;
            this.callback = callback;
            this.pageInfoBean = pageInfoBean;
        }

        @Override
        public final Unit invoke() {
            AutoLoginUtils.handleUrl(context, url, callback, pageInfoBean);
            return null;
        }
    }

    // Retries the url handling after returning from the phone binding page
    static class RetryAfterPhoneBinding implements Function2<Integer, Intent, Unit> {

        public final FragmentActivity activity;
        public final String url;
        public final NavCallback callback;
        public final PageInfoBean pageInfoBean;

        public RetryAfterPhoneBinding(FragmentActivity activity, String url, NavCallback callback, PageInfoBean pageInfoBean) {
            this.activity = activity;
            this.url = url;
            this.callback = callback;
            this.pageInfoBean = pageInfoBean;
        }

        @Override
        public final Unit invoke(Integer resultCode, Intent intent) {
            // The url is handled again only when binding finished successfully.
            if (resultCode != null && resultCode == Activity.RESULT_OK) {
                AutoLoginUtils.handleUrl(activity, url, callback, pageInfoBean);
            }
            return null;
        }
    }

    /**
     * Turns the login url response into the url to open. It hands that url to the dispatching
     * callback when one was given, and otherwise opens the O2O client with judge false and no page
     * info or nav callback.
     */
    static class RyLoginUrlObserver implements Observer<O2OUrlData> {

        public final String url;
        public final AutoLoginUtils.UrlCallback dispatchingCallback;
        public final Context context;

        public RyLoginUrlObserver(Context context, String url, AutoLoginUtils.UrlCallback dispatchingCallback) {
            this.url = url;
            this.dispatchingCallback = dispatchingCallback;
            this.context = context;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
        }

        @Override
        public final void onNext(O2OUrlData urlData) {
            // Fall back to the original url unless a valid login url came back
            String realUrl;
            // For example, a successful response whose url is a relative path such as /login fails
            // isNetworkUrl, so the original url is used.
            if (urlData.isSuccess() && !TextUtils.isEmpty(urlData.getUrl()) && URLUtil.isNetworkUrl(urlData.getUrl())) {
                realUrl = urlData.getUrl();
            } else {
                realUrl = url;
            }
            if (dispatchingCallback != null) {
                dispatchingCallback.loadPageUrl(realUrl);
                return;
            }
            AutoLoginUtils.openO2OClient(context, realUrl, null, null, false);
        }

        @Override
        public final void onError(Throwable throwable) {
            // A failed request follows the same route as a bad response, using the original url.
            if (dispatchingCallback != null) {
                dispatchingCallback.loadPageUrl(url);
                return;
            }
            AutoLoginUtils.openO2OClient(context, url, null, null, false);
        }

        @Override
        public final void onComplete() {
        }
    }

    static class DuiBaLoginUrlObserver implements Observer<DuiBaUrlData> {

        public final String url;
        public final Context context;

        public DuiBaLoginUrlObserver(Context context, String url) {
            this.url = url;
            this.context = context;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
        }

        @Override
        public final void onNext(DuiBaUrlData urlData) {
            // Unlike RyLoginUrlObserver, the base url is only checked for being non-empty, not for http
            // or https.
            String realUrl = urlData.isSuccess() && !TextUtils.isEmpty(urlData.getBaseUrl()) ? urlData.getBaseUrl() : url;
            // Both this path and the error path below open with judge true, the same flag
            // fetchDuiBaLoginUrl implies.
            AutoLoginUtils.openO2OClient(context, realUrl, null, null, true);
        }

        @Override
        public final void onError(Throwable throwable) {
            AutoLoginUtils.openO2OClient(context, url, null, null, true);
        }

        @Override
        public final void onComplete() {
        }
    }

    static class O2oTokenObserver implements Observer<O2oTokenResponse> {

        /**
         * Called directly for each emitted response with no null check, so it must be non-null.
         */
        public final AutoLoginUtils.OnTokenListener onTokenListener;

        public O2oTokenObserver(AutoLoginUtils.OnTokenListener onTokenListener) {
            this.onTokenListener = onTokenListener;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
        }

        @Override
        public final void onNext(O2oTokenResponse o2oTokenResponse) {
            onTokenListener.onToken(o2oTokenResponse);
        }

        @Override
        public final void onError(Throwable throwable) {
        }

        @Override
        public final void onComplete() {
        }
    }
}
