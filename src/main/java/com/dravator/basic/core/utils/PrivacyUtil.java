/*
 * Decides, off the main thread, whether the simple privacy protocol should be shown, and reports a
 * boolean to a Callback. The input string is mapped by SplashAdLoader(2) and cast to Boolean, and
 * PrivacyCheckObserver turns that value into the result. App configuration can force the result to
 * false. Errors anywhere in the chain also give false.
 */
package com.dravator.basic.core.utils;

import android.text.TextUtils;

import com.dravator.basic.dao.AppConfigBoolean;
import com.dravator.basic.dao.AppConfigHas;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PrivacyUtil {

    public static void checkPrivacyProtocol(String str, Callback callback) {
        // The mapping runs on Schedulers.io(), and the callback is always delivered on the
        // Android main thread.
        Observable.just(str)
                .map(new SplashAdLoader(2))
                .cast(Boolean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PrivacyCheckObserver(callback));
    }

    public interface Callback {
        void onResult(boolean showSimple);
    }

    /**
     * Receives exactly one value or one error from the Observable.just chain. onSubscribe and
     * onComplete need no action.
     */
    static class PrivacyCheckObserver implements Observer<Boolean> {
        public final PrivacyUtil.Callback callback;

        public PrivacyCheckObserver(PrivacyUtil.Callback callback) {
            this.callback = callback;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
        }

        /**
         * RxJava 2 does not allow map to return null, so showSimple is never null here.
         */
        @Override
        public final void onNext(Boolean showSimple) {
            // 未配置该项时按站点判断
            boolean useSitePrivacyProtocol = AppConfigHas.contains("useSitePrivacyProtocol")
                    ? AppConfigBoolean.getBoolean("useSitePrivacyProtocol")
                    : TextUtils.equals("SITE_ID_PLACEHOLDER", "SITE_ID_PLACEHOLDER");
            // When the useSitePrivacyProtocol config key is present, its boolean decides. True
            // overrides the mapped value and reports false.
            if (useSitePrivacyProtocol) {
                this.callback.onResult(false);
                return;
            }
            this.callback.onResult(showSimple);
        }

        @Override
        public final void onError(Throwable throwable) {
            // Any failure upstream, including the mapping or the cast, is reported as false rather
            // than propagated.
            this.callback.onResult(false);
        }

        @Override
        public final void onComplete() {
        }
    }
}
